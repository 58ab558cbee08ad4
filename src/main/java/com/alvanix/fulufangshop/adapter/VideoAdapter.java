/*
 * Presents a video list in a RecyclerView, each row showing a title, a rate figure and a cover
 * picture, and hands row taps to a caller-supplied listener. A single VideoBean supplies the rows,
 * and count, binding and click handling all index its row list by position. New pages are appended
 * with UpdateData, a fresh result set replaces the bean through AddData, and either call triggers
 * a full redraw.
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
import com.alvanix.fulufangshop.modle.VideoBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

/**
 * 视频列表
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private String TAG = "VideoAdapter";
    private Context mContext;
    private VideoBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private int numCol;
    private boolean isclick = false;

    public VideoAdapter(VideoBean data, Context context, int numCol) {
        this.mDatas = data;
        this.mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Adds every row of the new page after the existing ones in order, so positions already shown
     * stay put; both row lists must be non-null. Four rows plus a page of two yields six, the new
     * rows at 4 and 5.
     */
    public void UpdateData(VideoBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            this.mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the new bean in place of the old one, so the list restarts from its rows.
     */
    public void AddData(VideoBean data)  {
        this.mDatas = null;
        this.mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Yields zero when the bean's row list is null; mDatas itself must not be null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder;
        // Either branch inflates adapter_video_item, so numCol does not alter the row view.
        if (this.numCol != 0) {
            holder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_video_item, parent, false));

        } else {
            holder = new ViewHolder(mInflater.inflate(
                    R.layout.adapter_video_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Exceptions during binding are logged with the error_str prefix rather than thrown,
        // leaving the row as it was.
        try {
            VideoBean.RowsBean bean = this.mDatas.getRows().get(position);
            holder.tv_title.setText(bean.getTV_LIST_NAME());
            // TV_SHORT_RATE is converted with String.valueOf and shown as plain text.
            holder.tv_djl.setText(String.valueOf(bean.getTV_SHORT_RATE()));
            // A cover path is appended to URL.root and loaded; without one, the placeholder
            // replaces any image left from a recycled row.
            if (bean.getTV_LIST_PICTURE() != null){
                new GlideImageLoader().displayImage(mContext, URL.root + bean.getTV_LIST_PICTURE(), holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Called with the tapped view and the video row at that layout position.
     */
    public interface OnClickListener {
        void onClick(View view, VideoBean.RowsBean bean);
    }

    /**
     * Looks up the row's title, rate and cover views once per inflated item and attaches the tap
     * handler to ll_click.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        ImageView iv_img;
        TextView tv_title,tv_djl;
        LinearLayout ll_click;

        public ViewHolder(View view) {
            super(view);

            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_djl = (TextView) view.findViewById(R.id.tv_djl);
            ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            VideoBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            int i = v.getId();
            if (i == R.id.ll_click) {
                if (mClickListener != null) {
                    // Rapid repeat taps reported by ButtonUtils.isFastDoubleClick are discarded;
                    // without a listener the tap does nothing.
                    if (ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        return;
                    }
                    mClickListener.onClick(v,bean);
                }
            }
        }
    }
}
