/*
 * Shows the products of a purchase order as rows of the same item_order_goods_list layout, one row
 * per ProProductVosBean. onCreateViewHolder inflates each row, and onBindViewHolder fills only its
 * name, price, quantity and image. The price comes straight from the bean, with no pay-type or
 * source choice and no cancelled count. The layout's tv1 and cancel-count views are never touched
 * here, so they keep the state the layout gives them.
 */
package com.seldenix.space.zh.adapter.mechanism.purchaseBM;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.newmerchanism.ProProductVosBean;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 订单下的商品列表数据
 */

public class OrderPurchaseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference, not copied; getItemCount reads its current size on each call.
     */
    private final List<ProProductVosBean> orderItemBeans;
    private String mCustomerId;

    public OrderPurchaseGoodsListAdapter(Context context, List<ProProductVosBean> orderItemBeans) {
        this.mContext = context;
        this.orderItemBeans = orderItemBeans;
        this.mCustomerId = mCustomerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods_list, parent, false);
        return new OperationLogViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns this holder type for every viewType.
        OperationLogViewHodler operationLogViewHodler = (OperationLogViewHodler) holder;
        ProProductVosBean orderItemBean = orderItemBeans.get(position);

        String orderItemBeanIsMaterial = orderItemBean.getIsMaterial();
        // Only a flag equal to "1" gets the material styling; a null, empty or other flag shows
        // the name as plain text.
        if (!TextUtils.isEmpty(orderItemBeanIsMaterial) && orderItemBeanIsMaterial.equals("1")) {
            CommonUtils.setWuliaoStyle(mContext, operationLogViewHodler.tv_order_name, orderItemBean.getProductName());
        } else {
            operationLogViewHodler.tv_order_name.setText("" + orderItemBean.getProductName());
        }


        // The price is getProductPrice passed through formatDouble, and the quantity is "x" plus
        // getProductNum, so a count of 2 shows as "x2".
        operationLogViewHodler.tv_order_beans.setText("" + MoneyUtils.formatDouble(orderItemBean.getProductPrice()));
        operationLogViewHodler.tv_order_number.setText("x" + orderItemBean.getProductNum());

        // The URL from getImgUrl goes to Glide as given, with no fallback path for missing
        // pictures.
        Glide.with(mContext)
                .load(orderItemBean.getImgUrl())
                .into(operationLogViewHodler.iv_order_pic);
    }

    @Override
    public int getItemCount() {
        return orderItemBeans.size();
    }

    /**
     * Finds only the four views this adapter fills; the layout's other views are not looked up.
     */
    private static class OperationLogViewHodler extends RecyclerView.ViewHolder {
        private RoundedImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;

        public OperationLogViewHodler(View itemView) {
            super(itemView);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_order_beans = itemView.findViewById(R.id.tv_order_beans);
            tv_order_number = itemView.findViewById(R.id.tv_order_number);
        }
    }
}
