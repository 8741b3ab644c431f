/*
 * Shows a paged list of per-day collection records for one store, fetched from the
 * payment-day-data endpoint over a selectable date range. newInstance packs the type and store
 * code into the arguments. initView reads them back and builds the adapter, then initData fills a
 * default date range and starts the first refresh. Pull-to-refresh and the list's load-more both
 * call getCollectionMerchantDataList, which signs and posts the page request; loadType tells the
 * shared callback whether to replace or append to mStoreAccountBean, the list the adapter renders.
 * The hosting activity must be a CollectionReportActivity, whose progress dialog is shown and
 * dismissed around each request.
 */
package com.seldenix.space.zh.fragment.bd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.bd.CollectionDailyListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.PaymentDayDataListBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.main.bd.CollectionReportActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public  class CollectionDailyFragment extends BaseLazyFragment implements OnRefreshListener {

    public static final int TAG_TYPE_0 = 0;
    /**
     * Argument keys written by newInstance and read back in initView.
     */
    public static final String ARGS_TYPE = "ARGS_TYPE";
    public static final String STORE_CODE = "storeCode";
    private Unbinder unbinder;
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
     * 1 means a refresh whose results replace the list, 2 means a load-more whose results are
     * appended; it is set just before each request and read in that request's callback.
     */
    int loadType = 1;
    private CollectionDailyListAdapter collectionDailyListAdapter;
    public int cashCouponVerifySettleFlag;
    private int mConsumeType;
    /**
     * Next page to request, counting from 1; it is reset to 1 on refresh and advanced only when a
     * response brings at least one record.
     */
    private int mPage = 1;
    /**
     * Page size sent to the server; the success callback compares against a literal 10 to decide
     * whether more pages exist, so the two must change together.
     */
    private int size = 10;
    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private final List<PaymentDayDataListBean> mStoreAccountBean = new ArrayList<>();
    /**
     * Callers must create the fragment here, since initView reads both arguments and
     * getArguments() would otherwise be null.
     */
    public static CollectionDailyFragment newInstance(int type, String storeCode) {
        Bundle args = new Bundle();
        args.putInt(ARGS_TYPE, type);
        args.putString(STORE_CODE, storeCode);
        CollectionDailyFragment fragment = new CollectionDailyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the Unbinder is kept so the bound views can be released
        // later.
        View view = inflater.inflate(R.layout.layout_collection_daily_fragment, null);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private String storeCode;

    @Override
    public void initView() {
        storeCode = getArguments().getString(STORE_CODE, "");
        mConsumeType = getArguments().getInt(ARGS_TYPE);
        // Requires the application to already hold mechanism info, since a null value would throw
        // on the next line.
        MechanismLoginReturnBean mechanismInfo=SwapSpaceApplication.getInstance().getMechanismInfo();
        // Computed before initAdapter because the adapter receives this flag once, at
        // construction.
        isExternalKAOrIncrease=("11".equals(mechanismInfo.getRoleId())||("12".equals(mechanismInfo.getRoleId())));
        initAdapter();
    }

    @Override
    protected void initData() {
        // Fills the range only when either end is blank, so dates set on mStartTime and mEndTime
        // beforehand are kept; 2592000 seconds is 30 × 86400, so the start falls 30 days before
        // now, and both ends are formatted as yyyy-MM-dd.
        if(TextUtils.isEmpty(mStartTime)||TextUtils.isEmpty(mEndTime)){
            // 默认查询最近30天
            mStartTime= DateUtils.timeStamp2Date((System.currentTimeMillis()/1000-2592000L) + "", "yyyy-MM-dd");
            mEndTime= DateUtils.timeStamp2Date((System.currentTimeMillis()/1000) + "", "yyyy-MM-dd");
        }
        // isLoadData lets only the first call fetch; later calls keep the list already loaded.
        if (!isLoadData) {
            isLoadData = true;
            onRefresh();
        }
    }

    boolean isExternalKAOrIncrease=false;

    private void initAdapter() {
        swipeToLoadLayout.setOnRefreshListener(this);
        collectionDailyListAdapter = new CollectionDailyListAdapter(mContext, mStoreAccountBean,isExternalKAOrIncrease);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(collectionDailyListAdapter);
        // Marks the list as non-empty with more data available, so the first scroll to the bottom
        // can trigger load-more.
        swipeTarget.loadMoreFinish(false, true);
        //初始化底部加载更多
        swipeTarget.useDefaultLoadMore();
        //加载更多监听
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps mPage as the last successful response left it, so it requests
                // the page after the last one loaded.
                loadType = 2;
                //加载更多的内容
                getCollectionMerchantDataList();
            }
        });
        swipeTarget.setLayoutManager(manager);
    }

    /**
     * Plain dates in yyyy-MM-dd form; the request appends a time of day so each range covers whole
     * days.
     */
    public String mStartTime = "";
    public String mEndTime = "";

    @Override
    public void onRefresh() {
        // The views are bound in bindLayout; until then, or after they are cleared, a refresh does
        // nothing.
        if (rlEmptShow == null) {
            return;
        }
        loadType = 1;
        mPage = 1;
        rlEmptShow.setVisibility(View.INVISIBLE);
        getCollectionMerchantDataList();
    }

    private void getCollectionMerchantDataList() {
        // Read once here and captured by the callback, which uses it to show and hide the progress
        // dialog; the cast fails if another activity hosts this fragment.
        CollectionReportActivity activity = (CollectionReportActivity) getActivity();
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (!StringUtils.isEmpty(mStartTime)) {
            // A start day D and end day E are sent as "D 00:00:00" and "E 23:59:59", so both end
            // days are included in full.
            jsonObject.put("startTime", mStartTime + " 00:00:00");
        }
        if (!StringUtils.isEmpty(mEndTime)) {
            jsonObject.put("endTime", mEndTime + " 23:59:59");
        }
        jsonObject.put("storeCode", storeCode);
        paramMap.put("page", mPage + "");
        paramMap.put("size", size + "");
        paramMap.put("data", jsonObject);
        // The signature covers page, size and data; sign is added only afterwards, so it is not
        // part of its own input.
        String sign = ApiSignGateway.getSignAll(paramMap, getContext(), 2, OkGo.getAuthorizationAccessToken(), true);
        paramMap.put("sign", sign);
        // The full map, sign included, becomes the JSON request body.
        String jsonStr = JSON.toJSONString(paramMap);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, jsonStr);
        OkGo.<String>post(UrlUtils.API_getPaymentDayDataList, true, true)     // 请求方式和请求url
                .tag(UrlUtils.API_getPaymentDayDataList)                      // 请求的 tag
                .paramsObject(paramMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Runs on every successful HTTP response, whatever the gateway status, so
                        // the refresh spinner is always stopped.
                        swipeToLoadLayout.setRefreshing(false);
                        if (null != activity && !activity.isDestroyed()) {
                            activity.dismissProgressDialog();
                        }
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            // Only a gateway status of exactly "OK" counts as success; anything
                            // else shows the server's message in a dialog and leaves the list as
                            // it is.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                String data = gatewayReturnBean.getData();
                                if (!StringUtils.isEmpty(data)) {
                                    // data is itself a JSON string holding an array of day
                                    // records.
                                    List<PaymentDayDataListBean> paymentDayDataListBeans = JSON.parseObject(data, new TypeReference<List<PaymentDayDataListBean>>() {
                                    });
                                    if (null != paymentDayDataListBeans && paymentDayDataListBeans.size() > 0) {
                                        // Example: page 1 returns 10 records, so mPage becomes 2
                                        // and load-more stays open; page 2 then returns 4, so
                                        // mPage becomes 3 and load-more is closed.
                                        mPage = mPage + 1;
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        // A refresh drops the old rows before adding the new ones,
                                        // so repeated pulls do not duplicate entries.
                                        if (loadType == 1) {
                                            if (null != mStoreAccountBean && mStoreAccountBean.size() > 0) {
                                                mStoreAccountBean.clear();
                                            }
                                            mStoreAccountBean.addAll(paymentDayDataListBeans);
                                        } else if (loadType == 2) {
                                            mStoreAccountBean.addAll(paymentDayDataListBeans);
                                        }
                                        collectionDailyListAdapter.notifyDataSetChanged();
                                        // A full page means another may follow; a shorter one ends
                                        // paging.
                                        if (paymentDayDataListBeans.size() >= 10) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    } else {
                                        // An empty page on refresh clears the list so rows from an
                                        // earlier range disappear; on load-more the existing rows
                                        // stay and paging just stops.
                                        if (loadType == 1) {
                                            if (null != mStoreAccountBean && mStoreAccountBean.size() > 0) {
                                                mStoreAccountBean.clear();
                                            }
                                            collectionDailyListAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else if (loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else {
                                    // A blank data field is handled the same way as an empty
                                    // array.
                                    if (loadType == 1) {
                                        if (null != mStoreAccountBean && mStoreAccountBean.size() > 0) {
                                            mStoreAccountBean.clear();
                                        }
                                        collectionDailyListAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                MessageDialog.show(mContext, "提示", gatewayReturnBean.getMessage());
                            }
                        } catch (Exception e) {
                            // A malformed body lands here and is only logged; the spinner is
                            // already stopped, but the list and the load-more state are left
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Skips the dialog if the host activity is missing or already destroyed.
                        if (activity != null && !activity.isDestroyed()) {
                            activity.showProgressDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Closes the dialog, stops the refresh spinner and finishes load-more so
                        // paging can be tried again.
                        super.onError(response);
                        swipeToLoadLayout.setRefreshing(false);
                        // For load-more, reporting more data available lets the footer retry the
                        // same page, because mPage was not advanced on failure.
                        if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        if (activity != null && !activity.isDestroyed()) {
                            activity.dismissProgressDialog();
                        }
                    }

                });
    }
}
