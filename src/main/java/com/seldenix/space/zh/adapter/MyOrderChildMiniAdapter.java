/*
 * Binds the items of one order into list rows, each showing the item's name, a price whose unit
 * depends on its payType, its quantity and a picture loaded with Glide. The whole order bean is
 * kept next to its item list because getView reads the order's status and number as well as each
 * item's fields. Tapping the picture reports the item's product number through
 * IChildClickCallBack. Tapping the action text reports the order and product numbers through
 * IChildClickApplyCancelCallBack when that text is 申请取消. The action text comes from the
 * constructor and is replaced per row only for orders in status 0 or 2.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.interfaces.IChildClickApplyCancelCallBack;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 非包装商承办订单
 */

public class MyOrderChildMiniAdapter extends BaseAdapter {

    private Context context;
    /**
     * Refers to the order's own orderItem list, so changes made to that list show up the next time
     * the list view redraws its rows.
     */
    private List<MyOrderInfoBean.OrderItemBean> mDataBeanList;
    private MyOrderInfoBean orderInfoBean;
    /**
     * Either callback may stay null; each click listener checks for null before calling it.
     */
    IChildClickCallBack mIChildClickCallBack = null;
    IChildClickApplyCancelCallBack mIChildClickApplyCancelCallBack = null;
    /**
     * A shared field, not a per-row value. getView overwrites it for each row when the order
     * status is 0 or 2, and each click listener keeps the value it had when the row was bound.
     */
    String showText = "";

    /**
     * Reads orderInfoBean.orderItem at once, so orderInfoBean must not be null; a null orderItem
     * is allowed and gives zero rows through getCount.
     */
    public MyOrderChildMiniAdapter(Context context, MyOrderInfoBean orderInfoBean,
                                   IChildClickCallBack childClickCallBack,
                                   IChildClickApplyCancelCallBack childClickApplyCancelCallBack,
                                   String showText) {
        this.context = context;
        this.orderInfoBean = orderInfoBean;
        this.mDataBeanList = orderInfoBean.orderItem;
        mIChildClickCallBack = childClickCallBack;
        mIChildClickApplyCancelCallBack = childClickApplyCancelCallBack;
        this.showText = showText;
    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Built again for every row; the same placeholder shows while the picture loads and after
        // a failed load, and fitCenter scales the picture to fit inside the view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200)//图片加载出来前，显示的图片
                .error(R.mipmap.default_200_200)//图片加载失败后，显示的图片
                .priority(Priority.HIGH)//优先级
                .fitCenter();
        // Views are inflated and looked up only when there is no old row to reuse; a reused row
        // brings its holder in the tag, so every field set below must be set again for the new
        // item.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_child, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            viewHold.tv_order_show_text = convertView.findViewById(R.id.tv_order_show_text);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        MyOrderInfoBean.OrderItemBean itemBean = mDataBeanList.get(position);

        viewHold.tv_order_name.setText("" + itemBean.getProductName());
        int payType = itemBean.getPayType();
        // Any payType other than 1, 2 or 3 clears tv_order_beans.
        switch (payType) {
            case 1://豆
                viewHold.tv_order_beans.setText(itemBean.getPoint() + "豆");
                break;
            // For example, payType 2 with a pointGet of 50 shows 50金豆.
            case 2://金豆
                viewHold.tv_order_beans.setText(itemBean.getPointGet() + "金豆");
                break;
            case 3://金豆+
                viewHold.tv_order_beans.setText(itemBean.getPointGoldenSpecial() + "金豆+");
                break;
            default:
                viewHold.tv_order_beans.setText("");
                break;
        }
        viewHold.tv_order_number.setText("x" + itemBean.getQuantity());
        // String concatenation turns the product number into text, which is used in the fallback
        // picture path below.
        String productSysNo = "" + mDataBeanList.get(position).getProductSysNo();
        if (!StringUtils.isEmpty(productSysNo)) {
            String imgUrl;
            // A master image path containing NotFoundPic is replaced by a path built from the
            // product number, so product 123 gives UrlUtils.goods_pic followed by
            // 123/AppPic/1.jpg; any other path, including null, is passed to Glide as it is.
            if (itemBean.getProductMasterImg() != null && itemBean.getProductMasterImg().contains("NotFoundPic")) {
                imgUrl = UrlUtils.goods_pic + productSysNo + "/AppPic/1.jpg";
            } else {
                imgUrl = itemBean.getProductMasterImg();
            }

            // Glide.with(convertView) ties the request to whatever hosts the row view, and loading
            // into the same ImageView replaces an earlier request left from a recycled row.
            Glide.with(convertView)
                    .load(imgUrl)
                    .apply(options)
                    .into(viewHold.iv_order_pic);
        }
        // Captured in a local so the listener reports the product of this row as it was bound;
        // each rebind sets a new listener in place of the old one.
        String productNo = "" + itemBean.getProductSysNo();
        viewHold.iv_order_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    //这样执行接口传参方法
                    mIChildClickCallBack.childClick(productNo);

                }
            }
        });
        //订单的状态
        int status = this.orderInfoBean.getStatus();
        // For an order in status 0 or 2, an item whose status is not 1 gets 申请取消 and any other
        // item gets no action; for other order statuses the row shows whatever showText already
        // holds.
        if (status == 0 || status == 2) {
            //商品状态不是1时可申请取消，否则隐藏
            if (itemBean.getStatus() != 1) {
                showText = "申请取消";
            } else {
                showText = "";
            }
        }
        // When the action text is empty, the view's background is removed as well as its text.
        if (!StringUtils.isEmpty(showText)) {
            viewHold.tv_order_show_text.setText(showText);
        } else {
            viewHold.tv_order_show_text.setText("");
            viewHold.tv_order_show_text.setBackground(null);
        }

        // Copying the shared field into a final local fixes the text for this row's listener;
        // reading showText at click time would give whatever the last bound row wrote into it.
        final String rowShowText = showText;
        // The order and product numbers are read at the moment of the tap, using the position this
        // row was bound with; only the 申请取消 text leads to a callback.
        viewHold.tv_order_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我们直接让子控件响应父
                if (rowShowText.equals("立即评价")) {
                    //商品评价
                } else if (rowShowText.equals("申请取消")) {
                    //商品售后申请取消
                    if (mIChildClickApplyCancelCallBack != null) {
                        //这样执行接口传参方法
                        String productNo = "" + mDataBeanList.get(position).getProductSysNo();
                        //订单ID
                        String orderSysNo = "" + orderInfoBean.getSysNo();

                        // The order number is passed first and the product number second.
                        mIChildClickApplyCancelCallBack.childApplyCancelClick(orderSysNo, productNo);

                    }
                }

            }
        });

        return convertView;
    }


    /**
     * Keeps the row's views so that a reused row needs no new findViewById lookups.
     */
    private static class ViewHold {

        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv_order_show_text;

    }
}
