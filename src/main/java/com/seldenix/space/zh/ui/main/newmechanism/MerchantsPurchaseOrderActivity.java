/*
 * Shows a tabbed purchase-order screen for the organisation. initFragment builds three
 * MerchantsPurchaseOrderFragment tabs, created with the filter arguments "", "2" and "3", and adds
 * a fourth record tab only when a non-empty store id arrives under STORE_ID_TAG. The title array
 * and the fragment list are built from the same condition, so their lengths always match.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.newmerchanism.MerchantsPurchaseBeanRecoderFragment;
import com.seldenix.space.zh.fragment.newmerchanism.MerchantsPurchaseOrderFragment;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;

/**
 * 机构端 采购订单 界面
 */
public class MerchantsPurchaseOrderActivity extends NormalActivity {

    /**
     * Extra key shared with MerchantsDetailActivity; when it is present and non-empty, the
     * fragments are limited to that store and the fourth tab appears.
     */
    public static final String STORE_ID_TAG="STORE_ID_TAG"; // 从商户那边过来时，传递的店铺编号，

    @BindView(R.id.sl_merchants_purchase_order_show)
    SlidingTabLayout mSliShow;

    @BindView(R.id.vp_merchants_purchase_order_show)
    ViewPager mVppageShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_purchase_order);
        // Binding must precede initFragment, which uses mSliShow and mVppageShow.
        ButterKnife.bind(this);

        initView();
        initFragment();

    }

    /*初始化UI界面*/
    private void initView() {
        showIvMenuHasBack(true, false, "销售订单",R.color.base_theme_color);
        setNavBarColor(getWindow());
        setStatusBarColor(MerchantsPurchaseOrderActivity.this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // Replaces the default back icon with the gray one, for contrast on the theme-coloured
        // bar.
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        //调整字体颜色
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

    }

    private void initFragment() {
        Bundle bundle = getIntent().getExtras();
        // A missing key yields null, and TextUtils.isEmpty treats null and "" the same way.
        String storeIdStr = bundle.getString(STORE_ID_TAG);
        String[] mTitles;
        if (!TextUtils.isEmpty(storeIdStr)){
            // 有数据，即从 商户详情转入
            mTitles = new String[]{"全部", "待发货", "待收货","退豆记录"};
        }else {
            // 首页进入这个界面
            mTitles = new String[]{"全部", "待发货", "待收货"};
        }

        ArrayList<Fragment> mFragments = new ArrayList<>();
        // The same storeIdStr is passed to every tab, so on the home-page path all tabs receive
        // null.
        mFragments.add(MerchantsPurchaseOrderFragment.newInstance(storeIdStr,""));

        mFragments.add(MerchantsPurchaseOrderFragment.newInstance(storeIdStr,"2"));

        mFragments.add(MerchantsPurchaseOrderFragment.newInstance(storeIdStr,"3"));
        if (!TextUtils.isEmpty(storeIdStr)){
            //从商户详情转入
            mFragments.add(MerchantsPurchaseBeanRecoderFragment.newInstance(storeIdStr));
        }
        // Titles and fragments count the same: 3 from the home page, 4 from merchant details.
        mSliShow.setViewPager(mVppageShow, mTitles, this, mFragments);
        // The limit equals the tab count, so every tab's fragment stays alive. With 4 tabs the
        // limit is 4.
        mVppageShow.setOffscreenPageLimit(mFragments.size());
    }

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
