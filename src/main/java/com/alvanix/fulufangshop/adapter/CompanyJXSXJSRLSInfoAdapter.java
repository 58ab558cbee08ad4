/*
 * Lists CompanyJXSXJSRLSInfoBean rows in a RecyclerView, showing for each an order code, a type
 * name, a short date, a member name and phone, and amounts. Taps on a row or on its phone icon go
 * to a single listener the caller supplies. The held bean is either swapped whole by AddData or
 * extended by UpdateData, and each is followed by notifyDataSetChanged. Each holder is created in
 * onCreateViewHolder, filled in onBindViewHolder, and set as the click handler for both tappable
 * views. That handler fetches the row again by layout position and forwards it together with the
 * view that was tapped.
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
import com.alvanix.fulufangshop.modle.CompanyJXSXJSRLSInfoBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyJXSXJSRLSInfoAdapter extends RecyclerView.Adapter<CompanyJXSXJSRLSInfoAdapter.ViewHolder> {
    private String TAG = "CompanyJXSXJSRLSInfoAdapter";

    /**
     * Single listener shared by both tap targets. A later setOnClickListener call replaces it, and
     * while it is null taps are dropped.
     */
    private OnClickListener mClickListener;
    private CompanyJXSXJSRLSInfoBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    private Context mContext;
    private int numCol;

    public CompanyJXSXJSRLSInfoAdapter(CompanyJXSXJSRLSInfoBean datas, Context context, int numCol) {
        mDatas = datas;
        mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyJXSXJSRLSInfoBean.RowsBean rowsBean);
    }

    /**
     * Adds the given bean's rows after the rows already held; for example, 20 held rows plus 10
     * new ones gives 30. The held bean and its rows list must already exist, and that list must
     * accept adds.
     */
    public void UpdateData(CompanyJXSXJSRLSInfoBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new bean as a whole, so the next count and bind read only its rows.
     */
    public void AddData(CompanyJXSXJSRLSInfoBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list counts as zero items, so the list shows empty instead of failing.
        if (mDatas.getRows() != null) {
            return mDatas.getRows().size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context on each call. attachToRoot is false
        // because the RecyclerView adds the row view itself.
        mInflater = LayoutInflater.from(parent.getContext());
        // Either branch inflates the same row layout, so numCol does not change the result here.
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xjsrls_info, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xjsrls_info, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompanyJXSXJSRLSInfoBean.RowsBean rowsBean = mDatas.getRows().get(position);
        holder.tv_n_code.setText(rowsBean.getORDER_CODE());
        holder.tv_zt.setText(rowsBean.getMONEY_LOG_TYPE_NAME());
        holder.tv_n_code_time.setText(rowsBean.getORDER_DATE_SHORT());
        // String.valueOf turns the value into text before it reaches setText, which would treat an
        // int as a resource id.
        holder.tv_n_name.setText(String.valueOf(rowsBean.getMEMBER_NC()));
        holder.tv_n_tel.setText(rowsBean.getMEMBER_TEL());
        // The same ORDER_JE value fills both amount fields.
        holder.tv_n_dd_price.setText(String.valueOf(rowsBean.getORDER_JE()));
        holder.tv_n_qk_price.setText(String.valueOf(rowsBean.getORDER_JE()));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_code;
        TextView tv_zt;
        TextView tv_n_code_time;
        TextView tv_n_name;
        TextView tv_n_tel;
        TextView tv_n_dd_price;
        TextView tv_n_qk_price;

        LinearLayout ll_click;
        ImageView iv_tel;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_n_code = (TextView) itemView.findViewById(R.id.tv_n_code);
            tv_zt = (TextView) itemView.findViewById(R.id.tv_zt);
            tv_n_code_time = (TextView) itemView.findViewById(R.id.tv_n_code_time);
            tv_n_name = (TextView) itemView.findViewById(R.id.tv_n_name);
            tv_n_tel = (TextView) itemView.findViewById(R.id.tv_n_tel);
            tv_n_dd_price = (TextView) itemView.findViewById(R.id.tv_n_dd_price);
            tv_n_qk_price = (TextView) itemView.findViewById(R.id.tv_n_qk_price);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            iv_tel = (ImageView) itemView.findViewById(R.id.iv_tel);
            // The holder is the handler for both the phone icon and the row area, so onClick must
            // tell them apart by view id.
            iv_tel.setOnClickListener(this);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CompanyJXSXJSRLSInfoBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            int i = view.getId();
            // Both the phone icon and the row area call the same listener method, and the listener
            // can check view.getId() to tell which one was tapped. Each id has its own fast-repeat
            // check, and taps on any other id are ignored.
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
