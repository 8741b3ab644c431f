/*
 * Shows the accounts the server finds for a mobile number and activity id, and submits the one the
 * user ticks. onCreate reads both ids from the intent extras and fires findUserByMobile, whose
 * callback refills the shared list that the adapter displays. Pull-to-refresh repeats that same
 * query. The next-step button scans the list for a selected entry and passes its user name to
 * setStoreOperator, which on an "OK" status sets result 10076 and closes the screen. Both requests
 * show a wait dialog while they run and report empty bodies, non-OK statuses and network errors in
 * message dialogs.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.AccountAuthorizationListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.AccountAuthorizationListBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own refresh listener and adapter button callback. Its View.OnClickListener and
 * adapter callbacks are empty, because the next-step button gets its own listener in initView.
 */
public class AccountAuthorizationListActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, AccountAuthorizationListAdapter.ButtonInterface {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * Both ids stay empty strings unless the matching extra is present, so the query still runs
     * with empty values when they are missing.
     */
    private String activityId = "";
    private String mobile = "";

    /**
     * The adapter is given the checkAccountBeanArrayList instance itself, so that list must be
     * cleared and refilled in place, never reassigned, or the adapter would keep showing stale
     * rows.
     */
    private AccountAuthorizationListAdapter accountManagerLIstAdapter = null;
    private List<AccountAuthorizationListBean> checkAccountBeanArrayList = new ArrayList<>();
    /**
     * Set during the next-step scan when any entry is selected, and reset right after submitting
     * so the next click starts fresh.
     */
    boolean isGou = false;
    public static final String USER_ORDER_TAG = "USER_ORDER_TAG";
    /**
     * Holds the USER_ORDER_TAG extra; Bundle.getString leaves it null when that key is absent.
     */
    private String mUserOderTag="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_authorization_list);
        // Fills the @BindView fields from the layout just set, so the views are null before this
        // line and usable after it.
        ButterKnife.bind(this);
        showIvMenu(true, false, "\u8d26\u53f7\u6388\u6743");
        setIvLeftMenuIcon();

        super.setStatusBarColor(this, R.color.merchanism_main_title);
        super.setToolbarColor(R.color.merchanism_main_title);

        // getExtras may return null, so each read is guarded.
        Bundle bundleIntent = getIntent().getExtras();
        if (bundleIntent != null && bundleIntent.containsKey("activityId")) {
            activityId = bundleIntent.getString("activityId", "");
        }
        if (bundleIntent != null && bundleIntent.containsKey("mobile")) {
            mobile = bundleIntent.getString("mobile", "");
        }
        if (bundleIntent != null) {
            mUserOderTag  =  bundleIntent.getString(USER_ORDER_TAG);
        }
        // The query is sent before initView creates the adapter. This works only because the
        // callback, which calls notifyDataSetChanged on the adapter, arrives after onCreate has
        // finished.
        findUserByMobile(activityId,mobile);
        initView();
        setNavBarColor(getWindow());
    }


    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 itemDecoration2新增 = new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        itemDecoration2新增.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(itemDecoration2新增);
        // A pull-down gesture calls onRefresh, which re-sends the same query.
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setLayoutManager(layoutManager);
        accountManagerLIstAdapter = new AccountAuthorizationListAdapter(this, this, checkAccountBeanArrayList);
        swipeTarget.setAdapter(accountManagerLIstAdapter);


        // Walks the whole list rather than stopping at the first match. If several entries are
        // selected, the last one in list order supplies the user name.
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = "";
                if (checkAccountBeanArrayList != null && checkAccountBeanArrayList.size() > 0) {
                    for (int i = 0; i < checkAccountBeanArrayList.size(); i++) {
                        AccountAuthorizationListBean checkAccountBean = checkAccountBeanArrayList.get(i);
                        if (checkAccountBean.isSelect()) {
                            username = checkAccountBean.getSysUserName();
                            isGou = true;
                        }
                    }
                }

                // With nothing selected the user only gets a prompt, and no request is sent.
                if (isGou) {
                    setStoreOperator(activityId,username);
                    isGou = false;
                } else {
                    Toasty.info(AccountAuthorizationListActivity.this, "\u8bf7\u52fe\u9009\u8d26\u53f7").show();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Reuses the id and mobile captured in onCreate. The refresh spinner is stopped in both
     * onSuccess and onError of the query.
     */
    @Override
    public void onRefresh() {
        findUserByMobile(activityId,mobile);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void editInfo(int position) {

    }

    /**
     * The sign is computed from the map while it holds only sysUserName and activityId, because
     * the argument is evaluated before the "sign" entry is put. The signature therefore covers
     * exactly those two fields.
     */
    public void setStoreOperator(String activetyId,String username) {
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("sysUserName", username);
        pMap.put("activityId", activetyId);
        pMap.put("sign", ApiSign.getSignObject(pMap, "YOUR_SIGN_KEY"));
        PostRequest request = OkGo.<String>post(UrlUtils.API_storeOperator_setStoreOperator).upRequestBody(mapToBody(pMap));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body is reported and the method returns before parsing, so
                // JSON.parseObject never sees an empty string.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(AccountAuthorizationListActivity.this, "\u6e29\u99a8\u63d0\u793a", "\u540e\u53f0\u5f02\u5e38\uff0c\u672a\u8fd4\u56de\u4efb\u4f55\u6570\u636e\uff0c\n\u8bf7\u8054\u7cfb\u76f8\u5173\u4eba\u5458\uff01");
                    return;
                }
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi.getMessage();
                netJavaApi.getRows();
                // On success the result code 10076 is set before finish, so a caller that started
                // this screen for a result receives it. Any other status shows the server's
                // message text.
                if (netJavaApi.getStatus().equals("OK")) {
                    Toasty.success(AccountAuthorizationListActivity.this, "\u6dfb\u52a0\u6210\u529f").show();
                    AccountAuthorizationListActivity.this.setResult(10076);
                    AccountAuthorizationListActivity.this.finish();
                } else {
                    MessageDialog.show(AccountAuthorizationListActivity.this, "\u6e29\u99a8\u63d0\u793a", message + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(AccountAuthorizationListActivity.this, "\u7f51\u7edc\u63d0\u793a", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AccountAuthorizationListActivity.this, "\u52a0\u8f7d\u4e2d");
            }
        });
    }

    /**
     * Same signing and posting pattern as setStoreOperator, but with the mobile number in place of
     * the user name.
     */
    public void findUserByMobile(String activetyId,String mobile) {
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("mobile", mobile);
        pMap.put("activityId", activetyId);
        pMap.put("sign", ApiSign.getSignObject(pMap, "YOUR_SIGN_KEY"));
        PostRequest request = OkGo.<String>post(UrlUtils.API_storeOperator_findUserByMobile).upRequestBody(mapToBody(pMap));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Null-checked because the callback can arrive after the bound views have been
                // cleared.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(AccountAuthorizationListActivity.this, "\u6e29\u99a8\u63d0\u793a", "\u540e\u53f0\u5f02\u5e38\uff0c\u672a\u8fd4\u56de\u4efb\u4f55\u6570\u636e\uff0c\n\u8bf7\u8054\u7cfb\u76f8\u5173\u4eba\u5458\uff01");
                    return;
                }
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi.getMessage();
                netJavaApi.getRows();
                if (netJavaApi.getStatus().equals("OK")) {
                    // On an OK status the message field carries the account list as a JSON array.
                    // For example, "[]" or an empty message goes to the clear branch, so the
                    // screen shows no rows.
                    if (!StringUtils.isEmpty(message) && !message.equals("[]")) {
                        List<AccountAuthorizationListBean> requestBeanList = JSONObject.parseObject(message, new TypeReference<List<AccountAuthorizationListBean>>(){});
                        if (requestBeanList != null && requestBeanList.size() > 0) {
                            // The list is cleared and refilled rather than replaced, which keeps
                            // the instance the adapter holds.
                            if (checkAccountBeanArrayList != null && checkAccountBeanArrayList.size() > 0) {
                                checkAccountBeanArrayList.clear();
                            }
                            checkAccountBeanArrayList.addAll(requestBeanList);
                            // Every fetched entry is unselected, so a refresh never keeps a tick
                            // from an earlier load. The set call writes back the same object.
                            for (int i = 0; i < checkAccountBeanArrayList.size(); i++) {
                                AccountAuthorizationListBean packageSetDetailBean = checkAccountBeanArrayList.get(i);
                                packageSetDetailBean.setSelect(false);
                                checkAccountBeanArrayList.set(i, packageSetDetailBean);
                            }
                            accountManagerLIstAdapter.notifyDataSetChanged();
                        } else {
                            checkAccountBeanArrayList.clear();
                            accountManagerLIstAdapter.notifyDataSetChanged();
                        }
                    } else {
                        checkAccountBeanArrayList.clear();
                        accountManagerLIstAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On a non-OK status the current rows are left as they are and only the
                    // message is shown.
                    MessageDialog.show(AccountAuthorizationListActivity.this, "\u6e29\u99a8\u63d0\u793a", message + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                WaitDialog.dismiss();
                MessageDialog.show(AccountAuthorizationListActivity.this, "\u7f51\u7edc\u63d0\u793a", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AccountAuthorizationListActivity.this, "\u52a0\u8f7d\u4e2d");
            }
        });
    }


}
