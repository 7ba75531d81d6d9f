// Stand-in for Volley's StringRequest: one request whose reply is handed over as text.
package com.android.volley.toolbox;

import com.android.volley.Response;

public class StringRequest {
    public final int method; // 0 = GET
    public final String url;
    public final Response.Listener<String> listener;
    public final Response.ErrorListener errorListener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
