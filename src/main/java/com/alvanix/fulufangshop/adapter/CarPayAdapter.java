/*
 * Shows the cart rows on the pay screen as product images. Only the first four rows with an image
 * path show a picture, and every other item hides its ImageView. getTotal sums price times
 * quantity over all rows held, whatever their check flags, and returns the sum as a two-decimal
 * string.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CarBean;
import com.alvanix.fulufangshop.utils.MyLog;

import java.text.DecimalFormat;

public class CarPayAdapter extends RecyclerView.Adapter<CarPayAdapter.ViewHolder> {

    private String TAG = "CarPayAdapter";
    private boolean isclick = false;
    /**
     * Used by getTotal, so 7.5 is returned as "7.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private CarBean mDatas;
    private Context mContext;
    private int numCol = 0;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;

    public CarPayAdapter(CarBean datas, Context applicationContext, int __numCol) {
        mDatas = datas;
        mContext = applicationContext;
        numCol = __numCol;
    }


    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Appends mDatas1's rows to the current non-null list and redraws; the total is not recomputed
     * until getTotal is called.
     */
    public void UpdateData(CarBean mDatas1) {
        for (int i = 0; i < mDatas1.getRows().size(); i++) {
            mDatas.getRows().add(mDatas1.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the data object; a later getTotal sums the new rows.
     */
    public void AddData(CarBean mDatas1) {
        this.mDatas = null;
        this.mDatas = mDatas1;
        notifyDataSetChanged();
    }

    /**
     * Each row adds its price times ORDER_NUM: rows (10, 3) and (2.5, 2) give 30 + 5 = "35.00",
     * and no rows gives "0.00".
     */
    public String getTotal() {
        double total = 0;
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            total = total + Double.valueOf(mDatas.getRows().get(i).getCOMMODITY_MONEY_PT1()) * mDatas.getRows().get(i).getORDER_NUM();
        }
        return df.format(total);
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
        // Both branches inflate the same layout, whatever numCol is.
        if (numCol != 0) {

            vh = new ViewHolder(mInflater.inflate(R.layout.adapter_car_pay_item, viewGroup, false));
        } else {
            vh = new ViewHolder(mInflater.inflate(R.layout.adapter_car_pay_item, viewGroup, false));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Binding errors are logged and swallowed, so one bad row does not stop the list.
        try {
            final CarBean.RowsBean list = mDatas.getRows().get(i);

            // only the first four items show an image
            if (list.getCOMMODITY_IMG() != null && i < 4) {

                    // Visibility is set back to VISIBLE each time, because a recycled holder may
                    // have been hidden by the branch below.
                    viewHolder.iv_img.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(URL.root + list.getCOMMODITY_IMG())
                            .into(viewHolder.iv_img);


            } else {
                // Rows at position 4 and beyond, and rows without an image path, collapse their
                // ImageView so it takes no space.
                viewHolder.iv_img.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str)+e.getMessage());

        }
    }



    /**
     * Wraps only the image view. No click listener is registered on it, so taps do not reach
     * onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);

        }

        @Override
        public void onClick(View v) {

            final CarBean.RowsBean listBean = mDatas.getRows().get(getLayoutPosition());
        }

    }

    //因为RecyclerView本身是没有点击事件的，所以自定义一个接口，可以自己想怎么传就怎么传，返回到你想要的地方
    public interface OnClickListener {
        void onClick(View view,CarBean.RowsBean listBean);
    }

}
