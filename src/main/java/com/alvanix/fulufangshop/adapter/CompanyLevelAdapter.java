/*
 * Shows CompanyLevelBean rows in a RecyclerView, each with the COMPANY_MAN_TEL value and the short
 * birthday text. The adapter holds one bean: AddData replaces it, UpdateData appends another
 * bean's rows to it, and each then calls notifyDataSetChanged. onCreateViewHolder inflates a row,
 * and onBindViewHolder fills both texts inside a try block that logs any failure. The holder's
 * onClick, when invoked for rel_click, refetches the row by layout position and forwards it to the
 * listener.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyLevelBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyLevelAdapter extends RecyclerView.Adapter<CompanyLevelAdapter.ViewHolder> {
    private String TAG = "CompanyLevelAdapter";

    private OnClickListener mClickListener;
    /**
     * Bean behind all positions. It must be non-null, since getItemCount and binding dereference
     * it directly.
     */
    private CompanyLevelBean mDatas;
    private LayoutInflater mInflater;
    private boolean isclick = false;
    /**
     * Used only to read the error_str text when binding fails.
     */
    private Context mContext;
    private int numCol;

    public CompanyLevelAdapter(CompanyLevelBean datas, Context context, int numCol) {
        mDatas = datas;
        mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnClickListener {
        void onClick(View view, CompanyLevelBean.RowsBean rowsBean);
    }

    /**
     * Appends the given rows after those already held: 3 held plus 2 new gives 5. The held rows
     * list must be non-null and must accept adds.
     */
    public void UpdateData(CompanyLevelBean mDatas) {
        for (int i = 0; i < mDatas.getRows().size(); i++) {
            this.mDatas.getRows().add(mDatas.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole bean, so the previous rows are no longer shown.
     */
    public void AddData(CompanyLevelBean mDatas) {
        this.mDatas = null;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null rows list is reported as zero rows.
        if (mDatas.getRows() != null) {
            return mDatas.getRows().size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context and attachToRoot false, because RecyclerView attaches the row
        // view itself. Both branches inflate the same layout.
        mInflater = LayoutInflater.from(parent.getContext());

        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_level, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_company_level, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // If binding throws, the error is logged and the row keeps whatever texts its recycled
        // holder showed before.
        try {
            CompanyLevelBean.RowsBean rowsBean = mDatas.getRows().get(position);
            holder.tv_user.setText(rowsBean.getCOMPANY_MAN_TEL());
            holder.tv_time.setText(rowsBean.getCOMPANY_MAN_BIRTHDAY_SHORT());
        } catch (Exception e) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_user;
        TextView tv_time;

        /**
         * Only the two text views are looked up; no click listener is set on any view here.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tv_user = (TextView) itemView.findViewById(R.id.tv_user);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View view) {
            // The row is read from the current layout position at the time of the click, not from
            // the position used for binding.
            CompanyLevelBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.rel_click:
                    // Forwarded only when a listener is set and ButtonUtils does not flag
                    // rel_click as a fast repeat.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.rel_click)) {
                        mClickListener.onClick(view, rowsBean);
                    }
                    break;
            }
        }
    }
}
