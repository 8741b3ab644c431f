/*
 * Fills each row of an order's product list with name, unit price, quantity and image, plus
 * optional extras: a retail price for agent users, a cancelled-quantity note and a platform
 * commission. getView reuses recycled rows through the ViewHold kept in the view tag, and it sets
 * visibility in both branches of each optional part, so a recycled row never keeps another
 * product's extras. sourceType starts at 0 and only the value 8 shows the retail price, so
 * setSourceType has to be called before the list is drawn for that price to appear.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.OrderDetailProductBean;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyOrderChildDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetailProductBean> mDataBeanList;
    /**
     * Only the value 8 has an effect: combined with an agent user, it shows the retail price row.
     */
    private int sourceType;

    public MyOrderChildDetailsAdapter(Context _context, List<OrderDetailProductBean> _list){
        this.context = _context;
        this.mDataBeanList = _list;
    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    public void setSourceType(int sourceType) {

        this.sourceType = sourceType;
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
        ViewHold vh;
        // Built again on every call; Glide shows default_icon while the picture loads and when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)//图片加载出来前，显示的图片
                .error(R.mipmap.default_icon)//图片加载失败后，显示的图片
                .priority(Priority.HIGH)
                .fitCenter();
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.item_order_child_for_merchant, null);

            vh = new ViewHold();
            vh.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            vh.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            vh.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            vh.tv_order_number = convertView.findViewById(R.id.tv_order_number);

            vh.tv1 = convertView.findViewById(R.id.tv1);
            vh.tv_organ_order_beans = convertView.findViewById(R.id.tv_organ_order_beans);
            vh.ll_organ_order_beans = convertView.findViewById(R.id.ll_organ_order_beans);
            vh.tv_store_pre_price_title = convertView.findViewById(R.id.tv_store_pre_price_title);
            vh.txt_order_chid_quxiaonum = convertView.findViewById(R.id.txt_order_chid_quxiaonum);
            vh.tv_commission = convertView.findViewById(R.id.tv_commission);//平台佣金
            convertView.setTag(vh);

        } else {

            vh = (ViewHold) convertView.getTag();

        }
        OrderDetailProductBean orderDetailProductBean = mDataBeanList.get(position);
        String isexchange = orderDetailProductBean.getIsMaterial();
        // Only an isMaterial value of exactly "1" gets the styled name from CommonUtils; an empty
        // or any other value shows the plain name.
        if (!StringUtils.isEmpty(isexchange)) {
            if (isexchange.equals("1")) {
                CommonUtils.setWuliaoStyle(context, vh.tv_order_name, orderDetailProductBean.getProduct_Name());
            } else {
                vh.tv_order_name.setText("" + orderDetailProductBean.getProduct_Name());
            }
        } else {
            vh.tv_order_name.setText("" + orderDetailProductBean.getProduct_Name());
        }

        // The unit price follows payType: 1 and 4 use getPoint, 2 uses getPointGet, 3 uses
        // getPointGoldenSpecial, and any other type leaves the price at 0.
        double price = 0;
        int payType = orderDetailProductBean.getPayType();
        switch (payType){
            case 1:
                price = orderDetailProductBean.getPoint();
                break;
            case 2:
                price = orderDetailProductBean.getPointGet();
                break;
            case 3:
                price = orderDetailProductBean.getPointGoldenSpecial();
                break;
            case 4:
                price = orderDetailProductBean.getPoint();
                break;
        }

        // Products with source 33 show a "￥" price from getPrice and hide tv1; every other source
        // shows the payType price with tv1 visible.
        if (orderDetailProductBean.getSource()!=33){
            vh.tv_order_beans.setText((MoneyUtils.formatDouble(price)));//商品单价
            vh.tv1.setVisibility(View.VISIBLE);
        }else{
            vh.tv1.setVisibility(View.GONE);
            vh.tv_order_beans.setText("￥"+ MoneyUtils.formatDouble(orderDetailProductBean.getPrice()));//商品单价

        }
        if (CommonUtils.currentUserIsAgent()&&sourceType==8) {//如果是代理机构用户，显示零售价
            vh.ll_organ_order_beans.setVisibility(View.VISIBLE);
            vh.tv_store_pre_price_title.setVisibility(View.VISIBLE);
            String orgPoint = orderDetailProductBean.getOrgPoint();
            vh.tv_organ_order_beans.setText(orgPoint);
        }else{
            vh.ll_organ_order_beans.setVisibility(View.GONE);
            vh.tv_store_pre_price_title.setVisibility(View.GONE);

        }
        if (orderDetailProductBean.getItemStatus()==1){//如果是被取消了
            vh.txt_order_chid_quxiaonum.setVisibility(View.VISIBLE);
            vh.txt_order_chid_quxiaonum.setText("已取消"+orderDetailProductBean.getQuantity()+"件");
        }else{
            vh.txt_order_chid_quxiaonum.setVisibility(View.GONE);
        }

        // 平台是否收取佣金
        String itemCommission = orderDetailProductBean.getItemCommission();
        // The send-goods type is turned into a string and compared with "6", so the commission
        // shows only when that type is 6 and the commission text is non-empty; for example, type 6
        // with commission "2" gives "平台佣金：2豆".
        String pricesendgoodstype = orderDetailProductBean.getPriceSendGoodsType()+"";
        if (!TextUtils.isEmpty(itemCommission)&&"6".equals(pricesendgoodstype)){
            vh.tv_commission.setText("平台佣金："+itemCommission+"豆");
            vh.tv_commission.setVisibility(View.VISIBLE);
        }else{
            vh.tv_commission.setVisibility(View.GONE);

        }
        // Shows "x" followed by the count, for example "x3".
        vh.tv_order_number.setText("x" + orderDetailProductBean.getQuantity());//商品数量
        String imgurl = orderDetailProductBean.getProductImage();

        Glide.with(context).load(imgurl).apply(options).into(vh.iv_order_pic);
        return convertView;

    }

    /**
     * Caches the row's views so a recycled row skips findViewById.
     */
    private static class ViewHold {
        private RoundedImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_number,tv1,tv_organ_order_beans,
                tv_store_pre_price_title,txt_order_chid_quxiaonum,tv_commission;
        private LinearLayout ll_organ_order_beans;
    }
}
