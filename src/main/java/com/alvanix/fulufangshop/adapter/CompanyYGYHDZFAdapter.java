/*
 * Binds the order rows held in a CompanyYGYHDZFDDBean to RecyclerView rows, showing each row's
 * order code, short order date, member name and address phone. The bean given to the constructor
 * or to AddData is the one the adapter reads from. UpdateData appends to that bean's own rows
 * list, so the caller's bean is changed too. Taps on three views in a row go to one listener
 * together with the row's bean, and the listener tells the views apart by id.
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
import com.alvanix.fulufangshop.modle.CompanyYGYHDZFDDBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyYGYHDZFAdapter extends RecyclerView.Adapter<CompanyYGYHDZFAdapter.ViewHolder> {
    private String TAG = "CompanyYGYHDZFAdapter";
    private boolean isclick = false;
    private CompanyYGYHDZFDDBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Only compared with zero in onCreateViewHolder, where both branches inflate the same layout.
     */
    private int numCol;

    public CompanyYGYHDZFAdapter(CompanyYGYHDZFDDBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    private OnClickListener mClickListener;

    public interface OnClickListener {
        void onClick(View view, CompanyYGYHDZFDDBean.RowsBean rowsBean);
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Appends every row of newsBean, in order, to the end of the current rows list, as when a
     * further page loads. newsBean.getRows() must be non-null, and the current rows list must be
     * non-null and accept add, or the call throws.
     */
    public void UpdateData(CompanyYGYHDZFDDBean newsBean) {
        for (int i = 0; i < newsBean.getRows().size(); i++) {
            mDatas.getRows().add(newsBean.getRows().get(i));
        }
        // Rebinds every row, not only the appended ones.
        notifyDataSetChanged();
    }

    /**
     * Swaps in a whole new data set, as on a refresh. The adapter keeps this bean, so later
     * UpdateData calls add to its rows.
     */
    public void AddData(CompanyYGYHDZFDDBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose rows are null shows zero items, but mDatas itself must not be null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = null;
        if (numCol != 0) {
            holder = new ViewHolder(mInflater.inflate(R.layout.adapter_company_yg_yh_dzfdd, parent, false));
        } else {
            holder = new ViewHolder(mInflater.inflate(R.layout.adapter_company_yg_yh_dzfdd, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any failure while binding, such as a missing row, is only logged, and the row keeps the
        // texts it showed before.
        try {
            CompanyYGYHDZFDDBean.RowsBean rowsBean = mDatas.getRows().get(position);

            holder.tv_n_code.setText(rowsBean.getORDER_CODE());
            holder.tv_n_code_time.setText(rowsBean.getORDER_DATE_SHORT());
            holder.tv_n_name.setText(String.valueOf(rowsBean.getMEMBER_NC()));
            holder.tv_n_tel.setText(rowsBean.getADDRESS_DH());

        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_code;
        TextView tv_n_code_time;
        TextView tv_n_name;
        TextView tv_n_tel;
        LinearLayout ll_click;
        ImageView iv_tel;
        TextView tv_n_qxdd;

        public ViewHolder(View view) {
            super(view);
            tv_n_code = view.findViewById(R.id.tv_n_code);
            tv_n_code_time = view.findViewById(R.id.tv_n_code_time);
            tv_n_name = view.findViewById(R.id.tv_n_name);
            tv_n_tel = view.findViewById(R.id.tv_n_tel);
            ll_click = view.findViewById(R.id.ll_click);
            iv_tel = view.findViewById(R.id.iv_tel);
            tv_n_qxdd = view.findViewById(R.id.tv_n_qxdd);
            // All three clickable views share this holder as their listener, and onClick tells
            // them apart by view id.
            iv_tel.setOnClickListener(this);
            ll_click.setOnClickListener(this);
            tv_n_qxdd.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current place in the layout, so the bean handed on
            // is the one under the tap. The lookup runs before the id check.
            CompanyYGYHDZFDDBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.iv_tel:
                    // isFastDoubleClick is keyed by view id, so a quick repeat tap on the same
                    // kind of view is dropped. The listener gets the tapped view and can branch on
                    // its id.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
                        mClickListener.onClick(v, rowsBean);
                    }
                    break;
                case R.id.tv_n_qxdd:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_n_qxdd)) {
                        mClickListener.onClick(v, rowsBean);
                    }
                    break;
                case R.id.ll_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(v, rowsBean);
                    }
                    break;
            }
        }
    }
}
