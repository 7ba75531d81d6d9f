// Stand-in for SQLite's SupportSQLiteOpenHelper (b.x.a.c_2): opens the named database and hands creation, version changes and opening to its callback.
package b.x.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    private final SQLiteOpenHelper helper;

    public c_2(b_2 config) {
        helper = new SQLiteOpenHelper(config.a, config.b, null, config.c.a) {
            @Override
            public void onCreate(SQLiteDatabase db) { config.c.a(new b.x.a.g.a_2(db)); }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { config.c.a(new b.x.a.g.a_2(db), oldVersion, newVersion); }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) { config.c.a(new b.x.a.g.a_2(db), oldVersion, newVersion); }

            @Override
            public void onOpen(SQLiteDatabase db) { config.c.b(new b.x.a.g.a_2(db)); }
        };
    }

    public b.x.a.g.a_2 a() { return new b.x.a.g.a_2(helper.getWritableDatabase()); } // the writable database

    public abstract static class a_2 { // callback
        public final int a; // version

        public a_2(int version) { a = version; }

        public abstract void a(b.x.a.b_2 db); // created

        public abstract void a(b.x.a.b_2 db, int oldVersion, int newVersion); // version changed

        public abstract void b(b.x.a.b_2 db); // opened
    }

    public static class b_2 { // configuration
        public final Context a;
        public final String b; // name
        public final a_2 c;

        public b_2(Context context, String name, a_2 callback) {
            a = context;
            b = name;
            c = callback;
        }
    }

    public interface c { // factory
        c_2 a(b_2 configuration);
    }
}
