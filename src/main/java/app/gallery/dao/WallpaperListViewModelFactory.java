package app.gallery.dao;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

/**
 * Lets ViewModelProvider build a WallpaperListViewModel that needs a database argument.
 */
public class WallpaperListViewModelFactory implements ViewModelProvider.Factory {
    public final AppDatabase database;

    public WallpaperListViewModelFactory(AppDatabase database) {
        this.database = database;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Always builds WallpaperListViewModel, whatever class is asked for, so callers must
        // request only that class.
        return (T) new WallpaperListViewModel(database);
    }
}
