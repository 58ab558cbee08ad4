/*
 * Lists the rows of a PersonFXZXBean3, and each row shows three values in its own text view:
 * MEMBER_CODE, GRADE_ID and MEMBER_REG_DATE_SHORT. A starting bean comes in through the
 * constructor. AddData then replaces it outright, while UpdateData appends another bean's rows to
 * the existing list, and both end by redrawing the whole list. getItemCount and onBindViewHolder
 * both read the same mDatas.getRows() list, so its size and order decide what appears at each
 * position.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.PersonFXZXBean3;
import com.alvanix.fulufangshop.utils.MyLog;

public class PersonFXZXAdapter3 extends RecyclerView.Adapter<PersonFXZXAdapter3.ViewHolder> {
    private String TAG = "PersonTGJLAdapter";
    /**
     * Bean behind the list. AddData swaps the reference, while UpdateData adds to its row list in
     * place.
     */
    private PersonFXZXBean3 mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private Context mContext;
    private int numCol;
    private boolean isclick = false;

    public PersonFXZXAdapter3(PersonFXZXBean3 mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public void UpdateData(PersonFXZXBean3 datas) {
        // Incoming rows keep their order and go after the current ones, so 5 rows added to 10 land
        // at positions 10 to 14.
        for (int i = 0; i < datas.getRows().size(); i++) {
            mDatas.getRows().add(datas.getRows().get(i));
        }
        this.notifyDataSetChanged();
    }

    public void AddData(PersonFXZXBean3 datas) {
        mDatas = null;
        // The previous bean is discarded, so only the new bean's rows remain.
        mDatas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null row list is treated as zero rows.
        if (null != mDatas.getRows()) {
            count = mDatas.getRows().size();
        }
        return count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PersonFXZXAdapter3.ViewHolder holder = null;
        mInflater = LayoutInflater.from(parent.getContext());
        // numCol picks a branch, but both branches inflate activity_person_fxzx_list_item2 and
        // wrap it in the same holder.
        if (numCol != 0) {//单列
            View view = mInflater.inflate(R.layout.activity_person_fxzx_list_item2,
                    parent, false);
            holder = new PersonFXZXAdapter3.ViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.activity_person_fxzx_list_item2,
                    parent, false);
            holder = new PersonFXZXAdapter3.ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while reading or showing this row's fields is caught and logged with the
        // error_str text, so other rows still bind.
        try {
            PersonFXZXBean3.RowsBean mBean1 = mDatas.getRows().get(position);
            holder.tv_user.setText(mBean1.getMEMBER_CODE());
            // GRADE_ID goes through String.valueOf so the text view shows the value itself; if it
            // is an int, setText(int) would read it as a resource id.
            holder.tv_level.setText(String.valueOf(mBean1.getGRADE_ID()));
            holder.tv_n_time.setText(mBean1.getMEMBER_REG_DATE_SHORT());
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    public interface OnClickListener {//点击每个条目监听
        void onClick(View view, PersonFXZXBean3.RowsBean mBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView tv_user;
        TextView tv_level;
        TextView tv_n_time;

        public ViewHolder(View view) {
            super(view);
            // All three views are looked up once per holder, so binding only has to set their
            // text.
            tv_user = (TextView) view.findViewById(R.id.tv_user);
            tv_level = (TextView) view.findViewById(R.id.tv_level);
            tv_n_time = (TextView) view.findViewById(R.id.tv_n_time);
        }

        @Override
        public void onClick(View view) {
            PersonFXZXBean3.RowsBean mBean = mDatas.getRows().get(getLayoutPosition());
        }
    }
}
