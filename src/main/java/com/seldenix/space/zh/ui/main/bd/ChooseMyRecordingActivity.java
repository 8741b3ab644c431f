/*
 * Lets the user pick recordings from a paged list fetched from the gateway and returns the picked
 * items to the caller. Items passed in under the "data" extra start out ticked by matching
 * audioId, and tapping a row toggles its flag. The initial load and pull-to-refresh fetch page 1
 * and replace the list, while load-more fetches the next page and appends it. mLoadType and
 * mOffset tell the shared callback which mode and page apply. The confirm button returns every
 * ticked item under "data" with result code 292.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.seldenix.space.zh.adapter.bd.ChooseMyRecordingAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreSaleAudioBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 选择我的录音
 */
public class ChooseMyRecordingActivity extends NormalActivity implements OnRefreshListener {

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
    @BindView(R.id.btn_choose_my_recording)
    ShapeButton mBtnSure;
    private ChooseMyRecordingAdapter mChooseMyRecordingAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the reference must never be replaced.
     */
    private final List<StoreSaleAudioBean> myRecordingBeanList = new ArrayList<>();
    /**
     * Items chosen earlier by the caller, used only to pre-tick matching rows as pages arrive.
     */
    private ArrayList<StoreSaleAudioBean> mChooseyRecordingBeanList = new ArrayList<>();
    /**
     * Next page number to request; onRefresh resets it to 1 and each non-empty page adds 1. After
     * the refresh it is 2, and after one load-more it is 3.
     */
    private int mOffset = 0;
    /**
     * Page size sent as "size"; a page shorter than this ends paging.
     */
    private final int mSize = 30;
    /**
     * 1 is the initial load, 2 is load-more and 3 is refresh; modes 1 and 3 replace the list and
     * mode 2 appends. onRefresh sets 3 before the first request, so 1 is only the starting value.
     */
    private int mLoadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_my_recording);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("data")) {
                // Replaces the empty default with the caller's list; the extra may itself hold
                // null, which the pre-tick step checks before use.
                mChooseyRecordingBeanList = (ArrayList<StoreSaleAudioBean>) getIntent().getExtras().getSerializable("data");
            }
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "选择录音", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(mLayoutManager);
        // A row click flips that item's choose flag and redraws the whole list; selections live on
        // the beans themselves.
        mChooseMyRecordingAdapter = new ChooseMyRecordingAdapter(this, myRecordingBeanList, position -> {
            myRecordingBeanList.get(position).setChoose(!myRecordingBeanList.get(position).isChoose());
            mChooseMyRecordingAdapter.notifyDataSetChanged();
        });
        mSwipeTarget.setAdapter(mChooseMyRecordingAdapter);
        final DividerItemDecorationTopBottom divider0dp = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), mLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(divider0dp);
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Load-more requests mOffset, which already points one past the last page received.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;//代表加载更多
            queryStoreSaleAudioList(mOffset);
        });
        mSwipeTarget.setLayoutManager(mLayoutManager);
        // The first load runs as a refresh, so the first request is page 1 in mode 3.
        onRefresh();
        mBtnSure.setOnClickListener(view -> {
            // Only rows loaded so far are scanned, so caller-passed items on pages not yet fetched
            // are not in the result.
            ArrayList<StoreSaleAudioBean> storeSaleAudioBeans = new ArrayList<>();
            for (StoreSaleAudioBean storeSaleAudioBean : myRecordingBeanList) {
                if (storeSaleAudioBean.isChoose()) {
                    storeSaleAudioBeans.add(storeSaleAudioBean);
                }
            }
            Intent data = new Intent();
            data.putExtra("data", storeSaleAudioBeans);
            setResult(292, data);
            finish();
        });
    }

    /**
     * 查询录音列表
     *
     * @param page 页数
     */
    private void queryStoreSaleAudioList(int page) {
        // 组装入参
        Map<String, Object> bodyMap = new HashMap<>();
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        bodyObj.put("isRelated", 0);
        // 每次请求多少条
        bodyMap.put("size", mSize);
        bodyMap.put("page", page);
        // The sign entry is added after this, so it is computed over size, page and data.
        bodyMap.put("data", bodyObj);
        // 签名入参
        bodyMap.put("sign", ApiSignGateway.getSignAll(bodyMap, this, 2, getAuthorizationAccessToken(), true));
        //region 请求网络
        String url = UrlUtils.API_gateway_queryStoreSaleAudioList;
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(url, true, true, this).tag(url);
        post.upRequestBody(mapToBody(bodyMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Callbacks that arrive after the views are unbound or the activity is destroyed
                // are dropped.
                if (swipeToLoadLayout == null) return;
                if (ChooseMyRecordingActivity.this == null || ChooseMyRecordingActivity.this.isDestroyed())
                    return;
                // Both indicators are stopped whatever the mode, since this one callback serves
                // refresh and load-more.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                String result = response.body();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(result, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Expired-session code: the dialog's button clears the login flag, finishes all
                // activities registered with AppManager and opens the login screen. Nothing else
                // in this response is handled.
                if (code == 99204) {
                    MessageDialog.show(ChooseMyRecordingActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(ChooseMyRecordingActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                }
                // Only code 2000 together with status "OK" counts as success; any other code or
                // status shows the gateway message.
                if (code == 2000) {
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                        String data = gatewayReturnBean.getData();
                        // A missing body or the literal "[]" is treated as an empty page.
                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                            List<StoreSaleAudioBean> storeSaleAudioBeans = JSON.parseObject(data, new TypeReference<List<StoreSaleAudioBean>>() {
                            });
                            if (storeSaleAudioBeans != null && storeSaleAudioBeans.size() > 0) {
                                if (mChooseyRecordingBeanList != null) {
                                    // Each new item is compared by audioId with every
                                    // caller-passed item, and matches are ticked; for example, 30
                                    // new items and 5 passed items make 150 comparisons.
                                    for (int i = 0; i < storeSaleAudioBeans.size(); i++) {
                                        for (StoreSaleAudioBean storeSaleAudioBean : mChooseyRecordingBeanList) {
                                            if (storeSaleAudioBeans.get(i).getAudioId().equals(storeSaleAudioBean.getAudioId())) {
                                                storeSaleAudioBeans.get(i).setChoose(true);
                                            }
                                        }
                                    }
                                }
                                // Advanced only for a non-empty page, so an empty or failed
                                // response leaves the same page to be requested next.
                                mOffset++;
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    // 先清空
                                    if (myRecordingBeanList != null && myRecordingBeanList.size() > 0) {
                                        myRecordingBeanList.clear();
                                    }
                                    myRecordingBeanList.addAll(storeSaleAudioBeans);
                                } else if (mLoadType == 2) {
                                    myRecordingBeanList.addAll(storeSaleAudioBeans);
                                }
                                mChooseMyRecordingAdapter.notifyDataSetChanged();
                                // A full page of 30 keeps load-more enabled; a page of 12 passes
                                // false, and the list stops asking for more.
                                mSwipeTarget.loadMoreFinish(false, storeSaleAudioBeans.size() < mSize ? false : true);
                            }
                        } else {
                            // On an empty page, replace mode clears the list so stale rows
                            // disappear, while load-more only ends paging.
                            if (mLoadType == 1 || mLoadType == 3) {
                                myRecordingBeanList.clear();
                                mChooseMyRecordingAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false, false);
                            } else if (mLoadType == 2) {
                                mSwipeTarget.loadMoreFinish(false, false);
                            }
                        }
                        // Runs after every OK response and picks between the list and the
                        // empty-state layout by the final list size.
                        if (myRecordingBeanList != null && myRecordingBeanList.size() == 0) {
                            mSwipeTarget.setVisibility(View.GONE);
                            mRlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            mRlEmptShow.setVisibility(View.GONE);
                            mSwipeTarget.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mLoadType == 2) {
                            // A failed load-more leaves paging enabled so the user can try again.
                            mSwipeTarget.loadMoreFinish(false, true);
                        }
                        MessageDialog.show(ChooseMyRecordingActivity.this, "", "\n" + msg);
                    }
                } else {
                    if (mLoadType == 2) {
                        mSwipeTarget.loadMoreFinish(false, true);
                    }
                    MessageDialog.show(ChooseMyRecordingActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure leaves the list and mOffset unchanged; only the indicators and
                // the wait dialog are reset.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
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
                // Shown for every request and dismissed again in onSuccess or onError.
                WaitDialog.show(ChooseMyRecordingActivity.this, "查询中");
            }

        });
        //endregion
    }

    @Override
    public void onRefresh() {
        // Sets refresh mode and resets paging, so the callback replaces the list and the next
        // load-more asks for page 2.
        mLoadType = 3;
        mOffset = 1;
        queryStoreSaleAudioList(1);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

}
