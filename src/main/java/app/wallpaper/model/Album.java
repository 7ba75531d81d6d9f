package app.wallpaper.model;

/**
 * One row of the Album table: a photo set and its cover photo.
 */
public class Album {

    public long id;
    public long primeryId;
    public String secretKey;
    public String title;
    public long date;
    public int viwsCount;
    public int totalPhotos;
    public String photoUri;
    public int photoHeight;
    public int photoWidth;

    public long getPrimeryId() {
        return primeryId;
    }

    public long getDate() {
        return date;
    }

    public int getViwsCount() {
        return viwsCount;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }
}
