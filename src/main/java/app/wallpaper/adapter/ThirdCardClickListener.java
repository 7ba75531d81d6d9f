package app.wallpaper.adapter;

import android.view.View;

import app.wallpaper.model.WallpaperMeta;

public class ThirdCardClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final WallpaperMeta item;

    public ThirdCardClickListener(AlbumAdapter adapter, WallpaperMeta item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(item);
    }
}
