/*
 * Shows a shop's commodity rows in a RecyclerView, binding each row's name, short text, price and
 * image, and reports taps on a row to a listener supplied by the caller. The adapter holds one
 * ShopCodeBean whose row list drives the item count, binding and click lookup, all by position.
 * Callers either append another page of rows with UpdateData or swap in a whole new bean with
 * AddData, and each then asks the RecyclerView to redraw every item.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.ShopCodeBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

/**
 * 店铺code
 */
public class ShopCodeAdapter extends RecyclerView.Adapter<ShopCodeAdapter.ViewHolder> {
    private String TAG = "ShopCodeAdapter";
    private Context mContext;
    private ShopCodeBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private int numCol;
    private boolean isclick = false;
    private int zt;

    public ShopCodeAdapter(ShopCodeBean data, Context context, int numCol) {
        this.mDatas = data;
        this.mContext = context;
        this.numCol = numCol;
    }

    public void setTimeZT(int zt) {
        this.zt = zt;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Appends each row of data to the end of the current list in order, so existing positions keep
     * their items; both beans must have non-null row lists. With three rows shown and a page of
     * two appended, the new rows land at positions 3 and 4.
     */
    public void UpdateData(ShopCodeBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            this.mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean outright instead of merging, so earlier rows are dropped and
     * positions restart from the new list.
     */
    public void AddData(ShopCodeBean data) {
        this.mDatas = null;
        this.mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean with a null row list counts as empty rather than failing; the bean itself must be
        // set.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken again from the parent's context on each call.
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder;
        // Both branches inflate the same layout, so numCol does not change the row view.
        if (this.numCol != 0) {
            holder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_shopcode_item, parent, false));

        } else {
            holder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_shopcode_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any failure while binding is caught and logged with the error_str prefix, and the holder
        // keeps whatever it showed before.
        try {
            ShopCodeBean.RowsBean bean = this.mDatas.getRows().get(position);
            holder.tv_mc.setText(bean.getCOMMODITY_NAME());
            holder.tv_ms.setText(bean.getCOMMODITY_JJ());
            // String.valueOf turns the price into its text form before display.
            holder.tv_price.setText(String.valueOf(bean.getCOMMODITY_MONEY_PT1()));
            // The image path is appended to URL.root; a null path sets the placeholder so a
            // recycled holder does not keep the previous row's picture.
            if (bean.getCOMMODITY_IMG() != null) {
                new GlideImageLoader().displayImage(mContext, URL.root + bean.getCOMMODITY_IMG(), holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Receives the tapped view and the row bean found at its layout position.
     */
    public interface OnClickListener {
        void onClick(View view, ShopCodeBean.RowsBean bean);
    }

    /**
     * Finds the row's views once per inflated item and makes ll_click the tap target.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        TextView tv_mc, tv_ms, tv_price;
        ImageView iv_img;
        LinearLayout ll_click;

        public ViewHolder(View view) {
            super(view);

            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_mc = (TextView) view.findViewById(R.id.tv_mc);
            tv_ms = (TextView) view.findViewById(R.id.tv_ms);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ShopCodeBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            int i = v.getId();
            if (i == R.id.ll_click) {
                if (mClickListener != null) {
                    // A tap that ButtonUtils.isFastDoubleClick reports for this id is dropped;
                    // with no listener set, taps are ignored before this check is reached.
                    if (ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        return;
                    }
                    mClickListener.onClick(v, bean);
                }
            }
        }
    }
}
