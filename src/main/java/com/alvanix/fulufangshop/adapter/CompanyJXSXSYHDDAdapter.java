/*
 * Shows CommodityJXSXSYHDDBean rows in a RecyclerView with an order code, a short date, a member
 * name and an ADDRESS_DH value for each, and reports taps on a row or its phone icon to one
 * listener the caller supplies. AddData swaps in a whole bean and UpdateData appends another
 * bean's rows, both followed by notifyDataSetChanged. Binding runs inside a try block: a failure
 * is logged through MyLog using the stored context's error_str text, and the row is not filled.
 * Each holder registers itself on its phone icon and row area. On a tap it fetches the row by
 * layout position and forwards it with the tapped view.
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
import com.alvanix.fulufangshop.modle.CommodityJXSXSYHDDBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyJXSXSYHDDAdapter extends RecyclerView.Adapter<CompanyJXSXSYHDDAdapter.ViewHolder> {
    private String TAG = "CompanyYGDZFDDAdapter";
    private OnClickListener mClickListener;
    /**
     * Bean whose rows list backs every position. It must not be null when the RecyclerView asks
     * for the count.
     */
    private CommodityJXSXSYHDDBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    /**
     * Read only when a bind fails, to build the log message, so it must be non-null before binding
     * starts.
     */
    private Context mContext;
    private int numCol;

    public CompanyJXSXSYHDDAdapter(CommodityJXSXSYHDDBean datas, Context context, int numCol) {
        mDatas = datas;
        mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnClickListener {
        void onClick(View view, CommodityJXSXSYHDDBean.RowsBean rowsBean);
    }

    /**
     * Appends instead of replacing: 15 held rows plus 5 passed in gives 15 + 5 = 20 shown. The
     * held bean's rows list must exist and must accept adds.
     */
    public void UpdateData(CommodityJXSXSYHDDBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean outright, so later binds read only the new rows.
     */
    public void AddData(CommodityJXSXSYHDDBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list gives a count of zero, so nothing is bound.
        if (mDatas.getRows() != null) {
            return mDatas.getRows().size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false, because RecyclerView adds
        // the view itself. Both branches produce the same layout.
        mInflater = LayoutInflater.from(parent.getContext());

        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xsyhdd, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xsyhdd, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding is caught here. Views not yet set keep whatever text a
        // recycled holder last showed, so a failing row can display another row's values.
        try {
            CommodityJXSXSYHDDBean.RowsBean rowsBean = mDatas.getRows().get(position);
            holder.tv_n_code.setText(rowsBean.getORDER_CODE());
            holder.tv_n_code_time.setText(rowsBean.getORDER_DATE_SHORT());
            // String.valueOf turns the value into text so it is never passed to the int overload
            // of setText, which expects a resource id.
            holder.tv_n_name.setText(String.valueOf(rowsBean.getMEMBER_NC()));
            holder.tv_n_tel.setText(rowsBean.getADDRESS_DH());
        } catch (Exception e) {
            // The log message is the error_str string followed by the exception message, which may
            // be null.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_code;
        TextView tv_n_code_time;
        TextView tv_n_name;
        TextView tv_n_tel;


        LinearLayout ll_click;
        ImageView iv_tel;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_n_code = (TextView) itemView.findViewById(R.id.tv_n_code);
            tv_n_code_time = (TextView) itemView.findViewById(R.id.tv_n_code_time);
            tv_n_name = (TextView) itemView.findViewById(R.id.tv_n_name);
            tv_n_tel = (TextView) itemView.findViewById(R.id.tv_n_tel);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            iv_tel = (ImageView) itemView.findViewById(R.id.iv_tel);
            // The holder handles taps on both views, and onClick tells them apart by id.
            iv_tel.setOnClickListener(this);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CommodityJXSXSYHDDBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            int i = view.getId();
            // A tap on the row area and a tap on the phone icon each go to the same listener
            // method, with their own fast-repeat check; any other id is ignored.
            if (i != R.id.iv_tel) {
                if (i == R.id.ll_click) {
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(view, rowsBean);
                    }
                }
            } else if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
                mClickListener.onClick(view, rowsBean);
            }
        }
    }
}
