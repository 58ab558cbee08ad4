package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tag cloud: items go left to right and wrap to a new line when the width is used up. All items are
 * laid out, so the list measures to the height of all its lines (it does not scroll by itself).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * @param fullyLayout true, the only form used: all lines are laid out and measured
     */
    public FlowLayoutManager(Context context, boolean fullyLayout) {
        // Auto measure lets RecyclerView run onLayoutChildren while measuring, so a wrap_content
        // list takes the height of every line.
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass lays out all items again from position 0, so the old views are scrapped
        // first.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // A line only wraps when it already holds an item, so an item wider than the row gets
            // a line of its own instead of an empty line before it.
            if (x + width > right && x > left) {
                x = left;
                // The next line starts below the tallest item of the line just ended.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
