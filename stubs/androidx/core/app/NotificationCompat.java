// Stand-in for AndroidX NotificationCompat: its Builder collects a notification's parts and builds it; BigPictureStyle shows a big picture.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;

    public static class Builder {
        final Notification mNotification = new Notification(); // holds the small icon and the flags
        final Context context;
        final String channelId;
        CharSequence title, text;
        PendingIntent contentIntent;
        Uri sound;
        Bitmap largeIcon;
        BigPictureStyle style;
        int priority;
        String category;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setSmallIcon(int icon) { mNotification.icon = icon; return this; }

        public Builder setContentTitle(CharSequence title) { this.title = title; return this; }

        public Builder setContentText(CharSequence text) { this.text = text; return this; }

        public Builder setAutoCancel(boolean autoCancel) { return setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel); }

        public Builder setOngoing(boolean ongoing) { return setFlag(Notification.FLAG_ONGOING_EVENT, ongoing); }

        private Builder setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
            return this;
        }

        public Builder setSound(Uri sound) { this.sound = sound; return this; }

        public Builder setContentIntent(PendingIntent intent) { contentIntent = intent; return this; }

        public Builder setLargeIcon(Bitmap largeIcon) { this.largeIcon = largeIcon; return this; }

        public Builder setStyle(BigPictureStyle style) { this.style = style; return this; }

        public Builder setPriority(int priority) { this.priority = priority; return this; }

        public Builder setCategory(String category) { this.category = category; return this; }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Calls the framework Builder constructor that takes a channel id, which exists only
            // from API 26, whereas NotificationCompat also builds notifications on older releases.
            Notification.Builder builder = new Notification.Builder(context, channelId).setSmallIcon(mNotification.icon)
                    .setContentTitle(title).setContentText(text).setContentIntent(contentIntent).setSound(sound)
                    .setLargeIcon(largeIcon).setPriority(priority).setCategory(category);
            if (style != null) builder.setStyle(new Notification.BigPictureStyle().bigPicture(style.picture));
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }

    /**
     * Carries only the picture; the AndroidX style also takes a big large icon and summary text.
     */
    public static class BigPictureStyle {
        Bitmap picture;

        public BigPictureStyle bigPicture(Bitmap picture) {
            this.picture = picture;
            return this;
        }
    }
}
