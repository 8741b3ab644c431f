/*
 * Lists the product lines of an order, where each line shows the name, the price in beans, an
 * "x"-prefixed quantity and a picture loaded from the item's image URL. A single tag text, passed
 * as kindName, is shown on every line; when it is empty the tag's background is removed instead. A
 * tap on the picture calls the IChildClickCallBack with an empty string. Views are recycled
 * through a holder kept in the view tag.
 */
package com.seldenix.space.zh.adapter.goodorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.goodorder.BigStoreOrderListBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的订单子项Adapter
 */
public class MyGoodOrderChildMechanismBMAdapter extends BaseAdapter {
    private final List<BigStoreOrderListBean.OrderItemsBean> mDataBeanList;
    private final Context context;
    private final IChildClickCallBack mIChildClickCallBack;
    /**
     * Set once in the constructor, so every line shows the same tag text.
     */
    private String showText = "";

    public MyGoodOrderChildMechanismBMAdapter(Context context, List<BigStoreOrderListBean.OrderItemsBean> dataBeanListLis,
                                              IChildClickCallBack iChildClickCallBack, String kindName) {
        this.context = context;
        this.mDataBeanList = dataBeanListLis;
        this.mIChildClickCallBack = iChildClickCallBack;
        this.showText = kindName;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving no lines.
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

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)
                .fitCenter();

        // A new view is inflated only when no recycled one is passed in; the holder kept in the
        // tag avoids repeated lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_good_order_child, null);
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

        BigStoreOrderListBean.OrderItemsBean dataBean = mDataBeanList.get(position);
        viewHold.tv_order_name.setText("" + dataBean.getProductName());

        //兑换币
        viewHold.tv_order_beans.setText(MoneyUtils.formatDouble(dataBean.getProductPrice()) + "豆");
        viewHold.tv_order_number.setText("x" + dataBean.getProductNum());

        //商品图片
        Glide.with(context).load(dataBean.getImageUrl()).into(viewHold.iv_order_pic);


        // The callback gets no line data, only an empty string, so the receiver cannot tell which
        // line was tapped.
        viewHold.iv_order_pic.setOnClickListener(v -> {
            if (mIChildClickCallBack != null) {
                mIChildClickCallBack.childClick("");
            }
        });

        // With no tag text, only the background is removed, so the tag view shows no badge.
        if (!StringUtils.isEmpty(showText)) {
            viewHold.tv_order_show_text.setText(showText);
        } else {
            viewHold.tv_order_show_text.setBackground(null);
        }

        viewHold.tv_order_show_text.setOnClickListener(view -> {

        });

        return convertView;
    }

    /**
     * Holds a line view's child views; it is stored as the view's tag.
     */
    private static class ViewHold {
        //商品图片
        private ImageView iv_order_pic;
        //商品名称
        private TextView tv_order_name;
        //兑换币
        private TextView tv_order_beans;
        //数量
        private TextView tv_order_number;
        private TextView tv_order_show_text;
    }
}
