/*
 * Supplies the coupon tabs of a ViewPager: one CouponFragment per title, with the page index
 * passed to newInstance. The title list gives both the page count and the tab text.
 */
package com.seldenix.space.zh.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seldenix.space.zh.fragment.coupon.CouponFragment;

import java.util.List;

/**
 * 优惠券
 */
public class CouponFgAdapter extends FragmentPagerAdapter {
    private List<String> titles;

    public CouponFgAdapter(FragmentManager fm, List<String> table) {
        super(fm);
        this.titles = table;
    }

    @Override
    public Fragment getItem(int position) {
        // Every branch makes the same call, so page index n yields newInstance(n); for example,
        // three titles give newInstance(0), newInstance(1) and newInstance(2).
        if (position == 0) {
            return CouponFragment.newInstance(position);
        } else if (position == 1) {
            return CouponFragment.newInstance(position);
        } else if (position == 2) {
            return CouponFragment.newInstance(position);
        }
        return CouponFragment.newInstance(position);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //不销毁页面
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
