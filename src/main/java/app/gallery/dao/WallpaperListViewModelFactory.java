package app.gallery.dao;

import b.p.v;
import b.p.w;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

public class WallpaperListViewModelFactory extends w.d_2 {
    public final AppDatabase database;

    public WallpaperListViewModelFactory(AppDatabase database) {
        this.database = database;
    }

    @Override
    public <T extends v> T a(Class<T> modelClass) {
        // modelClass is ignored. A caller asking for any other type gets a ClassCastException
        // where it assigns the result.
        return (T) new WallpaperListViewModel(database);
    }
}
