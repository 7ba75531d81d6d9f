/*
 * Shows paged Wallpaper items as image rows with like and delete buttons. The diff callback lets
 * the paging adapter tell whether an item is the same entry and whether its contents changed.
 * onBindViewHolder reads the item straight from the differ's paged list or snapshot and loads its
 * image with a cross-fade and a placeholder. It then sets the like state and attaches three
 * listeners, which reach back into the adapter for its activity, database, items list and loader.
 * The mode given to the constructor decides whether each row's delete button is shown.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.core.util.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.evdarix.auto.wallpaper.changer.R;
import com.evdarix.auto.wallpaper.changer.room.AppDatabase;
import com.evdarix.auto.wallpaper.changer.utils.like.LikeButtonView;

import java.util.ArrayList;

public class PhotoAdapter extends androidx.paging.PagedListAdapter {

    /**
     * areContentsTheSame compares items with equals, while areItemsTheSame compares only their ids.
     */
    public static DiffUtil.ItemCallback<Wallpaper> diffCallback = new DiffUtil.ItemCallback<Wallpaper>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Wallpaper oldItem, Wallpaper newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Wallpaper oldItem, Wallpaper newItem) {
            return oldItem.id == newItem.id;
        }
    };
    public Activity activity;
    public AppDatabase database;
    /**
     * Refilled by PhotoClickListener with the whole current list just before PhotoViewActivity
     * starts; binding does not read it.
     */
    public ArrayList<Wallpaper> items;
    /**
     * Created once per adapter and shared by every row's PhotoClickListener to run the work of a
     * photo click.
     */
    public AsyncCallbackRunner loader;
    /**
     * Mode 1 shows each row's delete button; any other value hides it.
     */
    public int mode;
    public LayoutInflater inflater;

    public PhotoAdapter(Activity activity, int mode) {
        // The static diff callback goes to the paging base class, which builds the differ read in
        // onBindViewHolder.
        super(diffCallback);
        this.activity = activity;
        this.mode = mode;
        database = AppDatabase.getInstance(activity);
        items = new ArrayList<>();
        // The activity must be an AppCompatActivity, or this cast throws ClassCastException.
        loader = new AsyncCallbackRunner((AppCompatActivity) activity);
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
        androidx.paging.AsyncPagedListDiffer<Wallpaper> differ = this.mDiffer;
        androidx.paging.PagedList<Wallpaper> pagedList = differ.mPagedList;
        androidx.paging.PagedList currentList;
        Object found;
        // With no mPagedList, mSnapshot is used. If neither is set the list is empty and binding
        // throws.
        if (pagedList == null) {
            currentList = differ.mSnapshot;
            if (currentList == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            found = currentList.mStorage.get(position);
            if (found != null) {
                currentList.mLastItem = found;
            }
        } else {
            // Records the access offset and widens the accessed index range so it includes this
            // position.
            pagedList.mLastLoad = pagedList.mStorage.mLeadingNullCount + position;
            // Asks the paged list to load pages near this position, so scrolling toward the edge
            // of the loaded data brings in more items.
            pagedList.loadAroundInternal(position);
            pagedList.mLowestIndexAccessed = Math.min(pagedList.mLowestIndexAccessed, position);
            pagedList.mHighestIndexAccessed = Math.max(pagedList.mHighestIndexAccessed, position);
            // Gives the list a chance to report that the accessed range has reached the start or
            // end of its loaded data.
            pagedList.tryDispatchBoundaryCallbacks(true);
            // The list is read again after loading, and the item at this position comes from its
            // storage.
            currentList = differ.mPagedList;
            found = currentList.mStorage.get(position);
            // mLastItem records the last item read from this list.
            if (found != null) {
                currentList.mLastItem = found;
            }
        }
        final Wallpaper item = (Wallpaper) found;
        Log.d("qwrew", item.photoUri + "a");
        if (null != item.photoUri) {
            RequestBuilder rqBuilder = Glide.with(activity).load(item.photoUri);
            TransitionOptions transitionOptions = new DrawableTransitionOptions();
            // The new image fades in over 300 milliseconds; with false the placeholder is not
            // faded out during that time.
            DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory(300, false);
            Preconditions.checkNotNull(crossFadeFactory, "Argument must not be null");
            transitionOptions.transitionFactory = crossFadeFactory;
            rqBuilder.transition(transitionOptions);
            // The same placeholder drawable shows while loading and when the load fails.
            rqBuilder.placeholder(R.drawable.bc_placeholder).error(R.drawable.bc_placeholder).into(photoViewHolder.imageView);
        }
        // Set in both directions because holders are recycled and would otherwise keep the
        // previous row's state.
        if (item.liked) {
            photoViewHolder.likeButton.setClicked(true);
        } else {
            photoViewHolder.likeButton.setClicked(false);
        }
        photoViewHolder.likeButton.setOnClickListener(new LikeClickListener(PhotoAdapter.this, item));
        // The listener stores the bound position, not the item, because PhotoViewActivity is told
        // which entry of the full list to open.
        photoViewHolder.itemView.setOnClickListener(new PhotoClickListener(PhotoAdapter.this, position));
        photoViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(PhotoAdapter.this, item));
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public LikeButtonView likeButton;
        public ImageView imageView;
        public ImageView deleteButton;

        /**
         * Finds the row's views once; the delete button's parent container is shown only when mode
         * is 1, and this is decided when the holder is created.
         */
        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            likeButton = itemView.findViewById(R.id.like_btn);
            deleteButton = itemView.findViewById(R.id.delete_im);
            ((View) deleteButton.getParent()).setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        }
    }

}
