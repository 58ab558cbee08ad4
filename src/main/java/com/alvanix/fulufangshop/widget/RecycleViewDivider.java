/*
 * Reserves room for a line beside each child in getItemOffsets and paints that room in onDraw.
 * Both use the same orientation test, so the gap and the drawn rectangle always fall on the same
 * side. Any orientation other than HORIZONTAL takes the vertical branch.
 */
package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of a list. LinearLayoutManager.HORIZONTAL (0) draws a horizontal line under every
 * item, between the rows of a vertical list; VERTICAL (1) draws a vertical line right of every item,
 * between the columns of a grid. The height is in px.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint();

    /**
     * The context goes unused; the colour goes into one fill paint that every drawRect shares.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // The bottom offset pushes the next item down by the line height, say 2 px, leaving a
            // gap for onDraw to fill.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With a height of zero or less there is no gap to fill, so nothing is drawn.
        if (mDividerHeight <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Widening by the margins puts the line at the margin's outer edge, where the reserved
            // offset begins.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect(left, bottom, right, bottom + mDividerHeight, mPaint);
            } else {
                // Here the line runs right of the child, over its full height plus margins.
                c.drawRect(right, top, right + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
