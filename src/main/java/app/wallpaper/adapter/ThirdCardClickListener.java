/*
 * Opens the detail screen for one album when the third card of its row is tapped, by passing that
 * album to AlbumAdapter.openDetail.
 */
package app.wallpaper.adapter;

import android.view.View;

import app.wallpaper.model.Album;

public class ThirdCardClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final Album item;

    public ThirdCardClickListener(AlbumAdapter adapter, Album item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(item);
    }
}
