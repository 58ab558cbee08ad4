/*
 * Shows order records from a CompanyBZJTXJLBean in a RecyclerView, with a date, an amount and a
 * status name per row. UpdateData appends rows from a later bean and AddData swaps in a new bean,
 * and both refresh the whole list. Binding colours the status text by ORDER_ZT and reveals the
 * ll_err reason line only for status 1200.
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
import com.alvanix.fulufangshop.modle.CompanyBZJTXJLBean;
import com.alvanix.fulufangshop.utils.MyLog;

public class CompanyBZJTXJLAdapter extends RecyclerView.Adapter<CompanyBZJTXJLAdapter.ViewHolder> {
    private String TAG = "CompanyBZJTXJLAdapter";

    //Adapter的加载器
    private LayoutInflater mInflater;

    //Item点击监听
    private OnClickListener mClickListener;

    //全局上下文
    private Context mContext;

    private CompanyBZJTXJLBean mDatas;
    private int numCol;
    private boolean isclick = false;

    public CompanyBZJTXJLAdapter(CompanyBZJTXJLBean mDatas, Context context, int numCol) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.numCol = numCol;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyBZJTXJLBean.RowsBean model);
    }

    //设置点击监听
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }

    /**
     * Appends in order, then refreshes. For example, 8 rows plus 8 more gives 16, with the new
     * ones at positions 8 to 15. The held rows list must already exist.
     */
    public void UpdateData(CompanyBZJTXJLBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Discards the current bean and shows only the rows of the one given.
     */
    public void AddData(CompanyBZJTXJLBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public CompanyBZJTXJLAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new CompanyBZJTXJLAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_bzj_txjl, parent, false));
        } else {
            return new CompanyBZJTXJLAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_bzj_txjl, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(CompanyBZJTXJLAdapter.ViewHolder holder, int position) {
        // Everything, including the status switch, runs inside this try. A bad row, or a null
        // ORDER_ZT that makes the switch throw, is logged with the error_str prefix and does not
        // crash the list.
        try {
            CompanyBZJTXJLBean.RowsBean model = mDatas.getRows().get(position);
            holder.tv_time.setText(model.getORDER_DATE_SHORT());
            holder.tv_price.setText(String.valueOf(model.getORDER_JE()));
            holder.tv_zt.setText(model.getORDER_ZT_NAME());

            // 1000 and 1100 both get line_d text and hide the reason line. 1200 gets red text and
            // shows ll_err with ORDER_YUANYIN in tv_err. Any other status leaves the colour and
            // ll_err visibility unchanged from the holder's previous bind.
            switch (model.getORDER_ZT()) {
                case "1000":
                    holder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.line_d));
                    // Holders are reused, so this hide is needed. Without it, a holder that last
                    // showed a 1200 row would keep its reason line visible.
                    holder.ll_err.setVisibility(View.GONE);
                    break;
                case "1100":
                    holder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.line_d));
                    holder.ll_err.setVisibility(View.GONE);
                    break;
                case "1200":
                    holder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.red));
                    holder.ll_err.setVisibility(View.VISIBLE);
                    holder.tv_err.setText(model.getORDER_YUANYIN());
                    break;
            }

        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_ms;
        private TextView tv_time;
        private TextView tv_price;
        private TextView tv_zt;
        private TextView tv_err;
        private LinearLayout ll_err;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ms = (TextView) itemView.findViewById(R.id.tv_ms);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_zt = (TextView) itemView.findViewById(R.id.tv_zt);
            tv_err = (TextView) itemView.findViewById(R.id.tv_err);
            ll_err = (LinearLayout) itemView.findViewById(R.id.ll_err);

        }

        @Override
        public void onClick(View v) {
        }
    }
}
