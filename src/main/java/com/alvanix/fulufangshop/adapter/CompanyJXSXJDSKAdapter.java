/*
 * Lists order rows of a CompanyJXSXJDSKBean in a RecyclerView, each with order code, short order
 * date, member name, phone and order amount. The constructor's bean is the shared store read by
 * getItemCount, onBindViewHolder and the click handler. UpdateData appends to it and AddData
 * replaces it, then the list redraws. Taps on the phone icon or on the ll_click area send the view
 * and its row's RowsBean to the host's OnClickListener, which tells them apart by view id.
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
import com.alvanix.fulufangshop.modle.CompanyJXSXJDSKBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyJXSXJDSKAdapter extends RecyclerView.Adapter<CompanyJXSXJDSKAdapter.ViewHolder> {
    private CompanyJXSXJDSKBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private Context mContext;
    private int numCol;
    private String TAG="CompanyJXSXJDSKAdapter";
    private boolean isclick=false;


    public CompanyJXSXJDSKAdapter(CompanyJXSXJDSKBean mDatas, Context mContext,int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol=numCol;
    }


    public interface OnClickListener {
        void onClick(View view, CompanyJXSXJDSKBean.RowsBean pm);
    }

    /**
     * 设置点击单个item监听器
     * @param onClickListener
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.mClickListener=onClickListener;
    }

    /**
     * Appends the incoming rows to the current list, which must be non-null and allow add. For
     * example, 8 rows plus 8 gives 16, and then every row is rebound.
     */
    public void UpdateData(CompanyJXSXJDSKBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Makes the given bean the whole data set, with no merge.
     */
    public void AddData(CompanyJXSXJDSKBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null row list counts as zero rows.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol!=0){
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xjdsk,parent,false));
        }else{
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xjdsk,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            // Unlike the other adapters here, binding has no try/catch. An exception from a getter
            // or an out-of-range position reaches RecyclerView.
            CompanyJXSXJDSKBean.RowsBean rowsBean = mDatas.getRows().get(position);
            holder.tv_n_code.setText(rowsBean.getORDER_CODE());
            holder.tv_n_code_time.setText(rowsBean.getORDER_DATE_SHORT());
            holder.tv_n_name.setText(String.valueOf(rowsBean.getMEMBER_NC()));
            holder.tv_n_tel.setText(rowsBean.getMEMBER_TEL());
            // The amount is converted with String.valueOf before setText, so it is shown as text.
            holder.tv_n_dd_price.setText(String.valueOf(rowsBean.getORDER_JE()));

    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_code;
        TextView tv_n_code_time;
        TextView tv_n_name;
        TextView tv_n_tel;
        TextView tv_n_dd_price;
        LinearLayout ll_click;
        ImageView iv_tel;
        /**
         * The layout adapter_company_jxs_xjdsk must contain every id looked up here. iv_tel and
         * ll_click both report to this holder's onClick.
         */
        public ViewHolder(View view) {
            super(view);
            tv_n_code=(TextView)view.findViewById(R.id.tv_n_code);
            tv_n_code_time=(TextView)view.findViewById(R.id.tv_n_code_time);
            tv_n_name=(TextView)view.findViewById(R.id.tv_n_name);
            tv_n_tel=(TextView)view.findViewById(R.id.tv_n_tel);
            tv_n_dd_price=(TextView)view.findViewById(R.id.tv_n_dd_price);
            ll_click=(LinearLayout)view.findViewById(R.id.ll_click);
            iv_tel=(ImageView)view.findViewById(R.id.iv_tel);
            //设置点击事件
            iv_tel.setOnClickListener(this);
            ll_click.setOnClickListener(this);
    }

        @Override
        public void onClick(View v) {
            // The row is fetched by current layout position when the tap happens, not when the row
            // was bound.
            CompanyJXSXJDSKBean.RowsBean modle=mDatas.getRows().get(getLayoutPosition());

            switch (v.getId()){
                case R.id.iv_tel:
                    if (mClickListener!=null){
                        if (!ButtonUtils.isFastDoubleClick(R.id.iv_tel)){
                            mClickListener.onClick(v,modle);
                        }
                    }
                    break;
                // A tap on the row area follows the same rule as the phone icon. The listener is
                // called only if it is set and the tap is not a fast repeat for ll_click.
                case R.id.ll_click:
                    if (mClickListener!=null){
                        if (!ButtonUtils.isFastDoubleClick(R.id.ll_click)){
                            mClickListener.onClick(v,modle);
                        }
                    }
                    break;

            }
        }
    }


}
