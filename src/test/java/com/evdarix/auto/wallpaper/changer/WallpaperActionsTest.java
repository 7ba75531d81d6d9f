/*
 * Runs the full view's download, share and set-wallpaper actions end to end with native graphics,
 * so the saved, shared and wallpaper images can be decoded and their pixels checked against the
 * pool colours from FullViewTest. Each action needs the storage permission. fullView grants it up
 * front or leaves it to ask, which answers the PermissionActivity the full view starts. started
 * polls until the given screen has started another and consumes that intent, so each call returns
 * the next one. The last test feeds JPEGs carrying chosen EXIF orientation tags to BitmapLoadTask
 * and checks the rotation it reports.
 */
package com.evdarix.auto.wallpaper.changer;

import static com.evdarix.auto.wallpaper.changer.FullViewTest.POOL;
import static com.evdarix.auto.wallpaper.changer.FullViewTest.near;
import static com.evdarix.auto.wallpaper.changer.FullViewTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.task.BitmapLoadTask;

import com.evdarix.auto.wallpaper.changer.activity.DetailActivity;
import com.evdarix.auto.wallpaper.changer.activity.HomeActivity2;
import com.evdarix.auto.wallpaper.changer.activity.PhotoViewActivity;
import com.evdarix.auto.wallpaper.changer.activity.ZoomActivity;
import com.ornach.bitpermission.PermissionActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActionsTest extends AppTest {
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    PhotoViewActivity fullView(HomeActivity2 home, int row, boolean granted) {
        if (granted) shadowOf(app).grantPermissions(STORAGE);
        return FullViewTest.open(this, home, row);
    }

    static File folder() {
        // Downloads are written to this folder on external storage; the refused-permission test
        // checks that it is never created.
        return new File(Environment.getExternalStorageDirectory(), "Auto Wallpaper Changer");
    }

    static void orient(File jpeg, int orientation) throws Exception {
        // Rewrites only the orientation tag in place; the pixels stay as encoded, so the tag alone
        // tells readers to turn them.
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
    }

    static Bitmap image(File file, BitmapFactory.Options options) throws Exception {
        // Passing Options lets the caller read outMimeType after decoding; null decodes with the
        // defaults.
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    Intent started(Activity from) {
        waitUntil("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        // Peeking waits without consuming; get then removes the intent, so a later call sees the
        // next start.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void downloadSavesJpegInAppFolderMarksTypeFourAndDownloadsListIt() throws Exception {
        HomeActivity2 home = FullViewTest.home(this);
        PhotoViewActivity full = fullView(home, 2, true);
        // Row 2 is POOL[2], which is blue, so the saved JPEG's pixel must be near 0x0000ff.
        full.downloadFab.performClick();
        waitUntil("the message", () -> "Wallpaper Download Successfully!\nYou can find in Auto Wallpaper Changer folder."
                .equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = folder().listFiles();
        assertTrue(saved.length == 1 && saved[0].getName().matches("img-\\d+\\.jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        assertTrue(near(image(saved[0], jpeg).getPixel(30, 50), 0x0000ff));
        assertEquals("image/jpeg", jpeg.outMimeType);
        // The saved wallpaperType becomes 4, the action_type the downloads screen is opened with,
        // and that screen then lists exactly one photo.
        waitUntil("type 4", () -> row(this, POOL[2]).wallpaperType == 4);

        home.findViewById(R.id.download_menu).performClick();
        DetailActivity downloads = (DetailActivity) follow(home);
        waitUntil("the download listed", () -> ((RecyclerView) downloads.findViewById(R.id.recycler_view)).getChildCount() == 1);
    }

    @Test
    public void shareWritesImageAndOffersItToAChooser() throws Exception {
        PhotoViewActivity full = fullView(FullViewTest.home(this), 0, true);
        // Row 0 is POOL[0], which is black; the stream URI is also set as the intent's data, and
        // its path must name a readable image file.
        full.shareFab.performClick();
        Intent chooser = started(full);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(uri, send.getData());
        assertTrue(near(image(new File(uri.getPath()), null).getPixel(50, 30), 0x000000));
    }

    @Test
    public void setWallpaperCropsTurnedImageAndSetsItAtScreenHeight() throws Exception {
        PhotoViewActivity full = fullView(FullViewTest.home(this), 1, true);
        // Row 1 is POOL[1], which is yellow, so the wallpaper's centre must be near 0xffff00.
        full.setWallpaperCard.performClick();
        Intent zoom = started(full);
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The written image says it is turned a quarter: the crop view shows it upright.
        orient(new File(Uri.parse(zoom.getStringExtra("URI")).getPath()), 6);
        ZoomActivity screen = start(ZoomActivity.class, zoom);
        waitUntil("the crop image", () -> screen.cropView.getCroppedImage() != null);
        Bitmap crop = screen.cropView.getCroppedImage();
        assertTrue(crop.getWidth() == 100 && crop.getHeight() == 60);

        screen.findViewById(R.id.set_btn).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The set wallpaper is scaled to the display height, and its centre keeps the photo's
        // colour.
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, wallpaper.getHeight());
        assertTrue(near(wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2), 0xffff00));
        assertEquals("Wallpaper Set Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** Answers the permission screen that the full view opened, as the user would. */
    void ask(PhotoViewActivity full, boolean grant) {
        Intent asked = started(full);
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        PermissionActivity screen = start(PermissionActivity.class, asked);
        // Drops the system request that PermissionActivity started and answers it directly;
        // granting in the shadow app first makes later permission checks agree with the result.
        shadowOf(screen).getNextStartedActivity(); // the system's question
        if (grant) shadowOf(app).grantPermissions(STORAGE);
        screen.onRequestPermissionsResult(1, new String[] {STORAGE},
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void withoutPermissionTheScreenAsksAndTheActionRunsOnceGranted() {
        PhotoViewActivity full = fullView(FullViewTest.home(this), 0, false);
        full.shareFab.performClick();
        ask(full, true);
        // Once the permission is granted, the pending share runs and the full view starts the
        // chooser.
        assertEquals(Intent.ACTION_CHOOSER, started(full).getAction());
    }

    @Test
    public void refusedPermissionRunsNoAction() throws Exception {
        PhotoViewActivity full = fullView(FullViewTest.home(this), 2, false);
        full.downloadFab.performClick();
        ask(full, false);
        // The real sleep and the looper idle give any pending work time to run, so the missing
        // start, toast and folder show that the download never ran.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(full).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(folder().exists());
        // wallpaperType stays 0 rather than becoming 4.
        assertEquals(0, row(this, POOL[2]).wallpaperType);
    }

    @Test
    public void exifOrientationTurnsTheCropImage() throws Exception {
        // Orientation tag -> degrees: 3, 6 and 8 turn the image, all others (and none) do not.
        int[][] cases = {{3, 180}, {6, 90}, {8, 270}, {1, 0}, {0, 0}};
        for (int[] c : cases) {
            File file = new File(app.getCacheDir(), "exif-" + c[0] + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8 by 4 JPEG: a width of 8 after loading shows the bitmap itself is not turned
                // and only the reported rotation changes.
                Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (c[0] != 0) orient(file, c[0]);
            // Calling doInBackground directly runs the load on the test thread with no executor.
            BitmapLoadTask.CropResult result = new BitmapLoadTask(new CropImageView(app, null), Uri.fromFile(file)).doInBackground();
            assertEquals("orientation " + c[0], c[1], result.rotation);
            assertEquals(8, result.bitmap.getWidth());
        }
    }
}
