/*
 * Shows an organization's pending-settlement entries as a paged list that supports
 * pull-to-refresh, load-more and filters for date range and business type. initView wires the
 * views, adapter and click handlers and starts loading the business-type options. initData fills a
 * default 30-day range and requests the first page. Every list request goes through
 * queryAgentWaitSettleItemList, which reads the shared page, loadType, date and businessType
 * fields and either replaces or appends to the adapter's backing list. The host activity must be
 * an AgentBeansDetailActivity, because the request code casts to it and uses its progress dialog
 * and body helper.
 */
package com.seldenix.space.zh.fragment.beans;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.beans.AgentUnSettledBeansDetailAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.AgentWaitSettleItemListBean;
import com.seldenix.space.zh.bean.beans.OrganAccountTypeBean;
import com.seldenix.space.zh.interfaces.IBeansSelectTypeCallBack;
import com.seldenix.space.zh.ui.beans.AgentBeansDetailActivity;
import com.seldenix.space.zh.ui.collection.CommissionDetailActivity;
import com.seldenix.space.zh.ui.collection.TradeDetailActivity;
import com.seldenix.space.zh.ui.guide.AgentOrderDetailActivity;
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
 * 功能描述：兑豆-代理商版-待结算
 */
public class AgentBeansUnSettledFragment extends BaseLazyFragment implements OnRefreshListener {

    /**
     * Label showing the selected range, in the form "start - end".
     */
    public TextView selectDateTv;//时间选择
    /**
     * Start and end of the range, sent as beginDate and endDate. Both stay empty until initData or
     * showDateDialog fills them.
     */
    public String mStartTime = "";
    public String mEndTime = "";
    /**
     * Selected business-type filter, sent as-is. Empty until the filter dialog returns a choice.
     */
    public String businessType = "";
    private ImageView ivSpeed;
    private ImageView ivRefresh;
    private SwipeMenuRecyclerView swipeTarget;
    private SwipeToLoadLayout swipeToLoadLayout;
    private AgentUnSettledBeansDetailAdapter agentUnSettledBeansDetailAdapter;
    /**
     * Backing list that the adapter holds. Refreshes clear it and refill it in place, and
     * load-more appends to it, so the adapter keeps the same reference throughout.
     */
    private List<AgentWaitSettleItemListBean> mAgentWaitSettleItemListAllBeans = new ArrayList();

    /**
     * The arguments bundle is empty, so the fragment needs no parameters.
     */
    public static AgentBeansUnSettledFragment newInstance() {
        Bundle bundle = new Bundle();
        AgentBeansUnSettledFragment fragment = new AgentBeansUnSettledFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent. The view is also kept in mRootView, which initView
        // searches.
        mRootView = inflater.inflate(R.layout.fragment_agent_settled_detail, null);
        return mRootView;
    }

    /**
     * 1 means the next response replaces the list (first load, refresh or new filter). 2 means the
     * response is appended (load-more).
     */
    int loadType = 1;
    /**
     * Next page to request, starting at 1. It advances only after a full page arrives.
     */
    int page = 1;
    /**
     * Page size sent to the server. The full-page check in the success handler compares against
     * the literal 10, so changing this value means changing that check too.
     */
    int size = 10;
    private ImageView iv_empty;
    private TextView tv_tips;
    private RelativeLayout rlEmptShow;
    private LinearLayout select_date_ll, filter_ll;
    private TextView filter_tv;
    private int type;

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
        // Vertical linear layout for the record list.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(manager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more requests the current page, which the previous full response has already
        // advanced, and appends the result.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            queryAgentWaitSettleItemList(page, size);
        });
        // The adapter wraps the same list instance the request callback mutates, so
        // notifyDataSetChanged is enough to refresh it.
        agentUnSettledBeansDetailAdapter = new AgentUnSettledBeansDetailAdapter(getActivity(), mAgentWaitSettleItemListAllBeans);
        swipeTarget.setAdapter(agentUnSettledBeansDetailAdapter);
        agentUnSettledBeansDetailAdapter.setOnItemClickListener(new AgentUnSettledBeansDetailAdapter.OnItemClickListener() {
            @Override
            public void itemClick(AgentWaitSettleItemListBean bean) {
                // The business type becomes a string for the switch. Values not listed below fall
                // through, and the click does nothing.
                String businessType = bean.getBusinessType() + "";
                if (TextUtils.isEmpty(businessType))
                    return;
                switch (businessType) {
                    case "1":
                    case "3":
                    case "2":

                        // Order-type entries (1, 2, 3) need an order group number. Without one the
                        // click is ignored.
                        if (TextUtils.isEmpty(bean.getOrderGroupSysNo()))
                            return;

                        Bundle bundle1 = new Bundle();
                        bundle1.putString("order_SysNo", "" + bean.getOrderGroupSysNo());
                        // sourceType 8 is passed unchanged to the merchant order detail screen.
                        bundle1.putInt("sourceType", 8);
                        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle1);
                        break;
                    case "7":
                    case "8":
                        // Types 7 and 8 open the agent order detail by order group code and are
                        // ignored when the code is empty.
                        if (TextUtils.isEmpty(bean.getOrderGroupCode()))
                            return;

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("orderCode", bean.getOrderGroupCode());
                        if ("50".equals(businessType) || "51".equals(businessType)) {
                            bundle2.putInt("type", 1);
                        } else {
                            bundle2.putInt("type", 2);
                        }
                        goToActivity(getActivity(), AgentOrderDetailActivity.class, bundle2);
                        break;
                    case "10":
                    case "11":
                        // Types 10 and 11 open the trade detail by profitId and are ignored when
                        // it is empty.
                        if (TextUtils.isEmpty(bean.getProfitId()))
                            return;
                        Intent intent = new Intent(getActivity(), TradeDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("profitId", bean.getProfitId() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "19":
                    case "20":
                    case "22":
                    case "23":
                        // Types 19, 20, 22 and 23 pass the whole bean, serialized, to the
                        // commission detail screen.
                        Bundle bundleBeans = new Bundle();
                        bundleBeans.putSerializable("chargeBeansRecordBean", bean);
                        goToActivity(getActivity(), CommissionDetailActivity.class, bundleBeans);
                        break;

                }
            }
        });
        // Listeners and the type lookup start here, so the filter list can load while the first
        // page is requested from initData.
        initListener();
        queryOrganAccountItemType();
    }

    private void initListener() {
        //选择时间
        select_date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the range picker through the host activity.
                showDateDialog();
            }
        });
        //筛选
        filter_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current selection and unSettledTypeList. That list stays
                // null until queryOrganAccountItemType succeeds.
                BeansDetailSelectTypeDialog beansDetailSelectTypeDialog = new BeansDetailSelectTypeDialog(getActivity(), "筛选", businessType, unSettledTypeList, new IBeansSelectTypeCallBack() {
                    @Override
                    public void typeCallBack(String selectType) {
                        // A new selection resets to page 1 in replace mode, so the filtered
                        // results overwrite the old list instead of being appended.
                        businessType = selectType;
                        Log.e("fxg", "业务类型:" + businessType);
                        loadType = 1;
                        page = 1;
                        queryAgentWaitSettleItemList(page, size);
                    }
                });
                beansDetailSelectTypeDialog.showDialog(getActivity());
            }
        });

    }

    /**
     * The page parameter shadows the field of the same name, so the callback writes the field
     * through the outer-class reference. Request body: data holds organId, the range and
     * businessType, plus page and size as strings.
     */
    final void queryAgentWaitSettleItemList(int page, int size) {
        // Unchecked cast. Any other host activity throws ClassCastException here.
        AgentBeansDetailActivity mActivity = (AgentBeansDetailActivity) getActivity();
        Map<String, Object> beansWaitData = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organId", getMechanismOrganSysNo());
        jsonObject.put("beginDate", mStartTime);
        jsonObject.put("endDate", mEndTime);
        jsonObject.put("businessType", businessType);

        beansWaitData.put("data", jsonObject);
        beansWaitData.put("page", page + "");
        beansWaitData.put("size", size + "");
        // The progress dialog is dismissed in both onSuccess and onError.
        mActivity.showProgressDialog();
        // The signature covers data, page and size. It is computed before "sign" is put into the
        // map, so the sign field is not part of what it signs.
        String ts = ApiSignGateway.getSignAll(beansWaitData, mActivity, 2, OkGo.getAuthorizationAccessToken(), true);
        beansWaitData.put("sign", ts);
        String url = UrlUtils.api_queryAgentWaitSettleItemList;
        // The URL doubles as the request tag.
        PostRequest postRequest = OkGo.<String>post(url, true, true, mActivity).tag(url);
        postRequest.upRequestBody(mActivity.mapToBody(beansWaitData))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Skips all UI work if the activity is gone by the time the response
                        // arrives.
                        if (mActivity == null || mActivity.isDestroyed())
                            return;
                        // Ends the pull-to-refresh spinner whatever the response holds.
                        swipeToLoadLayout.setRefreshing(false);
                        mActivity.dismissProgressDialog();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(mActivity, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        // The gateway envelope carries status, code, message and a data string
                        // holding the JSON payload.
                        GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                        String data = mGatewayReturnBean.getData();
                        String message = mGatewayReturnBean.getMessage();
                        //登录已失效，退回登录页
                        if (mGatewayReturnBean.getCode() == 99204) {
                            MessageDialog.show(mActivity, "", "\n登录已失效，请重新登录！", "确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                                SwapSpaceApplication application = (SwapSpaceApplication) mActivity.getApplicationContext();
                                application.imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                goToActivity(mActivity, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        if ("OK".equals(mGatewayReturnBean.getStatus())) {
                            if (!StringUtils.isEmpty(data)) {
                                if (!TextUtils.isEmpty(data)) {
                                    // A literal "[]" goes to the empty-result branch below without
                                    // being parsed.
                                    if (!data.equals("[]")) {
                                        List<AgentWaitSettleItemListBean> list = JSON.parseObject(data, new TypeReference<ArrayList<AgentWaitSettleItemListBean>>() {
                                        });
                                        if (list != null && list.size() > 0) {
                                            if (list != null && list.size() > 0) {
                                                // Replace mode clears old rows before adding. Append
                                                // mode keeps them. For example, 10 rows on refresh
                                                // followed by 4 on load-more leaves 14.
                                                if (loadType == 1) {
                                                    if (mAgentWaitSettleItemListAllBeans != null && mAgentWaitSettleItemListAllBeans.size() > 0)
                                                        mAgentWaitSettleItemListAllBeans.clear();
                                                    mAgentWaitSettleItemListAllBeans.addAll(list);
                                                } else if (loadType == 2) {
                                                    mAgentWaitSettleItemListAllBeans.addAll(list);
                                                }
                                                // A full page of 10 suggests more data, so the page
                                                // field advances and the footer reports that more is
                                                // available. A shorter page, for example 7 rows,
                                                // leaves page unchanged and reports the end of the
                                                // data.
                                                if (list.size() >= 10) {
                                                    AgentBeansUnSettledFragment.this.page = AgentBeansUnSettledFragment.this.page + 1;
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, true);
                                                    }
                                                } else {
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                }
                                                agentUnSettledBeansDetailAdapter.notifyDataSetChanged();
                                            } else {
                                                if (loadType == 2) {
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                }
                                            }
                                        } else {
                                            if (loadType == 1) {
                                                if (mAgentWaitSettleItemListAllBeans != null && mAgentWaitSettleItemListAllBeans.size() > 0)
                                                    mAgentWaitSettleItemListAllBeans.clear();
                                                // Parsing produced no rows. On refresh the list is
                                                // cleared and the footer shows the empty state. On
                                                // load-more the rows are kept and the footer still
                                                // offers more.
                                                swipeTarget.loadMoreFinish(true, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, true);
                                            }
                                            agentUnSettledBeansDetailAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // An explicit "[]": a refresh clears the list, while a
                                        // load-more marks the end of the data and keeps the
                                        // existing rows.
                                        if (loadType == 1) {
                                            if (mAgentWaitSettleItemListAllBeans != null && mAgentWaitSettleItemListAllBeans.size() > 0)
                                                mAgentWaitSettleItemListAllBeans.clear();
                                            swipeTarget.loadMoreFinish(true, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                        agentUnSettledBeansDetailAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Shows either the list or the empty placeholder, based on the
                                // total accumulated rows rather than the last page.
                                if (mAgentWaitSettleItemListAllBeans != null && mAgentWaitSettleItemListAllBeans.size() > 0) {
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Status OK with empty data shows the server message, or a generic
                                // notice when the message is empty. The list and visibility stay
                                // as they were.
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(getActivity(), "", "\n" + message);
                            }
                        } else {
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            // A non-OK status during load-more resets the footer with more
                            // available, so the user can scroll again to retry the same page.
                            if (loadType == 2 && swipeTarget != null) {
                                swipeTarget.loadMoreFinish(false, true);
                            }
                            MessageDialog.show(mActivity, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure stops both indicators and leaves the list, page and
                        // loadType unchanged.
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

    private void showDateDialog() {
        // Does nothing unless the host is an AgentBeansDetailActivity.
        if (getActivity() != null && getActivity() instanceof AgentBeansDetailActivity) {
            AgentBeansDetailActivity mActivity = (AgentBeansDetailActivity) getActivity();
            // An existing range is handed to the picker unchanged.
            if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                mActivity.initCustomTimePicker9(mStartTime, mEndTime, "");
            } else {
                long current = System.currentTimeMillis() / 1000;//获取当天时间戳
                // 30 days = 30 * 86,400 = 2,592,000 seconds, subtracted from the current Unix time
                // in seconds.
                long currentThirty = current - 30 * 24 * 60 * 60;//获取30天前时间戳
                // This default uses a full date-time pattern, while initData's default uses date
                // only. Whichever ran first decides the stored format.
                mStartTime = DateUtils.timeStamp2Date(currentThirty + "", "yyyy-MM-dd HH:mm:ss");
                mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd HH:mm:ss");
                mActivity.initCustomTimePicker9(mStartTime, mEndTime, "");
            }
        }
    }

    /**
     * Business-type options for the filter dialog, taken from the account-type response.
     */
    private List<OrganAccountTypeBean.OrganAccountItemTypeBean> unSettledTypeList;

    /**
     * Fetches the filter's business-type options. It is called once, from initView.
     */
    private void queryOrganAccountItemType() {
        Map<String, Object> comparedData = new HashMap<>();
        JSONObject comparedDataObject = new JSONObject();
        comparedDataObject.put("organId", getMechanismOrganSysNo());
        comparedData.put("data", comparedDataObject);

        // As with the list request, the signature is computed first and then added to the map.
        String ts = ApiSignGateway.getSignAll(comparedData, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        comparedData.put("sign", ts);
        // The body is serialized after "sign" is added, so the JSON sent includes the signature
        // field.
        String paramsJson = JSON.toJSONString(comparedData);
        RequestBody paramsBody = RequestBody.create(MediaType.parse("application/json" + "; charset=utf-8"), paramsJson);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_queryOrganAccountItemType, true, true).tag(UrlUtils.API_queryOrganAccountItemType);
        postRequest.paramsObject(comparedData)
                .upRequestBody(paramsBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = mGatewayReturnBean.getData();
                        String message = mGatewayReturnBean.getMessage();
                        if ("OK".equals(mGatewayReturnBean.getStatus())) {
                            if (!StringUtils.isEmpty(data)) {
                                // Empty data and the literal "{}" are skipped without parsing,
                                // which leaves unSettledTypeList as it was.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    OrganAccountTypeBean organAccountTypeBean = JSONObject.parseObject(data, OrganAccountTypeBean.class);
                                    if (organAccountTypeBean != null) {
                                        unSettledTypeList = organAccountTypeBean.getUnSettleTypeList();
                                    }
                                }
                            } else {
                                // A notice appears only when the server message is empty. A
                                // non-empty message is not displayed in this method.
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

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    // Failures leave unSettledTypeList unchanged.
                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    @Override
    protected void initData() {
        // Fills a default 30-day, date-only range only when either end is missing, and mirrors it
        // in the label. For example, on 2024-05-31 the range starts 2024-05-01.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            long current = System.currentTimeMillis() / 1000;//获取当天时间戳

            long currentThirty = current - 30 * 24 * 60 * 60;//获取30天前时间戳

            mStartTime = DateUtils.timeStamp2Date(currentThirty + "", "yyyy-MM-dd");
            mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            String timeString = mStartTime + " - " + mEndTime;
            selectDateTv.setText(timeString);
        }
        // Requests the current page in the current loadType, which is page 1 in replace mode on
        // first use.
        queryAgentWaitSettleItemList(page, size);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from page 1 and replaces the list with the current filters.
        loadType = 1;
        page = 1;
        queryAgentWaitSettleItemList(page, size);
    }
}
