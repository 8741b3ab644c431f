/*
 * Shows a paged, pull-to-refresh list of reward records for one tab type, filling a
 * SwipeMenuRecyclerView through CmCashExchangeRewardAdapter. initView reads the tab type, wires
 * the refresh, load-more and item-click listeners, and requests the first page. onResume and
 * onRefresh reset to page 1, while the load-more listener requests the current page.
 * queryBigProductList posts a signed request; its success callback replaces or appends to the
 * shared list depending on mLoadType, advances mPage only after a full page, and switches between
 * the list and the empty-state view. Tapping an item opens the detail screen with the item's apply
 * id and the same tab type.
 */
package com.seldenix.space.zh.fragment.cashexchange;

import android.os.Bundle;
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
import com.seldenix.space.zh.adapter.cashexchange.CmCashExchangeRewardAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.cashexchange.CashExchangeRewardBean;
import com.seldenix.space.zh.ui.cashexchange.CashExchangeRewardDetailActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @describe 奖励列表
 */

public class CashExchangeRewardFragment extends BaseLazyFragment implements OnRefreshListener {

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    /**
     * Shared backing list handed to the adapter at construction; it is cleared and refilled in
     * place, so the adapter keeps the same instance and only needs notifyDataSetChanged.
     */
    private List<CashExchangeRewardBean> mCashExchangeRewardBeanList = new ArrayList<>();
    /**
     * Next page to request; reset to 1 on resume and refresh, and raised only when a response
     * returns a full page.
     */
    private int mPage = 1;//页码
    /**
     * Sent as the page size; the full-page check in onSuccess compares against a literal 10 rather
     * than this field.
     */
    private int size = 10;//数量
    /**
     * Set right before each request, because the success callback reads whatever value is current
     * when the response arrives.
     */
    private int mLoadType = 1;//1 刷新；2 加载更多
    private CmCashExchangeRewardAdapter cashExchangeRewardAdapter;
    /**
     * Tab type from the fragment arguments; it stays 0 when no "type" argument was given, and is
     * sent as tabType, passed to the adapter and passed to the detail screen.
     */
    private int type;

    /**
     * Holds the ButterKnife binding created in bindLayout.
     */
    Unbinder unbinder;

    /**
     * Stores the tab type in the arguments bundle under "type", which initView reads back.
     */
    public static CashExchangeRewardFragment newInstance(int type) {
        CashExchangeRewardFragment fragment = new CashExchangeRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates without a parent and binds the annotated view fields to this root, so those
        // fields are usable only after this returns.
        mRootView = inflater.inflate(R.layout.fragment_cash_exchange_reward, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // The type must be read before the adapter is created below, since the adapter receives it
        // at construction.
        Bundle bundles = getArguments();
        if (null != bundles && bundles.containsKey("type")) {
            type = bundles.getInt("type");
        }
        ivEmpty.setImageResource(R.mipmap.empty_no_data);
        tvTips.setText("暂无数据");
        swipeToLoadLayout.setOnRefreshListener(this);
        // Enables the default load-more footer; loadMoreFinish(false, true) starts it as not empty
        // with more data allowed.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        cashExchangeRewardAdapter = new CmCashExchangeRewardAdapter(getActivity(), mCashExchangeRewardBeanList,type);
        swipeTarget.setAdapter(cashExchangeRewardAdapter);
        //点击
        cashExchangeRewardAdapter.setOnClickItemListener(new CmCashExchangeRewardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String applyId) {
                //跳转详情
                CashExchangeRewardDetailActivity.gotoActivity(getActivity(), applyId, true,type);
            }
        });
        // Load-more requests mPage, which already points past the last full page, in append mode.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mLoadType = 2;
                queryBigProductList(mPage, size);
            }
        });
        // Initial request uses the field defaults: page 1 in replace mode.
        queryBigProductList(mPage, size);
    }

    /**
     * 请求列表数据
     */
    private void queryBigProductList(int page, int size) {
        // Assumes the host activity is a SkiActivity; the progress dialog, the request-body
        // conversion and the request itself all go through it.
        SkiActivity mSkiActivity = ((SkiActivity)getActivity());
        Map params = new HashMap();
        // Request payload: organization id and tab type nested under "data", with page and size as
        // strings at the top level.
        JSONObject data = new JSONObject();
        data.put("organId", getMechanismOrganSysNo());
        data.put("tabType", type);
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("data", data);
        // The signature is computed from the map once every other entry is in place and is then
        // added as "sign", so new request fields belong before this call.
        String sign = ApiSignGateway.getSignAll(params, getContext(), 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String apiGetOrganPageList = UrlUtils.API_geteway_storeJoinManagerApplyAuditList;
        // Shown here and dismissed in both onSuccess and onError.
        mSkiActivity.showProgressDialog();
        OkGo.post(apiGetOrganPageList, true, true, mSkiActivity).tag(apiGetOrganPageList)
                .upRequestBody(mSkiActivity.mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the refresh spinner; the null check covers a view field that was
                        // cleared by unbinding.
                        mSkiActivity.dismissProgressDialog();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        // An empty body shows a dialog and returns, leaving the list and the
                        // empty-state view as they were.
                        boolean bodyIsEmpty = StringUtils.isEmpty(response.body().toString());
                        if (bodyIsEmpty) {
                            //显示服务器异常
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String msg = gatewayReturnBean.getMessage();
                        // Any status other than "OK", including a missing one, shows the server
                        // message or a fallback text and stops.
                        if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                            if (StringUtils.isEmpty(msg)) {
                                msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(getActivity(), "", "\n" + msg);
                            return;
                        }
                        String pageList = gatewayReturnBean.getData();
                        String status = gatewayReturnBean.getStatus();
                        // No rows: a refresh empties the list and marks the footer as empty, while
                        // a load-more keeps the rows already shown.
                        if (StringUtils.isEmpty(pageList) || pageList.equals("[]")) {
                            if (mLoadType == 1) {
                                //刷新
                                if (null != mCashExchangeRewardBeanList && mCashExchangeRewardBeanList.size() > 0) {
                                    mCashExchangeRewardBeanList.clear();//先清除数据
                                    cashExchangeRewardAdapter.notifyDataSetChanged();
                                }
                                swipeTarget.loadMoreFinish(true, true);
                            } else {
                                //加载更多
                                swipeTarget.loadMoreFinish(false, true);
                            }
                            cashExchangeRewardAdapter.notifyDataSetChanged();
                        } else {
                            // Parses the data string as a JSON array of reward beans.
                            ArrayList<CashExchangeRewardBean> resultObj = JSONObject.parseObject(pageList, new TypeReference<ArrayList<CashExchangeRewardBean>>() {});
                            if (null != resultObj && resultObj.size() > 0) {
                                // Refresh replaces the list contents; load-more appends to them.
                                if (mLoadType == 1) {
                                    if (null != mCashExchangeRewardBeanList && mCashExchangeRewardBeanList.size() > 0) {
                                        mCashExchangeRewardBeanList.clear();//先清除数据
                                    }
                                    mCashExchangeRewardBeanList.addAll(resultObj);
                                } else {
                                    if (mLoadType == 2) {
                                        mCashExchangeRewardBeanList.addAll(resultObj);
                                    }
                                }
                                int resultObjSize = resultObj.size();
                                //设置是否允许加载更多
                                if (resultObjSize >= 10) {
                                    mPage = page + 1;
                                    if (null != swipeTarget) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                } else {
                                    if (null != swipeTarget) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                                cashExchangeRewardAdapter.notifyDataSetChanged();
                            } else {
                                // Parsed but empty result: on load-more the footer is told there
                                // is no more data; on refresh nothing changes.
                                if (mLoadType == 2) {
                                    if (null != swipeTarget) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                        }
                        // Runs after every parsed response, showing the empty-state layout
                        // whenever no rows remain.
                        if (mCashExchangeRewardBeanList.size() == 0) {
                            swipeTarget.setVisibility(View.GONE);
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.GONE);
                            swipeTarget.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failure leaves the list untouched and only clears the dialog and
                        // the spinner.
                        MessageDialog.show(getActivity(), "网络提示", "网络不佳");
                        mSkiActivity.dismissProgressDialog();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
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
                });
    }




    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1 in replace mode, discarding pages added
        // through load-more.
        mLoadType = 1;
        mPage = 1;//先默认第一页进行数据加载
        queryBigProductList(mPage, size);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh performs the same reset as onResume.
        mLoadType = 1;
        mPage = 1;//先默认第一页进行数据加载
        queryBigProductList(mPage, size);
    }
}
