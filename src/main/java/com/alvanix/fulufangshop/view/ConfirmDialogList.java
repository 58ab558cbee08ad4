/*
 * A full-width dialog pinned to the bottom of the screen that lists an order's items. The
 * constructor builds the window and sets the close text to dismiss it. SetData must then be called
 * with the order's bean before the list shows anything.
 */
package com.alvanix.fulufangshop.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.ConfirmDialogListAdapter;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;

/**
 * 订单确认_查看明细弹窗：列出订单里的商品
 */
public class ConfirmDialogList extends Dialog {
    private Context mContext;
    private MaxRecyclerView recycler_view;
    private TextView tv_close;
    private ConfirmDialogListAdapter mConfirmDialogListAdapter;

    public ConfirmDialogList(Context context) {
        super(context);
        mContext = context;
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_car_pay_dialog_list);
        //底部弹出，宽度铺满
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recycler_view = (MaxRecyclerView) findViewById(R.id.recycler_view);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置要显示的商品
     */
    public void SetData(ConfirmBean bean) {
        // Each call builds a new adapter from the bean and attaches it, then sets up the divider,
        // scrolling and layout manager.
        mConfirmDialogListAdapter = new ConfirmDialogListAdapter(bean, mContext, 0);
        recycler_view.setAdapter(mConfirmDialogListAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, mContext.getResources().getColor(R.color.line_c)));
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // its parent.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }
}
