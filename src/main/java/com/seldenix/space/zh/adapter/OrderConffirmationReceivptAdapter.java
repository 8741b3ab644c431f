/*
 * Lists the products of an order on the receipt confirmation screen, each row showing the name, a
 * price whose form depends on payType, the quantity and a picture from the bean's image path. Rows
 * are reused through a ViewHold stored in the view's tag, and each Glide request is tied to the
 * row view. There is no click handling.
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
import com.seldenix.space.zh.bean.OrderDetailProductBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 订单确认收货界面
 */

public class OrderConffirmationReceivptAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; a null list gives zero rows through getCount.
     */
    private List<OrderDetailProductBean> mDataBeanList;

    public OrderConffirmationReceivptAdapter(Context context, List<OrderDetailProductBean> dataBeanList) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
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
        // Uses default_icon both while the picture loads and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)//图片加载出来前，显示的图片
                .error(R.mipmap.default_icon)//图片加载失败后，显示的图片
                .priority(Priority.HIGH)//优先级
                .fitCenter();
        // A reused row brings its holder in the tag, so each field below is set again for the new
        // item.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_confirm_receipt, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        //按支付类型显示价格
        OrderDetailProductBean itemBean = mDataBeanList.get(position);
        viewHold.tv_order_name.setText("" + itemBean.getProduct_Name());
        int payType = itemBean.getPayType();
        // Pay types 1 to 4 are handled, and type 4 joins beans with a price in yuan, so a point of
        // 100 and a price of 5 give 100豆5元. Any other payType leaves the text as it was when this
        // view was last bound.
        switch (payType) {
            case 1://积分
                viewHold.tv_order_beans.setText(itemBean.getPoint() + "豆");
                break;
            case 2://金豆
                viewHold.tv_order_beans.setText(itemBean.getPointGet() + "金豆");
                break;
            case 3://金豆+
                viewHold.tv_order_beans.setText(itemBean.getPointGoldenSpecial() + "金豆+");
                break;
            case 4://点卡
                viewHold.tv_order_beans.setText(itemBean.getPoint() + "豆" + itemBean.getPrice() + "元");
                break;
        }


        viewHold.tv_order_number.setText("x" + itemBean.getQuantity());
        // The bean's image path is used as given; no fallback path is built here.
        String imgUrl = mDataBeanList.get(position).getProductImage();
        Glide.with(convertView)
                .load(imgUrl)
                .apply(options)
                .into(viewHold.iv_order_pic);
        return convertView;
    }


    /**
     * Keeps the row's views so that a reused row needs no new lookups.
     */
    private static class ViewHold {

        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
    }
}
