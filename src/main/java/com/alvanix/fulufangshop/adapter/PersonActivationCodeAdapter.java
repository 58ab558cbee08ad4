/*
 * Shows activation-code records from a PersonActivationCodeBean, one row each with product name,
 * code, date, usage status and product image. Rows are supplied through the constructor, appended
 * with UpdateData or replaced with AddData, and then bound in onBindViewHolder. The row holder
 * reacts to no taps.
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
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonActivationCodeBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.GlideImageLoader;

//激活码使用管理
public class PersonActivationCodeAdapter extends RecyclerView.Adapter<PersonActivationCodeAdapter.ViewHolder> {
    private String TAG = PersonActivationCodeAdapter.class.getSimpleName();
    private PersonActivationCodeBean mDatas;
    private Context mContext;
    private boolean isclick = false;//是否选中

    private LayoutInflater mInflater;
    private int numCol;
    private PersonActivationCodeAdapter.OnClickListener mClickListener;

    private int zt;//使用状态

    // 在activity中用以响应事件。
    public void setOnClickListener(PersonActivationCodeAdapter.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public PersonActivationCodeAdapter(PersonActivationCodeBean list, Context context, int numCol) {
        this.mDatas = list;
        this.mContext = context;
        this.numCol = numCol;
    }

    public void setTimeZT(int zt) {
        this.zt = zt;
    }

    /**
     * Adds each new row after the held rows and redraws; both beans need non-null row lists.
     */
    public void UpdateData(PersonActivationCodeBean data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new bean, dropping all earlier rows.
     */
    public void AddData(PersonActivationCodeBean list) {
        mDatas = null;
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null row list counts as zero rows, but the bean itself must be set.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public PersonActivationCodeAdapter.ViewHolder onCreateViewHolder(final ViewGroup container, int viewType) {

        mInflater = LayoutInflater.from(container.getContext());

        // Either value of numCol inflates the same row layout.
        if (numCol != 0) {
            return new PersonActivationCodeAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_person_activationcode_item, container, false));
        } else {
            return new PersonActivationCodeAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_person_activationcode_item, container, false));
        }
    }

    @Override
    public void onBindViewHolder(final PersonActivationCodeAdapter.ViewHolder holder, int position) {

        // Any exception while binding is caught and logged with the error_str prefix, leaving that
        // row partly filled.
        try {
            PersonActivationCodeBean.RowsBean item = mDatas.getRows().get(position);

            holder.tv_title.setText(item.getCOMMODITY_NAME());
            holder.tv_n_jhm.setText(item.getCOMMODITY_CDK_CODE());
            holder.tv_n_time.setText(item.getCOMMODITY_CDK_DATE_G_SHORT());
            holder.tv_n_syzt.setText(String.valueOf(item.getCOMMODITY_CDK_IS_NAME()));
            // A usage status of "0" is drawn in red and any other value in black; the color is set
            // on every bind because a reused holder keeps its last color. A null status throws
            // here, after the text is already set, and is caught below.
            if(item.getCOMMODITY_CDK_IS().equals("0")){
                holder.tv_n_syzt.setTextColor(mContext.getResources().getColor(R.color.red));
            }else{
                holder.tv_n_syzt.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            // With no image path the view shows the placeholder, not the image a reused holder held
            // before.
            if(item.getCOMMODITY_IMG() != null){
                // A new GlideImageLoader is made on each bind, and the image path is joined to
                // URL.root before loading.
                GlideImageLoader glideImageLoader = new GlideImageLoader();
                glideImageLoader.displayImage(mContext, URL.root + item.getCOMMODITY_IMG(),holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.placeholder);
            }

        } catch (Exception ex) {
            MyLog.e(TAG, mContext.getResources().getString(R.string.error_str) + ex.getMessage());
        }

    }

    // 自定义事件接口
    public interface OnClickListener {
        /**
         * Receives the tapped view and the row item, without a position.
         */
        void onClick(View v, PersonActivationCodeBean.RowsBean item);
    }

    /**
     * Looks up the row's five views once per inflated layout; it registers no click handlers.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title,tv_n_jhm,tv_n_time,tv_n_syzt;
        ImageView iv_img;
        public ViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_n_jhm = (TextView) view.findViewById(R.id.tv_n_jhm);
            tv_n_time = (TextView) view.findViewById(R.id.tv_n_time);
            tv_n_syzt = (TextView) view.findViewById(R.id.tv_n_syzt);
        }

        //customOnClickListener
        @Override
        public void onClick(View v) {

        }
    }
}
