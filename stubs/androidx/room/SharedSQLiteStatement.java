// Stand-in for Room's SharedSQLiteStatement: one compiled statement lent out to one user at a time.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean();
    private volatile SupportSQLiteStatement shared;

    public SharedSQLiteStatement(RoomDatabase database) { this.database = database; }

    public abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        if (!inUse.compareAndSet(false, true)) return database.compileStatement(createQuery()); // busy: a private one
        if (shared == null) shared = database.compileStatement(createQuery());
        return shared;
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == shared) inUse.set(false);
    }
}
