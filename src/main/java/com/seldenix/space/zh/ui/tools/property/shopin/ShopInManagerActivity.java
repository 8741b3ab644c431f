/*
 * Hosts two ShopInManagerFragment tabs that differ only in their tabNo and auditState arguments,
 * inside a NoScrollViewPager linked to a sliding tab strip. The title bar's second button opens
 * ShopInAuditListActivity. The right image button opens SearchInputActivity with the auditState of
 * whichever tab is showing.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.property.shopin.ShopInManagerFragment;
import com.seldenix.space.zh.ui.search.SearchInputActivity;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 驻店管理
 */
public class ShopInManagerActivity extends NormalActivity {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    NoScrollViewPager vp;

    /**
     * Titles are given in the same order as fragmentList, so the first title labels the fragment
     * built with tabNo 0.
     */
    private String[] mTitless = {"驻店中", "取消驻店"};

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starting tab for both the pager and the strip; it is never reassigned, so the search button
     * always sends 0 for tabNo.
     */
    private int tabNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopin_manger);
        showIvMenuHasBackWhilteTitle(true, true, "驻店管理", R.color.base_theme_color);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);

        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("审核列表");

        getibRight().setImageResource(R.mipmap.search_whilte);
        // INVISIBLE hides the cancel button while it keeps its space in the title bar layout.
        getBtnTitleCacle().setVisibility(View.INVISIBLE);
        getBtnTitleCacle().setText("审核列表");


        Bundle b1 = new Bundle();
        Bundle b2 = new Bundle();

        b1.putInt("tabNo", 0);
        // The state lists are passed on as comma-separated strings without being read here; the
        // same two strings are repeated in the search listener and must match these.
        b1.putString("auditState", "9,10,12");
        b2.putInt("tabNo", 1);
        b2.putString("auditState", "0,-1,11");


        ShopInManagerFragment f1 = new ShopInManagerFragment();
        ShopInManagerFragment f2 = new ShopInManagerFragment();
        f1.setArguments(b1);
        f2.setArguments(b2);

        fragmentList.add(f1);
        fragmentList.add(f2);

        vp.setNoScroll(true);
        // Pages and titles come from the two parallel lists, so adding a tab means adding to both
        // fragmentList and mTitless.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitless));
        vp.setAdapter(adapter);
        tl2.setSnapOnTabClick(true);
        tl2.setViewPager(vp);
        // Pager and strip are both set to tabNo, so they start on the same page.
        vp.setCurrentItem(tabNo);
        tl2.setCurrentTab(tabNo);


        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ShopInManagerActivity.this, ShopInAuditListActivity.class);
            }
        });


        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShopInType", true);
                bundle.putInt("tabNo", tabNo);
                // The search state follows the strip's current tab rather than tabNo, e.g. on the
                // second tab it sends 0,-1,11.
                if (tl2.getCurrentTab() == 0) {
                    bundle.putString("auditState", "9,10,12");
                } else {
                    bundle.putString("auditState", "0,-1,11");
                }

                gotoActivity(ShopInManagerActivity.this, SearchInputActivity.class, bundle);
            }
        });


        setNavBarColor(getWindow());
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through AppManager and then still passes the event to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void rightMenu() {

    }
}
