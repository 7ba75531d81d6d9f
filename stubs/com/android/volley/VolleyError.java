// Stand-in for Volley's VolleyError: a failed request (HTTP status, or the cause's text).
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) { super(message); }

    public VolleyError(Throwable cause) { super(cause); }
}
