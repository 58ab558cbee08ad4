/*
 * Lists account balance entries from a PersonZDBean in a RecyclerView, each with a description,
 * short date and signed amount. Negative amounts are shown as stored in black, and all others get
 * a leading plus in red. AddData swaps the held bean and UpdateData appends rows to the current
 * one. A failure while binding a row is logged instead of thrown.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.PersonZDBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class PersonZDAdapter extends RecyclerView.Adapter<PersonZDAdapter.ViewHolder> {
    private String TAG = "PersonZDAdapter";
    private LayoutInflater mInflater;
    private Context mContext;

    private PersonZDBean mDatas;
    private int numCol;
    private OnClickListener mClickListener;
    private boolean isclick =false;


    public interface OnClickListener {
        void onClick(View v, PersonZDBean.RowsBean data);
    }


    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Appends every row from data after the current ones, in order, then redraws. data.getRows()
     * must not be null.
     */
    public void UpdateData(PersonZDBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new bean, and later appends extend its list.
     */
    public void AddData(PersonZDBean data) {
        mDatas = null;
        mDatas = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Zero when the bean carries no row list.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }


    public PersonZDAdapter(PersonZDBean data, Context context, int num) {
        this.mDatas = data;
        this.mContext = context;
        this.numCol = num;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        mInflater = LayoutInflater.from(parent.getContext());
        // numCol only chooses between two identical inflations of adapter_person_zd.
        if (numCol != 0) {
            viewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_person_zd, parent, false));
        } else {
            viewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_person_zd, parent, false));
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            final PersonZDBean.RowsBean mItem = mDatas.getRows().get(position);
            holder.tv_ms.setText(mItem.getMONEY_MS());
            holder.tv_time.setText(mItem.getMONEY_DATE_SHORT());
            // Zero takes the plus-and-red branch. A negative value keeps its own minus sign from
            // String.valueOf, so -5 reads "-5" while 5 reads "+5".
            if(mItem.getMONEY_JE()<0){
                holder.tv_price.setText(String.valueOf(mItem.getMONEY_JE()));
                holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.black));
            }else {
                holder.tv_price.setText("+"+mItem.getMONEY_JE());
                holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } catch (Exception e) {
            // Logs the error_str text plus the exception message, and any fields set before the
            // failure stay on the row.
            MyLog.e(TAG,mContext.getResources().getString(R.string.error_str)+e.getMessage());
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        TextView tv_ms;//描述
        TextView tv_price;// 金额
        TextView tv_time;// 时间

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ms=itemView.findViewById(R.id.tv_ms);
            tv_price=itemView.findViewById(R.id.tv_price);
            tv_time=itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View v) {
            final PersonZDBean.RowsBean mItem = mDatas.getRows().get(getLayoutPosition());
            // The listener is called only for a view with id rel_click, when a listener is set and
            // ButtonUtils.isFastDoubleClick returns false for that id.
            if(v.getId()==R.id.rel_click&&mClickListener != null&&!ButtonUtils.isFastDoubleClick(R.id.rel_click)){
                mClickListener.onClick(v,mItem);
            }
        }
    }

}
