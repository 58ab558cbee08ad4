/*
 * Lists the live entries of a CompanyYGLiveBean in a RecyclerView, showing each entry's name in
 * tv_mc and its picture, loaded through GlideImageLoader from URL.root plus the picture path, in
 * iv_img. Holders always use the adapter_home_live layout. UpdateData appends a further page of
 * rows and AddData replaces the bean, both followed by a full rebind through notifyDataSetChanged.
 * A tap on an entry's ll_click view passes that entry to the listener set through
 * setOnClickListener.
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
import com.alvanix.fulufangshop.modle.CompanyYGLiveBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class HomeLiveAdapter extends RecyclerView.Adapter<HomeLiveAdapter.ViewHolder> {

    private String TAG = "HomeLiveAdapter";
    /**
     * Read by getItemCount, onBindViewHolder and the click handler, so it must be non-null from
     * construction on.
     */
    private CompanyYGLiveBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;
    private boolean isclick = false;
    private int numCol;
    private int zt;

    public HomeLiveAdapter(CompanyYGLiveBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setTimeZT(int zt) {
        this.zt = zt;
    }

    /**
     * With no listener set, taps on entries are ignored.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }


    /**
     * Appends every row of entity to the list from mDatas.getRows(): 6 entries plus 6 more give 12
     * positions. Both rows lists must be non-null.
     */
    public void UpdateData(CompanyYGLiveBean entity) {
        for (int i = 0; i < entity.getRows().size(); i++) {
            mDatas.getRows().add(entity.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in entity so only its rows are shown afterwards.
     */
    public void AddData(CompanyYGLiveBean entity){
        mDatas=null;
        mDatas = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list counts as no entries.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View inflate;
        // Both branches inflate adapter_home_live, so numCol does not change the item view; that
        // layout must hold iv_img, tv_mc and ll_click.
        if (numCol != 0) {
            inflate = mInflater.inflate(R.layout.adapter_home_live, parent, false);
        } else {
            inflate = mInflater.inflate(R.layout.adapter_home_live, parent, false);
        }

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Any exception while binding is logged with the error_str prefix, and the holder keeps
        // its earlier content.
        try {
            CompanyYGLiveBean.RowsBean resultBean = mDatas.getRows().get(position);
            viewHolder.tv_mc.setText(resultBean.getDIRECT_NAME());
            // Without a picture path the recycled iv_img shows the placeholder.
            if (resultBean.getDIRECT_PICTURE() != null)
                new GlideImageLoader().displayImage(mContext, URL.root + resultBean.getDIRECT_PICTURE(), viewHolder.iv_img);
            else
                viewHolder.iv_img.setImageResource(R.drawable.placeholder);
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Caches the entry's views and handles taps on ll_click.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_img;
        TextView tv_mc;
        LinearLayout ll_click;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_mc = (TextView) itemView.findViewById(R.id.tv_mc);
            ll_click = itemView.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The entry is taken from the holder's current layout position at tap time.
            CompanyYGLiveBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.ll_click:
                    if (mClickListener != null) {
                        // The ll_click id keys ButtonUtils.isFastDoubleClick; when it returns true
                        // the tap is dropped.
                        if (!ButtonUtils.isFastDoubleClick(R.id.ll_click)){
                            mClickListener.onClick(v, rowsBean);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives the tapped ll_click view and the entry shown in that holder.
     */
    public interface OnClickListener {
        void onClick(View view, CompanyYGLiveBean.RowsBean rowsBean);
    }

}
