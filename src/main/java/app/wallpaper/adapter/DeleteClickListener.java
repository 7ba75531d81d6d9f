/*
 * Takes a wallpaper out of the changer set when its delete button is tapped. item.changer is
 * cleared at once on the calling thread, and the item is then written back through the gallery DAO
 * on the disk-IO executor.
 */
package app.wallpaper.adapter;

import android.view.View;

import app.gallery.dao.AppExecutors;
import app.gallery.dao.WallpaperDao;
import app.gallery.dao.GalleryDao;
import app.wallpaper.model.Wallpaper;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

public class DeleteClickListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    public final Wallpaper item;

    public DeleteClickListener(PhotoAdapter adapter, Wallpaper item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.changer = false;
        AppExecutors.getInstance().diskIO.execute(new Runnable() {
            @Override
            public void run() {
                // The database is fetched from the adapter's activity here, not through
                // adapter.database.
                WallpaperDao dao = AppDatabase.getInstance(adapter.activity)
                        .getPhotoDao();
                ((GalleryDao) dao).updateGroup(item);
            }
        });
    }
}
