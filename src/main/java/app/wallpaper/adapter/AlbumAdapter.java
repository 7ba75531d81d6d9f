/*
 * Binds a list of Album entries into RecyclerView rows, each showing a cover image, a title and a
 * photo count. Each row has three cards. Every card gets its own listener that calls openDetail
 * with the row's album, so any of the three opens DetailActivity for that album. The adapter keeps
 * the list it was given and reads it on each bind, so changes to the list show only after the
 * adapter is notified.
 */
package app.wallpaper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.utils.ActivityUtils;
import app.wallpaper.model.Album;

import com.bumptech.glide.Glide;
import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.activity.DetailActivity;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * The list is not copied; getItemCount and onBindViewHolder read the caller's list directly.
     */
    public List<Album> albums;
    public LayoutInflater inflater;

    public AlbumAdapter(Activity activity, List<Album> albumList) {
        this.activity = activity;
        this.albums = albumList;
        // One inflater built from the activity is reused for every row.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = inflater.inflate(R.layout.custom_home_rv_adapter, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Album item = albums.get(position);
        // Glide loads the cover asynchronously into the row's image view, tied to the activity's
        // lifecycle.
        Glide.with(activity).load(item.photoUri).into(albumViewHolder.albumImage);
        albumViewHolder.titleView.setText(item.title);
        // The photo count is shown as an image count, for example 12 shows "12 Images".
        albumViewHolder.countView.setText(item.totalPhotos + " Images");
        // New listeners are made on every bind, so a recycled row never keeps the album it showed
        // before.
        albumViewHolder.firstCard.setOnClickListener(new FirstCardClickListener(AlbumAdapter.this, item));
        albumViewHolder.secondCard.setOnClickListener(new SecondCardClickListener(AlbumAdapter.this, item));
        albumViewHolder.thirdCard.setOnClickListener(new ThirdCardClickListener(AlbumAdapter.this, item));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * DetailActivity must read the album's id under "album_key" and its title under
     * "action_name".
     */
    public final void openDetail(Album meta) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.addFlags(268435456);
        intent.putExtra("album_key", meta.id);
        intent.putExtra("action_name", meta.title);
        // The transition override comes right after startActivity so it applies to this screen
        // change.
        activity.startActivity(intent);
        ActivityUtils.overrideTransition(activity);
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets their
     * content.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public ImageView albumImage;
        public TextView titleView;
        public TextView countView;
        public CardView firstCard, secondCard, thirdCard;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            albumImage = itemView.findViewById(R.id.album_im);
            titleView = itemView.findViewById(R.id.title_tv);
            countView = itemView.findViewById(R.id.item_tv);
            firstCard = itemView.findViewById(R.id.card_1);
            secondCard = itemView.findViewById(R.id.card_2);
            thirdCard = itemView.findViewById(R.id.card_3);
        }
    }
}
