/*
 * Plain holder for a group's summary values: parent id, item count, titles, an image URI with its
 * size, timestamps and rank.
 */
package app.wallpaper.model;

public class WallpaperMeta  {


    public long timestamp2;

    public long parentId;

    public int count;

    public String title;
    public String subtitle;
    public String uri;
    public int photoWidth;
    public int photoHeight;
    public long timestamp;
    public int rank;





    /**
     * Returns timestamp2; the separate timestamp field has no getter here.
     */
    public long getTimestamp() {
        return timestamp2;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public long getParentId() {
        return parentId;
    }

    public int getCount() {
        return count;
    }
}
