// Stand-in for Room's LimitOffsetDataSource (also the app's b.v.r.a_2): counts the query's rows and loads them a page at a time with LIMIT/OFFSET; invalid once its tables change.
package androidx.room.paging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.Set;

/**
 * Counts the wrapped query's rows and loads them a page at a time with LIMIT and OFFSET, and
 * invalidates itself when an observed table changes; the inTransaction flag is ignored, while Room
 * runs each page load inside a transaction when it is true.
 */
public abstract class LimitOffsetDataSource<T> extends DataSource<Integer, T> {
    private final RoomDatabase db;
    private final RoomSQLiteQuery sourceQuery;
    private final InvalidationTracker.Observer observer;

    protected LimitOffsetDataSource(RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        this.db = db;
        sourceQuery = query;
        observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> tables) { invalidate(); }
        };
        db.getInvalidationTracker().addWeakObserver(observer);
    }

    public abstract List<T> convertRows(Cursor cursor);

    @Override
    public int countItems() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )", sourceQuery.getArgCount());
        query.copyArgumentsFrom(sourceQuery);
        Cursor cursor = db.query(query, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<T> loadRange(int startPosition, int loadCount) {
        int n = sourceQuery.getArgCount();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?", n + 2);
        query.copyArgumentsFrom(sourceQuery);
        query.bindLong(n + 1, loadCount);
        query.bindLong(n + 2, startPosition);
        Cursor cursor = db.query(query, null);
        try {
            return convertRows(cursor);
        } finally {
            cursor.close();
            query.release();
        }
    }
}
