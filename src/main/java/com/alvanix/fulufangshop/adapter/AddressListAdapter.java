/*
 * Shows the rows of an AddressBean as address items with name, phone and address text. The adapter
 * keeps the bean by reference and reads its rows list for counting, binding and clicks. UpdateData
 * appends another page of rows into that list, and AddData swaps in a new bean; both then refresh
 * the whole list. Each item has two tap targets, the edit icon and the row itself. Both report
 * through the same listener with that row's bean, so the listener tells them apart by the view's
 * id.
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
import com.alvanix.fulufangshop.modle.AddressBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private AddressBean mDatas;
    private OnClickListener mClickListener;
    private String TAG = "AddressListAdapter";
    private boolean isclick = false;
    private Context mContext;
    private int numCol;

    public AddressListAdapter(AddressBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_tel;
        TextView tv_dz;
        ImageView iv_bj;
        LinearLayout ll_click;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_tel = (TextView) view.findViewById(R.id.tv_tel);
            tv_dz = (TextView) view.findViewById(R.id.tv_dz);
            iv_bj = (ImageView) view.findViewById(R.id.iv_bj);
            // The holder is its own click handler for both tap targets, and onClick branches on
            // the id.
            iv_bj.setOnClickListener(this);
            ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bean is taken at the current layout position when tapped, so a recycled holder
            // reports the row it now shows.
            final AddressBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.iv_bj:
                    //修改的点击
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_bj)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
                case R.id.ll_click:
                    // Each target passes its own id to ButtonUtils, and a missing listener drops
                    // the tap.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
            }
        }
    }


    /**
     * Adds the new page's rows to the existing list; neither bean's rows may be null. For example,
     * 5 addresses plus a 3-row page gives 8 items.
     */
    public void UpdateData(AddressBean bean) {
        for (int i = 0; i < bean.getRows().size(); i++) {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in a fresh bean, which drops any rows appended before.
     */
    public void AddData(AddressBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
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
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_address_item, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_address_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding errors are caught and logged with the error_str prefix, so one bad row does not
        // stop the list from drawing.
        try {
            AddressBean.RowsBean bean = mDatas.getRows().get(position);
            holder.tv_name.setText(bean.getADDRESS_NAME());
            holder.tv_tel.setText(bean.getADDRESS_DH());
            holder.tv_dz.setText(bean.getADDRESS_DZ());

        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Called for both the edit icon and the whole row; button.getId() identifies which one was
     * tapped.
     */
    public interface OnClickListener {
        void onClick(View button, AddressBean.RowsBean bean);
    }
}
