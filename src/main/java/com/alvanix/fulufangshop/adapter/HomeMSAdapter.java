/*
 * Shows the rows of a CommodityMSBean in a RecyclerView: name, current price, an older price drawn
 * with a strike-through, and an image loaded through GlideImageLoader from URL.root plus the image
 * path. Holders always use adapter_home_ms. UpdateData appends a further page of rows, AddData
 * replaces the whole bean, and both rebind all holders through notifyDataSetChanged. A tap on an
 * item's rel_click area hands that row to the listener set with setOnClickListener.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityMSBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class HomeMSAdapter extends RecyclerView.Adapter<HomeMSAdapter.ViewHolder> {

    private String TAG = "HomeMSAdapter";
    /**
     * Backs counting, binding and click lookup, so it must be non-null.
     */
    private CommodityMSBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;
    private boolean isclick = false;
    private int numCol;
    private int zt;

    public HomeMSAdapter(CommodityMSBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setTimeZT(int zt) {
        this.zt = zt;
    }

    /**
     * A null or unset listener makes taps do nothing.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }


    /**
     * Adds each row of entity to the end of mDatas.getRows(); 10 rows plus 5 more give 15
     * positions. Both rows lists must be non-null.
     */
    public void UpdateData(CommodityMSBean entity) {
        for (int i = 0; i < entity.getRows().size(); i++) {
            mDatas.getRows().add(entity.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the bean, discarding the rows shown before.
     */
    public void AddData(CommodityMSBean entity){
        mDatas=null;
        mDatas = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No rows list means zero items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View inflate;
        // Either branch inflates adapter_home_ms, whose views must carry the ids ViewHolder looks
        // up.
        if (numCol != 0) {
            inflate = mInflater.inflate(R.layout.adapter_home_ms, parent, false);
        } else {
            inflate = mInflater.inflate(R.layout.adapter_home_ms, parent, false);
        }

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try {
            CommodityMSBean.RowsBean resultBean = mDatas.getRows().get(position);
            viewHolder.tv_title.setText(resultBean.getCOMMODITY_NAME());
            // Unlike the commodity list, the price is shown bare, as String.valueOf of the value
            // with no currency sign.
            viewHolder.tv_price.setText(String.valueOf(resultBean.getCOMMODITY_MONEY_PT1()));
            viewHolder.tv_price_yj.setText(String.valueOf(resultBean.getCOMMODITY_MONEY_YJ()));
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing,
            // and it is reapplied on every bind of a holder.
            viewHolder.tv_price_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
            viewHolder.tv_price_yj.getPaint().setAntiAlias(true); // 设置中划线并加清晰
            // A missing image path shows the placeholder in a recycled holder.
            if (resultBean.getCOMMODITY_IMG() != null)
                new GlideImageLoader().displayImage(mContext, URL.root + resultBean.getCOMMODITY_IMG(), viewHolder.iv_img);
            else
                viewHolder.iv_img.setImageResource(R.drawable.placeholder);
        } catch (Exception e) {
            // Binding errors are only logged under the error_str text; the holder keeps what it
            // showed before.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Caches the views and handles taps on rel_click.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_img;
        TextView tv_title, tv_price, tv_price_yj;
        RelativeLayout rel_click;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_price_yj = (TextView) itemView.findViewById(R.id.tv_price_yj);
            rel_click = itemView.findViewById(R.id.rel_click);
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is read at the current layout position when tapped.
            CommodityMSBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rel_click:
                    if (mClickListener != null) {
                        // The rel_click id keys ButtonUtils.isFastDoubleClick; the listener is
                        // skipped when it returns true.
                        if (!ButtonUtils.isFastDoubleClick(R.id.rel_click)){
                            mClickListener.onClick(v, rowsBean);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Gets the rel_click view and the row shown in that holder.
     */
    public interface OnClickListener {
        void onClick(View view, CommodityMSBean.RowsBean rowsBean);
    }

}
