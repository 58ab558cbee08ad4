/*
 * Lists 提点记录 rows from a CompanyTXJLBean in a RecyclerView. Each row shows the short order date,
 * the amount and the status name, and the status code picks the status colour and whether a reason
 * panel appears. The caller's bean is held by reference. UpdateData appends another bean's rows
 * and AddData swaps the bean, and each is followed by a full refresh. getItemCount and
 * onBindViewHolder both read the same rows list, by size and by position.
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
import com.alvanix.fulufangshop.modle.CompanyTXJLBean;
import com.alvanix.fulufangshop.utils.MyLog;

/**
 * 提点记录
 */
public class CompanyTXJLAdapter extends RecyclerView.Adapter<CompanyTXJLAdapter.ViewHolder> {
    private String TAG = "CompanyTXJLAdapter";
    private boolean isclick = false;

    private Context mContext;
    private int numCol;
    private LayoutInflater mInflater;

    private OnClickListener mClickListener;
    /**
     * This is the caller's object itself, so rows appended through UpdateData land in the caller's
     * bean too.
     */
    private CompanyTXJLBean mDatas;

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public CompanyTXJLAdapter(CompanyTXJLBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    /**
     * Appends rather than replaces. Each row of the argument is added, in order, to the current
     * bean's getRows() list. Both beans need non-null row lists, or the loop throws before the
     * refresh.
     */
    public void UpdateData(CompanyTXJLBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the argument as the whole data set. It must be non-null, since getItemCount and
     * onBindViewHolder read its rows directly.
     */
    public void AddData(CompanyTXJLBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {//创建新View，被LayoutManager所调用
        mInflater = LayoutInflater.from(parent.getContext());
        // Either value of numCol inflates adapter_company_txjl.
        if (numCol == 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_txjl, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_txjl, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {//将数据与界面进行绑定的操作
        try {
            CompanyTXJLBean.RowsBean bean = mDatas.getRows().get(position);
            viewHolder.tv_time.setText(bean.getORDER_DATE_SHORT());
            // The amount is passed through String.valueOf so that setText always receives a
            // string.
            viewHolder.tv_price.setText(String.valueOf(bean.getORDER_JE()));
            viewHolder.tv_zt.setText(bean.getORDER_ZT_NAME());
            // Switching on a String throws NullPointerException when the code is null, and the
            // catch below then only logs it. Codes other than the three listed leave colour and
            // panel untouched, so a recycled row keeps its previous state.
            switch (bean.getORDER_ZT()) {
                case "1000":
                    // Status 1000 and status 1100 are handled identically: grey line_d text, and
                    // the reason panel is hidden so that a reused holder drops any earlier reason.
                    viewHolder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.line_d));
                    viewHolder.ll_err.setVisibility(View.GONE);
                    break;
                case "1100":
                    viewHolder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.line_d));
                    viewHolder.ll_err.setVisibility(View.GONE);
                    break;
                case "1200":
                    // Only status 1200 turns the status red, shows ll_err and fills tv_err with
                    // ORDER_YUANYIN.
                    viewHolder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.red));
                    viewHolder.ll_err.setVisibility(View.VISIBLE);
                    viewHolder.tv_err.setText(bean.getORDER_YUANYIN());
                    break;
            }
        } catch (Exception e) {
            // Failures while binding are only logged with the error_str prefix. Views not yet set
            // keep their earlier content.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {//获取数据的数量
        // A null rows list yields zero items, but a null mDatas would throw here.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_ms, tv_price, tv_time, tv_zt, tv_err;
        LinearLayout ll_err;

        public ViewHolder(View view) {
            super(view);
            tv_ms = view.findViewById(R.id.tv_ms);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);
            tv_zt = view.findViewById(R.id.tv_zt);
            tv_err = view.findViewById(R.id.tv_err);
            ll_err = view.findViewById(R.id.ll_err);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnClickListener {
        void onClick(View view, CompanyTXJLBean.RowsBean bean);
    }
}
