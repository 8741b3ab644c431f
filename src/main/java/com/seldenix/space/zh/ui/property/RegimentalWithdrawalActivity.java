/*
 * Shows a paged list of the merchant organization's withdrawal records, loaded from a gateway
 * endpoint through a signed JSON POST. onCreate binds the views, attaches an adapter to the shared
 * list field, registers pull-to-refresh and load-more listeners, then calls onRefresh for the
 * first load. Both listeners call queryWithdrawInfo and differ only in loadType, which the
 * response callback reads to decide whether to replace or append rows. The page field moves
 * forward only when a full page comes back. The callback also handles login expiry, non-OK
 * statuses and empty data, and switches between the list and the empty-state layout.
 */
package com.seldenix.space.zh.ui.property;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.property.RegimentalWithdrawalDetailAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.property.RegimentalWithdrawalDetailBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefreshListener so the swipe layout can call onRefresh on pull-down; onCreate also
 * calls it directly for the initial fetch.
 */
public class RegimentalWithdrawalActivity extends NormalActivity implements OnRefreshListener {

    private ImageView ivSpeed;
    private ImageView ivRefresh;
    private SwipeMenuRecyclerView swipeTarget;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RegimentalWithdrawalDetailAdapter regimentalWithdrawalDetailAdapter;
    //机构提现列表数据
    private List<RegimentalWithdrawalDetailBean.WithdrawalItemBean> regimentalWithdrawalDetailBeanList = new ArrayList<>();

    /**
     * Set just before each request and read later in the async callback, so a refresh and a
     * load-more in flight together would both see whichever value was written last.
     */
    private int loadType = 1;//加载类型1：刷新，2：加载更多
    /**
     * Next page to request: onRefresh resets it to 1 and the success callback increments it only
     * after a page of 10 or more rows arrives.
     */
    private int page = 1;//分页页码
    private int size = 10;//每页大小
    private ImageView iv_empty;
    private TextView tv_tips;
    private RelativeLayout rlEmptShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the value is in place when the base class's onCreate
        // runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regimental_withdrawal_detail);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "提现明细", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        initView();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list instance that the callback clears and refills, so the
        // list is only ever mutated in place and never reassigned.
        regimentalWithdrawalDetailAdapter = new RegimentalWithdrawalDetailAdapter(this, regimentalWithdrawalDetailBeanList);
        swipeTarget.setAdapter(regimentalWithdrawalDetailAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more reuses the current page field, which the last full response has already
        // advanced; for example, after a first refresh returns 10 rows, page is 2 here.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            queryWithdrawInfo(page, size); //查询提现列表数据
        });
        // Triggers the first load with page 1 and loadType 1, exactly as a pull-down would.
        onRefresh();
    }


    /**
     * 重写父类点击事件
     */
    @Override
    public void rightMenu() {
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

    /**
     * 查询提现列表数据
     */
    private void queryWithdrawInfo(int page, int size) {
        // Business payload identifying the organization whose withdrawals are listed; it is nested
        // under the "data" key of the request map.
        JSONObject businessObj = new JSONObject();
        businessObj.put("businessId", getMechanismOrganSysNo());//商家机构系统号
        businessObj.put("businessType", "2");
        Map<String, Object> mParams = new HashMap<>();
        // Page and size are sent as strings, and they are put into mParams before the signature is
        // computed from that map below.
        mParams.put("page", page + "");
        mParams.put("size", size + "");
        mParams.put("data", businessObj);
        // The same flag tells the signer and OkGo.post to treat the request as JSON, so the signed
        // form and the sent body match.
        boolean isJson = true;
        //签名
        mParams.put("sign", ApiSignGateway.getSignAll(mParams, this, 2, getAuthorizationAccessToken(), isJson));
        //交易请求
        String gateway_method = UrlUtils.API_geteway_withdrawInfo;
        //显示加载框
        showProgressDialog();
        // The gateway URL doubles as the request tag, and the body is built from the full map,
        // including the sign entry.
        OkGo.<String>post(gateway_method, isJson, isJson, RegimentalWithdrawalActivity.this)
                .tag(gateway_method)
                .upRequestBody(mapToBody(mParams))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both onSuccess and onError stop the pull-to-refresh spinner and close
                        // the progress dialog before doing anything else, so neither stays on
                        // screen after a reply.
                        swipeToLoadLayout.setRefreshing(false);
                        dismissProgressDialog();
                        // An empty body skips all list handling and only shows the fallback notice
                        // in the final else branch.
                        if (!StringUtils.isEmpty(response.body())) {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String strData = gatewayReturnBean.getData();
                            String strMessage = gatewayReturnBean.getMessage();
                            long strCode = gatewayReturnBean.getCode();
                            // This code, which the inline comment marks as login expiry, clears
                            // the login flag, finishes every activity and opens the login screen
                            // once the user confirms; the return skips all list updates.
                            if (strCode == 99204) {//登录失效
                                MessageDialog.show(RegimentalWithdrawalActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(RegimentalWithdrawalActivity.this, LoginMechanismActivity.class);
                                });
                                return;
                            }
                            // Only an "OK" status reaches the list logic; any other status goes to
                            // the last branch, which shows the server message if there is one.
                            if ("OK".equals(gatewayReturnBean.getStatus())) {
                                if (!StringUtils.isEmpty(strData)) {
                                    // A literal "{}" counts as no data, the same as an empty
                                    // string, and is handled by the else branch further down.
                                    if (!TextUtils.isEmpty(strData) && !strData.equals("{}")) {
                                        // The data field is itself a JSON string, so it is parsed
                                        // a second time into item beans.
                                        List<RegimentalWithdrawalDetailBean.WithdrawalItemBean> regimentalWithdrawalList = JSON.parseObject(strData, new TypeReference<List<RegimentalWithdrawalDetailBean.WithdrawalItemBean>>() {
                                        });
                                        if (regimentalWithdrawalList != null && regimentalWithdrawalList.size() > 0) {
                                            if (regimentalWithdrawalList != null && regimentalWithdrawalList.size() > 0) {
                                                // On refresh the old rows are cleared before the new
                                                // ones are added; on load-more they are appended.
                                                // With 10 old rows and 3 new ones, this gives 3 rows
                                                // after a refresh or 13 after a load-more.
                                                if (loadType == 1) {//刷新
                                                    if (regimentalWithdrawalDetailBeanList != null && regimentalWithdrawalDetailBeanList.size() > 0) {
                                                        regimentalWithdrawalDetailBeanList.clear();
                                                    }
                                                    regimentalWithdrawalDetailBeanList.addAll(regimentalWithdrawalList);
                                                } else if (loadType == 2) {//加载更多
                                                    regimentalWithdrawalDetailBeanList.addAll(regimentalWithdrawalList);
                                                }
                                                // A full page is taken to mean more may exist. For
                                                // example, 10 rows move page from 1 to 2 and keep
                                                // load-more enabled, while 7 rows leave page
                                                // unchanged and tell the list that nothing more
                                                // remains.
                                                if (regimentalWithdrawalList.size() >= 10) {//可以加载下一页
                                                    RegimentalWithdrawalActivity.this.page += 1;
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, true);
                                                    }
                                                } else {
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                }
                                                regimentalWithdrawalDetailAdapter.notifyDataSetChanged();
                                            } else {
                                                if (loadType == 2) {//加载更多
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                }
                                            }
                                        } else {
                                            // A parsed list that is empty or null empties the view
                                            // on refresh and ends paging on load-more.
                                            if (loadType == 1) {//刷新
                                                if (regimentalWithdrawalDetailBeanList != null && regimentalWithdrawalDetailBeanList.size() > 0) {
                                                    regimentalWithdrawalDetailBeanList.clear();
                                                }
                                                // On refresh the first argument marks the data as
                                                // empty; load-more instead reports not empty and no
                                                // further pages.
                                                swipeTarget.loadMoreFinish(true, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                            regimentalWithdrawalDetailAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (loadType == 1) {//刷新
                                            if (regimentalWithdrawalDetailBeanList != null && regimentalWithdrawalDetailBeanList.size() > 0) {
                                                regimentalWithdrawalDetailBeanList.clear();
                                            }
                                            swipeTarget.loadMoreFinish(true, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                        regimentalWithdrawalDetailAdapter.notifyDataSetChanged();
                                    }
                                    // Runs after every OK-with-data path, so the recycler and the
                                    // empty-state layout are always toggled from the list's final
                                    // size.
                                    if (regimentalWithdrawalDetailBeanList != null && regimentalWithdrawalDetailBeanList.size() > 0) {
                                        if (swipeTarget != null) {
                                            swipeTarget.setVisibility(View.VISIBLE);
                                        }
                                        if (rlEmptShow != null) {
                                            rlEmptShow.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (swipeTarget != null) {
                                            swipeTarget.setVisibility(View.GONE);
                                        }
                                        if (rlEmptShow != null) {
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    // An OK status with no data field shows the server message, or
                                    // a fixed notice when the message is blank; the list and page
                                    // are left untouched.
                                    if (!StringUtils.isEmpty(strMessage)) {
                                    } else {
                                        strMessage = "后台异常，未返回任何数据，\n请联系相关人员！";
                                    }
                                    MessageDialog.show(RegimentalWithdrawalActivity.this, "", "\n" + strMessage);
                                }
                            } else {
                                // After a failed load-more, the list is told more pages may remain
                                // and page is not advanced, so the next load-more asks for the
                                // same page again.
                                if (loadType == 2 && swipeTarget != null) {
                                    swipeTarget.loadMoreFinish(false, true);
                                }
                                if (!StringUtils.isEmpty(strMessage)) {
                                    MessageDialog.show(RegimentalWithdrawalActivity.this, "", "\n" + strMessage);
                                }
                            }
                        }else {
                            // Reached only when the response body is empty; this is the one dialog
                            // in the file that has a title.
                            String strMessage="后台异常，未返回任何数据，\n请联系相关人员！";
                            MessageDialog.show(RegimentalWithdrawalActivity.this, "温馨提示", strMessage);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or parse errors only clear the loading indicators; no message is
                        // shown and the list keeps its current rows.
                        swipeToLoadLayout.setRefreshing(false);
                        dismissProgressDialog();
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

    /**
     * Must run before the recycler and swipe layout are used in onCreate, because they are null
     * until found here.
     */
    private void initView() {
        ivSpeed = findViewById(R.id.ivSpeed);
        ivRefresh = findViewById(R.id.ivRefresh);
        swipeTarget = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        iv_empty = findViewById(R.id.iv_empty);
        tv_tips = findViewById(R.id.tv_tips);
        rlEmptShow = findViewById(R.id.rl_empt_show);
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reply replaces the list from the first page instead of appending to
        // it.
        page = 1;
        loadType = 1;
        queryWithdrawInfo(page, size); //查询提现列表数据
    }
}
