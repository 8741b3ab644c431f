/*
 * Shows the goods lines of a replenishment order in a RecyclerView, one row per OrderDetailBean.
 * Each row is inflated from the goods-details layout. The holder's annotated fields are filled by
 * ButterKnife when the holder is built, and onBindViewHolder copies the bean's image, title,
 * formatted points, quantity and status into those views. The list is kept by reference rather
 * than copied, so a caller that changes it must notify the adapter.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.bd.OrderDetailBean;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ReplenishmentDetailsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The same list object the caller passed in; its size is the row count.
     */
    private List<OrderDetailBean> mOrderDetailBeans;

    public ReplenishmentDetailsAdapter(Context mContext, List<OrderDetailBean> mOrderDetailBeans) {
        this.mContext = mContext;
        this.mOrderDetailBeans = mOrderDetailBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_replenish_ment_details_goods_details,parent,false);
        return new ReplenishmentDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder creating only this holder type. Adding a second
        // view type without changing this line would throw ClassCastException.
        ReplenishmentDetailsViewHolder viewHolder = (ReplenishmentDetailsViewHolder) holder;
        OrderDetailBean orderDetailBean = mOrderDetailBeans.get(position);
        GlideUtils.INSTANCE.loadImg(mContext,orderDetailBean.getImgUrl(),viewHolder.mImgGoodsShow);
        viewHolder.mTxtGoodsName.setText(orderDetailBean.getProductTitle());
        // The amount column shows the bean's point value, formatted by MoneyUtils.formatDouble.
        viewHolder.mTxtGoodsAmount.setText(MoneyUtils.formatDouble(orderDetailBean.getPoint()));
        // The quantity is prefixed with X, so a quantity of 3 shows as X3.
        viewHolder.mTxtGoodsNum.setText("X" + orderDetailBean.getQuantity());
        viewHolder.mTxtGoodsStatue.setText(orderDetailBean.getStatus());
    }

    @Override
    public int getItemCount() {
        return mOrderDetailBeans.size();
    }

    public class ReplenishmentDetailsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_replenishment_details_goods_details)
        ImageView mImgGoodsShow;
        @BindView(R.id.txt_replenishment_details_goods_details_goods)
        TextView mTxtGoodsName;
        @BindView(R.id.txt_replenishment_details_goods_details_state)
        TextView mTxtGoodsStatue;
        @BindView(R.id.txt_replenishment_details_goods_details_amount)
        TextView mTxtGoodsAmount;
        @BindView(R.id.txt_replenishment_details_goods_details_num)
        TextView mTxtGoodsNum;
        public ReplenishmentDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind fills the @BindView fields from itemView; without it every field stays null and
            // onBindViewHolder would throw.
            ButterKnife.bind(this,itemView);
        }
    }
}
