/*
 * Shows return-bean records as rows of a RecyclerView, each with a time, a formatted amount and a
 * fixed status text. The constructor takes a context, a ButtonInterface callback and the record
 * list. onCreateViewHolder inflates the row, and the static ViewHolder caches its views.
 * onBindViewHolder fills those views and wires the row container to report taps through
 * onDetailClick with the bound position.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.newmerchanism.ChangeReturnBeanRecordBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ChangeReturnBeanMerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private final Context mContext;
    private final List<ChangeReturnBeanRecordBean> mChangeReturnBeanRecordBean;
    /**
     * Set once in the constructor; onBindViewHolder calls onDetailClick on it from row taps.
     */
    private final ButtonInterface mButtonInterface;

    /**
     * Of these callbacks, this adapter invokes only onDetailClick.
     */
    public interface ButtonInterface {

        /**
         * 根据位置删除数据
         *
         * @param position 删除的位置
         */
        void onDeleteClick(View view, int position);

        void onUpdateClick(View view, int position);

        void onDetailClick(int position);
    }

    /**
     * 创建构造器，存入上下文
     *
     * @param context
     */
    public ChangeReturnBeanMerchantAdapter(Context context, ButtonInterface buttonInterface, List<ChangeReturnBeanRecordBean> changeReturnBeanRecordBean) {
        this.mContext = context;

        this.mChangeReturnBeanRecordBean = changeReturnBeanRecordBean;

        this.mButtonInterface = buttonInterface;

    }

    /**
     * 创建viewHolder，返回一个View对象
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_layout_return_beans_record, parent, false);

        return new ViewHolder(view);
    }

    /**
     * 绑定viewHold
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder) viewHolder;

        ChangeReturnBeanRecordBean changeReturnBeanRecordBean = mChangeReturnBeanRecordBean.get(position);

        String addTime = changeReturnBeanRecordBean.getCreatetime();
        String name;
        // setText is skipped for a null or empty time.
        if (addTime != null && addTime.length() > 0) {
            holder.txtTime.setText(addTime);
        }

        // The amount passes through MoneyUtils.formatDouble and is wrapped as "退豆数额：" + formatted
        // value + "豆".
        name = "退豆数额：" + MoneyUtils.formatDouble(changeReturnBeanRecordBean.getConvertcurrency()) + "豆";
        holder.txtName.setText(name);

        // Every row shows the same status text, whatever the record holds.
        holder.txtStatus.setText("已退豆");

        // The lambda captures this bind's position, and each bind replaces the listener, so a
        // recycled row reports its new index.
        holder.llShow.setOnClickListener(v -> mButtonInterface.onDetailClick(position));

    }


    @Override
    public int getItemCount() {
        return mChangeReturnBeanRecordBean.size();
    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtTime, txtStatus;
        public LinearLayout llShow;

        /**
         * Looks up the four views once so later binds reuse them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.tv_name);
            txtTime = itemView.findViewById(R.id.tv_time);
            txtStatus = itemView.findViewById(R.id.tv_status);
            llShow = itemView.findViewById(R.id.ll_list_item_beans_record_show);
        }
    }


    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        if (this.mOnItemClickListener != null) {

            this.mOnItemClickListener = listener;
        }
    }

    public interface OnRecyclerViewItemClickListener {

        /**
         * Takes the tapped view, its index and a status value.
         */
        void onItemClick(View view, int position, int status);

        void onItemLongClick(View view, int position, int status);
    }


}
