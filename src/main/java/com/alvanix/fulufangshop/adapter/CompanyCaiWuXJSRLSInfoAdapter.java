/*
 * Shows order rows from a CompanyCaiWuXJSRLSInfoBean in a RecyclerView: order code, type name,
 * short date, member name and phone, plus two amount fields. The bean's getRows() list is shared
 * by counting, binding and click lookup. UpdateData appends to that list in place, and AddData
 * replaces the bean. Each row reports taps on its phone icon and on its ll_click area to one
 * OnClickListener. That listener tells the two apart by view id.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyCaiWuXJSRLSInfoBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyCaiWuXJSRLSInfoAdapter extends RecyclerView.Adapter<CompanyCaiWuXJSRLSInfoAdapter.ViewHolder> {

	private String TAG = "CompanyCaiWuXJSRLSInfoAdapter";
	/**
	 * Source of all rows. It must be non-null, because getItemCount, onBindViewHolder and onClick
	 * dereference it without a check.
	 */
	private CompanyCaiWuXJSRLSInfoBean mDatas;
	private Context mContext;
	private LayoutInflater mInflater;
	private boolean isclick =false;
	private int numCol;
	/**
	 * 点击事件
	 */
	private OnClickListener mClickListener;

	/**
	 * Keeps the bean reference as given. numCol only feeds the switch in onCreateViewHolder.
	 */
	public CompanyCaiWuXJSRLSInfoAdapter(CompanyCaiWuXJSRLSInfoBean mDatas, Context context, int numCol) {
		this.mDatas = mDatas;
		this.mContext = context;
		this.numCol =numCol;
	}

	public void setOnClickListener(OnClickListener mClickListener)
	{
		this.mClickListener = mClickListener;
	}

	/**
	 * Copies p's rows onto the end of the current list one by one, then redraws everything. With
	 * 15 existing rows and 5 in p, the list ends with 20, new ones last. A null row list on either
	 * side throws.
	 */
	public  void UpdateData(CompanyCaiWuXJSRLSInfoBean p) {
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
	public void AddData(CompanyCaiWuXJSRLSInfoBean mDatas) {
		// Swaps in a new bean, dropping the old rows entirely, and redraws.
		this.mDatas=null;
		this.mDatas = mDatas;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// If getRows() is null the list is shown empty.
		return mDatas.getRows()!=null?mDatas.getRows().size():0;
	}

	@Override
	public CompanyCaiWuXJSRLSInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mInflater = LayoutInflater.from(parent.getContext());

		// numCol of 0 and every other value produce the same layout.
		switch (numCol) {
			case 0:
				return new CompanyCaiWuXJSRLSInfoAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_caiwu_xjsrls_info, parent,
								false));
			default:
				return new CompanyCaiWuXJSRLSInfoAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_caiwu_xjsrls_info, parent,
								false));
		}
	}

	@Override
	public void onBindViewHolder(final CompanyCaiWuXJSRLSInfoAdapter.ViewHolder holder, int position) {
		// Each bind reads the row at the adapter position and writes all seven fields. This way a
		// recycled holder shows no leftover text from an earlier row.
		CompanyCaiWuXJSRLSInfoBean.RowsBean rowsBean = mDatas.getRows().get(position);
		holder.tv_n_code.setText(rowsBean.getORDER_CODE());
		holder.tv_zt.setText(rowsBean.getMONEY_LOG_TYPE_NAME());
		holder.tv_n_code_time.setText(rowsBean.getORDER_DATE_SHORT());
		// Non-text values pass through String.valueOf before reaching setText.
		holder.tv_n_name.setText(String.valueOf(rowsBean.getMEMBER_NC()));
		holder.tv_n_tel.setText(rowsBean.getMEMBER_TEL());
		holder.tv_n_dd_price.setText(String.valueOf(rowsBean.getORDER_JE()));
		holder.tv_n_qk_price.setText(String.valueOf(rowsBean.getORDER_JE()));
	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView tv_n_code;
		TextView tv_zt;
		TextView tv_n_code_time;
		TextView tv_n_name;
		TextView tv_n_tel;
		TextView tv_n_dd_price;
		TextView tv_n_qk_price;
		LinearLayout ll_click;
		ImageView iv_tel;
		/**
		 * 构造方法 执行findviewbyid 步骤
		 *
		 * @param itemView
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			tv_n_code =  itemView.findViewById(R.id.tv_n_code);
			tv_zt = itemView.findViewById(R.id.tv_zt);
			tv_n_code_time =  itemView.findViewById(R.id.tv_n_code_time);
			tv_n_name = itemView.findViewById(R.id.tv_n_name);
			tv_n_tel = itemView.findViewById(R.id.tv_n_tel);
			tv_n_dd_price = itemView.findViewById(R.id.tv_n_dd_price);
			tv_n_qk_price = itemView.findViewById(R.id.tv_n_qk_price);
			ll_click = itemView.findViewById(R.id.ll_click);
			iv_tel = itemView.findViewById(R.id.iv_tel);
			// Both the phone icon and the row area route to this holder's onClick.
			iv_tel.setOnClickListener(this);
			ll_click.setOnClickListener(this);
		}

		/**
		 * 监听点击事件
		 *
		 * @param v
		 */
		@Override
		public void onClick(View v) {
			// Fetched before the switch using the current layout position. The same row object
			// goes to the listener for either view.
			CompanyCaiWuXJSRLSInfoBean.RowsBean p = mDatas.getRows().get(getLayoutPosition());
			switch (v.getId()) {
				case R.id.iv_tel:
					// Each view id is checked on its own with isFastDoubleClick, and a missing
					// listener skips the call.
					if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
						mClickListener.onClick(v, p);
					}
					break;
				case R.id.ll_click:
					if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
						mClickListener.onClick(v, p);
					}
					break;
			}
		}
	}

	/**
	 * The view argument lets the caller branch between iv_tel and ll_click.
	 */
	public interface OnClickListener {
		void onClick(View view, CompanyCaiWuXJSRLSInfoBean.RowsBean p);
	}

}
