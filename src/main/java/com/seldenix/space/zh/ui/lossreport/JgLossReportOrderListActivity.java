/*
 * Shows a tabbed list of loss reports, with one LossReportFragment per title in a string array,
 * and keeps a SlidingTabLayout and a ViewPager in step. Each fragment gets its tab index under
 * "tabNumber". The toolbar's right text starts a new report: checkAdd posts the organisation user
 * code to the gateway, and the reply decides the next step. It may show an error, send a shopping
 * guide to their task screen, or open the store-selection screen through requestDataLauncher. When
 * that screen ends with RESULT_OK, every tab fragment is refreshed.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.delivery.CheckAddBean;
import com.seldenix.space.zh.fragment.lossreport.LossReportFragment;
import com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMyTaskActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 报损列表
 */
public class JgLossReportOrderListActivity extends NormalActivity {

    /**
     * One fragment per tab title, in tab order, so index i is both tab i and page i. The tab
     * listener and the result callback cast each entry to LossReportFragment.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    private ActivityResultLauncher requestDataLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_cash_exchange_reward);
        // Binding has to come after setContentView so that tl2 and vp are found in the inflated
        // layout, and initView relies on both.
        ButterKnife.bind(this);

        showIvMenu(true,false,"报损列表");
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("申请报损单");
        getRightTv().setTextSize(17);

        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        setNavBarColor(getWindow());
        initView();

        // Tapping the "申请报损单" text does not open a screen directly. It first asks the gateway
        // through checkAdd whether a new report may be started.
        getRightTv().setOnClickListener(v -> {
            checkAdd();
        });
    }

    private void initView() {

        // The number of titles in this array decides how many tabs and fragments are created.
        String[] mTitles = CommonUtils.getStringArray(R.array.expand_titles_loss_order_for_merchant_mini2);

        for (int i = 0; i < mTitles.length; i++) {
            LossReportFragment fragment = new LossReportFragment();
            Bundle bundle = new Bundle();
            // The fragment receives its position as "tabNumber": 0 for the first title, 1 for the
            // second, and so on.
            bundle.putInt("tabNumber", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // Links the tab strip to the pager with the same titles and fragments. The pager then gets
        // a SimpleFragmentPagerAdapter over the same list, so tab and page positions keep pointing
        // at the same fragments.
        tl2.setViewPager(vp, mTitles, this, fragmentList);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitles));

        vp.setAdapter(adapter);

        //默认显示第一个
        tl2.setCurrentTab(0);
        vp.setCurrentItem(0);
        // Selecting a tab moves both views to index i and reloads that tab's fragment, so each
        // switch shows fresh data. Reselecting the current tab does nothing.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                tl2.setCurrentTab(i);
                vp.setCurrentItem(i);
                ((LossReportFragment) fragmentList.get(i)).onRefresh();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Registered during onCreate through initView, before the activity starts, which the
        // Activity Result API requires. Only RESULT_OK refreshes the fragments; any other result,
        // such as returning with back, leaves every tab as it was.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    if (fragmentList != null && fragmentList.size() > 0) {
                        for (int i = 0; i < fragmentList.size(); i++) {
                            ((LossReportFragment) fragmentList.get(i)).onRefresh();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        // The base activity's back action just closes this screen.
        finish();
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    /**
     * 验证是否可以新增单子
     */
    private void checkAdd() {
        // The organisation user code from the application's stored info is the only field sent, as
        // data.userCode.
        String userCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        Map<String, Object> paramWrap = new HashMap<>();

        JSONObject dataJsonObject = new JSONObject();
        dataJsonObject.put("userCode", userCode);

        paramWrap.put("data", dataJsonObject);

        // The signature is computed over the map after "data" is put, so it covers the payload. It
        // is added under "sign" only afterwards, so it is not part of its own input.
        paramWrap.put("sign", ApiSignGateway.getSignAll(paramWrap, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_checkAdd;

        // The progress dialog is dismissed in onSuccess or onError, and in both only while the
        // activity is still alive.
        showProgressDialog();

        NormalActivity normalActivity = this;

        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(paramWrap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can arrive after the activity has been destroyed. In that case
                        // every dialog and toast is skipped, because they need a live window.
                        if (normalActivity != null && !normalActivity.isDestroyed()) {
                            try {
                                JgLossReportOrderListActivity.this.dismissProgressDialog();
                                // An empty body shows a fixed notice asking the user to contact
                                // support, and nothing else happens.
                                boolean isEmpty = StringUtils.isEmpty(response.body());
                                if (isEmpty) {
                                    String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                                    MessageDialog.show(normalActivity, "温馨提示", errorMsg);
                                } else {
                                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                    String message = gatewayReturnBean.getMessage();
                                    boolean aBoolean = StringUtils.isEmpty(gatewayReturnBean.getStatus());
                                    String status = gatewayReturnBean.getStatus();
                                    boolean ok = "OK".equals(status);
                                    // Only a non-empty status equal to "OK" goes on. Any other
                                    // status shows the gateway's message, or the fixed notice when
                                    // that message is empty.
                                    if (!aBoolean && ok) {
                                        String data = gatewayReturnBean.getData();
                                        String status1 = gatewayReturnBean.getStatus();
                                        boolean b = StringUtils.isEmpty(status1);
                                        boolean equals = "OK".equals(status1);
                                        if (!b && equals) {
                                            // With an "OK" status but empty data, or data that
                                            // parses to null, nothing is shown and no screen
                                            // opens. The progress dialog is already gone at that
                                            // point.
                                            if (!TextUtils.isEmpty(data)) {
                                                CheckAddBean checkAddBean = JSONObject.parseObject(data, CheckAddBean.class);
                                                if (checkAddBean != null) {
                                                    int isShoppingGuideTask = checkAddBean.getIsShoppingGuideTask();
                                                    int isShoppingGuide = checkAddBean.getIsShoppingGuide();
                                                    //是导购且导购任务状态为0时，提示确认导购任务
                                                    if (isShoppingGuide == 1 && isShoppingGuideTask == 0) {
                                                        MessageDialog.show(normalActivity, "\n", "\n请确认当日是否存在导购任务且已签到未签退", "确定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                gotoActivity(normalActivity, ShoppingguideMyTaskActivity.class);
                                                            }
                                                        });
                                                    } else {
                                                        Intent intent = new Intent(JgLossReportOrderListActivity.this, JgSelectLossReportStoreActivity.class);
                                                        // Launched through requestDataLauncher rather than
                                                        // startActivity, so that a RESULT_OK from the store
                                                        // screen refreshes all tabs.
                                                        requestDataLauncher.launch(intent);
                                                    }
                                                }
                                            }
                                        } else {
                                            Toasty.normal(normalActivity, message).show();
                                        }
                                    } else {
                                        String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                                        if (!StringUtils.isEmpty(message)) {
                                            errorMsg = message;
                                        }
                                        MessageDialog.show(normalActivity, "", "\n" + errorMsg);
                                    }

                                }
                            } catch (Exception exception) {
                                // Parse failures are printed and swallowed. The dialog was already
                                // dismissed first, so the screen stays usable, but no message is
                                // shown.
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (normalActivity != null && !normalActivity.isDestroyed()) {
                            // Every transport failure shows the same "网络不佳" hint, whatever the
                            // cause.
                            MessageDialog.show(normalActivity, "网络提示", "网络不佳");
                            JgLossReportOrderListActivity.this.dismissProgressDialog();
                        }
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
