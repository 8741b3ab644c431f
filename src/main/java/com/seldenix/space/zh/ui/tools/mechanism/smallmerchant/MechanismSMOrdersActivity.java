/*
 * Shows the merchant's material orders in four pages, which are fragments in a ViewPager linked to
 * a sliding tab strip. It opens on the page picked by the "order_type" extra. At the same time it
 * fetches organization info in the background, so that fragments can read the
 * StorePurchase_Customer value through getStorePurchaseCustomer once that request has succeeded.
 * The title bar's right-hand text opens the bean-return record screen. Leaving through backFinish
 * or the hardware back key sets result 9905 before finishing, so a caller started for a result can
 * react to the return.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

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
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.mechanism.purchaseSM.AllOrderMechanismSMFragment;
import com.seldenix.space.zh.fragment.mechanism.purchaseSM.CollectGoodsOrderMechanismSMFragment;
import com.seldenix.space.zh.fragment.mechanism.purchaseSM.ConsignmentMechanismSMOrderFragment;
import com.seldenix.space.zh.fragment.mechanism.purchaseSM.FinishOrderMechanismSMFragment;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.ReturnBeanRecordMechanismBMActivity;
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

public class MechanismSMOrdersActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Page order is all, consignment, collect-goods, finished. The list index is both the tab
     * position and the page index that orderType selects.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays 0 when the intent has no "order_type" extra. It becomes -1 only from the extra itself
     * or from getInt's default.
     */
    int orderType = 0;
    /**
     * Holds an empty string until getOrganInfoByServer2 parses a response. It stays empty if the
     * request fails or the body lacks the field.
     */
    String storePurchaseCustomer = "";

    /**
     * Gives a value that is filled asynchronously, so a read made before the network call returns
     * gets an empty string.
     */
    public String getStorePurchaseCustomer() {
        return storePurchaseCustomer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_for_mechanism_bm);
        // Must follow setContentView, because the generated binding looks up R.id.tl_2 and R.id.vp
        // in the window and throws if either is missing.
        ButterKnife.bind(this);
        showIvMenu(true, false, "物料订单");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibRight().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("退豆记录");
        getRightTv().setOnClickListener(v -> {
            gotoActivity(this, ReturnBeanRecordMechanismBMActivity.class);
        });
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("order_type")) {
            // getInt returns -1 only if the value stored under "order_type" cannot be read as an
            // int.
            orderType = extras.getInt("order_type", -1);
        }
        AllOrderMechanismSMFragment orderForUsFragment = new AllOrderMechanismSMFragment();
        ConsignmentMechanismSMOrderFragment settlementOrderFragment = new ConsignmentMechanismSMOrderFragment();
        CollectGoodsOrderMechanismSMFragment evaluateOrderFragment = new CollectGoodsOrderMechanismSMFragment();
        FinishOrderMechanismSMFragment finishOrderFragment = new FinishOrderMechanismSMFragment();
        fragmentList.add(orderForUsFragment);
        fragmentList.add(settlementOrderFragment);
        fragmentList.add(evaluateOrderFragment);
        fragmentList.add(finishOrderFragment);

        String[] expand_titles_order_for_user = CommonUtils.getStringArray(R.array.expand_titles_order_for_merchant2);

        // The tab strip receives the same fragment list and titles as the adapter, so the string
        // array is expected to have one title per fragment (four).
        tl2.setViewPager(vp, expand_titles_order_for_user, this, fragmentList);
        SimpleFragmentPagerAdapter pagerAdapter2 = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(expand_titles_order_for_user));
        vp.setAdapter(pagerAdapter2);
        // Maps orderType to a start page: -1 gives page 0, and 1, 2 and 3 give the same index. For
        // example, order_type 2 opens the collect-goods page. A value of 0 or any other number
        // sets nothing, so the pager stays on its first item.
        if (orderType == -1) {
            tl2.setCurrentTab(0);
            vp.setCurrentItem(0);
        }
        if (orderType == 1) {
            tl2.setCurrentTab(1);
            vp.setCurrentItem(1);
        }
        if (orderType == 2) {
            tl2.setCurrentTab(2);
            vp.setCurrentItem(2);
        }
        if (orderType == 3) {
            tl2.setCurrentTab(3);
            vp.setCurrentItem(3);
        }
        // Both callbacks are empty, so a tab tap only moves the linked pager.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Fired once per creation, and the activity does not wait for it; see
        // storePurchaseCustomer.
        getOrganInfoByServer2();
        setNavBarColor(getWindow());
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Result 9905 tells the opener that this screen was left. OrderConfirmMerchantimsAcitivyt
        // answers it by finishing with 9904.
        setResult(9905);
        finish();
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same 9905 result as backFinish, then still passes the key to super, which also
        // handles back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(9905);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //获取机构信息
    public void getOrganInfoByServer2() {
        // Appends a random number between 1 and 1001, for example 537.28…, so that each call
        // builds a different URL.
        String url = UrlUtils.URL_OrganazationInfo + (Math.random() * 1000 + 1);
        // No query parameters are added beyond the random suffix in the URL.
        GetRequest getRequest = OkGo.get(url).params(null);

        StringCallback  stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resultValue = response.body();
                // The field "common" is itself a JSON string and is parsed a second time. A
                // missing field or a body that is not JSON leaves storePurchaseCustomer empty.
                try {
                    JSONObject result = JSONObject.parseObject(resultValue);
                    // The response is expected to be a JSON object whose "common" member is a JSON
                    // text. If "common" is absent, the second parse gets null and the exception is
                    // caught below.
                    String body = result.getString("common");
                    JSONObject obj = JSONObject.parseObject(body);
                    storePurchaseCustomer =obj.getString("StorePurchase_Customer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // onError, onFinish and onStart only defer to the base callback. No progress dialog or
            // error message is shown for this request.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        };
        getRequest.execute(stringCallback);
    }
}
