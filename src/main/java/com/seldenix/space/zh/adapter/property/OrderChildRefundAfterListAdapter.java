/*
 * ListView adapter for the items of a refund or after-sale order. It shows the product name, a
 * Glide-loaded picture, the refunded amount, the unit price with returned quantity, and the
 * series. Unlike the plain child-order list, the amount is worked out as returned quantity times
 * unit price instead of being read from the bean. Rows are recycled through a ViewHold cached as
 * the view's tag, and a tap on the details area goes to IOrderMallChildClick, when set, with the
 * child position, order id and parentPostionIn.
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
import com.seldenix.space.zh.bean.property.RefundAfterChildBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderChildRefundAfterListAdapter extends BaseAdapter {

    private Context context;
    private List<RefundAfterChildBean> mDataBeanList;
    /**
     * While an image loads, or if it fails, default_icon is shown, and the image is scaled with
     * fitCenter.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon).priority(Priority.HIGH).fitCenter();

    public OrderChildRefundAfterListAdapter(Context context, List<RefundAfterChildBean> mDataBeanList) {

        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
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
        // Inflates and caches lookups only when no recycled view is passed; otherwise it reuses
        // the ViewHold from the tag.
        if (convertView == null) {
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
        final RefundAfterChildBean orderItemBean = mDataBeanList.get(position);


        viewHold.tv_order_name.setText("" + orderItemBean.getProductName());
        String picUrl = "" + orderItemBean.getImageUrl();
        if (!StringUtils.isEmpty(picUrl)) {
            // Glide.with(convertView) ties the load to the view's lifecycle, and a new load into
            // the same ImageView replaces the older request.
            Glide.with(convertView).load(picUrl).apply(options).into(viewHold.iv_order_pic);
        }
        double priceStr = orderItemBean.getProductPrice();


        // The refund total is returnNum × productPrice, multiplied in BigDecimal and turned back
        // into a double. For example, 3 returned at 2.5 gives 7.5, shown as "¥" plus
        // MoneyUtils.formatDouble(7.5).
        BigDecimal returnBan = new BigDecimal(orderItemBean.getReturnNum());
        // new BigDecimal(double) takes the exact binary value of the price, so the product carries
        // that exact value until doubleValue rounds it to the nearest double.
        BigDecimal Ban = new BigDecimal(orderItemBean.getProductPrice());

        String totalAmount = "" + returnBan.multiply(Ban).doubleValue();
        if (!StringUtils.isEmpty(totalAmount)) {
            viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(returnBan.multiply(Ban).doubleValue()));
        } else {
            viewHold.tv_order_beans.setText("¥0");
        }


        // The quantity shown is the returned count, the same factor used for the total above.
        viewHold.tv_order_price_number.setText("单价: ¥" + MoneyUtils.formatDouble(priceStr) + "    数量: " + orderItemBean.getReturnNum());


        viewHold.tv_order_series.setText("系列:" + orderItemBean.getProductMode());


        orderItemBean.getProductId();

        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iOrderMallChildClick != null) {
                    // The click reads parentPostionIn when tapped and sends the order id as a
                    // string.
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
