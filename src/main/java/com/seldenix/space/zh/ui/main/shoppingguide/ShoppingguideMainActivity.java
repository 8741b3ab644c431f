package com.seldenix.space.zh.ui.main.shoppingguide;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.shoppingguide.ApplicationLabelFragment;
import com.seldenix.space.zh.fragment.shoppingguide.ShoppingGuideMeFragment;
import com.seldenix.space.zh.fragment.shoppingguide.ShoppingguideMainFragment;
import com.seldenix.space.zh.view.TabEntity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 导购主界面
 * Home of the 分公司-导购 role (UserRoleMannger.gotoMainActivity): bottom tabs 我的任务
 * (ShoppingguideMainFragment), 申请标签 (ApplicationLabelFragment) and 我的 (ShoppingGuideMeFragment).
 * Uses the tab-bar-and-container layout of the driver home screen.
 */
public class ShoppingguideMainActivity extends NormalActivity {

    private FrameLayout flContainer;
    private CommonTabLayout mTbl1;

    private ISupportFragment[] mSupportFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_main);
        // No generated binding exists for this screen, so the views are looked up here.
        flContainer = findViewById(R.id.fl_driver_main_container);
        mTbl1 = findViewById(R.id.ct_driver_main_show);
        showIvMenuHasBack(false, false, "", R.color.base_theme_color);
        getToolbar().setVisibility(View.GONE);
        initFragment();
    }

    private void initFragment() {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new TabEntity("我的任务", R.mipmap.buhuo_selsect, R.mipmap.buhuo_normal));
        tabList.add(new TabEntity("申请标签", R.mipmap.store_selsect, R.mipmap.store_normal));
        tabList.add(new TabEntity("我的", R.mipmap.mine_selsect, R.mipmap.mine_normal));
        mTbl1.setTabData(tabList);

        mSupportFragmentList = new ISupportFragment[3];
        // When restoring, the three pages are already back in the container, so they are only
        // looked up again, not added a second time.
        mSupportFragmentList[0] = findFragment(ShoppingguideMainFragment.class);
        if (mSupportFragmentList[0] == null) {
            mSupportFragmentList[0] = ShoppingguideMainFragment.newInstance();
            mSupportFragmentList[1] = ApplicationLabelFragment.newInstance();
            mSupportFragmentList[2] = ShoppingGuideMeFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_driver_main_container, 0, mSupportFragmentList);
        } else {
            mSupportFragmentList[1] = findFragment(ApplicationLabelFragment.class);
            mSupportFragmentList[2] = findFragment(ShoppingGuideMeFragment.class);
        }

        mTbl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setHomtTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 主页面tab切换
     */
    public void setHomtTab(int tabNum) {
        mTbl1.setCurrentTab(tabNum);
        showHideFragment(mSupportFragmentList[tabNum]);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnCancle() {

    }
}
