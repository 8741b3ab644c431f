/*
 * Hosts two pages of bean income and expense records in a ViewPager linked to a sliding tab strip.
 * Both pages are the same fragment class, told apart by the type argument: 1 for 收入 and 2 for 支出,
 * in the same order as the tab titles. An optional fragment_type extra picks the page that opens
 * first, and later tab selections are recorded in leftPointion.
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
import com.seldenix.space.zh.fragment.property.PropertyBeanAccountDetailFragment;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 豆收支明细
 */
public class PropertyAccountBeanDetailActivity extends NormalActivity {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Tab titles. Index 0 is income and index 1 is expense, matching the fragment order in
     * initWidget.
     */
    private String[] mTitless = {"收入", "支出"};
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Read from the fragment_type extra and 0, the income tab, when the extra is absent. The value
     * is used directly as the page index.
     */
    private int tabNo = 0;//某个被选中的tab页码
    /**
     * Holds the position last chosen through the tab strip. It starts at 0 and is not set from
     * tabNo.
     */
    private int leftPointion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_account_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "豆收支明细");
        setIvLeftMenuIcon();
        setStatusBarColor(this,R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("fragment_type")) {
                tabNo =extras.getInt("fragment_type");
            }
        }
        initWidget();
        setNavBarColor(getWindow());
    }

    private void initWidget() {
        //收入 frag的参数
        PropertyBeanAccountDetailFragment tab1frag1 = new PropertyBeanAccountDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        tab1frag1.setArguments(bundle);
        PropertyBeanAccountDetailFragment tab1frag2 = new PropertyBeanAccountDetailFragment();
        //支出 frag的参数
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        tab1frag2.setArguments(bundle2);

        fragmentList.add(tab1frag1);
        fragmentList.add(tab1frag2);
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitless));
        vp.setAdapter(pagerAdapter);
        tl2.setSnapOnTabClick(true);
        // The strip is linked to the pager before the starting page is set on both, so they open
        // on the same tab.
        tl2.setViewPager(vp);
        vp.setCurrentItem(tabNo);
        tl2.setCurrentTab(tabNo);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only selections of a new tab reach here. onTabReselect does nothing.
                leftPointion = position;
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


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

    private void refreshData() {
    }




    @Override
    public void backFinish() {
        finish();
    }



}
