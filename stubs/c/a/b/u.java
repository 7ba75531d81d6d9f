// Stand-in for Volley's VolleyError (c.a.b.u): a failed request (HTTP status, or the cause's text).
package c.a.b;

public class u extends Exception {
    public u(String message) { super(message); }

    public u(Throwable cause) { super(cause); }
}
