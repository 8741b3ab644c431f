/*
 * Loads the staff of one supervision activity who have not yet been scored, lets the user give
 * each a score and a comment, and posts all of them in one request. The activity id comes from the
 * launching Bundle. It is reused for the fetch, the submit and both links to
 * StaffScoringRecoderActivity. mScoredBean is the one list shared with the adapter: getNotScored
 * replaces its contents in place and notifies the adapter, and submitScore later reads each bean's
 * score and comment from that same list. Pull-to-refresh and the end of initView both go through
 * onRefresh to getNotScored.
 */
package com.seldenix.space.zh.ui.main.supervision;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.supervision.StaffScoringAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.ScoredBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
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
 * @description:员工打分
 */
public class StaffScoringActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Extra key for the supervision activity id, read in onCreate and written again when opening
     * the scoring record screen.
     */
    public static final String ACTIVITY_ID_TAG = "ACTIVITY_ID_TAG";

    /**
     * These view fields are assigned when ButterKnife.bind runs in onCreate and are set back to
     * null by the binding's unbind, so they must not be used before bind.
     */
    @BindView(value = R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(value = R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(value = R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;

    @BindView(value = R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(value = R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(value = R.id.tv_tips)
    TextView tvTips;

    /**
     * Placeholder shown in place of the list when no staff are left to score.
     */
    @BindView(value = R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * 员工打分 Adapter
     */
    private StaffScoringAdapter mStaffScoringAdapter;
    /**
     * 提交
     */
    @BindView(R.id.txt_staff_scoring_commit)
    TextView mTxtCommit;
    /**
     * 监督活动id
     */
    private String mActivityId = "";
    /**
     * 监督监察 去评价对象
     */
    private final List<ScoredBean> mScoredBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);  //设置类型
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_scoring);
        // Bundle.getExtras() returns null when the intent carries no extras, so the launcher must
        // supply a Bundle or this line throws; a missing key replaces the "" default with null.
        mActivityId = getIntent().getExtras().getString(ACTIVITY_ID_TAG);
        // Binding runs after setContentView because the views are looked up in the window's decor
        // view, which has no children before the layout is set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenu(true, false, "员工打分");
        setIvLeftMenuIcon();

        setNavBarColor(getWindow());
        setStatusBarColor(StaffScoringActivity.this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        // The right-hand title text becomes a link to the scoring record for the same activity id.
        getRightTv().setText("打分记录");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StaffScoringActivity.this);
        MyDividerItemDecoration2 divider = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        mSwipeTarget.addItemDecoration(divider);

        // This screen is the refresh listener, so a pull gesture calls onRefresh and refetches the
        // unscored list.
        swipeToLoadLayout.setOnRefreshListener(this);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.useDefaultLoadMore();
        mSwipeTarget.loadMoreFinish(false, true);

        getRightTv().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString(ACTIVITY_ID_TAG, mActivityId);
            gotoActivity(this, StaffScoringRecoderActivity.class, bundle);
        });
        // The adapter gets the same list instance, so the clear and addAll in getNotScored plus
        // notifyDataSetChanged are enough to change what it shows.
        mStaffScoringAdapter = new StaffScoringAdapter(this, mScoredBean, false);
        mSwipeTarget.setAdapter(mStaffScoringAdapter);
        // Submit checks the beans in list order and stops at the first problem, score before
        // comment. For example, if the first staff member has a score but no comment, only that
        // staff member's comment error is shown and nothing is sent. StringUtils.isEmpty counts
        // null and "" as empty, but a blank " " passes.
        mTxtCommit.setOnClickListener(view -> {
            //提交 得分没有填写 提示
            if (null != mScoredBean && mScoredBean.size() > 0) {
                for (int i = 0; i < mScoredBean.size(); i++) {
                    ScoredBean scoredBean = mScoredBean.get(i);
                    String score = scoredBean.getScore();
                    String comment = scoredBean.getComment();
                    String userName = scoredBean.getUsername();
                    if (StringUtils.isEmpty(score)) {
                        Toasty.error(this, "请填写员工" + userName + "的打分分数").show();
                        return;
                    }

                    if (StringUtils.isEmpty(comment)) {
                        Toasty.error(this, "请填写该员工" + userName + "的评价").show();
                        return;
                    }
                }
                // Reached only when every bean has a non-empty score and comment.
                submitScore();
            } else {
                // With no rows, a dialog is shown and no request is made.
                MessageDialog.show(StaffScoringActivity.this, "", "\n暂无可评价员工");
            }

        });

        // The first load uses the same path as a manual refresh.
        onRefresh();
    }


    /**
     * 获取未提交 的员工打分列表
     */
    public void getNotScored() {
        // The body has the form {"data":{"activityId":...},"sign":...}; the sign is computed from
        // params after "data" is put, so it covers the activity id.
        Map<String, Object> params = new HashMap<>();
        JSONObject dataJson = new JSONObject();
        dataJson.put("activityId", mActivityId);
        params.put("data", dataJson);
        params.put("sign", ApiSignGateway.getSignAll(params, this,2,
                getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_gateway_supervision_getNotScored;
        PostRequest<String> send = OkGo.post(url, true, true, this)
                .tag(url);
        send.upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the "查询中" dialog opened in onStart and stops both swipe
                        // indicators, whatever the outcome.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);//刷新停止
                        swipeToLoadLayout.setLoadingMore(false);//加载停止
                        // The gateway envelope holds code, message, status and a data string that
                        // is parsed again below.
                        GatewayReturnBean fromJson = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = fromJson.getCode();
                        String msg = fromJson.getMessage();
                        WaitDialog.dismiss();
                        //99204  登录已失效 reLoginAction
                        if (code == 99204) {
                            MessageDialog.show(StaffScoringActivity.this, "",
                                    "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(StaffScoringActivity.this, LoginMechanismActivity.class);
                                    });
                            return;
                        }

                        //businessCode = 2000 表示服务器处理成功
                        if (code == 2000 && !StringUtils.isEmpty(fromJson.getStatus())
                                && "OK".equals(fromJson.getStatus())) {
                            String dataJsonStr = fromJson.getData();
                            // When data is empty or the literal "[]", nothing is parsed and the
                            // current rows stay, so the empty-state check below runs on the old
                            // list.
                            if (!StringUtils.isEmpty(dataJsonStr) && !dataJsonStr.equals("[]")) {
                                JSONObject fromObject = JSONObject.parseObject(dataJsonStr);
                                if (fromObject.containsKey("details")) {
                                    List<ScoredBean> scoreList = JSON.parseObject(fromObject.getString("details"),
                                            new TypeReference<List<ScoredBean>>() {
                                            });
                                    // A null or empty details array also leaves the previous rows
                                    // in place; only a non-empty result replaces them.
                                    if (null != scoreList && scoreList.size() > 0) {
                                        // Blanks the score and comment on each old bean before it
                                        // is dropped, so any other reference to those bean objects
                                        // no longer holds the entered values.
                                        for (int i = 0; i < mScoredBean.size(); i++) {
                                            ScoredBean mScoredBeanTemp = mScoredBean.get(i);
                                            mScoredBeanTemp.setScore("");
                                            mScoredBeanTemp.setComment("");
                                            mScoredBean.set(i, mScoredBeanTemp);
                                        }

                                        // The list is refilled in place because the field is final
                                        // and the adapter holds this exact instance.
                                        mScoredBean.clear();
                                        mScoredBean.addAll(scoreList);
                                        mStaffScoringAdapter.notifyDataSetChanged();
                                        mSwipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }

                            // With zero rows the list is hidden and the placeholder shown;
                            // otherwise the reverse.
                            if (null != mScoredBean && mScoredBean.size() == 0) {
                                mSwipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.GONE);
                                mSwipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MessageDialog.show(StaffScoringActivity.this, "", "\n" + msg);
                        }
                    }

                    // On a network failure, only the indicators and the dialog are cleared; no
                    // message is shown and the list is unchanged.
                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);//刷新停止
                        swipeToLoadLayout.setLoadingMore(false);//加载停止
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown before the request goes out and dismissed in onSuccess or onError.
                        WaitDialog.show(StaffScoringActivity.this, "查询中");
                    }
                });
    }

    /**
     * 提交所有分数
     */
    private void submitScore() {
        // Builds one details entry per bean in list order, so two staff produce a two-element
        // array. userType is sent as a string through + "". A null bean still adds an empty
        // object, which keeps the positions in line with the list.
        Map<String, Object> params = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mScoredBean.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            ScoredBean mScoredBeanTemp = mScoredBean.get(i);
            if (null != mScoredBeanTemp) {
                jsonObject.put("customerId", mScoredBeanTemp.getUserId());//员工id
                jsonObject.put("customerName", mScoredBeanTemp.getUsername());//员工名称
                jsonObject.put("score", mScoredBeanTemp.getScore());//打分分数
                jsonObject.put("userType", mScoredBeanTemp.getUserType() + "");   //用户类型
                jsonObject.put("comment", mScoredBeanTemp.getComment());  //打分评语
            }
            jsonArray.add(jsonObject);
        }

        JSONObject dataJson = new JSONObject();
        dataJson.put("activityId", mActivityId);//监督活动id
        dataJson.put("details", jsonArray);
        // supervisionId is the organization user code of the logged-in institution account, held
        // by the application instance.
        dataJson.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());//机构账号id
        params.put("data", dataJson);
        // The signature is computed over the full data object, including the details array, so it
        // must come after all puts.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2,
                getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_gateway_supervision_score;
        PostRequest<String> send = OkGo.post(url, true, true, this)

                .tag(url);
        send.upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);//刷新停止
                        swipeToLoadLayout.setLoadingMore(false);//加载停止
                        GatewayReturnBean fromJson = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = fromJson.getCode();
                        String msg = fromJson.getMessage();
                        WaitDialog.dismiss();
                        //99204  登录已失效 reLoginAction
                        if (code == 99204) {
                            MessageDialog.show(StaffScoringActivity.this, "",
                                    "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(StaffScoringActivity.this, LoginMechanismActivity.class);
                                    });
                            return;
                        }

                        //businessCode = 2000 表示服务器处理成功
                        if (code == 2000 && !StringUtils.isEmpty(fromJson.getStatus())
                                && "OK".equals(fromJson.getStatus())) {
                            // On success, "确认" opens the record screen with the same activity id
                            // and then finishes, while "取消" only finishes. Either way this screen
                            // closes once the scores are submitted.
                            SelectDialog.show(StaffScoringActivity.this, "", "\n提交成功,是否查看打分记录",
                                    "确认",
                                    (dialog, which) -> {
                                        Bundle bundle = new Bundle();
                                        bundle.putString(ACTIVITY_ID_TAG, mActivityId);
                                        gotoActivity(StaffScoringActivity.this, StaffScoringRecoderActivity.class, bundle);
                                        dialog.dismiss();
                                        finish();
                                    },
                                    "取消",
                                    (dialog, which) -> finish()
                            );
                        } else {
                            // A rejected submit keeps the screen and every entered value, so the
                            // user can send again.
                            MessageDialog.show(StaffScoringActivity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves the entered scores in the list, so tapping
                        // submit resends them.
                        swipeToLoadLayout.setRefreshing(false);//刷新停止
                        swipeToLoadLayout.setLoadingMore(false);//加载停止
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(StaffScoringActivity.this, "查询中");
                    }
                });
    }

    /**
     * Back closes the screen without asking, and any scores entered but not submitted are lost.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * These base-class hooks are not used on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Called by the swipe layout and once from initView; each call starts a new fetch.
     */
    @Override
    public void onRefresh() {
        getNotScored();
    }


}
