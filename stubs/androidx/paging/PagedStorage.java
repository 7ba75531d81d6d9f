// Stand-in for paging's PagedStorage: the loaded rows of a PagedList; mLeadingNullCount counts the placeholders before them.
package androidx.paging;

import java.util.ArrayList;

public class PagedStorage<T> extends ArrayList<T> {
    public int mLeadingNullCount;
}
