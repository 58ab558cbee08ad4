/*
 * Shows thumbnail images for the goods in a ConfirmBean and totals their cost. Only rows at
 * positions 0 to 3 that have an image path show their image, and every other row hides its image
 * view. getTotal walks every row, whether its image is shown or not, sums price times ORDER_NUM,
 * and formats the sum to two decimals. AddData replaces the bean and UpdateData appends to its
 * rows.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.utils.MyLog;

import java.text.DecimalFormat;

public class ConfirmPayAdapter extends RecyclerView.Adapter<ConfirmPayAdapter.ViewHolder> {
    private String TAG = "ConfirmPayAdapter";
    private boolean isclick = false;
    private ConfirmBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private int numCol;

    public ConfirmPayAdapter(ConfirmBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    private OnClickListener mClickListener;

    public interface OnClickListener {
        void onClick(View view, ConfirmBean.RowsBean rowsBean);
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Appends each row of newsBean to the current rows list in place, then redraws all rows.
     */
    public void UpdateData(ConfirmBean newsBean) {
        for (int i = 0; i < newsBean.getRows().size(); i++) {
            mDatas.getRows().add(newsBean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the data set, and getTotal then sums over the new bean's rows.
     */
    public void AddData(ConfirmBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
    /**
     * The pattern "0.00" always prints at least one whole digit and exactly two decimals. For
     * example, 7.5 prints as "7.50" and 0 prints as "0.00".
     */
    DecimalFormat df = new DecimalFormat( "0.00");
    /**
     * Double.valueOf turns each row's price into a double, which is multiplied by that row's
     * ORDER_NUM and added to the running sum. For example, price 12.5 with quantity 2 plus price 3
     * with quantity 1 gives 28.0, returned as "28.00". Empty rows give "0.00".
     */
    public String getTotal(){
        double totla=0.00;
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            totla=totla+Double.valueOf(mDatas.getRows().get(i).getCOMMODITY_MONEY_PT1())*mDatas.getRows().get(i).getORDER_NUM();
        }
        return df.format(totla);
    }

    @Override
    public int getItemCount() {
        // A null rows list counts as no items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = null;
        if (numCol != 0) {
            holder = new ViewHolder(mInflater.inflate(R.layout.adapter_car_pay_item, parent, false));
        } else {
            holder = new ViewHolder(mInflater.inflate(R.layout.adapter_car_pay_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            ConfirmBean.RowsBean rowsBean = mDatas.getRows().get(position);


            // The position check limits images to the first four rows. GONE takes a hidden image
            // out of the layout, so that row uses no space for it. The else branch also clears a
            // recycled row that showed an image before.
            if (rowsBean.getCOMMODITY_IMG() != null&&position<4) {
                holder.iv_img.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(URL.root + rowsBean.getCOMMODITY_IMG()).into(holder.iv_img);
            }else {
                holder.iv_img.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;
        public ViewHolder(View view) {
            super(view);
            iv_img =  view.findViewById(R.id.iv_img);
        }

        @Override
        public void onClick(View v) {
            ConfirmBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());

        }
    }
}
