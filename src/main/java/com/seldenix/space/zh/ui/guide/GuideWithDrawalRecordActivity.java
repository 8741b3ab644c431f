/*
 * Lists the current user's withdrawal records page by page, with pull-to-refresh, scroll-to-end
 * loading and an optional time filter. Every load goes through queryOrganUserWithdrawList, which
 * posts a signed request for one page and, on success, either replaces or extends the single list
 * that the adapter displays. Which of the two it does depends on loadType. initView, onRefresh and
 * timeChoose set mPage and loadType to 1 before calling it, while the load-more listener sets
 * loadType to 2 and asks for the current mPage. The chosen start and end times stay in fields and
 * go with every later request until a new choice replaces them.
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
import com.seldenix.space.zh.adapter.guide.ProWithdrawalRecordAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.guide.ProWithdrawalRecordBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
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
 * Serves as the adapter's row-button receiver, the swipe layout's refresh listener and the
 * time-choice callback registered through setTimeSelectListener.
 */
public class GuideWithDrawalRecordActivity extends NormalActivity implements ProWithdrawalRecordAdapter.IButtonClick, OnRefreshListener, SkiActivity.ITimeChoose {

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
     * Filter bounds from the last timeChoose call. Each is sent only when non-empty, so before any
     * choice the request carries no time range.
     */
    private String startTimeStr;
    private String endTimeStr;

    ProWithdrawalRecordAdapter promotionAdapter = null;
    /**
     * The adapter is built over this same list object, so loads change it in place with clear and
     * addAll and then notify the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private ArrayList<ProWithdrawalRecordBean> mPromotionListBeanList = new ArrayList<ProWithdrawalRecordBean>();
    /**
     * Next page to request, starting at 1. It advances only after a page that parsed to at least
     * one record, so a failed or empty load asks for the same page again next time.
     */
    int mPage = 1;
    /**
     * Sent as size, and also the threshold that decides whether more pages may follow.
     */
    int limit = 10;
    /**
     * Read when the reply arrives, not when the request is sent, to choose between replacing the
     * list and appending to it.
     */
    int loadType = 1; //加载方式：1、3：重新加载，2：加载更多

    /**
     * setTitleLayoutType runs before super.onCreate so the value is already set while the parent's
     * onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置标题栏展示的形式
        setTitleLayoutType(2);
        //调用父类的方法
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_withdrawal_record);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "提现记录",R.color.base_theme_color);

        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        //沉侵式状态栏
        setNavBarColor(getWindow());
        //设置状态栏的颜色
        setStatusBarColor(this,R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        //筛选
        getLeftTv("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        // The right-hand title text becomes the filter button. Tapping it opens the time dialog,
        // and the listener registered next hands the chosen range to timeChoose.
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");
        setTimeSelectListener(this);
        getRightTv().setOnClickListener(view -> showTimeChooseDialog2(false));
        initView();
    }

    /**
     * Sets up the list, its divider, the refresh and load-more listeners and the adapter, then
     * starts the first load of page 1.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 myDividerItemDecoration = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // 使用默认的加载更多View；
        swipeTarget.useDefaultLoadMore();
        // 调用此方法表示加载完成；
        swipeTarget.loadMoreFinish(false, true);
        // 设置加载更多监听；
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Append mode. mPage already points past the last page loaded, so after a first
                // page of records it is 2 and this asks for page 2.
                loadType = 2;
                queryOrganUserWithdrawList(mPage + "");
            }
        });
        // This activity is passed both as context and as the IButtonClick receiver of row clicks.
        promotionAdapter = new ProWithdrawalRecordAdapter(this,
                this, mPromotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);


        mPage = 1;
        loadType = 1;
        queryOrganUserWithdrawList(mPage + "");
    }

    /**
     * Builds the signed request for one page and handles the reply. What it does with the records
     * depends on loadType at the moment the reply arrives.
     */
    private void queryOrganUserWithdrawList(String page) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organUserId", getUserId_2());
        // accountType is always sent as "3"; the time bounds are added only when set.
        jsonObject.put("accountType", "3");
        if (!TextUtils.isEmpty(startTimeStr)) {
            jsonObject.put("startTime", startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            jsonObject.put("endTime", endTimeStr);
        }
        // The filter object sits under data, while page and size are top-level entries of the same
        // map.
        params.put("data", jsonObject);
        params.put("page", page);
        params.put("size", limit + "");
        // sign is put after data, page and size, so the map handed to getSignAll already holds
        // those entries.
        params.put("sign", ApiSignGateway.getSignAll(params,
                GuideWithDrawalRecordActivity.this,2,getAuthorizationAccessToken(),true));

        String url = UrlUtils.API_gateway_queryOrganUserWithdrawList;
        // The progress dialog is shown in onStart and hidden in both onSuccess and onError.
        OkGo.<String>post(url, true, true, this)     // 请求方式和请求url
                .tag(url)                                    // 请求的 tag, 主要用于取消对应的请求
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GuideWithDrawalRecordActivity.this.dismissProgressDialog();
                        // The refresh spinner is stopped here on success. onError stops it as
                        // well.
                        swipeToLoadLayout.setRefreshing(false);
                        GatewayReturnBean gatewayReturnBean = null;
                        // The body is read as the gateway envelope first; code, then status, then
                        // data are checked in that order.
                        gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String msg = gatewayReturnBean.getMessage();
                        //隐藏对话框
                        WaitDialog.dismiss();
                        // Code 99204 shows a login-expired message. Confirming it clears the login
                        // flag, calls finishAllActivity and opens the login screen.
                        if (code == 99204) {
                            MessageDialog.show(GuideWithDrawalRecordActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            //结束清空所有的Activity
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(GuideWithDrawalRecordActivity.this, LoginMechanismActivity.class);
                                        }
                                    });

                        }
                        else if (code == 2000) {
                            //成功
                            String status = gatewayReturnBean.getStatus();
                            // Records are handled only for code 2000 with status "OK"; any other
                            // status or code shows the server message in a dialog.
                            if (!StringUtils.isEmpty(status) && "OK".equals(status)) {
                                String data = gatewayReturnBean.getData();
                                List<ProWithdrawalRecordBean> objectList = null;
                                //判断数据是否为空
                                if ((!StringUtils.isEmpty(data)) && !data.equals("[]")) {
                                    // data is a JSON array of records. An empty string or the
                                    // literal "[]" skips parsing and goes to the no-records branch
                                    // below.
                                    objectList = JSON.parseObject(data, new TypeReference<ArrayList<ProWithdrawalRecordBean>>() {
                                    });

                                    // A parsed list with no entries changes nothing, not even the
                                    // load-more state.
                                    if (objectList != null && objectList.size() > 0) {
                                        mPage++;

                                        // Modes 1 and 3 drop the old rows before adding the new
                                        // page; mode 2 appends to them.
                                        if (loadType == 1 || loadType == 3) {
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            if (mPromotionListBeanList != null && mPromotionListBeanList.size() > 0) {
                                                mPromotionListBeanList.clear();
                                            }
                                            mPromotionListBeanList.addAll(objectList);
                                        }
                                        else if (loadType == 2) {
                                            mPromotionListBeanList.addAll(objectList);
                                        }

                                        promotionAdapter.notifyDataSetChanged();
                                        // With limit 10, a page of 10 records keeps load-more on,
                                        // while a page of 4 is taken as the last page and turns it
                                        // off.
                                        swipeTarget.loadMoreFinish(false, objectList.size() < limit ? false : true);

                                    }
                                }
                                else {
                                    // With no records, a reload empties the list, while a
                                    // load-more keeps the rows already shown. Both turn load-more
                                    // off.
                                    if (loadType == 1 || loadType == 3) {
                                        mPromotionListBeanList.clear();
                                        promotionAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                    else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }

                                // The empty view replaces the list whenever no rows remain after
                                // the update, for example when a time filter matches nothing.
                                if (mPromotionListBeanList != null && mPromotionListBeanList.size() == 0) {
                                    swipeTarget.setVisibility(View.GONE);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                }
                                else {
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                }

                            }
                            else {
                                MessageDialog.show(GuideWithDrawalRecordActivity.this, "", "\n" + msg);
                            }
                        }
                        else {
                            MessageDialog.show(GuideWithDrawalRecordActivity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        GuideWithDrawalRecordActivity.this.dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        // Load-more stays enabled after a failure and mPage is unchanged, so the
                        // next scroll to the end asks for the same page again.
                        swipeTarget.loadMoreFinish(false, true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        GuideWithDrawalRecordActivity.this.showProgressDialog();
                    }

                });

    }


    /**
     * 返回按钮点击事件的回调方法；
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Row button callbacks from the adapter; this screen does nothing on them.
     */
    @Override
    public void ryClick(int position) {

    }

    @Override
    public void ryClick1(int position) {

    }

    @Override
    public void ryClick2(int position) {

    }

    /**
     * Title-bar callbacks this screen leaves without action.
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

    /**
     * Pull-to-refresh reloads from page 1 and keeps any time filter already chosen.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        loadType = 1;
        queryOrganUserWithdrawList(mPage + "");
    }

    /**
     * The new range replaces the old one as given, so an empty value drops that bound from this
     * and later requests. The list then reloads from page 1.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        startTimeStr = startTime;
        endTimeStr = endTime;
        mPage = 1;
        loadType = 1;
        queryOrganUserWithdrawList(mPage + "");
    }
}
