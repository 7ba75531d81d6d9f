// Stand-in for RecyclerView's DiffUtil: ItemCallback is the item comparison a list adapter is given.
package androidx.recyclerview.widget;

public class DiffUtil {
    public abstract static class ItemCallback<T> {
        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public abstract boolean areItemsTheSame(T oldItem, T newItem);
    }
}
