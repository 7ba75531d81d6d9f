/*
 * Paged Room data source that turns each cursor row of a query into a Wallpaper object. The
 * constructor hands the database, the query, the view flag and the table names to
 * LimitOffsetDataSource. That class runs the query in limit/offset pages, watches those tables for
 * invalidation, and calls convertRows with each page's cursor. The only logic added here is the
 * column-to-field mapping.
 */
package app.gallery.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class GroupByLikedDataSource extends LimitOffsetDataSource<Wallpaper> {

    /**
     * Everything but the first argument goes straight to LimitOffsetDataSource. A change to any of
     * the named tables invalidates this source, so the pager reloads.
     */
    public GroupByLikedDataSource(DataSource.Factory<Integer, Wallpaper> db, RoomDatabase database, RoomSQLiteQuery tableInfo, boolean view, String... tableNames) {
        super(database, tableInfo, view, tableNames);
    }

    @Override
    public List<Wallpaper> convertRows(Cursor crs) {
        // Column indexes are resolved once per page, before the loop. getColumnIndexOrThrow throws
        // IllegalArgumentException if any of the thirteen named columns is missing, so the query
        // must select all of them.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(crs, "id");
        final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(crs, "secretKey");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(crs, "title");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(crs, "date");
        final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(crs, "ownerName");
        final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(crs, "photoUri");
        final int _cursorIndexOfPhotoHeight = CursorUtil.getColumnIndexOrThrow(crs, "photoHeight");
        final int _cursorIndexOfPhotoWidth = CursorUtil.getColumnIndexOrThrow(crs, "photoWidth");
        final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(crs, "liked");
        final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(crs, "albumId");
        final int _cursorIndexOfWallpaperType = CursorUtil.getColumnIndexOrThrow(crs, "wallpaperType");
        final int _cursorIndexOfChanger = CursorUtil.getColumnIndexOrThrow(crs, "changer");
        final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(crs, "viewType");
        // The list is presized to the cursor's row count. Each row becomes one Wallpaper, in
        // cursor order, and an empty cursor yields an empty list rather than null.
        final List<Wallpaper> _result = new ArrayList<Wallpaper>(crs.getCount());
        while(crs.moveToNext()) {
            final Wallpaper _item;
            _item = new Wallpaper();
            _item.id = crs.getLong(_cursorIndexOfId);
            _item.secretKey = crs.getString(_cursorIndexOfSecretKey);
            _item.title = crs.getString(_cursorIndexOfTitle);
            _item.date = crs.getLong(_cursorIndexOfDate);
            _item.ownerName = crs.getString(_cursorIndexOfOwnerName);
            _item.photoUri = crs.getString(_cursorIndexOfPhotoUri);
            _item.photoHeight = crs.getInt(_cursorIndexOfPhotoHeight);
            _item.photoWidth = crs.getInt(_cursorIndexOfPhotoWidth);
            final int _tmp;
            // SQLite keeps booleans as integers. Any nonzero value, such as 1 or 2, becomes true,
            // and 0 becomes false.
            _tmp = crs.getInt(_cursorIndexOfLiked);
            _item.liked = _tmp != 0;
            _item.albumId = crs.getLong(_cursorIndexOfAlbumId);
            _item.wallpaperType = crs.getInt(_cursorIndexOfWallpaperType);
            final int _tmp_1;
            // The same integer-to-boolean rule applies to changer.
            _tmp_1 = crs.getInt(_cursorIndexOfChanger);
            _item.changer = _tmp_1 != 0;
            _item.viewType = crs.getInt(_cursorIndexOfViewType);
            _result.add(_item);
        }
        return _result;
    }
}
