/*
 * Shows one tab of loss report applications for a store as a paged list with pull-to-refresh,
 * load-more and an empty view, and lets a row's application be cancelled or fully recalled. The
 * state filter and store id come in through the arguments set by newInstance and read in initView.
 * Every list fetch goes through applyDamageWhiteRecord, whose callback uses loadType to choose
 * between replacing and appending mApplyLossReportListBeanList, and advances mPage after a full
 * page. Cancel and recall post a signed request and, on an OK status, call onRefresh so the list
 * is reloaded from page 1.
 */
package com.seldenix.space.zh.fragment.lossreport;

import android.content.DialogInterface;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.adapter.lossreport.ApplyLossReportAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.lossreport.ApplyLossReportListBean;
import com.seldenix.space.zh.ui.lossreport.ApplyLossReportOrderDetailActivity;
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

import org.apache.commons.lang3.StringUtils;

/**
 * 发起报损的tab Fragment
 */
public class ApplyLossReportFragment extends BaseLazyFragment implements OnRefreshListener {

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
     * Holds the binding returned by ButterKnife.bind in bindLayout.
     */
    Unbinder unbinder;

    private ApplyLossReportAdapter applyLossReportAdapter;

    /**
     * List handed to the adapter when it is built; the list request callback clears or appends to
     * this same object and then calls notifyDataSetChanged, so it should not be reassigned.
     */
    private List<ApplyLossReportListBean> mApplyLossReportListBeanList = new ArrayList<>();

    /**
     * State filter sent with each list request; -1 leaves it out of the request.
     */
    private int type;

    /**
     * 1 makes the next list response replace the list (first load, refresh, resume), 2 makes it
     * append (load more); it keeps its last value until one of those paths sets it again.
     */
    private int loadType = 1;

    /**
     * Page the next request asks for, starting at 1; it is only raised after a response with at
     * least 10 rows, so a short last page leaves it unchanged.
     */
    private int mPage = 1;

    /**
     * Rows per page, sent as the size parameter.
     */
    private int size = 10;

    private String storeId;

    /**
     * Stores the state filter under "type" and the store id under "storeId"; initView reads the
     * same keys, and if they do not match, type stays 0 and storeId stays null.
     */
    public static ApplyLossReportFragment newInstance(int state, String storeId) {
        ApplyLossReportFragment fragment = new ApplyLossReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", state);
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the bind call right after fills every @BindView field from
        // this root, and initView relies on those fields.
        this.mRootView = inflater.inflate(R.layout.fragment_apply_loss_report, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // Missing arguments leave type at 0 and storeId null, and both are still passed to the
        // list request.
        Bundle arguments = getArguments();
        if (null != arguments && arguments.containsKey("type")) {
            type = arguments.getInt("type");
        }
        if (null != arguments && arguments.containsKey("storeId")) {
            storeId = arguments.getString("storeId");
        }

        ivEmpty.setImageResource(R.mipmap.empty_no_data);
        tvTips.setText("暂无数据");
        swipeToLoadLayout.setOnRefreshListener(this);

        // Turns on the default load-more footer; loadMoreFinish(false, true) marks the list as not
        // empty with more to load, so reaching the end can trigger onLoadMore.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);

        //设置布局管理器
        swipeTarget.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        applyLossReportAdapter = new ApplyLossReportAdapter(getActivity(), mApplyLossReportListBeanList);
        swipeTarget.setAdapter(applyLossReportAdapter);

        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more asks for mPage, which the last full page has already advanced, and
                // sets loadType 2 so the callback appends instead of replacing.
                loadType = 2;
                applyDamageWhiteRecord(storeId, type, mPage, size);
            }
        });

        applyLossReportAdapter.setOnItemClickListener(new ApplyLossReportAdapter.OnItemClickListener() {
            @Override
            public void gotoDetail(int position) {
                // Passes the value from the adapter unchanged to the detail activity.
                ApplyLossReportOrderDetailActivity.gotoActivity(getActivity(), position);
            }

            @Override
            public void cancelAudit(int position, String content) {
                // Drops a tap that comes too soon after the previous one, so one quick double
                // press cannot open two dialogs.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The button label picks the action; any label other than these two does nothing.
                if (content.equals("取消申请")) {
                    showCancelAudit(position);
                }
                if (content.equals("全部撤销")) {
                    showRecallApply(position);
                }
            }
        });

        // Initial fetch of page 1, using the starting loadType of 1 so the response replaces the
        // list.
        applyDamageWhiteRecord(storeId, type, mPage, size);
    }

    /**
     * Only the confirm button sends the cancel request; the other button's listener does nothing.
     */
    private void showCancelAudit(int position) {
        SelectDialog.show(getActivity(), "\n", "\n您确定要取消申请吗？", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelApplyDamageWhite(position);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * Only the confirm button sends the recall request; the other button's listener does nothing.
     */
    private void showRecallApply(int position) {
        SelectDialog.show(getActivity(), "\n", "\n确定后，该申请单状态变为已撤销，该商户可能无法再发起报损申请单中的商品。您确定要全部撤销吗？", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        recallApplyDamageWhite(position);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * 查询报损单接口
     *
     * @param shopId   商户Id
     * @param state    状态，-1 时不传
     * @param pageNo   当前页
     * @param pageSize 每页展示数据量
     */
    private void applyDamageWhiteRecord(String shopId, int state, int pageNo, int pageSize) {
        // The user code and the access token used for signing come from the application singleton;
        // the host activity must be a SkiActivity, as it supplies signing, the progress dialog and
        // body conversion.
        String organUserCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        SkiActivity sk = (SkiActivity) getActivity();

        //请求和数据的包裹均是Map
        Map<String, Object> map = new HashMap<>();

        //真实的数据,使用 fastjson 实现 JSON
        JSONObject data = new JSONObject();
        data.put("storeId", shopId);
        data.put("userCode", organUserCode);
        // -1 means no state filter, so the key is left out; any other value is sent as a string.
        if (state != -1) {
            data.put("state", state + "");
        }

        //把数据data放在 map 里传
        map.put("data", data);
        // Paging values sit at the top level of the map beside data, not inside it, and are sent
        // as strings.
        map.put("page", pageNo + "");
        map.put("size", pageSize + "");

        //数据 + 签名 = body
        map.put("sign", ApiSignGateway.getSignAll(map, sk, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_applyDamageWhiteRecord;
        // This progress dialog is dismissed in both onSuccess and onError.
        sk.showProgressDialog();
        OkGo.<String>post(url, true, true, sk)
                .tag(url)
                .upRequestBody(sk.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissing the dialog and stopping the refresh spinner come first so
                            // they happen on every success path, including the early returns
                            // below.
                            sk.dismissProgressDialog();
                            /** 结束刷新 */
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                            //判断是否返回数据
                            if (StringUtils.isEmpty(response.body())) {
                                // An empty body shows a dialog and leaves the list, mPage and the
                                // load-more state untouched.
                                MessageDialog.show(sk, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            GatewayReturnBean<String, String> responseObj = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = responseObj.getMessage();
                            // Any status other than exactly "OK" shows the server message, or a
                            // fixed fallback text when the message is empty.
                            if (StringUtils.isEmpty(responseObj.getStatus()) || !responseObj.getStatus().equals("OK")) {
                                MessageDialog.show(sk, "", "\n" + ((!StringUtils.isEmpty(message)) ? message : "后台异常，未返回任何数据，\n请联系相关人员！"));
                                return;
                            }

                            //预期的json对象
                            String jsonResult = responseObj.getData();
                            String status = responseObj.getStatus();
                            // Missing data or an empty object "{}" returns without touching the
                            // list or the adapter, so rows from an earlier load stay on screen.
                            if (StringUtils.isEmpty(status) || !status.equals("OK") || TextUtils.isEmpty(jsonResult) || jsonResult.equals("{}")) {
                                return;
                            }

                            // The data field is a JSON string holding an array of rows, parsed
                            // with a TypeReference to keep the element type.
                            List<ApplyLossReportListBean> applyLossReportListBeans = JSON.parseObject(jsonResult, new TypeReference<List<ApplyLossReportListBean>>() {
                            });
                            // An empty page clears the list on refresh, which then brings up the
                            // empty view below; on load more it only tells the footer that nothing
                            // more is coming.
                            if (applyLossReportListBeans == null || applyLossReportListBeans.size() <= 0) {
                                if (loadType == 1) {
                                    mApplyLossReportListBeanList.clear();
                                }
                                if (loadType == 2) {
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                if (loadType == 1) {
                                    // Refresh replaces the whole list; load more appends to it.
                                    if (mApplyLossReportListBeanList != null && mApplyLossReportListBeanList.size() > 0) {
                                        mApplyLossReportListBeanList.clear();
                                    }
                                    mApplyLossReportListBeanList.addAll(applyLossReportListBeans);
                                } else if (loadType == 2) {
                                    mApplyLossReportListBeanList.addAll(applyLossReportListBeans);
                                }
                                // A page of at least 10 rows is taken as a sign more may follow:
                                // with pageNo 1 and 10 rows, mPage becomes 2 and load more stays
                                // on; a later page of 4 rows is appended, load more turns off and
                                // mPage stays 2.
                                if (applyLossReportListBeans.size() >= 10) {
                                    mPage = pageNo + 1;
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                } else {
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                            // Visibility follows the list after this response, not the response
                            // alone: an empty load-more page keeps earlier rows visible.
                            applyLossReportAdapter.notifyDataSetChanged();
                            if (mApplyLossReportListBeanList.size() > 0) {
                                swipeTarget.setVisibility(View.VISIBLE);
                                rlEmptShow.setVisibility(View.GONE);
                            } else {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Exceptions during handling, including parse errors, are only
                            // printed; steps that ran before the throw stay done.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request shows a network dialog and stops the dialog and
                        // spinner; loadType and mPage keep their values, so retrying load more
                        // asks for the same page.
                        MessageDialog.show(sk, "网络提示", "网络不佳");
                        sk.dismissProgressDialog();
                        /** 结束刷新 */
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

    /**
     * 取消申请
     *
     * @param applyId 申请id
     */
    private void cancelApplyDamageWhite(int applyId) {
        // The adapter hands over the row's applyId (named position in the listener), which is sent
        // as it stands.
        String organUserCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        // Same signed envelope as the list request, but with no page or size entries.
        SkiActivity sk = (SkiActivity) getActivity();

        //请求和数据的包裹均是Map
        Map<String, Object> map = new HashMap<>();

        //真实的数据,使用 fastjson 实现 JSON
        JSONObject data = new JSONObject();
        data.put("applyId", applyId + "");
        data.put("userCode", organUserCode);

        //把数据data放在 map 里传
        map.put("data", data);

        //数据 + 签名 = body
        map.put("sign", ApiSignGateway.getSignAll(map, sk, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_cancelApplyDamageWhite;
        sk.showProgressDialog();
        OkGo.<String>post(url, true, true, sk)
                .tag(url)
                .upRequestBody(sk.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            sk.dismissProgressDialog();
                            /** 结束刷新 */
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                            //判断是否返回数据
                            if (StringUtils.isEmpty(response.body())) {
                                MessageDialog.show(sk, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            GatewayReturnBean<String, String> responseObj = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = responseObj.getMessage();
                            if (StringUtils.isEmpty(responseObj.getStatus()) || !responseObj.getStatus().equals("OK")) {
                                MessageDialog.show(sk, "", "\n" + ((!StringUtils.isEmpty(message)) ? message : "后台异常，未返回任何数据，\n请联系相关人员！"));
                                return;
                            }

                            //预期的json对象
                            String jsonResult = responseObj.getData();
                            String status = responseObj.getStatus();
                            if (StringUtils.isEmpty(status) || !status.equals("OK")) {
                                return;
                            }

                            // On success the server message is toasted and onRefresh reloads from
                            // page 1, so the row's new state comes from the server and not from a
                            // local edit.
                            Toasty.normal(sk, message).show();
                            onRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MessageDialog.show(sk, "网络提示", "网络不佳");
                        sk.dismissProgressDialog();
                        /** 结束刷新 */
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

    /**
     * 全部撤销
     *
     * @param applyId 申请id
     */
    private void recallApplyDamageWhite(int applyId) {
        // Builds the same body as cancelApplyDamageWhite; only the endpoint differs.
        String organUserCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        SkiActivity sk = (SkiActivity) getActivity();

        //请求和数据的包裹均是Map
        Map<String, Object> map = new HashMap<>();

        //真实的数据,使用 fastjson 实现 JSON
        JSONObject data = new JSONObject();
        // As in cancel, the row's applyId from the adapter is sent.
        data.put("applyId", applyId + "");
        data.put("userCode", organUserCode);

        //把数据data放在 map 里传
        map.put("data", data);

        //数据 + 签名 = body
        map.put("sign", ApiSignGateway.getSignAll(map, sk, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_recallApplyDamageWhite;
        sk.showProgressDialog();
        OkGo.<String>post(url, true, true, sk)
                .tag(url)
                .upRequestBody(sk.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            sk.dismissProgressDialog();
                            /** 结束刷新 */
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                            //判断是否返回数据
                            if (StringUtils.isEmpty(response.body())) {
                                MessageDialog.show(sk, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            GatewayReturnBean<String, String> responseObj = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = responseObj.getMessage();
                            if (StringUtils.isEmpty(responseObj.getStatus()) || !responseObj.getStatus().equals("OK")) {
                                MessageDialog.show(sk, "", "\n" + ((!StringUtils.isEmpty(message)) ? message : "后台异常，未返回任何数据，\n请联系相关人员！"));
                                return;
                            }

                            //预期的json对象
                            String jsonResult = responseObj.getData();
                            String status = responseObj.getStatus();
                            if (StringUtils.isEmpty(status) || !status.equals("OK")) {
                                return;
                            }

                            // As with cancel, a success toasts the server message and reloads the
                            // list from page 1.
                            Toasty.normal(sk, message).show();
                            onRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the list is not reloaded, so it still shows the application's
                        // earlier state.
                        MessageDialog.show(sk, "网络提示", "网络不佳");
                        sk.dismissProgressDialog();
                        /** 结束刷新 */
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
    public void onRefresh() {
        // Resets paging so the next response replaces the list from page 1; the refresh spinner is
        // stopped in the request callbacks.
        loadType = 1;
        mPage = 1;
        applyDamageWhiteRecord(storeId, type, mPage, size);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, such as on return from the detail activity opened by
        // gotoDetail, so changes made there show up in the list.
        loadType = 1;
        mPage = 1;
        applyDamageWhiteRecord(storeId, type, mPage, size);
    }
}
