/*
 * Toggles a wallpaper's liked flag when its like button is tapped, and saves the item through the
 * gallery DAO.
 */
package app.wallpaper.adapter;

import android.view.View;

import app.gallery.dao.AppExecutors;
import app.gallery.dao.WallpaperDao;
import app.gallery.dao.GalleryDao;
import app.wallpaper.model.Wallpaper;

public class LikeClickListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    public final Wallpaper item;

    public LikeClickListener(PhotoAdapter adapter, Wallpaper item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppExecutors.getInstance().diskIO.execute(new Runnable() {
            @Override
            public void run() {
                // The flip and the write both run on the disk-IO executor, so the in-memory flag
                // changes only when that task runs, for example from true to false.
                item.liked = !item.liked;
                WallpaperDao dao = adapter.database.getPhotoDao();
                ((GalleryDao) dao).updateGroup(item);
            }
        });
    }
}
