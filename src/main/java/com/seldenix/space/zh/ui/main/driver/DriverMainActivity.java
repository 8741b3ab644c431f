/*
 * Hosts the driver's five-tab home screen: a bottom tab bar and one fragment per tab loaded into a
 * single container. onCreate binds the views, builds the tabs and fragments, and can jump to a tab
 * given in the launch extras. onNewIntent applies the same extra when a later intent reaches this
 * instance. Every tab switch goes through setHomtTab, which shows that tab's fragment and asks the
 * server for the number of unfinished tasks. The reply sets or hides count badges on tabs 0, 1 and
 * 3, or sends the user back to login when the session has expired.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.DriverTaskCountBean;
import com.seldenix.space.zh.discover.fragment.DiscoverFragment;
import com.seldenix.space.zh.fragment.driver.DriverICommonTasksFragment;
import com.seldenix.space.zh.fragment.driver.DriverIDeliveryTasksFragment;
import com.seldenix.space.zh.fragment.operate.OperateMeFragment;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.TabEntity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

import org.apache.commons.lang3.StringUtils;

public class DriverMainActivity extends NormalActivity {
    /**
     * Container that receives all five tab fragments.
     */
    @BindView(R.id.fl_driver_main_container)
    /* package */ FrameLayout flContainer;
    /**
     * Bottom tab bar; tab positions match the indexes of mSupportFragmentList.
     */
    @BindView(R.id.ct_driver_main_show)
    /* package */ CommonTabLayout mTbl1;
    /**
     * One root fragment per tab, indexed 0 to 4 in the same order as the tab titles.
     */
    private ISupportFragment[] mSupportFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_main);
        // Binding must happen before initView and initFragment, because both use mTbl1.
        ButterKnife.bind(this);
        initView();
        initFragment();
        SwapSpaceApplication.getInstance().checkVersionUpdate();
        Log.e("fxg", "onCreate");

        // The optional "tabNum" extra picks the starting tab; without it the first tab loaded in
        // initFragment stays visible.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("tabNum")) {
                int tabNum = bundle.getInt("tabNum");
                setHomtTab(tabNum);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the tab choice for an intent delivered to the running instance, so a caller can
        // switch tabs without a new activity.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("tabNum")) {
                int tabNum = bundle.getInt("tabNum");
                setHomtTab(tabNum);
            }
        }
    }

    private void initView(){
        showIvMenuHasBack(false,false,"", R.color.base_theme_color);
        // The shared toolbar is hidden entirely; this screen shows only the fragments and the tab
        // bar.
        getToolbar().setVisibility(View.GONE);
    }
    //初始化Fragment
    private void initFragment() {

        // 添加底部Tab
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        // Titles, selected icons and unselected icons are parallel lists; entry i of each
        // describes tab i, so all three need the same length. The five titles read home, delivery,
        // discover, returns and mine.
        ArrayList<String> tabTitles = new ArrayList<>();
        List<Integer> tabIconsSelect = new ArrayList<>();
        List<Integer> tabIconsCheck = new ArrayList<>();

        tabTitles.add("首页");
        tabTitles.add("派送");
        tabTitles.add("发现");
        tabTitles.add("退货");
        tabTitles.add("我的");

        //选中时的icon
        tabIconsSelect.add(R.mipmap.buhuo_selsect);
        tabIconsSelect.add(R.mipmap.store_selsect);
        tabIconsSelect.add(R.mipmap.discoverh);
        tabIconsSelect.add(R.mipmap.car_selsect);
        tabIconsSelect.add(R.mipmap.mine_selsect);

        //未选中时的icon
        tabIconsCheck.add(R.mipmap.buhuo_normal);
        tabIconsCheck.add(R.mipmap.store_normal);
        tabIconsCheck.add(R.mipmap.discover);
        tabIconsCheck.add(R.mipmap.car_normal);
        tabIconsCheck.add(R.mipmap.mine_normal);

        // Builds one tab entry per title, combining the title with its two icons at the same
        // index.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabList.add(new TabEntity(tabTitles.get(i), tabIconsSelect.get(i), tabIconsCheck.get(i)));
        }

        mTbl1.setTabData(tabList);

        mSupportFragmentList = new ISupportFragment[5];
        // The same fragment class serves tabs 0 and 3; only its first argument differs, matching
        // the tab index.
        mSupportFragmentList[0] = DriverICommonTasksFragment.newInstance(0, false);
        mSupportFragmentList[1] = DriverIDeliveryTasksFragment.newInstance();
        mSupportFragmentList[2] = DiscoverFragment.newInstance();
        mSupportFragmentList[3] = DriverICommonTasksFragment.newInstance(3, false);
        OperateMeFragment operateMeFragment = OperateMeFragment.newInstance();
        mSupportFragmentList[4] = operateMeFragment;

        //加载显示fragment
        loadMultipleRootFragment(R.id.fl_driver_main_container, 0, mSupportFragmentList);
        // The title colour change for the last tab is posted to the tab bar's queue, so it runs
        // after this setup finishes rather than during the fragment load.
        mTbl1.post(new Runnable() {
            @Override
            public void run() {
                operateMeFragment.setTitleBg(R.color.base_theme_color, com.kongzue.dialog.R.color.black);
            }
        });

        mTbl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every user tap on a tab goes through setHomtTab, so it also refreshes the badge
                // counts.
                setHomtTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //检查未完成任务数量
        getUndoneTaskCount();
    }



    /**
     * These base-class hooks are left empty because this screen shows no toolbar buttons.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnCancle() {

    }
    /**
     * 主页面tab切换
     */
    public void setHomtTab(int tabNum) {
        mTbl1.setCurrentTab(tabNum);
        //显示对应的fragment
        showHideFragment(mSupportFragmentList[tabNum]);
        //检查未完成任务数量
        getUndoneTaskCount();
    }


    /**
     * 查询未完成任务数
     */
    public void getUndoneTaskCount() {
        // The request body holds a "data" object with the organisation user code plus a "sign"
        // entry; the signature is computed over the map before "sign" is added.
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String apiUrl = UrlUtils.API_gateway_getUndoneTaskCount;
        // The request is tagged with its own URL.
        OkGo.post(apiUrl, true, true, this).tag(apiUrl).upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean data = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = data.getCode();
                        String codeMsg = data.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 means the login has expired: confirming the dialog marks the
                        // user as logged out, closes every open activity and opens the login
                        // screen.
                        if (code == 99204) {
                            MessageDialog.show(DriverMainActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    startActivity(new Intent(DriverMainActivity.this, LoginMechanismActivity.class));
                                }
                            });

                        } else if (code == 2000 && !StringUtils.isEmpty(data.getStatus()) && "OK".equals(data.getStatus())) {
                            String response2 = data.getData();
                            // An empty payload or "{}" leaves the existing badges unchanged.
                            if (!TextUtils.isEmpty(response2) && !response2.equals("{}")) {
                                DriverTaskCountBean driverTaskCountBean = JSON.parseObject(response2, DriverTaskCountBean.class);

                                int deliveryCount = driverTaskCountBean.getDeliveryTaskCount();
                                int backDeliveryCount = driverTaskCountBean.getDamageTaskCount();
                                // The dismantle count is read but not shown on any tab.
                                driverTaskCountBean.getDismantleTaskCount();
                                int installCount = driverTaskCountBean.getInstallTaskCount();
                                // Badges are skipped if the bound tab bar field has been cleared
                                // by the time the reply arrives.
                                if (mTbl1 != null) {
                                    // Install tasks go on tab 0, delivery tasks on tab 1 and
                                    // damage tasks on tab 3; for example, a delivery count of 3
                                    // shows "3" on tab 1, while 0 hides that badge.
                                    if (installCount > 0) {
                                        mTbl1.showMsg(0, installCount);
                                    } else {
                                        mTbl1.hideMsg(0);
                                    }

                                    if (deliveryCount > 0) {
                                        mTbl1.showMsg(1, deliveryCount);
                                    } else {
                                        mTbl1.hideMsg(1);
                                    }

                                    if (backDeliveryCount > 0) {
                                        mTbl1.showMsg(3, backDeliveryCount);
                                    } else {
                                        mTbl1.hideMsg(3);
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(DriverMainActivity.this, "", "\n" + codeMsg);
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }



}
