/*
 * Shows a read-only list of log entries from a CompanyBZJCZJLBean, one adapter_company_bzj_czjl
 * row each, with the type name, a short date and an amount. The caller supplies the bean at
 * construction. UpdateData then appends rows and AddData replaces the bean, and both redraw every
 * row.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyBZJCZJLBean;
import com.alvanix.fulufangshop.utils.MyLog;

public class CompanyBZJCZJLAdapter extends RecyclerView.Adapter<CompanyBZJCZJLAdapter.ViewHolder> {
    private String TAG = "CompanyBZJCZJLAdapter";

    //Adapter的加载器
    private LayoutInflater mInflater;

    //Item点击监听
    private OnClickListener mClickListener;

    //全局上下文
    private Context mContext;

    private CompanyBZJCZJLBean mDatas;
    private int numCol;
    private boolean isclick = false;

    public CompanyBZJCZJLAdapter(CompanyBZJCZJLBean mDatas, Context context, int numCol) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.numCol = numCol;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyBZJCZJLBean.RowsBean model);
    }

    //设置点击监听
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }

    /**
     * Adds each incoming row to the end of the held rows list, then redraws all rows. For example,
     * 20 rows plus a bean of 10 gives 30.
     */
    public void UpdateData(CompanyBZJCZJLBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than merges, so only the new bean's rows remain.
     */
    public void AddData(CompanyBZJCZJLBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list is treated as zero rows.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public CompanyBZJCZJLAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new CompanyBZJCZJLAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_bzj_czjl, parent, false));
        } else {
            return new CompanyBZJCZJLAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_bzj_czjl, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(CompanyBZJCZJLAdapter.ViewHolder holder, int position) {
        // A failure in any getter or setText is caught and logged with the error_str prefix, so
        // binding one bad row does not throw.
        try {
            CompanyBZJCZJLBean.RowsBean model = mDatas.getRows().get(position);
            holder.tv_ms.setText(model.getBOND_LOG_TYPE_NAME());
            holder.tv_time.setText(model.getBOND_LOG_DATE_SHORT());
            // String.valueOf turns the amount into text, because setText given a bare int would
            // read it as a string resource id.
            holder.tv_price.setText(String.valueOf(model.getBOND_LOG_JE()));
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_ms;
        private TextView tv_time;
        private TextView tv_price;
        private TextView tv_err;
        private LinearLayout ll_err;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ms = (TextView) itemView.findViewById(R.id.tv_ms);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_err = (TextView) itemView.findViewById(R.id.tv_err);
            ll_err = (LinearLayout) itemView.findViewById(R.id.ll_err);

        }

        @Override
        public void onClick(View v) {
        }
    }
}
