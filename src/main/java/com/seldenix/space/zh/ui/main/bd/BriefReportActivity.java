/*
 * Shows a generated data-brief text and lets the user copy it or pass it on to a user list.
 * onCreate reads the brief text and store id from the intent and displays the text. Both buttons
 * first ask the server, through checkIsSend, whether sending is allowed for the store. On success
 * gotoNext copies the text (type 1), or opens BriefUserListActivity with the same extras and
 * closes (type 2). When the server returns a message, the user confirms it before gotoNext runs.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/*
 *@描述          生成简报内容
 */
public class BriefReportActivity extends NormalActivity {
    @BindView(R.id.brief_report_tv)
    TextView brief_report_tv;

    @BindView(R.id.brief_copy_tv)
    TextView brief_copy_tv;

    @BindView(R.id.brief_share_tv)
    TextView brief_share_tv;

    /**
     * Both fields come from the intent and stay null when the extras are missing; storeId is sent
     * to the server and both are forwarded on share.
     */
    private String briefContent,storeId;
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brief_report);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "生成数据简报", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            briefContent = bundle.getString("briefContent");
            storeId = bundle.getString("storeId");

            if (!TextUtils.isEmpty(briefContent)){
                // Literal backslash-n pairs in the text become real line breaks, e.g. "a\\nb"
                // shows as two lines; briefContent itself keeps the original form.
                brief_report_tv.setText(briefContent.replace("\\n", "\n"));
            }
        }
        initView();
        initListener();
    }

    private void initView() { }

    private void initListener(){
        // Copy and share share one server check and differ only in the type passed on: 1 for copy,
        // 2 for share.
        brief_copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkIsSend(1);
            }
        });

        brief_share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkIsSend(2);
            }
        });
    }

    /**
     * Posts the store id to the check endpoint. Only a 2000/"OK" reply lets the chosen action go
     * ahead.
     */
    private void checkIsSend(int type){
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject dataJO = new com.alibaba.fastjson.JSONObject();
        dataJO.put("storeId", storeId);
        map.put("data", dataJO);
        // The signature is computed after data is added, so it covers the store id.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_checkIsSend;
        OkGo.post(url, true, true, this).tag(url).upRequestBody(mapToBody(map))
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Replies after the screen is destroyed are ignored.
                if (BriefReportActivity.this == null || BriefReportActivity.this.isDestroyed()) {// Activity 已销毁时不再处理
                    return;
                }
                // The progress dialog from onStart is closed before the reply is handled.
                dismissProgressDialog();
                GatewayReturnBean getErpListBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = getErpListBean.getCode();
                String message = getErpListBean.getMessage();
                getErpListBean.getData();
                // Code 99204 clears the login flag, closes all tracked activities and opens the
                // login screen.
                if (code == 99204) {
                    //重新登录
                    MessageDialog.show(BriefReportActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int v) {
                            dialog.dismiss();
                            ((SwapSpaceApplication)getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(BriefReportActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(getErpListBean.getStatus()) && "OK".equals(getErpListBean.getStatus())) {
                    // A non-empty message needs confirmation. Confirm runs gotoNext; "think again"
                    // only closes the dialog, so nothing is copied or shared.
                    if (!TextUtils.isEmpty(message))
                    {//有提示信息时先让用户确认
                        SelectDialog.build(BriefReportActivity.this, "温馨提示", message,
                                        "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        gotoNext(type);
                                    }
                                },"我再想想",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .showDialog();
                    } else {
                        // With no message, the action runs at once.
                        gotoNext(type);
                    }
                }else {
                    //正常返回
                    MessageDialog.show(BriefReportActivity.this, "", "\n"+message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (BriefReportActivity.this == null || BriefReportActivity.this.isDestroyed()) {// Activity 已销毁时不再处理
                    return;
                }
                // On a failed request only the progress dialog is closed, and neither action runs.
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

        }) ;
    }

    /**
     * Type 1 copies the shown text trimmed, with real line breaks rather than the raw
     * briefContent. Type 2 forwards the raw briefContent and storeId under the keys onCreate
     * reads, then closes this screen. Any other type does nothing.
     */
    private void gotoNext(int type){
        if (type == 1)
        {
            StringUtil.copyToClipboard(this, brief_report_tv.getText().toString().trim());
        } else if (type == 2)
        {
            Bundle bundle = new Bundle();
            bundle.putString("briefContent", briefContent);
            bundle.putString("storeId", storeId);
            gotoActivity(this, BriefUserListActivity.class,bundle);
            finish();
        }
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
}
