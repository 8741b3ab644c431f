/*
 * Shows a store's cash-exchange reward applications in a pull-to-refresh list and lets the user
 * open one or start a new application. The store id and name arrive as intent extras built by
 * gotoActivity. onCreate reads them, sets up the empty-state panel and adapter, then posts a
 * signed request. The same request runs again on every pull-to-refresh and every onResume, so
 * returning from the create or detail screens reloads the list. Each response refills the shared
 * list behind the adapter and sets hasManager, which decides whether the title-bar apply button
 * opens the create screen or shows an error toast.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.cashexchange.CashExchangeRewardAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.cashexchange.CashExchangeRewardBean;
import com.seldenix.space.zh.bean.cashexchange.CashExchangeRewardListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CashExchangeRewardActivity extends com.seldenix.space.zh.base.activity.NormalActivity implements
        OnRefreshListener {
    /**
     * Extra keys. The values are written with putSerializable and read back with getString, which
     * works because both values are Strings.
     */
    public static final String STORE_ID = "STORE_ID";
    public static final String STORE_NAME = "STORE_NAME";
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

    private String mStoreId;
    private String mStoreName;
    /**
     * Stays null until the first successful response, so taps on the apply button before then do
     * nothing. The toast below treats "1" as the store already having a bound person.
     */
    private String hasManager;

    /**
     * Starts this screen for one store; onCreate reads the two values back from the extras under
     * STORE_ID and STORE_NAME.
     */
    public static void gotoActivity(Context context, String storeId, String storeName) {
        Intent intent = new Intent(context, CashExchangeRewardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(STORE_ID, storeId);
        bundle.putSerializable(STORE_NAME, storeName);
        intent.putExtras(bundle);
        context.startActivity(intent, bundle);
    }

    private CashExchangeRewardAdapter cashExchangeRewardAdapter;
    /**
     * This list is owned by the activity and handed to the adapter by reference. It is therefore
     * refilled in place (clear, then addAll) and followed by notifyDataSetChanged, never replaced.
     */
    private List<CashExchangeRewardBean> mCashExchangeRewardBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_exchange_reward);
        // Must come after setContentView, because ButterKnife looks up the @BindView fields in the
        // inflated layout; the views used below would otherwise be null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "现金现兑奖励");
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("申请");
        getRightTv().setTextSize(17f);
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        setNavBarColor(getWindow());

        getRightTv().setOnClickListener(view -> {
            // An empty or unset hasManager ignores the tap. Any value other than "1" opens the
            // create screen for this store.
            if (!TextUtils.isEmpty(hasManager)) {
                if (hasManager.equals("1")) {//绑定人员
                    Toasty.error(this, "该店已绑定人员，若需要绑定新人员，请CM端操作解绑").show();
                } else {
                    CreateCashExchangeActivity.gotoActivity(this, mStoreId, mStoreName);
                }
            }
        });
        // The extras are read before the first request so mStoreId is ready for
        // storeJoinManagerApplyList; without extras it stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreId = bundle.getString(STORE_ID);
            mStoreName = bundle.getString(STORE_NAME);

        }
        initView();
        storeJoinManagerApplyList(mStoreId);
    }

    private void initView() {
        // The empty-state panel starts visible and is hidden only once a response brings at least
        // one application.
        rlEmptShow.setVisibility(View.VISIBLE);
        ivEmpty.setImageResource(R.mipmap.empty_no_data);
        tvTips.setText("当前暂无现金现兑申请,请新建申请");

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        cashExchangeRewardAdapter = new CashExchangeRewardAdapter(this, mCashExchangeRewardBeanList);
        swipeTarget.setAdapter(cashExchangeRewardAdapter);
        cashExchangeRewardAdapter.setOnClickItemListener((applyBean) -> {
            CashExchangeRewardDetailActivity.gotoActivity(this, applyBean, false, -1);
        });

    }

    /**
     * Builds the body {"data":{"storeId":...}}, adds a signature under "sign", and posts it. The
     * success, error and start callbacks then update the progress dialog, the refresh indicator
     * and the list.
     */
    private void storeJoinManagerApplyList(String storeId) {

        Map<String, Object> encryptMap = new HashMap<>();
        JSONObject orderObj = new JSONObject();
        orderObj.put("storeId", storeId);

        encryptMap.put("data", orderObj);
        // The signature is computed while the map holds only "data", so "sign" is added afterwards
        // and is not covered by it.
        String sign = ApiSignGateway.getSignAll(encryptMap, this, 2, getAuthorizationAccessToken(),
                true);
        encryptMap.put("sign", sign);


        String CARD_LIST = UrlUtils.API_geteway_storeJoinManagerApplyList;
        // The request is tagged with its own URL, so requests to this endpoint can be matched by
        // that tag.
        PostRequest<String> postRequest = (PostRequest<String>) OkGo.<String>post(CARD_LIST, true, true,
                this)
                .tag(CARD_LIST);

        postRequest.upRequestBody(mapToBody(encryptMap)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                try {
                    // The progress dialog and refresh indicator are cleared first, so they stop
                    // even if parsing below throws.
                    dismissProgressDialog();
                    swipeToLoadLayout.setRefreshing(false);
                    String body = response.body();
                    GatewayReturnBean bean = JSON.parseObject(body, GatewayReturnBean.class);
                    int code = bean.getCode();
                    String message = bean.getMessage();
                    // On this code, confirming the dialog clears the login flag, closes every
                    // activity and opens the login screen. The return skips all other handling.
                    if (code == 99204) {//登录已失效，请退出重新登录
                        WaitDialog.dismiss();
                        MessageDialog.show(CashExchangeRewardActivity.this, "", "\n登录已失效，请重新登录！",
                                "确定", (baseDialog, v) -> {
                                    baseDialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(CashExchangeRewardActivity.this,
                                            LoginMechanismActivity.class);
                                });
                        return;
                    }
                    // Success needs both code 2000 and status "OK". Anything else shows the
                    // server's message in a dialog.
                    if (code == 2000 && !StringUtils.isEmpty(bean.getStatus())
                            && "OK".equals(bean.getStatus())) {
                        String data = bean.getData();

                        // An empty data string, or the literal "[]", leaves both the list and the
                        // empty-state panel as they were.
                        if (!TextUtils.isEmpty(data) && !data.equals("[]")) {
                            CashExchangeRewardListBean cashExchangeRewardListBean = JSONObject.parseObject(data, CashExchangeRewardListBean.class);
                            hasManager = cashExchangeRewardListBean.getHasManager();
                            if (cashExchangeRewardListBean != null) {
                                List<CashExchangeRewardBean> storeJoinManagerApplyList = cashExchangeRewardListBean.getStoreJoinManagerApplyList();
                                // A missing or empty application list also leaves the previous
                                // rows on screen.
                                if (storeJoinManagerApplyList != null && storeJoinManagerApplyList.size() > 0) {
                                    mCashExchangeRewardBeanList.clear();
                                    rlEmptShow.setVisibility(View.GONE);
                                    mCashExchangeRewardBeanList.addAll(storeJoinManagerApplyList);
                                    cashExchangeRewardAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    } else {
                        MessageDialog.show(CashExchangeRewardActivity.this, "", "\n" + message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error only the progress dialog and refresh indicator are cleared;
                // the list is untouched.
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Runs for every load, including pull-to-refresh and onResume reloads.
                showProgressDialog();
            }

        });

    }


    @Override
    public void backFinish() {
        finish();
    }

    /**
     * This override, btnCancle and btnSave are empty. The apply button is handled by the listener
     * set in onCreate instead.
     */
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
    public void onRefresh() {
        // Reloads the same store. The refresh indicator is stopped in onSuccess or onError.
        storeJoinManagerApplyList(mStoreId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, so applications created or changed on
        // other screens show up.
        storeJoinManagerApplyList(mStoreId);
    }
}
