package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Pull-down refresh and push-up load more around one scrolling child, the target. The header given
 * to setHeaderView waits above the target and is pulled in when the target is at its top; the footer
 * given to setFooterView waits below it and is pushed in when the target is at its bottom. Releasing
 * past the header (footer) height starts a refresh (load more), which keeps the header (footer) shown
 * until setRefreshing(false) (setLoadMore(false)).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * The finger travels twice the offset: a 200 px drag moves the header 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int NONE = 0;
    private static final int PULL = 1;
    private static final int PUSH = 2;

    private final FrameLayout mHeaderContainer;
    private final FrameLayout mFooterContainer;
    private final int mTouchSlop;
    /**
     * Floor for the header and footer height, e.g. 150 px at density 3.
     */
    private final int mMinEdgeHeight;
    private View mTarget;
    private View mHeaderView;
    private View mFooterView;
    private OnPullRefreshListener mPullRefreshListener;
    private OnPushLoadMoreListener mPushLoadMoreListener;
    private boolean mTargetScrollWithLayout = true;
    private boolean mRefreshing;
    private boolean mLoadMore;
    private int mHeaderHeight;
    private int mFooterHeight;
    private int mPullOffset;
    private int mPushOffset;
    private int mMode = NONE;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    /**
     * null means nothing was reported yet in this drag, so the first move always calls
     * onPullEnable or onPushEnable.
     */
    private Boolean mLastEnable;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinEdgeHeight = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
        mHeaderHeight = mMinEdgeHeight;
        mFooterHeight = mMinEdgeHeight;
        mHeaderContainer = new FrameLayout(context);
        mFooterContainer = new FrameLayout(context);
        mHeaderContainer.setVisibility(INVISIBLE);
        mFooterContainer.setVisibility(INVISIBLE);
    }

    public void setHeaderViewBackgroundColor(int color) {
        mHeaderContainer.setBackgroundColor(color);
    }

    public void setHeaderView(View view) {
        // The header sits at the bottom of its container, which is laid out above the top edge, so
        // the header is the first part to slide into view.
        mHeaderView = setEdgeView(mHeaderContainer, view, Gravity.BOTTOM);
    }

    public void setFooterViewBackgroundColor(int color) {
        mFooterContainer.setBackgroundColor(color);
    }

    public void setFooterView(View view) {
        // The footer sits at the top of its container, the first part to rise into view.
        mFooterView = setEdgeView(mFooterContainer, view, Gravity.TOP);
    }

    /**
     * true: the target moves down with the header and up with the footer; false: it stays and the
     * header and footer slide over it.
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
        applyOffsets();
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushLoadMoreListener = listener;
    }

    /**
     * Shows (true) or hides (false) the header; the listener is not called.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // Uses the last measured height, the 50 dp floor before the first measure. onMeasure
        // corrects the offset later.
        mPullOffset = refreshing ? mHeaderHeight : 0;
        applyOffsets();
    }

    /**
     * Shows (true) or hides (false) the footer; the listener is not called.
     */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
        mPushOffset = loadMore ? mFooterHeight : 0;
        applyOffsets();
    }

    private View setEdgeView(FrameLayout container, View view, int gravity) {
        container.removeAllViews();
        if (view != null) {
            container.addView(view, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        }
        // Each container is added once. ensureTarget never picks it as the target.
        if (container.getParent() == null) {
            addView(container);
        }
        return view;
    }

    /**
     * The first child that is not a container becomes the target and is kept from then on.
     */
    private void ensureTarget() {
        if (mTarget != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderContainer && child != mFooterContainer) {
                mTarget = child;
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec mode is ignored, so wrap_content fills whatever size the parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        ensureTarget();
        if (mTarget != null) {
            mTarget.measure(
                    MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        // The heights can change with each measure. A running refresh or load follows the new
        // height.
        mHeaderHeight = measureEdge(mHeaderView, mHeaderContainer, width);
        mFooterHeight = measureEdge(mFooterView, mFooterContainer, width);
        if (mRefreshing) {
            mPullOffset = mHeaderHeight;
        }
        if (mLoadMore) {
            mPushOffset = mFooterHeight;
        }
    }

    /**
     * Measures a header or footer; its container is twice as high, so a long pull stays filled with
     * the background colour. Returns the height that has to be passed to start a refresh or load.
     */
    private int measureEdge(View view, FrameLayout container, int width) {
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = mMinEdgeHeight;
        if (view != null) {
            // UNSPECIFIED lets the view report its natural height, which is then raised to at
            // least 50 dp.
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, view.getMeasuredHeight());
        }
        // A 60 dp header gets a 120 dp container. The drag is capped at twice the height, so no
        // gap ever shows above it.
        container.measure(widthSpec, MeasureSpec.makeMeasureSpec(2 * height, MeasureSpec.EXACTLY));
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int width = r - l;
        int height = b - t;
        if (mTarget != null) {
            // The target keeps the padding; header and footer span the full width.
            mTarget.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mTarget.getMeasuredWidth(), getPaddingTop() + mTarget.getMeasuredHeight());
        }
        // At rest the header lies just above and the footer just below the visible area.
        mHeaderContainer.layout(0, -mHeaderContainer.getMeasuredHeight(), width, 0);
        mFooterContainer.layout(0, height, width, height + mFooterContainer.getMeasuredHeight());
        // The heights or the target may be new, so the translations are set again.
        applyOffsets();
    }

    /**
     * Moves header, footer and target by translation, so dragging needs no new layout pass.
     */
    private void applyOffsets() {
        mHeaderContainer.setTranslationY(mPullOffset);
        // INVISIBLE, not GONE, so the containers stay measured and laid out while hidden.
        mHeaderContainer.setVisibility(mPullOffset > 0 ? VISIBLE : INVISIBLE);
        mFooterContainer.setTranslationY(-mPushOffset);
        mFooterContainer.setVisibility(mPushOffset > 0 ? VISIBLE : INVISIBLE);
        if (mTarget != null) {
            // Only one of the offsets is non-zero at a time, since a drag cannot start while
            // either is showing.
            mTarget.setTranslationY(mTargetScrollWithLayout ? mPullOffset - mPushOffset : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Needed before canScrollVertically in startDragIfNeeded; touches can come before a
        // measure.
        ensureTarget();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Each gesture starts undecided, and the children get its events.
                mMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                break;
        }
        // Once a pull or push starts, the rest of the gesture goes to onTouchEvent.
        return mMode != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down, e.g. an empty area. Returning true keeps
                // the gesture coming here.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == NONE) {
                    startDragIfNeeded(ev);
                } else {
                    drag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Does nothing when no drag started.
                release();
                break;
        }
        return true;
    }

    /**
     * The scrolling children ask for this while they scroll. The layout keeps watching anyway, so a
     * list scrolled back to its top can go on into a pull; only the parents are told.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // super is not called, so this layout never stops intercepting; only the parents are asked
        // to.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * A mostly vertical move past the touch slop starts a pull when the target cannot scroll up, or a
     * push when it cannot scroll down. Nothing starts while a refresh or load is running.
     */
    private void startDragIfNeeded(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        // Moves that are mostly sideways are left to the children, e.g. a ViewPager.
        if (mTarget == null || mRefreshing || mLoadMore
                || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
            return;
        }
        // A pull needs a header and a listener, and the target must be at its top.
        if (dy > 0 && mHeaderView != null && mPullRefreshListener != null && !mTarget.canScrollVertically(-1)) {
            mMode = PULL;
        } else if (dy < 0 && mFooterView != null && mPushLoadMoreListener != null && !mTarget.canScrollVertically(1)) {
            mMode = PUSH;
        } else {
            return;
        }
        // The offset counts from here, not from the down, so the slop is not added and the header
        // starts at 0.
        mDragStartY = ev.getY();
        mLastEnable = null;
        ViewParent parent = getParent();
        if (parent != null) {
            // Parents such as a ScrollView stop taking the gesture until it ends.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void drag(float y) {
        // e.g. a move of 240 px gives an offset of 120.
        int distance = (int) (Math.abs(y - mDragStartY) * DRAG_RATE);
        if (mMode == PULL) {
            // Moving back above the start gives 0. The cap is twice the header height, which is
            // the container's height.
            mPullOffset = y > mDragStartY ? Math.min(distance, 2 * mHeaderHeight) : 0;
            applyOffsets();
            boolean enable = mPullOffset >= mHeaderHeight;
            // onPullDistance gets every move; onPullEnable only when the threshold is crossed.
            mPullRefreshListener.onPullDistance(mPullOffset);
            if (mLastEnable == null || mLastEnable != enable) {
                mLastEnable = enable;
                mPullRefreshListener.onPullEnable(enable);
            }
        } else if (mMode == PUSH) {
            // Same rules as the pull, mirrored for the footer.
            mPushOffset = y < mDragStartY ? Math.min(distance, 2 * mFooterHeight) : 0;
            applyOffsets();
            boolean enable = mPushOffset >= mFooterHeight;
            mPushLoadMoreListener.onPushDistance(mPushOffset);
            if (mLastEnable == null || mLastEnable != enable) {
                mLastEnable = enable;
                mPushLoadMoreListener.onPushEnable(enable);
            }
        }
    }

    private void release() {
        int mode = mMode;
        // The mode is cleared before the listener runs, so a listener touching the layout sees no
        // drag.
        mMode = NONE;
        if (mode == PULL) {
            boolean refresh = mPullOffset >= mHeaderHeight;
            // Short of the threshold the header hides. At or past it, the header snaps to its full
            // height.
            setRefreshing(refresh);
            if (refresh) {
                // The listener has to call setRefreshing(false) when done, or the header stays
                // shown and no new drag can start.
                mPullRefreshListener.onRefresh();
            }
        } else if (mode == PUSH) {
            boolean loadMore = mPushOffset >= mFooterHeight;
            setLoadMore(loadMore);
            if (loadMore) {
                // The listener has to call setLoadMore(false) when done.
                mPushLoadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * Distances are offsets in px, from 0 to twice the header or footer height; enable turns true
     * at one height.
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
