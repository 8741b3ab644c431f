/*
 * Shows a paged list of payment-code report rows for stores, fetched by a signed gateway POST,
 * with pull-to-refresh, load-more and a filter dialog. onCreate reads an optional store name from
 * the extras, builds the views and calls onRefresh, which resets to page 1 and calls
 * queryPaymentCodeReport. The shared fields mLoadType and mPage decide how each response is
 * applied: a refresh replaces the list, a load-more appends to it, and the page only advances when
 * a response brings rows. Tapping a row opens CollectionReportActivity for that store.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.PaymentCodeReportAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.PaymentCodeReportItemBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.dialog.PaymentCodeReportSelectDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//收款码报表
public class PaymentCodeReportActivity extends NormalActivity implements OnRefreshListener {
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

    private String mBeginDate = "";
    private String mEndDate = "";
    /**
     * Store-name filter. It comes from the "storeName" extra or the filter dialog, and when it is
     * null or empty no storeName is sent in the request.
     */
    private String selectStoreName;
    private List<PaymentCodeReportItemBean> mPaymentCodeReportItemList = new ArrayList<>();
    private PaymentCodeReportAdapter paymentCodeReportAdapter;

    /**
     * Next page to request. onRefresh resets it to 1, and each non-empty response increments it,
     * so a load-more asks for the page after the last one loaded.
     */
    private int mPage = 1;
    /**
     * Rows per page. It is sent as "size", and a response with fewer rows than this turns further
     * load-more off.
     */
    private final int mSize = 10;
    /**
     * onSuccess treats 1 and 3 the same way (replace the list) and 2 as append.
     */
    private int mLoadType = 1; // 操作类型 1 刷新 2 加载更多

    /**
     * Status filter, sent as a string under "status". It stays at the int default 0 until the
     * dialog picks a type.
     */
    private int consumeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_code_report);
        ButterKnife.bind(this);
        // The extras may be absent, for example when the activity is started without gotoActivity.
        // selectStoreName then stays null, which means no store filter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectStoreName = bundle.getString("storeName");
        }
        mBeginDate = DateUtils.getNowDateShortSubOne();
        mEndDate = DateUtils.getNowDateShort();
        initView();
        // This runs after initView because the response handling uses the adapter and the bound
        // views that initView prepares.
        onRefresh();
    }


    /**
     * Puts the store name under "storeName", the same key onCreate reads back.
     */
    public static void gotoActivity(Context context, String storeName) {
        Intent intent = new Intent(context, PaymentCodeReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("storeName", storeName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initView() {
        showIvMenuHasBack(true, false, "收款码报表", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        getLeftTv().setText("筛选");
        // The left title text is hidden. The visible "筛选" button is the second save button set up
        // below.
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("筛选");
        getBtnTitleSave2().setTextColor(Color.parseColor("#333333"));
        // The dialog opens with the current filter values. Its callback saves the chosen type and
        // store name, then reloads from page 1 so results from the old filter are replaced.
        getBtnTitleSave2().setOnClickListener(view -> {
            PaymentCodeReportSelectDialog paymentCodeReportSelectDialog = new PaymentCodeReportSelectDialog(PaymentCodeReportActivity.this,
                    "商户状态", selectStoreName, consumeType, (bean, selectStoreName) -> {
                consumeType = bean.getType();
                this.selectStoreName = selectStoreName;
                onRefresh();
            });
            paymentCodeReportSelectDialog.showDialog(PaymentCodeReportActivity.this);
        });
        //刷新控件--------------------------------------------------------------------------------------------------------------------------
        swipeToLoadLayout.setOnRefreshListener(this);
        paymentCodeReportAdapter = new PaymentCodeReportAdapter(PaymentCodeReportActivity.this, mPaymentCodeReportItemList);
        // A null item still opens the collection report, with an empty bundle. The settle flag is
        // only put when it is non-null, so the key is missing otherwise.
        paymentCodeReportAdapter.setLookClickListener(mlist -> {
            Bundle bundle = new Bundle();
            if (mlist != null) {
                bundle.putString("storeName", mlist.getStoreName());
                bundle.putString("storeCode", mlist.getStoreCode());
                if (mlist.getCashCouponVerifySettleFlag() != null) {
                    bundle.putInt("cashCouponVerifySettleFlag", mlist.getCashCouponVerifySettleFlag());
                }
            }
            gotoActivity(PaymentCodeReportActivity.this, CollectionReportActivity.class, bundle);
        });
        swipeTarget.setAdapter(paymentCodeReportAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(PaymentCodeReportActivity.this, LinearLayoutManager.VERTICAL, false);
        // Load-more starts enabled (data not empty, more available) until the first response says
        // otherwise.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.useDefaultLoadMore(); // 使用默认的加载更多的View。
        // mPage already points past the last page loaded, so no increment is needed here.
        swipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            queryPaymentCodeReport(mPage);
        });
        swipeTarget.setLayoutManager(manager);
    }

    /**
     * 查询收款码报表列表
     */
    private void queryPaymentCodeReport(int page) {
        // The body is a map with "data" (userCode, organId, status, optional storeName) plus
        // top-level "size" and "page", signed, then sent.
        String url = UrlUtils.API_queryExternalKaStoreList;
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("organId", getMechanismOrganSysNo());
        jsonObject.put("status", consumeType + "");
        if (!TextUtils.isEmpty(selectStoreName)) {
            jsonObject.put("storeName", selectStoreName + "");
        }
        map.put("data", jsonObject);
        map.put("size", mSize);
        map.put("page", page);
        // The signature is computed over the map before "sign" is added, so it covers every other
        // entry but not itself. Any entry added after this line would not be signed.
        String sign = ApiSignGateway.getSignAll(map, PaymentCodeReportActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        OkGo.<String>post(url, true, true, PaymentCodeReportActivity.this).tag(url)
                .upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response may arrive after the activity is destroyed. In that case nothing is
                // touched.
                if (PaymentCodeReportActivity.this != null && !PaymentCodeReportActivity.this.isDestroyed() && PaymentCodeReportActivity.this.swipeToLoadLayout != null) {
                    PaymentCodeReportActivity.this.swipeToLoadLayout.setRefreshing(false);

                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    gatewayReturnBean.getMessage();

                    dismissProgressDialog();

                    // On confirm, the login flag is cleared, all activities are finished and the
                    // login screen opens. The return leaves the current list untouched.
                    if (code == 99204) {//表示登录已失效
                        MessageDialog.show(PaymentCodeReportActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(PaymentCodeReportActivity.this, LoginMechanismActivity.class);
                                    }
                                });
                        return;
                    }

                    String result = gatewayReturnBean.getData();

                    // When there is no data or only "[]", a refresh clears the list, while a
                    // load-more keeps it. Both turn load-more off.
                    if (StringUtils.isEmpty(result) || result.equals("[]")) {
                        if ((mLoadType == 1) || (mLoadType == 3)) {
                            mPaymentCodeReportItemList.clear();
                            paymentCodeReportAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        List<PaymentCodeReportItemBean> paymentCodeReportItemBeanList = JSON.parseObject(result, new TypeReference<List<PaymentCodeReportItemBean>>() {
                        });
                        // Worked example: a refresh returning 10 rows moves mPage from 1 to 2,
                        // replaces the list and keeps load-more on (10 >= 10). A following
                        // load-more returning 4 rows moves mPage to 3, grows the list to 14 and
                        // turns load-more off.
                        if (paymentCodeReportItemBeanList != null && paymentCodeReportItemBeanList.size() > 0) {
                            mPage++;
                            if ((mLoadType == 1) || (mLoadType == 3)) {
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (mPaymentCodeReportItemList != null && mPaymentCodeReportItemList.size() > 0)
                                    mPaymentCodeReportItemList.clear();
                                mPaymentCodeReportItemList.addAll(paymentCodeReportItemBeanList);
                            } else if (mLoadType == 2) {
                                mPaymentCodeReportItemList.addAll(paymentCodeReportItemBeanList);
                            }
                            paymentCodeReportAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, paymentCodeReportItemBeanList.size() >= mSize);
                        }
                    }
                    // Visibility is decided by the final list size, so an empty load-more after
                    // earlier rows keeps those rows visible.
                    if (mPaymentCodeReportItemList != null && mPaymentCodeReportItemList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        rlEmptShow.setVisibility(View.GONE);
                        swipeTarget.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the list and mPage stay unchanged and load-more is re-enabled, so the
                // user can retry by scrolling or pulling.
                if (PaymentCodeReportActivity.this != null && !PaymentCodeReportActivity.this.isDestroyed()) {
                    dismissProgressDialog();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeTarget.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog is dismissed in onSuccess, including on the login-expired
                // path, or in onError.
                showProgressDialog();
            }
        });
    }

    /**
     * Title-bar hooks from NormalActivity that this screen does not use. Only backFinish does
     * anything.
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
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The old rows stay on screen until the response replaces them, because only the response
        // handling clears the list.
        mLoadType = 1;
        mPage = 1;
        queryPaymentCodeReport(mPage);
    }
}
