/*
 * Shows a paged list of loss-report orders for the current organisation user, optionally filtered
 * by a status code chosen from the fragment's "tabNumber" argument. Pull-to-refresh, the first
 * lazy load and returning from the detail screen all reset to page 1 and replace the list.
 * Scrolling to the bottom appends the next page. Every path funnels into queryReportList, whose
 * success callback decides from loadType and the returned page size whether to replace or append,
 * show the empty view, and whether more pages may be requested.
 */
package com.seldenix.space.zh.fragment.lossreport;

import android.content.Context;
import android.content.Intent;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.adapter.lossreport.LossReportOrderAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.lossreport.LossReportOrderBean;
import com.seldenix.space.zh.ui.lossreport.JgLossReportOrderDetailActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class LossReportFragment extends BaseLazyFragment implements OnRefreshListener {


    /**
     * Next page number to request; it only advances after a page comes back non-empty, so a failed
     * or empty load retries the same page.
     */
    private int mPage = 1;
    /**
     * Page size sent to the server, and also the threshold for deciding whether another page may
     * exist.
     */
    private int size = 10;
    /**
     * Status filter; an empty string means no "status" key is sent, so all orders are listed.
     */
    private String orderState = "";

    private LossReportOrderAdapter lossReportOrderAdapter;
    private List<LossReportOrderBean> mLossReportOrderBeanList = new ArrayList<>();
    /**
     * 1 means replace the list (first load or refresh) and 2 means append (load more); it must be
     * set before each queryReportList call because the callback reads it.
     */
    private int loadType = 1;

    Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    int tabNumber;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments or the "tabNumber" key the filter stays empty; tab 0 also clears it,
        // tabs 1, 2 and 3 select status "1", "5" and "6", and any other tab keeps the previous
        // value.
        if (bundle != null && bundle.containsKey("tabNumber")) {
            tabNumber = bundle.getInt("tabNumber", 0);
            if (tabNumber == 0) {
                orderState = "";
            } else if (tabNumber == 1) {
                orderState = "1";
            } else if (tabNumber == 2) {
                orderState = "5";
            } else if (tabNumber == 3) {
                orderState = "6";
            }
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_loss_report_order, null);
        // The returned Unbinder comes from the generated binding class, which fills every
        // @BindView field here.
        unbinder = ButterKnife.bind(this, mRootView);
        return this.mRootView;
    }

    @Override
    public void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeToLoadLayout.setOnRefreshListener(this);
        lossReportOrderAdapter = new LossReportOrderAdapter(getActivity(), mLossReportOrderBeanList);
        swipeTarget.setAdapter(lossReportOrderAdapter);
        // Load-more starts enabled with no data yet, so the first scroll to the bottom can trigger
        // a page request.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                queryReportList();
            }
        });
        lossReportOrderAdapter.setOnItemClickItemListener(new LossReportOrderAdapter.OnItemClickItemListener() {
            @Override
            public void onItemAgreeBtn(LossReportOrderBean lossReportOrderBean) {

            }

            @Override
            public void onItemNoAgreeBtn(LossReportOrderBean lossReportOrderBean) {

            }


            @Override
            public void onItemClick(LossReportOrderBean lossReportOrderBean) {
                Intent intent=new Intent(getActivity(), JgLossReportOrderDetailActivity.class);
                // The detail screen receives the report id as a string extra under "reportCode".
                intent.putExtra("reportCode",String.valueOf(lossReportOrderBean.getReportId()));
                // Started for a result so that onActivityResult can refresh the list when the
                // detail screen closes.
                startActivityForResult(intent,DETAIL_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void initData() {
        loadType = 1;
        mPage = 1;
        queryReportList();
    }

    private void queryReportList() {
        Map<String, Object> jsonParams = new HashMap<>();
        JSONObject body = new JSONObject();
        // The organisation user code must be available from the application's mechanism info
        // before any query, or this line fails.
        body.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if (!TextUtils.isEmpty(orderState)) {
            body.put("status", orderState);
        }
        jsonParams.put("page", mPage);
        jsonParams.put("size", size);
        jsonParams.put("data", body);
        // The signature is computed over the map after page, size and data are added but before
        // "sign" itself, so adding a parameter after this line would leave it unsigned.
        jsonParams.put("sign", ApiSignGateway.getSignAll(jsonParams, getContext(), 2, OkGo.getAuthorizationAccessToken(), true));
        String request = JSON.toJSONString(jsonParams);
        RequestBody requestBody1=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);

        OkGo.<String>post(UrlUtils.API_queryReportList,true,true)
                .tag(UrlUtils.API_queryReportList)
                .paramsObject(jsonParams)
                .upRequestBody(requestBody1)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The view may already be unbound when the response arrives, hence the null check
                // before stopping the refresh spinner.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String dataJson = returnBean.getData();
                    String msg = returnBean.getMessage();
                    // Anything other than a non-empty status equal to "OK" is treated as a
                    // failure.
                    if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                        // An empty data string or an empty object "{}" is handled the same as an
                        // empty page.
                        if (!TextUtils.isEmpty(dataJson) && !dataJson.equals("{}")) {
                            // The data is first parsed as a raw array only to check its size, then
                            // parsed again into typed beans.
                            JSONArray jsonArray = JSONArray.parseArray(dataJson);
                            if (jsonArray != null && jsonArray.size() > 0) {
                                List<LossReportOrderBean> lossReportOrderBeanList = JSON.parseObject(dataJson, new TypeReference<ArrayList<LossReportOrderBean>>() {

                                });
                                if (lossReportOrderBeanList != null && lossReportOrderBeanList.size() > 0) {
                                    // Advancing the page here means the next load-more asks for
                                    // the following page; a refresh resets it to 1.
                                    mPage = mPage + 1;
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                    if (loadType == 1) {
                                        if (mLossReportOrderBeanList != null && mLossReportOrderBeanList.size() > 0) {
                                            mLossReportOrderBeanList.clear();
                                        }
                                        mLossReportOrderBeanList.addAll(lossReportOrderBeanList);
                                    } else {
                                        mLossReportOrderBeanList.addAll(lossReportOrderBeanList);
                                    }
                                    lossReportOrderAdapter.notifyDataSetChanged();
                                    // A full page suggests more may follow: with size 10, a page
                                    // of 10 items keeps load-more enabled, while a page of 7 marks
                                    // the end.
                                    if (lossReportOrderBeanList.size() >= size) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                } else {
                                    // An empty page on refresh clears the old rows; on load-more
                                    // it only marks that no more pages exist and keeps what is
                                    // shown.
                                    if (loadType == 1) {
                                        if (mLossReportOrderBeanList != null && mLossReportOrderBeanList.size() > 0) {
                                            mLossReportOrderBeanList.clear();
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            swipeTarget.setVisibility(View.GONE);
                                        }
                                        lossReportOrderAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                if (loadType == 1) {
                                    if (mLossReportOrderBeanList != null && mLossReportOrderBeanList.size() > 0) {
                                        mLossReportOrderBeanList.clear();
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    lossReportOrderAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }

                        } else {
                            if (loadType == 1) {
                                if (mLossReportOrderBeanList != null && mLossReportOrderBeanList.size() > 0) {
                                    mLossReportOrderBeanList.clear();
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                }
                                lossReportOrderAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else {
                        // The error toast and clearing of the adapter happen only when the server
                        // sent a message; with an empty message nothing changes.
                        if (!TextUtils.isEmpty(msg)) {
                            Toasty.error(getActivity(), msg).show();
                            lossReportOrderAdapter.clearDatas();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (swipeTarget != null) {
                    // After a network error load-more is left enabled so the user can scroll again
                    // to retry the same page.
                    swipeTarget.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting both fields before querying makes the response replace the list from page 1.
        loadType = 1;
        mPage = 1;
        queryReportList();
    }

    /**
     * Request code for the detail screen; any result for it, whatever the result code, triggers a
     * full refresh.
     */
    public static final int DETAIL_REQUEST_CODE = 4662;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DETAIL_REQUEST_CODE) {
            onRefresh();
        }
    }
}
