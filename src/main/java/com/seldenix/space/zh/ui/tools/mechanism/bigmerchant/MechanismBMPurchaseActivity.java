/*
 * Runs a purchase screen with a tab bar over a pager that cannot be swiped: the home fragment sits
 * at page 0, the exchange-box fragment at page 1, and a third fragment at page 2. Selecting the
 * third tab does not change the page; it opens the orders activity for a result instead. The
 * toolbar search field feeds the home fragment: Enter on key-up, or a tap on the field's
 * right-hand drawable, calls its loadInfo with the typed text. onCreate must call initData before
 * initListener, because the pager adapter is built from the fragments that initData adds. When the
 * orders activity returns, onActivityResult brings the tab highlight, the page and the toolbar
 * back into line.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.UpFragment;
import com.seldenix.space.zh.fragment.mechanism.MechanismBMHomeFragment;
import com.seldenix.space.zh.fragment.mechanism.MechanismBMShopCarFragment;
import com.seldenix.space.zh.interfaces.IFragmentCallBack;
import com.seldenix.space.zh.interfaces.IScrollListener;
import com.seldenix.space.zh.utils.DrawableUtil;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh.view.TabEntity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MechanismBMPurchaseActivity extends NormalActivity implements IFragmentCallBack, IScrollListener {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome; //ViewPager

    /**
     * The fragments are kept in tab order, and index 0 is cast to MechanismBMHomeFragment by both
     * search handlers, so the home fragment must stay first.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.iv_up_gold_bean_plus)
    ImageView ivUpGoldBeanPlus;
    @BindView(R.id.iv_up_gold_bean)
    ImageView ivUpGoldBean;
    @BindView(R.id.iv_up_conversion_bean)
    ImageView ivUpConversionBean;
    @BindView(R.id.prl_up)
    ConstraintLayout prlUp;
    @BindView(R.id.tl_2)
    CommonTabLayout tl2;

    /**
     * These three arrays are read at the same index in initListener, so they must keep equal
     * lengths; a shorter icon array would throw ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles = {"首页", "兑换箱", "订单"};
    private int[] mIconUnselectIds = {
            R.mipmap.shouye1, R.mipmap.duihuanxiang, R.mipmap.dingdan1
    };
    private int[] mIconSelectIds = {
            R.mipmap.shouye2, R.mipmap.duihuanxiang2, R.mipmap.dingdan1
    };

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mechanism_bm_purchase);
        ButterKnife.bind(this);
        // With swiping turned off, the tab listener and onActivityResult are the only places in
        // this class that set the current page.
        vpHome.setNoScroll(true);
        getIblefthomemenu().setImageResource(R.mipmap.bg_back);
        getIbRightomemenu().setVisibility(View.GONE);
        initData();
        initListener();
        getSearch().setFocusable(true);
        getSearch().setFocusableInTouchMode(true);
        getSearch().setClickable(true);
        getSearch().setOnKeyListener((v, keyCode, event) -> {
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
                // The search reaches the home fragment through a hard cast of index 0, whichever
                // tab is showing.
                MechanismBMHomeFragment mechanismBMHomeFragment = (MechanismBMHomeFragment) mFragments.get(0);
                // Adding an empty string turns the Editable into a String. Unlike the right-icon
                // path, this text is not trimmed.
                String input = getSearch().getText() + "";
                // The fragment's current list is emptied, when it exists, before loadInfo runs the
                // new query.
                if (mechanismBMHomeFragment.miniSupermarketBeanList != null) {
                    mechanismBMHomeFragment.miniSupermarketBeanList.clear();
                }
                mechanismBMHomeFragment.loadInfo(input);
                // The soft keyboard is closed once the search has been started, using the field's
                // window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Returning false leaves the key event unconsumed, so the field still handles Enter
            // itself; the search runs only on key up.
            return false;
        });
        //点击搜索框右侧图标搜索
        new DrawableUtil(getSearch(), new DrawableUtil.OnDrawableListener() {

            @Override
            public void onLeft(View v, Drawable left) {

            }

            @Override
            public void onRight(View v, Drawable right) {
                //搜索
                MechanismBMHomeFragment mechanismBMHomeFragment = (MechanismBMHomeFragment) mFragments.get(0);
                if (mechanismBMHomeFragment != null)
                    mechanismBMHomeFragment.loadInfo(getSearch().getText().toString().trim());
            }
        });
        setNavBarColor(getWindow());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //首页
        MechanismBMHomeFragment homeFragment = new MechanismBMHomeFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        homeFragment.setListener(this);
        mFragments.add(homeFragment);

        //兑换箱
        MechanismBMShopCarFragment mechanismBMShopCarFragment = new MechanismBMShopCarFragment();
        mFragments.add(mechanismBMShopCarFragment);

        //订单
        UpFragment upFragment = new UpFragment();
        mFragments.add(upFragment);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Builds one tab entity per title from the matching icons. For example, i = 1 pairs "兑换箱"
        // with duihuanxiang2 as its selected icon and duihuanxiang as its unselected icon.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        /**设置Vpager适配器*/
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));
        tl2.setTabData(mTabEntities);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For the home tab the toolbar is shown again, the toolbar and status bar are
                // coloured, and the pager moves to page 0.
                if (position == 0) {
                    if (height == -1 && height == 0) {
                        getToolbar().setVisibility(View.VISIBLE);
                        StatusBarUtil.setTranslucentStatus(MechanismBMPurchaseActivity.this);
                        setToolbarColor(R.color.transparent);
                    } else {
                        setToolbarColor(R.color.white);
                        getToolbar().setVisibility(View.VISIBLE);
                        setStatusBarColor(MechanismBMPurchaseActivity.this, R.color.white);
                    }
                    vpHome.setCurrentItem(position);
                }
                // The exchange-box tab hides the toolbar while keeping its space, gives the status
                // bar the theme colour, and moves to page 1.
                if (position == 1) {
                    getToolbar().setVisibility(View.INVISIBLE);
                    setStatusBarColor(MechanismBMPurchaseActivity.this, R.color.base_theme_color);
                    vpHome.setCurrentItem(position);
                } else if (position == 2) {
                    getToolbar().setVisibility(View.INVISIBLE);
                    gotoActivity(MechanismBMPurchaseActivity.this, MechanismBMOrdersActivity.class, null, true, 10022);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void scrllHeight(int l, int t, int ol, int ot) {
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void setTitleText(String title) {
        getTvTitle().setText(title);
        getTvTitle().setVisibility(View.VISIBLE);
    }
    /**
     * Starts at -1 and is read only by the home-tab branch; no method in this class assigns it.
     */
    int height = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is tested before requestCode. When the returning activity reports 10022, the
        // screen jumps to the exchange box, page 1, whatever the request code was.
        if (resultCode == 10022) {
            vpHome.setCurrentItem(1);
            tl2.setCurrentTab(1);
        } else if (requestCode == 10022) {
            tl2.setCurrentTab(vpHome.getCurrentItem());
            if (vpHome.getCurrentItem() == 0) {
                getToolbar().setVisibility(View.VISIBLE);
            }
        }
    }
}
