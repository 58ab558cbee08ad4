/*
 * Lists notices from a GongGaoBean, one row each with the title, the short publish date, and an
 * image Glide loads from URL.root plus the row's image path. A tap on the row's rel_click layout
 * looks up the row at its current layout position and hands its bean to the listener. A quick
 * repeat tap is dropped. AddData replaces the list and UpdateData appends to it, and both refresh
 * all rows.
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

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.GongGaoBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class GongGaoItemAdapter extends RecyclerView.Adapter<GongGaoItemAdapter.ViewHolder> {
    private String TAG = "GongGaoItemAdapter";
    private boolean isclick = false;
    private GongGaoBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private int numCol;

    public GongGaoItemAdapter(GongGaoBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    private OnClickListener mClickListener;

    public interface OnClickListener {
        void onClick(View view, GongGaoBean.RowsBean rowsBean);
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Appends each row of NewBean in order to the current rows list, changing that list in place.
     * Both lists must be non-null.
     */
    public void UpdateData(GongGaoBean NewBean) {
        for (int i = 0; i < NewBean.getRows().size(); i++) {
            mDatas.getRows().add(NewBean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the data set, and taps and later appends then use this bean.
     */
    public void AddData(GongGaoBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null rows mean no items, while a null mDatas throws.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = null;
        if (numCol != 0) {
            holder = new ViewHolder(mInflater.inflate(R.layout.adapter_gonggao_item, parent, false));
        } else {
            holder = new ViewHolder(mInflater.inflate(R.layout.adapter_gonggao_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row is fetched outside the try, so a missing row or null rows throws to the
        // RecyclerView instead of being logged.
        GongGaoBean.RowsBean rowsBean = mDatas.getRows().get(position);
        try {
            holder.tv_title.setText(rowsBean.getNEWS_TITLE());
            holder.tv_time.setText(rowsBean.getNEWS_FB_DATE_SHORT());
            // With no image path, a recycled row shows the placeholder, not the image of the row it
            // showed before.
            if (rowsBean.getNEWS_IMG() != null) {
                // Glide's into() replaces any load still pending on this view, so a recycled row
                // does not end up with the image of the row it showed earlier.
                Glide.with(mContext).load(URL.root + rowsBean.getNEWS_IMG()).into(holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        TextView tv_time;
        ImageView iv_img;
        RelativeLayout rel_click;

        public ViewHolder(View view) {
            super(view);
            rel_click = view.findViewById(R.id.rel_click);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            iv_img = view.findViewById(R.id.iv_img);
            // Only the row layout gets a click listener, so the whole row acts as one tap target.
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition picks the row currently under the tap, even if the list has just
            // changed.
            GongGaoBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rel_click:
                    // Nothing happens when no listener is set, or when the tap repeats too quickly
                    // for the same id.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.rel_click)) {
                        mClickListener.onClick(v, rowsBean);
                    }
                    break;
            }
        }
    }


}
