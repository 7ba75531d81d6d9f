/*
 * Screen for the auto wallpaper changer, with a two-column grid of wallpapers fed by a paged view
 * model and a switch that turns the changer on or off. The switch listener saves the setting in
 * SessionPrefs and then calls syncPhoneService, which reads the same preference back to start or
 * stop PhonePositionService, so the service follows the stored flag. onCreate also shows a
 * one-time hint on that switch. Back and the toolbar's up arrow leave with slide transitions.
 */
package com.evdarix.auto.wallpaper.changer.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.common.utils.ScreenUtils;

import app.wallpaper.adapter.PhotoAdapter;
import app.gallery.dao.WallpaperPagedViewModel;
import app.gallery.dao.WallpaperPagedViewModelFactory;
import app.prefs.SessionPrefs;
import app.photo.view.SpacingItemDecoration;

import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;
import com.evdarix.auto.wallpaper.changer.utils.PhonePositionService;

import e.a.a.a.g;
import e.a.a.a.h;
import e.a.a.a.n.b_2;

public class ChangerActivity extends AppCompatActivity {

    public PhotoAdapter adapter;
    public AppDatabase database;
    public WallpaperPagedViewModelFactory factory;
    public WallpaperPagedViewModel viewModel;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public Switch toggleSwitch;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.colorStatusBar(this);
        setContentView(R.layout.activity_changer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Auto Wallpaper Changer");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Adapter mode 1 here, where DetailActivity uses 0. The grid span of 2 matches the span
        // count passed to SpacingItemDecoration below.
        adapter = new PhotoAdapter(this, 1);
        database = AppDatabase.getInstance(getApplicationContext());
        toggleSwitch = (Switch) findViewById(R.id.switch_btn);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout_ln);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen.item_offset), true, 0));
        recyclerView.setAdapter(adapter);
        // one-time hint pointing at the switch
        g.d_2 builder = new g.d_2(this);
        builder.c.setTarget(new b_2(toggleSwitch));
        g.a(builder.c, "GOT IT");
        g.b(builder.c, "Here you can turn on/of the Auto Wallpaper Changer functionality");
        g.a(builder.c, 1000);
        g showcase = builder.c;
        showcase.K = true;
        showcase.L = new h(showcase.getContext(), "2");
        // All the settings above are applied to builder.c before builder.a() is called with
        // builder.d.
        builder.a().a(builder.d);
        // The arguments follow DetailActivity's order, where the second and third positions carry
        // its action type and album key. Here they are fixed at 5 and 0.
        factory = new WallpaperPagedViewModelFactory(database, 5, 0, true);
        // ViewModelProviders keeps one WallpaperPagedViewModel per activity across configuration
        // changes, and the factory is used only when none exists yet.
        viewModel = ViewModelProviders.of(ChangerActivity.this, factory)
                .get(WallpaperPagedViewModel.class);
        viewModel.getPagedList().observe(ChangerActivity.this,
                new Observer() {
                    @Override
                    public void onChanged(Object data) {
                        androidx.paging.PagedList list = (androidx.paging.PagedList) data;
                        // The empty layout is only hidden here, never shown again. Once a
                        // non-empty list arrives, it stays gone even if later lists are empty.
                        if (list.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        adapter.submitList(list);
                    }
                });

        // Set before the listener is attached, so restoring the saved state neither writes the
        // preference nor touches the service.
        toggleSwitch.setChecked(SessionPrefs.getInstance(getApplicationContext()).getChanger());
        toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SessionPrefs.getInstance(getApplicationContext()).setChanger(isChecked);
                ChangerActivity.syncPhoneService(ChangerActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the up arrow enabled in onCreate, finishes the activity.
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the preference fresh instead of taking a flag, so callers must save the new value
     * first. Calling stopService on a service that is not running just returns false.
     */
    public static void syncPhoneService(ChangerActivity activity) {
        if (SessionPrefs.getInstance(activity.getApplicationContext()).getChanger()) {
            if (Build.VERSION.SDK_INT >= 26) {
                activity.startForegroundService(new Intent(activity, PhonePositionService.class));
            } else {
                activity.startService(new Intent(activity, PhonePositionService.class));
            }
        }else {
            activity.stopService(new Intent(activity, PhonePositionService.class));
        }
    }
}
