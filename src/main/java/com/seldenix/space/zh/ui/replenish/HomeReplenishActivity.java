/*
 * Hosts one replenish fragment in a view pager with swiping turned off, under a toolbar titled
 * with the same text as its one page title. It finishes with result code 9901 whether the user
 * leaves through the toolbar back action or the hardware back key.
 */
package com.seldenix.space.zh.ui.replenish;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.newmerchanism.HomeReplenishFragmentNew2;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeReplenishActivity extends NormalActivity {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;

    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"补货"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenish);
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false,"补货", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);




        // Swiping is disabled, so the pager's only page can't be dragged.
        vpHome.setNoScroll(true);

        HomeReplenishFragmentNew2 HomeReplenishFragmentNew2 = new HomeReplenishFragmentNew2();
        mFragments.add(HomeReplenishFragmentNew2);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        vpHome.setAdapter(adapter);
        setNavBarColor(getWindow());
    }

    @Override
    public void backFinish() {
        // The same result code is set as on the hardware back path below.
        setResult(9901);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(9901);
            finish();
        }
        // Returns true for every key, so keys other than back are also reported as handled here.
        return true;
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
