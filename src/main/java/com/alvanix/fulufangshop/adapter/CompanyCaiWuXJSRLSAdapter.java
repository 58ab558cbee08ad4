/*
 * Shows a list of rows from a CompanyCaiWuXJSRLSBean, one date and one amount per row, in a
 * RecyclerView. The bean's getRows() list is the single store that item counting, binding and
 * click lookup all read. UpdateData appends rows to that list, and AddData swaps in a new bean. A
 * tap on a row's ll_click area is passed to the registered OnClickListener along with that row.
 */
package com.alvanix.fulufangshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.CompanyCaiWuXJSRLSBean;
import com.alvanix.fulufangshop.widget.ButtonUtils;

public class CompanyCaiWuXJSRLSAdapter extends RecyclerView.Adapter<CompanyCaiWuXJSRLSAdapter.ViewHolder> {

	private String TAG = "CompanyCaiWuXJSRLSAdapter";
	/**
	 * Every count, bind and click reads this bean's getRows() list, so it must be non-null from
	 * construction onward.
	 */
	private CompanyCaiWuXJSRLSBean mDatas;
	private Context mContext;
	private LayoutInflater mInflater;
	private boolean isclick =false;
	private int numCol;
	/**
	 * 点击事件
	 */
	private OnClickListener mClickListener;

	/**
	 * The bean is stored by reference, so later edits to its row list by the caller show up here
	 * after a notify call.
	 */
	public CompanyCaiWuXJSRLSAdapter(CompanyCaiWuXJSRLSBean mDatas, Context context, int numCol) {
		this.mDatas = mDatas;
		this.mContext = context;
		this.numCol =numCol;
	}

	public void setOnClickListener(OnClickListener mClickListener)
	{
		this.mClickListener = mClickListener;
	}

	/**
	 * Appends each of p's rows to the current list in order: 20 shown rows plus 10 in p gives 30.
	 * Both row lists must be non-null, and the whole list is then redrawn.
	 */
	public  void UpdateData(CompanyCaiWuXJSRLSBean p) {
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
	public void AddData(CompanyCaiWuXJSRLSBean mDatas) {
		// Replaces the whole bean rather than merging rows, then redraws. Later UpdateData calls
		// append to this new bean's list.
		this.mDatas=null;
		this.mDatas = mDatas;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A null row list counts as zero items instead of throwing.
		return mDatas.getRows()!=null?mDatas.getRows().size():0;
	}

	@Override
	public CompanyCaiWuXJSRLSAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mInflater = LayoutInflater.from(parent.getContext());

		// Both branches inflate the same layout, so numCol does not change the row view.
		switch (numCol) {
			case 0:
				return new CompanyCaiWuXJSRLSAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_caiwu_xjsrls, parent,
								false));
			default:
				return new CompanyCaiWuXJSRLSAdapter.ViewHolder(
						mInflater.inflate(R.layout.adapter_company_caiwu_xjsrls, parent,
								false));
		}
	}

	@Override
	public void onBindViewHolder(final CompanyCaiWuXJSRLSAdapter.ViewHolder holder, int position) {
		// position always lies below getItemCount, so this index is within the row list.
		CompanyCaiWuXJSRLSBean.RowsBean rowsBean = mDatas.getRows().get(position);
		holder.tv_n_time.setText(rowsBean.getMONEY_LOG_DATE_ALL());
		holder.tv_n_price.setText(String.valueOf(rowsBean.getORDER_JE_ALL()));
	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView tv_n_time;

		TextView tv_n_price;

		LinearLayout ll_click;

		/**
		 * 构造方法 执行findviewbyid 步骤
		 *
		 * @param itemView
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			tv_n_time =  itemView.findViewById(R.id.tv_n_time);
			tv_n_price = itemView.findViewById(R.id.tv_n_price);

			ll_click = itemView.findViewById(R.id.ll_click);
			// The holder itself handles taps, so onClick below must dispatch on the view id.
			ll_click.setOnClickListener(this);
		}

		/**
		 * 监听点击事件
		 *
		 * @param v
		 */
		@Override
		public void onClick(View v) {
			// The row is read through the holder's current layout position, so the listener gets
			// the row now shown at that slot.
			CompanyCaiWuXJSRLSBean.RowsBean p = mDatas.getRows().get(getLayoutPosition());
			switch (v.getId()) {
				case R.id.ll_click:
					// Nothing happens when no listener is set, or when ButtonUtils reports a
					// repeated tap on this id.
					if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
						mClickListener.onClick(v, p);
					}
					break;
			}
		}
	}

	/**
	 * Receives the tapped view and its row, so a caller can tell apart views by view.getId().
	 */
	public interface OnClickListener {
		void onClick(View view, CompanyCaiWuXJSRLSBean.RowsBean p);
	}

}
