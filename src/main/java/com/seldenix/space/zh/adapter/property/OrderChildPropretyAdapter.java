/*
 * ListView adapter for the child items of an order. Each item shows the product name, a
 * Glide-loaded picture, the total amount, the unit price with quantity, and the series. Views are
 * inflated once per recycled row, and their lookups are cached in a ViewHold stored as the view's
 * tag. Tapping the details area reports the child position, the order id as a string and
 * parentPostionIn to IOrderMallChildClick, when that listener is set.
 */
package com.seldenix.space.zh.adapter.property;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.property.PropretyChildOrdersBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderChildPropretyAdapter extends BaseAdapter {

    private Context                      context;
    private List<PropretyChildOrdersBean> mDataBeanList;
    /**
     * While an image loads, or if it fails, default_icon is shown, and the image is scaled with
     * fitCenter.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon).priority(Priority.HIGH).fitCenter();

    public OrderChildPropretyAdapter(Context context, List<PropretyChildOrdersBean> mDataBeanList) {

        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing and getView is not
        // called.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; getItemId does the same.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // lookups are cached in the tag. Otherwise the cached ViewHold is reused.
        if (convertView == null) {
            // With a null root, any layout parameters on the layout's root element are not applied
            // here.
            convertView = View.inflate(context, R.layout.item_order_regimental_child_list, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_price_number = convertView.findViewById(R.id.tv_order_price_number);
            viewHold.tv_order_series = convertView.findViewById(R.id.tv_order_series);
            viewHold.ll_details = convertView.findViewById(R.id.ll_details);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        final PropretyChildOrdersBean orderItemBean = mDataBeanList.get(position);
        viewHold.tv_order_name.setText("" + orderItemBean.getProductName());
        String picUrl = "" + orderItemBean.getImageUrl();
        if (!StringUtils.isEmpty(picUrl)) {
            // Glide.with(convertView) ties the request to that view's lifecycle. Loading into the
            // same ImageView replaces any earlier request for it.
            Glide.with(convertView).load(picUrl).apply(options).into(viewHold.iv_order_pic);
        }
        String productPrice = "" + orderItemBean.getProductPrice();
        if (!StringUtils.isEmpty("" + orderItemBean.getTotalAmount())) {
            // The total comes straight from the bean's totalAmount, formatted by
            // MoneyUtils.formatDouble behind a "¥".
            viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(orderItemBean.getTotalAmount()));
        } else {
            viewHold.tv_order_beans.setText("¥0");
        }
        StringUtils.isEmpty(productPrice);
        // Builds one line: "单价: ¥", then the formatted unit price, four spaces, "数量: " and the raw
        // product count, e.g. "数量: 3".
        viewHold.tv_order_price_number.setText("单价: ¥" + MoneyUtils.formatDouble(orderItemBean.getProductPrice()) + "    数量: " + orderItemBean.getProductNum());


        viewHold.tv_order_series.setText("系列:" + orderItemBean.getProductMode());


        orderItemBean.getProductId();

        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iOrderMallChildClick != null) {
                    // The click reads parentPostionIn when tapped, not when bound, and sends the
                    // order id as a string.
                    iOrderMallChildClick.childItemClick(position, "" + orderItemBean.getOrderId(), parentPostionIn);
                }
            }
        });





        return convertView;
    }

    private static class ViewHold {

        private ImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_price_number, tv_order_series;
        private LinearLayout ll_details;

    }

    /**
     * Parent row position reported with each child click; it starts at 0.
     */
    private int parentPostionIn = 0;
    IOrderMallChildClick        iOrderMallChildClick                = null;


    /**
     * childPosition is the tapped item, id is its order id as text, and parentPosition is
     * parentPostionIn.
     */
    public interface IOrderMallChildClick {
        public void childItemClick(int childPosition, String id, int parentPosition);
    }


}
