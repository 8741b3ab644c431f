/*
 * Fills a ListView with the child orders of a group order, each row showing a product picture,
 * name, total amount, unit price with quantity and series. getView inflates a row only when no
 * recycled view is offered and keeps its looked-up views in a holder stored as the view's tag.
 * Pictures load through Glide with shared options that supply a default icon. Tapping a row's
 * details area passes its position and order id to the click callback, if one has been set.
 */
package com.seldenix.space.zh.adapter.operate;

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
import com.seldenix.space.zh.bean.operate.RegimentalChildOrdersBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品订单-子订单
 */
public class OrderChildRegimentalAdapter extends BaseAdapter {

    private final Context context;
    private final List<RegimentalChildOrdersBean> mDataBeanList;
    /**
     * Shared by all rows: the default icon is shown while loading and on failure, and the image is
     * fitted inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();
    private final int parentPostionIn = 0;
    /**
     * Package-visible and null by default; while it stays null, detail clicks do nothing.
     */
    IOrderMallChildClick iOrderMallChildClick = null;

    public OrderChildRegimentalAdapter(Context ctx,
                                       List<RegimentalChildOrdersBean> dataBeanList) {
        super();
        this.context = ctx;
        this.mDataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so getView is not reached for it.
        return (mDataBeanList != null) ? mDataBeanList.size() : 0;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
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
            // A recycled row still carries the holder created when it was first inflated, so no
            // lookups are repeated.
            viewHold = (ViewHold) convertView.getTag();
        }

        RegimentalChildOrdersBean orderItemBean = mDataBeanList.get(position);

        //商品名称
        String title = orderItemBean.getProductName() + "";
        viewHold.tv_order_name.setText("" + title);


        //商品图片
        String imageUrl = orderItemBean.getImageUrl() + "";
        if (!StringUtils.isEmpty(imageUrl)) {

            Glide.with(convertView)
                    .load(imageUrl)
                    .apply(options)//异常处理
                    .into(viewHold.iv_order_pic);
        }

        //商品价格
        if (!StringUtils.isEmpty(orderItemBean.getTotalAmount() + "")) {
            viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(orderItemBean.getTotalAmount()));
        } else {
            viewHold.tv_order_beans.setText("¥" + 0);
        }

        //单价  数量
        viewHold.tv_order_price_number.setText("单价: ¥" + (MoneyUtils.formatDouble(orderItemBean.getProductPrice())) + "    数量: " + (orderItemBean.getProductNum()));

        //商品系列
        String goodsModel = orderItemBean.getProductMode() + "";
        viewHold.tv_order_series.setText("系列:" + goodsModel);

        String id = orderItemBean.getProductId() + "";

        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOrderMallChildClick != null) {
                    // Sends the order id, not the product id, and always passes 0 as the control
                    // value.
                    iOrderMallChildClick.childItemClick(position, orderItemBean.getOrderId() + "", 0);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views so that recycled rows skip findViewById.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_price_number, tv_order_series;
        private LinearLayout ll_details;
    }

    public interface IOrderMallChildClick {
        void childItemClick(int position, String id, int control);
    }

}
