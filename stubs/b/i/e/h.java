// Stand-in for AndroidX NotificationCompat.Builder (b.i.e.h): collects a notification's parts and builds it.
package b.i.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class h {
    public Notification N = new Notification(); // holds the small icon and the flags
    public PendingIntent f; // content intent
    public int l; // priority
    public String A; // category
    final Context context;
    final String channelId;
    CharSequence title, text;
    Uri sound;
    Bitmap largeIcon;
    b.i.e.f style;

    public h(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public h b(CharSequence title) { this.title = title; return this; }

    public h a(CharSequence text) { this.text = text; return this; }

    public h a(int flag, boolean on) {
        N.flags = on ? N.flags | flag : N.flags & ~flag;
        return this;
    }

    public h a(Uri sound) { this.sound = sound; return this; }

    public h a(Bitmap largeIcon) { this.largeIcon = largeIcon; return this; }

    public h a(b.i.e.f style) { this.style = style; return this; }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId).setSmallIcon(N.icon)
                .setContentTitle(title).setContentText(text).setContentIntent(f).setSound(sound)
                .setLargeIcon(largeIcon).setPriority(l).setCategory(A);
        if (style != null) builder.setStyle(new Notification.BigPictureStyle().bigPicture(style.picture));
        Notification notification = builder.build();
        notification.flags |= N.flags;
        return notification;
    }
}
