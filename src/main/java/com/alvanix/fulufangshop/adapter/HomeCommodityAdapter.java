/*
 * Shows the commodity rows of a CommodityBean in a RecyclerView, each with its name, a price after
 * a "￥" sign and an image loaded through GlideImageLoader from URL.root plus the row's image path.
 * numCol picks one of two item layouts when a holder is created. UpdateData appends a later page
 * of rows to the held list and AddData swaps in a whole new bean; both then call
 * notifyDataSetChanged so every visible holder is rebound. Taps on the cart icon or the item row
 * reach the one listener set through setOnClickListener, together with the row at that position.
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
import com.alvanix.fulufangshop.modle.CommodityBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class HomeCommodityAdapter extends RecyclerView.Adapter<HomeCommodityAdapter.ViewHolder> {

    private String TAG = "HomeCommodityAdapter";
    /**
     * Backs every position: getItemCount, onBindViewHolder and the holders' onClick all read its
     * rows, so it must not be null.
     */
    private CommodityBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;
    private boolean isclick = false;
    /**
     * Nonzero selects the adapter_home_commodity_ms item layout, zero selects
     * adapter_home_commodity.
     */
    private int numCol;

    public HomeCommodityAdapter(CommodityBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    /**
     * Until a listener is set, or if null is passed, taps are ignored.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }


    /**
     * Adds each row of entity, in order, to the end of the list from mDatas.getRows(), so 10 shown
     * rows plus a page of 10 give 20 positions; both rows lists must be non-null here.
     */
    public void UpdateData(CommodityBean entity) {
        for (int i = 0; i < entity.getRows().size(); i++) {
            mDatas.getRows().add(entity.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the bean outright, so rows shown before are dropped rather than merged.
     */
    public void AddData(CommodityBean entity){
        mDatas=null;
        mDatas = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list counts as zero items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View inflate;
        // ViewHolder looks up iv_img, tv_title, tv_price, iv_car and ll_click and sets listeners
        // on the last two, so both layouts must hold those ids.
        if (numCol != 0) {
            inflate = mInflater.inflate(R.layout.adapter_home_commodity_ms, parent, false);
        } else {
            inflate = mInflater.inflate(R.layout.adapter_home_commodity, parent, false);
        }

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // An exception while binding is only logged with the error_str prefix, and the holder then
        // keeps what it showed before.
        try {
            CommodityBean.RowsBean resultBean = mDatas.getRows().get(position);
            viewHolder.tv_title.setText(resultBean.getCOMMODITY_NAME());
            viewHolder.tv_price.setText("￥" + resultBean.getCOMMODITY_MONEY_PT1());
            // With no image path iv_img shows the placeholder, so a recycled holder does not keep
            // the previous image.
            if (resultBean.getCOMMODITY_IMG() != null)
                new GlideImageLoader().displayImage(mContext, URL.root + resultBean.getCOMMODITY_IMG(), viewHolder.iv_img);
            else
                viewHolder.iv_img.setImageResource(R.drawable.placeholder);
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Caches the row views and handles taps on both clickable views.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_img, iv_car;
        TextView tv_title, tv_price;
        LinearLayout ll_click;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_car = (ImageView) itemView.findViewById(R.id.iv_car);
            iv_car.setOnClickListener(this);
            ll_click = itemView.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the position now laid out, so the row handed on matches what is on screen after
            // a data change.
            CommodityBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.iv_car:
                    if (mClickListener != null) {
                        // The view id is passed as the key to ButtonUtils.isFastDoubleClick; the
                        // listener is skipped when it returns true.
                        if (!ButtonUtils.isFastDoubleClick(R.id.iv_car)){
                            mClickListener.onClick(v, rowsBean);
                        }
                    }
                    break;
                case R.id.ll_click:
                    if (mClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.ll_click)){
                            mClickListener.onClick(v, rowsBean);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The view passed is iv_car or ll_click, so an implementation can tell the two taps apart by
     * its id.
     */
    public interface OnClickListener {
        void onClick(View view, CommodityBean.RowsBean rowsBean);
    }

}
