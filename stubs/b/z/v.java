// Stand-in for the AndroidX precondition helper (b.z.v): checkNotNull.
package b.z;

public class v {
    public static <T> T a(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
