/*
 * Lists orders from a CompanyCaiWuXJDSKBean, each row showing a code, a date, the member nickname,
 * a phone number and an amount. The bean is set at construction, then extended with UpdateData or
 * replaced with AddData, and each is followed by a full refresh. Taps on tv_qrsk and iv_tel both
 * go to the one OnClickListener with the tapped view and the row's bean, so the caller tells the
 * two actions apart by the view's id. Each tap is first checked with
 * ButtonUtils.isFastDoubleClick, keyed by its own view id.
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
import com.alvanix.fulufangshop.modle.CompanyCaiWuXJDSKBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyCaiWuXJDSKAdapter extends RecyclerView.Adapter<CompanyCaiWuXJDSKAdapter.ViewHolder> {
    private String TAG = "CompanyCaiWuXJDSKAdapter";

    //Adapter的加载器
    private LayoutInflater mInflater;

    //Item点击监听
    private OnClickListener mClickListener;

    //全局上下文
    private Context mContext;

    private CompanyCaiWuXJDSKBean mDatas;
    private int numCol;
    private boolean isclick = false;

    public CompanyCaiWuXJDSKAdapter(CompanyCaiWuXJDSKBean mDatas, Context context, int numCol) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.numCol = numCol;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyCaiWuXJDSKBean.RowsBean model);
    }

    //设置点击监听
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }

    /**
     * Appends each incoming row to the held list. For example, 5 rows plus 5 more gives 10. The
     * held rows list must be non-null.
     */
    public void UpdateData(CompanyCaiWuXJDSKBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new bean, so the old rows are no longer shown.
     */
    public void AddData(CompanyCaiWuXJDSKBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows when the rows list is null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public CompanyCaiWuXJDSKAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new CompanyCaiWuXJDSKAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_caiwu_xjdsk, parent, false));
        } else {
            return new CompanyCaiWuXJDSKAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_company_caiwu_xjdsk, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(CompanyCaiWuXJDSKAdapter.ViewHolder holder, int position) {
        // Binding has no try block here, so an exception from the row lookup or any getter
        // propagates out of onBindViewHolder.
        CompanyCaiWuXJDSKBean.RowsBean model = mDatas.getRows().get(position);
        holder.tv_n_code.setText(model.getORDER_CODE());
        holder.tv_n_code_time.setText(model.getORDER_DATE_SHORT());
        holder.tv_n_name.setText(String.valueOf(model.getMEMBER_NC()));
        holder.tv_n_tel.setText(model.getMEMBER_TEL());
        holder.tv_n_dd_price.setText(String.valueOf(model.getORDER_JE()));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_n_code;
        private TextView tv_n_code_time;
        private TextView tv_n_name;
        private TextView tv_n_tel;
        private TextView tv_n_dd_price;
        private TextView tv_qrsk;
        private LinearLayout ll_click;
        private ImageView iv_tel;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_n_code = (TextView) itemView.findViewById(R.id.tv_n_code);
            tv_n_code_time = (TextView) itemView.findViewById(R.id.tv_n_code_time);
            tv_n_name = (TextView) itemView.findViewById(R.id.tv_n_name);
            tv_n_tel = (TextView) itemView.findViewById(R.id.tv_n_tel);
            tv_n_dd_price = (TextView) itemView.findViewById(R.id.tv_n_dd_price);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            iv_tel = (ImageView) itemView.findViewById(R.id.iv_tel);

            tv_qrsk = (TextView) itemView.findViewById(R.id.tv_qrsk);
            tv_qrsk.setOnClickListener(this);
            iv_tel.setOnClickListener(this);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up by layout position before the switch, for a tap on any
            // registered view.
            final CompanyCaiWuXJDSKBean.RowsBean model = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                // Both cases require a listener and pass the same model. The debounce id differs
                // per case: tv_qrsk here, iv_tel below.
                case R.id.tv_qrsk:
                    if (null != mClickListener) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.tv_qrsk)) {
                            mClickListener.onClick(v, model);
                        }
                    }
                    break;

                case R.id.iv_tel:
                    if (null != mClickListener) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
                            mClickListener.onClick(v, model);
                        }
                    }
                    break;
            }
        }
    }
}
