// Stand-in for paging's PagedStorage (b.t.j): the loaded rows of a PagedList; e counts the placeholders before them.
package b.t;

import java.util.ArrayList;

public class j<T> extends ArrayList<T> {
    public int e;
}
