package app.crop.task;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

// Decodes the crop image at a reduced sample size and carries the EXIF rotation to the crop view.
public final class BitmapHelper {

    private BitmapHelper() {
    }

    // Decodes the image at the largest power-of-two sample size that keeps both sides at least
    // reqWidth x reqHeight.
    public static DecodeResult decodeBitmap(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(resolver, uri, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return new DecodeResult(decode(resolver, uri, options), options.inSampleSize);
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream stream = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }

    public static final class DecodeResult {
        public final Bitmap bitmap;
        public final int sampleSize;

        public DecodeResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    // The bitmap and the degrees it must be turned by; the crop view applies the rotation.
    public static final class RotateResult {
        public final Bitmap bitmap;
        public final int degrees;

        public RotateResult(Bitmap bitmap, int degrees) {
            this.bitmap = bitmap;
            this.degrees = degrees;
        }
    }
}
