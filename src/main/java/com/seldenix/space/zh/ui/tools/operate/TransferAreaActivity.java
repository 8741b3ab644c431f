/*
 * Builds a four-tab pager of transfer records for one activity. onCreate reads the launch extras
 * and creates one TransferAreaFragment per title, passing its tab index and activityId as
 * arguments. It then hands the list to a SimpleFragmentPagerAdapter, which is shown through a
 * SlidingTabLayout. All tabs are built up front, in title order, and the first tab is selected at
 * start.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.operate.TransferAreaFragment;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 调拨区: the transfer (借调) records of one activity in four tabs, one TransferAreaFragment each.
 * The fragments build their requests with this activity's mapToBody. Opened from PromotionActivity
 * and PromotionHistoryActActivity with "activityId", "activityCode" and "history".
 */
public class TransferAreaActivity extends NormalActivity {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    /**
     * Tab order matches the "tabNo" each fragment gets: 0 待确认, 1 待签收, 2 已完成, 3 审核拒绝.
     */
    private String[] mTitles = {"待确认", "待签收", "已完成", "已拒绝"};
    /**
     * Filled once in onCreate with one fragment per title, so fragment i always sits under title
     * i.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String activityId = "";//活动id
    private String activityCode = "";//活动Code
    private int history = 0;//1：历史活动 0：正常活动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopin_manger);
        ButterKnife.bind(this);
        showIvMenu(true, false, "调拨区");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        Bundle extras = getIntent().getExtras();
        // With no extras, activityId stays empty and every fragment receives an empty activityId.
        if (extras != null) {
            activityId = extras.getString("activityId", "");
            activityCode = extras.getString("activityCode", "");
            history = extras.getInt("history", 0);
        }
        // The tab count follows mTitles.length, so adding a title adds a fragment with the next
        // tabNo.
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabNo", i);
            bundle.putString("activityId", activityId);
            TransferAreaFragment fragment = TransferAreaFragment.newInstance();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        vp.setNoScroll(true);
        // The labels and the fragment order stay aligned because both come from mTitles in the
        // same order.
        SimpleFragmentPagerAdapter mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitles));
        vp.setAdapter(mAdapter);
        tl2.setSnapOnTabClick(true);
        // tl2 takes its tabs from vp's adapter, so the adapter has to be set on vp before this
        // call.
        tl2.setViewPager(vp);
        vp.setCurrentItem(0);
        tl2.setCurrentTab(0);
        setNavBarColor(getWindow());
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
