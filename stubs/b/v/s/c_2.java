// Stand-in for Room's TableInfo (b.v.s.c_2): a table's columns, read from the database with PRAGMA table_info or given by the code, compared with equals.
package b.v.s;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class c_2 {
    private final String name;
    private final Map<String, a_2> columns;
    private final Set<b_2> foreignKeys; // null: not read
    private final Set<d_2> indices; // null: not read

    public c_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table's columns (foreign keys and indices are not read). */
    public static c_2 a(b.x.a.b_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        Cursor cursor = db.a("PRAGMA table_info(`" + table + "`)");
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int notNullIndex = cursor.getColumnIndexOrThrow("notnull");
            int pkIndex = cursor.getColumnIndexOrThrow("pk");
            int defaultIndex = cursor.getColumnIndexOrThrow("dflt_value");
            while (cursor.moveToNext()) {
                String column = cursor.getString(nameIndex);
                columns.put(column, new a_2(column, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex), cursor.getString(defaultIndex), 2));
            }
        } finally {
            cursor.close();
        }
        return new c_2(table, columns, null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) return false;
        c_2 other = (c_2) o;
        return name.equals(other.name) && columns.equals(other.columns)
                && (foreignKeys == null || other.foreignKeys == null || foreignKeys.equals(other.foreignKeys))
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() { return Objects.hash(name, columns); }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    public static class a_2 { // column
        private final String name;
        private final String type;
        private final boolean notNull;
        private final int primaryKeyPosition;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) return false;
            a_2 other = (a_2) o;
            // Types are compared as text ignoring case, where Room compares their SQLite affinity,
            // so INT and INTEGER match there but not here; the default value and createdFrom are
            // ignored.
            return name.equals(other.name) && type.equalsIgnoreCase(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() { return Objects.hash(name, type.toUpperCase(), notNull, primaryKeyPosition); }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }
    }

    public static class b_2 {} // foreign key

    public static class d_2 {} // index
}
