package app.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import app.media.exif.ExifData;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

// async task which loads the cropperView image bitmap and orientation
public final class BitmapLoadTask extends AsyncTask<Void, Void, BitmapLoadTask.CropResult> {

    // region: Fields

    // The context of the cropperView that will do the crop work
    public final Context context;

    // Reference to the cropperView that will receive the loaded bitmap
    public final WeakReference<CropImageView> cropImageViewRef;

    // The Android URI that this task is currently loading
    public final Uri uri;

    // The required width for the cropperView result sampling
    public final int reqWidth;

    // The required height for the cropperView result sampling
    public final int reqHeight;

    // endregion

    /** Decode image in background.
     * @param cropImageView The view that receives the loaded image.
     * @param uri Android image URI to load the image from.
     */
    public BitmapLoadTask(CropImageView cropImageView, Uri uri) {
        this.uri = uri;
        this.cropImageViewRef = new WeakReference<>(cropImageView);
        // The context is held strongly while the view is held only weakly, so a discarded view can
        // still be collected during the load.
        this.context = cropImageView.getContext();
        DisplayMetrics metrics = cropImageView.getResources().getDisplayMetrics();
        // On screens denser than 1, the target size is divided by density. For example, 1080x1920
        // at density 3 gives 360x640. Lower densities keep the pixel size.
        double densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;
        reqWidth = (int) (metrics.widthPixels * densityAdj);
        reqHeight = (int) (metrics.heightPixels * densityAdj);
    }

    // region: AsyncTask
    @Override
    public CropResult doInBackground(Void... params) {
        try {
            // Cancellation is checked before decoding and again after it. A cancelled task skips
            // the EXIF read and returns null.
            if (!isCancelled()) {

                BitmapHelper.DecodeResult loadResult =
                        BitmapHelper.decodeBitmap(
                                context,
                                uri,
                                reqWidth,
                                reqHeight);

                if (!isCancelled()) {

                    // read the exif data of the image, if it can be opened
                    ExifData exif = null;
                    // EXIF is read from a second stream. Any failure here leaves exif null, and
                    // the image then gets rotation 0.
                    try {
                        InputStream stream = context.getContentResolver().openInputStream(uri);
                        if (stream != null) {
                            try {
                                exif = new ExifData(stream);
                            } finally {
                                try {
                                    stream.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    BitmapHelper.RotateResult orientateResult;
                    if (exif != null) {
                        ExifData.Attribute orientationAttribute = exif.getAttribute("Orientation");
                        // Orientation 1 is used when the tag is missing or unparseable.
                        int orientation = 1;
                        if (orientationAttribute != null) {
                            try {
                                orientation = orientationAttribute.getIntValue(exif.order);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        // map the exif orientation to rotation degrees
                        int degrees = 0;
                        // Only values 3, 6 and 8 give a rotation. All other values, mirrored ones
                        // included, give 0 degrees.
                        if (orientation == 3) {
                            degrees = 180;
                        } else if (orientation == 6) {
                            degrees = 90;
                        } else if (orientation == 8) {
                            degrees = 270;
                        }
                        orientateResult = new BitmapHelper.RotateResult(loadResult.bitmap, degrees);
                    } else {
                        orientateResult = new BitmapHelper.RotateResult(loadResult.bitmap, 0);
                    }

                    return new CropResult(
                            uri,
                            orientateResult.bitmap,
                            loadResult.sampleSize,
                            orientateResult.degrees);
                }
            }
        } catch (Exception e) {
            // Any failure becomes an error result with a null bitmap instead of propagating.
            return new CropResult(uri, e);
        }

        return null;
    }

    @Override
    public void onPostExecute(CropResult result) {

        // A null result means the task was cancelled in the background, so nothing is delivered.
        if (result != null) {

            boolean completeCalled = false;

            if (!isCancelled()) {

                CropImageView cropImageView = cropImageViewRef.get();
                if (cropImageView != null) {
                    // Marks the bitmap as passed on, so it is not recycled below.
                    completeCalled = true;
                    cropImageView.onSetImageUriAsyncComplete(result);
                }
            }

            // A bitmap not passed to a view, because of cancellation or a collected view, is
            // recycled to free its memory.
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }
    // endregion


    // region: Inner class: CropResult - the result of BitmapLoadTask.

    /** The result of BitmapLoadTask async loading the image.  */
    public static final class CropResult {

        /** The Android URI that this task is currently loading */
        public final Uri uri;

        /** The loaded bitmap */
        public final Bitmap bitmap;

        /** The sample size used to load the given bitmap */
        public final int sampleSize;

        /** The degrees the image was rotated after loading */
        public final int rotation;

        /** The error that occurred during async bitmap loading. */
        public final Exception error;

        /**
         * Success result: error is always null.
         */
        public CropResult(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.rotation = rotation;
            this.error = null;
        }

        /**
         * Failure result: bitmap is null, and sampleSize and rotation are 0.
         */
        public CropResult(Uri uri, Exception ex) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.rotation = 0;
            this.error = ex;
        }
    }
    // endregion
}
