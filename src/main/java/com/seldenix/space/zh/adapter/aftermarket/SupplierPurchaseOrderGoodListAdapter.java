/*
 * Lists the goods of a return order in an AdapterView, showing each item's name, a price and beans
 * line, the requested count and its image. getView recycles rows through a ViewHold stored as the
 * row's tag, so each bind must overwrite every view, including clearing the image when an item has
 * none.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.OrderReturnListBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 【采购单展示】
 */
public class SupplierPurchaseOrderGoodListAdapter extends BaseAdapter {
    private Context context;
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon)
            .placeholder(R.mipmap.default_icon)
            .priority(Priority.HIGH);

    /**
     * Shared with the caller by reference; getCount reads its size directly, so it must not be
     * null.
     */
    private List<OrderReturnListBean.ReturnItemsBean> mAdvInfoBeanList;

    @Override
    public int getCount() {
        return mAdvInfoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SupplierPurchaseOrderGoodListAdapter(Context context, List<OrderReturnListBean.ReturnItemsBean> mAdvInfoBeanList) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Options for this call: default icon while loading and on error, fitted inside the view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)
                .fitCenter();
        ViewHold hold = null;
        // The first use of a row inflates it and tags it with a new ViewHold; later reuse reads
        // the holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_aftermarket_order_child, null);
            hold = new ViewHold();
            hold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            hold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            hold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            hold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        OrderReturnListBean.ReturnItemsBean itemsBean = mAdvInfoBeanList.get(position);
        //商品名称
        hold.tv_order_name.setText("" + itemsBean.getProductName());

        //价格
        String price = itemsBean.getPrice();
        String point = itemsBean.getPoint();
        // The line is built from up to two parts, e.g. price "12.50" and point "30" give the
        // formatted price with 元, three spaces, then 30豆; price "0" with point "30" gives only
        // 30豆; both empty or zero give an empty line.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(price)) {
            // Comparing the BigDecimal's double value with zero treats "0", "0.00" and similar
            // forms alike; a non-numeric string makes BigDecimal throw.
            boolean b = new BigDecimal(price).doubleValue() == 0;
            if (!b) {
                sb.append(MoneyUtils.formatDouble(price)).append("元").append("   ");
            }
        }
        if (!TextUtils.isEmpty(point)) {
            boolean b = new BigDecimal(point).doubleValue() == 0;
            if (!b) {
                sb.append(point).append("豆");
            }
        }
        hold.tv_order_beans.setText(sb.toString());//价格  豆单位
        //申请件数
        if (itemsBean.getReturnNum() != null) {
            hold.tv_order_number.setText("申请" + itemsBean.getReturnNum() + "件");
        } else {
            hold.tv_order_number.setText("");
        }
        //商品图片
        String productImage = itemsBean.getProductImage();
        // An empty image URL skips loading and shows the default icon instead.
        if (!StringUtils.isEmpty(productImage)) {
            //加载图片显示
            Glide.with(convertView)
                    .load(productImage)
                    .apply(options)
                    .into(hold.iv_order_pic);
        } else {
            // Clearing cancels any pending load on the recycled view, so an earlier row's picture
            // cannot land here after the default icon is set.
            Glide.with(convertView).clear(hold.iv_order_pic);
            hold.iv_order_pic.setImageResource(R.mipmap.default_icon);
        }
        return convertView;
    }

    /**
     * Holds a row's views so recycled rows skip findViewById.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_show_text;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
    }
}
