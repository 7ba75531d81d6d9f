package app.gallery.dao;

import android.database.Cursor;

import a.a.a.a.a_2;

import b.v.i;
import b.v.k;

import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class WallpaperCursorMapper extends b.v.r.a_2<Wallpaper> {


    @Override
    public List<Wallpaper> a(Cursor cursor) {
        // Column indexes are looked up by name once, before the loop, not again for each row.
        final int cursorIndexOfId = a_2.a(cursor, "id");
        final int cursorIndexOfSecretKey = a_2.a(cursor, "secretKey");
        final int cursorIndexOfTitle = a_2.a(cursor, "title");
        final int cursorIndexOfDate = a_2.a(cursor, "date");
        final int cursorIndexOfOwnerName = a_2.a(cursor, "ownerName");
        final int cursorIndexOfPhotoUri = a_2.a(cursor, "photoUri");
        final int cursorIndexOfPhotoHeight = a_2.a(cursor, "photoHeight");
        final int cursorIndexOfPhotoWidth = a_2.a(cursor, "photoWidth");
        final int cursorIndexOfLiked = a_2.a(cursor, "liked");
        final int cursorIndexOfAlbumId = a_2.a(cursor, "albumId");
        final int cursorIndexOfWallpaperType = a_2.a(cursor, "wallpaperType");
        // Despite the variable's name, this is the changer column, and it fills the changer field.
        final int cursorIndexOfTheme = a_2.a(cursor, "changer");
        final int cursorIndexOfViewType = a_2.a(cursor, "viewType");

        final List<Wallpaper> _result = new ArrayList<Wallpaper>(cursor.getCount());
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
            _item.liked = cursor.getInt(cursorIndexOfLiked) != 0;
            _item.albumId = cursor.getLong(cursorIndexOfAlbumId);
            _item.wallpaperType = cursor.getInt(cursorIndexOfWallpaperType);
            // Booleans are stored as integers, and any nonzero value counts as true, the same way
            // as liked above.
            _item.changer = cursor.getInt(cursorIndexOfTheme) != 0;
            _item.viewType = cursor.getInt(cursorIndexOfViewType);
            _result.add(_item);
        }
        return _result;
    }

    /**
     * The first argument is not used. The others are passed unchanged to the superclass.
     */
    public WallpaperCursorMapper(Object o, i database, k inTransaction, boolean tableNames, String... container) {
        super(database, inTransaction, tableNames, container);
    }
}
