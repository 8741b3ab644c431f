/*
 * Hosts five tabs of cash-exchange reward lists, one CashExchangeRewardFragment for each type
 * number from 1 to 5. initView builds the fragments and hands them, with titles from a string
 * array, to both the sliding tab layout and the view pager, then opens the first tab. Choosing a
 * tab moves the pager and asks that tab's fragment to reload.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.cashexchange.CashExchangeRewardFragment;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 现金现兑奖励
 */

public class CMCashExchangeRewardActivity extends NormalActivity {
    /**
     * Filled once by initView; the tab layout, the adapter and the tab listener all index into
     * this same list, so its order sets each tab's position.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    public static void gotoActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, CMCashExchangeRewardActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_cash_exchange_reward);
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金现兑奖励");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());

        initView();
    }

    private void initView() {
        // The number passed to newInstance picks the reward list a fragment shows; the tab at
        // position p holds the fragment created with p + 1.
        CashExchangeRewardFragment fragment1 = CashExchangeRewardFragment.newInstance(1);
        CashExchangeRewardFragment fragment2 = CashExchangeRewardFragment.newInstance(2);
        CashExchangeRewardFragment fragment3 = CashExchangeRewardFragment.newInstance(3);
        CashExchangeRewardFragment fragment4 = CashExchangeRewardFragment.newInstance(4);
        CashExchangeRewardFragment fragment5 = CashExchangeRewardFragment.newInstance(5);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);

        // Titles and fragments are matched by position in both the tab layout and the adapter, so
        // the array's order must follow the fragment order above.
        String[] titleTizhi = CommonUtils.getStringArray(R.array.cash_titles_reward);
        tl2.setViewPager(vp, titleTizhi, this, fragmentList);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titleTizhi));
        vp.setAdapter(adapter);
        // Tab and pager are both set to 0, so the first tab is shown and highlighted at start.
        tl2.setCurrentTab(0);
        vp.setCurrentItem(0);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tl2.setCurrentTab(position);
                vp.setCurrentItem(position);
                // The cast holds because every entry of fragmentList is a
                // CashExchangeRewardFragment; each tap on a different tab reloads that tab's data
                // through onRefresh.
                CashExchangeRewardFragment cashExchangeRewardFragment = (CashExchangeRewardFragment) fragmentList.get(position);
                cashExchangeRewardFragment.onRefresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @Override
    public void backFinish() {
        // Back in the title bar closes the screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

}
