/*
 * Shows the products of a purchase order as list rows with name, formatted price, quantity and
 * picture. Names of items marked as material are styled through CommonUtils.setWuliaoStyle, while
 * other names are shown as plain text. The picture path is built from the product id under
 * UrlUtils.goods_pic rather than taken from the bean. The rows carry no click handling.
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
import com.seldenix.space.zh.bean.newmerchanism.ChangeOrderBean;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 购买包装商订单订单详情
 */

public class MyPurchaseOrderChildDetailsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; a null list gives zero rows through getCount.
     */
    private List<ChangeOrderBean.ProProductVosBean> mDataBeanList;

    public MyPurchaseOrderChildDetailsAdapter(Context context, List<ChangeOrderBean.ProProductVosBean> dataBeanList) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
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
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Uses default_icon both while the picture loads and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)//图片加载出来前，显示的图片
                .error(R.mipmap.default_icon)//图片加载失败后，显示的图片
                .priority(Priority.HIGH)//优先级
                .fitCenter();
        // A reused row brings its holder in the tag, so each field below is set again for the new
        // item.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_child_for_merchant, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            viewHold.ll_organ_order_beans = convertView.findViewById(R.id.ll_organ_order_beans);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        ChangeOrderBean.ProProductVosBean itemBean = mDataBeanList.get(position);
        String isMaterial = itemBean.getIsMaterial();
        // Only the exact string 1 counts as material; null, empty or any other value falls through
        // to the plain name.
        if (!TextUtils.isEmpty(isMaterial) && isMaterial.equals("1")) {//耗材
            CommonUtils.setWuliaoStyle(context, viewHold.tv_order_name, itemBean.getProductName());
        } else {//不是耗材
            viewHold.tv_order_name.setText("" + itemBean.getProductName());
        }

        // The bean area of this layout is hidden on every row, leaving only the formatted price
        // visible.
        viewHold.ll_organ_order_beans.setVisibility(View.GONE);
        viewHold.tv_order_beans.setText("" + MoneyUtils.formatDouble(itemBean.getProductPrice()));
        viewHold.tv_order_number.setText("x" + itemBean.getProductNum());
        String productSysNo = "" + mDataBeanList.get(position).getProductId();
        if (!StringUtils.isEmpty(productSysNo)) {
            // For example, product id 88 loads UrlUtils.goods_pic followed by 88/AppPic/1.jpg.
            String imgUrl = UrlUtils.goods_pic + productSysNo + "/AppPic/1.jpg";
            // Glide.with(context) ties the load to the lifecycle of the context given to the
            // constructor, not to the row view.
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(viewHold.iv_order_pic);
        }
        return convertView;
    }


    /**
     * Keeps the row's views so that a reused row needs no new lookups.
     */
    private static class ViewHold {

        private RoundedImageView iv_order_pic;
        private LinearLayout ll_organ_order_beans;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
    }


}
