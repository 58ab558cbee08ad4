/*
 * Binds the commodity rows of a CommodityBean into a RecyclerView, showing each row's name, a
 * "￥"-prefixed price and an image fetched through GlideImageLoader from URL.root plus the image
 * path. Every holder uses the adapter_home_commodity_ms layout. UpdateData extends the held rows
 * with a further page, AddData swaps in a new bean, and each then rebinds everything through
 * notifyDataSetChanged. The cart icon and the row both report taps, with the tapped row, to the
 * single listener given to setOnClickListener.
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

public class HomeCommodityMSAdapter extends RecyclerView.Adapter<HomeCommodityMSAdapter.ViewHolder> {

    private String TAG = "HomeCommodityAdapter";
    /**
     * Source of the rows for counting, binding and click lookup; a null bean here makes
     * getItemCount throw.
     */
    private CommodityBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;
    private boolean isclick = false;
    private int numCol;

    public HomeCommodityMSAdapter(CommodityBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    /**
     * Listener may stay null, in which case taps do nothing.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }


    /**
     * Appends entity's rows after the current ones in mDatas.getRows(); for example 8 rows plus 8
     * more leave 16 positions. Neither rows list may be null.
     */
    public void UpdateData(CommodityBean entity) {
        for (int i = 0; i < entity.getRows().size(); i++) {
            mDatas.getRows().add(entity.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the old rows entirely in favour of entity's.
     */
    public void AddData(CommodityBean entity){
        mDatas=null;
        mDatas = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose rows list is null yields an empty list view.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View inflate;
        // numCol has no effect on the result, as both branches inflate the same layout, which must
        // hold the ids ViewHolder looks up.
        if (numCol != 0) {
            inflate = mInflater.inflate(R.layout.adapter_home_commodity_ms, parent, false);
        } else {
            inflate = mInflater.inflate(R.layout.adapter_home_commodity_ms, parent, false);
        }

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Exceptions during binding are caught and logged under the error_str text, leaving the
        // holder's earlier content in place.
        try {
            CommodityBean.RowsBean resultBean = mDatas.getRows().get(position);
            viewHolder.tv_title.setText(resultBean.getCOMMODITY_NAME());
            viewHolder.tv_price.setText("￥" + resultBean.getCOMMODITY_MONEY_PT1());
            // No image path means iv_img shows the placeholder.
            if (resultBean.getCOMMODITY_IMG() != null)
                new GlideImageLoader().displayImage(mContext, URL.root + resultBean.getCOMMODITY_IMG(), viewHolder.iv_img);
            else
                viewHolder.iv_img.setImageResource(R.drawable.placeholder);
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Holds the row views and receives clicks from iv_car and ll_click.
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
            // The row is read at the holder's current layout position when the tap occurs.
            CommodityBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.iv_car:
                    if (mClickListener != null) {
                        // ButtonUtils.isFastDoubleClick is keyed by the view id; a true result
                        // drops this tap.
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
     * Receives the tapped view, either iv_car or ll_click, and the row shown in that holder.
     */
    public interface OnClickListener {
        void onClick(View view, CommodityBean.RowsBean rowsBean);
    }

}
