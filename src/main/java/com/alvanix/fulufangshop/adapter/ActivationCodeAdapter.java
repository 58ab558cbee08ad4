/*
 * Shows the rows of an ActivationCodeBean as commodity items with name, description, price and
 * image. The adapter keeps the bean by reference, and getItemCount, binding and clicks all read
 * that bean's rows list. UpdateData appends a further page of rows into it, while AddData swaps in
 * a new bean; both then redraw the whole list. A tap on an item's clickable row is filtered by
 * ButtonUtils and then passed, together with that row's bean, to the registered listener.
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
import com.alvanix.fulufangshop.modle.ActivationCodeBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class ActivationCodeAdapter extends RecyclerView.Adapter<ActivationCodeAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private ActivationCodeBean mDatas;
    private OnClickListener mClickListener;
    private String TAG = "ActivationCodeAdapter";
    private boolean isclick = false;
    private Context mContext;
    private int numCol;
    private int state;

    public ActivationCodeAdapter(ActivationCodeBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setTimeZT(int state) {
        this.state = state;
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;
        TextView tv_mc;
        TextView tv_ms;
        TextView tv_price;
        LinearLayout ll_click;

        public ViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_mc = (TextView) view.findViewById(R.id.tv_mc);
            tv_ms = (TextView) view.findViewById(R.id.tv_ms);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up when the tap happens, not when the holder is created, because
            // holders are recycled across positions.
            final ActivationCodeBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.ll_click:
                    // With no listener registered, or when ButtonUtils judges the tap too soon
                    // after the last one, the click is dropped.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
            }
        }
    }


    /**
     * Appends instead of replacing. Both beans need non-null rows lists; for example, 10 shown
     * rows plus a 10-row page gives 20 items.
     */
    public void UpdateData(ActivationCodeBean bean) {
        for (int i = 0; i < bean.getRows().size(); i++) {
            mDatas.getRows().add(bean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean outright, so any rows appended earlier are no longer shown.
     */
    public void AddData(ActivationCodeBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose rows list is null shows an empty list instead of throwing.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_activation_item, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_activation_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding is caught and logged, and the holder keeps whatever it
        // showed before.
        try {
            ActivationCodeBean.RowsBean bean = mDatas.getRows().get(position);
            holder.tv_mc.setText(bean.getCOMMODITY_NAME());
            holder.tv_ms.setText(bean.getCOMMODITY_JJ());
            // String.valueOf turns the value into text; an int passed straight to setText would be
            // read as a string resource id.
            holder.tv_price.setText(String.valueOf(bean.getCOMMODITY_MONEY_YJ()));
            // Image paths are prefixed with URL.root. A null path loads the placeholder, which
            // also clears the old image from a recycled holder.
            if (bean.getCOMMODITY_IMG() != null) {
                new GlideImageLoader().displayImage(mContext, URL.root + bean.getCOMMODITY_IMG(), holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }

        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Receives the tapped view and its row bean; the caller can tell from the view's id which part
     * was tapped.
     */
    public interface OnClickListener {
        void onClick(View button, ActivationCodeBean.RowsBean bean);
    }
}
