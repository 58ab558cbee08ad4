/*
 * Shows one row per entry of a CompanyEmployeesBean in a RecyclerView: an assigned name, a member
 * name and phone, and two spending totals. The bean's getRows() list is shared by counting,
 * binding and click lookup. UpdateData appends rows in place, and AddData swaps the bean. Binding
 * errors are caught and logged. Phone icon taps go to one OnClickListener with the matching row.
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
import com.alvanix.fulufangshop.modle.CompanyEmployeesBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyEmployeesItemAdapter extends RecyclerView.Adapter<CompanyEmployeesItemAdapter.ViewHolder> {

	private String TAG = "CompanyEmployeesItemAdapter";
	/**
	 * Every method goes through this bean to reach the rows, so it must stay non-null.
	 */
	private CompanyEmployeesBean mDatas;
	/**
	 * Needed by onBindViewHolder to fetch the error_str prefix for log output.
	 */
	private Context mContext;
	private LayoutInflater mInflater;
	private boolean isclick =false;
	private int numCol;
	/**
	 * 点击事件
	 */
	private OnClickListener mClickListener;

	/**
	 * Stores the given bean and numCol without copying.
	 */
	public CompanyEmployeesItemAdapter(CompanyEmployeesBean mDatas, Context context, int numCol) {
		this.mDatas = mDatas;
		this.mContext = context;
		this.numCol =numCol;
	}

	public void setOnClickListener(OnClickListener mClickListener)
	{
		this.mClickListener = mClickListener;
	}

	/**
	 * Adds p's rows to the end of the existing list and refreshes every row. For example, 12 rows
	 * plus 6 gives 18. A null row list on either bean throws.
	 */
	public  void UpdateData(CompanyEmployeesBean p) {
		for (int i = 0; i < p.getRows().size(); i++) {
			this.mDatas.getRows().add(p.getRows().get(i));
		}
		this.notifyDataSetChanged();
	}

	/**
	 * 更新数据
	 *
	 * @param mDatas
	 */
	public void AddData(CompanyEmployeesBean mDatas) {
		// Drops the old bean and shows the new one in full.
		this.mDatas=null;
		this.mDatas = mDatas;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// When getRows() is null, zero items are reported.
		return mDatas.getRows()!=null?mDatas.getRows().size():0;
	}

	@Override
	public CompanyEmployeesItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mInflater = LayoutInflater.from(parent.getContext());

		// Both branches inflate the same layout, so numCol has no visible effect on rows.
		switch (numCol) {
			case 0:
				return new CompanyEmployeesItemAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_employees, parent,
								false));
			default:
				return new CompanyEmployeesItemAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_employees, parent,
								false));
		}
	}

	@Override
	public void onBindViewHolder(final CompanyEmployeesItemAdapter.ViewHolder holder, int position) {

		// Catches any failure during row lookup or text setting and logs it. Fields already set
		// keep the new values, and the remaining ones keep the recycled holder's old text.
		try {
			CompanyEmployeesBean.RowsBean p = mDatas.getRows().get(position);
			holder.tv_n_ssyg.setText( p.getMEMBER_COMPANY_Y_NAME());
			holder.tv_n_name.setText( p.getMEMBER_NC());
			// String.valueOf turns each value into text before it is shown.
			holder.tv_n_tel.setText(String.valueOf(p.getMEMBER_TEL()));
			holder.tv_n_syxf.setText(String.valueOf(p.getMEMBER_ORDER_TOTAL_S()));
			holder.tv_n_byxf.setText(String.valueOf(p.getMEMBER_ORDER_TOTAL_B()));
		} catch (Exception e) {
			MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
		}

	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView tv_n_ssyg;
		TextView tv_n_name;
		TextView tv_n_tel;
		ImageView iv_tel;
		TextView tv_n_syxf;
		TextView tv_n_byxf;
		/**
		 * 构造方法 执行findviewbyid 步骤
		 *
		 * @param itemView
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			tv_n_ssyg = (TextView) itemView.findViewById(R.id.tv_n_ssyg);
			tv_n_name = (TextView) itemView.findViewById(R.id.tv_n_name);
			tv_n_tel = (TextView) itemView.findViewById(R.id.tv_n_tel);
			iv_tel =  itemView.findViewById(R.id.iv_tel);
			tv_n_syxf =(TextView) itemView.findViewById(R.id.tv_n_syxf);
			tv_n_byxf =(TextView) itemView.findViewById(R.id.tv_n_byxf);

			// The phone icon is the only view here that reports taps to this holder.
			iv_tel.setOnClickListener(this);
		}

		/**
		 * 监听点击事件
		 *
		 * @param v
		 */
		@Override
		public void onClick(View v) {
			// Reads the row at the current layout position before checking which view was tapped.
			CompanyEmployeesBean.RowsBean p = mDatas.getRows().get(getLayoutPosition());
			switch (v.getId()) {
				case R.id.iv_tel:
					// Skips the callback when no listener is registered or ButtonUtils sees a fast
					// repeat on iv_tel.
					if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
						mClickListener.onClick(v, p);
					}
					break;
			}
		}
	}

	/**
	 * Receives the tapped view together with the employee row it belongs to.
	 */
	public interface OnClickListener {
		void onClick(View view, CompanyEmployeesBean.RowsBean p);
	}

}
