/*
 * Lists order rows from a CompanyCaiWuXJYSKBean in a RecyclerView, showing code, type name, short
 * date, member name, phone and amounts. The bean's getRows() list is the shared store for
 * counting, binding and click lookup. UpdateData appends to it in place, and AddData replaces the
 * bean. Clicks on a row's views are handled in the holder and handed to one OnClickListener
 * together with the row.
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
import com.alvanix.fulufangshop.modle.CompanyCaiWuXJYSKBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyCaiWuXJYSKAdapter extends RecyclerView.Adapter<CompanyCaiWuXJYSKAdapter.ViewHolder> {

	private String TAG = "CompanyCaiWuXJYSKAdapter";
	/**
	 * All methods read rows through this bean, so it must never be null.
	 */
	private CompanyCaiWuXJYSKBean mDatas;
	private Context mContext;
	private LayoutInflater mInflater;
	private boolean isclick =false;
	private int numCol;
	/**
	 * 点击事件
	 */
	private OnClickListener mClickListener;

	/**
	 * Stores the bean without copying its row list, and keeps numCol for layout choice.
	 */
	public CompanyCaiWuXJYSKAdapter(CompanyCaiWuXJYSKBean mDatas, Context context, int numCol) {
		this.mDatas = mDatas;
		this.mContext = context;
		this.numCol =numCol;
	}

	public void setOnClickListener(OnClickListener mClickListener)
	{
		this.mClickListener = mClickListener;
	}

	/**
	 * Adds p's rows after the existing ones, in p's order, then refreshes the whole list. For
	 * example, 8 rows plus 4 gives 12. Neither row list may be null.
	 */
	public  void UpdateData(CompanyCaiWuXJYSKBean p) {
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
	public void AddData(CompanyCaiWuXJYSKBean mDatas) {
		// Discards the previous bean reference and shows the new one from the top of its row list.
		this.mDatas=null;
		this.mDatas = mDatas;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A null row list yields zero items, so the view stays empty.
		return mDatas.getRows()!=null?mDatas.getRows().size():0;
	}

	@Override
	public CompanyCaiWuXJYSKAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mInflater = LayoutInflater.from(parent.getContext());

		// Both cases inflate the same row layout whatever numCol holds.
		switch (numCol) {
			case 0:
				return new CompanyCaiWuXJYSKAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_caiwu_xjysk, parent,
								false));
			default:
				return new CompanyCaiWuXJYSKAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_caiwu_xjysk, parent,
								false));
		}
	}

	@Override
	public void onBindViewHolder(final CompanyCaiWuXJYSKAdapter.ViewHolder holder, int position) {
		// Binds every field on each call, overwriting whatever a recycled holder showed before.
		CompanyCaiWuXJYSKBean.RowsBean rowsBean = mDatas.getRows().get(position);
		holder.tv_n_code.setText(rowsBean.getORDER_CODE());
		holder.tv_zt.setText(rowsBean.getMONEY_LOG_TYPE_NAME());
		holder.tv_n_code_time.setText(rowsBean.getORDER_DATE_SHORT());
		// Values go through String.valueOf before being set as text.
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
			// Taps on either view come to onClick below.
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
			// The row is picked by layout position before any id check, so it is read for every
			// tap.
			CompanyCaiWuXJYSKBean.RowsBean p = mDatas.getRows().get(getLayoutPosition());
			switch (v.getId()) {
				// Only the iv_tel id is matched here, so only taps on the phone icon reach
				// mClickListener.
				case R.id.iv_tel:
					// Skipped when no listener is set or when ButtonUtils flags a repeated tap on
					// iv_tel.
					if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tel)) {
						mClickListener.onClick(v, p);
					}
					break;
			}
		}
	}

	/**
	 * Receives the tapped view and the row it belongs to.
	 */
	public interface OnClickListener {
		void onClick(View view, CompanyCaiWuXJYSKBean.RowsBean p);
	}

}
