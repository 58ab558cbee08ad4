/*
 * Shows commodity rows with a current price, a struck-through second price and a buy button. One
 * adapter-wide value, set through setTimeZT, decides the button's text and background for every
 * row and whether it reacts to taps. Rows are held and refreshed as in the other adapters:
 * UpdateData appends into the held bean's list, and AddData swaps the bean. Taps on the button and
 * on the outer layout go to one listener set with setOnClickListener, together with the row.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityMSBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class CommodityMSAdapter extends RecyclerView.Adapter<CommodityMSAdapter.ViewHolder> {
    private String TAG = "CommodityMSAdapter";

    private CommodityMSBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    private int numCol;
    private Context mContext;
    /**
     * Read on every bind. Only 1000, 1100 and 1200 change the button. Any other value, including
     * the default 0, leaves the button as inflated or as last bound.
     */
    private int zt;


    private OnClickListener mClickListener;


    /**
     * The bean must be non-null, since item count, binding and clicks all read its row list.
     */
    public CommodityMSAdapter(CommodityMSBean mDatas, Context context, int col) {

        this.mDatas = mDatas;
        mContext = context;
        this.numCol = col;
    }

    /**
     * Does not redraw by itself. Rows already on screen keep their old button until they are bound
     * again, for example after AddData or another notifyDataSetChanged.
     */
    public void setTimeZT(int zt) {
        this.zt = zt;
    }


    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Appends in order after the current rows, so for example 5 rows plus 5 gives 10. A null row
     * list on either bean throws.
     */
    public void UpdateData(CommodityMSBean bean) {
        for (int i = 0; i < bean.getRows().size(); i++) {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    public void AddData(CommodityMSBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null row list counts as no rows.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {

            return new ViewHolder(mInflater.inflate(
                    R.layout.adapter_commodity_ms, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(
                    R.layout.adapter_commodity_ms, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {

            final CommodityMSBean.RowsBean bean = mDatas.getRows().get(position);
            holder.tv_mc.setText(bean.getCOMMODITY_NAME());
            holder.tv_ms.setText(bean.getCOMMODITY_JJ());
            holder.tv_fkr.setText(bean.getCOMMODITY_OVER_NUM() + "人付款");
            holder.tv_dz.setText(bean.getCOMMODITY_CD());
            // String.valueOf turns the price into text whatever type the getter returns, so
            // setText always gets a CharSequence.
            holder.tv_msj.setText(String.valueOf(bean.getCOMMODITY_MONEY_PT1()));
            holder.tv_yj.setText(String.valueOf(bean.getCOMMODITY_MONEY_YJ()));

            // setFlags replaces every paint flag with just these two, so the second price is
            // always struck through and smoothed.
            holder.tv_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tv_yj.getPaint().setAntiAlias(true);//抗锯齿

            // Image paths are relative and are prefixed with URL.root.
            if (bean.getCOMMODITY_IMG() != null) {
                new GlideImageLoader().displayImage(mContext, URL.root + bean.getCOMMODITY_IMG(), holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }
            // For example, 1000 and 1200 both drop the listener and use the grey background and
            // differ only in text. 1100 restores the listener with the normal background.
            switch (zt) {
                case 1000:
                    holder.tv_ljqg.setText("尚未开始");
                    holder.tv_ljqg.setOnClickListener(null);
                    holder.tv_ljqg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_solid_ljgm_btn_r20_hui));
                    break;
                case 1100:
                    // The listener is set back, as a recycled button may have lost it under 1000 or 1200.
                    holder.tv_ljqg.setOnClickListener(holder);
                    holder.tv_ljqg.setText("立即抢购");
                    holder.tv_ljqg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_solid_ljgm_btn_r20));
                    break;
                case 1200:
                    holder.tv_ljqg.setText("已结束");
                    holder.tv_ljqg.setOnClickListener(null);
                    holder.tv_ljqg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_solid_ljgm_btn_r20_hui));
                    break;
            }

        } catch (Exception e) {
            // Any failure in binding is logged with the shared error text, and the row keeps its
            // previous contents.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_img;
        TextView tv_mc;
        TextView tv_ms;
        TextView tv_fkr;
        TextView tv_dz;
        TextView tv_msj;
        TextView tv_yj;
        TextView tv_ljqg;
        LinearLayout ll_click;

        public ViewHolder(View view) {
            super(view);

            iv_img = view.findViewById(R.id.iv_img);

            tv_mc = view.findViewById(R.id.tv_mc);
            tv_ms = view.findViewById(R.id.tv_ms);
            tv_fkr = view.findViewById(R.id.tv_fkr);
            tv_dz = view.findViewById(R.id.tv_dz);
            tv_msj = view.findViewById(R.id.tv_msj);
            tv_yj = view.findViewById(R.id.tv_yj);
            tv_ljqg = view.findViewById(R.id.tv_ljqg);

            // Registered at creation. Binding may later remove it or put it back depending on the
            // adapter-wide value.
            tv_ljqg.setOnClickListener(this);
            ll_click = view.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the row at the holder's current layout position, so the bean follows
            // recycling.
            final CommodityMSBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {

                case R.id.tv_ljqg:
                    // Forwarded only with a listener set and when ButtonUtils does not report a
                    // quick repeat for the given id.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_car)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
                case R.id.ll_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * The view's id lets the receiver tell a button tap from a tap on the layout.
     */
    public interface OnClickListener {
        void onClick(View view, CommodityMSBean.RowsBean bean);

    }

}
