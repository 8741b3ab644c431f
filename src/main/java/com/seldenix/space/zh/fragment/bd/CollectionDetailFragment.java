/*
 * Shows one store's collected-payment records as a paged, pull-to-refresh list, with a header of
 * totals and valid transaction counts above it. newInstance stores the consume type and store code
 * as arguments, and initView reads them back, works out the role flag, builds the list with its
 * header and sets header visibility. initData fills in a default one-day range for type 0 and
 * triggers the first onRefresh. onRefresh resets paging and fires two independent gateway
 * requests: getCollectionMerchantDataList fills the list and getPaymentCollectedData fills the
 * header. The load-more listener reuses the list request with loadType 2, so loadType, mPage and
 * the shared mStoreAccountBean list carry state between calls and their callbacks.
 */
package com.seldenix.space.zh.fragment.bd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.seldenix.space.zh.adapter.bd.CollectionDetailListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.PaymentCollectedDataBean;
import com.seldenix.space.zh.bean.PaymentCollectedDataListBean;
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

public class CollectionDetailFragment extends BaseLazyFragment implements OnRefreshListener {

    /**
     * initData compares mConsumeType only against TAG_TYPE_0, so this value keeps whatever time
     * range is already set rather than getting the default day.
     */
    public static final int TAG_TYPE_1 = 1;

    /**
     * With this type, initData replaces an empty start or end time with the current day before the
     * first load.
     */
    public static final int TAG_TYPE_0 = 0;

    /**
     * Argument keys written by newInstance and read back in initView; the two must stay in step.
     */
    public static final String ARGS_TYPE = "ARGS_TYPE";

    public static final String STORE_CODE = "storeCode";

    /**
     * These views are bound by ButterKnife in bindLayout, so they are null until that has run;
     * onRefresh uses rlEmptShow being null to detect this.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Header views are not bound by ButterKnife because they live in the separate header layout
     * inflated in initAdapter; findHeadViewId assigns them, so they stay null until initView has
     * run.
     */
    LinearLayout user_total_actual_payment_ll;
    TextView user_total_actual_payment_tv;
    TextView user_total_actual_coupon_tv;
    TextView user_total_pay_tv;
    TextView user_total_recharge_tv;
    LinearLayout store_total_actual_payment_ll;
    LinearLayout company_total_actual_income_ll;
    TextView store_total_actual_payment_tv;
    TextView store_total_actual_coupon_tv;
    TextView store_total_actual_buy_tv;
    TextView store_total_actual_recharge_tv;
    LinearLayout store_total_actual_recharge_ll;
    TextView company_total_actual_income_tv;
    TextView company_total_actual_coupon_tv;
    TextView company_total_actual_buy_tv;
    TextView company_total_actual_recharge_tv;
    LinearLayout company_total_actual_recharge_ll;
    LinearLayout valid_num_ll;
    TextView valid_num_tv;

    /**
     * Per-kind valid-count lines and their trade/refund detail lines, filled by setCollectData;
     * the recharge pair sits inside valid_num_recharge_ll, which rechargeShowFlag shows or hides.
     */
    TextView valid_num_coupon_tv;
    TextView valid_num_coupon_des_tv;
    TextView valid_num_buy_tv;
    TextView valid_num_buy_des_tv;
    TextView valid_num_recharge_tv;
    TextView valid_num_recharge_des_tv;
    LinearLayout valid_num_recharge_ll;
    LinearLayout user_total_recharge_ll;
    /**
     * 加载类型：1 刷新，2 加载更多
     */
    int loadType = 1;
    /**
     * Built over mStoreAccountBean itself, so the callbacks change that list in place and then
     * call notifyDataSetChanged to redraw.
     */
    private CollectionDetailListAdapter collectionDetailListAdapter;
    /**
     * Starts at 1 and is reset to 1 by onRefresh; it grows only after a non-empty page arrives, so
     * an empty or failed load-more asks for the same page again.
     */
    private int mPage = 1;

    /**
     * Sent as the page size; the success handler decides whether more pages remain by comparing
     * against 10 directly, so changing this value alone does not move that check.
     */
    private int size = 10;
    private Unbinder unbinder;
    /**
     * Final and created here, so the adapter and every callback work on this one instance for the
     * fragment's whole life.
     */
    private final List<PaymentCollectedDataListBean> mStoreAccountBean = new ArrayList<PaymentCollectedDataListBean>();
    /**
     * Read only by setUiHide, which runs from initView; a value assigned after initView does not
     * change the header's visibility.
     */
    public int cashCouponVerifySettleFlag;
    /**
     * Empty string means no bound: both requests leave the startTime or endTime key out of the
     * filter when it is empty.
     */
    public String mStartTime = "";
    public String mEndTime = "";
    /**
     * 角色为11或12时隐藏店铺累计实收和企业累计收益
     */
    boolean isExternalKAOrIncrease=false;
    /**
     * The argument bundle is the only way the store code and consume type reach initView, so the
     * fragment should be created through this method.
     */
    public static CollectionDetailFragment newInstance(int consumeType, String code) {
        Bundle args = new Bundle();
        args.putInt(ARGS_TYPE, consumeType);
        args.putString(STORE_CODE, code);
        CollectionDetailFragment fragment = new CollectionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflated with no parent; the ButterKnife binding must exist before initView, because
     * initAdapter uses swipeTarget and swipeToLoadLayout.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_collection_detail_fragment, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    private String storeCode;
    private int mConsumeType;

    /**
     * getArguments is expected to be the bundle from newInstance, and the store code falls back to
     * an empty string when absent.
     */
    @Override
    public void initView() {
        storeCode = getArguments().getString(STORE_CODE, "");
        mConsumeType = getArguments().getInt(ARGS_TYPE);
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        // The role flag is computed before initAdapter and setUiHide because both read it; for
        // example roleId "12" gives true, while "10" or a null roleId gives false.
        isExternalKAOrIncrease = "11".equals(mechanismInfo.getRoleId()) || "12".equals(mechanismInfo.getRoleId());
        initAdapter();
        setUiHide();
    }


    /**
     * Only the store and company blocks are toggled here; the user totals and counts stay visible
     * for every role.
     */
    private void setUiHide() {
        if (!isExternalKAOrIncrease&&cashCouponVerifySettleFlag == 0) {
            store_total_actual_payment_ll.setVisibility(View.VISIBLE);
            company_total_actual_income_ll.setVisibility(View.VISIBLE);
        } else {
            store_total_actual_payment_ll.setVisibility(View.GONE);
            company_total_actual_income_ll.setVisibility(View.GONE);
        }
    }

    /**
     * mStartTime and mEndTime are only defaulted when one of them is empty, so a range set earlier
     * survives.
     */
    @Override
    protected void initData() {
        if (mConsumeType == TAG_TYPE_0) {
            if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
                // Both bounds come from the current time in seconds; the start takes the formatted
                // date and appends midnight.
                mStartTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd") + " 00:00:00";
                mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd 23:59:59");
            }
        }

        // isLoadData guards the first load so repeated initData calls do not refetch; later
        // reloads come from pull-to-refresh or explicit onRefresh calls.
        if (!isLoadData) {
            isLoadData = true;
            onRefresh();
        }
    }


    /**
     * The header is added before setAdapter, and the load-more listener switches loadType to 2 so
     * the next success appends instead of replacing.
     */
    private void initAdapter() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_collection_statistics_fragment, null, false);
        swipeTarget.addHeaderView(headerView);
        findHeadViewId(headerView);
        swipeToLoadLayout.setOnRefreshListener(this);
        collectionDetailListAdapter = new CollectionDetailListAdapter(mContext, mStoreAccountBean,isExternalKAOrIncrease);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(collectionDetailListAdapter);
        // Starts the list as non-empty with more pages available, so the default load-more footer
        // is active from the first scroll.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.useDefaultLoadMore();
        // Only loadType changes here; mPage already points to the next page because each non-empty
        // response advanced it.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            getCollectionMerchantDataList();
        });
        swipeTarget.setLayoutManager(layoutManager);
    }

    /**
     * Every id is looked up in the header view, not the fragment root, because these widgets exist
     * only in the inflated header layout.
     */
    private void findHeadViewId(View headerView) {
        user_total_actual_payment_ll = headerView.findViewById(R.id.user_total_actual_payment_ll);
        user_total_actual_payment_tv = headerView.findViewById(R.id.user_total_actual_payment_tv);
        user_total_actual_coupon_tv = headerView.findViewById(R.id.user_total_actual_coupon_tv);
        user_total_pay_tv = headerView.findViewById(R.id.user_total_pay_tv);
        user_total_recharge_tv = headerView.findViewById(R.id.user_total_recharge_tv);
        user_total_recharge_ll = headerView.findViewById(R.id.user_total_recharge_ll);
        store_total_actual_payment_ll = headerView.findViewById(R.id.store_total_actual_payment_ll);
        store_total_actual_payment_tv = headerView.findViewById(R.id.store_total_actual_payment_tv);
        store_total_actual_coupon_tv = headerView.findViewById(R.id.store_total_actual_coupon_tv);
        store_total_actual_buy_tv = headerView.findViewById(R.id.store_total_actual_buy_tv);
        store_total_actual_recharge_tv = headerView.findViewById(R.id.store_total_actual_recharge_tv);
        store_total_actual_recharge_ll = headerView.findViewById(R.id.store_total_actual_recharge_ll);
        company_total_actual_income_ll = headerView.findViewById(R.id.company_total_actual_income_ll);
        company_total_actual_income_tv = headerView.findViewById(R.id.company_total_actual_income_tv);
        company_total_actual_coupon_tv = headerView.findViewById(R.id.company_total_actual_coupon_tv);
        company_total_actual_buy_tv = headerView.findViewById(R.id.company_total_actual_buy_tv);
        company_total_actual_recharge_tv = headerView.findViewById(R.id.company_total_actual_recharge_tv);
        company_total_actual_recharge_ll = headerView.findViewById(R.id.company_total_actual_recharge_ll);

        valid_num_ll = headerView.findViewById(R.id.valid_num_ll);
        valid_num_tv = headerView.findViewById(R.id.valid_num_tv);

        valid_num_coupon_tv = headerView.findViewById(R.id.valid_num_coupon_tv);
        valid_num_coupon_des_tv = headerView.findViewById(R.id.valid_num_coupon_des_tv);
        valid_num_buy_tv = headerView.findViewById(R.id.valid_num_buy_tv);
        valid_num_buy_des_tv = headerView.findViewById(R.id.valid_num_buy_des_tv);
        valid_num_recharge_tv = headerView.findViewById(R.id.valid_num_recharge_tv);
        valid_num_recharge_des_tv = headerView.findViewById(R.id.valid_num_recharge_des_tv);
        valid_num_recharge_ll = headerView.findViewById(R.id.valid_num_recharge_ll);
    }

    /**
     * The host activity is cast to CollectionReportActivity at call time, so hosting this fragment
     * elsewhere throws ClassCastException; the captured reference is used later to show and hide
     * the progress dialog.
     */
    private void getCollectionMerchantDataList() {
        CollectionReportActivity activity = (CollectionReportActivity) getActivity();
        Map<String, Object> paramsObject = new HashMap<>();

        // Despite its name this is a JSON object holding the filters; the store code is always
        // sent, even when empty.
        JSONObject jsonArray = new JSONObject();
        if (!StringUtils.isEmpty(mStartTime)) {
            jsonArray.put("startTime", mStartTime);
        }
        if (!StringUtils.isEmpty(mEndTime)) {
            jsonArray.put("endTime", mEndTime);
        }
        jsonArray.put("storeCode", storeCode);
        paramsObject.put("page", mPage + "");
        paramsObject.put("size", size + "");
        paramsObject.put("data", jsonArray);
        // The signature is computed over page, size and data before sign is added, so any
        // parameter put into the map after this line would not be covered by it.
        paramsObject.put("sign", ApiSignGateway.getSignAll(paramsObject, getContext(), 2, OkGo.getAuthorizationAccessToken(), true));
        String jsonStr = JSON.toJSONString(paramsObject);
        // The same map, now including sign, is serialized as the JSON body and also handed to the
        // request as parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_getPaymentCollectedDataList, true, true).tag(UrlUtils.API_getPaymentCollectedDataList).paramsObject(paramsObject);
        request.upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The pull-to-refresh spinner is stopped on a successful response and on an error.
                swipeToLoadLayout.setRefreshing(false);
                // The activity can be destroyed before the response arrives, so the dialog is only
                // touched while the activity is alive.
                if (activity != null && !activity.isDestroyed()) {
                    activity.dismissProgressDialog();
                }
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    // Only a status of exactly "OK" counts as success; any other status shows the
                    // gateway message in a dialog and leaves the list unchanged.
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        String data = gatewayReturnBean.getData();
                        if (!StringUtils.isEmpty(data)) {
                            // The data field is itself a JSON string holding the record array, so
                            // it is parsed a second time into a typed list.
                            List<PaymentCollectedDataListBean> searchBeanList = JSON.parseObject(data, new TypeReference<List<PaymentCollectedDataListBean>>() {
                            });
                            if (searchBeanList != null && searchBeanList.size() > 0) {
                                // Example: a refresh returning 10 records replaces the list and
                                // sets mPage to 2; a following load-more returning 4 appends them
                                // for 14 rows and sets mPage to 3.
                                mPage = mPage + 1;
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (loadType == 1) {
                                    if (mStoreAccountBean != null && mStoreAccountBean.size() > 0) {
                                        mStoreAccountBean.clear();
                                    }
                                    mStoreAccountBean.addAll(searchBeanList);
                                } else if (loadType == 2) {
                                    mStoreAccountBean.addAll(searchBeanList);
                                }
                                collectionDetailListAdapter.notifyDataSetChanged();
                                // A full page of 10 keeps load-more enabled; in the example above
                                // the 4-record page reports no more data and stops further
                                // requests.
                                if (searchBeanList.size() >= 10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                // An empty refresh clears old rows and shows a single placeholder
                                // row instead of an empty list.
                                if (loadType == 1) {
                                    if (mStoreAccountBean != null && mStoreAccountBean.size() > 0) {
                                        mStoreAccountBean.clear();
                                    }
                                    // The placeholder has zero and empty fields; item type 2 is
                                    // what sets it apart from real rows in the adapter.
                                    PaymentCollectedDataListBean paymentCollectedDataListBean = new PaymentCollectedDataListBean(0, "", 0, "", 0, "", "", "", "", "", "", "", "", 0, "");
                                    paymentCollectedDataListBean.setItemType(2);
                                    if (mStoreAccountBean != null) {
                                        mStoreAccountBean.add(paymentCollectedDataListBean);
                                    }
                                    collectionDetailListAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            // An empty data string is treated exactly like an empty record array.
                            if (loadType == 1) {
                                if (mStoreAccountBean != null && mStoreAccountBean.size() > 0) {
                                    mStoreAccountBean.clear();
                                }
                                PaymentCollectedDataListBean paymentCollectedDataListBean = new PaymentCollectedDataListBean(0, "", 0, "", 0, "", "", "", "", "", "", "", "", 0, "");
                                paymentCollectedDataListBean.setItemType(2);
                                if (mStoreAccountBean != null) {
                                    mStoreAccountBean.add(paymentCollectedDataListBean);
                                }
                                collectionDetailListAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else {
                        // The refresh spinner has already been stopped above, so a gateway error
                        // only adds the dialog.
                        MessageDialog.show(mContext, "提示", gatewayReturnBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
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
                super.onError(response);
                swipeToLoadLayout.setRefreshing(false);
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                if (activity != null && !activity.isDestroyed()) {
                    activity.dismissProgressDialog();
                }
            }
        });
    }


    /**
     * Takes the same filters as the list request but sends no page or size, because it returns a
     * single summary object for the header.
     */
    public void getPaymentCollectedData() {
        CollectionReportActivity activity = (CollectionReportActivity) getActivity();
        Map<String, Object> paramsObject = new HashMap<>();
        JSONObject jsonArray = new JSONObject();
        if (!StringUtils.isEmpty(mStartTime)) {
            jsonArray.put("startTime", mStartTime);
        }
        if (!StringUtils.isEmpty(mEndTime)) {
            jsonArray.put("endTime", mEndTime);
        }
        jsonArray.put("storeCode", storeCode);
        paramsObject.put("data", jsonArray);
        // Here the signature covers only the data filter, as that is the only parameter in the
        // map.
        paramsObject.put("sign", ApiSignGateway.getSignAll(paramsObject, getContext(), 2, OkGo.getAuthorizationAccessToken(), true));
        String jsonStr = JSON.toJSONString(paramsObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_getPaymentCollectedData, true, true).tag(UrlUtils.API_getPaymentCollectedData).paramsObject(paramsObject);
        request.upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (activity != null && !activity.isDestroyed()) {
                    activity.dismissProgressDialog();
                }
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        String data = gatewayReturnBean.getData();
                        if (!StringUtils.isEmpty(data)) {
                            PaymentCollectedDataBean searchBeanList = JSON.parseObject(data, PaymentCollectedDataBean.class);
                            // An empty data string or a null parse result leaves the header
                            // showing its previous values.
                            if (searchBeanList != null) {
                                setCollectData(searchBeanList);
                            }
                        }
                    } else {
                        MessageDialog.show(mContext, "提示", gatewayReturnBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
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
                super.onError(response);
                if (activity != null && !activity.isDestroyed()) {
                    activity.dismissProgressDialog();
                }

            }
        });
    }

    /**
     * A null rechargeShowFlag is treated as 0, so only an explicit 1 shows the recharge rows in
     * all three blocks and in the counts.
     */
    private void setCollectData(PaymentCollectedDataBean paymentCollectedDataBean) {
        Integer rechargeShowFlag = paymentCollectedDataBean.getRechargeShowFlag();
        if (rechargeShowFlag == null) {
            rechargeShowFlag = 0;
        }
        // Headline totals get the ¥ prefix while their breakdown lines are shown as raw values; a
        // null value becomes an empty string rather than "null".
        user_total_actual_payment_tv.setText(paymentCollectedDataBean.getAmounts() == null ? "" : "¥" + paymentCollectedDataBean.getAmounts());
        user_total_actual_coupon_tv.setText(paymentCollectedDataBean.getCashCouponAmounts() == null ? "" : paymentCollectedDataBean.getCashCouponAmounts());
        user_total_pay_tv.setText(paymentCollectedDataBean.getConsumeAmounts() == null ? "" : paymentCollectedDataBean.getConsumeAmounts());
        if (rechargeShowFlag == 1) {
            user_total_recharge_tv.setText(paymentCollectedDataBean.getRechargeAmounts() == null ? "" : paymentCollectedDataBean.getRechargeAmounts());
            user_total_recharge_ll.setVisibility(View.VISIBLE);
        } else {
            user_total_recharge_ll.setVisibility(View.GONE);
        }
        // For roles 11 and 12 the store and company blocks are left untouched, since setUiHide has
        // already hidden them.
        if (!isExternalKAOrIncrease){
            store_total_actual_payment_tv.setText(paymentCollectedDataBean.getStoreGrossReceipt() == null ? "" : "¥" + paymentCollectedDataBean.getStoreGrossReceipt());
            store_total_actual_coupon_tv.setText(paymentCollectedDataBean.getCashCouponReceipt() == null ? "" : paymentCollectedDataBean.getCashCouponReceipt() + "");
            store_total_actual_buy_tv.setText(paymentCollectedDataBean.getPayReceipt() == null ? "" : paymentCollectedDataBean.getPayReceipt() + "");
            if (rechargeShowFlag == 1) {
                store_total_actual_recharge_tv.setText(paymentCollectedDataBean.getRechargeReceipt() == null ? "" : paymentCollectedDataBean.getRechargeReceipt() + "");
                store_total_actual_recharge_ll.setVisibility(View.VISIBLE);
            } else {
                store_total_actual_recharge_ll.setVisibility(View.GONE);
            }
            company_total_actual_income_tv.setText(paymentCollectedDataBean.getCompanySumProfit() == null ? "" : "¥" + paymentCollectedDataBean.getCompanySumProfit());
            company_total_actual_coupon_tv.setText(paymentCollectedDataBean.getCashCouponProfit() == null ? "" : paymentCollectedDataBean.getCashCouponProfit() + "");
            company_total_actual_buy_tv.setText(paymentCollectedDataBean.getPayProfit() == null ? "" : paymentCollectedDataBean.getPayProfit() + "");
            if (rechargeShowFlag == 1) {
                company_total_actual_recharge_tv.setText(paymentCollectedDataBean.getRechargeProfit() == null ? "" : paymentCollectedDataBean.getRechargeProfit() + "");
                company_total_actual_recharge_ll.setVisibility(View.VISIBLE);
            } else {
                company_total_actual_recharge_ll.setVisibility(View.GONE);
            }
        }

        valid_num_tv.setText(paymentCollectedDataBean.getNumbers() == null ? "" : paymentCollectedDataBean.getNumbers() + "");
        // The valid count is trades minus refunds; for example 12 coupon trades and 2 refunds show
        // 10, and if either count is null the line shows 0.
        if (paymentCollectedDataBean.getCashCouponNumbers() != null && paymentCollectedDataBean.getCashCouponRefundNumbers() != null) {
            int cashCounponNum = paymentCollectedDataBean.getCashCouponNumbers() - paymentCollectedDataBean.getCashCouponRefundNumbers();
            valid_num_coupon_tv.setText("现金券有效笔数 " + (cashCounponNum));
        } else {
            valid_num_coupon_tv.setText("现金券有效笔数 0");
        }

            // The detail line prints both raw counts whichever branch above was taken.
            valid_num_coupon_des_tv.setText("(交易:" + paymentCollectedDataBean.getCashCouponNumbers() + "笔,退款:" + paymentCollectedDataBean.getCashCouponRefundNumbers() + "笔)");

        if (paymentCollectedDataBean.getConsumeNumbers() != null && paymentCollectedDataBean.getConsumeRefundNumbers() != null) {
            int cashCounponNum = paymentCollectedDataBean.getConsumeNumbers() - paymentCollectedDataBean.getConsumeRefundNumbers();
            valid_num_buy_tv.setText("买单有效笔数 " + (cashCounponNum));
        } else {
            valid_num_buy_tv.setText("买单有效笔数 0");
        }
        valid_num_buy_des_tv.setText("(交易:" + paymentCollectedDataBean.getConsumeNumbers() + "笔,退款:" + paymentCollectedDataBean.getConsumeRefundNumbers() + "笔)");
        // The recharge count row follows the same trades-minus-refunds rule as the coupon and
        // purchase rows, but only when rechargeShowFlag is 1.
        if (rechargeShowFlag == 1) {
            valid_num_recharge_ll.setVisibility(View.VISIBLE);
            if (paymentCollectedDataBean.getRechargeNumbers() != null && paymentCollectedDataBean.getRechargeRefundNumbers() != null) {
                int cashCounponNum = paymentCollectedDataBean.getRechargeNumbers() - paymentCollectedDataBean.getRechargeRefundNumbers();
                valid_num_recharge_tv.setText("充值有效笔数 " + (cashCounponNum));
            } else {
                valid_num_recharge_tv.setText("充值有效笔数 0");
            }
            valid_num_recharge_des_tv.setText("(交易:" + paymentCollectedDataBean.getRechargeNumbers() + "笔,退款:" + paymentCollectedDataBean.getRechargeRefundNumbers() + "笔)");
        } else {
            valid_num_recharge_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        if (rlEmptShow == null) {
            return;
        }
        // loadType and mPage are reset before the request is built, because
        // getCollectionMerchantDataList reads both and its callback replaces the list only when
        // loadType is 1.
        loadType = 1;
        mPage = 1;
        rlEmptShow.setVisibility(View.INVISIBLE);
        // The list and summary requests run independently, so their responses may arrive in either
        // order.
        getCollectionMerchantDataList();
        getPaymentCollectedData();
    }

}
