/*
 * Supplies tab fragments by position from a list held by reference. The count is zero when the
 * list is null.
 */
package com.seldenix.space.zh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主界面各 tab 页面的适配器
 */
public class ViewPagerAadpter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public ViewPagerAadpter(FragmentManager fm, List<? extends Fragment> fragments) {
        // The one-argument super constructor gives BEHAVIOR_SET_USER_VISIBLE_HINT. Every loaded
        // page is resumed and told its visibility through setUserVisibleHint.
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
