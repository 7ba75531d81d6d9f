/*
 * Declares the wallpaper queries a data layer must supply. The queries cover deleting rows by
 * album, plain lookups and updates, album LiveData, and DataSource factories that paging code
 * turns into pages filtered by type, liked state, album or changer flag.
 */
package app.gallery.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import app.wallpaper.model.Album;
import app.wallpaper.model.Wallpaper;

import java.util.List;

public interface WallpaperDao {
    void deleteGroupsByAlbum(long albumId);

    List<Wallpaper> getGroupsByChanger(boolean changer);

    LiveData<List<Album>> getAlbums();

    void updateGroup(Wallpaper wallpaper);

    Wallpaper getGroupById(long groupId);

    /**
     * Each factory creates a new data source whenever the paged list needs a fresh one, for
     * example after its data is invalidated.
     */
    DataSource.Factory<Integer, Wallpaper> getPagedGroupsByWallpaperType(int wallpaperType);

    DataSource.Factory<Integer, Wallpaper> getPagedLikedGroups(boolean state);

    DataSource.Factory<Integer, Wallpaper> getPagedGroupsByAlbumId(long albumId);

    DataSource.Factory<Integer, Wallpaper> getPagedGroupsByChanger(boolean changer);
}
