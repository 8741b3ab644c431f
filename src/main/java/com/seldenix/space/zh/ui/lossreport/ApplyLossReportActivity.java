/*
 * Lists a store's loss-report applications on four tabbed pages and lets the user start a new
 * application for that store. Callers start it through gotoActivity, which puts the store id in
 * the intent. onCreate reads the id back, sets up the title bar, and has initView build one list
 * fragment per tab, each given that id. Tapping a tab moves the pager and reloads that tab's
 * fragment, and the right-hand title text opens the application form for the same store.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.lossreport.ApplyLossReportFragment;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 申请明细
 */
public class ApplyLossReportActivity extends NormalActivity {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds the tab fragments in tab order. Index i is both page i of the pager and tab i of the
     * tab bar, which the tab listener relies on when it casts and refreshes by position.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();//定义tab栏
    private String storeId;

    /**
     * Entry point for other screens. The store id travels as the "storeId" extra, the same key
     * onCreate looks up.
     */
    public static void gotoActivity(Context context, String storeId) {
        Intent intent = new Intent(context, ApplyLossReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_loss_report);
        ButterKnife.bind(this);


        showIvMenu(true, false, "申请明细");
        getibRight().setVisibility(View.GONE);

        setIvTitleShow();
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("申请");

        //设置状态栏:状态栏和页头背景颜色保持一致
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        setNavBarColor(getWindow());

        Bundle bundle = getIntent().getExtras();
        // Without the extra, storeId stays null and is handed on as null to every fragment and to
        // the application form.
        if (bundle != null && bundle.containsKey("storeId")) {
            storeId = bundle.getString("storeId");
        }

        // Opens the application form for the current store. The form is started normally, not for
        // a result, so this list gets no callback when an application is submitted.
        getRightTv().setOnClickListener(view -> {
            ApplyLossReportOrderActivity.gotoActivity(this, storeId);
        });

        initView();
    }

    private void initView() {

        // Each fragment gets a status argument (-1, 0, 3, 2 in tab order) and the store id. This
        // order must match the order of the titles in the string array.
        ApplyLossReportFragment oneFragment = ApplyLossReportFragment.newInstance(-1, storeId);//全部

        ApplyLossReportFragment twoFragment = ApplyLossReportFragment.newInstance(0, storeId);

        ApplyLossReportFragment threeFragment = ApplyLossReportFragment.newInstance(3, storeId);
        ApplyLossReportFragment fourFragment = ApplyLossReportFragment.newInstance(2, storeId);


        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        fragmentList.add(fourFragment);


        String[] mTitles = CommonUtils.getStringArray(R.array.loss_report_titles);
        // Titles are paired with fragments by index, so the array needs exactly one entry per
        // fragment, four here.
        tl2.setViewPager(vp, mTitles, this, fragmentList);

        SimpleFragmentPagerAdapter simpleAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitles));

        vp.setAdapter(simpleAdapter);

        // The tab bar and the pager both start on the first tab, so they agree from the start.
        tl2.setCurrentTab(0);
        vp.setCurrentItem(0);

        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the tab bar and pager on the same index and then asks the chosen fragment
                // to reload. The cast holds because only ApplyLossReportFragment instances are
                // added to fragmentList.
                tl2.setCurrentTab(position);
                vp.setCurrentItem(position);
                ApplyLossReportFragment emptyFragment = (ApplyLossReportFragment) fragmentList.get(position);
                emptyFragment.onRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The title bar's back action just closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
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
}
