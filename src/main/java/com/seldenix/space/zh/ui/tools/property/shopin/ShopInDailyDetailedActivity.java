/*
 * Shows one in-store daily report, fetched by the id passed in the launching intent, and lets the
 * user mark it valid or invalid. onCreate reads the id and calls getDailyDetailed. That method
 * posts a signed JSON body and, on an OK status, parses the message into dailyDetailedBean and
 * fills the text fields and picture. Both buttons go through onClick, which does nothing but toast
 * until dailyDetailedBean is set, then confirms through a dialog and calls reportReview.
 * reportReview posts the review with a state code and, when the server answers OK, sets result
 * code 10051 and closes the screen one second later.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.property.shopin.DailyDetailedBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DailyShopInDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 驻店日报详情
 */
public class ShopInDailyDetailedActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.tv_table_number)
    TextView tvTableNumber;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_xiaofei_give)
    TextView tvXiaofeiGive;
    @BindView(R.id.tv_chongzhi_give)
    TextView tvChongzhiGive;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_peixun)
    EditText etPeixun;
    @BindView(R.id.et_fankui)
    EditText etFankui;
    @BindView(R.id.et_jianyi)
    EditText etJianyi;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.iv_show_pic)
    ImageView ivShowPic;
    @BindView(R.id.btn_invalid)
    Button btnInvalid;
    @BindView(R.id.btn_valid)
    Button btnValid;
    /**
     * Report id taken from the intent extras; it stays empty when no id key is present, and then
     * no detail request is sent.
     */
    private String id = "";
    /**
     * Set only by a successful detail load; both buttons check it for null before reviewing, and
     * the review sends its id rather than the id field.
     */
    private DailyDetailedBean dailyDetailedBean = null;
    /**
     * Kept as a field so the listeners added in onClick can dismiss it; a new instance replaces it
     * each time the invalid button is pressed.
     */
    private DailyShopInDialog dailyShopInDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the value is already in place while the base
        // activity's creation runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_in_daily_detailed);
        // Binding has to follow setContentView, because the binding class looks the views up in
        // the window's decor view; the @BindView fields stay null until this call.
        ButterKnife.bind(this);
        showIvMenuHasBackWhilteTitle(true, false, "驻店日报详情", R.color.merchanism_main_title);
        // Registers with the same AppManager that finishActivity is later called through in
        // backFinish, onKeyDown and the review success path.
        AppManager.getAppManager().addActivity(this);
        setNavBarColor(getWindow());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getString with a default returns the empty string when the key is mapped to
            // null, so such an extra still sends a request with an empty id.
            if (extras.containsKey("id")) {
                this.id = extras.getString("id", "");
                getDailyDetailed();
            }
        }

        // Listeners are attached even when no id arrived; onClick then stops at the null check on
        // dailyDetailedBean.
        btnInvalid.setOnClickListener(this);
        btnValid.setOnClickListener(this);
    }

    /**
     * btnSave, btnCancle and rightMenu are title-bar hooks from NormalActivity that do nothing on
     * this screen.
     */
    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager and the event is still passed to the
        // default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Requests the report details; the response callbacks fill the views and set
     * dailyDetailedBean, which the review buttons depend on.
     */
    private void getDailyDetailed() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        // The signature is computed over the map holding only id, and sign is added afterwards, so
        // it is not part of the data it signs.
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        String strEntity = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        OkGo.<String>post(UrlUtils.shop_in_reportDetails)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // A blank body is treated as a backend failure and shows the fixed notice
                        // instead of being parsed.
                        boolean netfig = StringUtils.isEmpty(response.body().toString());
                        String failureMessage = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (netfig) {
                            MessageDialog.show(ShopInDailyDetailedActivity.this, "温馨提示", failureMessage);
                        } else {
                            // The envelope's message field carries the payload: on OK it holds the
                            // report JSON, on ERROR the text to show the user.
                            NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi.getStatus();
                            String massage = netJavaApi.getMessage();

                            if (status.equals("OK")) {
                                dailyDetailedBean = JSON.parseObject(massage, new TypeReference<DailyDetailedBean>() {
                                });

                                // If the message parses to null, no view is updated and
                                // dailyDetailedBean stays null, so the buttons keep refusing to
                                // act.
                                if (dailyDetailedBean != null) {
                                    int tableNumber = dailyDetailedBean.getTableNumber();
                                    // The table count is shown with a suffix, e.g. a tableNumber
                                    // of 12 displays as 12桌.
                                    tvTableNumber.setText(tableNumber + "桌");
                                    String turnover = dailyDetailedBean.getTurnover();
                                    // StringUtils.isEmpty is true for null and "" but not for
                                    // whitespace, so a turnover of "350" shows 350元, while null or
                                    // "" shows 0元.
                                    if (!StringUtils.isEmpty(turnover)) {
                                        tvAccount.setText(turnover + "元");
                                    } else {
                                        tvAccount.setText("0元");
                                    }

                                    // Both bonus amounts follow the same rule inside a fixed
                                    // phrase, e.g. "20" gives 消费送20元 and an empty value gives
                                    // 消费送0元.
                                    String consumptionGive = dailyDetailedBean.getConsumptionGive();
                                    if (!StringUtils.isEmpty(consumptionGive)) {
                                        tvXiaofeiGive.setText("消费送" + consumptionGive + "元");
                                    } else {
                                        tvXiaofeiGive.setText("消费送0元");
                                    }

                                    String rechargeGive = dailyDetailedBean.getRechargeGive();
                                    if (!StringUtils.isEmpty(rechargeGive)) {
                                        tvChongzhiGive.setText("充值送" + rechargeGive + "元");
                                    } else {
                                        tvChongzhiGive.setText("充值送0元");
                                    }

                                    // Empty text fields fall back to the text 无, so the four
                                    // content boxes never appear blank.
                                    String exchangeContent = dailyDetailedBean.getExchangeContent();
                                    if (!StringUtils.isEmpty(exchangeContent)) {
                                        etProductName.setText(exchangeContent);
                                    } else {
                                        etProductName.setText("无");
                                    }

                                    String trainingContent = dailyDetailedBean.getTrainingContent();
                                    if (!StringUtils.isEmpty(trainingContent)) {
                                        etPeixun.setText(trainingContent);
                                    } else {
                                        etPeixun.setText("无");
                                    }

                                    String feedbackContent = dailyDetailedBean.getFeedbackContent();
                                    if (!StringUtils.isEmpty(feedbackContent)) {
                                        etFankui.setText(feedbackContent);
                                    } else {
                                        etFankui.setText("无");
                                    }

                                    String optimizationAdvise = dailyDetailedBean.getOptimizationAdvise();
                                    if (!StringUtils.isEmpty(optimizationAdvise)) {
                                        etJianyi.setText(optimizationAdvise);
                                    } else {
                                        etJianyi.setText("无");
                                    }

                                    String remark = dailyDetailedBean.getRemark();
                                    if (!StringUtils.isEmpty(remark)) {
                                        etBeizhu.setText(remark);
                                    } else {
                                        // Unlike the other content fields, an empty remark is
                                        // shown as blank text instead of 无.
                                        etBeizhu.setText("");
                                    }

                                    // One options object serves both branches: the default icon is
                                    // the placeholder and the error image, loaded at high priority
                                    // and scaled with fitCenter.
                                    RequestOptions requestOptions = new RequestOptions()
                                            .placeholder(R.mipmap.default_icon)
                                            .error(R.mipmap.default_icon)
                                            .priority(Priority.HIGH)
                                            .fitCenter();

                                    String imgUrl = dailyDetailedBean.getImgUrl();
                                    if (!StringUtils.isEmpty(imgUrl)) {
                                        Glide.with(ShopInDailyDetailedActivity.this).load(imgUrl).apply(requestOptions).into(ivShowPic);
                                    } else {
                                        // With no url, the default icon resource itself is loaded,
                                        // so the picture area always shows an image.
                                        Glide.with(ShopInDailyDetailedActivity.this).load(R.mipmap.default_icon).apply(requestOptions).into(ivShowPic);
                                    }
                                }
                            } else if (status.equals("ERROR")) {
                                // The server's message replaces the default failure text only when
                                // it is non-empty; a status other than OK or ERROR shows nothing.
                                if (!StringUtils.isEmpty(massage)) {
                                    failureMessage = massage;
                                }
                                MessageDialog.show(ShopInDailyDetailedActivity.this, "", "\n" + failureMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed load only closes the wait dialog and shows no message, and the
                        // screen keeps its empty views.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the wait dialog that onSuccess and onError later close.
                        WaitDialog.show(ShopInDailyDetailedActivity.this, "数据加载中");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The invalid path requires a written reason in a custom dialog, while the valid path only
        // asks for a yes/no confirmation.
        if (view.getId() == R.id.btn_invalid) {
            if (dailyDetailedBean == null) {
                Toasty.info(this, "日报信息为空，无法处理！").show();
                return;
            }

            // The builder is kept because its OK button, cancel button and text input are reached
            // through it after create; the listeners are attached after show.
            DailyShopInDialog.Builder builder = new DailyShopInDialog.Builder(ShopInDailyDetailedActivity.this);
            dailyShopInDialog = builder.create();
            dailyShopInDialog.show();
            builder.getBtnOk().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String failReason = builder.getEtMsg().getText().toString();

                    // An empty reason keeps the dialog open with a toast; only a non-empty reason
                    // dismisses it and sends state 2.
                    if (StringUtils.isEmpty(failReason)) {
                        Toasty.info(ShopInDailyDetailedActivity.this, "请输入无效理由！").show();
                        return;
                    }
                    dailyShopInDialog.dismiss();
                    // Concatenating with "" turns the bean's id into the string form that
                    // reportReview puts into the request map.
                    String dailyId = dailyDetailedBean.getId() + "";
                    reportReview(dailyId, "2", failReason);
                }
            });
            builder.getBtnCancle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dailyShopInDialog.dismiss();
                }
            });
        } else if (view.getId() == R.id.btn_valid) {
            if (dailyDetailedBean == null) {
                Toasty.info(this, "日报信息为空，无法处理！").show();
                return;
            }

            // Only the positive button acts, sending state 1 with an empty reason; the negative
            // listener is empty, so the dialog just closes.
            SelectDialog.show(ShopInDailyDetailedActivity.this, "", "\n是否有效？", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String dailyId = dailyDetailedBean.getId() + "";
                            reportReview(dailyId, "1", "");
                        }
                    }
                    , "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        }
    }


    /**
     * Posts the review decision. The map gets id, state and organId, plus refusalReason only for
     * state 2, and is signed last; for example, an invalid review with reason x sends id, state=2,
     * refusalReason=x, organId and sign.
     */
    private void reportReview(String dailyId, String dailyState, String failReason) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", dailyId);
        paramsMap.put("state", dailyState);
        if (dailyState.equals("2")) {//无效并 状态2
            paramsMap.put("refusalReason", failReason);
        }
        // The organisation number comes from the base activity's getMechanismOrganSysNo.
        paramsMap.put("organId", getMechanismOrganSysNo());
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);

        String strEntity = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        OkGo.<String>post(UrlUtils.shop_in_reportReview)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        boolean netfig = StringUtils.isEmpty(response.body().toString());
                        String failureMessage = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (netfig) {
                            MessageDialog.show(ShopInDailyDetailedActivity.this, "温馨提示", failureMessage);
                        } else {
                            NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String state = netJavaApi.getStatus();
                            String msg = netJavaApi.getMessage();

                            // On OK the success toast is shown and the screen stays open for one
                            // second before the delayed runnable closes it.
                            if (state.equals("OK")) {
                                Toasty.success(ShopInDailyDetailedActivity.this, "操作成功！").show();
                                Handler handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result code is set before finishing, so the
                                        // launching screen receives 10051 with the activity
                                        // result.
                                        setResult(10051);
                                        AppManager.getAppManager().finishActivity(ShopInDailyDetailedActivity.this);
                                    }
                                };
                                handler.postDelayed(runnable, 1000);

                            } else if (state.equals("ERROR")) {
                                // As in the detail load, a non-empty server message replaces the
                                // default text, and other statuses show nothing.
                                if (!StringUtils.isEmpty(msg)) {
                                    failureMessage = msg;
                                }
                                MessageDialog.show(ShopInDailyDetailedActivity.this, "", "\n" + failureMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Unlike the detail load, a failed review also shows a network toast.
                        Toasty.normal(ShopInDailyDetailedActivity.this, "网络不佳！").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ShopInDailyDetailedActivity.this, "数据加载中");
                    }
                });
    }
}
