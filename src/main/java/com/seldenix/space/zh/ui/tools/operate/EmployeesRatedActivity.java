/*
 * Loads the staff of one activity who still await a score, lets each row be given a score and a
 * comment, and sends all rows in one request. onCreate reads the extras, and initView sets up the
 * header link, the list, the submit button and the first load. getNotScored refills the shared
 * list on every refresh. submitScore reads the score and comment back from the same beans to build
 * its request, and on success sets the result and reloads.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.EmployeesRatedAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.EmployeesRatedBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 员工评价: the activity's staff still waiting for a score. Each row takes a score and a comment,
 * and "提交" sends them all once every row is filled. "打分记录" opens the scores already given.
 * Opened from PromotionActivity and PromotionHistoryActActivity with "activityId" and "history"
 * (1 for a past activity: the list is shown without the submit button), for a result (10079).
 */
public class EmployeesRatedActivity extends NormalActivity implements EmployeesRatedAdapter.IButtonClick, OnRefreshListener {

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
    @BindView(R.id.txt_staff_scoring_commit)
    TextView mTxtCommit;

    /**
     * Shared with the adapter, which is given this same instance; refreshes clear and refill it in
     * place, and submit reads scores and comments from its beans.
     */
    private final List<EmployeesRatedBean> employeesRatedBeanList = new ArrayList<>();
    private EmployeesRatedAdapter employeesRatedAdapter = null;
    private String activityId = "";//活动id
    /**
     * Decides two things separately: the adapter is read-only only when this is 1, and the submit
     * button shows only when it is 0.
     */
    private int history = 0;//1：历史活动 0：正常活动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_scoring);
        ButterKnife.bind(this);
        // With no extras both keep their defaults: an empty activity id and a current activity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("activityId")) {
            activityId = bundle.getString("activityId", "");
        }
        if (bundle != null && bundle.containsKey("history")) {
            history = bundle.getInt("history", 0);
        }
        initView();
    }

    private void initView() {
        showIvMenu(true, false, "员工评价");
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        // The right-hand header text opens the score history and passes only activityId.
        getRightTv().setText("打分记录");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getRightTv().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", activityId);
            gotoActivity(this, EmployeesRatedRecordActivity.class, bundle);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 divider = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(divider);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // A past activity shows the scores read only; a current one shows the editors.
        employeesRatedAdapter = new EmployeesRatedAdapter(this, this, employeesRatedBeanList, history == 1);
        swipeTarget.setAdapter(employeesRatedAdapter);

        mTxtCommit.setVisibility(history == 0 ? View.VISIBLE : View.GONE);
        mTxtCommit.setOnClickListener(view -> {
            // With an empty list there is nothing to score, so no request is sent.
            if (employeesRatedBeanList.size() == 0) {
                MessageDialog.show(this, "", "\n暂无可评价员工");
                return;
            }
            // Rows are checked in order and the first gap stops the submit, with score checked
            // before comment. Example: if row 1 is complete and row 2 has a score but no comment,
            // the comment error names row 2's user and nothing is sent.
            for (int i = 0; i < employeesRatedBeanList.size(); i++) {
                EmployeesRatedBean bean = employeesRatedBeanList.get(i);
                if (StringUtils.isEmpty(bean.getScore())) {
                    Toasty.error(this, "请填写员工" + bean.getUsername() + "的打分分数").show();
                    return;
                }
                if (StringUtils.isEmpty(bean.getComment())) {
                    Toasty.error(this, "请填写该员工" + bean.getUsername() + "的评价").show();
                    return;
                }
            }
            // Reached only when every row has both a score and a comment.
            submitScore();
        });
        // The first load goes through the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void ryClick(int position) {

    }

    @Override
    public void onRefresh() {
        // The whole pending list is fetched in one request; there is no paging here.
        getNotScored();
    }

    /**
     * 获取待评分列表
     */
    public void getNotScored() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("activityId", activityId);
        // The sign is computed from the map holding only activityId, before sign is added, so it
        // must stay the last put.
        paramMap.put("sign", ApiSign.getSignObject(paramMap, "YOUR_SIGN_SECRET"));
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_replenishment_getNotScored).upRequestBody(mapToBody(paramMap));
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(EmployeesRatedActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Stops the refresh spinner first, so it ends even on an empty body or a non-OK
                // status.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(EmployeesRatedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                if (netJavaApi3.getStatus().equals("OK")) {
                    // Cleared only on status "OK" and before parsing, so an empty or "[]" rows
                    // value empties the screen, while a failure status keeps the old rows.
                    employeesRatedBeanList.clear();
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<EmployeesRatedBean> rowsList = JSONObject.parseObject(rows, new TypeReference<List<EmployeesRatedBean>>() {
                        });
                        if (rowsList != null) {
                            employeesRatedBeanList.addAll(rowsList);
                        }
                    }
                    employeesRatedAdapter.notifyDataSetChanged();
                    // The list and the empty view are toggled together, so exactly one of them is
                    // visible.
                    if (employeesRatedBeanList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        rlEmptShow.setVisibility(View.GONE);
                        swipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    MessageDialog.show(EmployeesRatedActivity.this, "温馨提示", "" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A failed load leaves the current rows as they were.
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(EmployeesRatedActivity.this, "网络提示", "网络连接超时");
            }
        });
    }

    /**
     * 提交评分
     */
    private void submitScore() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("activityId", activityId);
        // The submitter is identified by getReallyUserId, while each detail carries the scored
        // employee's own id.
        paramMap.put("userId", getReallyUserId());
        List<Map<String, Object>> details = new ArrayList<>();
        for (int i = 0; i < employeesRatedBeanList.size(); i++) {
            EmployeesRatedBean bean = employeesRatedBeanList.get(i);
            Map<String, Object> item = new HashMap<>();
            item.put("customerId", bean.getUserId());//员工id
            item.put("customerName", bean.getUsername());//员工名称
            item.put("score", bean.getScore());//打分分数
            // userType is turned into a string with + "", while score and comment are sent as the
            // bean holds them.
            item.put("userType", bean.getUserType() + "");//用户类型
            item.put("comment", bean.getComment());//打分评语
            details.add(item);
        }
        paramMap.put("details", details);
        // Computed after details is added, so the sign is derived from a map that includes the
        // nested list of rows.
        paramMap.put("sign", ApiSign.getSignObject(paramMap, "YOUR_SIGN_SECRET"));
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_replenishment_submitScore).upRequestBody(mapToBody(paramMap));
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(EmployeesRatedActivity.this, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(EmployeesRatedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                if (netJavaApi3.getStatus().equals("OK")) {
                    Toasty.success(EmployeesRatedActivity.this, "" + message).show();
                    // The result 10079 tells the opener that a submission succeeded; it is set
                    // before the reload and stays set even if the user leaves at once.
                    setResult(10079);
                    // Replaces the rows just sent with whatever the server now returns as pending.
                    getNotScored();
                } else {
                    MessageDialog.show(EmployeesRatedActivity.this, "温馨提示", "" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // There is no refresh spinner to stop here; a failed submit keeps every entered
                // score and comment in the list, so it can be sent again.
                WaitDialog.dismiss();
                MessageDialog.show(EmployeesRatedActivity.this, "网络提示", "网络连接超时");
            }
        });
    }
}
