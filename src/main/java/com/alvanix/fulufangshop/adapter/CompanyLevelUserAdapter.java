/*
 * Feeds a RecyclerView with member rows from a CompanyLevelUserBean, showing each member's code
 * and short registration date. The caller's bean is held by reference. UpdateData appends another
 * bean's rows onto it, while AddData swaps in a new bean, and both then refresh the whole list.
 * onCreateViewHolder inflates a row, onBindViewHolder fills it by position, and getItemCount sizes
 * the list from the same rows list. The ViewHolder's onClick maps a view id to that row's bean for
 * the OnClickListener the caller sets.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyLevelUserBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

/**
 * 客户店铺级别的用户
 */
public class CompanyLevelUserAdapter extends RecyclerView.Adapter<CompanyLevelUserAdapter.ViewHolder> {
    private String TAG = "CompanyLevelUserAdapter";
    private boolean isclick = false;

    private Context mContext;
    private int numCol;
    private LayoutInflater mInflater;

    private OnClickListener mClickListener;
    /**
     * The constructor and AddData assign the caller's object directly, so any change made here to
     * its rows list is seen by every other holder of the same bean.
     */
    private CompanyLevelUserBean mDatas;

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public CompanyLevelUserAdapter(CompanyLevelUserBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    /**
     * Adds each row of the argument, in order, to the list returned by the current bean's
     * getRows(). If that is the bean's own list, 10 shown rows plus a 10-row argument give 20
     * items. Both row lists must be non-null, or the loop throws before notifyDataSetChanged runs.
     */
    public void UpdateData(CompanyLevelUserBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean, so the list restarts from the argument's rows. The argument must be
     * non-null because getItemCount dereferences it on the next layout pass.
     */
    public void AddData(CompanyLevelUserBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {//创建新View，被LayoutManager所调用
        mInflater = LayoutInflater.from(parent.getContext());
        // Both branches inflate adapter_company_level, so numCol does not change the row layout.
        if (numCol == 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_level, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_level, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {//将数据与界面进行绑定的操作
        // Any exception here, such as an out-of-range position, is only logged with the error_str
        // prefix. The recycled holder then keeps whatever text it had from its earlier binding.
        try {
            CompanyLevelUserBean.RowsBean bean = mDatas.getRows().get(position);
            viewHolder.tv_user.setText(bean.getMEMBER_CODE());
            viewHolder.tv_time.setText(bean.getMEMBER_REG_DATE_SHORT());
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {//获取数据的数量
        // A null rows list counts as zero items, but mDatas itself must not be null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_user, tv_time;

        public ViewHolder(View view) {
            super(view);
            tv_user = view.findViewById(R.id.tv_user);
            tv_time = view.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition maps the clicked holder back to its bean in the current rows list.
            CompanyLevelUserBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.rel_click:
                    // Nothing happens when no listener is set, or when
                    // ButtonUtils.isFastDoubleClick flags a repeat for the rel_click id.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.rel_click)) {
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
        void onClick(View view, CompanyLevelUserBean.RowsBean bean);
    }
}
