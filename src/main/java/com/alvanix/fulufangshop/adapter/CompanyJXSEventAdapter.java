/*
 * Lists the events of a CompanyJXSEventBean in a RecyclerView, with one name and one date per row.
 * The constructor's bean is the shared store read by getItemCount, onBindViewHolder and the click
 * handler. UpdateData appends to it and AddData replaces it, and either call redraws the list. A
 * tap on a row's rel_click area passes that row's RowsBean to the OnClickListener set by the host.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyJXSEventBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyJXSEventAdapter extends RecyclerView.Adapter<CompanyJXSEventAdapter.ViewHolder> {
    private CompanyJXSEventBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private Context mContext;
    private int numCol;
    private String TAG="CompanyJXSEventAdapter";
    private boolean isclick=false;


    public CompanyJXSEventAdapter(CompanyJXSEventBean mDatas, Context mContext,int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol=numCol;
    }


    public interface OnClickListener {
        void onClick(View view, CompanyJXSEventBean.RowsBean pm);
    }

    /**
     * 设置点击单个item监听器
     * @param onClickListener
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.mClickListener=onClickListener;
    }

    /**
     * Adds each incoming row to the end of the current list, which must be non-null and allow add.
     * For example, 3 rows plus 4 gives 7. Then every row is rebound.
     */
    public void UpdateData(CompanyJXSEventBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new bean as the whole data set. It does not merge.
     */
    public void AddData(CompanyJXSEventBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol!=0){
            return new ViewHolder(mInflater.inflate(R.layout.activity_company_jxs_event_item,parent,false));
        }else{
            return new ViewHolder(mInflater.inflate(R.layout.activity_company_jxs_event_item,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Errors while reading the row or setting text are caught and logged with the
            // error_str prefix. The row then keeps the text it had before.
            CompanyJXSEventBean.RowsBean rowsBean = mDatas.getRows().get(position);
            holder.tv_name.setText(rowsBean.getEVENT_NAME());
            holder.tv_date.setText(rowsBean.getEVENT_DATE());

        }catch (Exception e){
            MyLog.e(TAG,mContext.getResources().getString(R.string.error_str)+e.getMessage());
        }


    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_date;
        RelativeLayout rel_click;

        /**
         * rel_click must exist in activity_company_jxs_event_item, or registering the click
         * listener fails with a null view.
         */
        public ViewHolder(View view) {
            super(view);
            tv_name=(TextView)view.findViewById(R.id.tv_name);
            tv_date=(TextView)view.findViewById(R.id.tv_date);
            rel_click=(RelativeLayout)view.findViewById(R.id.rel_click);
            //设置点击事件
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tapped row is found by its current layout position. The listener is called only
            // when one is set and ButtonUtils.isFastDoubleClick does not flag a quick repeat for
            // rel_click.
            CompanyJXSEventBean.RowsBean modle=mDatas.getRows().get(getLayoutPosition());

            switch (v.getId()){
                case R.id.rel_click:
                    if (mClickListener!=null){
                        if (!ButtonUtils.isFastDoubleClick(R.id.rel_click)){
                            mClickListener.onClick(v,modle);
                        }
                    }
                    break;
            }
        }
    }

}
