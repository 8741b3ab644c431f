/*
 * Builds a screen with a bottom tab bar of five entries kept in step with a five-page ViewPager of
 * fragments. onCreate sets up the window and views. initView then pairs each tab with the page at
 * the same index and wires listeners both ways, so tapping a tab moves the pager and swiping the
 * pager highlights the tab. The titles, both icon arrays and the fragment list are parallel and
 * must keep the same length and order.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.ViewPagerAadpter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.fragment.bd.BdDiscoverFragment;
import com.seldenix.space.zh.fragment.bd.BdHomeFragment;
import com.seldenix.space.zh.fragment.bd.CheckOrderFragment;
import com.seldenix.space.zh.fragment.bd.OnlineOpenAccountFragment;
import com.seldenix.space.zh.fragment.operate.OperateMeFragment;
import com.seldenix.space.zh.view.TabEntity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessDevelopActivity extends NormalActivity {

    @BindView(R.id.tl_bd_ctl)
    CommonTabLayout tlBdCtl;
    @BindView(R.id.bd_viewPager)
    ViewPager bdViewPager;

    /**
     * Filled once in initView from the parallel arrays; entry i holds title i with its pressed and
     * normal icons.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"首页", "开户", "查单", "发现", "我的"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Normal-state icons, one per title at the same index; the pressed set below must line up the
     * same way.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.icon_mechanism_shangjia_normal, R.mipmap.icon_mechanism_mine_normal,
            R.mipmap.icon_mechanism_zhanghu_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal};
    private int[] mIconSelectIds = {
            R.mipmap.icon_mechanism_shangjia_press, R.mipmap.icon_mechanism_mine_press,
            R.mipmap.icon_mechanism_zhanghu_press, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press};
    private ViewPagerAadpter viewPagerAadpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.base_theme_color);
        setContentView(R.layout.activity_main_business_develop);
        // Must follow setContentView, since the binding looks up the tab bar and pager in the
        // window's decor view and fails if they are absent.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        getToolbar().setVisibility(View.GONE);
        initView();
        SwapSpaceApplication.getInstance().checkVersionUpdate();
    }

    private void initView() {
        // The loop is bounded by mTitles.length, so an icon array shorter than the titles throws
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        tlBdCtl.setTabData(mTabEntities);
        tlBdCtl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab-to-page direction of the sync; the page change then reaches onPageSelected
                // below, which sets the same tab again.
                bdViewPager.setCurrentItem(position);
            }


            @Override
            public void onTabReselect(int position) {

            }
        });
        // getMechanismInfo() may be null, so it is only read inside the check below.
        MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            Log.e("fxg", "organSysNo:" + mechanismLoginReturnBean.getOrganSysNo());
            Log.e("fxg", "bdName:" + mechanismLoginReturnBean.getOrganUserName());
            Log.e("fxg", "oganId:" + mechanismLoginReturnBean.getOrganSysNo());
        }
        // Order must match mTitles, because the page at index i is the one shown for tab i.
        fragments.add(BdHomeFragment.newInstance());
        fragments.add(OnlineOpenAccountFragment.newInstance());
        fragments.add(CheckOrderFragment.newInstance());
        fragments.add(BdDiscoverFragment.newInstance());
        fragments.add(OperateMeFragment.newInstance());
        viewPagerAadpter = new ViewPagerAadpter(getSupportFragmentManager(), fragments);
        bdViewPager.setAdapter(viewPagerAadpter);
        bdViewPager.setCurrentItem(0);
        // With five pages, a limit of 3 keeps up to three pages on each side of the current one;
        // from page 0, pages 1 to 3 stay built and page 4 is created only when approached.
        bdViewPager.setOffscreenPageLimit(3);

        // The tab is set directly because the page listener below is not attached yet.
        tlBdCtl.setCurrentTab(0);
        bdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page-to-tab direction: a swipe highlights the matching tab.
                tlBdCtl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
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
}
