// Stand-in for the cropper library's CropImageView: shows the loaded image turned by its EXIF rotation; the whole image is the crop.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.crop.task.BitmapLoadTask;

public class CropImageView extends ImageView {

    private Bitmap image;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Takes the loaded bitmap and shows it turned by its rotation.
    public void onSetImageUriAsyncComplete(BitmapLoadTask.CropResult result) {
        image = result.bitmap;
        if (image != null && result.rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(result.rotation);
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        }
        setImageBitmap(image);
    }

    // The shown image, or null when none is loaded.
    public Bitmap getCroppedImage() {
        return image;
    }
}
