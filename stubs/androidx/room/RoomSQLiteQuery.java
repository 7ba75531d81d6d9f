// Stand-in for Room's RoomSQLiteQuery (also the app's b.v.k): SQL text with its bound values.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    private final String sql;
    private final Long[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        args = new Long[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) { return new RoomSQLiteQuery(sql, argCount); }

    public void bindLong(int index, long value) { args[index - 1] = value; }

    public void release() {} // queries are not pooled, so there is nothing to give back

    public String getSql() { return sql; }

    public int getArgCount() { return args.length; }

    public void copyArgumentsFrom(RoomSQLiteQuery other) { System.arraycopy(other.args, 0, args, 0, other.args.length); }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) program.bindNull(i + 1);
            else program.bindLong(i + 1, args[i]);
        }
    }
}
