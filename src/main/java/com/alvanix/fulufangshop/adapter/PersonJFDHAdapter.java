/*
 * Shows points-exchange order rows from a PersonJFDHBean in a RecyclerView and passes taps on a
 * row's tv_qrsh view to a listener set by the caller. The adapter keeps the bean it was given and
 * reads that bean's row list on every count, bind and click. AddData swaps in a new bean, while
 * UpdateData and removeData change the current bean's list in place. Each bound row shows the
 * name, status, amount rounded down with a points suffix, item count and image, and shows the
 * rel_dfh block only for status "1300".
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonJFDHBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class PersonJFDHAdapter extends RecyclerView.Adapter<PersonJFDHAdapter.ViewHolder> {
    private String TAG = "PersonFXZXAdapter1";
    private LayoutInflater mInflater;
    private Context mContext;

    private PersonJFDHBean mDatas;
    private int numCol;
    private OnClickListener mClickListener;
    private boolean isclick =false;


    /**
     * Receives the tapped view, its row and the layout position the row was read from.
     */
    public interface OnClickListener {
        void onClick(View v, PersonJFDHBean.RowsBean data, int i);
    }


    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Appends every row of data, in order, to the held bean's list and then redraws all rows.
     * Because the list is changed in place, the bean passed in earlier also holds the added rows.
     * data.getRows() must not be null.
     */
    public void UpdateData(PersonJFDHBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean, so later appends and removals act on the new bean's list.
     */
    public void AddData(PersonJFDHBean data) {
        mDatas = null;
        mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * Removing a row shifts every later row down by one. For example, removing index 2 from five
     * rows moves the old row 3 to index 2. position must be within 0..size-1.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A bean whose row list is null counts as zero rows.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }


    public PersonJFDHAdapter(PersonJFDHBean data, Context context, int num) {
        this.mDatas = data;
        this.mContext = context;
        this.numCol = num;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        mInflater = LayoutInflater.from(parent.getContext());
        // Both branches inflate the same layout, so numCol does not change the row view.
        if (numCol != 0) {
            viewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.activity_person_jfdh_list_item, parent, false));
        } else {
            viewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.activity_person_jfdh_list_item, parent, false));
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PersonJFDHBean.RowsBean mItem = mDatas.getRows().get(position);
        holder.tv_title.setText(mItem.getCOMMODITY_NAME());
        holder.tv_zt.setText(mItem.getORDER_ZT_NAME());
        // Math.floor yields a double, so an amount of 12.7 prints as "12.0积分".
        holder.tv_all_price.setText(Math.floor(mItem.getORDER_JE())+"积分");
        holder.tv_all_num.setText("共"+mItem.getORDER_COUNT()+"件");
        // Calling equals on the literal means a null status hides the block instead of throwing.
        if ("1300".equals(mItem.getORDER_ZT())) {
            holder.rel_dfh.setVisibility(View.VISIBLE);
        } else {
            holder.rel_dfh.setVisibility(View.GONE);
        }
        // With no image path iv_img shows the placeholder, not the previous picture of a recycled
        // row.
        if (mItem.getCOMMODITY_IMG() != null) {
            new GlideImageLoader().displayImage(mContext, URL.root + mItem.getCOMMODITY_IMG(), holder.iv_img);
        } else {
            holder.iv_img.setImageResource(R.drawable.placeholder);
        }



    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        TextView tv_zt;
        ImageView iv_img;
        TextView tv_all_price;
        TextView tv_all_num;
        TextView tv_qrsh;
        RelativeLayout rel_dfh;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_zt=itemView.findViewById(R.id.tv_zt);
            iv_img=itemView.findViewById(R.id.iv_img);
            tv_all_price=itemView.findViewById(R.id.tv_all_price);
            tv_all_num=itemView.findViewById(R.id.tv_all_num);
            tv_qrsh=itemView.findViewById(R.id.tv_qrsh);
            rel_dfh=itemView.findViewById(R.id.rel_dfh);

            // Only tv_qrsh is routed to this holder's onClick, so the switch below has a single
            // case.
            tv_qrsh.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is used both to fetch the row and as the position given to the
            // listener, so the two match at tap time.
            final PersonJFDHBean.RowsBean mItem = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.tv_qrsh:
                    // The listener runs only when one is set and ButtonUtils.isFastDoubleClick
                    // returns false for the tv_qrsh id.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_qrsh)) {
                        mClickListener.onClick(v, mItem, getLayoutPosition());
                    }
                    break;
            }
        }
    }

}
