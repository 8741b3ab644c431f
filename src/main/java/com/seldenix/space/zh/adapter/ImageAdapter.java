/*
 * Binds DataBean items to full-size ImageViews for a youth banner and loads each imageUrl with
 * Glide. Each holder wraps a single ImageView built in code, with no layout file.
 */
package com.seldenix.space.zh.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh.bean.DataBean;
import com.seldenix.space.zh.holder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ImageAdapter extends BannerAdapter<com.seldenix.space.zh.bean.DataBean, ImageHolder> {

    public ImageAdapter(List<com.seldenix.space.zh.bean.DataBean> mDatas) {
        super(mDatas);
    }

    /**
     * Clears the adapter's list and refills it from data before redrawing; a null data argument
     * throws at addAll after the list has already been emptied.
     */
    public void updateData(List<com.seldenix.space.zh.bean.DataBean> data) {
        //更新数据
        mDatas.clear();//清除原本的数据集合
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and crops pictures whose shape differs from the banner.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, com.seldenix.space.zh.bean.DataBean data, int position, int size) {
        String imageUrl = data.imageUrl;
        // An empty or null URL starts no load.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(holder.imageView).load(imageUrl).into(holder.imageView);
        }
    }
}
