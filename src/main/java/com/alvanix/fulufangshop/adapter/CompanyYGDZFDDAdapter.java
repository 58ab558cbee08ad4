/*
 * Shows 员工待支付定单 rows from a CompanyYGDZFDDBean, each with MEMBER_NC, MEMBER_TEL and
 * MEMBER_ARREARS_JE. The caller's bean is held. UpdateData appends another bean's rows and AddData
 * swaps in a new bean, and both redraw every row. Each ViewHolder registers itself on the phone
 * icon and on the row container. Its onClick looks up the row's bean by layout position and passes
 * the clicked view and the bean to the caller's OnClickListener, so the listener can tell the two
 * targets apart by view.getId().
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
import com.alvanix.fulufangshop.modle.CompanyYGDZFDDBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

/**
 * 员工待支付定单
 */
public class CompanyYGDZFDDAdapter extends RecyclerView.Adapter<CompanyYGDZFDDAdapter.ViewHolder> {
    private String TAG = "CompanyYGDZFDDAdapter";
    private boolean isclick = false;

    private Context mContext;
    private int numCol;
    private LayoutInflater mInflater;

    private OnClickListener mClickListener;
    /**
     * Held by reference, so UpdateData grows the rows list the caller passed in.
     */
    private CompanyYGDZFDDBean mDatas;

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public CompanyYGDZFDDAdapter(CompanyYGDZFDDBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }


    /**
     * Appends each of the argument's rows, in order, to the current rows list, then refreshes
     * everything. A null rows list on either bean throws before notifyDataSetChanged.
     */
    public void UpdateData(CompanyYGDZFDDBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the bean that backs the list. Passing null would make the next getItemCount throw.
     */
    public void AddData(CompanyYGDZFDDBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {//创建新View，被LayoutManager所调用
        mInflater = LayoutInflater.from(parent.getContext());
        // numCol selects a branch, but both branches inflate adapter_company_yg_dzfdd.
        if (numCol == 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_yg_dzfdd, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_yg_dzfdd, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {//将数据与界面进行绑定的操作
        try {
            CompanyYGDZFDDBean.RowsBean bean = mDatas.getRows().get(position);
            viewHolder.tv_n_name.setText(bean.getMEMBER_NC());
            // MEMBER_TEL and the arrears amount are turned into text with String.valueOf before
            // they are shown.
            viewHolder.tv_n_tel.setText(String.valueOf(bean.getMEMBER_TEL()));
            viewHolder.tv_n_qkje.setText(String.valueOf(bean.getMEMBER_ARREARS_JE()));
        } catch (Exception e) {
            // Any failure, for example a stale position, is logged with the error_str prefix.
            // Fields not yet set keep their recycled text.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {//获取数据的数量
        // Null rows mean an empty list. mDatas itself is dereferenced unconditionally.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_name, tv_n_tel, tv_n_qkje;
        ImageView iv_tel;
        LinearLayout ll_click;

        public ViewHolder(View view) {
            super(view);
            ll_click = view.findViewById(R.id.ll_click);
            tv_n_name = view.findViewById(R.id.tv_n_name);
            tv_n_tel = view.findViewById(R.id.tv_n_tel);
            iv_tel = view.findViewById(R.id.iv_tel);
            tv_n_qkje = view.findViewById(R.id.tv_n_qkje);
            // The holder is its own click listener for both targets. Registering once here, at
            // creation, covers every later rebinding.
            iv_tel.setOnClickListener(this);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The bean is fetched before the id check, so a click on either target needs a valid
            // layout position in the current rows.
            CompanyYGDZFDDBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.iv_tel://电话图标
                    // The fast-repeat check is keyed by the view id, so the phone icon and the row
                    // container are throttled separately.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
                        mClickListener.onClick(view, bean);
                    }
                    break;
                case R.id.ll_click:
                    // The row-container click reaches the same callback as the phone icon. Only
                    // view.getId() distinguishes them.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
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
        void onClick(View view, CompanyYGDZFDDBean.RowsBean bean);
    }
}
