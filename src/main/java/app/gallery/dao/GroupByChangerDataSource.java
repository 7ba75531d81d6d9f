/*
 * Turns Room cursor rows into Wallpaper objects for a limit/offset paged source. Room runs the
 * query for one page and passes the resulting cursor to convertRows. convertRows first resolves
 * every column index once, then fills one Wallpaper per row.
 */
package app.gallery.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class GroupByChangerDataSource extends LimitOffsetDataSource<Wallpaper> {


    @Override
    public List<Wallpaper> convertRows(Cursor cursor) {
        // Each lookup throws if the query result lacks that column, so the SELECT must return all
        // thirteen names below.
        final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(cursor, "secretKey");
        final int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
        final int cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(cursor, "photoUri");
        final int cursorIndexOfPhotoHeight = CursorUtil.getColumnIndexOrThrow(cursor, "photoHeight");
        final int cursorIndexOfPhotoWidth = CursorUtil.getColumnIndexOrThrow(cursor, "photoWidth");
        final int cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
        final int cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
        final int cursorIndexOfWallpaperType = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaperType");
        // The "changer" column is read into the changer flag; only the local variable carries the
        // Theme name.
        final int cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(cursor, "changer");
        final int cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");

        // Sized to the row count so the list does not grow while rows are added; an empty cursor
        // yields an empty list.
        final List<Wallpaper> _result = new ArrayList<Wallpaper>(cursor.getCount());
        // moveToNext starts at the cursor's current position, which is before the first row on a
        // fresh cursor, so every row is read once in query order.
        while (cursor.moveToNext()) {
            final Wallpaper _item;
            _item = new Wallpaper();
            _item.id = cursor.getLong(cursorIndexOfId);
            _item.secretKey = cursor.getString(cursorIndexOfSecretKey);
            _item.title = cursor.getString(cursorIndexOfTitle);
            _item.date = cursor.getLong(cursorIndexOfDate);
            _item.ownerName = cursor.getString(cursorIndexOfOwnerName);
            _item.photoUri = cursor.getString(cursorIndexOfPhotoUri);
            _item.photoHeight = cursor.getInt(cursorIndexOfPhotoHeight);
            _item.photoWidth = cursor.getInt(cursorIndexOfPhotoWidth);
            // SQLite keeps booleans as integers: 0 becomes false and any other value, such as 1,
            // becomes true. The changer column below follows the same rule.
            _item.liked = cursor.getInt(cursorIndexOfLiked) != 0;
            _item.albumId = cursor.getLong(cursorIndexOfAlbumId);
            _item.wallpaperType = cursor.getInt(cursorIndexOfWallpaperType);
            _item.changer = cursor.getInt(cursorIndexOfTheme) != 0;
            _item.viewType = cursor.getInt(cursorIndexOfViewType);
            _result.add(_item);
        }
        return _result;
    }

    /**
     * Arguments are passed on to LimitOffsetDataSource positionally as database, query,
     * in-transaction flag and the table names whose changes invalidate the source. The parameter
     * names do not match those roles.
     */
    public GroupByChangerDataSource(Object o, RoomDatabase database, RoomSQLiteQuery inTransaction, boolean tableNames, String... container) {
        super(database, inTransaction, tableNames, container);
    }
}
