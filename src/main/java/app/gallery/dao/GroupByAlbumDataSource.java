/*
 * Converts pages of Group rows into Wallpaper objects for Room's LimitOffsetDataSource, which runs
 * the given query with LIMIT and OFFSET and passes each page's cursor to convertRows. GalleryDao
 * creates it for the album-filtered paged query, naming the Group table so that writes to it
 * invalidate the source.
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

public class GroupByAlbumDataSource extends LimitOffsetDataSource<Wallpaper> {
    /**
     * Called for each loaded page with a cursor placed before its first row; column indexes are
     * found by name on every call, and a missing column throws.
     */
    @Override
    public List<Wallpaper> convertRows(Cursor cursor) {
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
        // Sized from the page's row count; an empty page gives an empty list.
        List<Wallpaper> list = new ArrayList<>(cursor.getCount());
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
            // Nonzero integers read as true, matching the 1 or 0 the insert adapters bind.
            wallpaper.liked = cursor.getInt(likedIndex) != 0;
            wallpaper.albumId = cursor.getLong(albumIdIndex);
            wallpaper.wallpaperType = cursor.getInt(wallpaperTypeIndex);
            wallpaper.changer = cursor.getInt(changerIndex) != 0;
            wallpaper.viewType = cursor.getInt(viewTypeIndex);
            list.add(wallpaper);
        }
        return list;
    }

    public GroupByAlbumDataSource(DataSource.Factory<Integer, Wallpaper> factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // inTransaction false runs the count and page queries without a wrapping transaction; the
        // table names tell the base class which tables invalidate it.
        super(database, query, inTransaction, tables);
    }
}
