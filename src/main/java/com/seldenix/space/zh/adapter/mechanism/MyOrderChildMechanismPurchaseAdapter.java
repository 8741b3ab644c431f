/*
 * Grid adapter that shows a list of order products. Each cell loads the product image with Glide
 * and reports the product id through IChildClickCallBack when the image is tapped. Tapping the
 * show-text label opens OrderEvaluateActivity, with the product id under comment_sysno. Inflated
 * cells keep their looked-up views in a ViewHold tag so recycled views can skip findViewById.
 */
package com.seldenix.space.zh.adapter.mechanism;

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
import com.seldenix.space.zh.bean.newmerchanism.ProProductVosBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.ui.order.OrderEvaluateActivity;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyOrderChildMechanismPurchaseAdapter extends BaseAdapter {

    private final List<ProProductVosBean> mDataBeanList;
    private final Context context;
    /**
     * A non-empty value is written into each cell's label; an empty value clears the label's
     * background instead.
     */
    private String showText = "";

    private final IChildClickCallBack mIChildClickCallBack;

    public MyOrderChildMechanismPurchaseAdapter(Context context, List<ProProductVosBean> mDataBeanList, IChildClickCallBack mIChildClickCallBack, String showText) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.mIChildClickCallBack = mIChildClickCallBack;
        this.showText = showText;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never called to read from it.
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

    /**
     * Builds the Glide options on every call, using the same default icon as both the placeholder
     * while loading and the image shown on error.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)//设置请求的优先级
                .fitCenter();
        ViewHold viewHold;
        // With no recycled view, the cell is inflated without a parent and its views are cached in
        // a ViewHold set as the tag. A recycled view gets the cached views back from that tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_child, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            viewHold.tv_order_show_text = convertView.findViewById(R.id.tv_order_show_text);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        ProProductVosBean mDataBean = mDataBeanList.get(position);

        String imgUrl = mDataBeanList.get(position).getImgUrl();
        // Loading into an ImageView through Glide replaces any earlier request on that view, so a
        // recycled cell does not show the previous product's image.
        Glide.with(convertView).load(imgUrl).apply(options).into(viewHold.iv_order_pic);

        // The id is computed per cell and captured by the listener, so each image reports its own
        // product.
        String id = mDataBean.getProductId() + "";
        viewHold.iv_order_pic.setOnClickListener(view -> {
            if (mIChildClickCallBack != null) {
                mIChildClickCallBack.childClick(id);
            }
        });

        // When the text is empty, the label's layout text is left in place and only its background
        // is removed.
        if (!StringUtils.isEmpty(showText)) {
            viewHold.tv_order_show_text.setText(showText);
        } else {
            viewHold.tv_order_show_text.setBackground(null);
        }

        viewHold.tv_order_show_text.setOnClickListener(v -> {
            // The product id is read again at click time, by this cell's position, and passed to
            // the evaluation screen as a string extra.
            String proId = mDataBeanList.get(position).getProductId() + "";
            Bundle bundle = new Bundle();
            bundle.putString("comment_sysno", proId);
            Intent intent = new Intent(context, OrderEvaluateActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_number, tv_order_show_text;
    }
}
