/*
 * Fills a RecyclerView from the rows of a PersonFXZXBean1, with one row per entry showing its
 * MEMBER_IN_CODE in tv_user and its ORDER_JE in tv_price. The owner supplies an initial bean and
 * later either replaces it through AddData or extends its row list through UpdateData. Both calls
 * end with a full notifyDataSetChanged. The row count and every bind come from mDatas.getRows(),
 * which all of these methods share.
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

public class PersonFXZXAdapter2 extends RecyclerView.Adapter<PersonFXZXAdapter2.ViewHolder> {
    private String TAG = "PersonFXZXAdapter2";
    /**
     * Current bean. UpdateData mutates its row list directly, while AddData points this field at a
     * different bean.
     */
    private PersonFXZXBean1 mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private Context mContext;
    private int numCol;
    private boolean isclick = false;

    public PersonFXZXAdapter2(PersonFXZXBean1 mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public void UpdateData(PersonFXZXBean1 datas) {
        // Each incoming row is added to the end in turn; with 10 rows shown and 10 more arriving,
        // the new ones take positions 10 to 19.
        for (int i = 0; i < datas.getRows().size(); i++) {
            mDatas.getRows().add(datas.getRows().get(i));
        }
        this.notifyDataSetChanged();
    }

    public void AddData(PersonFXZXBean1 datas) {
        mDatas = null;
        // Plain replacement: nothing from the previous bean survives, which suits a first load or
        // a refresh.
        mDatas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null row list gives a count of 0, so an empty bean shows an empty list rather than
        // failing.
        if (null != mDatas.getRows()) {
            count = mDatas.getRows().size();
        }
        return count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PersonFXZXAdapter2.ViewHolder holder = null;
        mInflater = LayoutInflater.from(parent.getContext());
        // Both branches use the same row layout, so the result does not depend on numCol.
        if (numCol != 0) {//单列
            View view = mInflater.inflate(R.layout.activity_person_fxzx_list_item1,
                    parent, false);
            holder = new PersonFXZXAdapter2.ViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.activity_person_fxzx_list_item1,
                    parent, false);
            holder = new PersonFXZXAdapter2.ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Errors during binding are logged with the error_str prefix and swallowed, leaving this
        // row as it was while others still bind.
        try {
            PersonFXZXBean1.RowsBean mBean1 = mDatas.getRows().get(position);
            holder.tv_user.setText(mBean1.getMEMBER_IN_CODE());
            // String.valueOf is needed because if ORDER_JE is an int, setText(int) would treat it
            // as a resource id rather than show the number.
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
            // The text views are found once per holder, so each later bind only sets text.
            tv_user = (TextView) view.findViewById(R.id.tv_user);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
        }

        @Override
        public void onClick(View view) {
            PersonFXZXBean1.RowsBean mBean = mDatas.getRows().get(getLayoutPosition());
        }
    }
}
