/*
 * Shows one row per entry of a CompanyDealersBean in a RecyclerView: a name and phone, plus five
 * numeric totals. The bean's getRows() list feeds counting, binding and click lookup. UpdateData
 * appends to that list, and AddData replaces the bean. Binding is wrapped in a try block that logs
 * any failure. A tap on the phone icon is passed to the registered OnClickListener with its row.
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
import com.alvanix.fulufangshop.modle.CompanyDealersBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyDealersAdapter extends RecyclerView.Adapter<CompanyDealersAdapter.ViewHolder> {

	private String TAG = "CompanyDealersAdapter";
	/**
	 * Holds the rows for every method. Only the row list is null-checked, not the bean itself.
	 */
	private CompanyDealersBean mDatas;
	/**
	 * Used in onBindViewHolder to read the error prefix string when logging.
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
	 * Keeps the bean reference and numCol as passed.
	 */
	public CompanyDealersAdapter(CompanyDealersBean mDatas, Context context, int numCol) {
		this.mDatas = mDatas;
		this.mContext = context;
		this.numCol =numCol;
	}

	public void setOnClickListener(OnClickListener mClickListener)
	{
		this.mClickListener = mClickListener;
	}

	/**
	 * Appends p's rows to the current list, then redraws the whole list. For instance, 30 dealers
	 * plus a page of 10 gives 40. Both row lists must be non-null.
	 */
	public  void UpdateData(CompanyDealersBean p) {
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
	public void AddData(CompanyDealersBean mDatas) {
		// Replaces the bean outright, so previously appended rows are dropped from view.
		this.mDatas=null;
		this.mDatas = mDatas;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// Treats a null row list as empty.
		return mDatas.getRows()!=null?mDatas.getRows().size():0;
	}

	@Override
	public CompanyDealersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mInflater = LayoutInflater.from(parent.getContext());

		// numCol selects nothing in practice, since both branches inflate the same layout.
		switch (numCol) {
			case 0:
				return new CompanyDealersAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_dealers, parent,
								false));
			default:
				return new CompanyDealersAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_dealers, parent,
								false));
		}
	}

	@Override
	public void onBindViewHolder(final CompanyDealersAdapter.ViewHolder holder, int position) {

		// Any exception while reading the row or setting text is caught and logged instead of
		// ending the bind. Fields set before the failure keep their new text, and the rest keep
		// whatever the recycled holder last showed.
		try {
			CompanyDealersBean.RowsBean p = mDatas.getRows().get(position);
			holder.tv_n_name.setText( p.getCOMPANY_MAN_NAME());
			holder.tv_n_tel.setText( p.getCOMPANY_MAN_TEL());
			// Appending an empty string turns each total into text before setText.
			holder.tv_n_byje.setText(p.getCOMPANY_MAN_ORDER_TOTAL_B() + "");
			holder.tv_n_syje.setText(p.getCOMPANY_MAN_ORDER_TOTAL_S() + "");
			holder.tv_n_bytc.setText(p.getCOMPANY_MAN_JE_TOTAL_B() + "");
			holder.tv_n_sytc.setText(p.getCOMPANY_MAN_JE_TOTAL_S() + "");
			holder.tv_n_byxzrs.setText(p.getCOMPANY_MAN_MONTH_TOTAL() + "");
		} catch (Exception e) {
			// The log line is the string resource error_str followed by the exception message.
			MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + e.getMessage());
		}

	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView tv_n_name;
		TextView tv_n_tel;
		ImageView iv_tel;
		TextView tv_n_byje;
		TextView tv_n_syje;
		TextView tv_n_bytc;
		TextView tv_n_sytc;
		TextView tv_n_byxzrs;
		/**
		 * 构造方法 执行findviewbyid 步骤
		 *
		 * @param itemView
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			tv_n_name = (TextView) itemView.findViewById(R.id.tv_n_name);
			tv_n_tel = (TextView) itemView.findViewById(R.id.tv_n_tel);
			iv_tel =  itemView.findViewById(R.id.iv_tel);
			tv_n_byje =(TextView) itemView.findViewById(R.id.tv_n_byje);
			tv_n_syje =(TextView) itemView.findViewById(R.id.tv_n_syje);
			tv_n_bytc =(TextView) itemView.findViewById(R.id.tv_n_bytc);
			tv_n_sytc =(TextView) itemView.findViewById(R.id.tv_n_sytc);
			tv_n_byxzrs =(TextView) itemView.findViewById(R.id.tv_n_byxzrs);

			// Only the phone icon is made clickable here, and this holder receives its taps.
			iv_tel.setOnClickListener(this);
		}

		/**
		 * 监听点击事件
		 *
		 * @param v
		 */
		@Override
		public void onClick(View v) {
			// The row at the holder's current layout position is fetched first, then passed to the
			// listener.
			CompanyDealersBean.RowsBean p = mDatas.getRows().get(getLayoutPosition());
			switch (v.getId()) {
				case R.id.iv_tel:
					// Calls the listener only if one is set and ButtonUtils does not flag a fast
					// repeat on iv_tel.
					if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
						mClickListener.onClick(v, p);
					}
					break;
			}
		}
	}

	/**
	 * Gets the tapped view and its dealer row.
	 */
	public interface OnClickListener {
		void onClick(View view, CompanyDealersBean.RowsBean p);
	}

}
