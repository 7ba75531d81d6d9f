// Stand-in for RecyclerView's DiffUtil (b.u.c.k): d_2 is the item comparison a list adapter is given.
package b.u.c;

public class k {
    public abstract static class d_2<T> {
        public abstract boolean a(T oldItem, T newItem); // same contents

        public abstract boolean b(T oldItem, T newItem); // same item
    }
}
