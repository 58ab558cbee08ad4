/*
 * Shows distribution members from a PersonFXZXBeanV1, one row each with nickname, phone and two
 * order totals. Rows arrive through the constructor, UpdateData appends a page, and AddData
 * replaces the set. onBindViewHolder copies the four fields into the row's text views.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.PersonFXZXBeanV1;
import com.alvanix.fulufangshop.utils.MyLog;

//分销中心
public class PersonFXZXAdapterV1 extends RecyclerView.Adapter<PersonFXZXAdapterV1.ViewHolder> {
    private String TAG = PersonFXZXAdapterV1.class.getSimpleName();
    private PersonFXZXBeanV1 mDatas;
    private Context mContext;
    private boolean isclick = false;//是否选中

    private LayoutInflater mInflater;
    private int numCol;
    private PersonFXZXAdapterV1.OnClickListener mClickListener;

    // 在activity中用以响应事件。
    public void setOnClickListener(PersonFXZXAdapterV1.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public PersonFXZXAdapterV1(PersonFXZXBeanV1 list, Context context, int numCol) {
        this.mDatas = list;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * Appends every row of data to the held rows and redraws; both row lists must be non-null.
     */
    public void UpdateData(PersonFXZXBeanV1 data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new bean, so earlier rows are dropped.
     */
    public void AddData(PersonFXZXBeanV1 list) {
        mDatas = null;
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null row list shows as an empty list; the bean must be set.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public PersonFXZXAdapterV1.ViewHolder onCreateViewHolder(final ViewGroup container, int viewType) {

        mInflater = LayoutInflater.from(container.getContext());

        // Either value of numCol inflates the same row layout.
        if (numCol != 0) {
            return new PersonFXZXAdapterV1.ViewHolder(mInflater.inflate(R.layout.adapter_person_fxzx_item_v1, container, false));
        } else {
            return new PersonFXZXAdapterV1.ViewHolder(mInflater.inflate(R.layout.adapter_person_fxzx_item_v1, container, false));
        }
    }

    @Override
    public void onBindViewHolder(final PersonFXZXAdapterV1.ViewHolder holder, int position) {

        // Any exception while binding is logged with the error_str prefix, and that row is left
        // partly filled.
        try {
            PersonFXZXBeanV1.RowsBean item = mDatas.getRows().get(position);

            holder.tv_n_name.setText(item.getMEMBER_NC());
            // Phone and both totals pass through String.valueOf, since TextView.setText reads an
            // int as a resource id, not as text to print.
            holder.tv_n_tel.setText(String.valueOf(item.getMEMBER_TEL()));
            holder.tv_n_syxf.setText(String.valueOf(item.getMEMBER_ORDER_TOTAL_S()));
            holder.tv_n_byxf.setText(String.valueOf(item.getMEMBER_ORDER_TOTAL_B()));

        } catch (Exception ex) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + ex.getMessage());
        }

    }

    // 自定义事件接口
    public interface OnClickListener {
        void onClick(View v, PersonFXZXBeanV1.RowsBean item);
    }

    /**
     * Looks up the four text views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_n_name,tv_n_tel,tv_n_syxf,tv_n_byxf;
        public ViewHolder(View view) {
            super(view);
            tv_n_name = (TextView) view.findViewById(R.id.tv_n_name);
            tv_n_tel = (TextView) view.findViewById(R.id.tv_n_tel);
            tv_n_syxf = (TextView) view.findViewById(R.id.tv_n_syxf);
            tv_n_byxf = (TextView) view.findViewById(R.id.tv_n_byxf);
        }

        //customOnClickListener
        @Override
        public void onClick(View v) {
            PersonFXZXBeanV1.RowsBean item = mDatas.getRows().get(getLayoutPosition());

        }
    }
}
