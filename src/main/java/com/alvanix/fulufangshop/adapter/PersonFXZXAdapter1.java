/*
 * Shows the rows of a PersonFXZXBean1 in a RecyclerView, each row putting a MEMBER_IN_CODE value
 * and an ORDER_JE value into two text views. The caller passes in a starting bean. AddData then
 * swaps in a whole new bean, while UpdateData appends another bean's rows to the current row list,
 * and both redraw every row afterwards. Item count and binding both read mDatas.getRows(), so that
 * list is the state they share.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.PersonFXZXBean1;
import com.alvanix.fulufangshop.utils.MyLog;

public class PersonFXZXAdapter1 extends RecyclerView.Adapter<PersonFXZXAdapter1.ViewHolder> {
    private String TAG = "PersonFXZXAdapter1";
    /**
     * Backing bean. Its row list decides how many rows exist and what each one shows, and
     * UpdateData grows that same list in place.
     */
    private PersonFXZXBean1 mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private Context mContext;
    private int numCol;
    private boolean isclick = false;

    public PersonFXZXAdapter1(PersonFXZXBean1 mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public void UpdateData(PersonFXZXBean1 datas) {
        // Rows are copied in the order they arrive onto the end of the current list, so a page of
        // 10 after 20 shown rows fills positions 20 to 29.
        for (int i = 0; i < datas.getRows().size(); i++) {
            mDatas.getRows().add(datas.getRows().get(i));
        }
        this.notifyDataSetChanged();
    }

    public void AddData(PersonFXZXBean1 datas) {
        mDatas = null;
        // The old bean is dropped rather than merged, so every row shown afterwards comes from the
        // new bean.
        mDatas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A bean whose row list is null counts as zero rows instead of throwing.
        if (null != mDatas.getRows()) {
            count = mDatas.getRows().size();
        }
        return count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PersonFXZXAdapter1.ViewHolder holder = null;
        mInflater = LayoutInflater.from(parent.getContext());
        // Either value of numCol inflates the same row layout and builds the same kind of holder.
        if (numCol != 0) {//单列
            View view = mInflater.inflate(R.layout.activity_person_fxzx_list_item1,
                    parent, false);
            holder = new PersonFXZXAdapter1.ViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.activity_person_fxzx_list_item1,
                    parent, false);
            holder = new PersonFXZXAdapter1.ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding a row is caught and logged behind the error_str text, so a
        // bad row does not stop the rest of the list from drawing.
        try {
            PersonFXZXBean1.RowsBean mBean1 = mDatas.getRows().get(position);
            holder.tv_user.setText(mBean1.getMEMBER_IN_CODE());
            // String.valueOf turns the amount into text; if ORDER_JE is an int, handing it
            // straight to setText would look up a string resource instead.
            holder.tv_price.setText(String.valueOf(mBean1.getORDER_JE()));
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    public interface OnClickListener {//点击每个条目监听
        void onClick(View view, PersonFXZXBean1.RowsBean mBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView tv_user;
        TextView tv_price;

        public ViewHolder(View view) {
            super(view);
            // The two text views are looked up once when the holder is made, and binding reuses
            // them for every row this holder later shows.
            tv_user = (TextView) view.findViewById(R.id.tv_user);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
        }

        @Override
        public void onClick(View view) {
            PersonFXZXBean1.RowsBean mBean = mDatas.getRows().get(getLayoutPosition());
        }
    }
}
