/*
 * Shows the rows of a CommodityGroupBean in a RecyclerView, each with its name, a current price,
 * an older price struck through, and an image loaded through GlideImageLoader from URL.root plus
 * the image path. Every holder uses the adapter_home_pt layout. UpdateData appends another page of
 * rows and AddData swaps the whole bean; both rebind everything through notifyDataSetChanged.
 * Tapping an item's rel_click area hands its row to the listener set through setOnClickListener.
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
import com.alvanix.fulufangshop.modle.CommodityGroupBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class HomePTAdapter extends RecyclerView.Adapter<HomePTAdapter.ViewHolder> {

    private String TAG = "HomePTAdapter";
    /**
     * Read by getItemCount, binding and click handling, so it must be non-null.
     */
    private CommodityGroupBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;
    private boolean isclick = false;
    private int numCol;

    public HomePTAdapter(CommodityGroupBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    /**
     * Taps are ignored while no listener is set.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }


    /**
     * Appends entity's rows after the existing ones in mDatas.getRows(); for example 4 rows plus 4
     * more give 8 positions. Both rows lists must be non-null.
     */
    public void UpdateData(CommodityGroupBean entity) {
        for (int i = 0; i < entity.getRows().size(); i++) {
            mDatas.getRows().add(entity.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Rows shown before are dropped in favour of entity's.
     */
    public void AddData(CommodityGroupBean entity){
        mDatas=null;
        mDatas = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list yields zero items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View inflate;
        // numCol has no effect, since adapter_home_pt is inflated either way; that layout must
        // hold the ids ViewHolder looks up.
        if (numCol != 0) {
            inflate = mInflater.inflate(R.layout.adapter_home_pt, parent, false);
        } else {
            inflate = mInflater.inflate(R.layout.adapter_home_pt, parent, false);
        }

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try {
            CommodityGroupBean.RowsBean resultBean = mDatas.getRows().get(position);
            viewHolder.tv_title.setText(resultBean.getCOMMODITY_NAME());
            // The price is the bare String.valueOf text of the value, with no currency sign.
            viewHolder.tv_price.setText(String.valueOf(resultBean.getCOMMODITY_MONEY_PT1()));
            viewHolder.tv_price_yj.setText(String.valueOf(resultBean.getCOMMODITY_MONEY_YJ()));
            // setFlags overwrites all paint flags with strike-through and anti-aliasing, and every
            // bind sets them again on the holder's view.
            viewHolder.tv_price_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
            viewHolder.tv_price_yj.getPaint().setAntiAlias(true); // 设置中划线并加清晰
            // Without an image path a recycled holder shows the placeholder.
            if (resultBean.getCOMMODITY_IMG() != null)
                new GlideImageLoader().displayImage(mContext, URL.root + resultBean.getCOMMODITY_IMG(), viewHolder.iv_img);
            else
                viewHolder.iv_img.setImageResource(R.drawable.placeholder);
        } catch (Exception e) {
            // Errors while binding are logged with the error_str prefix, and the holder keeps its
            // earlier content.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Caches the item's views and handles taps on rel_click.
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
            // The row is taken from the holder's current layout position when the tap occurs.
            CommodityGroupBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rel_click:
                    if (mClickListener != null) {
                        // ButtonUtils.isFastDoubleClick is keyed by the rel_click id; a true
                        // result skips the listener.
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
        void onClick(View view, CommodityGroupBean.RowsBean rowsBean);
    }

}
