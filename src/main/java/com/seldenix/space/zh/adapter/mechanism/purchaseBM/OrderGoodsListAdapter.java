/*
 * Shows the items of one order as rows of item_order_goods_list in a RecyclerView, one row per
 * list entry. onCreateViewHolder inflates a row and caches its views in OperationLogViewHodler.
 * onBindViewHolder then fills the name, price, quantity, cancelled count and image from the item
 * at that position. The list is kept by reference, so its current size drives getItemCount, and
 * any change to it needs a notify call on the adapter before it is shown.
 */
package com.seldenix.space.zh.adapter.mechanism.purchaseBM;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference, not copied; a null list makes getItemCount throw.
     */
    private final List<MyOrderInfoBean.OrderItemBean> orderItemBeans;
    private String mCustomerId;

    public OrderGoodsListAdapter(Context context, List<MyOrderInfoBean.OrderItemBean> orderItemBeans) {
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
        MyOrderInfoBean.OrderItemBean orderItemBean = orderItemBeans.get(position);

        String orderItemBeanIsMaterial = orderItemBean.getIsMaterial();
        // Only a flag equal to "1" gets the material styling from CommonUtils; a null or empty
        // flag, or any other value, falls through to plain text.
        if (!StringUtils.isEmpty(orderItemBeanIsMaterial) && orderItemBeanIsMaterial.equals("1")) {
            CommonUtils.setWuliaoStyle(mContext, operationLogViewHodler.tv_order_name, orderItemBean.getProductName());
        } else {
            operationLogViewHodler.tv_order_name.setText("" + orderItemBean.getProductName());
        }
        // price stays 0 when payType is not 1, 2 or 3, so such rows show formatDouble(0).
        double price = 0;
        if (orderItemBean.getPayType() == 1) {
            price = orderItemBean.getPoint();
        } else if (orderItemBean.getPayType() == 2) {
            price = orderItemBean.getPointGet();
        } else if (orderItemBean.getPayType() == 3) {
            price = orderItemBean.getPointGoldenSpecial();
        }

        // Source 33 shows the item's own price after a yuan sign and hides tv1. Every other source
        // shows the pay-type value chosen above and shows tv1. Both branches set visibility,
        // because a recycled row keeps whatever visibility its last item set.
        if (orderItemBean.getSource() == 33) {
            operationLogViewHodler.tv_order_beans.setText("￥" + MoneyUtils.formatDouble(orderItemBean.getPrice()));
            operationLogViewHodler.tv1.setVisibility(View.GONE);
        } else {
            operationLogViewHodler.tv_order_beans.setText("" + MoneyUtils.formatDouble(price));
            operationLogViewHodler.tv1.setVisibility(View.VISIBLE);
        }
        // Quantity is written after an "x", so a quantity of 3 shows as "x3".
        operationLogViewHodler.tv_order_number.setText("x" + orderItemBean.getQuantity());
        //status为1的时候已取消订单,显示已取消的数目
        if (orderItemBean.getStatus() == 1) {
            operationLogViewHodler.txt_order_chid_quxiaonum.setVisibility(View.VISIBLE);
            operationLogViewHodler.txt_order_chid_quxiaonum.setText("已取消" + orderItemBean.getQuantity() + "件");
        } else {
            // Hidden explicitly so that a recycled row that last showed a cancelled count does not
            // keep it.
            operationLogViewHodler.txt_order_chid_quxiaonum.setVisibility(View.GONE);
        }

        String productId = orderItemBean.getProductSysNo() + "";
        if (!StringUtils.isEmpty(productId)) {
            String imgUrl;
            // A master image path containing "NotFoundPic" is replaced by a URL built from
            // goods_pic, the product number and "/AppPic/1.jpg". For example, product 42 gives
            // goods_pic + "42/AppPic/1.jpg". Any other path, including null, is passed to Glide
            // unchanged.
            if (orderItemBean.getProductMasterImg() != null && orderItemBean.getProductMasterImg().contains("NotFoundPic")) {
                imgUrl = UrlUtils.goods_pic + productId + "/AppPic/1.jpg";
            } else {
                imgUrl = orderItemBean.getProductMasterImg();
            }
            Glide.with(mContext)
                    .load(imgUrl)
                    .into(operationLogViewHodler.iv_order_pic);
        }
    }

    @Override
    public int getItemCount() {
        return orderItemBeans.size();
    }

    /**
     * Looks up the six row views once per inflated row, so binding a recycled row needs no further
     * findViewById calls.
     */
    private static class OperationLogViewHodler extends RecyclerView.ViewHolder {
        private RoundedImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv1;
        private TextView txt_order_chid_quxiaonum;

        public OperationLogViewHodler(View itemView) {
            super(itemView);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_order_beans = itemView.findViewById(R.id.tv_order_beans);
            tv_order_number = itemView.findViewById(R.id.tv_order_number);
            tv1 = itemView.findViewById(R.id.tv1);
            txt_order_chid_quxiaonum = itemView.findViewById(R.id.txt_order_chid_quxiaonum);
        }
    }
}
