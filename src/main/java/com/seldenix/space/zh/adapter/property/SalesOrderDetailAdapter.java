/*
 * Shows a list of PropretyOrdersChildDetailBean items as rows of a BaseAdapter, one inflated
 * item_order_regimental_child_list row per bean. getView reuses rows through a ViewHold stored as
 * the view tag, then fills in the product name, the Glide-loaded picture, the total, the unit
 * price with quantity, and the series. A tap on the row's details block goes to the
 * iOrderMallChildClick listener. The adapter keeps the caller's list by reference: addData swaps
 * in a new one and asks the host to redraw, and getData returns the same reference.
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
import com.seldenix.space.zh.bean.property.PropretyOrdersChildDetailBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 二级订单项列表Adapter
 */

public class SalesOrderDetailAdapter extends BaseAdapter {
    /**
     * Used by View.inflate in getView to build new rows.
     */
    private Context context;
    private List<PropretyOrdersChildDetailBean> mDataBeanList;
    /**
     * Passed as the last argument of each childItemClick call; nothing in this class changes it
     * from 0.
     */
    private int parentPostionIn = 0;
    /**
     * Glide options shared by every row: default_icon shows while loading and on failure, the
     * request runs at high priority, and the picture is scaled with fitCenter.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon).priority(Priority.HIGH).fitCenter();

    public SalesOrderDetailAdapter(Context context, List<PropretyOrdersChildDetailBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host shows no rows and never calls getView.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the bean; the beans are reached through
        // getData().
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold khold = null;
        // With no recycled row, inflate one and cache its child views in a ViewHold tag, so later
        // reuse of this row skips every findViewById.
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_order_regimental_child_list, null);
            khold=new ViewHold();
            //初始化控件
            khold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);//商品图片
            khold.tv_order_name = convertView.findViewById(R.id.tv_order_name);//商品名称
            khold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);//商品总价
            khold.tv_order_price_number = convertView.findViewById(R.id.tv_order_price_number);//商品单价 数量
            khold.tv_order_series = convertView.findViewById(R.id.tv_order_series);//商品系列
            khold.ll_details = (LinearLayout) convertView.findViewById(R.id.ll_details) ;

            convertView.setTag(khold);
        }else{
            khold= (ViewHold) convertView.getTag();
        }
        //获取当前子项的数据源
        final PropretyOrdersChildDetailBean orderItemBean = mDataBeanList.get(position);
        //装载数据
        khold.tv_order_name.setText(""+orderItemBean.getProductName());
        String imageUrl = orderItemBean.getImageUrl()+"";
        if (!StringUtils.isEmpty(imageUrl)) {
            //商品图片地址不为空时加载
            Glide.with(convertView).load(imageUrl).apply(options).into(khold.iv_order_pic);
        }



        String price = orderItemBean.getProductPrice()+"";
        // The total goes through MoneyUtils.formatDouble and gets a ¥ prefix; the else branch
        // writes ¥0.
        if (!StringUtils.isEmpty(orderItemBean.getTotalAmount()+"")) {
            khold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(orderItemBean.getTotalAmount()));
        } else {
            khold.tv_order_beans.setText("¥" + 0);
        }

        if (!StringUtils.isEmpty(price)){
            // Builds one line in the form 单价: ¥<formatted price>    数量: <num>, with four spaces
            // between the parts; for a quantity of 3 it ends in "数量: 3".
            khold.tv_order_price_number.setText("单价: ¥" + MoneyUtils.formatDouble(orderItemBean.getProductPrice()) + "    数量: " + orderItemBean.getProductNum());
        } else {
            khold.tv_order_price_number.setText("单价: ¥" + 0 + "    数量: " + orderItemBean.getProductNum());
        }
        khold.tv_order_series.setText("系列:" + orderItemBean.getProductMode());
        orderItemBean.getProductId();


        // A new listener is set on every bind, so a recycled row reports its current position and
        // this bean's order id, not those of the item it showed before.
        khold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the tap is ignored.
                if (iOrderMallChildClick != null) {
                    iOrderMallChildClick.childItemClick(position, orderItemBean.getOrderId() + "", parentPostionIn);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds one row's child views after the first lookup, so rebinding a recycled row only sets
     * text and images.
     */
    private static class ViewHold {
        private LinearLayout ll_details;
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_price_number;
        private TextView tv_order_series;
    }

    /**
     * 动态刷新数据
     */
    public void addData(List<PropretyOrdersChildDetailBean> dataList) {
        // Replaces the held list reference and does not append to it; notifyDataSetChanged makes
        // the host call getCount and getView again.
        this.mDataBeanList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<PropretyOrdersChildDetailBean> getData() {
        // Returns the same list object the adapter reads, so the caller's edits show only after a
        // data-changed notification.
        return mDataBeanList;
    }

    //定义接口 ***************************************************************************************
    OrderChildPropretyAdapter.IOrderMallChildClick iOrderMallChildClick = null;

    /**
     * Row-tap callback with the child's position in this list, the bean's order id as text, and
     * parentPostionIn.
     */
    public interface IOrderMallChildClick {
        void childItemClick(int childPosition, String childOrderId, int parentPostionIn);
    }

}
