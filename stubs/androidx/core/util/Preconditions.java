// Stand-in for AndroidX's Preconditions: checkNotNull.
package androidx.core.util;

public class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
