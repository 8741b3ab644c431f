/*
 * Feeds a ViewPager with the given fragments and a parallel list of tab titles. Both lists are
 * held by reference, not copied.
 */
package com.seldenix.space.zh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 查单：大商户 / 小商户 / 物业商户 页面的适配器（标题与页面一一对应）
 */
public class StoreFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<String> mTitles;
    private final List<? extends Fragment> mFragments;

    public StoreFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        // With this behaviour only the current page's fragment reaches RESUMED; the other loaded
        // pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list, or one shorter than the fragments, gives an empty tab label instead
        // of an exception.
        return mTitles == null || position >= mTitles.size() ? "" : mTitles.get(position);
    }
}
