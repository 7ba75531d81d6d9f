/*
 * Exposes the album list for a screen, obtained once from the DAO when the model is constructed,
 * so every caller observes the same LiveData.
 */
package app.gallery.dao;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

import app.wallpaper.model.Album;

import java.util.List;

public class WallpaperListViewModel extends ViewModel {
    public LiveData<List<Album>> wallpapers;
    public WallpaperListViewModel(AppDatabase database) {
        // getPhotoDao is cast to GalleryDao; a DAO of any other type makes construction throw
        // ClassCastException.
        wallpapers = ((GalleryDao)database.getPhotoDao()).getAlbums();

    }
    public LiveData<List<Album>> getWallpapers() {
        return wallpapers;
    }
}
