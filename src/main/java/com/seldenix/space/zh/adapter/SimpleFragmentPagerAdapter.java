/*
 * Serves a fixed list of fragments and a parallel list of titles to a ViewPager, with index i of
 * each list belonging to page i. Page count comes from the fragment list alone.
 */
package com.seldenix.space.zh.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> listFragments;

    /**
     * This constructor leaves listFragments null, so getItem and getCount can only work after the
     * three-argument constructor.
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> listFragments,
                                      List<String> mTitleList) {
        super(fm);
        this.listFragments = listFragments;
        this.mTitleList = mTitleList;
        // Commits an empty transaction on the given FragmentManager, allowing state loss.
        fm.beginTransaction().commitAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Does not call super, so fragments for pages that leave the offscreen range are not detached
     * by FragmentPagerAdapter's default handling.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    /**
     * The title list must have at least as many entries as the fragment list, or this throws for
     * the later pages.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
