/*
 * Shows a four-tab pager screen: onCreate sets up the title bar, status bar and toolbar colours,
 * then initView fills a title list and a matching fragment list and hands both to a pager adapter.
 * The SlidingTabLayout is then tied to the ViewPager so tabs and pages move together. The views
 * tl2 and vp are filled by ButterKnife.bind, so initView must run after that call.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.aftermarket;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.newmerchanism.AfterMarketTabFragment;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class AfterMarketActivity extends NormalActivity {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab titles; the title at index i pairs with the fragment at index i in fragmentList.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void backFinish() {
        finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_market);
        // Must follow setContentView, because the views are looked up in the inflated layout and a
        // missing one makes binding throw.
        ButterKnife.bind(this);
        showIvMenu(true, false, "售后单");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        initView();
    }

    private void initView() {
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTitles.add("全部");
        mTitles.add("进行中");
        mTitles.add("已完成");
        mTitles.add("已失效");
        // Creates one fragment per title, passing its tab index (0 to 3) and an empty string.
        for (int i = 0; i < mTitles.size(); i++) {
            AfterMarketTabFragment afterMarketFragment = AfterMarketTabFragment.newInstance(i, "");
            fragmentList.add(afterMarketFragment);
        }
        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {
            SimpleFragmentPagerAdapter mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vp.setAdapter(mAdapter);
            // Called after setAdapter so the tab strip can build its tabs from the adapter's page
            // titles.
            tl2.setViewPager(vp);
            // Clicking a tab jumps to its page without the smooth scroll.
            tl2.setSnapOnTabClick(true);
        }
    }
}
