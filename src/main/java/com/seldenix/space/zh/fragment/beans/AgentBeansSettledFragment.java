/*
 * Shows an agent's settled bean detail records as a paged, pull-to-refresh list, with a date range
 * and business-type filter, and opens a detail screen that depends on each record's point type.
 * initView wires the views, the load-more and item-click listeners and the filter and date taps,
 * then fetches the filter types; initData sets a default 30-day range and loads page 1. Every
 * reload goes through queryOrganAccountBeanInfo, whose result handling depends on the shared
 * loadType and page fields that callers set just before calling it. Both requests post a signed
 * JSON map through OkGo, and the list query needs the host to be an AgentBeansDetailActivity.
 */
package com.seldenix.space.zh.fragment.beans;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.beans.AgentSettledBeansDetailAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.BeansDetailedBean;
import com.seldenix.space.zh.bean.beans.OrganAccountTypeBean;
import com.seldenix.space.zh.interfaces.IBeansSelectTypeCallBack;
import com.seldenix.space.zh.ui.beans.AgentBeansDetailActivity;
import com.seldenix.space.zh.ui.beans.SettlementDetailedActivity;
import com.seldenix.space.zh.ui.beans.UserDamagedDetailedActivity;
import com.seldenix.space.zh.ui.collection.CollectionMerchantDetailActivity;
import com.seldenix.space.zh.ui.collection.CommissionListActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.BeansDetailSelectTypeDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Lazy-loading fragment that is also its own refresh listener, so a pull on swipeToLoadLayout
 * calls onRefresh here.
 */
public class AgentBeansSettledFragment extends BaseLazyFragment implements OnRefreshListener {

    private LinearLayout select_date_ll;
    private LinearLayout filter_ll;
    private TextView filter_tv;
    private ImageView ivSpeed;
    private ImageView ivRefresh;
    public TextView selectDateTv;
    private SwipeMenuRecyclerView swipeTarget;
    private SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Empty-state container, shown instead of the list when a page comes back with no items.
     */
    private RelativeLayout rlEmptShow;
    private TextView tv_tips;
    private ImageView iv_empty;

    //开始时间
    public String mStartTime = "";
    //结束时间
    public String mEndTime = "";

    /**
     * Filter value sent as businessType on every list query; it is set only by the filter dialog
     * callback.
     */
    public String businessType = "";//业务类型

    /**
     * Backing list owned by the adapter; it is changed in place (cleared or appended) and never
     * reassigned, so the adapter keeps the same reference.
     */
    private List<BeansDetailedBean.ItemListBean> chargeBeansRecordBeanList = new ArrayList<>();
    private AgentSettledBeansDetailAdapter agentSettledBeansDetailAdapter;
    /**
     * Filter options from queryOrganAccountItemType; stays null until that request succeeds with
     * usable data.
     */
    private List<OrganAccountTypeBean.OrganAccountItemTypeBean> settledTypeList;

    /**
     * Creates the fragment with an empty arguments bundle; no state is passed in.
     */
    public static AgentBeansSettledFragment newInstance() {
        Bundle args = new Bundle();
        AgentBeansSettledFragment fragment = new AgentBeansSettledFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Stores the inflated view in mRootView, which initView reads for every findViewById, so
        // initView depends on this having run first.
        mRootView = inflater.inflate(R.layout.fragment_agent_settled_detail, null);
        return mRootView;
    }

    @Override
    public void initView() {
        selectDateTv = mRootView.findViewById(R.id.select_date_tv);
        select_date_ll = mRootView.findViewById(R.id.select_date_ll);
        filter_tv = mRootView.findViewById(R.id.filter_tv);
        ivSpeed = mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = mRootView.findViewById(R.id.ivRefresh);
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipeToLoadLayout);

        iv_empty = mRootView.findViewById(R.id.iv_empty);
        tv_tips = mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = mRootView.findViewById(R.id.rl_empt_show);
        filter_ll = mRootView.findViewById(R.id.filter_ll);

        // A vertical linear layout manager must be set before the adapter can lay out rows.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(manager);

        swipeToLoadLayout.setOnRefreshListener(this);

        // Load-more sets append mode and requests the current page value, which the success
        // handler already advanced after each full page.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                queryOrganAccountBeanInfo(page, size);
            }
        });

        // The adapter wraps the field list itself, so notifyDataSetChanged after clear or addAll
        // is enough to redraw.
        agentSettledBeansDetailAdapter = new AgentSettledBeansDetailAdapter(getActivity(), chargeBeansRecordBeanList);
        swipeTarget.setAdapter(agentSettledBeansDetailAdapter);

        agentSettledBeansDetailAdapter.setOnItemClickListener(new AgentSettledBeansDetailAdapter.OnItemClickListener() {
            @Override
            public void itemClick(BeansDetailedBean.ItemListBean bean) {
                // 按明细类型跳转到对应的详情页
                String pointType = bean.getPointType();
                // Records without a point type cannot be routed, so the click is ignored.
                if (TextUtils.isEmpty(pointType)) return;
                switch (pointType) {
                    case "2":case "3":
                    // Order-related point types all open the merchant order detail screen keyed by
                    // order id.
                    case"4":case "5":case "65":
                        Bundle bundle = new Bundle();
                        bundle.putString("order_SysNo", bean.getOrderId() + "");
                        // Only types 2 and 65 add sourceType 8; types 3, 4 and 5 open the same
                        // screen without it.
                        if (pointType.equals("2") || pointType.equals("65")) {
                            bundle.putInt("sourceType", 8);
                        }
                        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
                        break;
                    case "48"://介绍人员介绍费
                        // Introducer fee records need a store code; without one nothing opens.
                        if (TextUtils.isEmpty(bean.getStoreCode())) {
                            return;
                        } else {
                            bundle = new Bundle();
                            bundle.putString("storeCode", bean.getStoreCode());
                            bundle.putString("storeName", bean.getStoreName());
                            bundle.putString("createTimeBeans", bean.getCreateTime());
                            goToActivity(getActivity(), CollectionMerchantDetailActivity.class, bundle);
                        }
                        break;
                    case "62":
                    case "64"://返佣充值
                        if (TextUtils.isEmpty(bean.getSysNo())) {
                            return;
                        } else {
                            bundle = new Bundle();
                            bundle.putString("orderId", bean.getSettleNo());//id，结佣id
                            goToActivity(getActivity(), CommissionListActivity.class, bundle);
                        }
                        break;
                    case "50":
                    case "51":
                    case "63"://查看结算详情
                        // Settlement types need a settlement number; the point type is passed
                        // along so the settlement screen receives which of the three types was
                        // tapped.
                        if (TextUtils.isEmpty(bean.getSettleNo())) {
                            return;
                        } else {
                            bundle = new Bundle();
                            bundle.putString("orderId", bean.getSettleNo());
                            bundle.putString("pointType", pointType);
                            goToActivity(getActivity(), SettlementDetailedActivity.class, bundle);
                        }
                        break;
                        case "53"://查看损失清单
                        // Loss-list records open the damaged detail screen keyed by the record's
                        // sysNo, and nothing opens when it is empty.
                        if (TextUtils.isEmpty(bean.getSysNo())) {
                            return;
                        } else {
                            bundle = new Bundle();
                            bundle.putString("organConvertItemId", bean.getSysNo());
                            goToActivity(getActivity(), UserDamagedDetailedActivity.class, bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Click listeners are wired before the type request starts, so the filter can be opened
        // while settledTypeList is still null, and the dialog then receives null.
        initListener();
        queryOrganAccountItemType();
    }

    private void initListener() {
        select_date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog();
            }
        });
        filter_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current businessType and the fetched type list; its callback
                // hands back the chosen type.
                new BeansDetailSelectTypeDialog(getActivity(), "筛选", businessType, settledTypeList, new IBeansSelectTypeCallBack() {
                    @Override
                    public void typeCallBack(String businessType) {
                        AgentBeansSettledFragment.this.businessType = businessType;
                        Log.e("xyz", "业务类型:" + businessType);
                        // A new filter restarts at page 1 in replace mode, so the old rows are
                        // dropped when the result arrives.
                        loadType = 1;
                        page = 1;
                        queryOrganAccountBeanInfo(page, size);
                    }
                }).showDialog(getActivity());
            }
        });
    }

    /**
     * Builds the signed list query from the date range, filter and page, posts it, and merges the
     * returned items into the adapter list according to loadType. The cast below throws
     * ClassCastException if the fragment is hosted by any other activity.
     */
    final void queryOrganAccountBeanInfo(int pageNo, int pageSize) {
        AgentBeansDetailActivity activity = (AgentBeansDetailActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organId", getMechanismOrganSysNo());
        jsonObject.put("beginDate", mStartTime);
        jsonObject.put("endDate", mEndTime);
        jsonObject.put("businessType", businessType);
        // Page and size are sent as strings, not numbers.
        jsonObject.put("page", pageNo + "");
        jsonObject.put("size", pageSize + "");

        map.put("data", jsonObject);
        // The sign is computed over the map after data has been added, and is put into the map
        // afterwards, so data must be complete before this call.
        map.put("sign", ApiSignGateway.getSignAll(map, activity, 2
                , activity.getAuthorizationAccessToken(), true));

        String params = UrlUtils.api_queryOrganAccountBeanInfo;
        // The progress dialog opened here is closed in onSuccess (after the destroyed check) and
        // in onError.
        activity.showProgressDialog();
        OkGo.<String>post(params, true, true, activity)
                .tag(params)
                .upRequestBody(activity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the host is gone the response is dropped before any view is touched,
                        // including the refresh spinner and the progress dialog.
                        if (activity == null || activity.isDestroyed()) return;
                        swipeToLoadLayout.setRefreshing(false);
                        activity.dismissProgressDialog();

                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(activity, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            // The gateway envelope carries data as a JSON string, which is parsed
                            // a second time into BeansDetailedBean below.
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String dataStr = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            // Code 99204 is handled before the status check: confirming the dialog
                            // clears the login flag, finishes all activities and opens the login
                            // screen.
                            if (gatewayReturnBean.getCode() == 99204) {
                                MessageDialog.show(activity, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                    ((SwapSpaceApplication) activity.getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    goToActivity(activity, LoginMechanismActivity.class);
                                });
                            } else {
                                if ("OK".equals(gatewayReturnBean.getStatus())) {
                                    if (!StringUtils.isEmpty(dataStr)) {
                                        // A data payload of "{}" is treated like an empty one and
                                        // goes to the branch that clears or finishes paging.
                                        if (!TextUtils.isEmpty(dataStr) && !dataStr.equals("{}")) {
                                            BeansDetailedBean beansDetailedBean = JSON.parseObject(dataStr, BeansDetailedBean
                                                    .class);
                                            // This local holds only the page just received and
                                            // hides the field of the same name, so the field is
                                            // always reached through
                                            // AgentBeansSettledFragment.this.
                                            List<BeansDetailedBean.ItemListBean> chargeBeansRecordBeanList = beansDetailedBean
                                                    .getItemList();
                                            if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                                if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() >
                                                        0) {
                                                    // loadType 1 (first load, refresh, new filter)
                                                    // replaces the rows; loadType 2 (load-more) appends
                                                    // them.
                                                    if (loadType == 1) {
                                                        if (AgentBeansSettledFragment.this.chargeBeansRecordBeanList !=
                                                                null
                                                                && AgentBeansSettledFragment.this.chargeBeansRecordBeanList
                                                                .size() > 0) {
                                                            AgentBeansSettledFragment.this.chargeBeansRecordBeanList
                                                                    .clear();
                                                        }
                                                        AgentBeansSettledFragment.this.chargeBeansRecordBeanList.addAll
                                                                (chargeBeansRecordBeanList);
                                                    } else if (loadType == 2) {
                                                        AgentBeansSettledFragment.this.chargeBeansRecordBeanList.addAll
                                                                (chargeBeansRecordBeanList);
                                                    }

                                                    // A full page (size is 10) means more may exist:
                                                    // page goes from 1 to 2 after ten items and
                                                    // load-more stays enabled; with seven items page
                                                    // stays at 1 and loadMoreFinish reports no more
                                                    // data.
                                                    if (chargeBeansRecordBeanList.size() >= 10) {
                                                        page++;
                                                        if (swipeTarget != null) {
                                                            swipeTarget.loadMoreFinish(false, true);
                                                        }
                                                    } else {
                                                        if (swipeTarget != null)
                                                            swipeTarget.loadMoreFinish(false,
                                                                    false);
                                                    }
                                                    agentSettledBeansDetailAdapter.notifyDataSetChanged();
                                                } else {
                                                    if (loadType == 2) {
                                                        if (AgentBeansSettledFragment.this.swipeTarget != null) {
                                                            AgentBeansSettledFragment.this.swipeTarget.loadMoreFinish
                                                                    (false, false);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // A parsed payload with a null or empty item list
                                                // clears the rows in replace mode and reports empty
                                                // data; in append mode it keeps the rows and reports
                                                // no empty data.
                                                if (loadType == 1) {
                                                    if (AgentBeansSettledFragment.this.chargeBeansRecordBeanList !=
                                                            null
                                                            && AgentBeansSettledFragment.this.chargeBeansRecordBeanList
                                                            .size() > 0) {
                                                        AgentBeansSettledFragment.this.chargeBeansRecordBeanList.clear();
                                                    }
                                                    AgentBeansSettledFragment.this.swipeTarget.loadMoreFinish(true, true);
                                                } else {
                                                    AgentBeansSettledFragment.this.swipeTarget.loadMoreFinish(false,
                                                            true);
                                                }
                                                agentSettledBeansDetailAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            // Same handling as an empty item list, for a data
                                            // payload of "{}".
                                            if (loadType == 1) {
                                                if (AgentBeansSettledFragment.this.chargeBeansRecordBeanList != null
                                                        && AgentBeansSettledFragment.this.chargeBeansRecordBeanList.size
                                                        () > 0) {
                                                    AgentBeansSettledFragment.this.chargeBeansRecordBeanList.clear();
                                                }
                                                swipeTarget.loadMoreFinish(true, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, true);
                                            }
                                            agentSettledBeansDetailAdapter.notifyDataSetChanged();
                                        }

                                        // Visibility follows the page just received, not the
                                        // accumulated list, so an empty load-more response also
                                        // hides the list and shows the empty view.
                                        if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0){
                                            if (swipeTarget != null){
                                                swipeTarget.setVisibility(View.VISIBLE);
                                            }
                                            if (rlEmptShow != null){
                                                rlEmptShow.setVisibility(View.GONE);
                                            }
                                        }else{
                                            if (swipeTarget != null){
                                                swipeTarget.setVisibility(View.GONE);
                                            }
                                            if (rlEmptShow != null){
                                                rlEmptShow.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        // Status OK with no data shows the server message, or a
                                        // fixed fallback text when the message is empty.
                                        if (StringUtils.isEmpty(message)) {
                                            MessageDialog.show(activity, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                                        } else {
                                            MessageDialog.show(activity, "", "\n" + message);
                                        }
                                    }
                                } else {
                                    if (!StringUtils.isEmpty(message)) {
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the spinners are stopped; page and the list are left as
                        // they were, so the next load-more asks for the same page again.
                        swipeToLoadLayout.setRefreshing(false);
                        activity.dismissProgressDialog();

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

    /**
     * 1 selects replace mode and 2 selects append mode in the success handler; callers set it just
     * before each query.
     */
    int loadType = 1;
    /**
     * Page to request next; it starts at 1 and is advanced only by a full page in the success
     * handler.
     */
    int page = 1;
    /**
     * Page size; it also sets the 10-item threshold the success handler uses to decide whether
     * more pages exist.
     */
    int size = 10;

    private void showDateDialog() {
        // The picker belongs to the host activity, so nothing happens under any other host.
        if (getActivity() != null && getActivity() instanceof AgentBeansDetailActivity) {
            AgentBeansDetailActivity activity = (AgentBeansDetailActivity) getActivity();
            // An existing range is handed to the picker unchanged.
            if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                activity.initCustomTimePicker9(mStartTime, mEndTime, "");
            } else {
                // Default range is the last 30 days in seconds: 30 * 24 * 60 * 60 = 2,592,000, so
                // with tt = 1,700,000,000 the start is 1,697,408,000; both ends are formatted with
                // a time part, unlike initData's date-only strings.
                long tt = System.currentTimeMillis() / 1000;
                long moth = 30 * 24 * 60 * 60;
                mStartTime = DateUtils.timeStamp2Date("" + (tt - moth), "yyyy-MM-dd HH:mm:ss");
                mEndTime = DateUtils.timeStamp2Date("" + (System.currentTimeMillis() / 1000), "yyyy-MM-dd HH:mm:ss");
                activity.initCustomTimePicker9(mStartTime, mEndTime, "");
            }
        }
    }

    //获取业务类型
    private void queryOrganAccountItemType() {
        // Throws ClassCastException if the host activity is not a SkiActivity.
        SkiActivity activity = (SkiActivity) getActivity();
        String params = UrlUtils.API_queryOrganAccountItemType;
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organId", getMechanismOrganSysNo());
        map.put("data", jsonObject);
        // Signed the same way as the list query, over the map that already holds data.
        String token = ApiSignGateway.getSignAll(map, activity, 2, activity.getAuthorizationAccessToken(), true);
        map.put("sign", token);
        String json = JSON.toJSONString(map);
        // The body is built here as UTF-8 JSON from the signed map, instead of the activity's
        // mapToBody used by the list query.
        MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON_TYPE, json);
        OkGo.<String>post(params, true, true)
                .tag(params)
                .paramsObject(map)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String dataStr = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            // Only an OK status with non-empty data other than "{}" replaces
                            // settledTypeList; every other outcome leaves the previous value.
                            if ("OK".equals(gatewayReturnBean.getStatus())) {
                                if (!StringUtils.isEmpty(dataStr)) {
                                    if (!TextUtils.isEmpty(dataStr) && !dataStr.equals("{}")) {
                                        OrganAccountTypeBean bean = JSONObject.parseObject(dataStr, OrganAccountTypeBean.class);
                                        if (bean != null) {
                                            settledTypeList = bean.getSettledTypeList();
                                        }
                                    }
                                } else {
                                    // The fallback dialog appears only when the server message is
                                    // empty; a non-empty message is not shown.
                                    if (StringUtils.isEmpty(message)) {
                                        MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                                    }
                                }
                            } else {
                                if (StringUtils.isEmpty(message)) {
                                    MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                                }
                            }
                        }
                    }

                    // A failed request leaves settledTypeList as it was, null if no earlier call
                    // succeeded.
                    @Override
                    public void onError(Response<String> response) {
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
    protected void initData() {
        // Defaults are applied only when either end is empty, so a range already stored in
        // mStartTime and mEndTime survives a reload; these defaults are date-only strings, shown
        // as "start - end" in the date label.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            //默认查询近一个月
            long tt = System.currentTimeMillis() / 1000;
            long moth = 30 * 24 * 60 * 60;
            mStartTime = DateUtils.timeStamp2Date("" + (tt - moth), "yyyy-MM-dd");
            mEndTime = DateUtils.timeStamp2Date("" + (System.currentTimeMillis() / 1000), "yyyy-MM-dd");
            String message = mStartTime + " - " + mEndTime;
            selectDateTv.setText(message);
        }
        // Every initial load restarts at page 1 in replace mode, passing 1 explicitly rather than
        // reading page.
        page = 1;
        loadType = 1;
        queryOrganAccountBeanInfo(1, size);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets to page 1 in replace mode; the spinner is stopped in the query's
        // success or error handler.
        loadType = 1;
        page = 1;
        queryOrganAccountBeanInfo(1, size);
    }
}
