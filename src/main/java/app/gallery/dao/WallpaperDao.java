package app.gallery.dao;

/**
 * Declares no methods. The view models here query through GalleryDao instead.
 */
public interface WallpaperDao {

}
