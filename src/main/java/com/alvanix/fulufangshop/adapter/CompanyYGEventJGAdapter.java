/*
 * Lists CompanyYGEventJGBean rows in a RecyclerView, showing MEMBER_NC, MEMBER_TEL,
 * COMPANY_MAN_NAME and EVENT_DETAILS_RESULT. Action buttons appear only for rows whose
 * EVENT_DETAILS_ZT is 1200. The caller's bean is held; UpdateData appends another bean's rows and
 * AddData replaces the bean, both with a full refresh. Each ViewHolder listens on the phone icon
 * and both buttons. onClick finds the bean by layout position and hands it, together with the
 * clicked view, to the caller's OnClickListener. The listener distinguishes the three actions by
 * view id.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyYGEventJGBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyYGEventJGAdapter extends RecyclerView.Adapter<CompanyYGEventJGAdapter.ViewHolder> {
    private String TAG = "CompanyYGEventJGAdapter";
    private boolean isclick = false;

    private Context mContext;
    private int numCol;
    private LayoutInflater mInflater;

    private OnClickListener mClickListener;
    /**
     * The caller's bean itself, not a copy made here. Appended rows end up in the caller's rows
     * list.
     */
    private CompanyYGEventJGBean mDatas;

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public CompanyYGEventJGAdapter(CompanyYGEventJGBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }


    /**
     * Appends the argument's rows, in order, to the current list and redraws. For example, 5
     * existing rows plus 3 new ones leave 8 if getRows returns the bean's own list. Null row lists
     * on either side throw first.
     */
    public void UpdateData(CompanyYGEventJGBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps the whole data set for the argument, which must be non-null for getItemCount.
     */
    public void AddData(CompanyYGEventJGBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {//创建新View，被LayoutManager所调用
        mInflater = LayoutInflater.from(parent.getContext());
        // Both branches inflate activity_company_yg_event_jg_item, whatever numCol is.
        if (numCol == 0) {
            return new ViewHolder(mInflater.inflate(R.layout.activity_company_yg_event_jg_item, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.activity_company_yg_event_jg_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {//将数据与界面进行绑定的操作
        try {
            CompanyYGEventJGBean.RowsBean bean = mDatas.getRows().get(position);
            // String.valueOf turns a null reference into the text "null" instead of leaving the
            // field empty.
            viewHolder.tv_n_name.setText(String.valueOf(bean.getMEMBER_NC()));
            viewHolder.tv_n_tel.setText(String.valueOf(bean.getMEMBER_TEL()));
            viewHolder.tv_n_ssyg.setText(String.valueOf(bean.getCOMPANY_MAN_NAME()));

            viewHolder.tv_n_jg.setText(String.valueOf(bean.getEVENT_DETAILS_RESULT()));
            // Calling equals on the constant sends a null status to the else branch instead of
            // throwing. Both branches set visibility, so a recycled holder never keeps buttons
            // from an earlier 1200 row.
            if ("1200".equals(bean.getEVENT_DETAILS_ZT())) {
                viewHolder.btn_ok.setVisibility(View.VISIBLE);
                viewHolder.btn_edit.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btn_ok.setVisibility(View.GONE);
                viewHolder.btn_edit.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            // Binding errors are only logged with the error_str prefix, and the row keeps what was
            // already set on it.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {//获取数据的数量
        // Zero items when rows is null. mDatas must be non-null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_name, tv_n_tel, tv_n_ssyg, tv_n_jg;
        ImageView iv_tel;
        Button btn_ok, btn_edit;

        public ViewHolder(View view) {
            super(view);
            tv_n_name = view.findViewById(R.id.tv_n_name);
            tv_n_tel = view.findViewById(R.id.tv_n_tel);
            tv_n_ssyg = view.findViewById(R.id.tv_n_ssyg);
            tv_n_jg = view.findViewById(R.id.tv_n_jg);
            iv_tel = view.findViewById(R.id.iv_tel);
            btn_ok = view.findViewById(R.id.btn_ok);
            btn_edit = view.findViewById(R.id.btn_edit);
            // All three targets share this holder's onClick. The switch there routes them by view
            // id.
            iv_tel.setOnClickListener(this);
            btn_ok.setOnClickListener(this);
            btn_edit.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Every click resolves its bean from the current rows by layout position before the id
            // is checked.
            CompanyYGEventJGBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.iv_tel://电话图标
                    // Each target has its own fast-repeat key, so tapping the phone icon does not
                    // block an immediate btn_ok tap.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
                        mClickListener.onClick(view, bean);
                    }
                    break;
                case R.id.btn_ok:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.btn_ok)) {
                        mClickListener.onClick(view, bean);
                    }
                    break;
                case R.id.btn_edit:
                    // The edit button reaches the same callback as the other two targets. Only
                    // view.getId() separates them.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.btn_edit)) {
                        mClickListener.onClick(view, bean);
                    }
                    break;
            }
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnClickListener {
        void onClick(View view, CompanyYGEventJGBean.RowsBean bean);
    }
}
