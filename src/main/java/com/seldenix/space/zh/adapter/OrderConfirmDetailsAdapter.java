/*
 * Shows the products chosen for a personal order confirmation as list rows, each with the name,
 * the current point price, the quantity and a picture loaded by Glide from the bean's URL. Views
 * are looked up once per row view and reused through a ViewHold kept in the view's tag.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 个人订单确认界面
 */

public class OrderConfirmDetailsAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount reads this list's size without a null check, so a non-null list must be given
     * before the adapter is attached to a list view.
     */
    private List<ProdeceAllInfoBean> mDataBeanList;

    public OrderConfirmDetailsAdapter(Context context, List<ProdeceAllInfoBean> dataBeanList) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return mDataBeanList.size();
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
        ProdeceAllInfoBean itemBean = mDataBeanList.get(position);
        viewHold.tv_order_name.setText("" + itemBean.getProductName());
        // The current point price is shown as raw text, with no unit and no number formatting.
        viewHold.tv_order_beans.setText("" + itemBean.getPrice_CurrentPoint());
        viewHold.tv_order_number.setText("x" + itemBean.getQty());
        mDataBeanList.get(position).getProductSysNo();
        String imgUrl = itemBean.getPicUrl();
        // Glide.with(context) ties the load to the lifecycle of the context given to the
        // constructor, not to the row view.
        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .into(viewHold.iv_order_pic);
        return convertView;
    }


    /**
     * Keeps the row's views so that a reused row needs no new lookups.
     */
    private static class ViewHold {
        private RoundedImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
    }

}
