/*
 * Shows payment records from a PersonCZJLBean, one row per entry with type description, time,
 * amount and subject. Rows come in through the constructor, UpdateData appends a page, and AddData
 * replaces all rows. onBindViewHolder copies four fields into each row.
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
import com.alvanix.fulufangshop.modle.PersonCZJLBean;
import com.alvanix.fulufangshop.utils.MyLog;

//充值记录
public class PersonCZJLAdapter extends RecyclerView.Adapter<PersonCZJLAdapter.ViewHolder> {
    private String TAG = PersonCZJLAdapter.class.getSimpleName();
    private PersonCZJLBean mDatas;
    private Context mContext;
    private boolean isclick = false;//是否选中

    private LayoutInflater mInflater;
    private int numCol;
    private PersonCZJLAdapter.OnClickListener mClickListener;

    // 在activity中用以响应事件。
    public void setOnClickListener(PersonCZJLAdapter.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public PersonCZJLAdapter(PersonCZJLBean list, Context context, int numCol) {
        this.mDatas = list;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * Appends each row of data after the held rows and redraws; both beans must carry non-null row
     * lists.
     */
    public void UpdateData(PersonCZJLBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Drops earlier rows by replacing the held bean.
     */
    public void AddData(PersonCZJLBean list) {
        mDatas = null;
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts zero rows when the row list is null; the bean itself must not be null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public PersonCZJLAdapter.ViewHolder onCreateViewHolder(final ViewGroup container, int viewType) {

        mInflater = LayoutInflater.from(container.getContext());

        // Either value of numCol inflates the same row layout.
        if (numCol != 0) {
            return new PersonCZJLAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_person_czjl, container, false));
        } else {
            return new PersonCZJLAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_person_czjl, container, false));
        }
    }

    @Override
    public void onBindViewHolder(final PersonCZJLAdapter.ViewHolder holder, int position) {

        // Exceptions while binding are caught and logged with the error_str prefix, so a bad row
        // leaves fields unset and the list still binds the others.
        try {
            PersonCZJLBean.RowsBean item = mDatas.getRows().get(position);

            holder.tv_ms.setText(item.getPAYS_TYPE_DESC());
            holder.tv_time.setText(item.getPAYS_TIME_SHORT());
            // String.valueOf turns the amount into text, since TextView.setText reads an int as a
            // resource id, not as a number to print.
            holder.tv_price.setText(String.valueOf(item.getPAYS_JE()));
            holder.tv_zt.setText(item.getPAYS_SUBJECT());

        } catch (Exception ex) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + ex.getMessage());
        }

    }

    // 自定义事件接口
    public interface OnClickListener {
        void onClick(View v, PersonCZJLBean.RowsBean item);
    }

    /**
     * Looks up the row's views once per inflated layout, including tv_err and ll_err.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_ms,tv_price,tv_time,tv_zt;
        TextView tv_err;//(暂无数据)

        LinearLayout ll_err;//数据父布局

        public ViewHolder(View view) {
            super(view);
            tv_ms = (TextView) view.findViewById(R.id.tv_ms);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_zt = (TextView) view.findViewById(R.id.tv_zt);
            tv_err = (TextView) view.findViewById(R.id.tv_err);
            ll_err = (LinearLayout) view.findViewById(R.id.ll_err);
        }

        //customOnClickListener
        @Override
        public void onClick(View v) {

        }
    }
}
