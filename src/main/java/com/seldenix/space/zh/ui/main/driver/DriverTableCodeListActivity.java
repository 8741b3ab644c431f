/*
 * Shows a pull-to-refresh, paged list of table QR-code entries for one store driver work record,
 * whose number arrives as the PD_STORE_NO_TAG intent extra. Both a refresh and a load-more scroll
 * go through tableQrInfoList, which posts a signed page request; its callback either replaces or
 * appends to the list depending on mLoadType. mOffset holds the next page to request and advances
 * only after a non-empty page. The adapter is given the same list object that the callback edits,
 * so every change is followed by notifyDataSetChanged.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.DialogInterface;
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
import com.seldenix.space.zh.adapter.driver.DriverTableCodeListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.TableQrInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Description：桌码清单管理
 *
 */
public class DriverTableCodeListActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    /**
     * 桌码清单集合
     */
    private final List<TableQrInfoBean> mTableQrInfoBean = new ArrayList<>();
    /**
     * 桌码清单适配器
     */
    private DriverTableCodeListAdapter mDriverTableCodeListAdapter;
    /**
     * 页码
     */
    private int mOffset = 0;

    /**
     * Page size sent to the server; the has-more check in the response handler compares against
     * the literal 10, which matches this value.
     */
    private final int mSize = 10;

    public final static String PD_STORE_NO_TAG = "PD_STORE_NO_TAG";
    /**
     * 2 means the pending response comes from load-more and is appended; 1 or 3 mean it replaces
     * the list. onRefresh sets 3 before the first request goes out.
     */
    private int mLoadType = 1;

    /**
     * Sent as storeDriverWorkSysNo inside the data object of every request.
     */
    private String mPdStoreDriverWorkSysNo = "";

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_table_code_lis);
        ButterKnife.bind(this);
        // getExtras() is null when the intent carries no extras, so the caller must put
        // PD_STORE_NO_TAG or this line throws.
        mPdStoreDriverWorkSysNo = getIntent().getExtras().getString(PD_STORE_NO_TAG);
        initView();
    }


    private void initView() {
        showIvMenuHasBack(true, false, "桌码清单", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        mDriverTableCodeListAdapter = new DriverTableCodeListAdapter(this, mTableQrInfoBean);
        swipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(mLinearLayoutManager);
        mSwipeTarget.setAdapter(mDriverTableCodeListAdapter);
        DividerItemDecorationTopBottom dividerItemDecoration = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this,
                R.drawable.divider_device_list_0dp), mLinearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecoration);
        // Starts with has-more set, so the default load-more footer is active before the first
        // page arrives.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Load-more requests mOffset, which already points one past the last page loaded.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            tableQrInfoList(mOffset);
        });
        mSwipeTarget.setLayoutManager(mLinearLayoutManager);
        // Triggers the first load as a refresh, so page 1 replaces any list content.
        onRefresh();
    }

    /**
     * 桌码清单列表
     */
    private void tableQrInfoList(final int page) {

        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeDriverWorkSysNo", mPdStoreDriverWorkSysNo);
        params.put("size", mSize);
        params.put("page", page);
        params.put("data", jsonObject);
        // The signature is computed over size, page and data before sign itself is put into the
        // map, so it must stay after every other put.
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String tableQrInfoListUrl = UrlUtils.API_geteway_tableQrInfoList;

        PostRequest<String> request = OkGo.<String>post(tableQrInfoListUrl, true, true,this).tag(tableQrInfoListUrl).upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Indicators are stopped before parsing, so they clear even when the body reports
                // an error code.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                final int code = gatewayReturnBean.getCode();
                final String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // 99204 is treated as an expired login: on confirm the app is marked logged out,
                // every activity tracked by AppManager is closed and the login screen is opened.
                if (code == 99204) {
                    MessageDialog.show(DriverTableCodeListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(DriverTableCodeListActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    final String results = gatewayReturnBean.getData();
                    List<TableQrInfoBean> result;
                    // An empty page clears the list on refresh but leaves it untouched on
                    // load-more; in both cases load-more is switched off.
                    if (StringUtils.isEmpty(results) || results.equals("[]")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mTableQrInfoBean.clear();
                            mDriverTableCodeListAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        result = JSON.parseObject(results, new TypeReference<List<TableQrInfoBean>>() {
                        });
                        // A body that parses to an empty list falls through with no change to
                        // mOffset, the list or the load-more state.
                        if (result != null && result.size() > 0) {
                            mOffset = mOffset + 1;
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mTableQrInfoBean != null && mTableQrInfoBean.size() > 0) {
                                    mTableQrInfoBean.clear();
                                }
                                mTableQrInfoBean.addAll(result);
                            } else if (mLoadType == 2) {
                                mTableQrInfoBean.addAll(result);
                            }
                            mDriverTableCodeListAdapter.notifyDataSetChanged();
                            // Has-more stays on only for a full page: 10 rows on page 1 make
                            // mOffset 2 and keep load-more on; a following page of 4 rows gives 14
                            // rows, mOffset 3 and load-more off.
                            mSwipeTarget.loadMoreFinish(false, result.size() >= 10);
                        }
                    }
                    // After any response with code 2000 and status OK, the final list size decides
                    // whether the list or the empty placeholder is shown.
                    if (mTableQrInfoBean != null && mTableQrInfoBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other code or status shows the gateway's message and leaves the list and
                    // mOffset unchanged.
                    MessageDialog.show(DriverTableCodeListActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failed load-more turns has-more back on and keeps mOffset, so the next scroll
                // retries the same page.
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Each request shows a blocking wait dialog, which onSuccess and onError both
                // dismiss.
                WaitDialog.show(DriverTableCodeListActivity.this, "查询中");
            }
        });

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The cancel, save and right-menu hooks from NormalActivity do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and marks the response to replace the list.
        mLoadType = 3;
        mOffset = 1;
        tableQrInfoList(mOffset);
    }


}
