/*
 * Draws a pill-shaped switch in onDraw from one boolean, mChecked, which performClick flips,
 * copies into the selected state, redraws and reports to the optional listener. It asks for 50 by
 * 28 dp unless the layout fixes a size.
 */
package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alvanix.fulufangshop.R;

/**
 * On/off switch that toggles on each tap: a green track with the knob right when on, a grey track
 * with the knob left when off. The first state comes from app:switchOn (default off); the state is
 * also kept as the view's selected state.
 */
public class EasySwitchButton extends View {

    private static final int COLOR_ON = Color.parseColor("#4CAF50");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;
    private OnOpenedListener mListener;

    public EasySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only switchOn is read, and the TypedArray must not be used after recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasySwitchButton);
        mChecked = a.getBoolean(R.styleable.EasySwitchButton_switchOn, false);
        a.recycle();
        // Without clickable, a tap would never reach performClick, where the state changes.
        setClickable(true);
        setSelected(mChecked);
    }

    public void setOnCheckChangedListener(OnOpenedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        mChecked = !mChecked;
        // Keeping selected in step with mChecked lets state-list drawables on this view follow the
        // switch.
        setSelected(mChecked);
        invalidate();
        if (mListener != null) {
            mListener.onChecked(this, mChecked);
        }
        // super.performClick runs any OnClickListener only after the new state is set and
        // reported.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the wish is 100 by 56 px; resolveSize uses an EXACTLY size as given and
        // caps the wish at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A corner radius of half the height turns both ends of the track into half-circles.
        float radius = height / 2;
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(0, 0, width, height, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob centre sits one radius in from an end, and its radius is 0.8 of that: at 56 px
        // high the radius is 28, the knob 22.4, leaving a 5.6 px rim.
        canvas.drawCircle(mChecked ? width - radius : radius, radius, radius * 0.8f, mPaint);
    }

    public interface OnOpenedListener {
        void onChecked(View v, boolean isChecked);
    }
}
