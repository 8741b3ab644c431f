/*
 * Shows the product lines of an exchange order in a RecyclerView, one row per DetailListBean in
 * the list passed to the constructor. onCreateViewHolder inflates item_agent_order_info and wraps
 * it in BigStoreOrderInfoViewHolder, whose view fields ButterKnife fills. onBindViewHolder then
 * copies the image, name, quantity and price of the entry at that position into those views. The
 * list is kept by reference, so the row count follows whatever the caller puts in it. The adapter
 * still has to be told of changes before they appear.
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
import com.seldenix.space.zh.bean.goodorder.ExchangeOrderDetailedBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class AgentOrderInfoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Same list object the caller passed in, not a copy; it must be non-null, because getItemCount
     * reads its size.
     */
    private List<ExchangeOrderDetailedBean.DetailListBean>  mList;

    public AgentOrderInfoAdapter(Context mContext, List<ExchangeOrderDetailedBean.DetailListBean>  mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // leaving the adding of the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_order_info,parent,false);
        return new BigStoreOrderInfoViewHolder(view);
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast cannot fail, because onCreateViewHolder returns only this holder type.
        final BigStoreOrderInfoViewHolder viewHolder = (BigStoreOrderInfoViewHolder) holder;
        //获取位置的model
        final ExchangeOrderDetailedBean.DetailListBean model = mList.get(position);
        final String imageUrl= model.getImageUrl();
        final String productName= model.getProductName();
        // String concatenation turns the quantity into text, so a quantity of 3 makes the row read
        // "X3".
        final String productNum= model.getProductNum()+"";
        final String productPrice= model.getProductPrice()+"";
        // Glide loads the image in the background and puts it into ivOrderPic once it arrives,
        // tied to mContext's lifecycle.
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

        /**
         * The holder is an inner class, so each one also keeps a reference to its adapter.
         */
        public BigStoreOrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind fills the annotated fields by calling the matching _ViewBinding constructor
            // with this holder and itemView.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {//只要有数据，就有几个item
        // Each list element becomes one row; an empty list shows no rows.
        return mList.size();
    }

}
