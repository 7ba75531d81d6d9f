// Stand-in for Volley's StringRequest (c.a.b.v.i): one request whose reply is handed over as text.
package c.a.b.v;

import c.a.b.p;

public class i {
    public final int method; // 0 = GET
    public final String url;
    public final p.b_2<String> listener;
    public final p.a_2 errorListener;

    public i(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
