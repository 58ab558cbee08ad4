/*
 * Binds cart rows into a display-only list for the pay dialog. Each item shows name, text fields,
 * payer count and price, plus an image loaded through GlideImageLoader or a placeholder. The data
 * can be swapped with AddData or extended with UpdateData, and the items take no clicks.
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
import com.alvanix.fulufangshop.modle.CarBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

public class CarDialogListAdapter extends RecyclerView.Adapter<CarDialogListAdapter.ViewHolder> {

    private String TAG = "CarDialogListAdapter";
    private boolean isclick = false;
    /**
     * Read and written only through getthisPosition and setThisPosition; binding ignores it.
     */
    private int thisPosition=0;

    private CarBean mDatas;
    private Context mContext;
    private int numCol = 0;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;

    public CarDialogListAdapter(CarBean mdata, Context applicationContext, int __numCol) {
        mDatas = mdata;
        mContext = applicationContext;
        numCol = __numCol;

    }
    public int getthisPosition() {
        return thisPosition;
    }
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Replaces the whole data object and redraws every item.
     */
    public void AddData(CarBean mDatas1) {
        this.mDatas = null;
        this.mDatas = mDatas1;
        notifyDataSetChanged();
    }

    /**
     * Appends mDatas1's rows to the current list, which must be non-null. The same row objects end
     * up in both beans.
     */
    public void UpdateData(CarBean mDatas1) {
        for (int i = 0; i < mDatas1.getRows().size(); i++) {
            mDatas.getRows().add(mDatas1.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null row list counts as empty.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder vh;
        // numCol is tested, but both branches inflate the same item layout.
        if (numCol != 0) {

            vh = new ViewHolder(mInflater.inflate(R.layout.activity_car_pay_dialog_list_item, viewGroup, false));
        } else {
            vh = new ViewHolder(mInflater.inflate(R.layout.activity_car_pay_dialog_list_item, viewGroup, false));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Errors while binding are logged after the error_str text and swallowed, so the rest of
        // the list still shows.
        try {
            final CarBean.RowsBean list = mDatas.getRows().get(i);
            viewHolder.tv_mc.setText(list.getCOMMODITY_NAME());
            viewHolder.tv_ms.setText(list.getCOMMODITY_JJ());
            viewHolder.tv_fkr.setText(list.getCOMMODITY_OVER_NUM() + "人付款");
            viewHolder.tv_dz.setText(list.getCOMMODITY_CD());
            viewHolder.tv_price.setText(list.getCOMMODITY_MONEY_PT1() + "");

            // Images load only for rows with a path; rows without one show the placeholder, not
            // what the recycled view showed.
            if (list.getCOMMODITY_IMG() != null) {
                // A new loader is created for each bound row that has an image path.
                GlideImageLoader glideImageLoader = new GlideImageLoader(); //加载图片
                glideImageLoader.displayImage(mContext,
                        URL.root + list.getCOMMODITY_IMG(),
                        viewHolder.iv_img);
            } else {
                viewHolder.iv_img.setImageResource(R.drawable.placeholder);
            }

        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str)+e.getMessage());

        }
    }

    /**
     * No listeners are registered on these views, so taps on an item never reach onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_mc, tv_ms, tv_fkr, tv_dz, tv_price;
        ImageView iv_img;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_mc = (TextView) itemView.findViewById(R.id.tv_mc);
            tv_ms = (TextView) itemView.findViewById(R.id.tv_ms);
            tv_fkr = (TextView) itemView.findViewById(R.id.tv_fkr);


            tv_dz = (TextView) itemView.findViewById(R.id.tv_dz);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }

        @Override
        public void onClick(View v) {

        }
    }

    //因为RecyclerView本身是没有点击事件的，所以自定义一个接口，可以自己想怎么传就怎么传，返回到你想要的地方
    public interface OnClickListener {
        /**
         * Unlike the cart adapter's listener, this one also passes the item position.
         */
        void onClick(View view, CarBean.RowsBean listBean, int position);
    }

}
