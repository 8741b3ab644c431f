/*
 * Shows a four-tab audit list screen in which each tab holds its own ShopInAuditListFragment, told
 * which tab it is by a "tabNo" argument from 0 to 3. onCreate builds the fragments and hands them,
 * with the titles, to a SimpleFragmentPagerAdapter on a NoScrollViewPager, then links the sliding
 * tab strip to that pager. The activity registers itself with AppManager when created and asks
 * AppManager to finish it on back or when the back action fires.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.property.shopin.ShopInAuditListFragment;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
* @Description 商户入驻申报
*/

public class ShopInAuditListActivity extends NormalActivity {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    /**
     * Titles are matched to fragmentList by position, so this order must follow the tabNo
     * arguments: tabNo 2, for example, shows under "已拒绝".
     */
    private String[] mTitless = {"待审核","审核中","已拒绝","已通过"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Nothing in this class changes it, so the screen always opens on the first tab.
     */
    private int tabNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopin_manger);
        showIvMenuHasBackWhilteTitle(true,false,"审核列表",R.color.base_theme_color);
        AppManager.getAppManager().addActivity(this);
        // Binding has to come after setContentView so that tl2 and vp resolve to views in the
        // inflated layout; otherwise the uses below would fail.
        ButterKnife.bind(this);
        Bundle bundle = new Bundle();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        // Each bundle carries the index of the tab its fragment will sit under.
        bundle.putInt("tabNo",0);
        bundle1.putInt("tabNo",1);
        bundle2.putInt("tabNo",2);
        bundle3.putInt("tabNo",3);
        ShopInAuditListFragment shopInAuditListFragmentTop = new ShopInAuditListFragment();
        ShopInAuditListFragment shopInAuditListFragmentSister = new ShopInAuditListFragment();
        ShopInAuditListFragment shopInAuditListFragmentOther = new ShopInAuditListFragment();
        ShopInAuditListFragment shopInAuditListFragmentInst = new ShopInAuditListFragment();
        shopInAuditListFragmentTop.setArguments(bundle);
        shopInAuditListFragmentSister.setArguments(bundle1);
        shopInAuditListFragmentOther.setArguments(bundle2);
        shopInAuditListFragmentInst.setArguments(bundle3);
        fragmentList.add(shopInAuditListFragmentTop);
        fragmentList.add(shopInAuditListFragmentSister);
        fragmentList.add(shopInAuditListFragmentOther);
        fragmentList.add(shopInAuditListFragmentInst);
        vp.setNoScroll(true);
        // The adapter gets the titles as a list in the same order as fragmentList.
        SimpleFragmentPagerAdapter mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitless));
        vp.setAdapter(mAdapter);
        tl2.setSnapOnTabClick(true);
        // The tab strip is linked only after the pager has its adapter, because setViewPager reads
        // the tab titles from that adapter.
        tl2.setViewPager(vp);
        // Pager and tab strip are both set to tabNo so that they start on the same tab.
        vp.setCurrentItem(tabNo);
        tl2.setCurrentTab(tabNo);
        setNavBarColor(getWindow());
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event still goes on to super.onKeyDown afterwards, whatever the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
