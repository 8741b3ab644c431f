/*
 * Shows the replenishment orders as four tabs (all, awaiting shipment, awaiting receipt,
 * completed), each backed by its own CaiWuOrderMechanismFragment. onCreate reads the order_type,
 * name and sourceType extras, builds the fragments, attaches the tab strip and pager to the same
 * fragment list, picks the starting tab and fires a request for organisation info. Selecting a
 * tab, or resuming while the application-wide refresh flag is 2, reloads a fragment through
 * reDate. Both back paths finish with result code 9905.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.wuye;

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
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.mechanism.wuyecai.CaiWuOrderMechanismFragment;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.RetrunBeanAndAfterMarketActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class MechanismCaiGouOrdersActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * One fragment per title, in mTitles order, so a tab index is also an index into this list.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    int orderType = 0;//显示的是哪个
    /**
     * Copied into every fragment's arguments and every reDate call; the value 8 also hides the
     * returns/after-sales entry.
     */
    int sourceType = 0;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Filled in by getOrganInfoByServer2 once its response arrives; until then it keeps its
     * initial empty value.
     */
    String storePurchaseCustomer = "";

    /**
     * Returns the value fetched from the organisation-info request, or the initial empty value if
     * that request has not succeeded.
     */
    public String getStorePurchaseCustomer() {
        return storePurchaseCustomer;
    }

    private int tabNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_for_mechanism_bm);
        ButterKnife.bind(this);
        showIvMenu(true, false, "补货订单");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibRight().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("退豆/售后");
        // The right-hand text opens the returns/after-sales screen.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MechanismCaiGouOrdersActivity.this, RetrunBeanAndAfterMarketActivity.class);
            }
        });
        setStatusBarColor(this,R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        // Each extra is read only when its key is present, so a missing key keeps the field's
        // default (0 for orderType and sourceType, and the title set by showIvMenu).
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle && bundle.containsKey("order_type")) {
            orderType = bundle.getInt("order_type", -1);
        }
        if (null != bundle && bundle.containsKey("name")) {
            String shopname = bundle.getString("name", "");
            getTvTitle().setText(shopname);
        }
        if (null != bundle && bundle.containsKey("sourceType")) {
            sourceType = bundle.getInt("sourceType", -1);
        }
        //sourceType 为 8 时隐藏退豆/售后入口
        if (sourceType == 8) {
            getRightTv().setVisibility(View.INVISIBLE);
        }
        mTitles.add("全部");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("已完成");
        // Each fragment gets its tab index both through newInstance and as a tabNo argument,
        // together with the sourceType from the intent.
        for (int i = 0; i < mTitles.size(); i++) {
            CaiWuOrderMechanismFragment frag = CaiWuOrderMechanismFragment.newInstance(i);
            Bundle bundle3 = new Bundle();
            bundle3.putInt("tabNo", i);
            bundle3.putInt("sourceType", sourceType);
            frag.setArguments(bundle3);
            fragmentList.add(frag);
        }
        //给ViewPage设置适配器
        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {
            String[] array = new String[mTitles.size()];
            String[] mTitles2 = mTitles.toArray(array);
            // The tab strip and the pager are given the same fragmentList, which keeps tab
            // positions and pages aligned.
            tl2.setViewPager(vp, mTitles2, this, fragmentList);

            SimpleFragmentPagerAdapter apr = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vp.setAdapter(apr);
        }
        // Maps order_type to the starting tab: -1 selects tab 0, and 1, 2 or 3 select that tab.
        // Any other value, including the default 0, leaves the selection as it is.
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

        // Selecting a tab reloads that tab's fragment through reDate with the tab index and
        // sourceType. Reselecting the current tab does nothing.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (fragmentList != null && fragmentList.size() > 0) {
                    if (tabNo < fragmentList.size()) {
                        ((CaiWuOrderMechanismFragment) fragmentList.get(position)).reDate(position, sourceType);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        getOrganInfoByServer2();
        setNavBarColor(getWindow());
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void backFinish() {
        // Both the toolbar back button and the hardware back key return 9905 to the caller.
        setResult(9905);
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(9905);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取机构所有信息
     */
    public void getOrganInfoByServer2() {
        // Appends a random number in the range 1 to 1001, in text form, so successive request URLs
        // differ.
        String valueParams = UrlUtils.URL_OrganazationInfo + (Math.random() * 1000f + 1.0f);
        GetRequest<String> stringGetRequest = OkGo.<String>get(valueParams);
        stringGetRequest.params(null);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Expects a JSON body with a "common" field that is itself a JSON string; if
                // either is missing or not JSON, storePurchaseCustomer stays as it was.
                try {
                    JSONObject jsonObj = JSONObject.parseObject(response.body());
                    String common = jsonObj.getString("common");
                    JSONObject jsonObject = JSONObject.parseObject(common);
                    storePurchaseCustomer = jsonObject.getString("StorePurchase_Customer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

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
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //需要时刷新列表页
        SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
        if (instance.getMenberOrderIsRefreshUserInfoOne() == 2) {
            //防止重复刷新
            instance.setMenberOrderIsRefreshUserInfoOne(1);
            // Only the visible tab is reloaded here. Other tabs reload when they are next
            // selected, through onTabSelect.
            int currentTab = tl2.getCurrentTab();
            if (fragmentList != null && fragmentList.size() > 0) {
                if (tabNo < fragmentList.size()) {
                    ((CaiWuOrderMechanismFragment) fragmentList.get(currentTab)).reDate(currentTab, sourceType);
                }
            }
        }
    }


}
