/*
 * Lists the goods in a ConfirmBean for a dialog. Each row shows COMMODITY_NAME, COMMODITY_JJ,
 * COMMODITY_OVER_NUM followed by 人付款, COMMODITY_CD, the price field COMMODITY_MONEY_PT1, and an
 * image loaded from URL.root plus the row's image path. thisPosition holds an index that callers
 * set and read. The adapter itself never changes thisPosition, and its listener interface carries
 * a position as a third argument.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class ConfirmDialogListAdapter extends RecyclerView.Adapter<ConfirmDialogListAdapter.ViewHolder> {
    private String TAG = "ConfirmDialogListAdapter";
    private boolean isclick = false;
    /**
     * Starts at 0 and is changed only through setThisPosition. Binding never reads it.
     */
    private int thisPosition=0;
    private ConfirmBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private int numCol;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public ConfirmDialogListAdapter(ConfirmBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    private OnClickListener mClickListener;

    public interface OnClickListener {
        /**
         * The third argument gives the listener a row position alongside the tapped view and bean.
         */
        void onClick(View view, ConfirmBean.RowsBean rowsBean, int thisPosition);
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Replaces the data set with the given bean and redraws every row.
     */
    public void AddData(ConfirmBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Appends each row of newsBean in order to the current rows list, changing that list in place.
     * Both lists must be non-null.
     */
    public void UpdateData(ConfirmBean newsBean) {
        for (int i = 0; i < newsBean.getRows().size(); i++) {
            mDatas.getRows().add(newsBean.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Treats null rows as an empty list.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = null;
        if (numCol != 0) {
            holder = new ViewHolder(mInflater.inflate(R.layout.activity_car_pay_dialog_list_item, parent, false));
        } else {
            holder = new ViewHolder(mInflater.inflate(R.layout.activity_car_pay_dialog_list_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            ConfirmBean.RowsBean rowsBean = mDatas.getRows().get(position);


            holder.tv_mc.setText(rowsBean.getCOMMODITY_NAME());
            holder.tv_ms.setText(rowsBean.getCOMMODITY_JJ());
            // Concatenation turns the count into a String before setText. An int passed on its own
            // would be read as a string resource id.
            holder.tv_fkr.setText(rowsBean.getCOMMODITY_OVER_NUM()+"人付款");
            holder.tv_dz.setText(rowsBean.getCOMMODITY_CD());
            // String.valueOf gives setText text rather than a number, for the same reason.
            holder.tv_price.setText(String.valueOf(rowsBean.getCOMMODITY_MONEY_PT1()));
            // Loads an image only when a path is present; a recycled row with no path shows the
            // placeholder, not the image of the row it showed before.
            if (rowsBean.getCOMMODITY_IMG() != null) {
                // Image paths are relative, so the full address is URL.root followed by the row's
                // path.
                new GlideImageLoader().displayImage(mContext, URL.root + rowsBean.getCOMMODITY_IMG(), holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    /**
     * Holds the image view and five text views, each looked up once per inflated row, so binding
     * does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_mc,tv_ms,tv_fkr,tv_dz,tv_price;
        ImageView iv_img;
        public ViewHolder(View view) {
            super(view);
            iv_img=view.findViewById(R.id.iv_img);
            tv_mc =  view.findViewById(R.id.tv_mc);
            tv_ms =  view.findViewById(R.id.tv_ms);
            tv_fkr =  view.findViewById(R.id.tv_fkr);
            tv_dz =  view.findViewById(R.id.tv_dz);
            tv_price =  view.findViewById(R.id.tv_price);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
