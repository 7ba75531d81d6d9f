/*
 * Sends HTTP requests through the shared Volley queue and passes the result back to an
 * ApiCallback. Each request goes to one of two callback methods: onSuccess receives the response
 * text, and onError receives the error's message.
 */
package app.wallpaper.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class ApiClient {

    public Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    public void sendRequest(String url, final ApiCallback callback) {

        // Method value 0 is Volley's GET, so the request sends no body.
        StringRequest request = new StringRequest(0, url,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        callback.onSuccess(response);

                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // getMessage can be null, so onError implementations must accept a null
                        // error string.
                        callback.onError(error.getMessage());
                    }
                }

        );

        // Adding the request to the queue sends it asynchronously, and the callback runs later.
        VolleyQueue.getInstance(context).getRequestQueue()
                .add(request);

    }
}
