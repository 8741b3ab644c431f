/*
 * Shows a paged, pull-to-refresh list of guide tasks for one tab and lets the user approve or
 * reject a task through a dialog. initView reads the tab type, wires the adapter and the load-more
 * listener, and requests page 1. onResume and onRefresh reset to page 1, while load-more asks for
 * mPage and appends. shoppingGuideWorkAuditList posts the signed request and, depending on
 * mLoadType, replaces or extends mGuideTemporaryTaskBeans, the list the adapter also holds, then
 * toggles the empty view. A confirmed audit goes to shoppingGuideWorkAuditSubmit, which on success
 * calls onRefresh to reload the first page.
 */
package com.seldenix.space.zh.fragment.cashexchange;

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
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.cashexchange.GuideTemporaryTaskAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.cashexchange.GuideTemporaryTaskBean;
import com.seldenix.space.zh.ui.cashexchange.GuideTemporaryTaskDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.AuditTemporaryGuideTaskDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 临时任务
 */

public class GuideTemporaryTasksFragment extends BaseLazyFragment implements OnRefreshListener {

    Unbinder unbinder;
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
     * Tab selector read from the "type" argument and sent to the server as tabType; it stays 0 if
     * the argument is absent.
     */
    private int type;
    /**
     * Next page to request. It is reset to 1 on refresh or resume and advanced only when a
     * response brings at least 10 items, e.g. page 1 with 10 items makes it 2.
     */
    private int mPage = 1; //页码 (默认1)
    private int size = 10; //页容量 (默认10)
    /**
     * Read by the list callback to decide whether a page replaces the list (1) or is appended (2).
     * It is set before each request, so an answer is handled by whatever mode is current when it
     * arrives.
     */
    private int mLoadType = 1;  //1：加载业务 2：上拉加载更多
    /**
     * The same list object is given to the adapter, so it is changed in place and never
     * reassigned; each change is followed by notifyDataSetChanged.
     */
    private List<GuideTemporaryTaskBean> mGuideTemporaryTaskBeans = new ArrayList<>();
    private GuideTemporaryTaskAdapter guideTemporaryTaskAdapter;

    /**
     * Factory that passes the tab type through the arguments bundle, so initView can read it back
     * and it is kept when the fragment is recreated.
     */
    public static GuideTemporaryTasksFragment newInstance(int type) {
        GuideTemporaryTasksFragment fragment = new GuideTemporaryTasksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with no parent and binds the annotated views; the view fields are usable only
        // after this runs.
        mRootView = inflater.inflate(R.layout.fragment_guide_temporary_tasks, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
        }
        // Sets up the empty-state panel that is shown when the list has no items.
        ivEmpty.setImageResource(R.mipmap.empty_no_data);
        tvTips.setText("暂无数据");
        swipeToLoadLayout.setOnRefreshListener(this);
        // Enables the default load-more footer; passing true as the second flag of loadMoreFinish
        // leaves load-more active, so reaching the end of the list can trigger the listener.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        guideTemporaryTaskAdapter = new GuideTemporaryTaskAdapter(getActivity(), mGuideTemporaryTaskBeans);
        swipeTarget.setAdapter(guideTemporaryTaskAdapter);
        // Adapter callbacks: open a task's detail screen by its id, dial through the host
        // activity, or start the audit dialog.
        guideTemporaryTaskAdapter.setOnItemClickListener(new GuideTemporaryTaskAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String workId) {
                GuideTemporaryTaskDetailActivity.gotoActivity(getActivity(), workId);
            }

            // Casts the host to NormalActivity, so the fragment must live in such an activity for
            // dialing to work.
            @Override
            public void callPhone(String phoneNumber) {
                ((NormalActivity) getActivity()).isCallPhones(phoneNumber);
            }

            @Override
            public void auit(String workId) {
                showAuditDialog(workId);
            }
        });
        // Load-more asks for mPage, which the last full page has already advanced; mode 2 makes
        // the result append.
        swipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            shoppingGuideWorkAuditList(mPage, size);
        });
        // First load of page 1; onResume requests page 1 again whenever the fragment resumes.
        shoppingGuideWorkAuditList(mPage, size);
    }

    /**
     * Builds the audit dialog with pass and join-dividend preselected. Each pair of checkboxes
     * acts like a radio pair only when checking: checking one unchecks its partner, but unchecking
     * leaves both clear. That is why the confirm handler checks that one box of each pair is set.
     */
    private void showAuditDialog(String workId) {
        AuditTemporaryGuideTaskDialog.Builder builder = new AuditTemporaryGuideTaskDialog.Builder(getActivity());
        AuditTemporaryGuideTaskDialog dialog = builder.create();
        builder.getPassCheckBox().setChecked(true);
        builder.getJoinFenRunCheckBox().setChecked(true);
        // Choosing pass shows the dividend choice and hides the reason field; choosing no-pass
        // does the reverse.
        builder.getPassCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                builder.getNoPassCheckBox().setChecked(false);
                builder.getJoinFenRunLayout().setVisibility(View.VISIBLE);
                builder.getNoPassReasonEt().setVisibility(View.GONE);
            }
        });
        builder.getNoPassCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                builder.getPassCheckBox().setChecked(false);
                builder.getJoinFenRunLayout().setVisibility(View.GONE);
                builder.getNoPassReasonEt().setVisibility(View.VISIBLE);
            }
        });
        builder.getJoinFenRunCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                builder.getNoJoinFenRunCheckBox().setChecked(false);
            }
        });
        builder.getNoJoinFenRunCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                builder.getJoinFenRunCheckBox().setChecked(false);
            }
        });
        // Validation runs in order: a result must be chosen, then a pass needs a dividend choice
        // and a rejection needs a non-blank trimmed reason. Any failure shows a toast and keeps
        // the dialog open.
        builder.getConfirmTv().setOnClickListener(view -> {
            //非空校验*************
            if (!builder.getPassCheckBox().isChecked() && !builder.getNoPassCheckBox().isChecked()) {
                Toasty.normal(getActivity(), "请选择审核结果").show();
                return;
            }
            if (builder.getPassCheckBox().isChecked()) {
                if (!builder.getJoinFenRunCheckBox().isChecked() && !builder.getNoJoinFenRunCheckBox().isChecked()) {
                    Toasty.normal(getActivity(), "请选择是否参与现金分润").show();
                    return;
                }
            }
            if (builder.getNoPassCheckBox().isChecked()) {
                if (TextUtils.isEmpty(builder.getNoPassReasonEt().getText().toString().trim())) {
                    Toasty.normal(getActivity(), "请输入审核不通过原因").show();
                    return;
                }
            }
            // Pass sends auditType "1" with isJoinDividend "1" or "0" and an empty reason;
            // rejection sends "2" with the trimmed reason and an empty dividend flag. The submit
            // method leaves empty strings out of the JSON.
            if (builder.getPassCheckBox().isChecked()) {
                String isJoinDividend = "";
                if (builder.getJoinFenRunCheckBox().isChecked()) {
                    isJoinDividend = "1";//参与现金分润
                }
                if (builder.getNoJoinFenRunCheckBox().isChecked()) {
                    isJoinDividend = "0";//不参与现金分润
                }
                shoppingGuideWorkAuditSubmit(workId,
                        "1",//1: 通过
                        "",
                        isJoinDividend);
            }
            if (builder.getNoPassCheckBox().isChecked()) {
                shoppingGuideWorkAuditSubmit(workId,
                        "2",//2: 不通过
                        builder.getNoPassReasonEt().getText().toString().trim(),
                        "");
            }
            // The dialog closes as soon as the request is started, before any response; the
            // outcome is reported by the submit callback.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 导购员任务审核列表
     */
    private void shoppingGuideWorkAuditList(final int pageIndex, final int pageSize) {
        // Casts the host to SkiActivity, which supplies the user id, the progress dialog and the
        // body conversion; any other host type would throw ClassCastException.
        final SkiActivity activity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pmUserId", activity.getUserId_2());
        jsonObject.put("tabType", type);
        // Paging values go in as strings next to the JSON data. The sign is requested last,
        // passing the map as filled so far, and is stored under "sign".
        map.put("page", pageIndex + "");
        map.put("size", pageSize + "");
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(),
                2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_shoppingGuideWorkAuditList;
        activity.showProgressDialog();
        // The request is tagged with the URL. The progress dialog shown just before is dismissed
        // in both onSuccess and onError.
        PostRequest<String> request = OkGo.<String>post(url, true, true, activity).tag(url);
        request.upRequestBody(activity.mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    activity.dismissProgressDialog();
                    // The null check covers the case where the view field has been cleared before
                    // the answer arrives.
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    // An empty body stops processing with a notice; the list, the paging and the
                    // empty view are left as they were.
                    boolean req = StringUtils.isEmpty(response.body().toString());
                    if (req) {
                        MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    } else {
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String msg = gatewayReturnBean.getMessage();
                        // Only status "OK" updates the list; any other status shows the server
                        // message, or a fallback text when the message is empty.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            String status = gatewayReturnBean.getStatus();
                            // An empty data string or the literal "[]" counts as no results and
                            // goes to the else branch below.
                            if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                List<GuideTemporaryTaskBean> pubBeanList = JSONObject.parseObject(data, new TypeReference<ArrayList<GuideTemporaryTaskBean>>() {
                                });
                                if (pubBeanList != null && pubBeanList.size() > 0) {
                                    //添加数据刷新数据界面
                                    if (mLoadType == 1) {
                                        if (mGuideTemporaryTaskBeans != null && mGuideTemporaryTaskBeans.size() > 0) {
                                            mGuideTemporaryTaskBeans.clear();
                                        }
                                        mGuideTemporaryTaskBeans.addAll(pubBeanList);
                                    } else if (mLoadType == 2) {
                                        mGuideTemporaryTaskBeans.addAll(pubBeanList);
                                    }
                                    // The page size is compared against the literal 10, which is
                                    // the default of size. Example: page 1 returns 10 items, so
                                    // mPage becomes 2 and load-more stays on. Page 2 then returns
                                    // 4, the list grows to 14, mPage stays 2 and load-more is
                                    // ended.
                                    if (pubBeanList.size() >= 10) {
                                        mPage = pageIndex + 1;
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }
                                    } else {
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                    guideTemporaryTaskAdapter.notifyDataSetChanged();
                                } else {
                                    // A parsed but empty page ends load-more only in append mode;
                                    // in replace mode the current list is kept.
                                    if (mLoadType == 2) {
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                            } else {
                                // With no data, a refresh clears any shown items while a load-more
                                // keeps them; each path reports the load-more result to the list
                                // view.
                                if (mLoadType == 1) {
                                    if (mGuideTemporaryTaskBeans != null && mGuideTemporaryTaskBeans.size() > 0) {
                                        mGuideTemporaryTaskBeans.clear();
                                        guideTemporaryTaskAdapter.notifyDataSetChanged();
                                    }
                                    swipeTarget.loadMoreFinish(true, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, true);
                                }
                                guideTemporaryTaskAdapter.notifyDataSetChanged();
                            }
                            // Runs after either branch, so the empty panel matches the list as it
                            // now stands; for example, an empty first page hides the list and
                            // shows the panel.
                            if (mGuideTemporaryTaskBeans.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (StringUtils.isEmpty(msg)) {
                                msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(getActivity(), "", "\n" + msg);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or view error is only printed and the user sees no message, though
                    // the progress dialog was already dismissed at the start of onSuccess.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure leaves the list unchanged and only closes the progress and
                // refresh indicators.
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
                activity.dismissProgressDialog();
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
     * 导购员任务审核
     */
    private void shoppingGuideWorkAuditSubmit(String workId, String auditType, String refuseReason, String isJoinDividend) {
        // Uses the same host cast and signing pattern as the list request, but with no paging
        // entries.
        final SkiActivity activity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("workId", workId);
        jsonObject.put("pmUserName", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserName());
        jsonObject.put("pmUserId", activity.getUserId_2());
        jsonObject.put("auditType", auditType);
        // Empty strings are omitted, so a pass sends no refuseReason and a rejection sends no
        // isJoinDividend.
        if (!TextUtils.isEmpty(refuseReason)) {
            jsonObject.put("refuseReason", refuseReason);
        }
        if (!TextUtils.isEmpty(isJoinDividend)) {
            jsonObject.put("isJoinDividend", isJoinDividend);
        }
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(),
                2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_shoppingGuideWorkAuditSubmit;
        activity.showProgressDialog();
        PostRequest<String> request = OkGo.<String>post(url, true, true, activity).tag(url);
        request.upRequestBody(activity.mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    activity.dismissProgressDialog();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    // This code ends the session: the confirm button marks the mechanism as logged
                    // out, closes every activity tracked by AppManager and opens the login screen.
                    if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(activity, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(activity, LoginMechanismActivity.class);
                        });
                        return;
                    }
                    // Success needs both code 2000 and status "OK". It shows the server message
                    // and reloads page 1 through onRefresh, so the list is fetched again.
                    if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                        Toasty.success(activity, message).show();
                        onRefresh();
                    } else {
                        // Otherwise the server message is shown as is.
                        MessageDialog.show(activity, "", "\n" + message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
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
     * Each resume resets to replace mode and page 1, so the list is fetched fresh, including right
     * after initView has already requested it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mLoadType = 1;
        mPage = 1;
        shoppingGuideWorkAuditList(mPage, size);
    }

    /**
     * Called by the swipe layout's pull-down and after a successful audit; it does the same reset
     * as onResume.
     */
    @Override
    public void onRefresh() {
        mLoadType = 1;
        mPage = 1;
        shoppingGuideWorkAuditList(mPage, size);
    }


    /**
     * Left empty; all loading starts from initView, onResume and onRefresh.
     */
    @Override
    protected void initData() {

    }
}
