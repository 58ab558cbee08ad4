/*
 * Shows group-buy commodity rows from a CommodityGroupBean in a RecyclerView, one
 * adapter_group_item layout per row. The caller builds it with a bean. UpdateData appends the rows
 * of a later bean and AddData swaps in a whole new bean, and both redraw every row.
 * onBindViewHolder fills text, prices and the image from each RowsBean, then styles the tv_ljpt
 * button and the time labels by COMMODITY_ZT. A tap on ll_click is checked with
 * ButtonUtils.isFastDoubleClick and then passed, with that row's bean, to the listener given to
 * setOnClickListener.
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
import com.alvanix.fulufangshop.modle.CommodityGroupBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class CommodityTeamAdapter extends RecyclerView.Adapter<CommodityTeamAdapter.ViewHolder> {
    private String TAG = "CommodityTeamAdapter";

    //Adapter的加载器
    private LayoutInflater mInflater;

    //Item点击监听
    private OnClickListener mClickListener;

    //全局上下文
    private Context mContext;

    /**
     * Each ViewHolder's click handler indexes this bean's rows list by layout position. UpdateData
     * adds to the same list object, while AddData replaces the reference.
     */
    private CommodityGroupBean mDatas;
    /**
     * It is only compared with zero in onCreateViewHolder, where both branches inflate
     * adapter_group_item.
     */
    private int numCol;
    private boolean isclick = false;

    public CommodityTeamAdapter(CommodityGroupBean mDatas, Context context, int numCol) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.numCol = numCol;
    }

    public interface OnClickListener {
        void onClick(View view, CommodityGroupBean.RowsBean model);
    }

    //设置点击监听
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }

    /**
     * Appends every row of the given bean to the held rows list in order, then refreshes all rows.
     * For example, 10 shown rows plus a 5-row bean gives 15 rows, with the new ones at positions
     * 10 to 14. The held bean's rows list must be non-null, and the passed bean itself is not
     * kept.
     */
    public void UpdateData(CommodityGroupBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean instead of merging, so after the refresh only the given bean's rows
     * are shown.
     */
    public void AddData(CommodityGroupBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose rows list is null counts as zero rows.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public CommodityTeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new CommodityTeamAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_group_item, parent, false));
        } else {
            return new CommodityTeamAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_group_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(CommodityTeamAdapter.ViewHolder holder, int position) {
        CommodityGroupBean.RowsBean model = mDatas.getRows().get(position);
        holder.tv_mc.setText(model.getCOMMODITY_NAME());
        holder.tv_ms.setText(model.getCOMMODITY_JJ());
        // The group size and the sold count get fixed Chinese text around them, so 3 becomes "3人团"
        // and 12 becomes "已拼12件".
        holder.tv_rs.setText(String.valueOf(model.getCOMMODITY_MAN_NUM()) + "人团");
        holder.tv_ycj.setText("已拼" + model.getCOMMODITY_SELL_NUM() + "件");
        holder.tv_price.setText(String.valueOf(model.getCOMMODITY_MONEY_PT1()));
        holder.tv_price_yj.setText(String.valueOf(model.getCOMMODITY_MONEY_YJ()));
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing, so
        // the original price is drawn crossed out.
        holder.tv_price_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tv_price_yj.getPaint().setAntiAlias(true);// 抗锯齿
        holder.tv_ljpt.setText(model.getCOMMODITY_ZT_NAME());
        // With a null image path the placeholder is shown, so a recycled row drops the old picture.
        if (model.getCOMMODITY_IMG() != null) {
            // The row's image path is appended to URL.root to form the full address that
            // GlideImageLoader loads into iv_img.
            new GlideImageLoader().displayImage(mContext, URL.root + model.getCOMMODITY_IMG(), holder.iv_img);
        } else {
            holder.iv_img.setImageResource(R.drawable.placeholder);
        }
        // Each branch sets tv_time, tv_n_time and the tv_ljpt background. 1100 shows the start
        // date on a grey button, 1200 shows the end date on the normal button, and 1300 shows the
        // end date on a grey button. 1100 and 1300 also remove the button's click listener. Any
        // other value leaves these views as the holder last had them.
        switch (model.getCOMMODITY_ZT()) {
            case "1100":
                holder.tv_ljpt.setOnClickListener(null);
                holder.tv_ljpt.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_solid_ljgm_btn_r20_hui));
                holder.tv_time.setText("开始时间");
                holder.tv_n_time.setText(String.valueOf(model.getCOMMODITY_DATE_S_SHORT()));
                break;
            case "1200":
                holder.tv_ljpt.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_solid_ljgm_btn_r20));
                holder.tv_time.setText("结束时间");
                holder.tv_n_time.setText(String.valueOf(model.getCOMMODITY_DATE_E_SHORT()));
                break;
            case "1300":
                holder.tv_ljpt.setOnClickListener(null);
                holder.tv_ljpt.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_solid_ljgm_btn_r20_hui));
                holder.tv_time.setText("结束时间");
                holder.tv_n_time.setText(String.valueOf(model.getCOMMODITY_DATE_E_SHORT()));
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private TextView tv_mc;
        private TextView tv_ms;
        private TextView tv_rs;
        private TextView tv_ycj;
        private TextView tv_price;
        private TextView tv_price_yj;
        private TextView tv_time;
        private TextView tv_n_time;
        private TextView tv_ljpt;
        private LinearLayout ll_click;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_mc = (TextView) itemView.findViewById(R.id.tv_mc);
            tv_ms = (TextView) itemView.findViewById(R.id.tv_ms);
            tv_rs = (TextView) itemView.findViewById(R.id.tv_rs);
            tv_ycj = (TextView) itemView.findViewById(R.id.tv_ycj);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_price_yj = (TextView) itemView.findViewById(R.id.tv_price_yj);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_n_time = (TextView) itemView.findViewById(R.id.tv_n_time);
            tv_ljpt = (TextView) itemView.findViewById(R.id.tv_ljpt);
            tv_ljpt.setOnClickListener(this);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is read from the adapter's current list by layout position, so it matches
            // what was drawn at the last layout pass.
            final CommodityGroupBean.RowsBean model = mDatas.getRows().get(getLayoutPosition());
            if (R.id.ll_click == v.getId()) {
                if (null != mClickListener)
                    if (!ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(v, model);
                    }
            }
        }
    }
}
