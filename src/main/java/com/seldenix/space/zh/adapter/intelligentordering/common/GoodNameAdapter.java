/*
 * Shows each GoodNameBean as a row with its dish name and a picture that Glide loads from the
 * bean's image URL. Rows are inflated once and reused through a ViewHold kept in the view tag. The
 * caller's list is only read.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.seldenix.space.zh.bean.intelligentordering.common.GoodNameBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 菜名
 */
public class GoodNameAdapter extends BaseAdapter {
    private final List<GoodNameBean> goodTypeBeanList;
    private final Context context;
    /**
     * Shared Glide options: the same local image serves as the placeholder while loading and as
     * the fallback on error, and every load runs at high priority.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.pro_shoping).error(R.mipmap.pro_shoping).priority(Priority.HIGH);

    public GoodNameAdapter(List<GoodNameBean> goodTypeBeanList, Context context) {
        this.goodTypeBeanList = goodTypeBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return goodTypeBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHold viewHold;
        View view;
        if (convertView == null) {
            // A new row is inflated and its views cached only when no recycled view is offered.
            view = View.inflate(context, R.layout.item_good_name, null);
            viewHold = new ViewHold();
            viewHold.tv_name = view.findViewById(R.id.tv_name);
            viewHold.iv_pic = view.findViewById(R.id.iv_pic);
            view.setTag(viewHold);
        } else {
            view = convertView;
            viewHold = (ViewHold) view.getTag();
        }
        GoodNameBean tableManagerBean = goodTypeBeanList.get(i);
        String dishName = tableManagerBean.getDishName();
        // A null or empty name is blanked so a recycled row loses the old text.
        if (!StringUtils.isEmpty(dishName)) {
            viewHold.tv_name.setText(dishName);
        } else {
            viewHold.tv_name.setText("");
        }
        String imageUrl = tableManagerBean.getImageUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            // Using the application context ties the request to the app rather than to the hosting
            // screen.
            Glide.with(context.getApplicationContext())
                    .load(imageUrl)
                    .apply(options)
                    .into(viewHold.iv_pic);
        } else {
            // Without a URL, the placeholder image itself is loaded through Glide, which replaces
            // any picture a reused row still shows from an earlier request into the same view.
            Glide.with(context.getApplicationContext())
                    .load(R.mipmap.pro_shoping)
                    .apply(options)
                    .into(viewHold.iv_pic);
        }
        return view;
    }

    private static class ViewHold {
        private TextView tv_name;
        private ShapeableImageView iv_pic;

    }


}
