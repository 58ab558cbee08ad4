/*
 * Lists CompanyJXSXJYSKBean rows in a RecyclerView, showing an order code, a type name, a short
 * date, a member name and phone, and amounts for each row. Taps on a row or on its phone icon are
 * reported to one listener the caller supplies. AddData replaces the held bean and UpdateData
 * appends another bean's rows, and each then calls notifyDataSetChanged so the visible rows are
 * rebuilt. Holders are inflated in onCreateViewHolder, filled by position in onBindViewHolder, and
 * listen to their own phone icon and row area. The tap handler looks the row up again by layout
 * position and passes it on with the tapped view.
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
import com.alvanix.fulufangshop.modle.CompanyJXSXJYSKBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyJXSXJYSKAdapter extends RecyclerView.Adapter<CompanyJXSXJYSKAdapter.ViewHolder> {
    private String TAG = "CompanyJXSXJYSKAdapter";

    private OnClickListener mClickListener;
    /**
     * Bean behind all positions. getItemCount reads it without a null check on the bean itself, so
     * a non-null bean must be passed to the constructor.
     */
    private CompanyJXSXJYSKBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    private Context mContext;
    private int numCol;

    public CompanyJXSXJYSKAdapter(CompanyJXSXJYSKBean datas, Context context, int numCol) {
        mDatas = datas;
        mContext = context;
        this.numCol = numCol;
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops taps from being
     * forwarded.
     */
    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyJXSXJYSKBean.RowsBean rowsBean);
    }

    /**
     * Appends the given rows to the held list: with 8 rows held and 4 passed in, 12 rows are shown
     * afterwards. The held rows list must be non-null and must accept adds.
     */
    public void UpdateData(CompanyJXSXJYSKBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the old bean and keeps the new one, so the list shows only the new rows.
     */
    public void AddData(CompanyJXSXJYSKBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Treats a missing rows list as empty, giving a count of zero.
        if (mDatas.getRows() != null) {
            return mDatas.getRows().size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // row views itself.
        mInflater = LayoutInflater.from(parent.getContext());
        // Both branches use the same layout, so numCol makes no difference to the row built here.
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xjysk, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_jxs_xjysk, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from the RecyclerView and lies within the current row count, so get()
        // stays in range.
        CompanyJXSXJYSKBean.RowsBean rowsBean = mDatas.getRows().get(position);
        holder.tv_n_code.setText(rowsBean.getORDER_CODE());//流水号
        holder.tv_zt.setText(rowsBean.getMONEY_LOG_TYPE_NAME());
        holder.tv_n_code_time.setText(rowsBean.getORDER_DATE_SHORT());
        // setText would treat an int as a string resource id, so the member value goes through
        // String.valueOf.
        holder.tv_n_name.setText(String.valueOf(rowsBean.getMEMBER_NC()));
        holder.tv_n_tel.setText(rowsBean.getMEMBER_TEL());
        holder.tv_n_dd_price.setText(String.valueOf(rowsBean.getORDER_JE()));
        // The same ORDER_JE value is shown in both amount fields.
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
            // One holder handles taps on both views, and onClick decides which one was tapped by
            // its id.
            iv_tel.setOnClickListener(this);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CompanyJXSXJYSKBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            // Each tap target is checked for fast repeats under its own id, so a quick tap on the
            // row area is not blocked by a recent tap on the phone icon.
            switch (view.getId()) {
                case R.id.iv_tel:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
                        mClickListener.onClick(view, rowsBean);
                    }
                    break;
                case R.id.ll_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(view, rowsBean);
                    }
                    break;
                // Taps from any other view are ignored.
                default:
                    break;
            }
        }
    }
}
