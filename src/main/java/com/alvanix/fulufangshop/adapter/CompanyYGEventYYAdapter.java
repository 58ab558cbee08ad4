/*
 * Binds a list of invitation rows into RecyclerView items: each item shows a member's nickname,
 * phone and assigned staff name, plus one action button whose look and enabled state follow the
 * row's status. Rows live in the shared mDatas bean. AddData swaps the whole bean, UpdateData
 * appends to its row list, and both trigger a full rebind. Taps on the phone icon or the button
 * look up the row at the holder's current position and go to the single registered
 * OnClickListener, which can tell them apart by view id.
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
import com.alvanix.fulufangshop.modle.CompanyYGEventYYBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyYGEventYYAdapter extends RecyclerView.Adapter<CompanyYGEventYYAdapter.ViewHolder> {

    private String TAG = "CompanyYGEventYYAdapter";
    private boolean isclick = false;
    private Context mContext;//上下文
    private LayoutInflater mInflater;
    private CompanyYGEventYYBean mDatas;
    private int numCol;
    /**
     * Position value kept for callers through the getter and setter; binding and click handling
     * here do not read it.
     */
    private int thisPosition = 0;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * mDatas must not be null, since getItemCount and every bind call getRows() on it straight
     * away.
     */
    public CompanyYGEventYYAdapter(CompanyYGEventYYBean mDatas, Context context, int numCol) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * 单击事件监听器
     */
    private CompanyYGEventYYAdapter.OnClickListener mClickListener;

    public void setOnClickListener(CompanyYGEventYYAdapter.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyYGEventYYBean.RowsBean RowsBean);
    }


    /**
     * Appends the incoming rows in order onto the current row list, e.g. 10 shown plus 5 new gives
     * 15. The current list must be non-null and mutable, and a datas bean with null rows throws.
     */
    public void UpdateData(CompanyYGEventYYBean datas) {
        for (int i = 0; i < datas.getRows().size(); i++) {
            mDatas.getRows().add(datas.getRows().get(i));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the held bean outright, so earlier rows are dropped rather than merged.
     */
    public void AddData(CompanyYGEventYYBean datas) {
        mDatas = null;
        mDatas = datas;
        this.notifyDataSetChanged();
    }


    /**
     * item总条数
     */
    @Override
    public int getItemCount() {
        // A bean whose row list is null shows an empty list instead of throwing.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public CompanyYGEventYYAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both numCol branches inflate the same layout; attachToRoot is false because RecyclerView
        // attaches the item view itself.
        mInflater = LayoutInflater.from(parent.getContext());
        if(numCol == 0){
            return new CompanyYGEventYYAdapter.ViewHolder(mInflater.inflate(R.layout.activity_company_yg_event_yy_item, parent, false));
        }else {
            return new CompanyYGEventYYAdapter.ViewHolder(mInflater.inflate(R.layout.activity_company_yg_event_yy_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final CompanyYGEventYYAdapter.ViewHolder holder, final int position) {
        try {
            final CompanyYGEventYYBean.RowsBean reason = mDatas.getRows().get(position);
            // String.valueOf forces the text overload of setText; a numeric value passed straight
            // in would be taken as a string resource id.
            holder.tv_n_name.setText(String.valueOf(reason.getMEMBER_NC()));
            holder.tv_n_tel.setText(String.valueOf(reason.getMEMBER_TEL()));
            holder.tv_n_ssyg.setText(String.valueOf(reason.getCOMPANY_MAN_NAME()));
            // Comparing from the literal sends a null status to the disabled branch instead of
            // throwing.
            if("1000".equals(reason.getEVENT_DETAILS_ZT()))
            {
                // Both branches set background, enabled state, text and color, so a recycled
                // holder never keeps the look of the row it showed before.
                holder.btn_ok.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_event_btn_a));
                holder.btn_ok.setEnabled(true);
                holder.btn_ok.setText("邀约");
                holder.btn_ok.setTextColor(mContext.getResources().getColor(R.color.red));
            }else{
                holder.btn_ok.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_event_btn_b));
                holder.btn_ok.setEnabled(false);
                holder.btn_ok.setText("已邀约");
                holder.btn_ok.setTextColor(mContext.getResources().getColor(R.color.line_d));
            }
        } catch (Exception e) {
            // Any exception during binding is logged, and the holder keeps whatever a previous row
            // left in its views.
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_n_name, tv_n_tel, tv_n_ssyg;//展示
        Button btn_ok;
        ImageView iv_tel;


        public ViewHolder(View view) {
            super(view);
            tv_n_name = (TextView) view.findViewById(R.id.tv_n_name);
            tv_n_tel = (TextView) view.findViewById(R.id.tv_n_tel);
            tv_n_ssyg = (TextView) view.findViewById(R.id.tv_n_ssyg);
            iv_tel = (ImageView) view.findViewById(R.id.iv_tel);
            btn_ok = (Button) view.findViewById(R.id.btn_ok);

            iv_tel.setOnClickListener(this);
            btn_ok.setOnClickListener(this);
        }

        //通过mClickListener + view  代替OnClick事件
        @Override
        public void onClick(View v) {
            // The row is looked up at the holder's current layout position, so it matches what is
            // on screen at tap time.
            CompanyYGEventYYBean.RowsBean RowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.iv_tel:
                    // A tap is dropped when no listener is set or when
                    // ButtonUtils.isFastDoubleClick flags a repeat for this id.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
                        mClickListener.onClick(v, RowsBean);//调用自己事件处理
                    }
                    break;
                case R.id.btn_ok:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.btn_ok)) {
                        mClickListener.onClick(v, RowsBean);//调用自己事件处理
                    }
                    break;
            }
        }
    }
}
