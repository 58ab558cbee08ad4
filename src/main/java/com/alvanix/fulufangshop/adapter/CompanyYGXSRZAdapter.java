/*
 * Binds sales log rows into RecyclerView items. Each item shows a short date with content, a
 * second short date with content, and a comment. Data comes from the held bean's row list. AddData
 * replaces the bean and UpdateData appends its rows, and both call notifyDataSetChanged so every
 * visible item rebinds.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyYGXSRZBean;
import com.alvanix.fulufangshop.utils.MyLog;

public class CompanyYGXSRZAdapter extends RecyclerView.Adapter<CompanyYGXSRZAdapter.ViewHolder> {

    private String TAG = "CompanyYGXSRZAdapter";
    private boolean isclick = false;
    private Context mContext;//上下文
    private LayoutInflater mInflater;
    private CompanyYGXSRZBean mDatas;
    private int numCol;

    public CompanyYGXSRZAdapter(CompanyYGXSRZBean mDatas, Context context, int numCol) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * 单击事件监听器
     */
    private CompanyYGXSRZAdapter.OnClickListener mClickListener;

    public void setOnClickListener(CompanyYGXSRZAdapter.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyYGXSRZBean.RowsBean RowsBean);
    }


    /**
     * Rows are appended in source order, e.g. 3 existing plus 2 new become 5; both row lists must
     * be non-null.
     */
    public void UpdateData(CompanyYGXSRZBean datas) {
        for (int i = 0; i < datas.getRows().size(); i++) {
            mDatas.getRows().add(datas.getRows().get(i));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the bean outright rather than merging with the current rows.
     */
    public void AddData(CompanyYGXSRZBean datas) {
        mDatas = null;
        mDatas = datas;
        this.notifyDataSetChanged();
    }


    /**
     * item总条数
     */
    @Override
    public int getItemCount() {
        // A null row list yields an empty list; mDatas itself must be set.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public CompanyYGXSRZAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        // Either numCol value inflates the same layout, which RecyclerView attaches later.
        if(numCol == 0){
            return new CompanyYGXSRZAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_employees_xsrz, parent, false));
        }else {
            return new CompanyYGXSRZAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_employees_xsrz, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final CompanyYGXSRZAdapter.ViewHolder holder, final int position) {
        try {
            final CompanyYGXSRZBean.RowsBean reason = mDatas.getRows().get(position);
            // Getters feed setText directly; a null result shows as empty text, since TextView
            // treats null as an empty string.
            holder.tv_n_time.setText(reason.getSALES_LOG_DATE_A_SHORT());
            holder.tv_n_sx.setText(reason.getSALES_LOG_CONTENT_A());
            holder.tv_n_xc_time.setText(reason.getSALES_LOG_DATE_N_SHORT());
            holder.tv_n_xc_nr.setText(reason.getSALES_LOG_CONTENT_N());
            holder.tv_n_bz.setText(reason.getSALES_LOG_COMMENT());
        } catch (Exception e) {
            // An exception logs the message with the error_str prefix and skips the remaining
            // fields of this row.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_n_time;
        TextView tv_n_sx;
        TextView tv_n_xc_time;
        TextView tv_n_xc_nr;
        TextView tv_n_bz;

        /**
         * The constructor looks up the five text views and registers no click listener on any of
         * them.
         */
        public ViewHolder(View view) {
            super(view);
            tv_n_time = (TextView) view.findViewById(R.id.tv_n_time);
            tv_n_sx = (TextView) view.findViewById(R.id.tv_n_sx);
            tv_n_xc_time = (TextView) view.findViewById(R.id.tv_n_xc_time);
            tv_n_xc_nr = (TextView) view.findViewById(R.id.tv_n_xc_nr);
            tv_n_bz = (TextView) view.findViewById(R.id.tv_n_bz);
        }

        @Override
        public void onClick(View v) {
            // Resolves the row at the current layout position; nothing else happens in this
            // method.
            CompanyYGXSRZBean.RowsBean RowsBean = mDatas.getRows().get(getLayoutPosition());
        }
    }
}
