package app.wallpaper.network;

import android.content.Context;

import c.a.b.p;
import c.a.b.u;
import c.a.b.v.i;

public class ApiClient {

    public Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Returns without waiting for the response, which is delivered through the callback.
     */
    public void sendRequest(String url, final ApiCallback callback) {

        i request = new i(0, url,

                new p.b_2<String>() {
                    @Override
                    public void a(String response) {

                        callback.onSuccess(response);

                    }
                },

                new p.a_2() {

                    @Override
                    public void a(u error) {

                        callback.onError(error.getMessage());
                    }
                }

        );

        // Every client uses the one shared queue, so they also share its cache and threads.
        VolleyQueue.getInstance(context).getRequestQueue()
                .a(request);

    }
}
