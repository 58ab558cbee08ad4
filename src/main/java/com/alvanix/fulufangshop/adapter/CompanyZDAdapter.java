/*
 * Shows a list of money records from a CompanyZDBean, one row per record with its description,
 * short date and amount. A negative amount is shown as it is, in black. Zero and positive amounts
 * get a leading plus sign and are shown in red. AddData swaps in a new bean and UpdateData appends
 * rows to the current one, and both refresh the whole list.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyZDBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyZDAdapter extends RecyclerView.Adapter<CompanyZDAdapter.ViewHolder> {
    private String TAG = "CompanyZDAdapter";
    private boolean isclick = false;
    private CompanyZDBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Only compared with zero in onCreateViewHolder, where both branches inflate the same layout.
     */
    private int numCol;

    public CompanyZDAdapter(CompanyZDBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    private OnClickListener mClickListener;

    public interface OnClickListener {
        void onClick(View view, CompanyZDBean.RowsBean rowsBean);
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Adds each row of newsBean to the end of the current bean's rows list in place, so that list
     * must be non-null and accept add. A null rows list in newsBean throws.
     */
    public void UpdateData(CompanyZDBean newsBean) {
        for (int i = 0; i < newsBean.getRows().size(); i++) {
            mDatas.getRows().add(newsBean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the data set with the given bean, and later appends go into this bean's rows.
     */
    public void AddData(CompanyZDBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list counts as empty, while a null mDatas throws.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = null;
        if (numCol != 0) {
            holder = new ViewHolder(mInflater.inflate(R.layout.adapter_company_zd, parent, false));
        } else {
            holder = new ViewHolder(mInflater.inflate(R.layout.adapter_company_zd, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            CompanyZDBean.RowsBean rowsBean = mDatas.getRows().get(position);

            holder.tv_ms.setText(rowsBean.getMONEY_MS());
            holder.tv_time.setText(rowsBean.getMONEY_DATE_SHORT());
            // A negative amount keeps its own minus sign. Zero is not below 0.00, so it takes the
            // else branch and shows with a plus sign.
            if (rowsBean.getMONEY_JE() < 0.00) {
                holder.tv_price.setText(String.valueOf(rowsBean.getMONEY_JE()));
                // Both branches set the colour, so a recycled row never keeps the colour of the
                // amount it showed before.
                holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                holder.tv_price.setText("+"+rowsBean.getMONEY_JE());
                holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.red));
            }

        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_ms;
        TextView tv_price;
        TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            tv_ms = view.findViewById(R.id.tv_ms);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);

        }

        /**
         * Hands the row's bean to the listener only for a view with id rel_click, and only if the
         * fast double-click check for that id passes.
         */
        @Override
        public void onClick(View v) {
            CompanyZDBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rel_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.rel_click)) {
                        mClickListener.onClick(v, rowsBean);
                    }
                    break;

            }
        }
    }
}
