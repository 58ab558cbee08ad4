/*
 * Lists withdrawal records from a PersonTXJLBean in a RecyclerView, with a date, amount and status
 * name on each row. The status code chooses the status text colour and whether an error block with
 * the reason is shown. The adapter reads the held bean's row list on every count and bind. AddData
 * swaps the bean, UpdateData appends to the current list, and any exception while binding a row is
 * logged instead of thrown.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.PersonTXJLBean;
import com.alvanix.fulufangshop.utils.MyLog;

public class PersonTXJLAdapter extends RecyclerView.Adapter<PersonTXJLAdapter.ViewHolder> {
    private String TAG = "PersonTXJLAdapter";
    private LayoutInflater mInflater;
    private Context mContext;

    private PersonTXJLBean mDatas;
    private int numCol;
    private OnClickListener mClickListener;
    private boolean isclick =false;


    public interface OnClickListener {
        void onClick(View v, PersonTXJLBean.RowsBean data);
    }


    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Adds data's rows after the existing ones, in order, then redraws the whole list.
     * data.getRows() must not be null.
     */
    public void UpdateData(PersonTXJLBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean, and the new bean's list is the one later appends extend.
     */
    public void AddData(PersonTXJLBean data) {
        mDatas = null;
        mDatas = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null row list yields zero rows.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }


    public PersonTXJLAdapter(PersonTXJLBean data, Context context, int num) {
        this.mDatas = data;
        this.mContext = context;
        this.numCol = num;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        mInflater = LayoutInflater.from(parent.getContext());
        // Both branches inflate adapter_person_txjl, so numCol does not matter here.
        if (numCol != 0) {
            viewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_person_txjl, parent, false));
        } else {
            viewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_person_txjl, parent, false));
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            final PersonTXJLBean.RowsBean mItem = mDatas.getRows().get(position);
            holder.tv_time.setText(mItem.getORDER_DATE_SHORT());
            // String.valueOf prints the amount as stored, with no unit or sign added.
            holder.tv_price.setText(String.valueOf(mItem.getORDER_JE()));
            holder.tv_zt.setText(mItem.getORDER_ZT_NAME());
            // A switch on a String throws NullPointerException for a null status. The catch below
            // logs it after the date, amount and status name are already set.
            switch (mItem.getORDER_ZT()){
                // Statuses "1000" and "1100" are handled the same way: line_d text colour and the
                // error block hidden.
                case "1000":
                    holder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.line_d));
                    holder.ll_err.setVisibility(View.GONE);
                    break;
                case "1100":
                    holder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.line_d));
                    holder.ll_err.setVisibility(View.GONE);
                    break;
                // Only status "1200" turns the status red and shows the error block with
                // ORDER_YUANYIN as the reason text.
                case "1200":
                    holder.tv_zt.setTextColor(mContext.getResources().getColor(R.color.red));
                    holder.ll_err.setVisibility(View.VISIBLE);
                    holder.tv_err.setText(mItem.getORDER_YUANYIN());
                    break;
            }
        } catch (Exception e) {
            // Logs the error_str text followed by the exception message.
            MyLog.e(TAG,mContext.getResources().getString(R.string.error_str)+e.getMessage());
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        TextView tv_ms;//描述
        TextView tv_price;// 金额
        TextView tv_time;// 时间
        TextView tv_zt;
        TextView tv_err;
        LinearLayout ll_err;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ms=itemView.findViewById(R.id.tv_ms);
            tv_price=itemView.findViewById(R.id.tv_price);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_zt=itemView.findViewById(R.id.tv_zt);
            tv_err=itemView.findViewById(R.id.tv_err);
            ll_err=itemView.findViewById(R.id.ll_err);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
