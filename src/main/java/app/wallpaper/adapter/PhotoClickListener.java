/*
 * Opens PhotoViewActivity for the tapped row. The click hands a callback to the adapter's
 * AsyncCallbackRunner. In onComplete the adapter's items list is refilled with the differ's
 * current list and sent under the extra "aa", with the tapped position under "aaa", so the viewer
 * gets every loaded item and where to start.
 */
package app.wallpaper.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.common.utils.ActivityUtils;
import app.ui.dialog.AsyncCallbackRunner;

import com.evdarix.auto.wallpaper.changer.activity.PhotoViewActivity;

public class PhotoClickListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    /**
     * Fixed when the row was bound, so it is the row's position at that time.
     */
    public final int position;

    public PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent is built in onComplete, after the adapter's AsyncCallbackRunner calls back.
        adapter.loader.execute(new AsyncCallbackRunner.Callback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
                // Copies mSnapshot if set, otherwise mPagedList, in place of what an earlier click put there.
                adapter.items.clear();
                adapter.items.addAll(null != adapter.mDiffer.mSnapshot ? adapter.mDiffer.mSnapshot : adapter.mDiffer.mPagedList);
                Log.d("QWERT", adapter.items.size() + "");
                intent.addFlags(268435456);
                intent.putParcelableArrayListExtra("aa", adapter.items);
                intent.putExtra("aaa", position);
                adapter.activity.startActivity(intent);
                ActivityUtils.overrideTransition(adapter.activity);
            }
        });
    }

}
