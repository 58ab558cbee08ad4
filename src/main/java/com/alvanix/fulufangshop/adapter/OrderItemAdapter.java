/*
 * Shows a list of orders, one row per entry of the rows held in an OrderItemBean, and reports taps
 * on a row's action buttons back to the screen that owns it. Callers seed the rows through the
 * constructor, append pages with UpdateData, swap the whole set with AddData, or drop a row with
 * removeData. onBindViewHolder fills each row's text, picks which action panel to show from the
 * order status code, and rebuilds the strip of product images. Each ViewHolder sends its button
 * taps, filtered against fast repeats, to the listener set by setOnClickListener along with the
 * row's item and position.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.OrderItemBean;
import com.alvanix.fulufangshop.utils.DisplayUtils;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.alvanix.fulufangshop.widget.StringUtils;

import java.util.List;

//订单列表子内容
public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {
    private String TAG = OrderItemAdapter.class.getSimpleName();
    private OrderItemBean mDatas;
    private Context mContext;
    private boolean isclick = false;//是否选中

    private LayoutInflater mInflater;
    private int numCol;
    /**
     * Null until setOnClickListener is called; while it is null, taps on row buttons are ignored.
     */
    private OrderItemAdapter.OnClickListener mClickListener;

    // 在activity中用以响应事件。
    public void setOnClickListener(OrderItemAdapter.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public OrderItemAdapter(OrderItemBean list, Context context, int numCol) {
        this.mDatas = list;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * Appends every row of data after the existing rows and redraws the list; both mDatas and data
     * must already hold non-null row lists, or this throws.
     */
    public void UpdateData(OrderItemBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();

    }

    /**
     * Replaces the held bean instead of appending, so earlier rows are dropped; a bean whose row
     * list is null shows as an empty list.
     */
    public void AddData(OrderItemBean cardList) {
        mDatas = null;
        mDatas = cardList;
        notifyDataSetChanged();
    }

    /**
     * Deletes the row at position from the shared row list; the full refresh after the removal
     * signal rebinds the rows that moved up, so each holder's position matches its row again.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public OrderItemBean getData() {
        return mDatas;
    }


    @Override
    public int getItemCount() {
        // Only the row list may be null here; the bean itself must be set.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public OrderItemAdapter.ViewHolder onCreateViewHolder(final ViewGroup container, int viewType) {

        mInflater = LayoutInflater.from(container.getContext());

        // Either value of numCol inflates the same row layout.
        if (numCol != 0) {
            return new OrderItemAdapter.ViewHolder(mInflater.inflate(R.layout.fragment_order_list_item, container, false));
        } else {
            return new OrderItemAdapter.ViewHolder(mInflater.inflate(R.layout.fragment_order_list_item, container, false));
        }
    }

    @Override
    public void onBindViewHolder(final OrderItemAdapter.ViewHolder holder, int position) {

        // Any exception while binding, such as a missing field, is caught and logged with the
        // error_str prefix, so a bad row is left partly filled and the rest of the list still
        // binds.
        try {
            OrderItemBean.RowsBean item = mDatas.getRows().get(position);
            holder.tv_n_code.setText(item.getORDER_CODE());
            holder.tv_n_time.setText(item.getORDER_DATE_SHORT());
            holder.tv_title.setText(item.getORDER_NAME());
            holder.tv_zt.setText(item.getORDER_ZT_NAME());
            holder.tv_all_price.setText(String.valueOf(item.getORDER_JE()));
            holder.tv_all_num.setText("共" + item.getORDER_COUNT() + "件");
            // Clears the delete icon first, because holders are reused and only status 1100 sets
            // it again.
            holder.iv_del.setImageResource(0);

            // Status codes pick the action panel: 1100 shows rel_dfk and the delete icon, 1300
            // shows rel_dsh, 1400 and 1500 show rel_ywc with tv_pj shown only for 1400, and 1120
            // and 1200 hide all three. A code outside these six leaves panel visibility as it was,
            // and a null code throws here and is caught below before any image is loaded.
            switch(item.getORDER_ZT()){
                case "1100":
                    holder.rel_dfk.setVisibility(View.VISIBLE);
                    holder.iv_del.setImageResource(R.mipmap.icon_dd_shanchu);
                    holder.iv_del.setVisibility(View.VISIBLE);
                    holder.rel_dsh.setVisibility(View.GONE);
                    holder.rel_ywc.setVisibility(View.GONE);
                    break;
                case "1120":
                    holder.rel_dfk.setVisibility(View.GONE);
                    holder.rel_dsh.setVisibility(View.GONE);
                    holder.rel_ywc.setVisibility(View.GONE);
                    break;
                case "1200":
                    holder.rel_dfk.setVisibility(View.GONE);
                    holder.rel_dsh.setVisibility(View.GONE);
                    holder.rel_ywc.setVisibility(View.GONE);
                    break;
                case "1300":
                    holder.rel_dsh.setVisibility(View.VISIBLE);
                    holder.rel_dfk.setVisibility(View.GONE);
                    holder.rel_ywc.setVisibility(View.GONE);
                    break;
                case "1400":
                    holder.rel_ywc.setVisibility(View.VISIBLE);
                    holder.tv_pj.setVisibility(View.VISIBLE);
                    holder.rel_dfk.setVisibility(View.GONE);
                    holder.rel_dsh.setVisibility(View.GONE);
                    break;
                case "1500":
                    holder.rel_ywc.setVisibility(View.VISIBLE);
                    holder.tv_pj.setVisibility(View.GONE);
                    holder.rel_dfk.setVisibility(View.GONE);
                    holder.rel_dsh.setVisibility(View.GONE);
                    break;
            }

            List<String> imgs = StringUtils.StringToList(item.getBUY_IMGS());

            // The holder may still carry images from an earlier row, so the strip is emptied
            // before one view is added per path; for example, three paths give three image views.
            holder.ll_img.removeAllViews();
            for (int i=0;i<imgs.size();i++){
                ImageView image=new ImageView(mContext);
                // Each thumbnail gets a 70 by 81 dp box with a 5 dp right margin, each size passed
                // through DisplayUtils.dip2px.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        DisplayUtils.dip2px(mContext, 70),DisplayUtils.dip2px(mContext, 81));
                layoutParams.setMargins(0,0,DisplayUtils.dip2px(mContext, 5),0);
                image.setLayoutParams(layoutParams);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                // Image paths are joined to URL.root before Glide loads them into the view.
                Glide.with(mContext).load(URL.root + imgs.get(i)).into(image);
                holder.ll_img.addView(image);
            }

        } catch (Exception ex) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + ex.getMessage());
        }

    }

    // 自定义事件接口
    public interface OnClickListener{
        /**
         * Receives the tapped view, so one listener can tell the eight buttons apart by its id,
         * along with the row item and its layout position.
         */
        void onClick(View v, OrderItemBean.RowsBean item, int position);
    }

    /**
     * Looks up the row's views once per inflated layout and routes all eight action views to its
     * own onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_code,tv_n_time,tv_title,tv_zt,tv_all_price,tv_all_num;
        ImageView iv_del;//图片
        RelativeLayout rel_dsh,rel_dfk,rel_ywc;
        TextView tv_qrsh,tv_dfk,tv_pj,tv_zcgm,tv_ywc_wlxx,tv_dsh_wlxx,tv_sqdzf;
        LinearLayout ll_img;

        public ViewHolder(View view) {
            super(view);
            tv_n_code = (TextView) view.findViewById(R.id.tv_n_code);
            tv_n_time = (TextView) view.findViewById(R.id.tv_n_time);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_zt = (TextView) view.findViewById(R.id.tv_zt);
            iv_del = (ImageView) view.findViewById(R.id.iv_del);
            ll_img = (LinearLayout) view.findViewById(R.id.ll_img);
            tv_all_price = (TextView) view.findViewById(R.id.tv_all_price);
            tv_all_num = (TextView) view.findViewById(R.id.tv_all_num);

            rel_dsh = (RelativeLayout) view.findViewById(R.id.rel_dsh);//待收货
            tv_qrsh = (TextView) view.findViewById(R.id.tv_qrsh);
            tv_dsh_wlxx = (TextView) view.findViewById(R.id.tv_dsh_wlxx);

            rel_dfk = (RelativeLayout) view.findViewById(R.id.rel_dfk);//待付款
            tv_dfk = (TextView) view.findViewById(R.id.tv_dfk);
            tv_sqdzf = (TextView) view.findViewById(R.id.tv_sqdzf);

            rel_ywc = (RelativeLayout) view.findViewById(R.id.rel_ywc);//已完成
            tv_pj = (TextView) view.findViewById(R.id.tv_pj);
            tv_zcgm = (TextView) view.findViewById(R.id.tv_zcgm);
            tv_ywc_wlxx = (TextView) view.findViewById(R.id.tv_ywc_wlxx);

            iv_del.setOnClickListener(this);
            tv_qrsh.setOnClickListener(this);
            tv_dfk.setOnClickListener(this);
            tv_zcgm.setOnClickListener(this);
            tv_pj.setOnClickListener(this);
            tv_sqdzf.setOnClickListener(this);
            tv_dsh_wlxx.setOnClickListener(this);
            tv_ywc_wlxx.setOnClickListener(this);
        }

        //customOnClickListener
        @Override
        public void onClick(View v) {
            // The item is read by the current layout position at tap time, so it matches the row
            // as it is now laid out.
            OrderItemBean.RowsBean item = mDatas.getRows().get(getLayoutPosition());
            // Every case follows the same path: it calls the listener only when one is set and
            // ButtonUtils.isFastDoubleClick, keyed by that view's id, does not report a repeat
            // tap.
            switch (v.getId()) {
                case R.id.iv_del:
                    if (OrderItemAdapter.this.mClickListener != null) {
                        if(!ButtonUtils.isFastDoubleClick(R.id.iv_del)){
                            mClickListener.onClick(v,item,getLayoutPosition());
                        }
                    }
                    break;
                case R.id.tv_qrsh:
                    if (OrderItemAdapter.this.mClickListener != null) {
                        if(!ButtonUtils.isFastDoubleClick(R.id.tv_qrsh)){
                            mClickListener.onClick(v,item,getLayoutPosition());
                        }
                    }
                    break;
                case R.id.tv_dfk:
                    if (OrderItemAdapter.this.mClickListener != null) {
                        if(!ButtonUtils.isFastDoubleClick(R.id.tv_dfk)){
                            mClickListener.onClick(v,item,getLayoutPosition());
                        }
                    }
                    break;
                case R.id.tv_zcgm:
                    if (OrderItemAdapter.this.mClickListener != null) {
                        if(!ButtonUtils.isFastDoubleClick(R.id.tv_zcgm)){
                            mClickListener.onClick(v,item,getLayoutPosition());
                        }
                    }
                    break;
                case R.id.tv_pj:
                    if (OrderItemAdapter.this.mClickListener != null) {
                        if(!ButtonUtils.isFastDoubleClick(R.id.tv_pj)){
                            mClickListener.onClick(v,item,getLayoutPosition());
                        }
                    }
                    break;
                case R.id.tv_sqdzf:
                    if (OrderItemAdapter.this.mClickListener != null) {
                        if(!ButtonUtils.isFastDoubleClick(R.id.tv_sqdzf)){
                            mClickListener.onClick(v,item,getLayoutPosition());
                        }
                    }
                    break;
                case R.id.tv_dsh_wlxx:
                    if (OrderItemAdapter.this.mClickListener != null) {
                        if(!ButtonUtils.isFastDoubleClick(R.id.tv_dsh_wlxx)){
                            mClickListener.onClick(v,item,getLayoutPosition());
                        }
                    }
                    break;
                case R.id.tv_ywc_wlxx:
                    if (OrderItemAdapter.this.mClickListener != null) {
                        if(!ButtonUtils.isFastDoubleClick(R.id.tv_ywc_wlxx)){
                            mClickListener.onClick(v,item,getLayoutPosition());
                        }
                    }
                    break;
            }
        }
    }

}
