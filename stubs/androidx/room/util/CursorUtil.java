// Stand-in for Room's CursorUtil (also the app's a.a.a.a.a_2.a(cursor, name)): finds a column by name.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) { return cursor.getColumnIndexOrThrow(name); }
}
