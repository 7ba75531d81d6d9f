/*
 * Parses JSON responses listing albums and photos into Album and Wallpaper objects, and queues a
 * one-row database insert for each parsed item on the shared disk executor. Each parse method
 * returns its list at once, while the writes run later on another thread, so a database read right
 * after parsing may not yet see the rows. A JSONException stops parsing and is logged; the items
 * parsed before it are still returned and their inserts still run. The shared instance keeps the
 * AppDatabase obtained from the first context given to getInstance.
 */
package app.photo.view;

import android.content.Context;
import android.util.Log;

import app.gallery.dao.AppExecutors;
import app.gallery.dao.GalleryDao;
import app.prefs.PrefsConstants;
import app.wallpaper.model.Album;
import app.wallpaper.model.Wallpaper;

import com.evdarix.auto.wallpaper.changer.room.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoLoader {

    /**
     * Created lazily by getInstance. The public constructor can still build separate instances.
     */
    public static PhotoLoader instance;
    public AppDatabase database;

    public PhotoLoader(final Context ctx) {
        database = AppDatabase.getInstance(ctx);
    }

    /**
     * It is synchronized so that concurrent first calls create just one instance. Later calls
     * ignore ctx and return the existing one.
     */
    public static synchronized PhotoLoader getInstance(final Context ctx) {
        if (instance == null) {
            instance = new PhotoLoader(ctx);
        }
        return instance;
    }

    /**
     * Expects {"photosets":{"photoset":[...]}}. Each entry needs id, primary, secret,
     * title._content, count_views, photos and date_create, plus primary_photo_extras with url_o,
     * height_o and width_o; any missing key throws JSONException.
     */
    public List<Album> parsePhotosets(final String jsonPhotosets) {
        final List<Album> photosetList = new ArrayList<>();

        try {
            final JSONObject jsonObject = new JSONObject(jsonPhotosets);
            final JSONArray jsonPhotoset = jsonObject.getJSONObject("photosets").getJSONArray("photoset");

            for (int i = 0; i < jsonPhotoset.length(); i++) {
                final JSONObject object = jsonPhotoset.getJSONObject(i);

                final Album meta = new Album();
                // id arrives as a string and goes through Long.parseLong. A non-numeric id throws
                // NumberFormatException, which is not a JSONException, so it leaves the method
                // instead of being logged.
                meta.id = Long.parseLong(object.getString("id"));
                meta.primeryId = object.getLong("primary");
                meta.secretKey = object.getString("secret");
                meta.title = object.getJSONObject("title").getString("_content");
                meta.viwsCount = object.getInt("count_views");
                meta.totalPhotos = object.getInt("photos");
                meta.date = object.getLong("date_create");

                final JSONObject extras = object.getJSONObject("primary_photo_extras");
                meta.photoUri = extras.getString("url_o");
                meta.photoHeight = extras.getInt("height_o");
                meta.photoWidth = extras.getInt("width_o");

                photosetList.add(meta);

                // Each album gets its own task. The final meta is captured by the Runnable, and
                // its insert may run after this method has already returned.
                AppExecutors.getInstance().diskIO.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The cast exposes the DAO's database and insertion adapters directly.
                        // endTransaction in finally commits only if setTransactionSuccessful was
                        // reached; if the insert throws, it rolls back.
                        GalleryDao dao = (GalleryDao) database.getPhotoDao();
                        Album[] metas = {meta};
                        dao.database.assertNotSuspendingTransaction();
                        dao.database.beginTransaction();
                        try {
                            dao.albumInsertionAdapter.insert(metas);
                            dao.database.setTransactionSuccessful();
                        } finally {
                            dao.database.endTransaction();
                        }
                    }
                });
            }

        } catch (JSONException e) {
            // Parsing stops at the first malformed entry. Albums added before it stay in the
            // returned list and keep their queued inserts.
            e.printStackTrace();
            Log.i("aaa", e.getMessage());
        }

        return photosetList;
    }

    /**
     * Expects {"photos":{"photo":[...]}}, with id, secret, title, dateupload, ownername, url_o,
     * height_o and width_o on each photo.
     */
    public List<Wallpaper> parsePhotos(final String jsonPhotos) {
        final List<Wallpaper> photoList = new ArrayList<>();

        try {
            final JSONObject jsonObject = new JSONObject(jsonPhotos);

            final JSONArray jsonPhoto = jsonObject.getJSONObject("photos").getJSONArray("photo");

            for (int i = 0; i < jsonPhoto.length(); i++) {
                final JSONObject object = jsonPhoto.getJSONObject(i);

                final Wallpaper wallpaper = new Wallpaper();
                wallpaper.id = Long.parseLong(object.getString("id"));
                wallpaper.secretKey = object.getString("secret");
                wallpaper.title = object.getString("title");
                wallpaper.date = object.getLong("dateupload");
                wallpaper.ownerName = object.getString("ownername");
                wallpaper.photoUri = object.getString("url_o");
                wallpaper.photoHeight = object.getInt("height_o");
                wallpaper.photoWidth = object.getInt("width_o");

                // Fixed values are set here rather than taken from the JSON: wallpaperType is the
                // current counter, read at parse time, with changer false, viewType 1 and albumId
                // 1.
                wallpaper.wallpaperType = PrefsConstants.counter;
                wallpaper.changer = false;
                wallpaper.viewType = 1;
                wallpaper.albumId = 1;

                photoList.add(wallpaper);

                // Unlike parsePhotoset, nothing reads liked back before this write. The row gets
                // whatever liked value a new Wallpaper has by default.
                AppExecutors.getInstance().diskIO.execute(new Runnable() {
                    @Override
                    public void run() {
                        GalleryDao dao = (GalleryDao) database.getPhotoDao();
                        Wallpaper[] wallpapers = {wallpaper};
                        dao.database.assertNotSuspendingTransaction();
                        dao.database.beginTransaction();
                        try {
                            dao.groupIgnoreInsertionAdapter.insert(wallpapers);
                            dao.database.setTransactionSuccessful();
                        } finally {
                            dao.database.endTransaction();
                        }
                    }
                });


            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("aaa", e.getMessage());
        }
        return photoList;
    }

    /**
     * albumId comes from the caller. viewType is left at the Wallpaper default, and rows are
     * written with REPLACE after their liked flag is read back.
     */
    public List<Wallpaper> parsePhotoset(final String json, long albumId) {
        // Expects {"photoset":{"photo":[...]}}, with the same per-photo keys as parsePhotos.
        final List<Wallpaper> photoList = new ArrayList<>();

        try {
            final JSONObject jsonObject = new JSONObject(json);

            final JSONArray jsonPhoto = jsonObject.getJSONObject("photoset").getJSONArray("photo");

            for (int i = 0; i < jsonPhoto.length(); i++) {
                final JSONObject object = jsonPhoto.getJSONObject(i);

                final Wallpaper wallpaper = new Wallpaper();
                wallpaper.id = Long.parseLong(object.getString("id"));
                wallpaper.secretKey = object.getString("secret");
                wallpaper.title = object.getString("title");
                wallpaper.date = object.getLong("dateupload");
                wallpaper.ownerName = object.getString("ownername");
                wallpaper.photoUri = object.getString("url_o");
                wallpaper.photoHeight = object.getInt("height_o");
                wallpaper.photoWidth = object.getInt("width_o");
                wallpaper.albumId = albumId;

                wallpaper.wallpaperType = PrefsConstants.counter;
                wallpaper.changer = false;

                photoList.add(wallpaper);

                // The task sets liked on the same object already placed in the returned list, so a
                // caller may see liked change after this method returns.
                AppExecutors.getInstance().diskIO.execute(new Runnable() {
                    @Override
                    public void run() {
                        // update liked state
                        Wallpaper wallpaper1 = ((GalleryDao) database.getPhotoDao()).getGroupById(wallpaper.id);
                        // If the lookup gives null, reading liked throws NullPointerException,
                        // which is caught so a new photo starts unliked. An existing row's liked
                        // flag is carried into the replacing write.
                        try {
                            wallpaper.liked = wallpaper1.liked;
                        } catch (Exception e) {
                            wallpaper.liked = false;
                        }
                        // The write uses the same begin/success/end transaction pattern as the
                        // other parse methods, here through the replace adapter.
                        GalleryDao dao = (GalleryDao) database.getPhotoDao();
                        Wallpaper[] wallpapers = {wallpaper};
                        dao.database.assertNotSuspendingTransaction();
                        dao.database.beginTransaction();
                        try {
                            dao.groupReplaceInsertionAdapter.insert(wallpapers);
                            dao.database.setTransactionSuccessful();
                        } finally {
                            dao.database.endTransaction();
                        }
                    }
                });


            }

        } catch (JSONException e) {
            // Partial results are handled as in parsePhotosets.
            e.printStackTrace();
            Log.i("aaa", e.getMessage());
        }
        return photoList;
    }


}
