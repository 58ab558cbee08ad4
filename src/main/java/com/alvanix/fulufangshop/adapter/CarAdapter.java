/*
 * Binds shopping-cart rows into a RecyclerView and keeps three things in step with them: each
 * row's check flag, the host's select-all CheckBox and total-price TextView, and the shared
 * LocalUser.sCarBean list of checked rows. Ticking a row, select all or clear all changes the
 * flags locally and then recomputes that state. The quantity buttons go to the server first.
 * httpCarAdd posts a +1 or -1 change, and shopAdd applies it only on success. At quantity 1 the
 * minus button asks for confirmation and calls httpShopDel, and the row is removed through shopDel
 * only on success.
 */
package com.alvanix.fulufangshop.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CarBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;
import com.squareup.okhttp.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {

    private String TAG = "CarAdapter";
    private boolean isclick = false;
    /**
     * Totals are shown with exactly two decimals, so 25 becomes "25.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private CarBean mDatas;
    private Context mContext;
    /**
     * Tested only in onCreateViewHolder, whose two branches inflate the same layout.
     */
    private int numCol = 0;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    /**
     * Host-owned views written by checkAll, checkUnAll and selectChecked; the adapter never reads
     * them back except through selectChecked setting the box.
     */
    private CheckBox cb_all_check;
    private TextView tv_all_price;

    public CarAdapter(CarBean datas, Context applicationContext, int __numCol, CheckBox cb_all_check, TextView tv_all_price) {
        mDatas = datas;
        mContext = applicationContext;
        numCol = __numCol;
        this.cb_all_check = cb_all_check;
        this.tv_all_price = tv_all_price;
    }

    /**
     * Marks every row checked, refreshing each item, and sums price times ORDER_NUM over all rows:
     * rows (12.5, 2) and (3, 1) give 25 + 3 = "28.00". The shared checked list is then pointed at
     * this adapter's own row list, since every row now counts. The select-all CheckBox is left as
     * it is.
     */
    public void checkAll() {
        double total = 0;
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            mDatas.getRows().get(i).setCheck(true);
            total = total + Double.valueOf(mDatas.getRows().get(i).getCOMMODITY_MONEY_PT1()) * mDatas.getRows().get(i).getORDER_NUM();
            notifyItemChanged(i);
        }
        LocalUser.sCarBean.setRows(new ArrayList<>());
        LocalUser.sCarBean.setRows(mDatas.getRows());
        tv_all_price.setText(df.format(total));
    }

    /**
     * Clears every row's flag and empties the shared checked list. The total is shown as "0",
     * without the two-decimal format.
     */
    public void checkUnAll() {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            mDatas.getRows().get(i).setCheck(false);
            notifyItemChanged(i);
        }
        LocalUser.sCarBean.setRows(new ArrayList<>());
        tv_all_price.setText("0");
    }

    /**
     * Recomputes derived state from the row flags after any single-row change. The first pass
     * ticks the select-all box only if no row is unchecked, so an empty list leaves it ticked. The
     * second pass sums price times quantity over checked rows only: rows (10, 3, checked) and (5,
     * 1, unchecked) give "30.00".
     */
    public void selectChecked() {
        boolean isCheck = true;
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            if (!mDatas.getRows().get(i).getCheck()) {
                isCheck = false;
                break;
            }
        }
        if (isCheck) {
            cb_all_check.setChecked(true);
        } else {
            cb_all_check.setChecked(false);
        }
        double total = 0;
        // A fresh list is set before the loop, so rows unchecked since the last call are dropped
        // rather than left behind.
        LocalUser.sCarBean.setRows(new ArrayList<>());
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            if (mDatas.getRows().get(i).getCheck()) {
                total = total + Double.valueOf(mDatas.getRows().get(i).getCOMMODITY_MONEY_PT1()) * mDatas.getRows().get(i).getORDER_NUM();
                LocalUser.sCarBean.getRows().add(mDatas.getRows().get(i));
            }
        }
        tv_all_price.setText(df.format(total));
    }

    /**
     * Applies a quantity change the server has already accepted; num is the signed delta, +1 or -1
     * from the buttons. The totals are recomputed only when the row is checked, because unchecked
     * rows are not summed.
     */
    private void shopAdd(int item, int num) {
        mDatas.getRows().get(item).setORDER_NUM(mDatas.getRows().get(item).getORDER_NUM() + num);
            notifyItemChanged(item);

        if (mDatas.getRows().get(item).getCheck()) {
            selectChecked();
        }
    }

    /**
     * Runs after a successful server delete. The full refresh rebinds rows whose positions
     * shifted, and selectChecked then rebuilds the box, shared list and total without the removed
     * row.
     */
    private void shopDel(int item) {
        mDatas.getRows().remove(item);
        notifyItemRemoved(item);
        notifyDataSetChanged();
        selectChecked();
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Appends the rows of mDatas1 to the current list, which must be non-null; the totals and
     * select-all box are not recomputed.
     */
    public void UpdateData(CarBean mDatas1) {
        for (int i = 0; i < mDatas1.getRows().size(); i++) {
            mDatas.getRows().add(mDatas1.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the data object outright; check flags come from the new rows, and the total and
     * select-all views are left untouched.
     */
    public void AddData(CarBean mDatas1) {
        this.mDatas = null;
        this.mDatas = mDatas1;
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
        if (numCol != 0) {

            vh = new ViewHolder(mInflater.inflate(R.layout.adapter_car_item, viewGroup, false));
        } else {
            vh = new ViewHolder(mInflater.inflate(R.layout.adapter_car_item, viewGroup, false));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Any exception while binding is logged and swallowed. The item then keeps whatever was
        // set before the failure, and the list does not crash.
        try {
            final CarBean.RowsBean list = mDatas.getRows().get(i);
            viewHolder.tv_mc.setText(list.getCOMMODITY_NAME());
            viewHolder.tv_ms.setText(list.getCOMMODITY_JJ());
            viewHolder.tv_fkr.setText(list.getCOMMODITY_OVER_NUM() + "人付款");
            viewHolder.tv_dz.setText(list.getCOMMODITY_CD());
            viewHolder.tv_price.setText(list.getCOMMODITY_MONEY_PT1() + "");
            viewHolder.item_chlid_num.setText(list.getORDER_NUM() + "");

            // With COMMODITY_IMG null the placeholder is shown, so a recycled holder does not keep
            // the previous row's picture.
            if (list.getCOMMODITY_IMG() != null) {
                Glide.with(mContext)
                        .load(URL.root + list.getCOMMODITY_IMG())
                        .into(viewHolder.iv_img);
            } else {
                viewHolder.iv_img.setImageResource(R.drawable.placeholder);
            }
            // Set from the row's flag on every bind, so a recycled holder never shows another
            // row's tick.
            viewHolder.item_chlid_check.setChecked(list.getCheck());


        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());

        }
    }

    /**
     * ORDER_NUM carries the delta (num, +1 or -1), not the new count. item is the position
     * captured when the button was pressed and is used unchanged when the reply arrives.
     */
    public void httpCarAdd(int COMMODITY_ID, final int num, final int item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        params.put("COMMODITY_ID", String.valueOf(COMMODITY_ID));
        params.put("ORDER_NUM", String.valueOf(num));

        OkHttpHelper.getInstance().post(URL.Api_BusinessBuyBus_Add, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // The local count changes only after the server agrees; a refused change shows the
                // server's message and leaves the count as it was.
                if (messageBean.isSuccess()) {
                    shopAdd(item, num);
                } else {
                    MyLog.i(TAG, messageBean.getErrorMsg());
                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Transport errors are only printed; the count stays unchanged and the user sees
                // nothing.
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the row's BUY_ID as a query parameter. Only a successful reply removes the row
     * locally, and a refusal does nothing visible.
     */
    private void httpShopDel(final int item) {

        MyLog.i(TAG, "购物车删除=" + URL.Api_BusinessBuyBus_Delete + "?buy_id=" + mDatas.getRows().get(item).getBUY_ID());
        OkHttpHelper.getInstance().get(URL.Api_BusinessBuyBus_Delete + "?buy_id=" + mDatas.getRows().get(item).getBUY_ID(), new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                if (messageBean.isSuccess()) {
                    shopDel(item);
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Holds one row's views; the check box and the minus and plus buttons send their clicks to
     * onClick, while the count button gets no listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_mc, tv_ms, tv_fkr, tv_dz, tv_price, tv_yhj;
        ImageView iv_img;


        CheckBox item_chlid_check;
        Button item_chlid_close, item_chlid_num, item_chlid_add;


        public ViewHolder(View itemView) {
            super(itemView);
            item_chlid_check = (CheckBox) itemView.findViewById(R.id.item_chlid_check);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_mc = (TextView) itemView.findViewById(R.id.tv_mc);
            tv_ms = (TextView) itemView.findViewById(R.id.tv_ms);
            tv_fkr = (TextView) itemView.findViewById(R.id.tv_fkr);

            tv_dz = (TextView) itemView.findViewById(R.id.tv_dz);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);

            item_chlid_close = (Button) itemView.findViewById(R.id.item_chlid_close);
            item_chlid_num = (Button) itemView.findViewById(R.id.item_chlid_num);
            item_chlid_add = (Button) itemView.findViewById(R.id.item_chlid_add);

            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            item_chlid_check.setOnClickListener(this);

            item_chlid_close.setOnClickListener(this);
            item_chlid_add.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            final CarBean.RowsBean listBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_chlid_check:

                    // The click has already toggled the CheckBox, so isChecked is the new state.
                    // It is copied into the row before selectChecked rebuilds the totals.
                    if (item_chlid_check.isChecked()) {
                        item_chlid_check.setChecked(true);
                        mDatas.getRows().get(getLayoutPosition()).setCheck(true);

                    } else {
                        item_chlid_check.setChecked(false);
                        mDatas.getRows().get(getLayoutPosition()).setCheck(false);
                    }
                    selectChecked();

                    break;
                case R.id.item_chlid_close://-
                    //防止重复点击
                    if (!ButtonUtils.isFastDoubleClick(R.id.item_chlid_close)) {
                        MyLog.i(TAG, "物品数量+=" + listBean.getORDER_NUM());
                        // Above 1 the count drops by one through the server. At exactly 1 the row
                        // is deleted after confirmation instead, so this button never takes the
                        // count to 0.
                        if (listBean.getORDER_NUM() > 1) {
                            httpCarAdd(listBean.getCOMMODITY_ID(), -1, getLayoutPosition());
                        } else if (listBean.getORDER_NUM() == 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                            builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The position is read again when the user confirms, not
                                    // reused from the click.
                                    httpShopDel(getLayoutPosition());
                                }
                            });
                            builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setMessage(mContext.getResources().getString(R.string.dialog_msg));
                            builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));

                            builder.show();

                        } else {
                            MyLog.i(TAG, "超出物品下限");
                        }
                    }

                    break;
                case R.id.item_chlid_add://+
                    if (!ButtonUtils.isFastDoubleClick(R.id.item_chlid_add)) {
                        MyLog.i(TAG, "物品数量+=" + listBean.getORDER_NUM());
                        // Plus stops at 99: at 98 one more request is sent, and at 99 the click is
                        // only logged. Clicks for which ButtonUtils.isFastDoubleClick returns true
                        // are skipped before this check.
                        if (listBean.getORDER_NUM() < 99) {

                            httpCarAdd(listBean.getCOMMODITY_ID(), 1, getLayoutPosition());
                        } else {
                            MyLog.i(TAG, "超出物品上限");
                        }
                    }
                    break;

            }
        }

    }

    //因为RecyclerView本身是没有点击事件的，所以自定义一个接口，可以自己想怎么传就怎么传，返回到你想要的地方
    public interface OnClickListener {
        void onClick(View view, CarBean.RowsBean listBean);
    }

}
