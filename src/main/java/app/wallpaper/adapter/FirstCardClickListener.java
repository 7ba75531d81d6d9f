/*
 * Opens the detail screen for one album when the first card of its row is tapped, by passing that
 * album to AlbumAdapter.openDetail.
 */
package app.wallpaper.adapter;

import android.view.View;

import app.wallpaper.model.Album;

public class FirstCardClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final Album item;

    public FirstCardClickListener(AlbumAdapter adapter, Album item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(item);
    }
}
