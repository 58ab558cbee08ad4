/*
 * Shows one card per employee row of a CompanyEmployeesBeanV1 in a RecyclerView and fills eleven
 * text fields from each RowsBean. The bean given to the constructor is the shared store that
 * getItemCount, onBindViewHolder and the holders' click handler all read. UpdateData appends rows
 * into that store, AddData swaps in a new bean, and both then redraw every row. Taps on the phone
 * icon, the button and two text links go through one holder-level handler to the single
 * OnClickListener set by the host, along with the tapped row's RowsBean.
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
import com.alvanix.fulufangshop.modle.CompanyEmployeesBeanV1;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyEmployeesItemAdapterV1 extends RecyclerView.Adapter<CompanyEmployeesItemAdapterV1.ViewHolder> {
    /**
     * Current data. It must be non-null before the list is laid out, because getItemCount calls
     * getRows() on it without a check.
     */
    private CompanyEmployeesBeanV1 mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    /**
     * Used only to load the error_str prefix when binding a row fails.
     */
    private Context mContext;
    private int numCol;
    private String TAG="CompanyEmployeesItemAdapterV1";
    private boolean isclick=false;


    public CompanyEmployeesItemAdapterV1(CompanyEmployeesBeanV1 mDatas, Context mContext,int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol=numCol;
    }


    /**
     * One callback serves all four clickable views of a row, so an implementer tells the tapped
     * view apart by view.getId().
     */
    public interface OnClickListener {
        void onClick(View view, CompanyEmployeesBeanV1.RowsBean pm);
    }

    /**
     * 设置点击单个item监听器
     * @param onClickListener
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.mClickListener=onClickListener;
    }

    /**
     * Appends the incoming rows to the existing list, so that list must be non-null and allow add.
     * For example, 10 shown rows plus 5 incoming gives 15. notifyDataSetChanged then rebinds all
     * rows, not just the new ones.
     */
    public void UpdateData(CompanyEmployeesBeanV1 mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole data set with the given bean instead of merging it. Later UpdateData
     * calls append to this new bean's list.
     */
    public void AddData(CompanyEmployeesBeanV1 mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null row list counts as an empty list, so nothing is drawn.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder uses the same row layout. attachToRoot is false because RecyclerView adds
        // the view to the parent itself.
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol!=0){
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_employees_v1,parent,false));
        }else{
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_employees_v1,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Any exception from here on, such as a bad position or a failing getter, is caught.
            // The fields not yet set keep whatever text the reused holder already had.
            CompanyEmployeesBeanV1.RowsBean rowsBean = mDatas.getRows().get(position);
            holder.tv_gkfl.setText(rowsBean.getMEMBER_TYPE());
            holder.tv_n_name.setText(rowsBean.getMEMBER_NC());
            // String.valueOf turns each value into text. If a getter returns an int, passing it
            // straight to setText would look it up as a string resource id.
            holder.tv_n_tel.setText(String.valueOf(rowsBean.getMEMBER_TEL()));
            holder.tv_n_bnxf.setText(String.valueOf(rowsBean.getMEMBER_TOTAL_YEAR()));
            holder.tv_n_zjxf.setText(String.valueOf(rowsBean.getMEMBER_TOTAL_NOW()));
            holder.tv_n_tcze.setText(String.valueOf(rowsBean.getMEMBER_JE()));
            holder.tv_n_qbje.setText(String.valueOf(rowsBean.getMEMBER_MONEY()));
            holder.tv_n_ljjf.setText(String.valueOf(rowsBean.getMEMBER_COUNT()));
            holder.tv_n_syjf.setText(String.valueOf(rowsBean.getMEMBER_INTEGRAL()));
            holder.tv_n_yhsl.setText(String.valueOf(rowsBean.getMEMBER_DOWN_MAN()));
            holder.tv_n_yhzje.setText(String.valueOf(rowsBean.getMEMBER_DOWN_MAN_JE()));

        }catch (Exception e){
            // Logs the error_str text followed by the exception message. The exception is not
            // rethrown, so one bad row does not stop the list.
            MyLog.e(TAG,mContext.getResources().getString(R.string.error_str)+e.getMessage());
        }


    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_gkfl;
        TextView tv_n_name;
        TextView tv_n_tel;
        ImageView iv_tel;
        TextView tv_n_bnxf;
        TextView tv_n_zjxf;
        TextView tv_n_tcze;
        TextView tv_n_qbje;
        TextView tv_n_ljjf;
        TextView tv_n_syjf;
        TextView tv_n_yhsl;
        TextView tv_n_yhzje;
        Button btn_xjth;
        TextView tv_gkjbxx;
        TextView tv_xsrz;

        /**
         * Looks up the views once per holder. The layout must contain every one of these ids, or
         * the setOnClickListener calls below fail with a null view. The holder is the listener for
         * all four views, so a single onClick serves them.
         */
        public ViewHolder(View view) {
            super(view);
            tv_gkfl=(TextView)view.findViewById(R.id.tv_gkfl);
            tv_n_name=(TextView)view.findViewById(R.id.tv_n_name);
            tv_n_tel=(TextView)view.findViewById(R.id.tv_n_tel);
            iv_tel=(ImageView)view.findViewById(R.id.iv_tel);
            tv_n_bnxf=(TextView)view.findViewById(R.id.tv_n_bnxf);
            tv_n_zjxf=(TextView)view.findViewById(R.id.tv_n_zjxf);
            tv_n_tcze=(TextView)view.findViewById(R.id.tv_n_tcze);
            tv_n_qbje=(TextView)view.findViewById(R.id.tv_n_qbje);
            tv_n_ljjf=(TextView)view.findViewById(R.id.tv_n_ljjf);
            tv_n_syjf=(TextView)view.findViewById(R.id.tv_n_syjf);
            tv_n_yhsl=(TextView)view.findViewById(R.id.tv_n_yhsl);
            tv_n_yhzje=(TextView)view.findViewById(R.id.tv_n_yhzje);
            btn_xjth=(Button)view.findViewById(R.id.btn_xjth);
            tv_gkjbxx=(TextView)view.findViewById(R.id.tv_gkjbxx);
            tv_xsrz=(TextView)view.findViewById(R.id.tv_xsrz);
            //设置点击事件
            iv_tel.setOnClickListener(this);
            btn_xjth.setOnClickListener(this);
            tv_gkjbxx.setOnClickListener(this);
            tv_xsrz.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up at tap time by layout position, so the listener gets the row
            // currently shown even after earlier inserts.
            CompanyEmployeesBeanV1.RowsBean modle=mDatas.getRows().get(getLayoutPosition());

                switch (v.getId()){
                    case R.id.iv_tel:
                        if (mClickListener!=null){
                            // Each branch calls the listener only when one is set and
                            // ButtonUtils.isFastDoubleClick does not report a quick repeat for
                            // that view id.
                            if (!ButtonUtils.isFastDoubleClick(R.id.iv_tel)){
                                mClickListener.onClick(v,modle);
                            }
                        }
                        break;
                    case R.id.btn_xjth:
                        if (mClickListener!=null){
                            if (!ButtonUtils.isFastDoubleClick(R.id.btn_xjth)){
                                mClickListener.onClick(v,modle);
                            }
                        }
                        break;
                    case R.id.tv_gkjbxx:
                        if (mClickListener!=null){
                            if (!ButtonUtils.isFastDoubleClick(R.id.tv_gkjbxx)){
                                mClickListener.onClick(v,modle);
                            }
                        }
                        break;
                    case R.id.tv_xsrz:
                        if (mClickListener!=null){
                            if (!ButtonUtils.isFastDoubleClick(R.id.tv_xsrz)){
                                mClickListener.onClick(v,modle);
                            }
                        }
                        break;
                }


        }


    }
}
