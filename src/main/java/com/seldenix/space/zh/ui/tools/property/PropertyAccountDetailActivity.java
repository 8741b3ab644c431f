/*
 * Shows two swipeable pages of property account records under one tab strip, built from
 * PropertyAccountDetailFragment and PropertyAccountSelectDetailFragment. onCreate prepares the
 * title bar and colors and reads an optional "fragment_type" extra as the starting page. It then
 * calls initWidget, which creates both fragments with a "type" argument of 0 and 1, hands them and
 * the titles to a SimpleFragmentPagerAdapter, and links the SlidingTabLayout to the ViewPager.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.property.PropertyAccountDetailFragment;
import com.seldenix.space.zh.fragment.property.PropertyAccountSelectDetailFragment;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;

public class PropertyAccountDetailActivity extends NormalActivity {

    @BindView(R.id.tl_2)
    SlidingTabLayout        tl2;
    @BindView(R.id.vp)
    ViewPager               vp;
    /**
     * Tab titles, in the same order as the fragments added to fragmentList in initWidget;
     * reordering one list without the other mislabels the pages.
     */
    private String[]        mTitless     = {"收益明细", "申请结算记录"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Index of the page shown first. It stays 0 unless the launching intent carries
     * "fragment_type"; for example, 1 opens on the second page.
     */
    private int              tabNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the value is already set while the base class's onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_account_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "佣金收益明细");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so the null check keeps the first
        // page as the default in that case.
        if (bundle != null && bundle.containsKey("fragment_type")) {
            tabNo = bundle.getInt("fragment_type");
        }

        initWidget();

        setNavBarColor(getWindow());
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

    @Override
    public void backFinish() {
        finish();
    }

    private void initWidget() {
        PropertyAccountDetailFragment accountDetailFragment = new PropertyAccountDetailFragment();
        Bundle                        bundle1               = new Bundle();
        bundle1.putInt("type", 0);
        accountDetailFragment.setArguments(bundle1);

        PropertyAccountSelectDetailFragment accountSelectDetailFragment = new PropertyAccountSelectDetailFragment();
        Bundle                              bundle2                     = new Bundle();
        bundle2.putInt("type", 1);
        accountSelectDetailFragment.setArguments(bundle2);


        fragmentList.add(accountDetailFragment);
        fragmentList.add(accountSelectDetailFragment);

        // The pager gets its adapter before setViewPager, because the tab layout reads the pager's
        // adapter to build its tabs.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitless));
        vp.setAdapter(adapter);
        tl2.setSnapOnTabClick(true);
        tl2.setViewPager(vp);
        // Pager and tab strip are both moved to tabNo so the highlighted tab matches the visible
        // page from the start.
        vp.setCurrentItem(tabNo);
        tl2.setCurrentTab(tabNo);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    private void refreshData() {

    }
}
