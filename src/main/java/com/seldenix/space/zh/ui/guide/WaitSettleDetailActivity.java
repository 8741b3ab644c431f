/*
 * Shows a paged list of balance-detail records fetched from a signed gateway endpoint, and picks
 * the endpoint from the "type" extra read in onCreate. Types 1 and 3 query settled items for a
 * businessId. Type 2 queries unsettled items for the current organ user and turns the right title
 * text into a filter that opens a time chooser. Both query methods post data, page, size and sign,
 * check the gateway envelope, and then either replace or extend the one shared list according to
 * loadType. The load-more listener, the time callback and every response read and change mPage,
 * loadType and that list, so each caller sets them before it queries.
 */
package com.seldenix.space.zh.ui.guide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.seldenix.space.zh.adapter.guide.ProBalanceDetailAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.guide.ProBalanceDetailBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own listener for swipe refresh, adapter row and button clicks, and the base class's
 * time chooser, so the callbacks below are reached from those components, not from code in this
 * class.
 */
public class WaitSettleDetailActivity extends NormalActivity implements
        OnRefreshListener, ProBalanceDetailAdapter.IButtonClick,
        SkiActivity.ITimeChoose {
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
    /**
     * Built in initView once type is known, because type is passed to its constructor.
     */
    ProBalanceDetailAdapter promotionAdapter = null;
    /**
     * The same instance is handed to the adapter, and responses clear and refill it in place
     * before calling notifyDataSetChanged, so it must not be reassigned.
     */
    private ArrayList<ProBalanceDetailBean> mPromotionListBeanList = new ArrayList<>();
    /**
     * One-based number of the next page to request. It rises only when a response brings at least
     * one record, so a failed or empty load-more asks for the same page again.
     */
    int mPage = 1;
    /**
     * Sent as "size"; a returned page shorter than this is taken as the last one and turns
     * load-more off.
     */
    int limit = 10;
    //加载类型 1 首次 2加载更多 3刷新
    int loadType = 1;
    /**
     * Stays 0 when the extra is absent, and then initView sends no query and load-more does
     * nothing, since every branch tests for 1, 2 or 3.
     */
    private int type;
    /**
     * Sent only by the settled-item query; it stays null if the extra is missing.
     */
    private String businessId;
    /**
     * Start and end of the filter range set by timeChoose; the unsettled query sends each one only
     * when it is non-empty.
     */
    private String startTimeStr;
    private String endTimeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_balance_detail);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "待发放明细", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        setTimeSelectListener(this);
        // The chosen range comes back through timeChoose, because this activity was registered as
        // the time listener on the line above.
        getRightTv().setOnClickListener(view -> showTimeChooseDialog2(false));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("type")) {
            type = bundle.getInt("type");
        }
        if (bundle != null && bundle.containsKey("businessId")) {
            businessId = bundle.getString("businessId");
        }
        // Must run after the extras are read, since it passes type to the adapter and uses it to
        // choose title and endpoint.
        initView();
    }

    /**
     * Sets up the list, its divider and load-more footer, creates the adapter, and starts the
     * first query for page 1 with loadType 1.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 myDividerItemDecoration2 = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        myDividerItemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0));
        swipeTarget.addItemDecoration(myDividerItemDecoration2);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.useDefaultLoadMore();
        // Starts the footer in the state where more pages may follow; each response later sets the
        // second argument to false once a short or empty page arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the next response as an append, and asks for mPage, which the last
                // successful load already advanced.
                loadType = 2;
                if (type == 1 || type == 3) {
                    queryOrganSettleItemDetailList(mPage + "");
                } else if (type == 2) {
                    queryOrganNoSettleItemDetailList(mPage + "");
                }
            }
        });
        promotionAdapter = new ProBalanceDetailAdapter(this, this, mPromotionListBeanList, type);
        swipeTarget.setAdapter(promotionAdapter);
        if (type == 1 || type == 3) {
            getTvTitle().setText("奖励明细");
            mPage = 1;
            loadType = 1;
            queryOrganSettleItemDetailList(mPage + "");
        } else if (type == 2) {
            getTvTitle().setText("待发放明细");
            mPage = 1;
            loadType = 1;
            // Only for type 2: the left text is set and then hidden, the right image button is
            // removed, and the right text becomes the visible "筛选" filter button.
            getLeftTv("筛选");
            getLeftTv().setVisibility(View.INVISIBLE);
            getibRight().setVisibility(View.GONE);
            setIvTitleShow();
            getRightTv().setVisibility(View.VISIBLE);
            getRightTv().setText("筛选");
            queryOrganNoSettleItemDetailList(mPage + "");
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void ryClick1(int position) {

    }

    @Override
    public void ryClick2(int position) {

    }

    /**
     * Fetches one page of settled items for businessId. The sign is computed after data, page and
     * size are in the map, so getSignAll receives every other field. Response handling is written
     * out again in queryOrganNoSettleItemDetailList, so a change to one usually needs the same
     * change in the other.
     */
    private void queryOrganSettleItemDetailList(String pageChoose) {
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("businessId", businessId);
        map.put("data", data);
        map.put("page", pageChoose);
        map.put("size", limit + "");
        map.put("sign", ApiSignGateway.getSignAll(map,
                this, 2, getAuthorizationAccessToken(), true));
        String urlApi = UrlUtils.API_gateway_queryOrganSettleItemDetailList;
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(urlApi, true, true, this).tag(urlApi);
        request.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                // Leaves mPage and the list unchanged and re-enables load-more, so the next scroll
                // retries the same page.
                swipeTarget.loadMoreFinish(false, true);
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                        GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Only after the user confirms does it clear the login flag, close every activity
                // through AppManager and open the login screen; the list is not touched.
                if (code == 99204) {//您的登录信息已经过期，请重新登录
                    MessageDialog.show(WaitSettleDetailActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    (( SwapSpaceApplication)getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager()
                                            .finishAllActivity();
                                    gotoActivity(WaitSettleDetailActivity.this,
                                            LoginMechanismActivity.class);
                                }
                            });
                } else {
                    // A page counts as success only with code 2000 and status "OK"; any other pair
                    // just shows the gateway message and leaves the list as it was.
                    if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                        String data = gatewayReturnBean.getData();
                        // A literal "[]" is handled like a missing body, so it goes to the empty
                        // branch instead of being parsed.
                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                            List<ProBalanceDetailBean> results = JSON.parseObject(data,
                                    new TypeReference<List<ProBalanceDetailBean>>() {
                                    });
                            // Example with limit 10: the first load returns 10 rows, so the list
                            // is replaced, mPage becomes 2 and load-more stays on. The next
                            // load-more sends "2", gets 4 rows, appends them to make 14, sets
                            // mPage to 3 and turns load-more off. A body that parses to an empty
                            // list changes nothing here.
                            if (results != null && results.size() > 0) {
                                mPage = mPage + 1;
                                if (loadType == 1 || loadType == 3) {
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if (mPromotionListBeanList != null && mPromotionListBeanList.size() > 0) {
                                        mPromotionListBeanList.clear();
                                    }
                                    mPromotionListBeanList.addAll(results);
                                } else if (loadType == 2) {
                                    mPromotionListBeanList.addAll(results);
                                }
                                promotionAdapter.notifyDataSetChanged();
                                if (results.size() < limit) {
                                    swipeTarget.loadMoreFinish(false, false);
                                } else {
                                    swipeTarget.loadMoreFinish(false, true);
                                }
                            }

                        } else {
                            // An empty first load clears the old rows. An empty load-more keeps
                            // the rows already shown and only stops further loading.
                            if (loadType == 1 || loadType == 3) {
                                mPromotionListBeanList.clear();
                                promotionAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                        // Chosen from the list size after either branch, so the empty view appears
                        // only when no rows remain at all.
                        if (mPromotionListBeanList != null && mPromotionListBeanList.size() == 0) {
                            swipeTarget.setVisibility(View.GONE);
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            swipeTarget.setVisibility(View.VISIBLE);
                            rlEmptShow.setVisibility(View.GONE);
                        }
                    } else {
                        MessageDialog.show(WaitSettleDetailActivity.this, "", "\n"
                                + message);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Fetches one page of unsettled items for the user id from getUserId_2, optionally bounded by
     * the chosen dates. From the request onward it works the same way as
     * queryOrganSettleItemDetailList, including the expired-login path and the replace-or-append
     * rules.
     */
    private void queryOrganNoSettleItemDetailList(String pageChoose) {
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organUserId", getUserId_2());
        // Empty or null dates are left out of the body, so the query then runs with no range on
        // that side.
        if (!TextUtils.isEmpty(startTimeStr)) {
            data.put("beginDate", startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            data.put("endDate", endTimeStr);
        }
        map.put("data", data);
        map.put("page", pageChoose);
        map.put("size", limit + "");
        map.put("sign", ApiSignGateway.getSignAll(map,
                this, 2, getAuthorizationAccessToken(), true));
        String urlApi = UrlUtils.API_gateway_queryOrganNoSettleItemDetailList;
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(urlApi, true, true, this).tag(urlApi);
        request.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                swipeTarget.loadMoreFinish(false, true);
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                        GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {//您的登录信息已经过期，请重新登录
                    MessageDialog.show(WaitSettleDetailActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    (( SwapSpaceApplication)getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager()
                                            .finishAllActivity();
                                    gotoActivity(WaitSettleDetailActivity.this,
                                            LoginMechanismActivity.class);
                                }
                            });
                } else {
                    // Same success test as the settled query: code 2000 and status "OK" are both
                    // needed before data is read.
                    if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                        String data = gatewayReturnBean.getData();
                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                            List<ProBalanceDetailBean> results = JSON.parseObject(data,
                                    new TypeReference<List<ProBalanceDetailBean>>() {
                                    });
                            if (results != null && results.size() > 0) {
                                mPage = mPage + 1;
                                if (loadType == 1 || loadType == 3) {
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if (mPromotionListBeanList != null && mPromotionListBeanList.size() > 0) {
                                        mPromotionListBeanList.clear();
                                    }
                                    mPromotionListBeanList.addAll(results);
                                } else if (loadType == 2) {
                                    mPromotionListBeanList.addAll(results);
                                }
                                promotionAdapter.notifyDataSetChanged();
                                if (results.size() < limit) {
                                    swipeTarget.loadMoreFinish(false, false);
                                } else {
                                    swipeTarget.loadMoreFinish(false, true);
                                }
                            }

                        } else {
                            if (loadType == 1 || loadType == 3) {
                                mPromotionListBeanList.clear();
                                promotionAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                        if (mPromotionListBeanList != null && mPromotionListBeanList.size() == 0) {
                            swipeTarget.setVisibility(View.GONE);
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            swipeTarget.setVisibility(View.VISIBLE);
                            rlEmptShow.setVisibility(View.GONE);
                        }
                    } else {
                        MessageDialog.show(WaitSettleDetailActivity.this, "", "\n"
                                + message);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Opens an order screen only for types 1 and 2. Salary type 17 goes to CashOrderDetailActivity
     * and 18 to CashRefundOrderActivity, and both get salaryItemId and type; any other salary type
     * does nothing. The position indexes the shared list directly, so it must match the adapter's
     * order.
     */
    @Override
    public void ryClick(int position) {
        if (type == 1 || type == 2) {
            ProBalanceDetailBean bean = mPromotionListBeanList.get(position);
            int salaryType = bean.getSalaryType();
            String salaryItemId = bean.getSalaryItemId();
            if (salaryType == 17) {
                Bundle bundle = new Bundle();
                bundle.putString("salaryItemId", salaryItemId);
                bundle.putInt("type", type);
                gotoActivity(this, CashOrderDetailActivity.class,
                        bundle);
            } else if (salaryType == 18) {
                Bundle bundle = new Bundle();
                bundle.putString("salaryItemId", salaryItemId);
                bundle.putInt("type", type);
                gotoActivity(this, CashRefundOrderActivity.class,
                        bundle);
            }
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * The first argument, mStatus, is stored as the start time. Page and loadType are reset so the
     * filtered result replaces the list, and the unsettled query is called whatever type is.
     */
    @Override
    public void timeChoose(String mStatus, String endTimeStr) {
        this.startTimeStr = mStatus;
        this.endTimeStr = endTimeStr;
        mPage = 1;
        loadType = 1;
        queryOrganNoSettleItemDetailList(mPage + "");
    }
}
