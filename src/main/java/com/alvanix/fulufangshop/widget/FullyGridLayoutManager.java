package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that lets its list measure all rows inside a scrolling parent. Auto measure, on by default,
 * lays out every row when the list is given an unbounded height (a ScrollView, MaxRecyclerView).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Span count is the number of columns of a vertical grid.
     */
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * reverseLayout true lays the items out from the end.
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
