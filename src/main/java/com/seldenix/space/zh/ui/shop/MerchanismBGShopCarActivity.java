/*
 * Shows the shopping cart as the single page of a view pager that does not scroll, holding one
 * MechaniNewShopCartFragment. onCreate sets up the title bar, binds views, builds the fragment
 * with its arguments and installs the pager adapter. Both the back action and the back key close
 * the screen with result code 9901.
 */
package com.seldenix.space.zh.ui.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.mechanism.MechaniNewShopCartFragment;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MerchanismBGShopCarActivity extends NormalActivity {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"首页"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shpping_cart);
        // Binding must come after setContentView, because the pager is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "购物车");
        getToolbar().setVisibility(View.GONE);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        vpHome.setNoScroll(true);

        MechaniNewShopCartFragment fragment = new MechaniNewShopCartFragment();
        Bundle args = new Bundle();
        // These arguments travel with the fragment and are read there, not in this activity.
        args.putInt("noRefresh", 1);
        args.putBoolean("hideTop", false);
        fragment.setArguments(args);
        mFragments.add(fragment);
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                mFragments, Arrays.asList(mTitles)));
        setNavBarColor(getWindow());
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        setResult(9901);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(9901);
            finish();
        }
        // Returns true for every key code, so no key event is passed on to the superclass. Only
        // the back key finishes the screen.
        return true;
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
