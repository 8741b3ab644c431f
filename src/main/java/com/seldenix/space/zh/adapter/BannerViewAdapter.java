/*
 * Feeds a ViewPager with views the caller has already built: a view is added to the pager when its
 * page is created and removed when the page is dropped. The page object is the view itself, which
 * is why isViewFromObject compares by identity.
 */
package com.seldenix.space.zh.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerViewAdapter extends PagerAdapter {
    //list集合，用于存储原始的数据
    private List<View> listBean;

    public BannerViewAdapter(List<View> datas) {
        this.listBean = datas == null ? new ArrayList<>() : datas;
    }

    /**
     * 更新数据
     */
    public void setDataList(List<View> beanList) {
        // A null or empty list is ignored and the old pages stay; the method does not refresh the
        // pager, so the caller must call notifyDataSetChanged.
        if (null != beanList && beanList.size() > 0) {
            this.listBean = beanList;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = listBean.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page on each
        // notifyDataSetChanged, so a swapped list shows at once.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
