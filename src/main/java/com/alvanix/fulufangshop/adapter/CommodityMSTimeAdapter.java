/*
 * Shows a row of time slots and highlights the one at thisPosition. Each slot's status string
 * picks the style of its label. A tap on a slot passes the row and its layout position to the
 * listener, but nothing in the adapter moves the highlight. The caller has to call setThisPosition
 * and then a notify method for the highlight to move. Data is held and refreshed the same way as
 * in the other adapters: UpdateData appends and AddData swaps the bean.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CommodityMSTimeBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CommodityMSTimeAdapter extends RecyclerView.Adapter<CommodityMSTimeAdapter.ViewHolder> {
    private String TAG = "CommodityMSTimeAdapter";

    private CommodityMSTimeBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    private int numCol;
    private Context mContext;


    /**
     * Starts at 0, so the first slot is highlighted until the caller changes it. It is not
     * range-checked, so an index outside the list highlights no row.
     */
    private int thisPosition = 0;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    private OnClickListener mClickListener;


    public CommodityMSTimeAdapter(CommodityMSTimeBean mDatas, Context context, int col) {

        this.mDatas = mDatas;
        mContext = context;
        this.numCol = col;


    }


    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Appends the new rows behind the held ones. A null row list on either bean throws.
     */
    public void UpdateData(CommodityMSTimeBean bean) {
        for (int i = 0; i < bean.getRows().size(); i++) {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean, so only the new bean's slots are shown.
     */
    public void AddData(CommodityMSTimeBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {

            return new ViewHolder(mInflater.inflate(
                    R.layout.adapter_commodity_ms_type, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(
                    R.layout.adapter_commodity_ms_type, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {

            final CommodityMSTimeBean.RowsBean bean = mDatas.getRows().get(position);
            holder.tv_time.setText(bean.getCORE_TIME_NAME());

            // Both branches set a color, so a recycled holder never keeps a highlight from the
            // slot it showed before.
            if (position == getthisPosition()) {
                holder.tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.goods_list_item));

            } else {
                holder.tv_time.setTextColor(ContextCompat.getColor(mContext, (R.color.black)));
            }
            // A switch on a String compares with equals, so a null status throws
            // NullPointerException, which the catch logs. Any other string leaves tv_ms as it was
            // last bound.
            switch (bean.getCORE_TIME_ZT()) {
                case "1000":
                    holder.tv_ms.setText(bean.getCORE_TIME_ZT_NAME());
                    holder.tv_ms.setTextColor(mContext.getResources().getColor(R.color.line_b));
                    // Clearing the background removes the rounded one a recycled holder may carry
                    // over from a 1100 slot. Only 1100 gets white text on that background, while
                    // 1000 and 1200 share the line_b color with no background.
                    holder.tv_ms.setBackground(null);
                    break;
                case "1100":
                    holder.tv_ms.setText(bean.getCORE_TIME_ZT_NAME());
                    holder.tv_ms.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_ms.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_solid_ljgm_btn_r20));
                    break;
                case "1200":
                    holder.tv_ms.setText(bean.getCORE_TIME_ZT_NAME());
                    holder.tv_ms.setTextColor(mContext.getResources().getColor(R.color.line_b));
                    holder.tv_ms.setBackground(null);
                    break;
            }

        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_time;
        TextView tv_ms;


        RelativeLayout rel_click;

        public ViewHolder(View view) {
            super(view);

            tv_time = view.findViewById(R.id.tv_time);
            tv_ms = view.findViewById(R.id.tv_ms);

            rel_click = view.findViewById(R.id.rel_click);
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the slot at the holder's current layout position.
            final CommodityMSTimeBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {

                case R.id.rel_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.rel_click)) {
                        // The position goes to the caller so it can move the highlight. For
                        // example, a tap on the third slot passes 2, which the caller can hand to
                        // setThisPosition.
                        mClickListener.onClick(v, bean, getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * currentPosition is the layout position of the tapped slot at the moment of the tap.
     */
    public interface OnClickListener {
        void onClick(View view, CommodityMSTimeBean.RowsBean bean, int currentPosition);

    }

}
