/*
 * Shows a paged list of high-order history records for the activity id passed in the launching
 * intent, loaded from a signed gateway POST endpoint. Pull-to-refresh and the first load both
 * request page 1, while scrolling to the end requests page mOffset. Each request sets mLoadType
 * first, and the shared success callback reads it to decide whether the returned rows replace or
 * extend the list the adapter displays. A login-expired response code clears the login flag,
 * closes every activity and opens the login screen.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.supervision.HighSingleRecordAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.HighHistoryBean;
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
 * 高单记录
 */

public class HighSingleRecordActivity extends NormalActivity implements OnRefreshListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;

    private HighSingleRecordAdapter mHighSingleRecordAdapter;
    /**
     * The adapter is given this same list instance, so rows are changed in place and then
     * notifyDataSetChanged is called; replacing the list object would disconnect it from the
     * adapter.
     */
    private final List<HighHistoryBean> mHighHistoryBean = new ArrayList<>();
    /**
     * Page to request on the next load-more; it changes only after a non-empty page arrives, e.g.
     * refresh with rows sets it to 2, then a non-empty load-more of page 2 sets it to 3.
     */
    private int mOffset = 1;
    /**
     * Read when a response arrives, not when the request is sent, so a newer request that changes
     * it also changes how an earlier pending response is applied.
     */
    private int mLoadType = 1;// 1：初始，2：上拉加载更多，3：刷新
    private String mActivityId = "";
    public static final String ACTIVITY_ID_TAG = "ACTIVITY_ID_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_single_record);
        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the intent has no extras, which would throw here; a
        // missing key leaves mActivityId null.
        mActivityId = bundle.getString(ACTIVITY_ID_TAG);
        // Binding must follow setContentView so the ids resolve, and precede initView, which uses
        // the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "高单记录", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        mHighSingleRecordAdapter = new HighSingleRecordAdapter(this, mHighHistoryBean);
        swipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.setAdapter(mHighSingleRecordAdapter);


        DividerItemDecorationTopBottom divider = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp)
                , linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(divider);


        // The second argument tells the list whether more pages remain, so load-more stays
        // possible until a response says otherwise.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        mSwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Type 2 makes the success callback append the rows and advance mOffset instead of
                // replacing the list.
                mLoadType = 2;
                queryHighHistoryList(mOffset);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        // The first load goes through the refresh path, so it runs as load type 3 for page 1.
        onRefresh();
    }

    /**
     * Sends page size 10, the requested page and the activity id wrapped in a data object; the
     * callback parses the gateway envelope and updates the list, footer and empty view.
     */
    public void queryHighHistoryList(int page) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId", mActivityId);
        params.put("size", 10);
        params.put("page", page);
        params.put("data", jsonObject);
        // The signature is computed over the map before the sign key is added, so any parameter
        // added after this line would not be covered by it.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_supervision_queryHighHistoryList;
        PostRequest postRequest = OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every success path, including error codes, stops the wait dialog and both swipe
                // indicators before the body is parsed.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                // Returning here skips all list handling; the dialog's confirm button does the
                // logout steps.
                if (code == 99204) {// 登录已经失效
                    MessageDialog.show(HighSingleRecordActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(HighSingleRecordActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                }
                // Only code 2000 together with status "OK" is treated as data; any other response
                // shows the server message in a dialog.
                if (code == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {
                    String data = returnBean.getData();
                    // No rows: a refresh or initial load empties the list and turns off further
                    // loading, while a load-more only turns it off and keeps the rows already
                    // shown.
                    if (StringUtils.isEmpty(data) || data.equals("[]")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mHighHistoryBean.clear();
                            mHighSingleRecordAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        List<HighHistoryBean> highHistoryBeans = JSON.parseObject(data, new TypeReference<List<HighHistoryBean>>() {
                        });
                        // If the data parses to null or an empty list, the list, mOffset and
                        // footer are left as they were.
                        if (highHistoryBeans != null && highHistoryBeans.size() > 0) {
                            // A replace load has just fetched page 1, so the next page is 2; a
                            // load-more moves one page further.
                            mOffset = (mLoadType == 2) ? mOffset + 1 : 2;
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mHighHistoryBean != null && mHighHistoryBean.size() > 0) {
                                    mHighHistoryBean.clear();
                                }
                                mHighHistoryBean.addAll(highHistoryBeans);
                            } else if (mLoadType == 2) {
                                mHighHistoryBean.addAll(highHistoryBeans);
                            }
                            mHighSingleRecordAdapter.notifyDataSetChanged();
                            // A full page of 10 means more may exist: 10 rows keeps load-more on,
                            // 7 rows turns it off; with exactly 10 records in total the next
                            // request comes back empty and the empty-data branch turns it off.
                            mSwipeTarget.loadMoreFinish(false, highHistoryBeans.size() >= 10);
                        }
                    }
                    // 如果集合为空，显示空布局，否则不显示空布局
                    if (mHighHistoryBean != null && mHighHistoryBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The list and empty view are left unchanged here.
                    MessageDialog.show(HighSingleRecordActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // 加载失败
                swipeToLoadLayout.setRefreshing(false);// 显示加载结束
                swipeToLoadLayout.setLoadingMore(false);// 取消加载更多
                // Only a failed load-more re-enables the footer; mOffset is unchanged, so a retry
                // requests the same page.
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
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

    @Override
    public void backFinish() {
        // Back closes only this screen.
        finish();
    }

    /**
     * The save, cancel and right-menu hooks do nothing on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        // Refresh always asks for page 1; mOffset goes back to 2 only if that page returns rows.
        mLoadType = 3;
        queryHighHistoryList(1);
    }
}
