/*
 * Shows commodity rows in a RecyclerView, each bound from the row list of one CommodityBean that
 * the adapter holds. Callers either append a page with UpdateData, which adds into the held bean's
 * own list, or swap the whole bean with AddData, and both redraw every item. Each holder forwards
 * taps on its cart icon and its outer layout to the single listener set with setOnClickListener,
 * passing the row under the tap. Binding and appending both read the held bean, so the constructor
 * must get a non-null bean.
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

import java.text.DecimalFormat;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
    private String TAG = "CommodityAdapter";

    /**
     * Backs every position. UpdateData changes its row list in place, so a caller still holding
     * this same bean sees the appended rows too.
     */
    private CommodityBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    /**
     * Only chooses between two branches of onCreateViewHolder that inflate the same layout, so
     * every value gives the same item view.
     */
    private int numCol;
    private Context mContext;
    DecimalFormat df = new DecimalFormat("0.00");

    private OnClickListener mClickListener;


    public CommodityAdapter(CommodityBean mDatas, Context context, int col) {

        this.mDatas = mDatas;
        mContext = context;
        this.numCol = col;
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Appends the rows in order after the existing ones, so earlier positions do not move. For
     * example, 10 held rows plus a page of 10 gives 20. Duplicates are kept, and a null row list
     * on either bean throws.
     */
    public void UpdateData(CommodityBean bean) {
        for (int i = 0; i < bean.getRows().size(); i++) {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than merges, so the list then shows exactly the new bean's rows, and later
     * appends go into that bean's list.
     */
    public void AddData(CommodityBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null row list counts as zero items, so a bean that was never filled shows an empty
        // list instead of failing.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {

            return new ViewHolder(mInflater.inflate(
                    R.layout.adapter_commodity, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(
                    R.layout.adapter_commodity, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A failure while binding one row is logged with the shared error text, and that row keeps
        // whatever it last showed instead of crashing the list.
        try {

            final CommodityBean.RowsBean bean = mDatas.getRows().get(position);
            holder.tv_mc.setText(bean.getCOMMODITY_NAME());
            holder.tv_ms.setText(bean.getCOMMODITY_JJ());
            // The count is joined to a fixed suffix through string concatenation, so a null count
            // shows as "null" before it.
            holder.tv_fkr.setText(bean.getCOMMODITY_OVER_NUM()+"人付款");
            holder.tv_dz.setText(bean.getCOMMODITY_CD());
            holder.tv_price.setText("￥" + bean.getCOMMODITY_MONEY_PT1());
            // With no image path the placeholder is shown, not the previous row's picture.
            if (bean.getCOMMODITY_IMG() != null) {
                // Image paths are joined to URL.root before loading.
                new GlideImageLoader().displayImage(mContext, URL.root + bean.getCOMMODITY_IMG(), holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_img;
        TextView tv_mc;
        TextView tv_ms;
        TextView tv_fkr;
        TextView tv_dz;
        TextView tv_price;
        ImageView iv_car;
        LinearLayout ll_click;

        public ViewHolder(View view) {
            super(view);

            iv_img = view.findViewById(R.id.iv_img);

            tv_mc = view.findViewById(R.id.tv_mc);
            tv_ms = view.findViewById(R.id.tv_ms);
            tv_fkr = view.findViewById(R.id.tv_fkr);
            tv_dz = view.findViewById(R.id.tv_dz);
            tv_price = view.findViewById(R.id.tv_price);
            iv_car = view.findViewById(R.id.iv_car);


            iv_car.setOnClickListener(this);
            ll_click = view.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is read at the holder's current layout position, not at the position it was
            // first bound to, because recycled holders move between rows.
            final CommodityBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {

                case R.id.iv_car:
                    // A tap is forwarded only when a listener is set and ButtonUtils does not flag
                    // a quick repeat for this view id.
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
     * The tapped view's id lets the receiver tell the cart icon apart from the outer layout.
     */
    public interface OnClickListener {
        void onClick(View view, CommodityBean.RowsBean bean);

    }

}
