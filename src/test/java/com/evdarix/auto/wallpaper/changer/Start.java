package com.evdarix.auto.wallpaper.changer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a user does: the manifest's launcher activity under Robolectric, with the
 * Flickr stand-in. It lets the splash pass, writes target/screens/start.png of the screen it
 * reaches and prints the texts shown. Run: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity screen = follow(splash);
        waitUntil("the albums", () -> texts(screen.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(" Images")));
        Thread.sleep(1000);
        View decor = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot)); // starts the photos' fade-in, which the second draw shows done
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(shot));
        File file = new File("target/screens/start.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", picture: " + file);
        List<String> shown = new ArrayList<>();
        collect(decor, shown, true);
        System.out.println("Texts shown: " + shown);
    }
}
