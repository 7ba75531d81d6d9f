/*
 * Carries the list settings into ViewModelProvider, so that a WallpaperPagedViewModel can be built
 * with the database, list type, album id and liked flag.
 */
package app.gallery.dao;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

public class WallpaperPagedViewModelFactory implements ViewModelProvider.Factory {
    public final AppDatabase database;
    /**
     * These fields are public and mutable, and create reads them at call time, so changing them
     * affects only models created afterwards.
     */
    public long albumId;
    public int listType;
    public boolean liked;

    public WallpaperPagedViewModelFactory(AppDatabase database, int listType, long albumId, boolean liked) {
        this.database = database;
        this.listType=listType;
        this.albumId=albumId;
        this.liked =liked;

    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always returns a WallpaperPagedViewModel, so callers must request
        // only that class.
        return (T) new WallpaperPagedViewModel(database, listType, albumId, liked);
    }
}
