/*
 * Marks the wallpaper held by a SaveImageAction with type 4 and writes it back through the gallery
 * DAO. SaveImageAction queues it on the disk-IO executor after each loaded image.
 */
package app.wallpaper.action;

import app.gallery.dao.WallpaperDao;
import app.gallery.dao.GalleryDao;

public class RefreshRunnable implements Runnable {

    public final SaveImageAction.SaveTaskRef taskRef;

    public RefreshRunnable(SaveImageAction.SaveTaskRef taskRef) {
        this.taskRef = taskRef;
    }

    @Override
    public void run() {
        SaveImageAction outer = taskRef.outer;
        outer.item.wallpaperType = 4;
        WallpaperDao dao = outer.activity.database.getPhotoDao();
        ((GalleryDao) dao).updateGroup(outer.item);
    }
}
