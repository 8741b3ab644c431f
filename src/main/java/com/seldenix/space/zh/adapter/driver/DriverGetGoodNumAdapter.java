/*
 * Shows one row per product, with its image, its name and two quantities whose labels, values and
 * extra controls depend on the type string given to the constructor. Type "2" shows loss and
 * pickup counts and hides the right-hand panel. Type "1" shows the same counts plus the modify
 * control. Type "3" shows pickup and warehouse-in counts plus a difference line. A tap on the
 * modify control hands the row's bean to the listener set through setOnItemClickListener.
 */
package com.seldenix.space.zh.adapter.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.driver.DriverGoodInfoBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class DriverGetGoodNumAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final List<DriverGoodInfoBean> mData;
    private final String type;
    /**
     * One options object is shared by every image load: the default icon stands in while loading
     * and on failure, the load runs at high priority, and the image is fitted to the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * Type must not be null, because onBindViewHolder calls type.equals on it. The list is kept by
     * reference, so the caller's later changes show up after a notify call.
     */
    public DriverGetGoodNumAdapter(Context mContext, List<DriverGoodInfoBean> mData, String type) {
        this.mContext = mContext;
        this.mData = mData;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_driver_getgood_num, parent, false);
        return new DriverGetGoodNumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates this holder class.
        DriverGetGoodNumViewHolder viewHolder = (DriverGetGoodNumViewHolder) holder;
        DriverGoodInfoBean bean = mData.get(position);
        Glide.with(mContext).load(bean.getProductImage()).apply(options).into(viewHolder.ivLossGoodPic);
        viewHolder.tvGoodName.setText(bean.getProductName());
        // For example, with type "2" the labels read loss count and pickup count, filled from
        // getProductNum and getDriverTakeProductNum, and the right panel is hidden.
        if (type.equals("2")) {
            viewHolder.oneNumTitleTv.setText("报损数量:");
            viewHolder.twoNumTitleTv.setText("取货数量:");
            viewHolder.tvLossGoodNum.setText(String.valueOf(bean.getProductNum()));
            viewHolder.tvBeanNum.setText(String.valueOf(bean.getDriverTakeProductNum()));
            viewHolder.rightContentLayout.setVisibility(View.GONE);
        } else {
            // Every type except "2" shows the right panel. A type other than "1" or "3" sets no
            // labels or numbers here, so a recycled row keeps whatever the last bind left in them.
            viewHolder.rightContentLayout.setVisibility(View.VISIBLE);
            if (type.equals("1")) {
                viewHolder.oneNumTitleTv.setText("报损数量:");
                viewHolder.twoNumTitleTv.setText("取货数量:");
                viewHolder.tvLossGoodNum.setText(String.valueOf(bean.getProductNum()));
                viewHolder.tvBeanNum.setText(String.valueOf(bean.getDriverTakeProductNum()));
                viewHolder.tvModifyNum.setVisibility(View.VISIBLE);
                viewHolder.diffNumLayout.setVisibility(View.GONE);
            } else if (type.equals("3")){
                viewHolder.oneNumTitleTv.setText("取货数量:");
                viewHolder.twoNumTitleTv.setText("入库数量:");
                viewHolder.tvLossGoodNum.setText(String.valueOf(bean.getDriverTakeProductNum()));
                viewHolder.tvBeanNum.setText(String.valueOf(bean.getRealWarehouseNum()));
                viewHolder.tvModifyNum.setVisibility(View.GONE);
                viewHolder.diffNumLayout.setVisibility(View.VISIBLE);
                viewHolder.tvDiffNum.setText(bean.getDifferenceQuantity());
            }
        }

        // The click handler is set again on every bind, so it captures the bean of the row now
        // shown and not that of a recycled row. The listener field is read at tap time, which
        // means it may be set after binding, and taps do nothing while it is null.
        viewHolder.tvModifyNum.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.modifyNum(bean);
            }
        });
    }

    /**
     * Returns the same list the adapter reads, so edits to it change the rows.
     */
    public List<DriverGoodInfoBean> getDatas() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Receives the bean of the row whose modify control was tapped.
     */
    public interface OnItemClickListener {

        void modifyNum(DriverGoodInfoBean bean);

    }

    public DriverGetGoodNumAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(DriverGetGoodNumAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Calling ButterKnife.bind in the constructor fills every annotated field from the item view
     * once, so onBindViewHolder can use them without lookups.
     */
    static class DriverGetGoodNumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_loss_good_pic)
        RoundedImageView ivLossGoodPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_loss_good_num)
        TextView tvLossGoodNum;
        @BindView(R.id.tv_bean_num)
        TextView tvBeanNum;
        @BindView(R.id.tv_diff_num)
        TextView tvDiffNum;
        @BindView(R.id.tv_modify_num)
        TextView tvModifyNum;
        @BindView(R.id.rightContentLayout)
        RelativeLayout rightContentLayout;
        @BindView(R.id.diff_num_layout)
        LinearLayout diffNumLayout;
        @BindView(R.id.oneNumTitleTv)
        TextView oneNumTitleTv;
        @BindView(R.id.twoNumTitleTv)
        TextView twoNumTitleTv;

        public DriverGetGoodNumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
