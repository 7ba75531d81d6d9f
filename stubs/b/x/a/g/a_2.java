// Stand-in for SQLite's framework database wrapper (b.x.a.g.a_2): wraps the android SQLiteDatabase in field b.
package b.x.a.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import b.x.a.b_2;

public class a_2 implements b_2 {
    public final SQLiteDatabase b;

    public a_2(SQLiteDatabase db) { b = db; }

    @Override
    public Cursor a(String sql) { return b.rawQuery(sql, null); }
}
