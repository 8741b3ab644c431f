/*
 * List adapter for the product lines of an order confirmation. Each row shows the product name,
 * the quantity as x followed by the number, the product image loaded with Glide, and a price whose
 * unit depends on the pay type. Row views are cached in a ViewHold tag and reused when the list
 * view recycles a row.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.seldenix.space.zh.bean.mechanism.MechanismShopDataBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderConfirmDetailsMerchantimsAdapter extends BaseAdapter {

    /**
     * The list is stored as given; a null list makes getCount return zero.
     */
    private final List<MechanismShopDataBean> mDataBeanList;
    private final Context context;

    public OrderConfirmDetailsMerchantimsAdapter(Context context, List<MechanismShopDataBean> dataBeanList) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        } else {
            return 0;
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        //图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)//设置请求的优先级
                .fitCenter();
        ViewHold viewHold;
        // First use of a row inflates the layout without a parent and caches its views in the tag.
        // A recycled row takes its cached views back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_confirm_menber, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        MechanismShopDataBean mDataBean = mDataBeanList.get(position);
        // Concatenating with an empty string always gives setText a String, whatever type
        // getProductName returns.
        String productNameStr = "" + mDataBean.getProductName();
        viewHold.tv_order_name.setText(productNameStr);

        // For example, a quantity of 2 is shown as x2.
        String countStr = "x" + mDataBean.getProductNum() + "";
        viewHold.tv_order_number.setText(countStr);

        if (!StringUtils.isEmpty("" + mDataBeanList.get(position).getSysNo())) {
            String imgUrl = mDataBeanList.get(position).getImgPath();
            // Loading through Glide into the row's image view replaces any pending request from
            // the row's previous use.
            Glide.with(convertView).load(imgUrl).apply(options).into(viewHold.iv_order_pic);
        }

        //按支付方式显示豆数
        String type = mDataBean.getPrice_PayType() + "";
        // Pay type 0 or 1 shows the currency value with 豆. Type 2 shows the golden value with 金豆,
        // and type 3 shows it with 金豆+. Any other type leaves the text from a recycled row
        // unchanged.
        if (type.equals("1") || type.equals("0")) {
            String currencyPoint = mDataBean.getCurrencyPoint() + "";
            viewHold.tv_order_beans.setText(currencyPoint + "豆");
        } else if (type.equals("2")) {
            String goldenBeans = mDataBean.getGoldenPoint() + "";
            viewHold.tv_order_beans.setText(goldenBeans + "金豆");
        } else if (type.equals("3")) {
            String goldenBeans = mDataBean.getGoldenPoint() + "";
            viewHold.tv_order_beans.setText(goldenBeans + "金豆+");
        }

        return convertView;
    }

    /**
     * Holds the row's views so recycled rows skip findViewById.
     */
    private static class ViewHold {
        private ShapeableImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_number;
    }
}
