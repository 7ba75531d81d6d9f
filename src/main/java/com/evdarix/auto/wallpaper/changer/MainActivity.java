/*
 * Shows a full-screen splash that subscribes the device to the "all" messaging topic and starts or
 * stops PhonePositionService to match the saved changer setting. It then zooms the splash image,
 * and five seconds later finishes itself and opens HomeActivity2 with a fade.
 */
package com.evdarix.auto.wallpaper.changer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;

import app.prefs.SessionPrefs;

import com.evdarix.auto.wallpaper.changer.activity.HomeActivity2;
import com.evdarix.auto.wallpaper.changer.utils.PhonePositionService;

public class MainActivity  extends AppCompatActivity {
    public ImageView splashImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        splashImage = (ImageView) findViewById(R.id.image);
        if (SessionPrefs.getInstance(getApplicationContext()).getChanger()) {
            // From API 26 a service started this way must call startForeground soon afterwards, or
            // the system stops it. Older versions use plain startService.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(new Intent(MainActivity.this, PhonePositionService.class));
            } else {
                startService(new Intent(MainActivity.this, PhonePositionService.class));
            }
        }else {
            stopService(new Intent(MainActivity.this, PhonePositionService.class));
        }
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        splashImage.startAnimation(animation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing first removes the splash from the back stack, so Back from the home
                // screen does not return here.
                finish();
                startActivity(new Intent(getApplicationContext(), HomeActivity2.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
