package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager that lets its list measure all rows inside a scrolling parent. Auto measure,
 * on by default, lays out every row when the list is given an unbounded height.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        // Vertical and not reversed, the defaults of this constructor.
        super(context);
    }
}
