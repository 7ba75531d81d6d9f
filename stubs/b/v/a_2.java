// Stand-in for Room's DatabaseConfiguration (b.v.a_2): what the generated database needs to build its open helper.
package b.v;

import android.content.Context;

import b.x.a.c_2;

public class a_2 {
    public final c_2.c a; // open helper factory
    public final Context b;
    public final String c; // database name
    public final boolean d; // a version change needs a migration (false: drop and recreate)

    public a_2(c_2.c factory, Context context, String name, boolean requireMigration) {
        a = factory;
        b = context;
        c = name;
        d = requireMigration;
    }
}
