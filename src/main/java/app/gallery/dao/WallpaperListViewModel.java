package app.gallery.dao;

import androidx.lifecycle.LiveData;

import b.p.v;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

import app.wallpaper.model.Album;

import java.util.List;

public class WallpaperListViewModel extends v {
    public LiveData<List<Album>> wallpapers;
    /**
     * The query runs once here, so every caller of getWallpapers gets the same LiveData.
     */
    public WallpaperListViewModel(AppDatabase database) {
        wallpapers = ((GalleryDao)database.getPhotoDao()).getAlbums();

    }
    public LiveData<List<Album>> getWallpapers() {
        return wallpapers;
    }
}
