/*
 * Presents property sales orders as five tabs (all, to ship, to receive, done, refund/after-sale)
 * over a ViewPager, with one PropretyOrderFragment per tab built from its index. onCreate adds a
 * title-bar search button that opens SearchSalesOrderActivity and builds titles and fragments in
 * matching order. It then wires them to the tab strip and pager and picks the starting tab from
 * the order_type extra. Leaving through the title bar's back action or the back key sets result
 * 10022 before finishing. onResume reads and resets a refresh flag kept on the application object.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.wuye;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.property.PropretyOrderFragment;
import com.seldenix.space.zh.ui.tools.property.SearchSalesOrderActivity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业销售订单列表
 */
public class SalesOrderActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Stays 0 unless the intent has order_type. A present key is read with getInt, which returns
     * the -1 fallback if the value is not an int.
     */
    int orderType = 0;
    int sourceType = 0;


    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int tabNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_for_mechanism_bm);
        ButterKnife.bind(this);
        showIvMenu(true, false, "物业订单");
        setIvLeftMenuIcon();

        getibRight().setVisibility(View.VISIBLE);
        setIvTitleShow();
        getibRight().setImageResource(R.mipmap.order_search);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SalesOrderActivity.this, SearchSalesOrderActivity.class, null);
            }
        });

        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("order_type")) {
            orderType = extras.getInt("order_type", -1);
        }

        mTitles.add("全部");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("已完成");
        mTitles.add("退款/售后");

        // Index i sets both the fragment's newInstance argument and its tabNo argument, so
        // fragment order must match title order.
        for (int i = 0; i < mTitles.size(); i++) {
            PropretyOrderFragment fragment = PropretyOrderFragment.newInstance(i);
            Bundle bundle = new Bundle();
            bundle.putInt("tabNo", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        if (mTitles.size() > 0 && null != fragmentList && fragmentList.size() > 0) {
            String[] strings = new String[mTitles.size()];
            String[] array = mTitles.toArray(strings);
            // The titles and fragments are handed to the strip together with the pager, then the
            // pager gets a SimpleFragmentPagerAdapter over the same lists.
            tl2.setViewPager(vp, array, this, fragmentList);
            SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vp.setAdapter(adapter);
        }

        // -1 opens tab 0, and 1 to 3 open the tab with that number. 0, 4 and any other value
        // select nothing, leaving the pager on its first page.
        if (orderType == -1) {
            tl2.setCurrentTab(0);
            vp.setCurrentItem(0);
        } else if (orderType == 1) {
            tl2.setCurrentTab(1);
            vp.setCurrentItem(1);
        } else if (orderType == 2) {
            tl2.setCurrentTab(2);
            vp.setCurrentItem(2);
        } else if (orderType == 3) {
            tl2.setCurrentTab(3);
            vp.setCurrentItem(3);
        }


        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        setNavBarColor(getWindow());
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

    @Override
    public void backFinish() {
        // Same result code as the back-key path in onKeyDown, so the caller sees one code for
        // either way out.
        setResult(10022);
        finish();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the result and finishes, and the event is still passed on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10022);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        // A value of 2 on the application object is used up here by setting it back to 1, so each
        // time the value is raised to 2 it takes effect once.
        if (swapSpaceApplication.getMenberOrderIsRefreshUserInfoOne() == 2) {
            swapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(1);
            int currentTab = tl2.getCurrentTab();
            if (null != fragmentList && fragmentList.size() > 0) {
                fragmentList.size();
            }
        }
    }

}
