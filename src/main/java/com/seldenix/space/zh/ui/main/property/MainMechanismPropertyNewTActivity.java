/*
 * Hosts a four-tab main screen. onCreate builds one fragment per tab and pairs each title with its
 * selected and unselected icons in a CommonTabLayout. It places the fragments in a
 * NoScrollViewPager through SimpleFragmentPagerAdapter. Tab taps move the pager through the select
 * listener, and onNewIntent can jump to a tab by index. The activity registers with AppManager
 * when created and closes through AppManager.finishActivity. getupdate reads update information
 * from the server, keeps an activities URL and may open ForcedToUpdateActivity.
 */
package com.seldenix.space.zh.ui.main.property;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.newmerchanism.MerchantsNewFragment;
import com.seldenix.space.zh.fragment.property.MinePropertyMerchanismFragment;
import com.seldenix.space.zh.fragment.property.SalesOrderFragment;
import com.seldenix.space.zh.fragment.property.SearchMerchanismPropertyFragment;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh.view.TabEntity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MainMechanismPropertyNewTActivity extends NormalActivity {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;

    /**
     * Holds the fragments in tab order: tab position i and pager item i share one index, so index
     * i here must match index i in mTitles and in both icon arrays.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * onCreate reads this array and both icon arrays with the same index, so all three must hold
     * four entries in the same order as mFragmentList.
     */
    private String[] mTitles = {"补货", "物业小区", "销售订单", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.buhuo2, R.mipmap.xiaoqu2, R.mipmap.sales_order_normal, R.mipmap.icon_mechanism_mine_normal};
    private int[] mIconSelectIds = {
            R.mipmap.buhuo, R.mipmap.xiaoqu, R.mipmap.sales_order_press, R.mipmap.icon_mechanism_mine_press};
    /**
     * Holds the last tab index received through onNewIntent; it starts at 0, the first tab.
     */
    private int showFragmentNumber = 0;
    boolean isCheckUpdate = false;
    /**
     * getupdate fills this with a non-empty acivitiesUrl from the server; otherwise it stays
     * empty.
     */
    private String acivitiesUrls = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mechanism_new_t);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        // Registering here lets backFinish and onKeyDown close this screen through
        // AppManager.finishActivity.
        AppManager.getAppManager().addActivity(this);
        // The keyboard does not pop up when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        SearchMerchanismPropertyFragment searchMerchanismPropertyFragment = new SearchMerchanismPropertyFragment();
        mFragmentList.add(searchMerchanismPropertyFragment);

        MerchantsNewFragment merchantsFragment = new MerchantsNewFragment();
        mFragmentList.add(merchantsFragment);

        SalesOrderFragment salesOrderFragment = new SalesOrderFragment();
        mFragmentList.add(salesOrderFragment);

        MinePropertyMerchanismFragment minePropertyMerchanismFragment = new MinePropertyMerchanismFragment();
        mFragmentList.add(minePropertyMerchanismFragment);

        vpHome.setNoScroll(true);
        // Example: i = 2 builds the tab titled 销售订单, with sales_order_press as its selected icon
        // and sales_order_normal as its unselected icon.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tl1.setTabData(mTabEntities);
        // The adapter gets the fragment list and the same titles as the tabs, so pager positions
        // line up with tab positions.
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, Arrays.asList(mTitles)));
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the scroll animation.
                vpHome.setCurrentItem(position, false);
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
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen through AppManager. The method returns true for every key code,
        // so no key event is passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are optional. Only an intent carrying show_fragment_number changes the visible
        // tab, with 0 as the fallback value. The tab strip and the pager are both moved so they
        // stay in step.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("show_fragment_number")) {
                int number = bundle.getInt("show_fragment_number", 0);
                showFragmentNumber = number;
                tl1.setCurrentTab(showFragmentNumber);
                vpHome.setCurrentItem(showFragmentNumber);
            }
        }
    }

    /**
     * Moves the tab strip and the pager to the same index, without the pager animation.
     */
    private void setTab(int index) {
        tl1.setCurrentTab(index);
        vpHome.setCurrentItem(index, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //查询强制更新
    private void getupdate() {
        // The body is a JSON object with an optional acivitiesUrl string and an Android entry
        // whose value is itself JSON text, which is parsed a second time below.
        OkGo.get(UrlUtils.GET_UPDATEORGANAPP_INFORMATION).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                // A body that parses to null leaves json null, and that skips the whole version
                // check.
                String json = jsonObject != null ? jsonObject.getString("Android") : null;
                if (jsonObject != null && jsonObject.containsKey("acivitiesUrl"))
                {
                    String acivitiesUrl = jsonObject.getString("acivitiesUrl");
                    // An empty value does not overwrite a URL kept from an earlier response.
                    if(!StringUtils.isEmpty(acivitiesUrl)){
                        acivitiesUrls = acivitiesUrl;
                    }
                }

                if (!StringUtils.isEmpty(json)) {
                    JSONObject jsonObjects = JSONObject.parseObject(json);
                    String url = jsonObjects.getString("url");
                    String force = jsonObjects.getString("force");

                    if (jsonObjects.containsKey("newVersion")) {
                        String newVersion = jsonObjects.getString("newVersion");
                        String serverVersionName = "";
                        // Concatenation turns a null newVersion into the text "null", which is why
                        // the check below compares against that string as well as against empty.
                        serverVersionName = "" + newVersion;
                        String verName = "";
                        try {
                            // If reading the installed version name throws, verName stays empty
                            // and is still passed to compareVersion.
                            verName = getVersionName();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (StringUtils.isEmpty(serverVersionName) || serverVersionName.equals("null")) {

                        } else {
                            //强制更新
                            int resultVer = compareVersion(verName, serverVersionName);
                            // Only a result of -1 leads anywhere; results of 0 and 1 do nothing.
                            if (resultVer == 0) {

                            } else if (resultVer == 1) {

                            } else if (resultVer == -1) {
                                //需要强制更新
                                if (jsonObjects.getIntValue("updateUser") == 1) {
                                    // Reached only when compareVersion returns -1 and updateUser
                                    // is 1. The url and force strings from the Android entry go to
                                    // ForcedToUpdateActivity as extras.
                                    Intent intent = new Intent(MainMechanismPropertyNewTActivity.this, ForcedToUpdateActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url);
                                    bundle.putString("force", force);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // Passing zero for both animations opens the update screen
                                    // without a transition.
                                    overridePendingTransition(0, 0);
                                }
                            }
                        }
                    }

                }
            }

            // Errors are ignored, so a failed request leaves acivitiesUrls and the current screen
            // unchanged.
            @Override
            public void onError(Response<String> response) {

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

}
