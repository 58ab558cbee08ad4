/*
 * Lists a shop's points-exchange commodities in a RecyclerView, showing title, points price and
 * image per row, and passes row taps to a caller's listener. One ShopJFDHBean is held, and its row
 * list is read by position for counting, binding and looking up the tapped row. UpdateData grows
 * that list with another page while AddData replaces the bean, and both finish with a full redraw.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.ShopJFDHBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

/**
 * 店铺积分兑换商品列表
 */
public class ShopJFDHAdapter extends RecyclerView.Adapter<ShopJFDHAdapter.ViewHolder> {
    private String TAG = "ShopJFDHAdapter";
    private Context mContext;
    private ShopJFDHBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private int numCol;
    private boolean isclick = false;

    public ShopJFDHAdapter(ShopJFDHBean data, Context context, int numCol) {
        this.mDatas = data;
        this.mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Copies the incoming rows onto the end of the current list one by one, keeping their order;
     * neither row list may be null. Two rows plus a page of three gives five items, the new ones
     * at positions 2 to 4.
     */
    public void UpdateData(ShopJFDHBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            this.mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new bean wholesale, discarding the rows shown before.
     */
    public void AddData(ShopJFDHBean data)  {
        this.mDatas = null;
        this.mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null row list is reported as zero items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder;
        // The same layout is inflated whichever branch runs, so numCol has no effect on the view.
        if (this.numCol != 0) {
            holder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_shop_jfdh, parent, false));

        } else {
            holder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_shop_jfdh, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding errors are logged under TAG with the error_str text and the message, then
        // ignored so the list keeps drawing.
        try {
            ShopJFDHBean.RowsBean bean = this.mDatas.getRows().get(position);
            holder.tv_title.setText(bean.getCOMMODITY_NAME());
            // The points value is shown followed by the 积分 (points) suffix.
            holder.tv_price.setText(bean.getCOMMODITY_INTEGRAL() + "积分");
            // Loads the picture straight from URL.root plus the row's image path, with no
            // placeholder branch.
            Glide.with(mContext).load(URL.root + bean.getCOMMODITY_IMG()).into(holder.iv_img);
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    public interface OnClickListener {
        void onClick(View view, ShopJFDHBean.RowsBean bean);
    }

    /**
     * Holds the row's title, price and image views; rel_click is the only view wired for taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        TextView tv_title, tv_price;
        ImageView iv_img;
        RelativeLayout rel_click;

        public ViewHolder(View view) {
            super(view);

            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            rel_click = (RelativeLayout) view.findViewById(R.id.rel_click);
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Fetches the row bean for the holder's current layout position before the id check.
            ShopJFDHBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            int i = v.getId();
            if (i == R.id.rel_click) {
                if (mClickListener != null) {
                    // Taps ButtonUtils.isFastDoubleClick flags for rel_click are dropped before
                    // reaching the listener; nothing happens when no listener is set.
                    if (ButtonUtils.isFastDoubleClick(R.id.rel_click)) {
                        return;
                    }
                    mClickListener.onClick(v,bean);
                }
            }
        }
    }
}
