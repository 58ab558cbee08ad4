/*
 * Binds order log rows into RecyclerView items showing the order code, company name, amount and
 * further order text fields. The adapter holds one bean whose row list is the data source. AddData
 * replaces that bean and UpdateData appends to its rows, and each is followed by a full rebind.
 * Only the tv_eidt view is wired for clicks; a tap hands that row to the registered
 * OnClickListener.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyYGOrderLogBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyYGOrderLogAdapter extends RecyclerView.Adapter<CompanyYGOrderLogAdapter.ViewHolder> {

    private String TAG = "CompanyYGOrderLogAdapter";
    private boolean isclick = false;
    private Context mContext;//上下文
    private LayoutInflater mInflater;
    private CompanyYGOrderLogBean mDatas;
    private int numCol;

    public CompanyYGOrderLogAdapter(CompanyYGOrderLogBean mDatas, Context context, int numCol) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * 单击事件监听器
     */
    private CompanyYGOrderLogAdapter.OnClickListener mClickListener;

    public void setOnClickListener(CompanyYGOrderLogAdapter.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyYGOrderLogBean.RowsBean RowsBean);
    }


    /**
     * Appends rows one at a time to the held list, e.g. a page of 20 after 40 existing rows leaves
     * 60. The held list must be mutable and non-null.
     */
    public void UpdateData(CompanyYGOrderLogBean datas) {
        for (int i = 0; i < datas.getRows().size(); i++) {
            mDatas.getRows().add(datas.getRows().get(i));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Discards the previous bean, so any rows appended earlier are gone.
     */
    public void AddData(CompanyYGOrderLogBean datas) {
        mDatas = null;
        mDatas = datas;
        this.notifyDataSetChanged();
    }


    /**
     * item总条数
     */
    @Override
    public int getItemCount() {
        // A null row list counts as zero items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public CompanyYGOrderLogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        // numCol picks between two branches that inflate the same item layout.
        if(numCol == 0){
            return new CompanyYGOrderLogAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_yg_order_log, parent, false));
        }else {
            return new CompanyYGOrderLogAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_yg_order_log, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final CompanyYGOrderLogAdapter.ViewHolder holder, final int position) {
        try {
            final CompanyYGOrderLogBean.RowsBean reason = mDatas.getRows().get(position);
            // Plain string fields go straight to setText. Company name and amount pass through
            // String.valueOf, so a non-String value uses the text overload rather than the
            // resource-id one.
            holder.tv_n_code.setText(reason.getORDER_CODE());
            holder.tv_n_name.setText(String.valueOf(reason.getCOMPANY_NAME()));
            holder.tv_n_fuwu.setText(reason.getORDER_FW());
            holder.tv_n_zhuanjie.setText(reason.getORDER_ZJ());
            holder.tv_n_tel.setText(reason.getORDER_DH());
            holder.tv_n_price.setText(String.valueOf(reason.getMONEY_JE()));
            holder.tv_n_bz.setText(reason.getORDER_BZ());
        } catch (Exception e) {
            // A failure in any field stops the remaining assignments for this row and logs the
            // message, leaving the recycled views showing older values.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_n_code,tv_eidt;//展示
        TextView tv_n_name, tv_n_fuwu, tv_n_zhuanjie, tv_n_tel, tv_n_price, tv_n_bz;//展示

        public ViewHolder(View view) {
            super(view);
            tv_n_code = (TextView) view.findViewById(R.id.tv_n_code);
            // tv_eidt gets no text in onBindViewHolder, so what it shows comes from the layout.
            tv_eidt = (TextView) view.findViewById(R.id.tv_eidt);
            tv_n_name = (TextView) view.findViewById(R.id.tv_n_name);
            tv_n_fuwu = (TextView) view.findViewById(R.id.tv_n_fuwu);
            tv_n_zhuanjie = (TextView) view.findViewById(R.id.tv_n_zhuanjie);
            tv_n_tel = (TextView) view.findViewById(R.id.tv_n_tel);
            tv_n_price = (TextView) view.findViewById(R.id.tv_n_price);
            tv_n_bz = (TextView) view.findViewById(R.id.tv_n_bz);

            // Only tv_eidt is a click target; the other text views are display only.
            tv_eidt.setOnClickListener(this);
        }

        //通过mClickListener + view  代替OnClick事件
        @Override
        public void onClick(View v) {
            // The row is resolved at tap time from the current layout position. It goes to the
            // listener only if one is set and ButtonUtils.isFastDoubleClick does not flag the tap.
            CompanyYGOrderLogBean.RowsBean RowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.tv_eidt:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_eidt)) {
                        mClickListener.onClick(v, RowsBean);//调用自己事件处理
                    }
                    break;
            }
        }
    }
}
