/*
 * Builds the bar's four child views in the constructor. The layout attributes are read first, and
 * the attribute array is recycled before any view is made. RelativeLayout rules place the views,
 * and sizes are scaled by a whole-number dp factor. The right image is anchored to the right text.
 * After construction the public setters only attach click listeners or change the title and the
 * right image's visibility; no view is rebuilt.
 */
package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;

/**
 * The app's title bar: back image on the left (iv_left), title in the centre (tv_title_bar), and on
 * the right an image and a text (tv_right). Title, right text and right image come from the layout:
 * app:centerText, app:rightText, app:rightImage; app:leftImageVisible="false" hides the back image.
 */
public class ToolBar extends RelativeLayout {

    private final ImageView iv_left;
    private final TextView tv_title_bar;
    private final ImageView iv_right;
    private final TextView tv_right;

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every attribute is copied into a local before recycle(), because the TypedArray must not
        // be read once it is recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolBar);
        String centerText = a.getString(R.styleable.ToolBar_centerText);
        String rightText = a.getString(R.styleable.ToolBar_rightText);
        Drawable rightImage = a.getDrawable(R.styleable.ToolBar_rightImage);
        // Defaults to true, so the back image shows unless the layout sets the attribute to false.
        boolean leftImageVisible = a.getBoolean(R.styleable.ToolBar_leftImageVisible, true);
        a.recycle();
        // Density is rounded to a whole factor. At density 2.75, (int)(2.75 + 0.5) = 3, so 48 * dp
        // is 144 px instead of the exact 132; at density 1.5 the factor is 2.
        int dp = (int) (getResources().getDisplayMetrics().density + 0.5f);
        setMinimumHeight(48 * dp);

        iv_left = new ImageView(context);
        iv_left.setId(R.id.iv_left);
        iv_left.setImageResource(R.drawable.toolbar_back);
        iv_left.setContentDescription("返回");
        iv_left.setScaleType(ImageView.ScaleType.CENTER);
        iv_left.setVisibility(leftImageVisible ? VISIBLE : GONE);
        LayoutParams leftParams = new LayoutParams(48 * dp, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(iv_left, leftParams);

        tv_title_bar = new TextView(context);
        tv_title_bar.setId(R.id.tv_title_bar);
        tv_title_bar.setText(centerText);
        tv_title_bar.setTextColor(Color.parseColor("#333333"));
        tv_title_bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title_bar.setSingleLine(true);
        tv_title_bar.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Equal 56dp margins keep the centred title clear of the 48dp back image. With single-line
        // END ellipsizing, a long title is cut short rather than drawn over it.
        titleParams.leftMargin = 56 * dp;
        titleParams.rightMargin = 56 * dp;
        addView(tv_title_bar, titleParams);

        tv_right = new TextView(context);
        tv_right.setId(R.id.tv_right);
        tv_right.setText(rightText);
        tv_right.setTextColor(Color.parseColor("#333333"));
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_right.setGravity(Gravity.CENTER);
        tv_right.setPadding(12 * dp, 0, 12 * dp, 0);
        // A null or empty right text makes the view GONE, so it takes no width at all.
        tv_right.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        addView(tv_right, rightTextParams);

        iv_right = new ImageView(context);
        iv_right.setImageDrawable(rightImage);
        iv_right.setScaleType(ImageView.ScaleType.CENTER);
        // Without an app:rightImage drawable the image view is GONE and takes no width.
        iv_right.setVisibility(rightImage == null ? GONE : VISIBLE);
        LayoutParams rightImageParams = new LayoutParams(48 * dp, LayoutParams.MATCH_PARENT);
        // With alignWithParent, RelativeLayout uses the parent as the anchor whenever tv_right is
        // GONE, so the image moves to the right edge. tv_right needs its id for this rule to find
        // it.
        rightImageParams.addRule(LEFT_OF, R.id.tv_right);
        rightImageParams.alignWithParent = true;
        addView(iv_right, rightImageParams);
    }

    /**
     * The constructor gives the back image no click behaviour; tapping it does nothing until a
     * listener is passed here.
     */
    public void setLeftImageOnClickListener(View.OnClickListener listener) {
        iv_left.setOnClickListener(listener);
    }

    /**
     * Listens on both right views, the image and the text.
     */
    public void setRightViewOnClickListener(View.OnClickListener listener) {
        iv_right.setOnClickListener(listener);
        tv_right.setOnClickListener(listener);
    }

    public void setCenterText(String text) {
        tv_title_bar.setText(text);
    }

    /**
     * Overrides the constructor's choice; setting VISIBLE when there is no drawable shows an empty
     * area 48dp wide.
     */
    public void setRightImageVisibility(int visibility) {
        iv_right.setVisibility(visibility);
    }
}
