/*
 * Shows one store's transaction flow for a date range: a header with the range and totals, plus a
 * paged list that reloads on pull-down and grows on load-more. Pull-down refresh, a date choice
 * and load-more all call getStoreTransactionFlow, which posts a signed request for page mOffset
 * with 10 rows. Its callback fills the header via initData, then replaces or appends rows
 * depending on mLoadType and advances mOffset. The list is handed to the adapter once and
 * afterwards only changed in place, each change followed by notifyDataSetChanged. The store id and
 * name arrive as intent extras under STORE_ID_TAG and STORE_NAME_TAG.
 */
package com.seldenix.space.zh.ui.main.bd;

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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.MerchantConsumptionAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreTransactionFlowBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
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
 * 商户消费流水记录
 */
public class MerchantConsumptionRecordActivity extends NormalActivity implements OnRefreshListener, SkiActivity.ITimeChoose {

    public static final String STORE_ID_TAG = "STORE_ID_TAG";
    public static final String STORE_NAME_TAG = "STORE_NAME_TAG";

    /**
     * Page number for the next request. onRefresh and timeChoose reset it to 1, and each non-empty
     * response adds one, so after a refresh's first page a load-more asks for page 2. The initial
     * 0 is never sent, because initView calls onRefresh before load-more can fire.
     */
    private int mOffset = 0;

    /**
     * onSuccess reads this to choose between replacing the list (1 or 3) and appending to it (2);
     * onError reads it to re-arm load-more.
     */
    private int mLoadType = 1;//1、3刷新 2加载更多

    private String mStoreName = "";
    private String mStoreId = "";

    private MerchantConsumptionAdapter merchantConsumptionAdapter;

    /**
     * Rows shown by the adapter; the field is final, so it is cleared and refilled rather than
     * reassigned.
     */
    private final List<StoreTransactionFlowBean.FlowListBean> mStoreTransactionFlowBean = new ArrayList<>();

    /**
     * Date range sent as beginDate and endDate and shown in the header; set in onCreate and
     * replaced by timeChoose.
     */
    private String mBeginDate = "";
    private String mEndDate = "";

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

    @BindView(R.id.txt_merchant_consumption_recoder_time)
    TextView mTxtRecoderTime;

    @BindView(R.id.txt_merchant_consumption_recoder_shoukuan)
    TextView mTxtShouKuan;

    @BindView(R.id.txt_merchant_consumption_recoder_bishu)
    TextView mTxtBiShu;

    @BindView(R.id.txt_merchant_consumption_recoder_jishouyi)
    TextView mTxtJinShouyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_consumption_recoder);
        ButterKnife.bind(this);
        // With no extras, the name and id stay empty strings; a missing key gives null from
        // getString.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreName = bundle.getString(STORE_NAME_TAG);
            mStoreId = bundle.getString(STORE_ID_TAG);
        }
        // The default range is set before initView, so the first request already carries both
        // dates.
        mBeginDate = DateUtils.getNowDateShortSubOne();
        mEndDate = DateUtils.getNowDateShort();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        showIvMenuHasBack(true, false, mStoreName, R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.icon_date_write);
        setTimeSelectListener(this);
        // The right title button opens the date picker; the chosen range comes back through
        // timeChoose because this activity registered itself as the time listener just above.
        getibRight().setOnClickListener(v -> showTimeChooseDialog());
        merchantConsumptionAdapter = new MerchantConsumptionAdapter(this, mStoreTransactionFlowBean);
        swipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.setAdapter(merchantConsumptionAdapter);
        DividerItemDecorationTopBottom dividerItemDecorationTopBottom = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecorationTopBottom);
        // Marks the list as having more data so load-more is armed before the first response; each
        // response then resets this from its page size.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Load-more requests mOffset as it stands, which the last non-empty page has already moved
        // to the next page number.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            getStoreTransactionFlow(mOffset);
        });

        swipeToLoadLayout.setOnRefreshListener(this);
        //获取商户流水记录
        onRefresh();

    }

    /**
     * 获取商户流水记录
     */
    public void getStoreTransactionFlow(int page) {
        final Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", mStoreId);
        jsonObject.put("beginDate", mBeginDate);
        jsonObject.put("endDate", mEndDate);
        // The sign is computed over size, page and data before the sign key is added, so it has to
        // stay the last entry put.
        map.put("size", 10);
        map.put("page", page);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_getStoreTransactionFlow;
        PostRequest request = OkGo.post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The spinners stop before parsing, so they clear on every success path, including
                // the session-expired and null-data returns below.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Code 99204 shows a dialog whose button clears the login flag, closes all
                // activities through AppManager and opens LoginMechanismActivity; the list is left
                // untouched.
                if (code == 99204) {
                    MessageDialog.show(MerchantConsumptionRecordActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            //清空用户登录信息
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(MerchantConsumptionRecordActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }

                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                        && "OK".equals(gatewayReturnBean.getStatus())) {
                    StoreTransactionFlowBean storeTransactionFlowBean = JSONObject.parseObject(gatewayReturnBean.getData(), StoreTransactionFlowBean.class);
                    // A null data payload leaves the header, the list and the empty view as they
                    // were.
                    if (storeTransactionFlowBean == null) {
                        return;
                    }
                    initData(storeTransactionFlowBean);
                    List<StoreTransactionFlowBean.FlowListBean> flowList = storeTransactionFlowBean.getFlowList();
                    // mOffset advances only on a non-empty page, so after an empty page the next
                    // load-more asks for the same page again.
                    if (flowList != null && flowList.size() > 0) {
                        mOffset++;
                        if (mLoadType == 1 || mLoadType == 3) {
                            mSwipeTarget.setVisibility(View.VISIBLE);
                            if (mStoreTransactionFlowBean != null && mStoreTransactionFlowBean.size() > 0) {
                                mStoreTransactionFlowBean.clear();
                            }
                            mStoreTransactionFlowBean.addAll(flowList);
                        } else if (mLoadType == 2) {
                            mStoreTransactionFlowBean.addAll(flowList);
                        }
                        merchantConsumptionAdapter.notifyDataSetChanged();
                        // Load-more stays armed only after a full page: 10 rows means more may
                        // follow, while 7 rows ends paging.
                        mSwipeTarget.loadMoreFinish(false, flowList.size() < 10 ? false : true);
                    } else {
                        // An empty refresh clears the old rows, so a new date range with no data
                        // shows the empty view; an empty load-more only stops paging.
                        if (mLoadType == 1 || mLoadType == 3) {
                            mStoreTransactionFlowBean.clear();
                            merchantConsumptionAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    }
                    //无数据时显示空页面
                    if (mStoreTransactionFlowBean != null && mStoreTransactionFlowBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other code or status shows the server message and changes nothing else.
                    MessageDialog.show(MerchantConsumptionRecordActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error stops the spinners and lets load-more fire again. mOffset is not
                // advanced, so a retry asks for the same page again.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // After a failed refresh, the old rows and the paging state stay as they were.
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * The header is rewritten from each successful response, so the range text matches the dates
     * actually requested; money totals go through MoneyUtils.formatDouble, while the count is set
     * as returned.
     */
    private void initData(StoreTransactionFlowBean storeTransactionFlowBean) {
        String time = mBeginDate + " - " + mEndDate;
        mTxtRecoderTime.setText(time);
        mTxtShouKuan.setText(MoneyUtils.formatDouble(storeTransactionFlowBean.getCustomerPayMoneyTotal()));//收款总额
        mTxtBiShu.setText(storeTransactionFlowBean.getCustomerPayTimesTotal());//收款笔数
        mTxtJinShouyi.setText(MoneyUtils.formatDouble(storeTransactionFlowBean.getCompanyProfitTotal()));//机构收益
    }

    @Override
    public void onRefresh() {
        // Type 3 plus page 1 makes the response replace the list instead of appending to it.
        mLoadType = 3;
        mOffset = 1;
        getStoreTransactionFlow(mOffset);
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

    @Override
    public void timeChoose(String beiginDate, String endDate) {
        // The header shows the new range at once, before the reload, which then replaces the list
        // starting from page 1.
        mBeginDate = beiginDate;
        mEndDate = endDate;
        String time = mBeginDate + " - " + mEndDate;
        mTxtRecoderTime.setText(time);
        mLoadType = 3;
        mOffset = 1;
        getStoreTransactionFlow(mOffset);
    }

}
