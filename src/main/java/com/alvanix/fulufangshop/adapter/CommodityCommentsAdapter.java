/*
 * Lists commodity comments. Each row shows the member's nickname, a short date, optional text, an
 * avatar and a photo grid built from a comma-separated list of image paths. Data is held and
 * refreshed the same way as in the other adapters: UpdateData appends into the held bean's row
 * list, and AddData swaps the bean. The photo grid's delegate is the adapter's context cast to
 * CommodityCommentsActivity, so the adapter has to be built with that activity as its context.
 * Taps are routed from each holder to one listener set with setOnClickListener.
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

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityCommentsBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.CommodityCommentsActivity;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

import java.util.ArrayList;

public class CommodityCommentsAdapter extends RecyclerView.Adapter<CommodityCommentsAdapter.ViewHolder> {
    private String TAG = "CommodityCommentsAdapter";

    /**
     * Every bind and click reads its row list, so it must be non-null from construction on.
     */
    private CommodityCommentsBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    private int numCol;
    private Context mContext;


    private OnClickListener mClickListener;


    public CommodityCommentsAdapter(CommodityCommentsBean mDatas, Context context, int col) {

        this.mDatas = mDatas;
        mContext = context;
        this.numCol = col;
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Appends the new page's rows in order behind the held ones. A null row list on either bean
     * throws.
     */
    public void UpdateData(CommodityCommentsBean bean) {
        for (int i = 0; i < bean.getRows().size(); i++) {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new bean whole, so its rows replace the shown ones.
     */
    public void AddData(CommodityCommentsBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {

            return new ViewHolder(mInflater.inflate(
                    R.layout.activity_commodity_comments_item, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(
                    R.layout.activity_commodity_comments_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {

            // Any exception in this block, including the cast of mContext below, is caught and
            // logged, leaving the row partly bound.
            final CommodityCommentsBean.RowsBean bean = mDatas.getRows().get(position);
            holder.tv_name.setText(bean.getMEMBER_NC());
            holder.tv_time.setText(bean.getCOMMENT_DATE_SHORT());

            // Empty text hides the view with GONE so it takes no space. The other branch sets
            // VISIBLE again because a recycled holder may come from a row that hid it.
            if (bean.getCOMMENT_NR().isEmpty()) {
                holder.tv_ms.setVisibility(View.GONE);
            } else {
                holder.tv_ms.setVisibility(View.VISIBLE);
                holder.tv_ms.setText(bean.getCOMMENT_NR());
            }
            // Each comma-separated piece becomes one URL. For example, "a.jpg,b.jpg" gives
            // URL.root+"a.jpg" and URL.root+"b.jpg". Trailing empty pieces are dropped by split.
            if (!bean.getCOMMENT_IMG().isEmpty()) {
                ArrayList<String> al = new ArrayList<String>();
                String[] ss = bean.getCOMMENT_IMG().split(",");
                for (String s : ss) {
                    al.add(URL.root + s);
                }
                holder.ninePhotoLayout.setData(al);
                // If the context is not a CommodityCommentsActivity, the cast throws
                // ClassCastException, which the catch below logs.
                holder.ninePhotoLayout.setDelegate((CommodityCommentsActivity) mContext);
            } else {
                // Setting an empty list clears the photos a recycled holder may still show from
                // its previous row.
                holder.ninePhotoLayout.setData(new ArrayList<String>());
            }
            if (bean.getMEMBER_TX() != null) {
                // The avatar path is relative and is joined to URL.root like the photo paths.
                new GlideImageLoader().displayImage(mContext, URL.root + bean.getMEMBER_TX(), holder.iv_tx);
            }
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_tx;
        TextView tv_name;
        TextView tv_ms;
        TextView tv_time;
        BGANinePhotoLayout ninePhotoLayout;

        RelativeLayout rel_click;

        public ViewHolder(View view) {
            super(view);

            iv_tx = (ImageView) view.findViewById(R.id.iv_tx);

            tv_name = view.findViewById(R.id.tv_name);
            tv_ms = view.findViewById(R.id.tv_ms);
            tv_time = view.findViewById(R.id.tv_time);

            ninePhotoLayout = (BGANinePhotoLayout) view.findViewById(R.id.npl_item_moment_photos);

            rel_click = view.findViewById(R.id.rel_click);
            // The holder registers itself as click listener on this layout only.
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bean is looked up at the current layout position so it matches the row the
            // holder shows now.
            final CommodityCommentsBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {

                case R.id.iv_car:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_car)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
                case R.id.ll_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Callers get the tapped view and that row's comment bean.
     */
    public interface OnClickListener {
        void onClick(View view, CommodityCommentsBean.RowsBean bean);

    }

}
