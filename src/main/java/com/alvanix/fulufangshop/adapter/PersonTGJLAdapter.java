/*
 * Lists referral records from a PersonTGJLBean in a RecyclerView. Each row shows the member code,
 * order type name, short date and an avatar that Glide loads from a path under URL.root. The
 * adapter holds one bean and reads its row list for counting and binding. AddData swaps the bean,
 * UpdateData appends to its list in place, and any exception while binding a row is logged instead
 * of thrown.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonTGJLBean;
import com.alvanix.fulufangshop.utils.MyLog;

public class PersonTGJLAdapter extends RecyclerView.Adapter<PersonTGJLAdapter.ViewHolder> {
    private String TAG = "PersonTGJLAdapter";
    private LayoutInflater mInflater;
    private Context mContext;

    private PersonTGJLBean mDatas;
    private int numCol;
    private OnClickListener mClickListener;
    private boolean isclick =false;


    public interface OnClickListener {
        void onClick(View v, PersonTGJLBean.RowsBean data);
    }


    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Appends each row of data, in order, to the held bean's list and then redraws every row.
     * data.getRows() must not be null.
     */
    public void UpdateData(PersonTGJLBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean outright, so the old rows are no longer shown after the redraw.
     */
    public void AddData(PersonTGJLBean data) {
        mDatas = null;
        mDatas = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null row list counts as zero items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }


    public PersonTGJLAdapter(PersonTGJLBean data, Context context, int num) {
        this.mDatas = data;
        this.mContext = context;
        this.numCol = num;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        mInflater = LayoutInflater.from(parent.getContext());
        // The same layout is inflated either way, so numCol has no effect on the row view.
        if (numCol != 0) {
            viewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_person_tgjl, parent, false));
        } else {
            viewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_person_tgjl, parent, false));
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A failure here, such as a null avatar path reaching isEmpty, is logged as the error_str
        // text plus the exception message. The row keeps whatever fields were set before the
        // failure.
        try {
            final PersonTGJLBean.RowsBean mItem = mDatas.getRows().get(position);
            holder.tv_user.setText(mItem.getMEMBER_CODE());
            holder.tv_level.setText(mItem.getORDER_TYPE_NAME());
            holder.tv_time.setText(mItem.getORDER_DATE_SHORT());
            // An empty avatar path shows the placeholder, so a recycled row does not keep an earlier
            // avatar.
            if(!mItem.getMEMBER_TX().isEmpty())
                Glide.with(mContext).load(URL.root+mItem.getMEMBER_TX()).into(holder.iv_tx);
            else
                holder.iv_tx.setImageResource(R.drawable.placeholder);
        } catch (Exception e) {
            MyLog.e(TAG,mContext.getResources().getString(R.string.error_str)+e.getMessage());
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        TextView tv_user;
        TextView tv_level;
        TextView tv_time;
        ImageView iv_tx;

        /**
         * The holder does not register itself as a click listener on any of these views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_user=itemView.findViewById(R.id.tv_user);
            tv_level=itemView.findViewById(R.id.tv_level);
            tv_time=itemView.findViewById(R.id.tv_time);
            iv_tx=itemView.findViewById(R.id.iv_tx);
        }

        @Override
        public void onClick(View v) {
            final PersonTGJLBean.RowsBean mItem = mDatas.getRows().get(getLayoutPosition());
        }
    }

}
