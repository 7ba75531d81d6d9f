// Stand-in for Volley's Response (c.a.b.p): its two listener types.
package c.a.b;

public class p {
    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(u error);
    }
}
