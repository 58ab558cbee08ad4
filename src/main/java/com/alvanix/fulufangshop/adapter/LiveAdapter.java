/*
 * Feeds a RecyclerView with the rows of a CompanyYGLiveBean, one item per live entry. Each item
 * shows its name, its type label and a picture loaded from URL.root plus the row's path. A
 * start-time line appears only for rows whose DIRECT_OPEN is 0. The caller starts the adapter with
 * one bean, then appends pages with UpdateData or replaces the data with AddData, and both redraw
 * all items. A tap on rel_click passes the view and the row at the tapped position to the
 * registered OnClickListener.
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
import com.alvanix.fulufangshop.modle.CompanyYGLiveBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {
    private String TAG = "VideoAdapter";
    private LayoutInflater mInflater;
    /**
     * Rows on show. This must be non-null, as counting, binding and taps all read it.
     */
    private CompanyYGLiveBean mDatas;
    private Context mContext;
    private OnClickListener mClickListener;
    private boolean isclick = false;
    private int numCol;

    public LiveAdapter(CompanyYGLiveBean mData, Context mContext, int numCol) {
        this.mDatas = mData;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void  setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Appends each row of bean after the current ones, so 6 shown rows plus 4 new ones give 10.
     * Both rows lists must be non-null.
     */
    public void UpdateData(CompanyYGLiveBean bean)
    {
        for (int i = 0;i<bean.getRows().size();i++)
        {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole data set with bean and drops earlier rows.
     */
    public void AddData(CompanyYGLiveBean bean)
    {
        mDatas = null;
        mDatas = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null rows count as an empty list.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_live_item, parent, false));
        }else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_live_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Errors for a row are caught and logged with the error_str prefix. The holder keeps
        // whatever a previous row left in it.
        try {
            CompanyYGLiveBean.RowsBean mBean = mDatas.getRows().get(position);
            holder.tv_title.setText(mBean.getDIRECT_NAME());
            // Only a DIRECT_OPEN of 0 shows the start time. Any other value, such as 1, hides the
            // line entirely, so it takes no space.
            if (mBean.getDIRECT_OPEN() == 0) {
                // recycled holders may have hidden this view
                holder.tv_kbsj.setVisibility(View.VISIBLE);
                // The label and the short start date sit on two lines, split by the newline.
                holder.tv_kbsj.setText("开播时间 \n" + mBean.getDIRECT_TIME_DATE_S_SHORT());
            }else
            {
                // This must be set on every non-zero row, because a recycled holder may still show
                // a start time from an earlier row.
                holder.tv_kbsj.setVisibility(View.GONE);
            }
            holder.tv_bq.setText(mBean.getDIRECT_TYPE_NAME());
            // With no picture the view shows the placeholder so a recycled holder shows no earlier
            // image.
            if (mBean.getDIRECT_PICTURE() !=  null) {
                new GlideImageLoader().displayImage(mContext, URL.root + mBean.getDIRECT_PICTURE(),holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }

        }catch (Exception e)
        {
            MyLog.e(TAG,mContext.getResources().getString(R.string.error_str)+ e.getMessage());
        }
    }

    class ViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView iv_img;
        TextView tv_title, tv_bq, tv_kbsj,tv_djl;
        RelativeLayout rel_click;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_kbsj = (TextView) itemView.findViewById(R.id.tv_kbsj);
            tv_bq  = (TextView) itemView.findViewById(R.id.tv_bq);
            iv_img  = (ImageView) itemView.findViewById(R.id.iv_img);
            rel_click = (RelativeLayout) itemView.findViewById(R.id.rel_click);
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is found from the position at tap time, so the listener gets what is shown
            // there after any update.
            CompanyYGLiveBean.RowsBean itemBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId())
            {

                case R.id.rel_click:
                    if (mClickListener != null) {
                        // The same id is checked for every row, so the timing it keeps covers all
                        // rows together.
                        if (!ButtonUtils.isFastDoubleClick(R.id.rel_click)) {
                            mClickListener.onClick(v, itemBean);
                        }
                    }
                    break;
            }
        }
    }

    public interface OnClickListener
    {
        void  onClick(View view, CompanyYGLiveBean.RowsBean values);
    }
}
