/*
 * Home screen with a ViewPager whose pages 0 to 2 are reached from buttons, plus a flowing side
 * drawer. A single onClick method dispatches on the clicked view's id. The bottom buttons and
 * drawer entries switch pages, and drawer entries close the drawer first. Other entries open
 * DetailActivity in action type 4 or ChangerActivity, rate the app in a market app, or share a
 * store link. onCreate builds the pager and drawer and only logs drawer movement.
 */
package com.evdarix.auto.wallpaper.changer.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.common.utils.ScreenUtils;

import app.wallpaper.adapter.ThreePagerAdapter;

import com.mxn.soul.flowingdrawer_core.FlowingDrawer;
import com.evdarix.auto.wallpaper.changer.R;

public class HomeActivity2 extends AppCompatActivity {

    public FlowingDrawer drawer;
    public ViewPager pager;

    /**
     * Needs the pager and drawer assigned in onCreate. Any id not matched by a branch does
     * nothing.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.home_btn) {
            pager.setCurrentItem(0);
        } else if (v.getId() == R.id.recent_btn) {
            pager.setCurrentItem(1);
        } else if (v.getId() == R.id.fav_btn) {
            pager.setCurrentItem(2);
        } else if (v.getId() == R.id.nav_btn) {
            drawer.openMenu(true);
        } else if (v.getId() == R.id.album_menu) {
            drawer.closeMenu();
            pager.setCurrentItem(0);
        } else if (v.getId() == R.id.recents_menu) {
            drawer.closeMenu();
            pager.setCurrentItem(1);
        } else if (v.getId() == R.id.fav_menu) {
            drawer.closeMenu();
            pager.setCurrentItem(2);
        } else if (v.getId() == R.id.download_menu) {
            // action_type 4 makes DetailActivity show its list without sending a network request,
            // and its refresh does not fetch again.
            Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
            intent.putExtra("action_type", 4);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else if (v.getId() == R.id.changer_menu) {
            Intent intent = new Intent(getApplicationContext(), ChangerActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            if (v.getId() == R.id.rate_fb) {
                // Built from getPackageName(), so it names whatever package the app is installed
                // as. If no app handles the URI, a toast is shown instead.
                Uri uri = Uri.parse(new StringBuilder().append("market://details?id=").append(getPackageName()).toString());
                Intent rate = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                }

            } else if (v.getId() == R.id.share_fab) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Auto Wallpaper Changer");
                    // Unlike the rate link, the shared store link uses a fixed package string
                    // rather than getPackageName().
                    String shareMessage = new StringBuilder().append("\nLet me recommend you this application\n\n").append("https://play.google.com/store/apps/details?id=").append("com.example.app").append("\n\n").toString();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.colorStatusBar(this);
        // Requested before setContentView, while Android still accepts window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home2);
        drawer = (FlowingDrawer) findViewById(R.id.drawerlayout);
        ThreePagerAdapter pagerAdapter = new ThreePagerAdapter(getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one, so pages 0 to 2 stay created while
        // switching between them.
        pager.setOffscreenPageLimit(2);
        drawer.setTouchMode(1);
        drawer.setOnDrawerStateChangeListener(new com.mxn.soul.flowingdrawer_core.ElasticDrawer.OnDrawerStateChangeListener() {
            @Override
            public void onDrawerSlide(float mOpenRatio, int mOffsetPixels) {
                Log.i("MainActivity", "openRatio=" + mOpenRatio + " ,offsetPixels=" + mOffsetPixels);
            }

            @Override
            public void onDrawerStateChange(int oldState, int newState) {
                // Only newState 0 is logged, with text marking it as closed; other states are
                // ignored.
                if (newState == 0) {
                    Log.i("MainActivity", "Drawer STATE_CLOSED");
                }

            }
        });

    }
}
