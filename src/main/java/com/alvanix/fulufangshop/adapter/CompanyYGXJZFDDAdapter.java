/*
 * Binds order rows into RecyclerView items showing the order code, short date, member nickname,
 * phone, a type name and amount. The held bean's row list feeds getItemCount and binding. AddData
 * replaces the bean and UpdateData appends rows, and each forces a full rebind. Taps on the phone
 * icon or the ll_click container both forward the tapped row to one OnClickListener, which can
 * tell them apart by the view's id.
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
import com.alvanix.fulufangshop.modle.CompanyYGXJZFDDBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyYGXJZFDDAdapter extends RecyclerView.Adapter<CompanyYGXJZFDDAdapter.ViewHolder> {

    private String TAG = "CompanyYGXJZFDDAdapter";
    private boolean isclick = false;
    private Context mContext;//上下文
    private LayoutInflater mInflater;
    private CompanyYGXJZFDDBean mDatas;
    private int numCol;

    public CompanyYGXJZFDDAdapter(CompanyYGXJZFDDBean mDatas, Context context, int numCol) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * 单击事件监听器
     */
    private CompanyYGXJZFDDAdapter.OnClickListener mClickListener;

    public void setOnClickListener(CompanyYGXJZFDDAdapter.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyYGXJZFDDBean.RowsBean RowsBean);
    }


    /**
     * Copies each new row onto the end of the held list; with 0 new rows nothing is added, but the
     * list still rebinds.
     */
    public void UpdateData(CompanyYGXJZFDDBean datas) {
        for (int i = 0; i < datas.getRows().size(); i++) {
            mDatas.getRows().add(datas.getRows().get(i));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Whole-bean swap: rows added earlier by UpdateData are dropped.
     */
    public void AddData(CompanyYGXJZFDDBean datas) {
        mDatas = null;
        mDatas = datas;
        this.notifyDataSetChanged();
    }


    /**
     * item总条数
     */
    @Override
    public int getItemCount() {
        // Returns 0 for a null row list; a null bean would throw here.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public CompanyYGXJZFDDAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        // Same layout in both branches, whatever numCol holds.
        if(numCol == 0){
            return new CompanyYGXJZFDDAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_yg_xjzfdd, parent, false));
        }else {
            return new CompanyYGXJZFDDAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_yg_xjzfdd, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final CompanyYGXJZFDDAdapter.ViewHolder holder, final int position) {
        // No try/catch wraps this binding, so an exception from the row or a view is not caught
        // here.
        final CompanyYGXJZFDDBean.RowsBean reason = mDatas.getRows().get(position);
        holder.tv_n_code.setText(reason.getORDER_CODE());
        holder.tv_n_code_time.setText(reason.getORDER_DATE_SHORT());
        holder.tv_n_name.setText(String.valueOf(reason.getMEMBER_NC()));
        holder.tv_n_tel.setText(reason.getMEMBER_TEL());
        holder.tv_n_dd_zt.setText(reason.getMONEY_LOG_TYPE_NAME());
        // ORDER_JE goes through String.valueOf so setText treats it as text; a bare int would be
        // read as a resource id.
        holder.tv_n_dd_price.setText(String.valueOf(reason.getORDER_JE()));
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_n_code, tv_n_code_time;//订单号，时间
        TextView tv_n_name, tv_n_tel, tv_n_dd_zt, tv_n_dd_price;
        LinearLayout ll_click;
        ImageView iv_tel;


        public ViewHolder(View view) {
            super(view);
            tv_n_code = (TextView) view.findViewById(R.id.tv_n_code);
            tv_n_code_time = (TextView) view.findViewById(R.id.tv_n_code_time);
            tv_n_name = (TextView) view.findViewById(R.id.tv_n_name);
            tv_n_tel = (TextView) view.findViewById(R.id.tv_n_tel);
            tv_n_dd_zt = (TextView) view.findViewById(R.id.tv_n_dd_zt);
            tv_n_dd_price = (TextView) view.findViewById(R.id.tv_n_dd_price);
            // ll_click and iv_tel must exist in the item layout, since listeners are attached to
            // them without a null check.
            ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
            iv_tel = (ImageView) view.findViewById(R.id.iv_tel);

            iv_tel.setOnClickListener(this);
            ll_click.setOnClickListener(this);
        }


        //通过mClickListener + view  代替OnClick事件
        @Override
        public void onClick(View v) {
            // Looked up by current layout position, so the row matches the item on screen when
            // tapped.
            CompanyYGXJZFDDBean.RowsBean RowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.iv_tel:
                    // Each id is checked separately by ButtonUtils.isFastDoubleClick; a flagged
                    // repeat or a missing listener drops the tap.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
                        mClickListener.onClick(v, RowsBean);//调用自己事件处理
                    }
                    break;
                case R.id.ll_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(v, RowsBean);//调用自己事件处理
                    }
                    break;
            }
        }
    }
}
