/*
 * Shows a pull-to-refresh, pageable list of price change records for the organisation of the
 * hosting NormalActivity, filtered by the status given to newInstance and an optional product name
 * keyword. onRefresh, the search button and loadMoreData all lead into getOrderList, which builds
 * a signed POST body and sends it through OkGo. The success callback either replaces or appends to
 * the list that the adapter shares, then switches between the list and the empty view. mLoadType
 * and mOffset are the state shared between the triggers and the callback, so each trigger sets
 * them before calling getOrderList.
 */
package com.seldenix.space.zh.fragment.changeprice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.adapter.changeprice.ChangePriceRecordAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.changeprice.AgentPriceChangeLogsBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 改价记录
 */
public class ChangePriceFragment extends BaseLazyFragment implements ILoadMoreListener, OnRefreshListener {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tv_basetitle_search)
    EditText tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.search_tv)
    TextView search_tv;
    /**
     * Holds the ButterKnife binding made in bindLayout; onDestroyView releases it, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;
    /**
     * This same list instance is handed to the adapter in initView, so it is only cleared and
     * refilled, never reassigned; assigning a new list would leave the adapter showing the old
     * one.
     */
    private ArrayList<AgentPriceChangeLogsBean> mMyOrderInfoBeanList = new ArrayList<AgentPriceChangeLogsBean>();
    private ChangePriceRecordAdapter mAdapter = null;

    private AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Page number to ask for on load-more; a refresh sets it to 1 and each response that returns
     * records advances it by one, so after a refresh that returns records loadMoreData requests
     * page 2.
     */
    private int mOffset = 0;
    /**
     * Sent as size and also used as the threshold for deciding whether another page may exist.
     */
    private int mSize = 30;
    /**
     * Tells the success callback how to merge results: 1 and 3 replace the list, 2 appends to it.
     */
    private int mLoadType = 1;
    private String keyWord = "";
    /**
     * Read from the arguments in initView and sent as status with every request.
     */
    private int recordStatus = 0;
    @Override
    public void onRefresh() {
        // Refresh and search both restart from page 1 and replace the current list rather than
        // appending.
        mLoadType = 3;
        mOffset = 1;
        getOrderList(1);
    }

    /**
     * 创建指定状态的实例
     *
     * @param status
     * @return
     */
    public static ChangePriceFragment newInstance(int status) {
        // The status travels in the arguments bundle under "status" so initView can read it back;
        // initView expects this bundle to be present.
        ChangePriceFragment fragment = new ChangePriceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // ButterKnife binds against this root view, so every @BindView id must exist in this
        // layout.
        mRootView = inflater.inflate(R.layout.fragment_change_price, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void initView() {
        // Read before the adapter is built, since the adapter receives the status too.
        recordStatus = getArguments().getInt("status");
        tvTips.setText("暂时没有记录信息");
        ivEmpty.setImageResource(R.mipmap.no_order_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), layoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // Pull-down refresh is on and the layout's own load-more is off; this fragment is handed
        // to the adapter as its ILoadMoreListener, which is the route by which loadMoreData can be
        // reached.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

        //适配器
        mAdapter = new ChangePriceRecordAdapter(getActivity(),recordStatus, this, mMyOrderInfoBeanList);
        swipeTarget.setAdapter(mAdapter);

        search_tv.setOnClickListener(view -> {
            // The trimmed text becomes the productName filter; an empty box clears the filter, and
            // onRefresh restarts from page 1.
            keyWord = tvBasetitleSearch.getText().toString().trim();
            onRefresh();
        });

        //初次请求后台
        if (!isLoadData) {
            // isLoadData is a base-class flag that keeps this first refresh from repeating when
            // the view is rebuilt; AllOrderHandler sets it too before refreshing.
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; network callbacks that arrive later check swipeToLoadLayout for
        // null for this reason.
        unbinder.unbind();
    }

    private void getOrderList(int page) {
        //请求改价记录
        NormalActivity normalActivity = ((NormalActivity) getActivity());
        // getActivity() is null once the fragment is detached, and then no request is sent; the
        // cast also requires the host to be a NormalActivity.
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();//向服务器传的参数
        JSONObject bodyObject = new JSONObject();//正文里面的信息（BODY）
        bodyObject.put("organId", normalActivity.getMechanismOrganSysNo());
        bodyObject.put("status", recordStatus);
        bodyObject.put("productName", keyWord);
        paramsMap.put("size", mSize);
        paramsMap.put("page", page);
        paramsMap.put("data", bodyObject);
        // The signature is computed over size, page and data with the organisation access token,
        // and only then stored under "sign", so the sign is not part of what is signed and
        // anything put into the map after this line would be unsigned.
        String sign = ApiSignGateway.getSignAll(paramsMap, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),true);
        paramsMap.put("sign", sign);
        String api_queryAgentPriceChangeLogs = UrlUtils.api_queryAgentPriceChangeLogs;
        normalActivity.showProgressDialog();
        // The request is tagged with its URL; the progress dialog shown just above is dismissed
        // again in onSuccess, onError and onFinish.
        OkGo.<String>post(api_queryAgentPriceChangeLogs, true, true, normalActivity)
                .tag(api_queryAgentPriceChangeLogs)
                .upRequestBody(normalActivity.mapToBody(paramsMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that arrives after onDestroyView finds the bound views
                        // cleared and is dropped.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String message = bean.getMessage();
                        normalActivity.dismissProgressDialog();
                        // On this gateway code the dialog's button clears the login flag, opens
                        // LoginMechanismActivity and finishes all activities; the list is left
                        // untouched.
                        if (code == 99204) {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        // Anything other than code 2000 with status "OK" shows the server message
                        // and leaves the list, offset and adapter state unchanged.
                        if (code != 2000 || StringUtils.isEmpty(bean.getStatus()) || !("OK".equals(bean.getStatus()))) {
                            MessageDialog.show(getContext(), "", "\n" + message);
                            return;
                        }
                        String dataList = bean.getData();
                        // Both an empty data string and the literal "[]" count as no records.
                        if (!StringUtils.isEmpty(dataList) && !dataList.equals("[]")) {
                            List<AgentPriceChangeLogsBean> changeLogsBeanList = JSON.parseObject(dataList, new TypeReference<List<AgentPriceChangeLogsBean>>() {
                            });
                            if (changeLogsBeanList != null && changeLogsBeanList.size() > 0) {
                                // The offset advances only when records come back, so an empty
                                // load-more asks for the same page the next time.
                                mOffset = mOffset + 1;
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mMyOrderInfoBeanList.clear();
                                    mMyOrderInfoBeanList.addAll(changeLogsBeanList);
                                } else if (mLoadType == 2) {
                                    mMyOrderInfoBeanList.addAll(changeLogsBeanList);
                                }

                                // With mSize 30, a page of 12 records marks the adapter as
                                // finished, while exactly 30 records leaves it ready to ask for
                                // the next page, even if that page turns out empty.
                                if (changeLogsBeanList.size() < mSize) {
                                    //当前页的数据不够一页
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                } else {
                                    mAdapter.setHasMore(true);
                                    mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                                }
                            }
                        } else {
                            // An empty refresh clears the list so the empty view appears; an empty
                            // load-more keeps what is shown and only stops further paging.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mMyOrderInfoBeanList.clear();
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.setHasMore(false);
                            } else if (mLoadType == 2) {
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.setHasMore(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // Visibility is decided from the merged list, not from this response, so
                        // an empty load-more keeps the existing rows on screen.
                        if (mMyOrderInfoBeanList.size() == 0) {
                            swipeTarget.setVisibility(View.GONE);
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.GONE);
                            swipeTarget.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // 视图可能已销毁
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // normalActivity was captured when the request started, so the dialog is
                        // dismissed even when the view is already gone.
                        normalActivity.dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismisses the progress dialog again; the early return in onSuccess for a
                        // destroyed view does not dismiss it there.
                        normalActivity.dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    @Override
    public void loadMoreData() {
        // Appends rather than replaces, and asks for mOffset, the page after the last one that
        // returned records.
        mLoadType = 2;
        getOrderList(mOffset);
    }

    /**
     * 接收消息-通知刷新数据
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its contents, triggers a full refresh from page 1.
            isLoadData = true;
            onRefresh();
        }
    }

}
