// Stand-in for Room's RoomDatabase (also the app's b.v.i): opens the database through the generated helper, runs queries and transactions, and tells the tracker which tables a finished write transaction changed.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RoomDatabase {
    private static final Pattern WRITTEN_TABLE = Pattern.compile("(?i)\\b(?:INTO|UPDATE(?:\\s+OR\\s+\\w+)?|FROM)\\s+`?(\\w+)");
    public List<b_2> h; // callbacks
    private b.x.a.c_2 helper;
    private InvalidationTracker tracker;
    private final ThreadLocal<Set<String>> written = ThreadLocal.withInitial(HashSet::new);
    private final ThreadLocal<Boolean> successful = new ThreadLocal<>();

    public abstract b.x.a.c_2 a(b.v.a_2 config); // creates the open helper

    public abstract InvalidationTracker d(); // creates the invalidation tracker

    private void init(b.v.a_2 config) {
        helper = a(config);
        tracker = d();
    }

    private SQLiteDatabase sql() { return helper.a().b; }

    public InvalidationTracker getInvalidationTracker() { return tracker; }

    public void assertNotSuspendingTransaction() {} // there are no suspending transactions here, so none can be open

    public void beginTransaction() { sql().beginTransaction(); }

    public void setTransactionSuccessful() {
        sql().setTransactionSuccessful();
        successful.set(true);
    }

    public void endTransaction() {
        SQLiteDatabase db = sql();
        db.endTransaction();
        if (db.inTransaction()) return; // an outer transaction is still open
        Set<String> tables = new HashSet<>(written.get());
        written.get().clear();
        if (Boolean.TRUE.equals(successful.get())) tracker.notifyTables(tables);
        successful.remove();
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return sql().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.getSql(), null, null, signal);
    }

    public SupportSQLiteStatement compileStatement(String statementSql) {
        Matcher m = WRITTEN_TABLE.matcher(statementSql);
        String table = m.find() ? m.group(1).toLowerCase(Locale.US) : null;
        return new SupportSQLiteStatement(sql().compileStatement(statementSql), () -> wrote(table));
    }

    private void wrote(String table) {
        if (table == null) return;
        if (sql().inTransaction()) written.get().add(table); // told when the transaction ends
        else tracker.notifyTables(Collections.singleton(table));
    }

    public static class b_2 { // callback
        public void b() {}
    }

    public static class a_2<T extends RoomDatabase> { // builder
        private final Context context;
        private final Class<T> klass;
        private final String name;
        public boolean k = true; // require a migration on a version change (false: drop and recreate the tables)
        public boolean l; // allow queries on the main thread (they are always allowed here)

        public a_2(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        public T a() {
            try {
                RoomDatabase db = (RoomDatabase) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader()).getDeclaredConstructor().newInstance();
                db.init(new b.v.a_2(b.x.a.c_2::new, context, name, k));
                return (T) db;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", e);
            }
        }
    }
}
