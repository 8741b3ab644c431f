/*
 * Hosts the replenishment orders screen: four AllOrderMechanismBMFragment pages in a ViewPager
 * linked to a sliding tab bar. The pages differ only by their tabNo argument, 0 to 3, and share
 * the sourceType from the launching intent. onCreate picks the first tab from order_type and
 * starts a request for organization info that fills storePurchaseCustomer for
 * getStorePurchaseCustomer. onResume reloads the visible page once whenever the application flag
 * has been set to 2. Both back paths set result code 10022 before finishing.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.mechanism.purchaseBM.AllOrderMechanismBMFragment;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MechanismBMOrdersActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays 0 when the extra is absent; 0 matches no branch below, so the pager keeps its default
     * first page.
     */
    int orderType = 0;//初始选中的标签
    int sourceType = 0;//订单来源
    /**
     * Not changed anywhere in this class; onResume compares it with the fragment count.
     */
    private int tabNo = 0;
    String storePurchaseCustomer = "";
    public String getStorePurchaseCustomer() {
        return storePurchaseCustomer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the layout type is already set when the base onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_for_mechanism_bm);
        ButterKnife.bind(this);
        showIvMenu(true,false,"补货订单");
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getLeftTv().setVisibility(View. INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("退豆记录");
        // The right-hand text opens the bean-return record screen.
        getRightTv().setOnClickListener(v -> gotoActivity(this, ReturnBeanRecordMechanismBMActivity.class));
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("order_type")) {
                // The -1 default applies only when the key exists but holds no int, and -1 then
                // selects the first tab.
                orderType = extras.getInt("order_type", -1);
            }
            if (extras.containsKey("sourceType")) {
                sourceType = extras.getInt("sourceType");
            }
        }
        // Each page gets the same sourceType and its own tabNo; the order of fragmentList decides
        // which tab shows which page.
        AllOrderMechanismBMFragment allOrderForMechanismBMFragment = new AllOrderMechanismBMFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType",sourceType);
        bundle.putInt("tabNo",0);
        allOrderForMechanismBMFragment.setArguments(bundle);


        AllOrderMechanismBMFragment allOrderForMechanismBMFragment2 = new AllOrderMechanismBMFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("sourceType",sourceType);
        bundle2.putInt("tabNo",1);
        allOrderForMechanismBMFragment2.setArguments(bundle2);

        AllOrderMechanismBMFragment allOrderForMechanismBMFragment3 = new AllOrderMechanismBMFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("sourceType",sourceType);
        bundle3.putInt("tabNo",2);
        allOrderForMechanismBMFragment3.setArguments(bundle3);

        AllOrderMechanismBMFragment allOrderForMechanismBMFragment4 = new AllOrderMechanismBMFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("sourceType",sourceType);
        bundle4.putInt("tabNo",3);
        allOrderForMechanismBMFragment4.setArguments(bundle4);

        fragmentList.add(allOrderForMechanismBMFragment);
        fragmentList.add(allOrderForMechanismBMFragment2);
        fragmentList.add(allOrderForMechanismBMFragment3);
        fragmentList.add(allOrderForMechanismBMFragment4);

        // Titles come from a string array and go to both the tab bar and the pager adapter,
        // matched to fragments by position.
        String[] mytitles = CommonUtils.getStringArray(R.array.expand_titles_order_for_merchant2);
        tl2.setViewPager(vp, mytitles, this, fragmentList);
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(
                getSupportFragmentManager(),fragmentList, Arrays.asList(mytitles));
        vp.setAdapter(pagerAdapter);
        // Mapping: -1 opens page 0, and 1, 2 and 3 open the same index; 0 or any other value, for
        // example 5, sets nothing and the first page stays. Tab bar and pager are set together to
        // stay in step.
        if (orderType == -1){
            tl2.setCurrentTab(0);
            vp.setCurrentItem(0);
        }else if (orderType == 1){
            tl2.setCurrentTab(1);
            vp.setCurrentItem(1);
        }else if (orderType == 2){
            tl2.setCurrentTab(2);
            vp.setCurrentItem(2);
        }else if (orderType == 3){
            tl2.setCurrentTab(3);
            vp.setCurrentItem(3);
        }

        // Both callbacks are empty, so selecting a tab starts no extra loading here.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Runs once per creation; storePurchaseCustomer is not fetched again on resume.
        getOrganInfoByServer2();
        //底部虚拟按键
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
        // Result 10022 is set on both the toolbar back and the hardware back key, so the caller
        // gets the same code either way.
        setResult(10022);
        finish();
    }

    @Override
    public void onClick(View v) {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finishing, the key event still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10022);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void getOrganInfoByServer2() {
        // Math.random()*1000 + 1 is a double in the range 1 to just under 1001, appended as
        // decimal text such as 523.71, so successive requests use different URLs.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.URL_OrganazationInfo + (Math.random()*1000 + 1));
        GetRequest getRequest = stringGetRequest.params(null);
        getRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MechanismBMOrdersActivity.this,"加载中");
            }
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                WaitDialog.dismiss();
                // Reads StorePurchase_Customer from the nested "common" object; until this
                // response arrives, or when it lacks that object, getStorePurchaseCustomer
                // returns an empty string.
                try {
                    // Any parse failure, including a missing common object, is caught and printed,
                    // and storePurchaseCustomer keeps its previous value.
                    JSONObject jsonObject1 = JSONObject.parseObject(json);
                    JSONObject jsonObject = JSONObject.parseObject(jsonObject1.getString("common"));
                    storePurchaseCustomer = jsonObject.getString("StorePurchase_Customer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On failure only the dialog closes; storePurchaseCustomer is left as it was.
                super.onError(response);
                WaitDialog.dismiss();
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        // A flag of 2 triggers one reload of the visible page. Resetting it to 1 first stops later
        // resumes from reloading until it is set to 2 again. reDate gets the current tab index,
        // for example 2 for the third page, plus sourceType.
        if (app.getMenberOrderIsRefreshUserInfoOne() == 2) {
            app.setMenberOrderIsRefreshUserInfoOne(1);
            int currentTab = tl2.getCurrentTab();
            if (fragmentList != null && fragmentList.size() >0 && tabNo < fragmentList.size()) {
                // The cast holds because every entry added to fragmentList is an
                // AllOrderMechanismBMFragment.
                AllOrderMechanismBMFragment orderForMerchantFragment = (AllOrderMechanismBMFragment) fragmentList.get(currentTab);
                orderForMerchantFragment.reDate(currentTab,sourceType);
            }
        }
    }
}
