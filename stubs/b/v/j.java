// Stand-in for Room's RoomOpenHelper (b.v.j): creates, validates, rebuilds and checks the schema through the generated delegate.
package b.v;

import android.database.Cursor;

public class j extends b.x.a.c_2.a_2 {
    private final a_2 delegate;
    private final boolean requireMigration;
    private final String identityHash;
    private final String legacyHash;

    public j(b.v.a_2 config, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.delegate = delegate;
        requireMigration = config.d;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void a(b.x.a.b_2 db) { // new database
        delegate.a(db);
        validate(db);
    }

    @Override
    public void a(b.x.a.b_2 db, int oldVersion, int newVersion) { // version changed
        // Migrations are never looked up; Room runs a matching migration and throws this only when
        // none is found.
        if (requireMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        delegate.d(db);
        delegate.b(db);
        delegate.a(db);
        validate(db);
    }

    @Override
    public void b(b.x.a.b_2 db) { // opened
        String hash = null;
        // Room first checks that room_master_table exists; here a database without that table
        // makes this query throw.
        Cursor cursor = db.a("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
        try {
            if (cursor.moveToFirst()) hash = cursor.getString(0);
        } finally {
            cursor.close();
        }
        if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
            throw new IllegalStateException("Room cannot verify the data integrity: the schema changed without a version change. Expected identity hash: "
                    + identityHash + ", found: " + hash);
        }
        delegate.c(db);
    }

    private void validate(b.x.a.b_2 db) {
        b_2 result = delegate.e(db);
        if (!result.a) throw new IllegalStateException("The database schema does not match the code: " + result.b);
    }

    public abstract static class a_2 { // delegate
        public final int a; // version

        public a_2(int version) { a = version; }

        public abstract void a(b.x.a.b_2 db); // create all tables

        public abstract void b(b.x.a.b_2 db); // drop all tables

        public abstract void c(b.x.a.b_2 db); // opened

        public abstract void d(b.x.a.b_2 db); // before a rebuild

        public abstract b_2 e(b.x.a.b_2 db); // validate the schema
    }

    public static class b_2 { // validation result
        public final boolean a;
        public final String b;

        public b_2(boolean isValid, String expectedFoundMsg) {
            a = isValid;
            b = expectedFoundMsg;
        }
    }
}
