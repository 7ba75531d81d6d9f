/*
 * Holds one wallpaper row and lets it pass between Android components as a Parcel. writeToParcel
 * writes the thirteen fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. CREATOR is the hook Android uses to call that constructor.
 */
package app.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Wallpaper implements Parcelable {

    public long id;
    public String secretKey;
    public String title;
    public long date;
    public String ownerName;
    public String photoUri;
    public int photoHeight;
    public int photoWidth;
    public boolean liked;
    public long albumId;
    public int wallpaperType;
    public boolean changer;
    public int viewType;


    /**
     * Used by row-mapping code, which assigns the public fields directly.
     */
    public Wallpaper() {

    }

    /**
     * Reads fields in the same order and with the same widths as writeToParcel. Reordering either
     * side makes every later field read the wrong bytes.
     */
    public Wallpaper(Parcel in) {
        id = in.readLong();
        secretKey = in.readString();
        title = in.readString();
        date = in.readLong();
        ownerName = in.readString();
        photoUri = in.readString();
        photoHeight = in.readInt();
        photoWidth = in.readInt();
        // Booleans travel as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        liked = in.readByte() != 0;
        albumId = in.readLong();
        wallpaperType = in.readInt();
        changer = in.readByte() != 0;
        viewType= in.readInt();
    }



    /**
     * Android calls createFromParcel to rebuild a Wallpaper and newArray to allocate typed arrays
     * of them.
     */
    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {

        @Override
        public Wallpaper createFromParcel(Parcel in) {
            return new Wallpaper(in);
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(secretKey);
        parcel.writeString(title);
        parcel.writeLong(date);
        parcel.writeString(ownerName);
        parcel.writeString(photoUri);
        parcel.writeInt(photoHeight);
        parcel.writeInt(photoWidth);
        parcel.writeByte((byte) (liked ? 1 : 0));
        parcel.writeLong(albumId);
        parcel.writeInt(wallpaperType);
        parcel.writeByte((byte) (changer ? 1 : 0));
        parcel.writeInt(viewType);
    }
}
