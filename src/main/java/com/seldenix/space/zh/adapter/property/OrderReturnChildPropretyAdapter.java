/*
 * Renders RefundAfterChildBean line items into ListView rows built from
 * item_order_regimental_child_list. Each row shows the product name, a picture loaded with Glide,
 * the unit price and quantity, the series and the paid amount. Rows are recycled through a
 * ViewHold stored in each row view's tag. Tapping a row's details area calls IOrderMallChildClick
 * with the child position, the item's order id as text and parentPostionIn.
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

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderReturnChildPropretyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows to show. The list may be null, in which case getCount reports zero.
     */
    private List<RefundAfterChildBean> mDataBeanList;
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_price_number;
        private TextView tv_order_series;
        private LinearLayout ll_details;
    }
    /**
     * Shared Glide options: default_icon shows while an image loads and when it fails, loads run
     * at high priority, and the image is fitted to the center of the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();
    public OrderReturnChildPropretyAdapter(Context context, List<RefundAfterChildBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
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
        // Returns the boxed position, not the row's bean.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Receiver for detail taps; taps are ignored while it is null.
     */
    IOrderMallChildClick iOrderMallChildClick = null;
    private int parentPostionIn = 0;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // On first use, a row inflates the layout without a parent and stores a ViewHold in its
        // tag. Recycled rows read that tag back instead of looking the views up again.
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

        //订单图片
        String imageUrl=""+orderItemBean.getImageUrl();
        if (!StringUtils.isEmpty(imageUrl)){
            // Glide ties the load to the row view's lifecycle, and options supply the fallback
            // icon.
            Glide.with(convertView).load(imageUrl).apply(options).into(viewHold.iv_order_pic);
        }
        //单价
        String number=""+orderItemBean.getProductPrice();
        //实付金额
        String paymentScore=""+orderItemBean.getPaymentAmount();
        if (!StringUtils.isEmpty(number)) {

        }

        // The price goes through MoneyUtils.formatDouble, so a productNum of 2 yields 单价: ¥
        // followed by the formatted price, four spaces and 数量: 2.
        viewHold.tv_order_price_number.setText("单价: ¥"+
                MoneyUtils.formatDouble(orderItemBean.getProductPrice())+ "    数量: " + orderItemBean.getProductNum());
        //系列
        viewHold.tv_order_series.setText("系列:"+orderItemBean.getProductMode());
        if (!StringUtils.isEmpty(paymentScore)) {
            // The paid amount is shown with the yen sign after MoneyUtils formatting.
            viewHold.tv_order_beans.setText("¥"
                    +MoneyUtils.formatDouble(orderItemBean.getPaymentAmount()));
        }else {
            viewHold.tv_order_beans.setText("¥0");
        }


        orderItemBean.getProductId();
        //点击整个列表
        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            // Passes this row's position, the bean's order id turned into text, and
            // parentPostionIn to the listener.
            @Override
            public void onClick(View v) {
                if (iOrderMallChildClick != null) {
                    iOrderMallChildClick.childItemClick(position,""+orderItemBean.getOrderId(),parentPostionIn);
                }
            }
        });


        return convertView;
    }
    public interface IOrderMallChildClick {
        void childItemClick(int childPosition, String OrderID,int parentPostiones);
    }
}
