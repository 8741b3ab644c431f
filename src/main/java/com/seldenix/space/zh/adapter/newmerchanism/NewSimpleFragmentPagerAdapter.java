/*
 * Supplies a fixed list of fragments, with titles, to a ViewPager through
 * FragmentStatePagerAdapter. The position passed in indexes both the fragment list and the title
 * list. destroyItem is overridden with an empty body, so pages that leave the screen are not torn
 * down. The other overrides only delegate to the base class.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewSimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Only the three-argument constructor sets this field, and both getItem and getCount read it.
     */
    private List<Fragment> listFragments;
    /**
     * Needs at least as many entries as listFragments, or getPageTitle throws for the missing
     * positions.
     */
    private List<String> mTitleList = new ArrayList<>();

    public NewSimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public NewSimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> listFragments, List<String> mTitleList) {
        super(fm);
        this.listFragments = listFragments;
        this.mTitleList = mTitleList;
    }


    @Override
    public Fragment getItem(int position) {

        return listFragments.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return super.isViewFromObject(view, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
