/*
 * Lists CompanyYGEventQDBean rows with MEMBER_NC, MEMBER_TEL and COMPANY_MAN_NAME, plus a sign-in
 * button whose look and enabled state follow EVENT_DETAILS_ZT. The caller's bean is held.
 * UpdateData appends another bean's rows and AddData replaces the bean, both followed by a full
 * redraw. Each ViewHolder listens on the phone icon and the sign-in button. onClick looks the
 * row's bean up by layout position and passes it with the clicked view to the caller's
 * OnClickListener. A separate thisPosition value is kept for callers through its getter and
 * setter.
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
import com.alvanix.fulufangshop.modle.CompanyYGEventQDBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyYGEventQDAdapter extends RecyclerView.Adapter<CompanyYGEventQDAdapter.ViewHolder> {
    private String TAG = "CompanyYGEventQDAdapter";
    private boolean isclick = false;
    /**
     * A position that callers set and read back through setThisPosition and getthisPosition. It
     * starts at 0.
     */
    private int thisPosition = 0;

    private Context mContext;
    private int numCol;
    private LayoutInflater mInflater;

    private OnClickListener mClickListener;
    /**
     * Held by reference, so UpdateData grows the caller's rows list.
     */
    private CompanyYGEventQDBean mDatas;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public CompanyYGEventQDAdapter(CompanyYGEventQDBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }


    /**
     * Appends the argument's rows, in order, after the current ones, then redraws all rows. Both
     * beans must have non-null row lists.
     */
    public void UpdateData(CompanyYGEventQDBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing bean. A null argument would make getItemCount throw on the next layout.
     */
    public void AddData(CompanyYGEventQDBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {//创建新View，被LayoutManager所调用
        mInflater = LayoutInflater.from(parent.getContext());
        // Either numCol value inflates activity_company_yg_event_qd_item.
        if (numCol == 0) {
            return new ViewHolder(mInflater.inflate(R.layout.activity_company_yg_event_qd_item, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.activity_company_yg_event_qd_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {//将数据与界面进行绑定的操作
        try {
            CompanyYGEventQDBean.RowsBean bean = mDatas.getRows().get(position);
            viewHolder.tv_n_name.setText(String.valueOf(bean.getMEMBER_NC()));
            viewHolder.tv_n_tel.setText(String.valueOf(bean.getMEMBER_TEL()));
            viewHolder.tv_n_ssyg.setText(String.valueOf(bean.getCOMPANY_MAN_NAME()));
            // Only status 1100 counts as not signed in, and it gives an enabled red 签到 button. Any
            // other value, including null, goes to the signed-in branch. Both branches set every
            // button property, so a recycled holder never keeps an old state.
            if ("1100".equals(bean.getEVENT_DETAILS_ZT())) {//未签到
                viewHolder.btn_ok.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_event_btn_a));
                viewHolder.btn_ok.setEnabled(true);
                viewHolder.btn_ok.setText("签到");
                viewHolder.btn_ok.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {//已签到
                viewHolder.btn_ok.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_event_btn_b));
                // A disabled view does not dispatch clicks, so signed-in rows never reach the
                // btn_ok case in onClick.
                viewHolder.btn_ok.setEnabled(false);
                viewHolder.btn_ok.setText("已签到");
                viewHolder.btn_ok.setTextColor(mContext.getResources().getColor(R.color.line_d));
            }
        } catch (Exception e) {
            // Exceptions during binding are only logged with the error_str prefix, and the row
            // keeps earlier content.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {//获取数据的数量
        // A null rows list gives zero items, but mDatas must be set.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_name, tv_n_tel, tv_n_ssyg;
        ImageView iv_tel;
        Button btn_ok;

        public ViewHolder(View view) {
            super(view);
            tv_n_name = view.findViewById(R.id.tv_n_name);
            tv_n_tel = view.findViewById(R.id.tv_n_tel);
            tv_n_ssyg = view.findViewById(R.id.tv_n_ssyg);
            iv_tel = view.findViewById(R.id.iv_tel);
            btn_ok = view.findViewById(R.id.btn_ok);
            iv_tel.setOnClickListener(this);
            // The holder handles both targets itself. Registering here at creation covers all
            // later rebinds.
            btn_ok.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The bean comes from the current rows at the holder's layout position, so the list
            // must still contain that index.
            CompanyYGEventQDBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.iv_tel://电话图标
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
                        mClickListener.onClick(view, bean);
                    }
                    break;
                case R.id.btn_ok://签到按钮
                    // Reached only while the button is enabled, which means only for rows bound
                    // with status 1100. The fast-repeat check is keyed to btn_ok alone.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.btn_ok)) {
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
        void onClick(View view, CompanyYGEventQDBean.RowsBean bean);
    }
}
