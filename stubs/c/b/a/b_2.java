// Stand-in for Glide's entry class (c.b.a.b_2): hands out request managers.
package c.b.a;

import android.content.Context;

public class b_2 {
    public static k a(Context context) { return new k(context); }

    public static k c(Context context) { return new k(context); }
}
