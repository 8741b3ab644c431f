/*
 * Shows a paged list of settlement dividend records for one settle type, filtered by a date range,
 * inside ShareProfitDetailActivity. Loads start from initData, from pull-to-refresh and from the
 * list's load-more callback. Each sets loadType and calls queryDividendInfo with the fragment's
 * page and size. That method posts a signed request, and its callback either replaces (loadType 1)
 * or extends (loadType 2) the list the adapter shares. The page number moves on only when a
 * response brings ten or more rows, and the date range defaults to the last 30 days.
 */
package com.seldenix.space.zh.fragment.property;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.property.SettleProfitAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.property.DividendInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.property.ShareProfitDetailActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SettleProfitFragment extends BaseLazyFragment implements OnRefreshListener {

    //布局控件
    @BindView(R.id.select_date_ll)
    LinearLayout select_date_ll;
    @BindView(R.id.select_date_tv)
    public TextView select_date_tv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * Settle type read from the arguments, or 0 when none was given. It selects the adapter's mode
     * and is sent as settleType, so it must be set before the adapter is built.
     */
    private int type;
    private SettleProfitAdapter settleProfitAdapter;
    /**
     * A single list instance shared with the adapter for the fragment's life. The callback edits
     * it in place and then calls notifyDataSetChanged, so it is never reassigned.
     */
    private List<DividendInfoBean.DividendInfoItemBean> chargeBeansRecordBeanList = new ArrayList<>();
    /**
     * Range bounds sent as beginDate and endDate. Empty means no range is chosen yet, which makes
     * initData or showDateDialog fill in the last 30 days.
     */
    public String mStartTime = "";//选择时间
    public String mEndTime = "";//选择时间


    /**
     * Keeps type in the arguments Bundle, which Android restores when it recreates the fragment;
     * initView reads it back.
     */
    public static SettleProfitFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SettleProfitFragment fragment = new SettleProfitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Binding here is required because initView, which runs later, dereferences every bound
        // field.
        View view = inflater.inflate(R.layout.fragment_settle_profit, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("type")) {
                type = arguments.getInt("type");
            }
        }
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        settleProfitAdapter = new SettleProfitAdapter(getContext(), chargeBeansRecordBeanList, type);
        swipeTarget.setAdapter(settleProfitAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more requests the current page field, which a previous full response has already
        // advanced. Example: the first load returns 10 rows, page becomes 2, and scrolling to the
        // end fetches page 2 and appends it.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            queryDividendInfo(page, size);
        });
        initListener();
    }

    private void initListener() {
        //查找日期
        select_date_ll.setOnClickListener(v -> {
            showDateDialog();
        });

    }

    /**
     * 时间选择器
     */
    private void showDateDialog() {
        if (getActivity() != null) {
            if (getActivity() instanceof ShareProfitDetailActivity) {
                ShareProfitDetailActivity mActivity = (ShareProfitDetailActivity) getActivity();
                if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
                    // 30 * 24 * 60 * 60 is 2,592,000 seconds, so the start is 30 days before now.
                    // These defaults include a time of day, while those in initData are date-only,
                    // so whichever runs first decides the format sent to the server.
                    mStartTime = DateUtils.timeStamp2Date("" + (System.currentTimeMillis() / 1000 - 30 * 24 * 60 * 60), "yyyy-MM-dd HH:mm:ss");
                    mEndTime = DateUtils.timeStamp2Date("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd HH:mm:ss");
                    mActivity.initCustomTimePicker9(mStartTime, mEndTime, "");
                } else {
                    mActivity.initCustomTimePicker9(mStartTime, mEndTime, "");
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Fills defaults and the label only when no range is set, so a range chosen earlier
        // survives a reload. A first load shows "start - end" spanning the last 30 days.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            mStartTime = DateUtils.timeStamp2Date("" + (System.currentTimeMillis() / 1000 - 30 * 24 * 60 * 60), "yyyy-MM-dd");
            mEndTime = DateUtils.timeStamp2Date("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd");
            String nowDate = mStartTime + " - " + mEndTime;
            select_date_tv.setText(nowDate);
        }
        page = 1;
        loadType = 1;
        queryDividendInfo(page, size);
    }

    /**
     * page is the next page to request, and size is the page length sent to the server. The
     * callback compares against a literal 10, which matches size.
     */
    private int page = 1;
    private int size = 10;

    @Override
    public void onRefresh() {
        loadType = 1;
        page = 1;
        queryDividendInfo(page, size);
    }

    /**
     * 1 replaces the list and 2 appends to it. The value is read when a response arrives, not
     * captured when the request is sent.
     */
    private int loadType = 1;

    /**
     * 获取营业分红详情
     * @param page
     * @param size
     */
    private void queryDividendInfo(int page, int size) {
        // Casts without a type check, so the host must be ShareProfitDetailActivity; it supplies
        // signing, the token, the progress dialog and the request body. The parameters shadow the
        // fields page and size.
        ShareProfitDetailActivity mActivity = ((ShareProfitDetailActivity) getActivity());

        Map map = new HashMap();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", getMechanismOrganSysNo());
        jsonObject.put("businessType", "2");
        jsonObject.put("settleType", String.valueOf(type));
        jsonObject.put("beginDate", mStartTime);
        jsonObject.put("endDate", mEndTime);
        map.put("data", jsonObject);
        map.put("page", page + "");
        map.put("size", size + "");
        // The signature covers data, page and size, so it must be added after them and is not part
        // of its own input; any entry put later would be unsigned.
        map.put("sign", ApiSignGateway.getSignAll(map, mActivity, 2, mActivity.getAuthorizationAccessToken(), true));
        String urldata = UrlUtils.API_geteway_dividendInfo;
        mActivity.showProgressDialog();
        PostRequest<String> postRequest = OkGo.<String>post(urldata, true, true, mActivity)
                .tag(urldata);
        postRequest.upRequestBody(mActivity.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // Once the host is destroyed, a late response skips all handling and touches no
                // UI.
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                // Hides the spinner and the progress dialog before any branch, so every outcome
                // below leaves them hidden.
                swipeToLoadLayout.setRefreshing(false);
                mActivity.dismissProgressDialog();
                String body = response.body();
                if (StringUtils.isEmpty(body)) {
                    MessageDialog.show(mActivity, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    String data = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();
                    int code = gatewayReturnBean.getCode();
                    // Code 99204 is handled as an expired login. The dialog's button clears the
                    // login flag, finishes every activity and opens the login screen.
                    if (code == 99204) {
                        MessageDialog.show(mActivity, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            SwapSpaceApplication applicationContext = (SwapSpaceApplication) mActivity.getApplicationContext();
                            applicationContext.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(mActivity, LoginMechanismActivity.class);
                        });
                    } else {
                        String status = gatewayReturnBean.getStatus();
                        if ("OK".equals(status)) {
                                // An empty string or "{}" counts as no data; otherwise data must
                                // parse as a JSON array of items.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    List<DividendInfoBean.DividendInfoItemBean> mList = JSON.parseObject(data, new TypeReference<List<DividendInfoBean.DividendInfoItemBean>>() {
                                    });
                                    if (mList != null && mList.size() > 0) {
                                        if (mList != null && mList.size() > 0) {
                                            if (loadType == 1) {
                                                if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                                    chargeBeansRecordBeanList.clear();
                                                }
                                                chargeBeansRecordBeanList.addAll(mList);
                                            } else if (loadType == 2) {
                                                chargeBeansRecordBeanList.addAll(mList);
                                            }
                                            // Ten or more rows means more may follow: page
                                            // advances and loadMoreFinish(false, true) reports
                                            // data with more to come. Example: 7 rows on page 3
                                            // give loadMoreFinish(false, false), and page stays 3.
                                            if (mList.size() >= 10) {
                                                SettleProfitFragment.this.page = SettleProfitFragment.this.page + 1;//页码叠加
                                                if (swipeTarget != null)
                                                    swipeTarget.loadMoreFinish(false, true);
                                            } else {
                                                if (swipeTarget != null)
                                                    swipeTarget.loadMoreFinish(false, false);
                                            }
                                            settleProfitAdapter.notifyDataSetChanged();
                                        } else {
                                            if (loadType == 2) {
                                                if (swipeTarget != null)
                                                    swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    } else {
                                        // An empty result on refresh clears the list and reports
                                        // empty data. On load-more it keeps the existing rows and
                                        // leaves page unchanged.
                                        if (loadType == 1) {
                                            if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                                chargeBeansRecordBeanList.clear();
                                            }
                                            swipeTarget.loadMoreFinish(true, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }
                                        settleProfitAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (loadType == 1) {
                                        if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                            chargeBeansRecordBeanList.clear();
                                        }
                                        swipeTarget.loadMoreFinish(true, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                    settleProfitAdapter.notifyDataSetChanged();
                                }

                                // Chooses between the list and the empty view from the whole list,
                                // not the last response, so a load-more that returns nothing keeps
                                // the existing rows visible.
                                if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                    if (swipeTarget != null)
                                        swipeTarget.setVisibility(View.VISIBLE);
                                    if (rlEmptShow != null)
                                        rlEmptShow.setVisibility(View.GONE);
                                } else {
                                    if (swipeTarget != null)
                                        swipeTarget.setVisibility(View.GONE);
                                    if (rlEmptShow != null)
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any status other than OK shows the server's message, or a fixed
                                // fallback when that message is empty.
                                if (StringUtils.isEmpty(message)) message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                MessageDialog.show(mActivity, "", "\n" + message);
                            }
                    }
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // On failure only the spinner and progress dialog stop. The list, page and
                // loadType keep their values, so the next refresh or load-more requests the same
                // page again.
                swipeToLoadLayout.setRefreshing(false);
                mActivity.dismissProgressDialog();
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

}
