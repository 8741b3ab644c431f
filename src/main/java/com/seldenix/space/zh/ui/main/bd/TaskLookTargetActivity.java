/*
 * Shows completion rates for one store task as a two-column grid of cards. onCreate reads the
 * workId extra, and initView attaches the adapter to the list localTaskLookTargetBeans. initData
 * then posts the same signed target-info request that TaskLookInfoActivity sends. The reply's
 * record goes to setData, which writes the task time range, appends one row per target and
 * notifies the adapter. Expired-login and unsuccessful replies are handled the same way as in
 * TaskLookInfoActivity.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.bd.TaskLookTargetAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.LocalTaskLookTargetBean;
import com.seldenix.space.zh.bean.bd.StoreTargetInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 查看目标完成率
 */
public class TaskLookTargetActivity extends NormalActivity {
    /**
     * Task id taken from the intent extra "workId". When it is null or empty no request is sent
     * and the grid stays empty.
     */
    private String workId;
    //任务时间
    @BindView(R.id.top_time_tv)
    TextView top_time_tv;

    /**
     * Grid of target cards; its adapter reads from localTaskLookTargetBeans.
     */
    @BindView(R.id.target_rcv)
    RecyclerView target_rcv;
    //适配器
    private TaskLookTargetAdapter taskLookTargetAdapter;
    /**
     * Created here and handed to the adapter in initView. setData only ever appends to it, and the
     * adapter is then told to refresh.
     */
    private List<LocalTaskLookTargetBean> localTaskLookTargetBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_look_target);
        ButterKnife.bind(this);
        showIvMenu(true, false, "查看目标完成率");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(this.getWindow());
        workId = getIntent().getStringExtra("workId");
        // initView runs before initData, so the adapter is attached before any reply can reach
        // setData.
        initView();
        initData();
    }

    private void initView() {
        // Two columns with no span lookup set, so the nine rows from setData fill five grid rows,
        // the last holding one card.
        target_rcv.setLayoutManager(new GridLayoutManager(this, 2));
        taskLookTargetAdapter = new TaskLookTargetAdapter(this, localTaskLookTargetBeans);
        target_rcv.setAdapter(taskLookTargetAdapter);

    }

    private void initData() {
        if (!TextUtils.isEmpty(workId)) {
            queryStoreTargetInfo();
        }
    }


    private void queryStoreTargetInfo() {
        Map<String, Object> rootMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("workId", workId);
        rootMap.put("data", jsonObject);
        // The signature is computed while the map holds only the data entry; sign is added
        // afterwards, so it is not in the map when getSignAll is called.
        String sign = ApiSignGateway.getSignAll(rootMap, this, 2, getAuthorizationAccessToken(), true);
        rootMap.put("sign", sign);
        String url = UrlUtils.API_geteway_queryStoreTargetInfo;
        // Closed again in onSuccess or onError, so every reply path removes it.
        showProgressDialog();
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(rootMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMessage();
                        dismissProgressDialog();
                        // The code the dialog text treats as an expired login. On confirm, the
                        // login flag is cleared, AppManager finishes its activities and the login
                        // screen opens.
                        if (code == 99204) {
                            MessageDialog.show(TaskLookTargetActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(TaskLookTargetActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            // Returning keeps this reply from also reaching the generic message
                            // dialog below.
                            return;
                        }
                        // Success needs both code 2000 and status exactly "OK"; any other
                        // combination shows the server message instead.
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            String data = bean.getData();
                            // An empty data payload, or one that parses to null, ends here
                            // silently and leaves the grid as it was.
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            StoreTargetInfoBean storeTargetInfoBean = JSON.parseObject(data, StoreTargetInfoBean.class);
                            if (storeTargetInfoBean == null) {
                                return;
                            }
                            //设置数据
                            setData(storeTargetInfoBean);
                        } else {
                            MessageDialog.show(TaskLookTargetActivity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport-level failures only close the progress dialog; no message is
                        // shown.
                        dismissProgressDialog();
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
     * The time range is the sign-in and sign-out times joined by " - ", with a null side replaced
     * by a single space; if both are null the text is "  -  ". Each row then carries a label, the
     * target, the actual value and the parsed percentage. Rows are added in the order consumption,
     * recharge, in-store coupon, online coupon, group entry, with count before amount within each
     * pair.
     */
    private void setData(StoreTargetInfoBean bean) {
        //任务时间
        top_time_tv.setText(
                (bean.getSignintime() == null ? " " : bean.getSignintime())
                        + " - " + (bean.getSignouttime() == null ? " " : bean.getSignouttime()));
        //消费目标笔数
        localTaskLookTargetBeans.add(new LocalTaskLookTargetBean("消费买单目标笔数", bean.getConsumptionTargetNum() + "", bean.getRealConsumptionNum() + "", getPercentage(bean.getConsumptionNumPercentage())));
        //消费目标金额
        localTaskLookTargetBeans.add(new LocalTaskLookTargetBean("消费买单目标金额", bean.getConsumptionTargetAmount(), bean.getRealConsumptionAmount(), getPercentage(bean.getConsumptionAmountPercentage())));

        //充值目标笔数
        localTaskLookTargetBeans.add(new LocalTaskLookTargetBean("充值目标笔数", bean.getChargeTargetNum() + "", bean.getRealChargeNum() + "", getPercentage(bean.getChargeNumPercentage())));
        //充值目标金额
        localTaskLookTargetBeans.add(new LocalTaskLookTargetBean("充值目标金额", bean.getChargeTargetAmount() + "", bean.getRealChargeAmount() + "", getPercentage(bean.getChargeAmountPercentage())));

        //到店卖券目标笔数
        localTaskLookTargetBeans.add(new LocalTaskLookTargetBean("到店卖现金券目标笔数", bean.getCashToStoreTargetNum() + "", bean.getRealCashToStoreNum() + "", getPercentage(bean.getCashToStoreNumPercentage())));
        //到店卖券目标金额
        localTaskLookTargetBeans.add(new LocalTaskLookTargetBean("到店卖现金券目标金额", bean.getCashToStoreTargetAmount() + "", bean.getRealCashToStoreAmount() + "", getPercentage(bean.getCashToStoreAmountPercentage())));

        //线上卖券目标笔数
        localTaskLookTargetBeans.add(new LocalTaskLookTargetBean("线上卖现金券目标笔数", bean.getCashOnlineTargetNum() + "", bean.getRealCashOnlineNum() + "", getPercentage(bean.getCashOnlineNumPercentage())));
        //线上卖券目标金额
        localTaskLookTargetBeans.add(new LocalTaskLookTargetBean("线上卖现金券目标金额", bean.getCashOnlineTargetAmount() + "", bean.getRealCashOnlineAmount() + "", getPercentage(bean.getCashOnlineAmountPercentage())));

        //企微进群人数
        localTaskLookTargetBeans.add(new LocalTaskLookTargetBean("企微进群目标人数", bean.getQwAddGroupTargetNum() + "", bean.getRealQwAddGroupTargetNum() + "", getPercentage(bean.getQwAddGroupTargetNumPercentage())));

        // The adapter holds this same list, so this call is what makes the appended rows appear on
        // screen.
        taskLookTargetAdapter.notifyDataSetChanged();
    }


    //获取百分比值
    private double getPercentage(String value) {
        // Removes every % sign and parses the rest as a double. For example, "85.5%" gives 85.5
        // and "12" gives 12, while text that is not a number, such as "--", leaves the result at
        // 0.
        String string = value.replace("%", "");
        double pre = 0;
        // A parse failure is swallowed, so one bad percentage does not stop the other rows from
        // being built; that row then carries 0.
        try {
            pre = Double.parseDouble(string);
        } catch (NumberFormatException e) {

        }
        return pre;
    }


    /**
     * The back action closes this screen only.
     */
    @Override
    public void backFinish() {
        this.finish();
    }

    /**
     * Cancel, save and right-menu hooks of the base class do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }
}
