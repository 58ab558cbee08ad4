/*
 * Lists the member rows of a CompanyJXSEventInfoBean in a RecyclerView, with name, phone,
 * company-staff name and activation status per row. The constructor's bean is the shared store
 * that getItemCount, onBindViewHolder and the click handler read. UpdateData appends rows into it,
 * AddData replaces it, and each call redraws the list. Only the phone icon is clickable; a tap
 * sends the view and that row's RowsBean to the host's OnClickListener.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyJXSEventInfoBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyJXSEventInfoAdapter extends RecyclerView.Adapter<CompanyJXSEventInfoAdapter.ViewHolder> {
    private CompanyJXSEventInfoBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private Context mContext;
    private int numCol;
    private String TAG="CompanyJXSEventInfoAdapter";
    private boolean isclick=false;


    public CompanyJXSEventInfoAdapter(CompanyJXSEventInfoBean mDatas, Context mContext,int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol=numCol;
    }


    public interface OnClickListener {
        void onClick(View view, CompanyJXSEventInfoBean.RowsBean pm);
    }

    /**
     * 设置点击单个item监听器
     * @param onClickListener
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.mClickListener=onClickListener;
    }

    /**
     * Appends every incoming row to the existing list, so that list must be non-null and allow
     * add. For example, 20 rows plus 10 gives 30, and then all are rebound.
     */
    public void UpdateData(CompanyJXSEventInfoBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the current bean outright. Rows shown before are dropped on the next layout.
     */
    public void AddData(CompanyJXSEventInfoBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns zero rows when the bean's list is null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol!=0){
            return new ViewHolder(mInflater.inflate(R.layout.activity_company_jxs_event_info_item,parent,false));
        }else{
            return new ViewHolder(mInflater.inflate(R.layout.activity_company_jxs_event_info_item,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            CompanyJXSEventInfoBean.RowsBean rowsBean = mDatas.getRows().get(position);
            // Every field goes through String.valueOf, so a null object value shows as the text
            // "null" rather than throwing. A non-String value becomes its text form.
            holder.tv_n_name.setText(String.valueOf(rowsBean.getMEMBER_NAME()));
            holder.tv_n_tel.setText(String.valueOf(rowsBean.getMEMBER_TEL()));
            holder.tv_n_ssyg.setText(String.valueOf(rowsBean.getCOMPANY_MAN_NAME()));
            holder.tv_n_sjzt.setText(String.valueOf(rowsBean.getMEMBER_ACTIVATE_ZT()));

        }catch (Exception e){
            // A failure while binding is only logged with the error_str prefix, and the holder
            // keeps any earlier text.
            MyLog.e(TAG,mContext.getResources().getString(R.string.error_str)+e.getMessage());
        }


    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_name;
        TextView tv_n_tel;
        TextView tv_n_ssyg;
        TextView tv_n_sjzt;
        ImageView iv_tel;


        /**
         * All five ids must exist in activity_company_jxs_event_info_item. iv_tel is the only view
         * wired to this holder's onClick.
         */
        public ViewHolder(View view) {
            super(view);
            tv_n_name=(TextView)view.findViewById(R.id.tv_n_name);
            tv_n_tel=(TextView)view.findViewById(R.id.tv_n_tel);
            tv_n_ssyg=(TextView)view.findViewById(R.id.tv_n_ssyg);
            tv_n_sjzt=(TextView)view.findViewById(R.id.tv_n_sjzt);
            iv_tel=(ImageView)view.findViewById(R.id.iv_tel);
            //设置点击事件
            iv_tel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is read by layout position at tap time. The callback runs only if a listener
            // is set and ButtonUtils.isFastDoubleClick does not flag a quick repeat for iv_tel.
            CompanyJXSEventInfoBean.RowsBean modle=mDatas.getRows().get(getLayoutPosition());

            switch (v.getId()){
                case R.id.iv_tel:
                    if (mClickListener!=null){
                        if (!ButtonUtils.isFastDoubleClick(R.id.iv_tel)){
                            mClickListener.onClick(v,modle);
                        }
                    }
                    break;

            }
        }
    }


}
