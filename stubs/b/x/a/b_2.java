// Stand-in for SQLite's SupportSQLiteDatabase (b.x.a.b_2): the open database as the generated code sees it.
package b.x.a;

import android.database.Cursor;

public interface b_2 {
    Cursor a(String sql); // query
}
