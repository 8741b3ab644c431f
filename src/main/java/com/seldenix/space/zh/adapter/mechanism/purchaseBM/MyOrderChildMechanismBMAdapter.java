/*
 * Fills a grid of one order's items, where each cell shows the product name, a price chosen by pay
 * type, the quantity, a cancelled-count note and a product image loaded with Glide. Cells are
 * recycled through a ViewHold kept as the view's tag, so lookups run only when a cell is first
 * inflated. Taps on the image go to the IChildClickCallBack with the product's sys number, and
 * taps on the extra text open OrderEvaluateActivity for that item.
 */
package com.seldenix.space.zh.adapter.mechanism.purchaseBM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.ui.order.OrderEvaluateActivity;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyOrderChildMechanismBMAdapter extends BaseAdapter {

    private final List<MyOrderInfoBean.OrderItemBean> mDataBeanList;
    private String showText = "";
    private final IChildClickCallBack mIChildClickCallBack;
    private final Context context;

    /**
     * Keeps the list reference, which may be null; an empty showText means no evaluate caption is
     * shown.
     */
    public MyOrderChildMechanismBMAdapter(Context context, List<MyOrderInfoBean.OrderItemBean> mDataBeanList, IChildClickCallBack mIChildClickCallBack, String showText) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.mIChildClickCallBack = mIChildClickCallBack;
        this.showText = showText;

    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so getView is never asked for a row of it.
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_number, tv_order_show_text, txt_order_chid_quxiaonum;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The placeholder shows while loading and the same icon on failure; the request runs at
        // high priority and the image is scaled with fitCenter.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)
                .fitCenter();
        ViewHold hold;
        // A new cell is inflated and its views looked up only when no recycled view is given;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_child, null);
            hold = new ViewHold();
            hold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            hold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            hold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            hold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            hold.tv_order_show_text = convertView.findViewById(R.id.tv_order_show_text);
            hold.txt_order_chid_quxiaonum = convertView.findViewById(R.id.txt_order_chid_quxiaonum);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        MyOrderInfoBean.OrderItemBean bean = mDataBeanList.get(position);
        hold.tv_order_name.setText("" + bean.getProductName());

        //判断支付类型
        int rewardType = bean.getPayType();
        // The pay type picks both the amount field and the unit; values other than 1, 2 and 3
        // leave the text the recycled cell already had.
        if (rewardType == 1) { //豆
            hold.tv_order_beans.setText(MoneyUtils.formatDouble(bean.getPoint()) + "豆");
        } else if (rewardType == 2) { //金豆
            hold.tv_order_beans.setText(MoneyUtils.formatDouble(bean.getPointGet()) + "金豆");
        } else if (rewardType == 3) { //金豆+
            hold.tv_order_beans.setText(MoneyUtils.formatDouble(bean.getPointGoldenSpecial()) + "金豆+");
        }

        hold.tv_order_number.setText("x" + bean.getQuantity());

        // Status 1 shows the whole item quantity as cancelled, so a quantity of 2 gives 已取消2件;
        // other statuses hide the note.
        if (bean.getStatus() == 1) {
            hold.txt_order_chid_quxiaonum.setVisibility(View.VISIBLE);
            hold.txt_order_chid_quxiaonum.setText("已取消" + bean.getQuantity() + "件");
        } else {
            hold.txt_order_chid_quxiaonum.setVisibility(View.GONE);
        }

        String picurl = "";
        String sysno = "" + mDataBeanList.get(position).getProductSysNo();
        if (!StringUtils.isEmpty(sysno)) {

            String mProductImage = "";

            // A master image containing NotFoundPic is swapped for a path built from the product
            // number, so product 123 loads UrlUtils.goods_pic followed by 123/AppPic/1.jpg; a null
            // image is passed to Glide as it is.
            if (bean.getProductMasterImg() != null && bean.getProductMasterImg().contains("NotFoundPic")) {
                mProductImage = UrlUtils.goods_pic + sysno + "/AppPic/1.jpg";
            } else {
                mProductImage = bean.getProductMasterImg();
            }

            picurl = mProductImage;
            Glide.with(convertView).load(picurl).apply(options).into(hold.iv_order_pic);
        }

        // The image tap sends the product's sys number, not the image URL.
        String finalPicurl = "" + bean.getProductSysNo();
        hold.iv_order_pic.setOnClickListener(v -> {
            if (mIChildClickCallBack != null) {
                mIChildClickCallBack.childClick(finalPicurl);
            }
        });

        // With no caption, the background is removed so the text view does not look like a button.
        if (!StringUtils.isEmpty(showText)) {
            hold.tv_order_show_text.setText(showText);
        } else {
            hold.tv_order_show_text.setBackground(null);
        }

        hold.tv_order_show_text.setOnClickListener(v -> {
            // The evaluate screen receives the item's own SysNo under comment_sysno, not the
            // product's number.
            String sysNo = "" + mDataBeanList.get(position).getSysNo();
            Bundle bundle = new Bundle();
            bundle.putString("comment_sysno", sysNo);
            Intent intent = new Intent(context, OrderEvaluateActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        return convertView;
    }

}
