/*
 * Shows the targets of one store task, read-only. onCreate reads the workId extra and, when it is
 * non-empty, queryStoreTargetInfo posts a signed request. The callback parses the gateway reply
 * and hands the target record to setData, which writes each field into its bound TextView.
 * ButterKnife.bind runs before the request is sent, so the views exist by the time setData writes
 * into them. An expired-login reply clears the login flag, calls AppManager's finishAllActivity
 * and opens the login screen; other unsuccessful replies show the server message in a dialog.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreTargetInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 查看目标信息
 */
public class TaskLookInfoActivity extends NormalActivity {
    /**
     * Task id taken from the intent extra "workId". It is the only request parameter; when it is
     * null or empty no request is sent and the views keep their layout content.
     */
    private String workId;
    //消费折扣
    @BindView(R.id.consume_discount_tv)
    TextView consume_discount_tv;
    //充值折扣
    @BindView(R.id.recharge_discount_tv)
    TextView recharge_discount_tv;
    //到店卖券折扣
    @BindView(R.id.store_cash_discount_tv)
    TextView store_cash_discount_tv;
    //三方平台卖券折扣
    @BindView(R.id.online_cash_discount_tv)
    TextView online_cash_discount_tv;
    //美团推广
    @BindView(R.id.meituan_discount_tv)
    TextView meituan_discount_tv;
    //抖音推广
    @BindView(R.id.douyin_discount_tv)
    TextView douyin_discount_tv;
    //其他推广
    @BindView(R.id.other_discount_tv)
    TextView other_discount_tv;
    //活动介绍
    @BindView(R.id.introduce_discount_tv)
    TextView introduce_discount_tv;
    //注意事项
    @BindView(R.id.be_care_tv)
    TextView be_care_tv;
    //消费目标
    @BindView(R.id.consume_buy_num_tv)
    TextView consume_buy_num_tv;
    /**
     * Amount counterpart of the consumption count view above. It shows the server string as-is,
     * with no unit suffix, unlike the count.
     */
    @BindView(R.id.consume_buy_money_tv)
    TextView consume_buy_money_tv;
    //充值目标
    @BindView(R.id.recharge_buy_num_tv)
    TextView recharge_buy_num_tv;
    /**
     * Amount counterpart of the recharge count view. It is cleared when the server value is empty.
     */
    @BindView(R.id.recharge_buy_money_tv)
    TextView recharge_buy_money_tv;
    //到店卖卷
    @BindView(R.id.store_sell_cash_num_tv)
    TextView store_sell_cash_num_tv;
    /**
     * Amount counterpart of the in-store coupon count view. It is cleared when the server value is
     * empty.
     */
    @BindView(R.id.store_sell_cash_money_tv)
    TextView store_sell_cash_money_tv;
    //线上卖券
    @BindView(R.id.online_sell_cash_num_tv)
    TextView online_sell_cash_num_tv;
    /**
     * Amount counterpart of the online coupon count view. It is cleared when the server value is
     * empty.
     */
    @BindView(R.id.online_sell_cash_money_tv)
    TextView online_sell_cash_money_tv;
    //入群人数
    @BindView(R.id.group_entry_num_tv)
    TextView group_entry_num_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_look_info);
        // Must follow setContentView, because the views are looked up in the layout just inflated;
        // any required view that is not found makes the binding fail.
        ButterKnife.bind(this);
        showIvMenu(true, false, "查看目标");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(this.getWindow());
        // A missing extra yields null, which initData treats the same as an empty id.
        workId = getIntent().getStringExtra("workId");
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(workId)) {
            queryStoreTargetInfo();
        }
    }

    private void queryStoreTargetInfo() {
        // The body is {data: {workId}, sign}. The signature is computed while the map holds only
        // the data entry; sign is put in afterwards, so it is not in the map when getSignAll is
        // called.
        Map<String, Object> rootMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("workId", workId);
        rootMap.put("data", jsonObject);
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
                        // Parses the whole body with fastjson; the code, message, status and data
                        // fields drive the branches below.
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMessage();
                        // Dismissed before branching, so the progress dialog is gone whether the
                        // reply is an expired login, a success or an error.
                        dismissProgressDialog();
                        // The code the dialog text treats as an expired login. On confirm, the
                        // stored login flag is set to false, AppManager finishes its activities
                        // and the login screen opens.
                        if (code == 99204) {
                            MessageDialog.show(TaskLookInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(TaskLookInfoActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            // Returning keeps this reply from also reaching the generic message
                            // dialog below.
                            return;
                        }
                        // Success needs both code 2000 and status exactly "OK". For example, code
                        // 2000 with status "FAIL" goes to the else branch and shows msg.
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            String data = bean.getData();
                            // An empty data payload, or one that parses to null, ends here
                            // silently and leaves the views as they were.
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
                            // The server message is shown after a leading newline, laid out like
                            // the expired-login text.
                            MessageDialog.show(TaskLookInfoActivity.this, "", "\n" + msg);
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
     * Each text field is written when non-empty and set to "" otherwise, so a null or empty value
     * clears the view instead of leaving old text. Count fields have a unit appended directly: a
     * consumption count of 5 shows as "5笔", and a group-entry count of 12 as "12人".
     */
    private void setData(StoreTargetInfoBean bean) {
        //消费折扣
        if (!TextUtils.isEmpty(bean.getDistributerate())) {
            consume_discount_tv.setText(bean.getDistributerate());
        } else {
            consume_discount_tv.setText("");
        }
        //充值折扣
        if (!TextUtils.isEmpty(bean.getChargerate())) {
            recharge_discount_tv.setText(bean.getChargerate());
        } else {
            recharge_discount_tv.setText("");
        }
        //到店卖券折扣
        if (!TextUtils.isEmpty(bean.getCashToStoreRate())) {
            store_cash_discount_tv.setText(bean.getCashToStoreRate());
        } else {
            store_cash_discount_tv.setText("");
        }
        //三方平台卖券折扣
        if (!TextUtils.isEmpty(bean.getCashOnLineRate())) {
            online_cash_discount_tv.setText(bean.getCashOnLineRate());
        } else {
            online_cash_discount_tv.setText("");
        }
        //美团推广
        if (!TextUtils.isEmpty(bean.getMeituanPromotion())) {
            meituan_discount_tv.setText(bean.getMeituanPromotion());
        } else {
            meituan_discount_tv.setText("");
        }
        //抖音推广
        if (!TextUtils.isEmpty(bean.getDouyinPromotion())) {
            douyin_discount_tv.setText(bean.getDouyinPromotion());
        } else {
            douyin_discount_tv.setText("");
        }
        //其他推广
        if (!TextUtils.isEmpty(bean.getOtherPromotion())) {
            other_discount_tv.setText(bean.getOtherPromotion());
        } else {
            other_discount_tv.setText("");
        }
        //活动介绍
        if (!TextUtils.isEmpty(bean.getActivityIntroduction())) {
            introduce_discount_tv.setText(bean.getActivityIntroduction());
        } else {
            introduce_discount_tv.setText("");
        }
        //注意事项
        if (!TextUtils.isEmpty(bean.getDosAndDonts())) {
            be_care_tv.setText(bean.getDosAndDonts());
        } else {
            be_care_tv.setText("");
        }
        //消费笔数
        consume_buy_num_tv.setText(bean.getConsumptionTargetNum() + "笔");
        //消费金额
        if (!TextUtils.isEmpty(bean.getConsumptionTargetAmount())) {
            consume_buy_money_tv.setText(bean.getConsumptionTargetAmount());
        } else {
            consume_buy_money_tv.setText("");
        }
        //充值笔数
        recharge_buy_num_tv.setText(bean.getChargeTargetNum() + "笔");
        //充值金额
        if (!TextUtils.isEmpty(bean.getChargeTargetAmount())) {
            recharge_buy_money_tv.setText(bean.getChargeTargetAmount());
        } else {
            recharge_buy_money_tv.setText("");
        }
        //到店卖券笔数
        store_sell_cash_num_tv.setText(bean.getCashToStoreTargetNum() + "笔");
        //到店卖券金额
        if (!TextUtils.isEmpty(bean.getCashToStoreTargetAmount())) {
            store_sell_cash_money_tv.setText(bean.getCashToStoreTargetAmount());
        } else {
            store_sell_cash_money_tv.setText("");
        }
        //线上卖券笔数
        online_sell_cash_num_tv.setText(bean.getCashOnlineTargetNum() + "笔");
        //线上卖券金额
        if (!TextUtils.isEmpty(bean.getCashOnlineTargetAmount())) {
            online_sell_cash_money_tv.setText(bean.getCashOnlineTargetAmount());
        } else {
            online_sell_cash_money_tv.setText("");
        }
        //入群人数
        group_entry_num_tv.setText(bean.getQwAddGroupTargetNum() + "人");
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
