/*
 * Reads and writes Album and Group rows of a Room database, mapping each Group row to a Wallpaper
 * and each Album row to an Album. The constructor builds the statement adapters and shared delete
 * statements once against the shared database, and the write methods reuse them, each inside its
 * own transaction that commits only after setTransactionSuccessful. Single reads acquire a pooled
 * query, copy the cursor column by column into new objects, and release both cursor and query in a
 * finally block. The Album list comes back as LiveData that reruns its query when the Album table
 * changes. The paged methods hand a once-bound query to LimitOffsetDataSource subclasses that load
 * Group rows page by page.
 */
package app.gallery.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallpaper.model.Album;
import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and assigned in the constructor, so every call on one instance shares the
 * same adapters and statements.
 */
public final class GalleryDao implements WallpaperDao {
    /**
     * Supplies the transactions, the pooled connections and the invalidation tracker that every
     * method here relies on.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Album> albumInsertionAdapter;
    /**
     * Inserts a Wallpaper as a Group row; on a conflict the stored row is kept and the new values
     * are dropped.
     */
    public final EntityInsertionAdapter<Wallpaper> groupIgnoreInsertionAdapter;
    /**
     * Inserts a Wallpaper as a Group row; on a conflict SQLite deletes the stored row and writes
     * this one in full.
     */
    public final EntityInsertionAdapter<Wallpaper> groupReplaceInsertionAdapter;
    /**
     * Backs updateGroup: rewrites every Group column of the row whose id matches the Wallpaper's
     * id.
     */
    public final EntityDeletionOrUpdateAdapter<Wallpaper> groupUpdateAdapter;
    /**
     * Shared compiled statements: acquire hands one out and release must return it, so that later
     * calls can reuse it.
     */
    public final SharedSQLiteStatement deleteAllAlbumsStatement;
    public final SharedSQLiteStatement deleteGroupsByAlbumStatement;

    @Override
    public void deleteGroupsByAlbum(long albumId) {
        // Throws if the caller is inside a suspending transaction, since this method does blocking
        // work on the calling thread.
        database.assertNotSuspendingTransaction();
        // Must be paired with the release in the finally block below, or the shared statement
        // stays checked out.
        SupportSQLiteStatement statement = deleteGroupsByAlbumStatement.acquire();
        // Index 1 is the single ? in the WHERE clause; albumId 7 removes every Group row whose
        // albumId is 7, and no match is not an error.
        statement.bindLong(1, albumId);
        database.beginTransaction();
        try {
            // Returns the count of deleted rows, which is discarded here.
            statement.executeUpdateDelete();
            // Without this mark endTransaction rolls back, so an exception from the delete skips
            // it and undoes the change.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Runs in finally so the statement is returned even when the delete throws.
            deleteGroupsByAlbumStatement.release(statement);
        }
    }

    /**
     * Deletes every Album row. Group rows are left as they are.
     */
    public void deleteAllAlbums() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllAlbumsStatement.acquire();
        database.beginTransaction();
        try {
            // The statement takes no arguments and removes every row of the Album table in one
            // pass.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllAlbumsStatement.release(statement);
        }
    }

    @Override
    public List<Wallpaper> getGroupsByChanger(boolean changer) {
        // Pooled query with one argument slot; the flag is stored as an integer, so true binds 1
        // and false binds 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `Group` where changer=?", 1);
        query.bindLong(1, (long) (changer ? 1 : 0));
        database.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<Wallpaper> list;
        try {
            // Column positions are looked up by name because select * fixes no column order; a
            // missing column throws IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int secretKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secretKey");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int ownerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
            int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoUri");
            int photoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoHeight");
            int photoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoWidth");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int wallpaperTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaperType");
            int changerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changer");
            int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
            // Sized from the row count; an empty result returns an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Wallpaper wallpaper = new Wallpaper();
                wallpaper.id = cursor.getLong(idIndex);
                wallpaper.secretKey = cursor.getString(secretKeyIndex);
                wallpaper.title = cursor.getString(titleIndex);
                wallpaper.date = cursor.getLong(dateIndex);
                wallpaper.ownerName = cursor.getString(ownerNameIndex);
                wallpaper.photoUri = cursor.getString(photoUriIndex);
                wallpaper.photoHeight = cursor.getInt(photoHeightIndex);
                wallpaper.photoWidth = cursor.getInt(photoWidthIndex);
                // Any nonzero stored value reads as true, so 1 or 2 both give liked == true.
                wallpaper.liked = cursor.getInt(likedIndex) != 0;
                wallpaper.albumId = cursor.getLong(albumIdIndex);
                wallpaper.wallpaperType = cursor.getInt(wallpaperTypeIndex);
                wallpaper.changer = cursor.getInt(changerIndex) != 0;
                wallpaper.viewType = cursor.getInt(viewTypeIndex);
                list.add(wallpaper);
            }
        } finally {
            // Closes the cursor and returns the query to the pool even if the mapping throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public LiveData<List<Album>> getAlbums() {
        // No arguments to bind; the query object lives as long as the callable, because the
        // LiveData may rerun it many times.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Album", 0);
        InvalidationTracker tracker = database.getInvalidationTracker();
        // Only writes to Album invalidate this LiveData; Group changes do not trigger a rerun.
        String[] tableNames = {"Album"};
        // Room runs this on its query executor whenever the LiveData is active and Album has
        // changed, and it rebuilds the whole list each time.
        Callable<List<Album>> computeFunction = new Callable<List<Album>>() {
            @Override
            public List<Album> call() {
                // The query is not released after this read because later reruns of call() use the
                // same object.
                Cursor cursor = DBUtil.query(GalleryDao.this.database, query, false, null);
                List<Album> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int primeryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primeryId");
                    int secretKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secretKey");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int viwsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viwsCount");
                    int totalPhotosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPhotos");
                    int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoUri");
                    int photoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoHeight");
                    int photoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoWidth");
                    // Sized from the row count; an empty Album table yields an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Album album = new Album();
                        album.id = cursor.getLong(idIndex);
                        album.primeryId = cursor.getLong(primeryIdIndex);
                        album.secretKey = cursor.getString(secretKeyIndex);
                        album.title = cursor.getString(titleIndex);
                        album.date = cursor.getLong(dateIndex);
                        album.viwsCount = cursor.getInt(viwsCountIndex);
                        album.totalPhotos = cursor.getInt(totalPhotosIndex);
                        album.photoUri = cursor.getString(photoUriIndex);
                        album.photoHeight = cursor.getInt(photoHeightIndex);
                        album.photoWidth = cursor.getInt(photoWidthIndex);
                        list.add(album);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // The query is released only once the LiveData's callable is collected.
            @Override
            public void finalize() {
                query.release();
            }
        };
        // false means each run of the callable is not wrapped in a transaction.
        return tracker.createLiveData(tableNames, false, computeFunction);
    }

    @Override
    public void updateGroup(Wallpaper wallpaper) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Binds the Wallpaper and runs UPDATE OR REPLACE matched on id; if no row has that id,
            // nothing is changed and no row is inserted.
            groupUpdateAdapter.handle(wallpaper);
            // Skipped when handle throws, so endTransaction rolls back the partial update.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Wallpaper getGroupById(long groupId) {
        // The query filters on id; only the first matching row is mapped and any further rows are
        // ignored.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `Group` where id=?", 1);
        query.bindLong(1, groupId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        Wallpaper wallpaper;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int secretKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secretKey");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int ownerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
            int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoUri");
            int photoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoHeight");
            int photoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoWidth");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int wallpaperTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaperType");
            int changerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changer");
            int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
            // moveToFirst returns false on an empty result, so an unknown id gives null and
            // callers must handle it.
            if (cursor.moveToFirst()) {
                wallpaper = new Wallpaper();
                wallpaper.id = cursor.getLong(idIndex);
                wallpaper.secretKey = cursor.getString(secretKeyIndex);
                wallpaper.title = cursor.getString(titleIndex);
                wallpaper.date = cursor.getLong(dateIndex);
                wallpaper.ownerName = cursor.getString(ownerNameIndex);
                wallpaper.photoUri = cursor.getString(photoUriIndex);
                wallpaper.photoHeight = cursor.getInt(photoHeightIndex);
                wallpaper.photoWidth = cursor.getInt(photoWidthIndex);
                wallpaper.liked = cursor.getInt(likedIndex) != 0;
                wallpaper.albumId = cursor.getLong(albumIdIndex);
                wallpaper.wallpaperType = cursor.getInt(wallpaperTypeIndex);
                wallpaper.changer = cursor.getInt(changerIndex) != 0;
                wallpaper.viewType = cursor.getInt(viewTypeIndex);
            } else {
                wallpaper = null;
            }
        } finally {
            // Cursor and pooled query are released on every path, including a throw from the
            // mapping.
            cursor.close();
            query.release();
        }
        return wallpaper;
    }

    /**
     * Builds every adapter and shared statement up front; each one holds only its SQL and binding
     * code until it is first used.
     */
    public GalleryDao(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 10 follow the column list in createQuery, so a change to either side
        // must be made on both.
        albumInsertionAdapter = new EntityInsertionAdapter<Album>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Album album) {
                statement.bindLong(1, album.id);
                statement.bindLong(2, album.getPrimeryId());
                String secretKey = album.secretKey;
                // Nullable text columns take bindNull, because bindString rejects a null value.
                if (secretKey == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, secretKey);
                }
                String title = album.title;
                if (title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, title);
                }
                statement.bindLong(5, album.getDate());
                statement.bindLong(6, album.getViwsCount());
                statement.bindLong(7, album.totalPhotos);
                String photoUri = album.photoUri;
                if (photoUri == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, photoUri);
                }
                statement.bindLong(9, album.getPhotoHeight());
                statement.bindLong(10, album.getPhotoWidth());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Album` (`id`,`primeryId`,`secretKey`,`title`,`date`,`viwsCount`,`totalPhotos`,`photoUri`,`photoHeight`,`photoWidth`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds exactly as the replace adapter below; only the conflict clause differs, so an
        // existing id leaves the stored row untouched.
        groupIgnoreInsertionAdapter = new EntityInsertionAdapter<Wallpaper>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Wallpaper wallpaper) {
                statement.bindLong(1, wallpaper.id);
                String secretKey = wallpaper.secretKey;
                if (secretKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, secretKey);
                }
                String title = wallpaper.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                statement.bindLong(4, wallpaper.date);
                String ownerName = wallpaper.ownerName;
                if (ownerName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ownerName);
                }
                String photoUri = wallpaper.photoUri;
                if (photoUri == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, photoUri);
                }
                statement.bindLong(7, wallpaper.photoHeight);
                statement.bindLong(8, wallpaper.photoWidth);
                // Booleans are written as 1 or 0, which the != 0 reads in the query methods turn
                // back into true or false.
                statement.bindLong(9, (long) (wallpaper.liked ? 1 : 0));
                statement.bindLong(10, wallpaper.albumId);
                statement.bindLong(11, wallpaper.wallpaperType);
                statement.bindLong(12, (long) (wallpaper.changer ? 1 : 0));
                statement.bindLong(13, wallpaper.viewType);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Group` (`id`,`secretKey`,`title`,`date`,`ownerName`,`photoUri`,`photoHeight`,`photoWidth`,`liked`,`albumId`,`wallpaperType`,`changer`,`viewType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Every one of the 13 columns is rewritten from the Wallpaper, so fields left unset on the
        // object replace the stored values.
        groupReplaceInsertionAdapter = new EntityInsertionAdapter<Wallpaper>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Wallpaper wallpaper) {
                statement.bindLong(1, wallpaper.id);
                String secretKey = wallpaper.secretKey;
                if (secretKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, secretKey);
                }
                String title = wallpaper.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                statement.bindLong(4, wallpaper.date);
                String ownerName = wallpaper.ownerName;
                if (ownerName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ownerName);
                }
                String photoUri = wallpaper.photoUri;
                if (photoUri == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, photoUri);
                }
                statement.bindLong(7, wallpaper.photoHeight);
                statement.bindLong(8, wallpaper.photoWidth);
                statement.bindLong(9, (long) (wallpaper.liked ? 1 : 0));
                statement.bindLong(10, wallpaper.albumId);
                statement.bindLong(11, wallpaper.wallpaperType);
                statement.bindLong(12, (long) (wallpaper.changer ? 1 : 0));
                statement.bindLong(13, wallpaper.viewType);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Group` (`id`,`secretKey`,`title`,`date`,`ownerName`,`photoUri`,`photoHeight`,`photoWidth`,`liked`,`albumId`,`wallpaperType`,`changer`,`viewType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Album delete and update adapters are built but not kept.
        new EntityDeletionOrUpdateAdapter<Album>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Album album) {
                statement.bindLong(1, album.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Album` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<Album>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Album album) {
                statement.bindLong(1, album.id);
                statement.bindLong(2, album.getPrimeryId());
                String secretKey = album.secretKey;
                if (secretKey == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, secretKey);
                }
                String title = album.title;
                if (title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, title);
                }
                statement.bindLong(5, album.getDate());
                statement.bindLong(6, album.getViwsCount());
                statement.bindLong(7, album.totalPhotos);
                String photoUri = album.photoUri;
                if (photoUri == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, photoUri);
                }
                statement.bindLong(9, album.getPhotoHeight());
                statement.bindLong(10, album.getPhotoWidth());
                // Position 11 fills the WHERE placeholder with the same id that position 1 writes
                // into the SET list.
                statement.bindLong(11, album.id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Album` SET `id` = ?,`primeryId` = ?,`secretKey` = ?,`title` = ?,`date` = ?,`viwsCount` = ?,`totalPhotos` = ?,`photoUri` = ?,`photoHeight` = ?,`photoWidth` = ? WHERE `id` = ?";
            }
        };
        // Thirteen SET values followed by the id again at position 14 for WHERE `id` = ?, so the
        // row is found and keeps its id.
        groupUpdateAdapter = new EntityDeletionOrUpdateAdapter<Wallpaper>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Wallpaper wallpaper) {
                statement.bindLong(1, wallpaper.id);
                String secretKey = wallpaper.secretKey;
                if (secretKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, secretKey);
                }
                String title = wallpaper.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                statement.bindLong(4, wallpaper.date);
                String ownerName = wallpaper.ownerName;
                if (ownerName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ownerName);
                }
                String photoUri = wallpaper.photoUri;
                if (photoUri == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, photoUri);
                }
                statement.bindLong(7, wallpaper.photoHeight);
                statement.bindLong(8, wallpaper.photoWidth);
                statement.bindLong(9, (long) (wallpaper.liked ? 1 : 0));
                statement.bindLong(10, wallpaper.albumId);
                statement.bindLong(11, wallpaper.wallpaperType);
                statement.bindLong(12, (long) (wallpaper.changer ? 1 : 0));
                statement.bindLong(13, wallpaper.viewType);
                // Second use of id; for example, id 42 gives SET id = 42 ... WHERE id = 42.
                statement.bindLong(14, wallpaper.id);
            }

            @Override
            public String createQuery() {
                // OR REPLACE: if the new values clash with another row on a unique constraint,
                // that other row is deleted instead of the update failing.
                return "UPDATE OR REPLACE `Group` SET `id` = ?,`secretKey` = ?,`title` = ?,`date` = ?,`ownerName` = ?,`photoUri` = ?,`photoHeight` = ?,`photoWidth` = ?,`liked` = ?,`albumId` = ?,`wallpaperType` = ?,`changer` = ?,`viewType` = ? WHERE `id` = ?";
            }
        };
        // Compiled once and shared across calls to deleteAllAlbums through acquire and release.
        deleteAllAlbumsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Album";
            }
        };
        // One placeholder, the albumId bound in deleteGroupsByAlbum.
        deleteGroupsByAlbumStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Group` where albumId=?";
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, Wallpaper> getPagedGroupsByWallpaperType(int wallpaperType) {
        // Built and bound once per call, so the returned factory is fixed to this wallpaperType;
        // the newest date comes first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `Group` where wallpaperType=? ORDER BY date DESC", 1);
        query.bindLong(1, wallpaperType);
        return new DataSource.Factory<Integer, Wallpaper>() {
            @Override
            public DataSource<Integer, Wallpaper> create() {
                // Each create() builds a new data source over the same query object; the "Group"
                // table name is what invalidates it.
                return new GroupByWallpaperDataSource(this, GalleryDao.this.database, query, false, "Group");
            }
        };
    }

    /**
     * Pages Group rows of one viewType in descending date order.
     */
    public DataSource.Factory<Integer, Wallpaper> getPagedGroupsByKind(int viewType) {
        // Same shape as the wallpaperType query, but filtered on viewType with the value bound
        // once here.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `Group` where viewType=? ORDER BY date DESC", 1);
        query.bindLong(1, viewType);
        return new DataSource.Factory<Integer, Wallpaper>() {
            @Override
            public DataSource<Integer, Wallpaper> create() {
                // Reuses the wallpaperType data source class, because both queries return full
                // Group rows.
                return new GroupByWallpaperDataSource(this, GalleryDao.this.database, query, false, "Group");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, Wallpaper> getPagedLikedGroups(boolean state) {
        // true binds 1 and false binds 0; the rows come newest date first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `Group` where liked=? ORDER BY date DESC", 1);
        query.bindLong(1, (long) (state ? 1 : 0));
        return new DataSource.Factory<Integer, Wallpaper>() {
            @Override
            public DataSource<Integer, Wallpaper> create() {
                // Passes the same database, once-bound query and watched "Group" table as the
                // other factories.
                return new GroupByLikedDataSource(this, GalleryDao.this.database, query, false, "Group");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, Wallpaper> getPagedGroupsByAlbumId(long albumId) {
        // The albumId is fixed when the factory is made; paging Group rows of another album needs
        // a new factory.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `Group` where albumId=? ORDER BY date DESC", 1);
        query.bindLong(1, albumId);
        return new DataSource.Factory<Integer, Wallpaper>() {
            @Override
            public DataSource<Integer, Wallpaper> create() {
                // Every data source this factory creates reads through the one query object bound
                // above.
                return new GroupByAlbumDataSource(this, GalleryDao.this.database, query, false, "Group");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, Wallpaper> getPagedGroupsByChanger(boolean changer) {
        // Filters only on changer and sets no ORDER BY clause.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `Group` where changer=?", 1);
        query.bindLong(1, (long) (changer ? 1 : 0));
        return new DataSource.Factory<Integer, Wallpaper>() {
            @Override
            public DataSource<Integer, Wallpaper> create() {
                // The "Group" table name links this source to writes such as deleteGroupsByAlbum
                // and updateGroup.
                return new GroupByChangerDataSource(this, GalleryDao.this.database, query, false, "Group");
            }
        };
    }
}
