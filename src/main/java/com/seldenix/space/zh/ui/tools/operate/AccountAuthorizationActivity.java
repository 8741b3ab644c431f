/*
 * Drives a two-stage form for authorizing an account to an activity, with one button serving both
 * stages. In the first stage the button reads "下一步". A phone number of at least 11 characters is
 * sent with activityId through findUserByMobile, a signed POST. If the reply's status is OK and
 * its message is exactly "[]", the phone field is locked and the name, login-name and mail rows
 * appear. The button is then relabelled "确定", so the next click calls createStoreOperator instead.
 * Any other OK message opens AccountAuthorizationListActivity for a result. A successful create,
 * or any return from that list, ends this screen with result code 10079.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AccountAuthorizationActivity extends NormalActivity {

    /**
     * Empty unless the launching intent carries an "activityId" extra. It is sent with both
     * requests and passed on to the list screen.
     */
    private String activityId = "";

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    @BindView(R.id.lin_really_name)
    LinearLayout linReallyName;
    @BindView(R.id.et_really_name)
    EditText etReallyName;
    @BindView(R.id.lin_user_name)
    LinearLayout linUserName;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.lin_mail)
    LinearLayout linMail;
    @BindView(R.id.et_mail)
    EditText etMail;
    /**
     * Extra key under which the order tag is read in onCreate and then forwarded unchanged to
     * AccountAuthorizationListActivity.
     */
    public static final String USER_ORDER_TAG = "USER_ORDER_TAG";
    /**
     * Overwritten in onCreate by bundle.getString(USER_ORDER_TAG), which gives null when that
     * extra is absent. The empty default only survives when the intent has no extras at all.
     */
    private String mUserOderTag = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_authorization);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view. initView below relies on tvNextStep already being bound.
        ButterKnife.bind(this);
        showIvMenu(true,false,"账号授权");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        //activityId
        Bundle bundle = getIntent().getExtras();
        // Unlike the order tag, the id keeps its empty default when the key is missing.
        if (bundle!=null&&bundle.containsKey("activityId")){
            activityId = bundle.getString("activityId","");
        }
        if (bundle != null){
            mUserOderTag = bundle.getString(USER_ORDER_TAG);
        }
        initView();
        setNavBarColor(getWindow());
    }

    private void initView(){
        // The button's current text, which findUserByMobile changes, decides which branch runs.
        // Any other label makes the click do nothing.
        tvNextStep.setOnClickListener(onClick->{
            String name = tvNextStep.getText().toString();
            if(name.equals("下一步")){
                String phone = etPhone.getText().toString();
                if (phone == null||((phone!=null)&&phone.equals(""))){
                    Toasty.info(this,"请输入手机号").show();
                }else if(phone.length()<11){
                    Toasty.warning(this,"手机号码长度不够").show();
                }else {
                    findUserByMobile(activityId,phone);
                }
            }else if(name.equals("确定")){
                //保存
                String phone = etPhone.getText().toString();
                // The phone is read again from the field, which findUserByMobile set unfocusable
                // when this stage opened.
                String name2 = etReallyName.getText().toString();
                if (StringUtils.isEmpty(name2)){
                    Toasty.info(this,"请输入真实姓名").show();
                    return;
                }
                //sys_UserName
                String userName = etUserName.getText().toString();
                if (StringUtils.isEmpty(userName)){
                    Toasty.info(this,"请输入登录名").show();
                    return;
                }
                // login name must contain both a letter and a digit
                String regex = ".*[a-zA-Z].*[0-9]|.*[0-9].*[a-zA-Z]";
                // matches() must cover the whole string, so the name has to end in a digit with a
                // letter somewhere before it, or end in a letter with a digit before it. For
                // example "abc1", "1abc" and "ab1c" pass, while "abcd", "1234" and "ab1_" fail.
                if (!userName.matches(regex)){
                    Toasty.info(this,"登录名必须为数字和字母组合").show();
                    return;
                }
                //Email
                String mail = etMail.getText().toString();

                // Mail may be empty; createStoreOperator then leaves it out of the parameters.
                createStoreOperator(activityId,phone,name2,userName,mail);
            }
        });
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void backFinish() {
        // Back navigation closes the screen without setting any result.
        finish();
    }

    /**
     * Looks up the mobile for this activity, and its reply decides which stage follows. The wait
     * dialog opens in onStart, and both onSuccess and onError dismiss it before showing their
     * outcome.
     */
    public void findUserByMobile(String activityId,String mobile) {
        String API_URL = UrlUtils.API_storeOperator_findUserByMobile;
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("activityId", activityId);
        String signStr = ApiSign.getSignObject(params, "YOUR_API_SIGN_KEY");
        // Added only after signing, so the signature covers mobile and activityId but not itself.
        params.put("sign", signStr);
        OkGo.<String>post(API_URL)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(AccountAuthorizationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String code = bean.getMessage();
                        bean.getRows();
                        String status = bean.getStatus();
                        if (status.equals("OK")) {
                            // The message field, not the rows, selects the path. Exactly "[]"
                            // opens the add stage here, and any other text under status OK hands
                            // over to the list screen.
                            if(code.equals("[]")){
                                // The phone stops taking focus, and the new "确定" label routes the
                                // next click to the save branch of initView.
                                etPhone.setFocusable(false);
                                getTvTitle().setText("添加");
                                tvNextStep.setText("确定");
                                linReallyName.setVisibility(View.VISIBLE);
                                linUserName.setVisibility(View.VISIBLE);
                                linMail.setVisibility(View.VISIBLE);
                            }else{
                                Bundle bundle = new Bundle();
                                bundle.putString("activityId",AccountAuthorizationActivity.this.activityId);
                                bundle.putString("mobile",mobile);
                                bundle.putString(USER_ORDER_TAG,mUserOderTag);
                                // Request code 10076 is matched in onActivityResult, which then
                                // closes this screen whatever the list returns. mUserOderTag may
                                // be null here.
                                gotoActivity(AccountAuthorizationActivity.this,AccountAuthorizationListActivity.class,bundle,true,10076);
                            }
                        } else {
                            // On a non-OK status the message is shown as is; code + "" turns a
                            // null message into the text "null".
                            MessageDialog.show(AccountAuthorizationActivity.this, "温馨提示", code + "");
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AccountAuthorizationActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AccountAuthorizationActivity.this, "加载中");
                    }
                });
    }

    /**
     * Uses the same signed POST and callback handling as findUserByMobile, but sends realName,
     * sysUserName and an optional email. On status OK it sets result 10079 for the caller and
     * finishes.
     */
    public void createStoreOperator(String activityId,String mobile, String realName, String sysUserName, String email) {
        String API_URL = UrlUtils.API_storeOperator_createStoreOperator;
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("realName", realName);
        params.put("sysUserName", sysUserName);
        // Omitting an empty email, rather than sending an empty value, also keeps it out of the
        // signed set.
        if (!StringUtils.isEmpty(email))
            params.put("email", email);
        params.put("activityId", activityId);
        String signStr = ApiSign.getSignObject(params, "YOUR_API_SIGN_KEY");
        params.put("sign", signStr);
        OkGo.<String>post(API_URL)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(AccountAuthorizationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String code = bean.getMessage();
                        bean.getRows();
                        String status = bean.getStatus();
                        if (status.equals("OK")) {
                            Toasty.success(AccountAuthorizationActivity.this, "添加成功").show();
                            setResult(10079);
                            finish();
                        } else {
                            MessageDialog.show(AccountAuthorizationActivity.this, "温馨提示", code + "");
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AccountAuthorizationActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AccountAuthorizationActivity.this, "加载中");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the list screen, a cancel included, ends this one with 10079, the same
        // code a successful create sets.
        if (requestCode == 10076){
            this.setResult(10079);
            finish();
        }
    }
}
