/*
 * Feeds a RecyclerView with the rows of a NewsBean, showing each row's title, summary and short
 * publish date. The row's image is loaded with Glide from URL.root plus the row's image path. The
 * caller starts the adapter with one bean, then appends pages with UpdateData or swaps in a new
 * bean with AddData, and each call redraws all items. A tap on rel_click hands the view and the
 * row at the tapped position to the registered OnClickListener.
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
import com.alvanix.fulufangshop.modle.NewsBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class NewsItemAdapter extends RecyclerView.Adapter<NewsItemAdapter.ViewHolder> {
    private String TAG = "NewsItemAdapter";
    private LayoutInflater mInflater;
    /**
     * Rows on show. They must be non-null, because every count, bind and tap dereferences them.
     */
    private NewsBean mDatas;
    private Context mContext;
    private OnClickListener mClickListener;
    private boolean isclick = false;
    private int numCol;

    public NewsItemAdapter(NewsBean mData, Context mContext, int numCol) {
        this.mDatas = mData;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void  setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Appends every row of bean in order, so two pages of 10 make 20 items. Both rows lists must
     * be non-null, or this throws.
     */
    public void UpdateData(NewsBean bean)
    {
        for (int i = 0;i<bean.getRows().size();i++)
        {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Uses bean as the entire data set. Earlier pages are discarded.
     */
    public void AddData(NewsBean bean)
    {
        mDatas = null;
        mDatas = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list gives zero items instead of an exception.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_news_item, parent, false));
        }else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_news_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception in binding is logged with the error_str text. The holder then keeps the
        // previous row's contents.
        try {
            NewsBean.RowsBean mBean = mDatas.getRows().get(position);
            holder.tv_title.setText(mBean.getNEWS_TITLE());
            holder.tv_ms.setText(mBean.getNEWS_SUMMARY());
            holder.tv_time.setText(mBean.getNEWS_FB_DATE_SHORT());
            // With no image the view shows the placeholder so a recycled holder does not keep the
            // previous row's picture.
            if (mBean.getNEWS_IMG() != null) {
                // Glide is tied to mContext here, and loads the joined URL straight into the
                // holder's image view.
                Glide.with(mContext).load(URL.root + mBean.getNEWS_IMG()).into(holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }
        }catch (Exception e)
        {
            MyLog.e(TAG,mContext.getResources().getString(R.string.error_str)+ e.getMessage());
        }
    }

    class ViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        RelativeLayout rel_click;
        TextView tv_title,tv_ms,tv_time;
        ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            rel_click = (RelativeLayout) itemView.findViewById(R.id.rel_click);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_ms = (TextView) itemView.findViewById(R.id.tv_ms);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reading the position at tap time means the listener gets the row now bound there,
            // even after AddData or UpdateData.
            NewsBean.RowsBean itemBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId())
            {
                case R.id.rel_click:
                    if (mClickListener != null) {
                        // Every row passes the same rel_click id, so one row's recent tap can
                        // block a tap on another row.
                        if (!ButtonUtils.isFastDoubleClick(R.id.rel_click)) {
                            mClickListener.onClick(v, itemBean);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives the tapped view and its news row. While no listener is set, taps do nothing.
     */
    public interface OnClickListener
    {
        void  onClick(View view, NewsBean.RowsBean values);
    }
}
