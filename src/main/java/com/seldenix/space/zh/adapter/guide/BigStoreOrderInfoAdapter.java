/*
 * Shows the product items of a big-store order in a RecyclerView, one row per BigStoreOrderItem in
 * the list passed to the constructor. onCreateViewHolder inflates item_big_store_order_info into a
 * BigStoreOrderInfoViewHolder, whose views ButterKnife looks up. onBindViewHolder copies the
 * image, name, quantity and price of the item at that position into the row. The item getters
 * already return strings, so the values reach the views without any conversion.
 */
package com.seldenix.space.zh.adapter.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class BigStoreOrderInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Caller's list kept by reference; it must be non-null, and changes to it appear only after
     * the adapter is notified.
     */
    private List<BigStoreOrderItem>  mList;

    public BigStoreOrderInfoAdapter(Context mContext, List<BigStoreOrderItem>  mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_big_store_order_info,parent,false);
        return new BigStoreOrderInfoViewHolder(view);
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Safe to cast, because onCreateViewHolder creates only this holder type.
        final BigStoreOrderInfoViewHolder viewHolder = (BigStoreOrderInfoViewHolder) holder;
        //获取位置的model
        final BigStoreOrderItem model = mList.get(position);
        final String imageUrl= model.getProductImg();
        final String productName= model.getProductName();
        // Already a String, so it is shown as given; a quantity of "2" shows as "X2", and a null
        // quantity would show as "Xnull".
        final String productNum= model.getProductNum();
        final String productPrice= model.getProductPrice();
        // Glide fetches the image in the background and sets it on ivOrderPic when it is ready.
        Glide.with(mContext).load(imageUrl).into(viewHolder.ivOrderPic);
        viewHolder.tvOrderName.setText(productName);
        viewHolder.tvGoodsNum.setText("X"+productNum);
        viewHolder.tvOrderBeans.setText(productPrice);
    }



    /**
     * 每一个item的子布局的初始化
     */
    public class BigStoreOrderInfoViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_order_pic)
        ImageView ivOrderPic;
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_order_beans)
        TextView tvOrderBeans;
        @BindView(R.id.ll_right_bottom)
        LinearLayout llRightBottom;
        @BindView(R.id.ll_look_detail1)
        LinearLayout llLookDetail1;
        @BindView(R.id.root_view_ll)
        LinearLayout rootViewLl;

        public BigStoreOrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the matching _ViewBinding constructor, which fills the annotated fields from
            // itemView.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {//只要有数据，就有几个item
        // One row per list element; an empty list gives an empty view.
        return mList.size();
    }
}
