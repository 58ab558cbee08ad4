/*
 * Lists sales orders from a PersonZPBean in a RecyclerView and passes taps on a row's tv_qrsh
 * view, with the row and its position, to a listener set by the caller. The held bean's row list
 * is read on each count, bind and click. AddData swaps the bean, UpdateData appends to its list
 * and removeData deletes from it. Each bound row shows the order name, status, buyer name, two
 * short dates, order code, item count and an image, and shows rel_dfh only for status "1200". A
 * failure while binding is logged, not thrown.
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
import com.alvanix.fulufangshop.modle.PersonZPBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class PersonZPAdapter extends RecyclerView.Adapter<PersonZPAdapter.ViewHolder> {
    private String TAG = "PersonZPAdapter";
    private LayoutInflater mInflater;
    private Context mContext;

    private PersonZPBean mDatas;
    private int numCol;
    private OnClickListener mClickListener;
    private boolean isclick =false;


    /**
     * Receives the tapped view, the row read at tap time and its layout position.
     */
    public interface OnClickListener {
        void onClick(View v, PersonZPBean.RowsBean data, int i);
    }


    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Appends data's rows in order to the held list and then redraws all rows. That list is the
     * same object inside the bean given earlier, so that bean sees the added rows.
     */
    public void UpdateData(PersonZPBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean, so later removals and appends act on the new bean's list.
     */
    public void AddData(PersonZPBean data) {
        mDatas = null;
        mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index into the held row list. Removal shifts later rows down by
     * one; for example, removing index 1 from four rows moves the old row 2 to index 1.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null row list counts as zero rows.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }


    public PersonZPAdapter(PersonZPBean data, Context context, int num) {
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
                    R.layout.activity_person_zp_list_item, parent, false));
        } else {
            viewHolder = new ViewHolder(mInflater.inflate(
                    R.layout.activity_person_zp_list_item, parent, false));
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            final PersonZPBean.RowsBean mItem = mDatas.getRows().get(position);
            holder.tv_title.setText(mItem.getORDER_NAME());
            holder.tv_zt.setText(mItem.getORDER_ZT_NAME());
            holder.tv_n_xsyh.setText(mItem.getMEMBER_NAME_DOWN());
            holder.tv_n_wdddsj.setText(mItem.getORDER_DATE_UP_SHORT());
            holder.tv_n_xsgmsj.setText(mItem.getORDER_DATE_SHORT());
            holder.tv_n_ssddbh.setText(mItem.getORDER_CODE());
            // Builds the count text, so 3 items read "共3件".
            holder.tv_num.setText("共"+mItem.getORDER_COUNT()+"件");
            // Calling equals on the literal means a null status hides the block instead of
            // throwing.
            if ("1200".equals(mItem.getORDER_ZT())) {
                holder.rel_dfh.setVisibility(View.VISIBLE);
            } else {
                holder.rel_dfh.setVisibility(View.GONE);
            }
            // With no image path the placeholder is shown so a recycled row does not keep its
            // previous picture.
            if (mItem.getORDER_IMG() != null) {
                new GlideImageLoader().displayImage(mContext, URL.root + mItem.getORDER_IMG(), holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }
        } catch (Exception e) {
            // Logs the error_str text plus the exception message, and fields set before the
            // failure remain.
            MyLog.e(TAG,mContext.getResources().getString(R.string.error_str)+e.getMessage());
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        TextView tv_zt;
        ImageView iv_img;
        TextView tv_n_xsyh;
        TextView tv_n_wdddsj;
        TextView tv_n_xsgmsj;
        TextView tv_n_ssddbh;//所属订单编号
        TextView tv_num;//数量
        TextView tv_qrsh;
        RelativeLayout rel_dfh;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_zt=itemView.findViewById(R.id.tv_zt);
            iv_img=itemView.findViewById(R.id.iv_img);
            tv_n_xsyh=itemView.findViewById(R.id.tv_n_xsyh);
            tv_n_wdddsj=itemView.findViewById(R.id.tv_n_wdddsj);
            tv_n_xsgmsj=itemView.findViewById(R.id.tv_n_xsgmsj);
            tv_n_ssddbh=itemView.findViewById(R.id.tv_n_ssddbh);
            tv_num=itemView.findViewById(R.id.tv_num);
            tv_qrsh=itemView.findViewById(R.id.tv_qrsh);
            rel_dfh=itemView.findViewById(R.id.rel_dfh);

            // Only tv_qrsh is routed to this holder's onClick.
            tv_qrsh.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is used for both the row lookup and the reported position, so the
            // two agree at tap time.
            final PersonZPBean.RowsBean mItem = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.tv_qrsh:
                    // Calls the listener only when one is set and ButtonUtils.isFastDoubleClick
                    // returns false for the tv_qrsh id.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_qrsh)) {
                        mClickListener.onClick(v, mItem, getLayoutPosition());
                    }
                    break;
            }
        }
    }

}
