/*
 * Lists grade entries from a CommodityTypeBean as single tv_title rows in a RecyclerView.
 * UpdateData appends rows and AddData swaps the bean wholesale, and each is followed by a full
 * refresh. Tapping a title hands the row's bean and its layout position to the OnClickListener.
 * thisPosition is a plain stored index that callers read and write through getthisPosition and
 * setThisPosition. It starts at 0, and nothing in this class changes it.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CommodityTypeBean;
import com.alvanix.fulufangshop.utils.MyLog;

public class CommodityTypeAdapter extends RecyclerView.Adapter<CommodityTypeAdapter.ViewHolder> {
    private String TAG = "CommodityTypeAdapter";

    //Adapter的加载器
    private LayoutInflater mInflater;

    //Item点击监听
    private OnClickListener mClickListener;

    //全局上下文
    private Context mContext;

    private CommodityTypeBean mDatas;
    private int numCol;
    private int thisPosition = 0;


    public CommodityTypeAdapter(CommodityTypeBean mDatas, Context context, int numCol) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.numCol = numCol;
    }

    public interface OnClickListener {
        /**
         * position is the row's layout position at the moment of the tap.
         */
        void onClick(View view, CommodityTypeBean.RowsBean model, int position);
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    //设置点击监听
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }

    /**
     * Appends the given rows after the current ones. For example, 4 existing rows plus 3 new ones
     * gives 7. The held bean's rows list must be non-null.
     */
    public void UpdateData(CommodityTypeBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the old bean entirely, so afterwards only the given bean's rows are shown.
     */
    public void AddData(CommodityTypeBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public CommodityTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new CommodityTypeAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_commodity_type_item, parent, false));
        } else {
            return new CommodityTypeAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_commodity_type_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(CommodityTypeAdapter.ViewHolder holder, int position) {
        // Any exception while binding, such as an index past the end of rows, is logged with the
        // error_str prefix. The row then keeps its previous text.
        try {
            CommodityTypeBean.RowsBean model = mDatas.getRows().get(position);
            holder.tv_title.setText(model.getGRADE_MS());
            getthisPosition();
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_title.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is fetched before the id check, from the list as it stood at the last
            // layout.
            final CommodityTypeBean.RowsBean model = mDatas.getRows().get(getLayoutPosition());
            if (R.id.tv_title == v.getId()) {
                if (null != mClickListener)
                    mClickListener.onClick(v, model, getLayoutPosition());
            }
        }
    }
}
