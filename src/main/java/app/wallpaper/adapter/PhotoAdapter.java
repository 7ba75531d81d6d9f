package app.wallpaper.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.AsyncCallbackRunner;
import app.wallpaper.model.Wallpaper;

import b.b.k.l;
import b.u.c.k;
import b.z.v;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;
import com.evdarix.auto.wallpaper.changer.utils.like.LikeButtonView;

import java.util.ArrayList;

/**
 * Paged wallpaper grid. Rows get like, open and delete handlers, and mode 1 shows the delete
 * button.
 */
public class PhotoAdapter extends b.t.i {

    /**
     * a compares items with equals, while b compares only their ids.
     */
    public static k.d_2<Wallpaper> diffCallback = new k.d_2<Wallpaper>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean a(Wallpaper oldItem, Wallpaper newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean b(Wallpaper oldItem, Wallpaper newItem) {
            return oldItem.id == newItem.id;
        }
    };
    public Activity activity;
    public AppDatabase database;
    public ArrayList<Wallpaper> items;
    public AsyncCallbackRunner loader;
    public int mode;
    public LayoutInflater inflater;

    public PhotoAdapter(Activity activity, int mode) {
        super(diffCallback);
        this.activity = activity;
        this.mode = mode;
        database = AppDatabase.getInstance(activity);
        items = new ArrayList<>();
        // The activity must be a b.b.k.l, or this cast throws ClassCastException.
        loader = new AsyncCallbackRunner((l) activity);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cutom_row_for_images_rv_adapter, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // Look up the item in the current paged list, loading around it when needed
        b.t.a_2<Wallpaper> differ = this.c_4;
        b.t.h<Wallpaper> pagedList = differ.f;
        b.t.h currentList;
        Object found;
        // With no f list, g is used instead. If neither is set the list is empty and binding
        // throws.
        if (pagedList == null) {
            currentList = differ.g;
            if (currentList == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            found = currentList.f.get(position);
            if (found != null) {
                currentList.h_2 = found;
            }
        } else {
            // Records the access offset and widens k..l so the accessed range includes this
            // position.
            pagedList.g = pagedList.f.e + position;
            pagedList.d(position);
            pagedList.k = Math.min(pagedList.k, position);
            pagedList.l = Math.max(pagedList.l, position);
            pagedList.a(true);
            currentList = differ.f;
            found = currentList.f.get(position);
            if (found != null) {
                currentList.h_2 = found;
            }
        }
        final Wallpaper item = (Wallpaper) found;
        Log.d("qwrew", item.photoUri + "a");
        // With no photo URI no load is started, so the image view is not reset.
        if (null != item.photoUri) {
            RequestBuilder rqBuilder = Glide.with(activity).load(item.photoUri);
            TransitionOptions transitionOptions = new DrawableTransitionOptions();
            DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory(300, false);
            v.a(crossFadeFactory, "Argument must not be null");
            transitionOptions.transitionFactory = crossFadeFactory;
            rqBuilder.transition(transitionOptions);
            rqBuilder.placeholder(R.drawable.bc_placeholder).error(R.drawable.bc_placeholder).into(photoViewHolder.imageView);
        }
        // Both states are set because a recycled holder would otherwise keep the previous row's
        // like state.
        if (item.liked) {
            photoViewHolder.likeButton.setClicked(true);
        } else {
            photoViewHolder.likeButton.setClicked(false);
        }
        photoViewHolder.likeButton.setOnClickListener(new LikeClickListener(PhotoAdapter.this, item));
        // Captures the bind-time position. It stays as is until the row is bound again.
        photoViewHolder.itemView.setOnClickListener(new PhotoClickListener(PhotoAdapter.this, position));
        photoViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(PhotoAdapter.this, item));
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public LikeButtonView likeButton;
        public ImageView imageView;
        public ImageView deleteButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            likeButton = itemView.findViewById(R.id.like_btn);
            deleteButton = itemView.findViewById(R.id.delete_im);
            // mode is read once per holder, so later changes don't reach existing holders.
            ((View) deleteButton.getParent()).setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        }
    }

}
