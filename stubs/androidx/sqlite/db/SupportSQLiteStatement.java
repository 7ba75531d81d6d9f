// Stand-in for SQLite's compiled statement (androidx.sqlite.db.SupportSQLiteStatement): binds values and runs one write.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * A class here, not the library's interface, and each write then runs onWrite.
 */
public class SupportSQLiteStatement {
    private final SQLiteStatement statement;
    private final Runnable onWrite;

    public SupportSQLiteStatement(SQLiteStatement statement, Runnable onWrite) {
        this.statement = statement;
        this.onWrite = onWrite;
    }

    public void bindLong(int index, long value) { statement.bindLong(index, value); }

    public void bindString(int index, String value) { statement.bindString(index, value); }

    public void bindNull(int index) { statement.bindNull(index); }

    public long executeInsert() {
        long rowId = statement.executeInsert();
        onWrite.run();
        return rowId;
    }

    public int executeUpdateDelete() {
        int rows = statement.executeUpdateDelete();
        onWrite.run();
        return rows;
    }
}
