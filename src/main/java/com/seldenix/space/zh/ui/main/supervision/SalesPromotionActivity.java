/*
 * Shows a paged, pull-to-refresh list of promotion activities for the signed-in supervisor and
 * sends each row's buttons to other screens. initView binds the adapter to mActivityBean and calls
 * onRefresh, which fetches page 1 through queryActivityList; scrolling to the bottom fetches page
 * mOffset instead. mLoadType is set just before each request and tells the shared response
 * callback whether to replace the list (refresh) or append to it (load more), and mOffset only
 * moves forward when a page returns rows. A row's booth button fetches an image URL into
 * boothAddressImg, which showSecuritiesDialog then loads into a popup.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.supervision.SalesPromotionAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.MeFunction;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.supervision.ActivityBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.tools.operate.CheckAccountListActivity;
import com.seldenix.space.zh.ui.tools.operate.PromotionGoodsListActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh.view.SecuritiesDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Registers itself as the pull-to-refresh listener, so a pull gesture lands in onRefresh.
 */
public class SalesPromotionActivity extends NormalActivity implements OnRefreshListener {

     /**
      * The views below are filled by SalesPromotionActivity_ViewBinding when ButterKnife.bind runs
      * in onCreate, and are null before that.
      */
     @BindView(R.id.swipeToLoadLayout)
     SwipeToLoadLayout swipeToLoadLayout;
     @BindView(R.id.iv_empty)
     ImageView ivEmpty;
     @BindView(R.id.tv_tips)
     TextView tvTips;
     /**
      * Empty-state panel, shown instead of mSwipeTarget whenever mActivityBean is empty after a
      * successful query.
      */
     @BindView(R.id.rl_empt_show)
     RelativeLayout mRlEmptShow;
     @BindView(R.id.swipe_target)
     SwipeMenuRecyclerView mSwipeTarget;
    private SalesPromotionAdapter mSalesPromotionAdapter;

    /**
     * Backing list handed to the adapter. It is final and is only cleared and refilled in place,
     * never reassigned.
     */
    private final List<ActivityBean> mActivityBean = new ArrayList<>();

    /**
     * Next page number sent to the server. A non-empty refresh sets it to 2, and each non-empty
     * load-more page adds 1.
     */
    private int mOffset = 1;

    /**
     * Which kind of request is in flight: 2 for load more and 3 for pull-to-refresh. The value 1
     * lasts only until initView's first onRefresh overwrites it. The response handler treats 1 and
     * 3 alike (replace the list) and 2 as append.
     */
    private int mLoadType = 1;

    /**
     * Receives row callbacks from the adapter. btnType picks the action, and any other value does
     * nothing.
     */
    private final SalesPromotionAdapter.SalesPromotionOnClilster mSalesPromotionOnClilster = new SalesPromotionAdapter.SalesPromotionOnClilster() {
        @Override
        public void onBtnClicLister(ActivityBean activityBean, int btnType) {
            switch (btnType) {

                // Status 3 blocks this action with an error toast. Any other status opens the
                // account list for this activity with history 0 and request code 10079.
                case 1:
                    if(activityBean.getActivityStatus()==3){
                        Toasty.error(SalesPromotionActivity.this,"活动已结束，该功能不可操作").show();
                    }else {
                        Bundle registerData = new Bundle();
                        registerData.putString("activityId", activityBean.getActivityId());
                        registerData.putInt("history",0);
                        registerData.putString("USER_ORDER_TAG", MeFunction.BTN_NAME_CHUXIAOGUANLIDUDAO.getName());
                        gotoActivity(SalesPromotionActivity.this, CheckAccountListActivity.class, registerData, true, 10079);
                    }
                    break;
                // Allowed for every status; the personnel list gets the activity id and the
                // boolean flag set to true.
                case 2://督导监督
                    Bundle registerData = new Bundle();
                    registerData.putString("ACTIVITY_ID_TAG", activityBean.getActivityId());
                    registerData.putBoolean("IS_DUDAO_TAG", true);
                    gotoActivity(SalesPromotionActivity.this, PersonnellistCommonActivity.class, registerData);
                    break;
                case 3://员工评分
                    // Status 3 opens the scoring record screen. Any other status opens the scoring
                    // screen with request code 10079.
                    if(activityBean.getActivityStatus()==3){
                        Bundle registerData2 = new Bundle();
                        registerData2.putString("ACTIVITY_ID_TAG", activityBean.getActivityId());
                        gotoActivity(SalesPromotionActivity.this, StaffScoringRecoderActivity.class, registerData2);
                    }else{
                        Bundle registerData3 = new Bundle();
                        registerData3.putString("ACTIVITY_ID_TAG", activityBean.getActivityId());
                        gotoActivity(SalesPromotionActivity.this, StaffScoringActivity.class, registerData3, true, 10079);
                    }
                    break;
                case 4:
                    // Only starts the booth image request for the row's store. The dialog opens
                    // later, and only if that request returns a non-empty URL.
                    getBoothAddressImg(activityBean.getStoreId());
                    break;
                case 5:
                    Bundle bundle= new Bundle();
                    bundle.putString("ACTIVITY_ID_TAG",activityBean.getActivityId());
                    gotoActivity(SalesPromotionActivity.this, HighSingleRecordActivity.class , bundle);
                    break;

                default:
                    break;
            }

        }

        // A tap on the row body opens the goods list, passing the row's status and id.
        @Override
        public void onItemDetalsClick(ActivityBean activityBean) {
            Bundle bundle = new Bundle();
            bundle.putInt("activityStatus", activityBean.getActivityStatus());
            bundle.putString("activityId", activityBean.getActivityId());
            gotoActivity(SalesPromotionActivity.this, PromotionGoodsListActivity.class , bundle);
        }
    };


    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceSatate) {
        // Called before super.onCreate, so the title layout type is already set when the base
        // class's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceSatate);
        setContentView(R.layout.activity_sales_promotion);
        // Binding has to come before initView, because initView uses every bound view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true,false, "促销活动", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        mSalesPromotionAdapter = new SalesPromotionAdapter(this, mActivityBean, mSalesPromotionOnClilster);

        swipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.setAdapter(mSalesPromotionAdapter);
        //添加分割线
        DividerItemDecorationTopBottom bottomLeftDecoration = new
                DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(bottomLeftDecoration);
        //添加底部加载更多
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Load more sends mOffset, which the last non-empty response left pointing at the next
        // page. For example, after a full refresh mOffset is 2.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            queryActivityList(mOffset);
        });

        mSwipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Starts the first query, so page 1 loads as soon as the screen is created.
        onRefresh();
    }

    /**
     * Posts one page request (10 rows at page offset) for the current supervisor and handles the
     * reply according to mLoadType, which the caller must set first. onRefresh always passes 1 and
     * load more passes mOffset.
     */
    private void queryActivityList(int offset) {
        Map<String, Object> paramsMap1 = new HashMap<>();
        JSONObject dataObject = new JSONObject();
        dataObject.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        paramsMap1.put("size", 10);
        paramsMap1.put("page", offset);
        paramsMap1.put("data", dataObject);
        // The sign is computed over size, page and data before it is put into the map, so the
        // signature never covers itself.
        String postSignParams = ApiSignGateway.getSignAll(paramsMap1, this, 2, getAuthorizationAccessToken(), true);

        paramsMap1.put("sign", postSignParams);
        String url = UrlUtils.API_gateway_supervision_queryActivityList;
        OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(paramsMap1))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SalesPromotionActivity.this, "查询中");
                    }

                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        // Stops both the pull indicator and the load-more indicator on every
                        // reply, whatever mLoadType is.
                        SalesPromotionActivity.this.swipeToLoadLayout.setRefreshing(false);
                        SalesPromotionActivity.this.swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        // If the body parses to null, an error dialog is shown. For load more,
                        // hasMore stays true so the user can scroll again to retry.
                        if (returnBean == null) {
                            if (mLoadType == 2) {
                                mSwipeTarget.loadMoreFinish(false, true);
                            }
                            MessageDialog.show(SalesPromotionActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        int code = returnBean.getCode();
                        String message = returnBean.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 ends the session. After the user confirms, the login flag is
                        // cleared, every activity in AppManager is finished and the login screen
                        // opens. The list is left untouched.
                        if (code == 99204) {
                            MessageDialog.show(SalesPromotionActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(SalesPromotionActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // Rows are processed only when code is 2000 and status is exactly "OK".
                        // Anything else shows the server's message.
                        if (code == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {
                            String resultData = returnBean.getData();
                            // Empty or "[]" data: a refresh clears the list, while load more keeps
                            // it. Both turn off further loading, then the empty panel appears if
                            // nothing remains.
                            if (StringUtils.isEmpty(resultData) || resultData.equals("[]")) {
                                switch (mLoadType) {
                                    case 1:
                                    case 3:
                                        if (mActivityBean != null && mActivityBean.size() > 0) {
                                            mActivityBean.clear();
                                        }
                                        mSalesPromotionAdapter.notifyDataSetChanged();
                                        mSwipeTarget.loadMoreFinish(false, false);
                                        break;
                                    case 2:
                                        mSwipeTarget.loadMoreFinish(false, false);
                                        break;
                                    default:
                                        break;
                                }
                                if (mActivityBean == null || mActivityBean.size() == 0) {
                                    mSwipeTarget.setVisibility(View.GONE);
                                    mRlEmptShow.setVisibility(View.VISIBLE);
                                } else {
                                    mRlEmptShow.setVisibility(View.GONE);
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                }

                                return;
                            }
                            // The data field is a JSON array string, parsed here into ActivityBean
                            // rows.
                            List<ActivityBean> listBeans = JSON.parseObject(resultData, new TypeReference<List<ActivityBean>>() {
                            });
                            if (listBeans != null && listBeans.size() > 0) {
                                // Page bookkeeping: a refresh sets mOffset to 2 and load more adds
                                // 1. Example: a refresh returns 10 rows, so mOffset becomes 2; the
                                // next load more asks for page 2, gets 4 rows, and mOffset becomes
                                // 3.
                                mOffset = (mLoadType == 2) ? mOffset + 1 : 2;
                                switch (mLoadType) {
                                    case 1:
                                    case 3:
                                        mSwipeTarget.setVisibility(View.VISIBLE);
                                        if (mActivityBean != null && mActivityBean.size() > 0) {
                                            mActivityBean.clear();
                                        }
                                        mActivityBean.addAll(listBeans);
                                        break;
                                    case 2:
                                        mActivityBean.addAll(listBeans);
                                        break;
                                    default:
                                        break;
                                }
                                mSalesPromotionAdapter.notifyDataSetChanged();
                                // A page shorter than the request size of 10 means there are no
                                // more pages. In the example above, 10 rows keep load more on and
                                // 4 rows turn it off.
                                mSwipeTarget.loadMoreFinish(false, listBeans.size() >= 10);
                            }

                            // Makes exactly one of the list and the empty panel visible, based on
                            // what the list now holds.
                            if (mActivityBean == null || mActivityBean.size() == 0) {
                                mSwipeTarget.setVisibility(View.GONE);
                                mRlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                mRlEmptShow.setVisibility(View.GONE);
                                mSwipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // For load more, a rejected page keeps hasMore true, so the next
                            // scroll retries the same mOffset.
                            if (mLoadType == 2) {
                                mSwipeTarget.loadMoreFinish(false, true);
                            }
                            MessageDialog.show(SalesPromotionActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // A network failure leaves mOffset and the list unchanged. Load more stays
                        // enabled, so the same page can be requested again.
                        SalesPromotionActivity.this.swipeToLoadLayout.setRefreshing(false);
                        SalesPromotionActivity.this.swipeToLoadLayout.setLoadingMore(false);
                        if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, true);
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Holds the most recent dialog so its close button can dismiss it. Each call to
     * showSecuritiesDialog builds a new one.
     */
    private  SecuritiesDialog mSecuritiesDialog=null;
    /**
     * Shows a popup with the image at boothAddressImg, which getBoothAddressImg must fill before
     * calling this. The image loads asynchronously after the dialog appears. The default icon is
     * used as placeholder and on error, and a failed load also shows a toast.
     */
    private void showSecuritiesDialog() {
        SecuritiesDialog.Builder builder = new SecuritiesDialog.Builder(this);
        mSecuritiesDialog = builder.create();
        if (mSecuritiesDialog != null) {
            mSecuritiesDialog.dismiss();
            mSecuritiesDialog.show();
        } else {
            mSecuritiesDialog.show();
        }
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.default_icon_new_500)
                .placeholder(R.mipmap.default_icon_new_500);
        Glide.with(this).asBitmap().load(boothAddressImg).apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        builder.getImgActivity().setImageBitmap(bitmap);
                    }
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toasty.normal(SalesPromotionActivity.this, "活动图片加载失败").show();
                    }
                });
        builder.getImgDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSecuritiesDialog!=null){
                    mSecuritiesDialog.dismiss();
                }
            }
        });
    }

    /**
     * Last booth image URL from the server, written by getBoothAddressImg and read by
     * showSecuritiesDialog.
     */
    private String boothAddressImg="";
    /**
     * GETs the booth image info for one store, signed over storeId. The server's message field
     * carries a JSON object, and only a non-empty boothAddressImg in it opens the dialog. An empty
     * value shows a notice, while a missing key or empty message shows nothing.
     */
    public void getBoothAddressImg(String storeId) {
        Map<String, Object> paramsMap1 = new HashMap<>();
        paramsMap1.put("storeId", storeId);
        paramsMap1.put("sign", ApiSign.getSignObject(paramsMap1, "YOUR_SIGN_KEY"));
        OkGo.<String>get(UrlUtils.API_replenishment_getBoothAddressImg).paramsObject(paramsMap1)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SalesPromotionActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        // An empty body stops here, before any parsing.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(SalesPromotionActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String message = netJavaApi.getMessage();
                        netJavaApi.getRows();
                        if (netJavaApi.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(message)) {
                                JSONObject jsStr = JSONObject.parseObject(message);
                                if (jsStr != null && jsStr.containsKey("boothAddressImg")) {
                                    boothAddressImg = jsStr.getString("boothAddressImg");
                                    if (!StringUtils.isEmpty(boothAddressImg)) {
                                        showSecuritiesDialog();
                                    } else {
                                        MessageDialog.show(SalesPromotionActivity.this, "温馨提示", "暂无活动图片信息");
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(SalesPromotionActivity.this, "温馨提示", "" + message);
                        }

                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        SalesPromotionActivity.this.swipeToLoadLayout.setRefreshing(false);
                        MessageDialog.show(SalesPromotionActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }
    /**
     * Back in the title bar simply closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * This screen has no cancel, save or right-menu actions, so these handlers do nothing.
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

    /**
     * Both pull-to-refresh and the initial load come here. It marks the request as a refresh and
     * asks for page 1; mOffset is reset to 2 only if the reply has rows.
     */
    @Override
    public void onRefresh() {
        mLoadType = 3;
        queryActivityList(1);
    }
}
