/*
 * Shows a full-screen, swipeable pager over a list of wallpapers taken from the launching intent,
 * with controls to save, share, run the card's action, like, or add the current wallpaper to the
 * changer list. The shared field position starts from the intent, is moved by the page-change
 * listener and is read by onClick to pick which wallpaper every control acts on. Like and add
 * change the in-memory Wallpaper and then persist it through updateGroup on the disk executor.
 * Save, share and the card go through requestPermission, which checks that the storage-write
 * permission is declared and granted before it calls the action's onDone, either directly or
 * through PermissionActivity.
 */
package com.evdarix.auto.wallpaper.changer.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.callback.ResultCallback;
import app.gallery.dao.AppExecutors;
import app.gallery.dao.GalleryDao;
import app.photo.view.DepthPageTransformer;
import app.ui.gallery.PhotoViewFragment;
import app.common.utils.ActivityUtils;
import app.wallpaper.action.ShareImageAction;
import app.wallpaper.action.SaveImageAction;
import app.wallpaper.action.ZoomImageAction;
import app.wallpaper.model.Wallpaper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;
import com.evdarix.auto.wallpaper.changer.utils.like.LikeButtonView;
import com.ornach.bitpermission.PermissionActivity;

import e.a.a.a.f;
import e.a.a.a.k;

import java.util.ArrayList;
import java.util.Arrays;

public class PhotoViewActivity extends AppCompatActivity {

    /**
     * Backs both the pager adapter and every control; page indexes and position are indexes into
     * this list, so its order must not change while the screen is shown.
     */
    public ArrayList<Wallpaper> photos;
    public FloatingActionButton downloadFab, shareFab;
    public CardView setWallpaperCard;
    public ViewPager viewPager;
    public PhotoPagerAdapter pagerAdapter = null;
    /**
     * Index of the wallpaper the controls act on; it comes from extra "aaa" (default 0) and is
     * then overwritten while paging.
     */
    public int position;

    public AppDatabase database;
    public LikeButtonView likeButton;
    public ImageView addImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out behind the system bars with a stable layout, hides the status bar and
        // uses immersive mode, so the photo fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        setContentView(R.layout.activity_photo_view);

        Intent intent = getIntent();

        photos = new ArrayList<>();
        // The intent must carry extra "aa"; getParcelableArrayListExtra returns null when it is
        // absent, and the size call on the next line then throws NullPointerException.
        photos = intent.getParcelableArrayListExtra("aa");

        Log.d("dddaww", photos.size() + "");

        // Must be a valid index into photos, because the like-state check below calls
        // photos.get(position); an empty list throws there even with the default of 0.
        position = intent.getIntExtra("aaa", 0);

        database = AppDatabase.getInstance(getApplicationContext());

        downloadFab = (FloatingActionButton) findViewById(R.id.download_fab);
        shareFab = (FloatingActionButton) findViewById(R.id.share_fab);
        setWallpaperCard = (CardView) findViewById(R.id.set_walpaper_card);
        addImage = (ImageView) findViewById(R.id.add_im);
        likeButton = (LikeButtonView) findViewById(R.id.like_btn);

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // ViewPager keeps 3 pages on each side of the visible one alive, so nearby photos need not
        // be rebuilt on short swipes.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());


        // Runs after setAdapter, so the adapter already reports photos.size() items and the
        // starting index can be selected.
        viewPager.setCurrentItem(position);
        pagerAdapter.notifyDataSetChanged();

        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.showToast(getApplicationContext(), "calling");
            }
        });

        // The three-argument callback makes item page the one the buttons act on and sets the like
        // button from its liked flag. The one-argument callback does nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        // During a drag, page is the leftmost visible page; when swiping from page
                        // 2 to page 3, page stays 2 until the offset returns to 0 on page 3, so
                        // position follows the settled page.
                        public void onPageScrolled(int page, float offset, int offsetPixels) {
                            position = page;
                            if (photos.get(page).liked) {
                                likeButton.setClicked(true);
                            } else {
                                likeButton.setClicked(false);
                            }
                        }
                        public void onPageSelected(int page) { }
                    });

        // Sets the like button for the starting page, so it is correct before any scroll callback
        // arrives.
        if (photos.get(position).liked) {
            likeButton.setClicked(true);
        } else {
            likeButton.setClicked(false);
        }


        k config = new k();
        config.a=500;
        f sequence = new f(this, "11");
        sequence.e_4 = config;
        // Each call pairs one on-screen control with a text and a button label; the five calls are
        // made in the order addImage, downloadFab, setWallpaperCard, shareFab, likeButton.
        sequence.a(addImage,"By clicking this button to add Wallpaper into Auto Wallpaper changer list.","GOT IT");
        sequence.a(downloadFab, "Click to download Wallpaper to store into the mobile memory.","GOT IT");
        sequence.a(setWallpaperCard, "Click to button to set Wallpaper to mobile screen.","GOT IT");
        sequence.a(shareFab, "Click to share the Wallpaper.","GOT IT");
        sequence.a(likeButton, "Click button to add Wallpaper into favourite list.","GOT IT");

        // Skip the items of a single-use sequence that were already shown
        if (sequence.c) {
            // When sequence.a.a() returns -1, onCreate ends here and the final check below is not
            // reached.
            if (sequence.a.a() == -1) {
                return;
            }
            sequence.f = sequence.a.a();
            if (sequence.f > 0) {
                for (int i = 0; i < sequence.f; i++) {
                    sequence.b.poll();
                }
            }
        }
        // sequence.a() is only called while sequence.b still holds entries after the polling
        // above.
        if (sequence.b.size() > 0) {
            sequence.a();
        }
    }


    /**
     * Dispatches on the view id; every branch reads photos.get(position), so it acts on the page
     * most recently reported by the page-change listener.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.download_fab) {

            final Wallpaper wallpaper = photos.get(position);


            // The action is not run here; requestPermission calls its onDone only once the write
            // permission is found to be granted.
            requestPermission(new SaveImageAction(this, wallpaper));


        } else if (view.getId() == R.id.share_fab) {

            final Wallpaper wallpaper = photos.get(position);

            requestPermission(new ShareImageAction(this, wallpaper));


        } else if (view.getId() == R.id.set_walpaper_card) {


            final Wallpaper wallpaper = photos.get(position);


            requestPermission(new ZoomImageAction(this, wallpaper));


        } else if (view.getId() == R.id.like_btn) {

            final Wallpaper wallpaper = photos.get(position);
            // Flips the flag and the button together, so the button matches what the scroll
            // listener reads from the same object on later pages.
            if (!wallpaper.liked) {
                likeButton.setClicked(true);
                wallpaper.liked = true;
            } else {
                likeButton.setClicked(false);
                wallpaper.liked = false;
            }

            // The write runs on the diskIO executor so the UI thread does not wait on it; the cast
            // relies on getPhotoDao returning a GalleryDao, which AppDatabase_Impl does.
            AppExecutors.getInstance().diskIO.execute(new Runnable() {
                @Override
                public void run() {

                    ((GalleryDao) database.getPhotoDao()).updateGroup(wallpaper);
                }

            });

        } else if (view.getId() == R.id.add_im) {

            final Wallpaper wallpaper = photos.get(position);
            // Only ever sets the flag to true; a second click stores the same value again.
            wallpaper.changer = true;
            AppExecutors.getInstance().diskIO.execute(new Runnable() {
                @Override
                public void run() {
                    ((GalleryDao) database.getPhotoDao()).updateGroup(wallpaper);
                }
            });

            // Shown without waiting for the background write to finish.
            ActivityUtils.showToast(getApplicationContext(), "Add to Auto Changer List..!");

        }
    }

    /**
     * Builds one page fragment per wallpaper; FragmentStatePagerAdapter destroys fragments that
     * leave the offscreen range and recreates them through getItem.
     */
    public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made on every call and given its photo through the field, not
            // through arguments.
            PhotoViewFragment fragment = new PhotoViewFragment();
            fragment.photo = photos.get(position);
            return fragment;
        }
    }


    /**
     * Takes a null listener as IllegalArgumentException, and a permission missing from the app's
     * manifest as Resources.NotFoundException. Below API 23 it calls onDone at once; otherwise it
     * collects the permissions not yet granted and either calls onDone or starts
     * PermissionActivity with them.
     */
    public final void requestPermission(ResultCallback listener) {

        ArrayList<String> mListPermission = new ArrayList<>();
        ArrayList<String> permissions = new ArrayList<>(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"));

        if (listener == null) {
            throw new IllegalArgumentException("PermissionListener is missing. You must add PermissionListener");
        }
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("No Permissions found. You must add at lest a permissions");
        }

        for (String permission : permissions) {
            boolean isPermissionFound = false;
            try {
                // Reads the permissions the app's manifest requests and looks for an exact string
                // match.
                PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
                if (info.requestedPermissions != null) {
                    for (String p : info.requestedPermissions) {
                        if (p.equals(permission)) {
                            isPermissionFound = true;
                            break;
                        }
                    }
                }
            } catch (Exception e0) {
                // A failed lookup leaves isPermissionFound false, so the check below then throws.
                e0.printStackTrace();
            }

            if (!isPermissionFound) {
                throw new Resources.NotFoundException(permission + " permission is not declared in Manifest.");
            }
        }
        // Before API 23, permissions in the manifest are granted at install time, so no runtime
        // check is needed.
        if (Build.VERSION.SDK_INT < 23) {
            //If Android Version is lesser than Marshmallow
            if (listener != null) {
                listener.onDone();
            }
        } else {
            //If Android Version is equal or greater than Marshmallow
            //Then check Dynamic permission

            for (String str :
                    permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    mListPermission.add(str);
                }
            }
            if (mListPermission.size() > 0) {
                Intent intent = new Intent(this, PermissionActivity.class);
                intent.putStringArrayListExtra("LIST", mListPermission);
                // The listener is handed over through the static PermissionActivity.u before the
                // activity starts, so it must be set before startActivity.
                PermissionActivity.u = listener;
                this.startActivity(intent);
            } else if (listener != null) {
                //If given permission is already granted

                listener.onDone();
            }
        }

    }

}
