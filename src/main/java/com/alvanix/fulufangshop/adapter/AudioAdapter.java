/*
 * Shows the rows of an AudioBean as audio list items with a title, an image and a
 * LISTEN_SHORT_RATE number. The adapter keeps the bean by reference, and getItemCount, binding and
 * clicks all read its rows list. UpdateData appends a page of rows into that list, and AddData
 * replaces the bean; each then redraws everything. A tap on the row is filtered through
 * ButtonUtils and then handed to the listener together with that position's bean.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.AudioBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private AudioBean mDatas;
    private OnClickListener mClickListener;
    private String TAG = "AudioAdapter";
    private boolean isclick = false;
    private Context mContext;
    private int numCol;

    public AudioAdapter(AudioBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        ImageView iv_img;
        TextView tv_djl;
        LinearLayout ll_click;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_djl = (TextView) view.findViewById(R.id.tv_djl);
            ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
            // Only the ll_click row is made clickable. The title and image are not separate tap
            // targets.
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so a holder recycled to another row
            // reports the right bean.
            final AudioBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.ll_click:
                    // Taps are dropped when no listener is set or when ButtonUtils rejects them as
                    // too quick.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
            }
        }
    }


    /**
     * Appends into the held rows list, and both lists must be non-null. For example, 20 rows plus
     * a 20-row page shows 40.
     */
    public void UpdateData(AudioBean bean) {
        for (int i = 0; i < bean.getRows().size(); i++) {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean, so rows appended earlier are discarded.
     */
    public void AddData(AudioBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list yields zero items instead of an exception.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_audio_item, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_audio_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Exceptions during binding are caught and logged, leaving that holder's previous content
        // in place.
        try {
            AudioBean.RowsBean bean = mDatas.getRows().get(position);
            holder.tv_title.setText(bean.getLISTEN_LIST_NAME());
            // The rate is converted to text first; an int given straight to setText would be read
            // as a resource id.
            holder.tv_djl.setText(String.valueOf(bean.getLISTEN_SHORT_RATE()));
            // Picture paths are joined to URL.root. A null path shows the placeholder, so a
            // recycled holder does not keep another row's picture.
            if (bean.getLISTEN_LIST_PICTURE() != null) {
                new GlideImageLoader().displayImage(mContext, URL.root + bean.getLISTEN_LIST_PICTURE(), holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }

        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Receives the tapped view and the row's bean; in this adapter only ll_click ever triggers it.
     */
    public interface OnClickListener {
        void onClick(View button, AudioBean.RowsBean bean);
    }
}
