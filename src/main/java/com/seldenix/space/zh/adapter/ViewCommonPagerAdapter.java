/*
 * Pages are prebuilt Views taken from the given list, and each page's key object is the View
 * itself. That is why isViewFromObject compares by identity.
 */
package com.seldenix.space.zh.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以 View 为页面的 ViewPager 适配器
 */
public class ViewCommonPagerAdapter extends PagerAdapter {

    private final List<View> mViews;

    public ViewCommonPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A View can have only one parent, and addView throws IllegalStateException otherwise. So
        // the view is detached from any earlier container first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view from the pager but keeps it in the list, so instantiateItem can add it
        // again later.
        container.removeView((View) object);
    }
}
