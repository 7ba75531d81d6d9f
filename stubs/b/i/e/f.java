// Stand-in for AndroidX NotificationCompat.BigPictureStyle (b.i.e.f): a notification style showing a big picture.
package b.i.e;

import android.graphics.Bitmap;

public class f {
    Bitmap picture;

    public f a(Bitmap picture) {
        this.picture = picture;
        return this;
    }
}
