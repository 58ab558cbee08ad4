/*
 * Feeds a RecyclerView with the rows of a ShopCodeBean, showing each row's commodity name and an
 * image loaded from URL.root joined with the row's image path. The caller builds the adapter with
 * a first bean, then either appends pages with UpdateData or swaps the whole bean with AddData,
 * and both redraw every item. A tap on a row's ll_click area looks the row up by its position at
 * tap time and hands the view and the row to the registered OnClickListener.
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
import com.alvanix.fulufangshop.modle.ShopCodeBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class HomeShopCodeAdapter extends RecyclerView.Adapter<HomeShopCodeAdapter.ViewHolder>  {
    private String TAG = "HomeShopCodeAdapter";
    private LayoutInflater mInflater;
    /**
     * Holds the rows on show. It must be non-null, because getItemCount, every bind and every tap
     * read through it.
     */
    private ShopCodeBean mDatas;
    private Context mContext;
    private OnClickListener mClickListener;
    private boolean isclick = false;
    private int zt;
    private int numCol;

    public HomeShopCodeAdapter(ShopCodeBean mData, Context mContext, int numCol) {
        this.mDatas = mData;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setTimeZT(int zt)
    {
        this.zt = zt;
    }

    public void  setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Appends each row of bean after the existing ones, in order, so a first page of 10 rows plus
     * a second page of 10 gives 20 items. Both bean's rows and the current rows must be non-null,
     * or this throws.
     */
    public void UpdateData(ShopCodeBean bean)
    {
        for (int i = 0;i<bean.getRows().size();i++)
        {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean outright and drops the earlier rows. Use it for a refresh, not for a
     * next page.
     */
    public void AddData(ShopCodeBean bean)
    {
        mDatas = null;
        mDatas = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose rows list is null counts as empty instead of throwing.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_home_shopcode, parent, false));
        }else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_home_shopcode, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any failure while binding, such as a position past the end of the rows, is logged with
        // the error_str prefix. The holder then keeps whatever it showed before.
        try {
            ShopCodeBean.RowsBean mBean = mDatas.getRows().get(position);
            holder.tv_mc.setText(mBean.getCOMMODITY_NAME());
            // With no image the view shows the placeholder so a recycled holder shows no earlier
            // picture.
            if (mBean.getCOMMODITY_IMG() != null) {
                // The row's path is joined straight onto URL.root with no separator added between
                // them.
                new GlideImageLoader().displayImage(mContext, URL.root + mBean.getCOMMODITY_IMG(),holder.iv_img);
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
        TextView tv_mc;
        LinearLayout ll_click;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_mc = (TextView) itemView.findViewById(R.id.tv_mc);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at tap time, so after AddData or UpdateData the listener
            // gets the row now shown in that place.
            ShopCodeBean.RowsBean itemBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId())
            {

                case R.id.ll_click:
                    if (mClickListener != null) {
                        // The same id is passed for every row, so whatever this check tracks is
                        // shared by all rows, not kept per row.
                        if (!ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                            mClickListener.onClick(v, itemBean);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives the tapped view and its row. While no listener is set, taps do nothing.
     */
    public interface OnClickListener
    {
        void  onClick(View view,ShopCodeBean.RowsBean values);
    }
}
