/*
 * Shows the details of one withdrawal record. onCreate sets up the title bar and colours, binds
 * the views and reads the record id from the intent's "detailId" extra. queryOrganWithdrawDetail
 * then posts a signed request for that id. The reply is parsed first into a gateway envelope and,
 * when its status is "OK" and it carries a non-empty object, into a detail bean that updateData
 * copies into the ten bound text views. The views are bound before the request is sent, so they
 * exist by the time any reply arrives.
 */
package com.seldenix.space.zh.ui.withdrawal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.withdrawal.OrganWithdrawDetailBean;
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
 * 提现记录-详情页面
 */
public class WithdrawalRecordDetailActivity extends NormalActivity {

    /**
     * Null when the intent has no "detailId" extra; the request then goes out with an empty data
     * object and no id.
     */
    private String withdrawalId;//传过来要查询的id

    /**
     * These ten views are filled in by ButterKnife.bind in onCreate, stay null until then, and are
     * written only by updateData.
     */
    @BindView(R.id.cash_num_tv)
    TextView cash_num_tv;
    @BindView(R.id.beans_num_tv)
    TextView beans_num_tv;
    @BindView(R.id.business_no_tv)
    TextView business_no_tv;
    @BindView(R.id.business_status_tv)
    TextView business_status_tv;
    @BindView(R.id.create_time_tv)
    TextView create_time_tv;
    @BindView(R.id.sudit_time_tv)
    TextView sudit_time_tv;
    @BindView(R.id.arrival_time_tv)
    TextView arrival_time_tv;
    @BindView(R.id.bank_name_tv)
    TextView bank_name_tv;
    @BindView(R.id.bank_num_tv)
    TextView bank_num_tv;
    @BindView(R.id.fail_msg_tv)
    TextView fail_msg_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record_detail);
        // Must come after setContentView, because binding looks each view up in the inflated
        // layout; the returned unbinder is not kept.
        ButterKnife.bind(this);

        showIvMenuHasBack(true,
                false,
                "提现详情",
                R.color.base_theme_color);

        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(WithdrawalRecordDetailActivity.this, R.color.merchanism_main_title);

        withdrawalId = getIntent().getStringExtra("detailId");
        initView();
        initData();
    }

    private void initData() {
        queryOrganWithdrawDetail();
    }

    /**
     * Builds a body of the form {"data": {"id": ...}}, signs it and posts it. After a network
     * error the user may retry, which calls this method again and shows the progress dialog anew.
     */
    private void queryOrganWithdrawDetail() {
        Map<String, Object> params = new HashMap<String, Object>();

        JSONObject data = new JSONObject();
        if (withdrawalId != null) {
            data.put("id", withdrawalId);
        }
        params.put("data",data);

        //签名数据
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        // The signature is computed while the map holds only "data", so the "sign" entry added
        // here was not part of what was signed.
        params.put("sign", sign);

        String url = UrlUtils.api_queryOrganWithdrawDetail;

        // Both onSuccess and onError dismiss this dialog, so each way the request can end closes
        // it.
        showProgressDialog();
        OkGo
                .<String>post(url, true, true,this)
                .tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();

                        // The envelope carries status, message and the payload as a JSON string,
                        // and that payload is parsed a second time below.
                        GatewayReturnBean resultBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = resultBean.getData();
                        String message = resultBean.getMessage();
                        String status = resultBean.getStatus();
                        // When the status is anything other than "OK", no view is updated and no
                        // dialog is shown.
                        if ("OK".equals(status)) {
                            if (!StringUtils.isEmpty(data)) {
                                // A payload of "{}" is skipped, so the views keep the text they
                                // had instead of being cleared.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    //提现详情
                                    OrganWithdrawDetailBean detailBean = JSON.parseObject(data, OrganWithdrawDetailBean.class);
                                    if(detailBean != null){
                                        updateData(detailBean);
                                    }
                                }
                            } else {
                                // Falls back to a fixed notice when the server sent neither a
                                // payload nor a message.
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(WithdrawalRecordDetailActivity.this,"","\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        // "重连" runs the whole request again, while "取消" only closes the dialog and
                        // leaves the page as it is.
                        SelectDialog.show(WithdrawalRecordDetailActivity.this, "网络提示", "网络连接超时！", "重连",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        queryOrganWithdrawDetail();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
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
     * Every view is written on every call. A missing amount or bean count becomes "￥0", and any
     * other missing field becomes an empty string, so no view keeps a value from an earlier call.
     * For example, a withdrawAmount of 100 shows as "￥100".
     */
    private void updateData(OrganWithdrawDetailBean detailBean) {

        //提现金额
        if (detailBean.getWithdrawAmount() != null) {
            cash_num_tv.setText("￥" + detailBean.getWithdrawAmount());
        } else {
            cash_num_tv.setText("￥0");
        }

        //提现豆数
        if (detailBean.getWithdrawBeans() != null) {
            beans_num_tv.setText("￥" + detailBean.getWithdrawBeans());
        } else {
            beans_num_tv.setText("￥0");
        }

        //业务编号
        if (detailBean.getBusinessNo() != null) {
            business_no_tv.setText(detailBean.getBusinessNo());
        } else {
            business_no_tv.setText("");
        }

        //业务状态
        if (detailBean.getAuditStatusDesc() != null) {
            business_status_tv.setText(detailBean.getAuditStatusDesc());
        } else {
            business_status_tv.setText("");
        }

        //申请时间
        if (detailBean.getApplyDate() != null) {
            create_time_tv.setText(detailBean.getApplyDate());
        } else {
            create_time_tv.setText("");
        }

        //审核时间
        if (detailBean.getSuditDate()!= null) {
            sudit_time_tv.setText(detailBean.getSuditDate());
        } else {
            sudit_time_tv.setText("");
        }

        //到账时间
        if (detailBean.getArrivalDate() != null) {
            arrival_time_tv.setText(detailBean.getArrivalDate());
        } else {
            arrival_time_tv.setText("");
        }

        //银行名称
        if (detailBean.getWithdrawBank() != null) {
            bank_name_tv.setText(detailBean.getWithdrawBank());
        } else {
            bank_name_tv.setText("");
        }

        //银行卡号
        if (detailBean.getWithdrawBankNum() != null) {
            bank_num_tv.setText(detailBean.getWithdrawBankNum());
        } else {
            bank_num_tv.setText("");
        }

        //失败原因
        if (detailBean.getFailMsg() != null) {
            fail_msg_tv.setText(detailBean.getFailMsg());
        } else {
            fail_msg_tv.setText("");
        }

    }

    private void initView() {

    }

    @Override
    public void backFinish() {
        // Back navigation only finishes this page; the save, cancel and right-menu hooks below do
        // nothing here.
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

}
