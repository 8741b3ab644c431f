/*
 * Builds the main screen: a tab bar over a fragment pager, with a page set chosen by the boType
 * read from the application's mechanism info. onCreate picks one of three matching sets of titles,
 * icons and fragments. It builds TabEntity items from the index-aligned arrays and hands the
 * fragments and titles to a SimpleFragmentPagerAdapter. After that, tab index and pager index mean
 * the same page. onNewIntent lets a caller that reuses the running instance jump to a tab or open
 * the driver task screen. The activity registers itself with AppManager, and both back paths
 * finish it through AppManager.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.fragment.StockFragment;
import com.seldenix.space.zh.fragment.bd.BdDiscoverFragment;
import com.seldenix.space.zh.fragment.mechanism.MechanismBMShopCarFragment;
import com.seldenix.space.zh.fragment.newmerchanism.HomeReplenishFragmentNew2;
import com.seldenix.space.zh.fragment.newmerchanism.MerchantsNewFragment;
import com.seldenix.space.zh.fragment.newmerchanism.MineMerchanismFragment;
import com.seldenix.space.zh.ui.main.driver.DriverCommonTasksActivity;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh.view.TabEntity;
import com.seldenix.space.zh3721.organization.R;
import com.tandong.switchlayout.BaseEffects;
import com.tandong.switchlayout.SwitchLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新的商户 机构 版本 首页部分的
 */
public class MainMechanismNewTActivity extends NormalActivity {
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    /**
     * Pages in tab order. Index i here is the same page as tab i, which the tab listener and
     * onNewIntent rely on.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Starts at 3 but is overwritten from the mechanism info in onCreate. The values 1, 2 and 3
     * select mTitles1, mTitles2 and mTitles respectively.
     */
    private int boType = 3;
    /**
     * Five-tab set used when boType is 3. It is index-aligned with mIconSelectIds,
     * mIconUnselectIds and the five fragments added in that branch.
     */
    private String[] mTitles = {"补货", "商户", "发现","购物车", "我的"};
    /**
     * 展示模块 机构的版本
     */
    private String[] mTitles1 = {"商户", "发现", "我的"};
    /**
     * 展示模块 供应商的版本 库存界面
     */
    private String[] mTitles2 = {"补货", "库存", "发现","购物车", "我的"};

    /**
     * Unselected icons for the boType 3 tabs, in the same order as mTitles. The build loop indexes
     * them by title position, so an icon array shorter than its title array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.buhuo_normal, R.mipmap.store_normal,
            R.mipmap.discover,R.mipmap.car_normal, R.mipmap.mine_normal};
    private int[] mIconSelectIds = {
            R.mipmap.buhuo_selsect, R.mipmap.store_selsect,
            R.mipmap.discoverh,R.mipmap.car_selsect, R.mipmap.mine_selsect};
    /**
     * 机构的版本
     */
    private int[] mIconUnselectIds1 = {
             R.mipmap.store_normal,R.mipmap.discover, R.mipmap.mine_normal};
    /**
     * Three entries, matching mTitles1 and mIconUnselectIds1 one-to-one.
     */
    private int[] mIconSelectIds1 = {
             R.mipmap.store_selsect,R.mipmap.discoverh, R.mipmap.mine_selsect};
    /**
     * 供应商的版本 库存界面
     */
    private int[] mIconUnselectIds2 = {
            R.mipmap.buhuo_normal, R.mipmap.kuncun_normal,
            R.mipmap.discover,R.mipmap.car_normal, R.mipmap.mine_normal};
    /**
     * Differs from mIconSelectIds only at index 1, where the stock icon replaces the store icon.
     */
    private int[] mIconSelectIds2 = {
            R.mipmap.buhuo_selsect, R.mipmap.kuncun_selsect,
            R.mipmap.discoverh,R.mipmap.car_selsect, R.mipmap.mine_selsect};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved androidx fragment state before super.onCreate keeps the
        // FragmentManager from restoring the old fragment instances. After a recreation, only the
        // fragments built fresh below exist.
        if (savedInstanceState != null) {
            savedInstanceState.remove("androidx:fragments");
        }
        setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mechanism_new_t);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        // Registered here so that backFinish and onKeyDown can finish it through AppManager.
        AppManager.getAppManager().addActivity(this);
        // If the application holds no mechanism info, or boType is not 1, 2 or 3, no branch runs.
        // The pager then gets no adapter and the tab bar no data, but the tab listener below is
        // still attached.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplication()).getMechanismInfo();
        if (null != mechanismInfo) {
            boType = mechanismInfo.getBoType();
            // boType 1 gives three pages (MerchantsNewFragment, discover, MineMerchanismFragment),
            // with tabs from mTitles1 and the icon arrays ending in 1.
            if (boType == 1) {
                MerchantsNewFragment merchantsFragment = new MerchantsNewFragment();
                mFragmentList.add(merchantsFragment);
                mFragmentList.add(BdDiscoverFragment.newInstance());
                MineMerchanismFragment mineMerchanismFragment = new MineMerchanismFragment();
                mFragmentList.add(mineMerchanismFragment);
                vpHome.setNoScroll(true);
                for (int i = 0; i < mTitles1.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles1[i], mIconSelectIds1[i], mIconUnselectIds1[i]));
                }
                tl1.setTabData(mTabEntities);

                // The adapter gets the same title list as the tabs, so page titles match tab
                // labels.
                vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, Arrays.asList(mTitles1)));
            } else if (boType == 2) {
                HomeReplenishFragmentNew2 homeReplenishFragmentNew2 = new HomeReplenishFragmentNew2();
                mFragmentList.add(homeReplenishFragmentNew2);
                StockFragment stockFragment = new StockFragment();
                mFragmentList.add(stockFragment);
                mFragmentList.add(BdDiscoverFragment.newInstance());
                MechanismBMShopCarFragment mechanismBMShopCarFragment=new MechanismBMShopCarFragment();
                mFragmentList.add(mechanismBMShopCarFragment);
                MineMerchanismFragment mineMerchanismFragment = new MineMerchanismFragment();
                mFragmentList.add(mineMerchanismFragment);
                vpHome.setNoScroll(true);
                for (int i = 0; i < mTitles2.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles2[i], mIconSelectIds2[i], mIconUnselectIds2[i]));
                }
                tl1.setTabData(mTabEntities);
                vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, Arrays.asList(mTitles2)));
            } else if (boType == 3) {
                HomeReplenishFragmentNew2 homeFragment = new HomeReplenishFragmentNew2();
                mFragmentList.add(homeFragment);
                MerchantsNewFragment merchantsFragment = new MerchantsNewFragment();
                mFragmentList.add(merchantsFragment);
                mFragmentList.add(BdDiscoverFragment.newInstance());
                MechanismBMShopCarFragment mechanismBMShopCarFragment = new MechanismBMShopCarFragment();
                mFragmentList.add(mechanismBMShopCarFragment);
                MineMerchanismFragment mineHomeFragment = new MineMerchanismFragment();
                mFragmentList.add(mineHomeFragment);
                vpHome.setNoScroll(true);
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
                }
                tl1.setTabData(mTabEntities);
                vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, Arrays.asList(mTitles)));
            }
        }

        // A tab click moves the pager to the same index with smooth scrolling off (false).
        // Reselecting the current tab does nothing.
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpHome.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        setNavBarColor(getWindow());
        SwitchLayout.getSlideFromBottom(this, false, BaseEffects.getQuickToSlowEffect());
    }

    @Override
    public void backFinish() {
        // Finishes through AppManager rather than finish() directly, matching the registration in
        // onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Acts on the extras of an intent delivered to the running instance. show_fragment_number
     * selects a tab, then jumpType 0 opens DriverCommonTasksActivity. When both extras are
     * present, both are acted on in that order.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // Only indices 0, 1 and 3 are handled; with boType 1 there are three pages, so index 3 is
        // ignored there.
        if (bundle != null && bundle.containsKey("show_fragment_number")) {
            // The -1 default is only returned if the value is not an int. That value matches no
            // branch, so nothing changes.
            int number = bundle.getInt("show_fragment_number", -1);
            if (number == 0) {
                // Tab bar and pager are both set so the highlighted tab and the visible page stay
                // in step.
                tl1.setCurrentTab(0);
                vpHome.setCurrentItem(0);
            } else if (number == 3 && mTabEntities.size() > 3) {
                tl1.setCurrentTab(3);
                vpHome.setCurrentItem(3);
            } else if (number == 1) {
                tl1.setCurrentTab(1);
                vpHome.setCurrentItem(1);
            }
        }
        if (bundle != null) {
            if (bundle != null && bundle.containsKey("jumpType")) {
                // Only jumpType 0 launches the driver task screen, passing 3. Other values are
                // ignored.
                if (bundle.getInt("jumpType") == 0) {
                    DriverCommonTasksActivity.gotoActivity(MainMechanismNewTActivity.this, 3);
                }
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity through AppManager. Because true is returned for every key
        // code, no key press is passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Only logs, and nothing is written into outState.
        Log.e("==", "onSaveInstanceState:  ===== MainMechanismNewTActivity 被回收了");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("==", "onPause:  =====停止了");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("==", "onDestroy:  =====被销毁了");
    }
}
