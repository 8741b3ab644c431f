/*
 * Runs a two-tab screen with a sliding tab layout over a pager: return-bean records at page 0 and
 * after-sale orders at page 1. A right-hand text button opens a time-range dialog. The activity
 * registers itself as the dialog's ITimeChoose listener, so the chosen range comes back through
 * timeChoose, which passes it to the page-0 fragment and reloads that fragment. A page-change
 * listener shows the button only while page 0 is selected. mTitles and fragmentList are parallel
 * lists, where entry i of each describes the same tab.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.newmerchanism.AfterMarketTabFragment;
import com.seldenix.space.zh.fragment.newmerchanism.ReturnBeanRecordMechanismBMFragment;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class RetrunBeanAndAfterMarketActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Index 0 must hold the return-bean record fragment; timeChoose checks its type before passing
     * it a time range.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrun_bean_and_after_market);
        ButterKnife.bind(this);
        showIvMenu(true, false, "退豆/售后");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setToolbarColor(R.color.base_theme_color);
        setStatusBarColor(this, R.color.base_theme_color);
        // The left text view is given the label but then hidden, so the visible filter button is
        // the right text view set up below.
        getLeftTv("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");
        // Registers this activity to receive timeChoose callbacks from the dialog that the right
        // button opens.
        setTimeSelectListener(this);

        getRightTv().setOnClickListener(v -> showTimeChooseDialog2(true));
        setNavBarColor(getWindow());
        mTitles.add("退豆记录");
        mTitles.add("售后单");
        fragmentList.add(ReturnBeanRecordMechanismBMFragment.newInstance());
        AfterMarketTabFragment afterMarketTabFragment = AfterMarketTabFragment.newInstance(0, "");
        fragmentList.add(afterMarketTabFragment);
        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {
            // Because the array has exactly the list's size, toArray fills it and returns that
            // same array, so strings and test refer to one array.
            String[] strings = new String[mTitles.size()];
            String[] test = mTitles.toArray(strings);
            // The tab layout receives the title array and the fragment list, and the pager gets an
            // adapter built over the same fragmentList and mTitles.
            tl2.setViewPager(vp,
                    test, this,
                    fragmentList);
            SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vp.setAdapter(adapter);
        }
        //仅在退豆记录页显示筛选
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // On page 1 the filter is set to INVISIBLE rather than GONE, so it keeps its place
                // in the toolbar layout.
                if (i == 0) {
                    getRightTv().setVisibility(View.VISIBLE);
                } else {
                    getRightTv().setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void rightMenu() {
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void timeChoose(String start, String end) {
        // The instanceof check avoids a ClassCastException if the list order changes. Both times
        // are set before loadSelectTime, so the reload uses the new range.
        if (fragmentList != null && fragmentList.size() > 0 && fragmentList.get(0) instanceof ReturnBeanRecordMechanismBMFragment) {
            ReturnBeanRecordMechanismBMFragment returnBeanRecordMechanismBMFragment = (ReturnBeanRecordMechanismBMFragment) fragmentList.get(0);
            returnBeanRecordMechanismBMFragment.setStartTime(start);
            returnBeanRecordMechanismBMFragment.setEndTime(end);
            returnBeanRecordMechanismBMFragment.loadSelectTime();
        }
    }
}
