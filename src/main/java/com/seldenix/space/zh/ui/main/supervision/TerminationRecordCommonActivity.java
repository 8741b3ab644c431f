/*
 * Shows a paged list of work-end records for one activity id from the launching intent, refreshed
 * by a pull gesture and extended by scrolling to the end. Refresh and load more both go through
 * one query method. mLoadType tells the callback whether to replace the rows or append them, and
 * mOffset keeps the next page number. The callback handles an expired login by returning to the
 * login screen and hides the list when it has no rows.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.supervision.TerminationRecordAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.WorkEndBean;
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

public class TerminationRecordCommonActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;

    /**
     * 记住activity的ID
     */
    public static final String ACTIVITY_ID_TAG = "ACTIVITY_ID_TAG";
    private TerminationRecordAdapter mTerminationRecordAdapter;
    /**
     * Rows shown by the adapter; refreshes clear and refill this same list instead of swapping it.
     */
    private final List<WorkEndBean> mWorkEndBean = new ArrayList<>();
    /**
     * Sent as "size"; a page with fewer rows than this disables further loading.
     */
    private final int mLimit = 10;
    /**
     * Next page for load more. A non-empty refresh sets it to 2, and each non-empty load-more page
     * adds one.
     */
    private int mOffset = 1;
    /**
     * 2 marks a load more and 3 a refresh; the callback handles 1 like 3. It is set right before
     * each query.
     */
    private int mLoadType = 1;
    private String mActivityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置默认标题栏(第二种title)
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termination_record);
        Bundle bundle = getIntent().getExtras();
        mActivityId = bundle.getString(ACTIVITY_ID_TAG);
        // Must come after setContentView so the bound views exist when initView uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "终止记录", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(this.getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);


        mTerminationRecordAdapter = new TerminationRecordAdapter(TerminationRecordCommonActivity.this, mWorkEndBean);
        swipeToLoadLayout.setOnRefreshListener(TerminationRecordCommonActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.setAdapter(mTerminationRecordAdapter);
        //设置分割线
        DividerItemDecorationTopBottom itemDecoration = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(itemDecoration);
        // hasMore starts true so the first scroll to the bottom triggers the load-more listener.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore(); //使用默认的加载更多的View
        // Load more passes mOffset, which a failed or empty page does not advance.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            queryWorkEndList(mLimit, mOffset);
        });
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            queryWorkEndList(mLimit, mOffset);
        });

        swipeToLoadLayout.setOnRefreshListener(TerminationRecordCommonActivity.this);
        // The initial fetch goes through onRefresh, so it always starts from page 1.
        onRefresh();
    }

    /**
     * 分页查询列表
     */
    private void queryWorkEndList(int limit, int page) {
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId", mActivityId);
        paramMap.put("size", limit);
        paramMap.put("page", page);
        paramMap.put("data", jsonObject);
        // The sign is calculated from size, page and data before it is added, so it does not
        // include itself.
        String paramStr = ApiSignGateway.getSignAll(paramMap, TerminationRecordCommonActivity.this, 2, getAuthorizationAccessToken(), true);
        paramMap.put("sign", paramStr);
        final String nodeServerUrl = UrlUtils.API_gateway_supervision_queryWorkEndList;

        PostRequest postRequest = OkGo.<String>post(nodeServerUrl, true, true, TerminationRecordCommonActivity.this).tag(nodeServerUrl);
        postRequest.upRequestBody(mapToBody(paramMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Both the refresh and the load-more spinners stop here, since either gesture may
                // have started the query.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                WaitDialog.dismiss();
                // For 99204 the dialog asks the user to log in again; on confirm the login flag is
                // cleared, all tracked activities close and the login screen opens.
                if (code == 99204) {
                    MessageDialog.show(TerminationRecordCommonActivity.this, "",
                            "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(TerminationRecordCommonActivity.this, LoginMechanismActivity.class);
                                }
                            });
                } else if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    String data = bean.getData();
                    // No data or "[]" means no more pages; a refresh also clears the rows, while a
                    // load more leaves them in place.
                    if (StringUtils.isEmpty(data) || data.equals("[]")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mWorkEndBean.clear();
                            mTerminationRecordAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        // A null or empty parse result skips the update, so rows and mOffset stay
                        // as they were.
                        List<WorkEndBean> list = JSON.parseObject(data, new TypeReference<List<WorkEndBean>>() {
                        });
                        if (list != null && list.size() > 0) {
                            // Example: a refresh with 10 rows gives mOffset 2; the next load more
                            // fetches page 2, and 10 rows there give mOffset 3.
                            mOffset = (mLoadType == 2) ? mOffset + 1 : 2;
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mWorkEndBean != null && mWorkEndBean.size() > 0) {
                                    mWorkEndBean.clear();
                                }
                                mWorkEndBean.addAll(list);
                            } else if (mLoadType == 2) {
                                mWorkEndBean.addAll(list);
                            }
                            mTerminationRecordAdapter.notifyDataSetChanged();
                            // Example with mLimit 10: a page of 10 keeps load more enabled, a page
                            // of 4 disables it.
                            mSwipeTarget.loadMoreFinish(false, list.size() < mLimit ? false : true);
                        }
                    }
                    // Only the list's own visibility changes here; rlEmptShow is not touched by
                    // this callback.
                    if (mWorkEndBean != null && mWorkEndBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                    } else {
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Other codes or a missing or non-OK status show the message and keep the
                    // current rows.
                    MessageDialog.show(TerminationRecordCommonActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failed load more leaves hasMore true so scrolling can retry the same page; a
                // failed refresh only stops the spinners.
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
                // Every query, including those started by the gestures, shows the wait dialog
                // until the response arrives.
                WaitDialog.show(TerminationRecordCommonActivity.this, "查询中");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Marks the response as a refresh so its rows replace the list instead of being appended.
        mLoadType = 3;
        // A non-empty page 1 sets mOffset to 2, so the next load-more asks for page 2.
        queryWorkEndList(mLimit, 1);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

}
