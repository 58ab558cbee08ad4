/*
 * Shows one row per CompanyJXSXJSRLSBean row in a RecyclerView, each with a date and a total
 * amount, and passes row taps to a listener the caller supplies. The adapter keeps the bean given
 * to its constructor. AddData swaps in a whole new bean, UpdateData appends another bean's rows to
 * the list it already holds, and both then call notifyDataSetChanged so the list redraws.
 * onCreateViewHolder inflates a row and its ViewHolder registers itself on the ll_click area.
 * onBindViewHolder fills the row's texts, and a tap looks the row up again by layout position
 * before handing it to the listener.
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
import com.alvanix.fulufangshop.modle.CompanyJXSXJSRLSBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyJXSXJSRLSAdapter extends RecyclerView.Adapter<CompanyJXSXJSRLSAdapter.ViewHolder> {
    private String TAG = "CompanyJXSXJSRLSAdapter";

    private OnClickListener mClickListener;
    /**
     * Bean whose rows list backs every position. It must be non-null whenever the RecyclerView
     * asks for a count, because getItemCount only guards against a null rows list.
     */
    private CompanyJXSXJSRLSBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    private Context mContext;
    private int numCol;

    public CompanyJXSXJSRLSAdapter(CompanyJXSXJSRLSBean datas, Context context, int numCol) {
        mDatas = datas;
        mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyJXSXJSRLSBean.RowsBean rowsBean);
    }

    /**
     * Appends rather than replaces: with 10 rows held and a bean of 5 rows passed in, the held
     * list grows to 15. The rows are written into the held bean's own list, so that list must be
     * non-null and must support add.
     */
    public void UpdateData(CompanyJXSXJSRLSBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean with the given one, so the old rows are no longer shown.
     */
    public void AddData(CompanyJXSXJSRLSBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mDatas.getRows() != null) {
            return mDatas.getRows().size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xjsrls, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xjsrls, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompanyJXSXJSRLSBean.RowsBean rowsBean = mDatas.getRows().get(position);
        holder.tv_n_time.setText(rowsBean.getMONEY_LOG_DATE_ALL());
        // setText would read an int as a string resource id, so the amount is turned into text
        // with String.valueOf first.
        holder.tv_n_price.setText(String.valueOf(rowsBean.getORDER_JE_ALL()));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_time;
        TextView tv_n_price;
        LinearLayout ll_click;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_n_time = (TextView) itemView.findViewById(R.id.tv_n_time);
            tv_n_price = (TextView) itemView.findViewById(R.id.tv_n_price);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens, so the row passed on matches the current
            // layout even if items have moved since binding.
            CompanyJXSXJSRLSBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.ll_click:
                    // A tap is forwarded only when a listener is set and ButtonUtils does not flag
                    // this id as a fast repeat.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(view, rowsBean);
                    }
                    break;
            }
        }
    }
}
