/*
 * Signs an organization user in by phone number and SMS code, then loads that user's permissions
 * before opening the main screen. The send-code button checks for an 11-character phone, shows a
 * slider captcha, and on captcha success requests the SMS code; a Timer and a main-thread Handler
 * then count the button down from 60. The login button checks the inputs and the agreement box,
 * then fetches the user's organization list and logs in with one entry or lets the user pick. Each
 * later step starts the next from its callback: login saves tokens on the application object, then
 * home info (menu permissions), organization agent type, manager flag, and finally
 * UserMainActivity.
 */
package com.seldenix.space.zh.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaViewV5;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.BaseResponseBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.LoginBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.OrganAgentTypeBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.permission.UserAuthItemBean;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.welcom.UserAgreementActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DeviceIdUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.dx.Profiles;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.dialog.LoginChooseNewCompanyDialog;
import com.seldenix.space.zh.view.dx.CaptchaDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles its own clicks through onClick. The injected view fields stay null until
 * ButterKnife.bind runs in onCreate, so nothing may touch them earlier.
 */
public class LoginMechanismActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_verification_code)
    EditText et_login_verification_code;
    @BindView(R.id.checked_login_mechainsm_xieyi)
    CheckBox checkGraged;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.tv_merchant_forget_pw)
    TextView tvMerchantForgetPw;
    @BindView(R.id.tv_merchant_register)
    TextView tvMerchantRegister;

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_user_agreement2)
    TextView tvUserAgreement2;
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;

    /**
     * Destroyed on the back key and in onDestroy, but only when non-null.
     */
    DXCaptchaViewV5 mDxCaptchaView = null;

    /**
     * Static, so the timer and counter are shared by every instance of this screen; onDestroy and
     * the handler's zero branch null the timer so the next countdown builds a fresh one.
     */
    static Timer countdownTimer;
    static int CURR_COUNT = 60;

    /**
     * Schedules a task with no initial delay and a 1000 ms period. Each tick posts the current
     * count to the handler, which updates the button on the main thread. The handler sees 60, 59,
     * ..., 1, 0, and at 0 it cancels the timer, so a full run lasts about 60 seconds.
     */
    public void startCountdown(){
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                // Post-decrement: the message carries the value before the decrement, so the first
                // tick shows 60 and leaves the counter at 59.
                msg.what = CURR_COUNT--;
                // Timer tasks run on the timer's background thread, so the view updates go through
                // the handler instead of touching the button here.
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }


    /**
     * Static nested class holding only a weak reference, so queued countdown messages do not keep
     * a closed activity alive. Once the activity has been collected, messages are dropped.
     */
    private static class CodeHandler extends Handler {
        private final WeakReference<LoginMechanismActivity> loginMechanismActivityWeakReference;

        public CodeHandler(LoginMechanismActivity loginMechanismActivity) {
            loginMechanismActivityWeakReference = new WeakReference<>(loginMechanismActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginMechanismActivity loginMechanismActivity = loginMechanismActivityWeakReference.get();
            if (loginMechanismActivity == null) {
                return;
            }
            // Zero ends the run: the shared timer is cancelled and nulled, and the button becomes
            // enabled again with its original label and colors.
            if (msg.what <= 0) { // 倒计时结束，清除任务
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                loginMechanismActivity.btn_bing_send.setText("获取验证码");
                loginMechanismActivity.btn_bing_send.setTextColor(0xff000000);
                loginMechanismActivity.btn_bing_send.setEnabled(true);
                loginMechanismActivity.btn_bing_send.setBackgroundResource(R.drawable.btn_common_base_color);
            } else {
                // Any positive count shows the remaining seconds and disables the button, so no
                // second code request can start while the countdown runs.
                loginMechanismActivity.btn_bing_send.setText(msg.what + "s");
                loginMechanismActivity.btn_bing_send.setEnabled(false);
                loginMechanismActivity.btn_bing_send.setTextColor(loginMechanismActivity.getResources().getColor(R.color.login_hit_color_tv));
                loginMechanismActivity.btn_bing_send.setBackgroundResource(R.drawable.bg_btn_un_enable_gray_22);
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the main looper; startCountdown depends on this field already being set.
     */
    private final CodeHandler handler = new CodeHandler(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is in place when the base class's onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_mechanism);
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenu(false,false,"",true,this);

        tvUserAgreement.setOnClickListener(this);
        tvUserAgreement2.setOnClickListener(this);

        initListener();
    }

    private void initListener() {
        btnLoginLogin.setOnClickListener(this);
        tvMerchantForgetPw.setOnClickListener(this);
        tvMerchantRegister.setOnClickListener(this);
        btn_bing_send.setOnClickListener(this);
    }

    /**
     * Shows the slider captcha dialog. Only its "success" event triggers the SMS request, using
     * the captcha token from the event params. A load failure just shows a toast and leaves the
     * dialog open for a retry.
     */
    public void showDialog(){
        // 用于延时关闭弹窗
        Handler mainHandler = new Handler(Looper.getMainLooper());

        CaptchaDialog mCaptDialog = new CaptchaDialog(this);
        mCaptDialog.setListener(new DXCaptchaListener() {
            // One flag per listener, so per dialog. An earlier "passByServer" event decides
            // whether the dialog closes with a delay or at once when "success" arrives.
            boolean passByServer;
            @Override
            public void handleEvent(WebView webView, String dxCaptchaEvent, Map<String, String> params) {
                Log.e("handleEvent", "dxCaptchaEvent:" + dxCaptchaEvent);
                switch (dxCaptchaEvent) {
                    case "onCaptchaJsLoadFail":
                        Toast.makeText(getApplicationContext(), "检测到验证码加载错误，请点击重试", Toast.LENGTH_LONG).show();
                        break;
                    case "onCaptchaJsLoaded":
                        break;
                    case "passByServer":
                        passByServer = true;
                        break;
                    case "success":
                        // 滑块验证通过后请求发送短信验证码
                        String token = params.get("token");
                        // The phone is read again from the field at the moment of success, not
                        // taken from the value checked in onClick.
                        String phone = et_login_phone.getText().toString();
                        getVerification(phone,token);
                        // 做一个延时再关闭dialog，让用户体验滑块变成绿色滑块，避免点击之后立即消失；也可以直接消失
                        if (passByServer) {
                            mainHandler.postDelayed(mCaptDialog::dismiss, 800);
                        } else {
                            mCaptDialog.dismiss();
                        }
                        break;
                }
            }
        });
        // 弹流程请调用init()方法；内嵌流程，请调用initView()方法
        mCaptDialog.init(Profiles.getDefaultProfile(), -1);
        // The show call is guarded so an already visible dialog is not shown twice.
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }
    /**
     * 登录前校验输入
     */
    private void getLoginVerification(){
        // Checks run in a fixed order: phone, then code, then the agreement box. The first failure
        // shows a warning and stops. Unlike the send-code path, there is no length check on the
        // phone here.
        String phone = et_login_phone.getText().toString();
        String verification = et_login_verification_code.getText().toString();
        //判断是否输入手机号
        if (TextUtils.isEmpty(phone)) {
            Toasty.warning(LoginMechanismActivity.this, "请输入手机号").show();
            return;
        }
        //判断是否输入验证码
        if (TextUtils.isEmpty(verification)) {
            Toasty.warning(LoginMechanismActivity.this, "请输入验证码").show();
            return;
        }
        //判断是否选择协议
        if (!checkGraged.isChecked()){
            Toasty.warning(LoginMechanismActivity.this, "请同意用户协议与隐私政策").show();
            return;
        }
        getUserAuthList(phone);//获取用户所有认证列表
    }

    /**
     * Posts {"data": {"cellPhone": phone}, "sign": ...} and, on code 2000, reads "data" as a list
     * of organization entries. An empty list stops with an error, one entry logs in at once, and
     * two or more open the chooser dialog.
     */
    private void getUserAuthList(String phone) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cellPhone", phone);
        params.put("data", jsonObject);
        // The sign is computed while the map holds only "data" and is added afterwards, so it
        // covers the data alone. Reversing these two lines would change what is signed.
        params.put("sign", ApiSignGateway.getSignAll(params,this,1,"",true));
        String url = UrlUtils.api_queryUserAuthList;
        // The progress dialog is closed in both onSuccess and onError.
        showProgressDialog();
        OkGo.<String>post(url,true,false,this)
                .tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        String body = response.body();
                        Log.e("fxg","getUserAuthList:"+body);

                        Gson gson = new Gson();
                        BaseResponseBean responseBean = gson.fromJson(body, BaseResponseBean.class);
                        if (responseBean.getCode()==2000){
                            Gson lisGson = new Gson();
                            // The data value is turned back into its string form and parsed again
                            // as a typed list of UserAuthItemBean.
                            List<UserAuthItemBean> list = lisGson.fromJson(responseBean.getData().toString(), new TypeToken< ArrayList<UserAuthItemBean> >(){}.getType());
                            if (list.size()<1){
                                Toasty.error(LoginMechanismActivity.this,"当前用户没有绑定机构,请先绑定机构").show();
                                return;
                            }
                            if (list.size() == 1 ) {
                                login(list.get(0)); //只有一个机构就登录
                            }else {
                                showChooseCompany(list); //直接选择要登录的机构
                            }
                        }else {
                            Toasty.error(LoginMechanismActivity.this,responseBean.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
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
     * Outside touches do not close the chooser, so the user must pick an entry. The callback
     * passes the chosen entry to login and returns null.
     */
    private void showChooseCompany(List<UserAuthItemBean> list) {
        LoginChooseNewCompanyDialog chooseNewCompanyDialog=new LoginChooseNewCompanyDialog(this,list);
        chooseNewCompanyDialog.setCanceledOnTouchOutside(false);
        chooseNewCompanyDialog.setCallback((UserAuthItemBean bean) -> {
            login(bean);
            return null;
        });
        chooseNewCompanyDialog.show();
    }

    /**
     * Guards against a null entry and a missing device id before showing the progress dialog, so
     * an early return never leaves a dialog up. The body sends the phone, the SMS code,
     * customerType ORGAN, the device id, and extData carrying the entry's javaUserId as userCode.
     */
    private void login(UserAuthItemBean userAuthItemBean) {
        if (userAuthItemBean == null) {
            Toasty.normal(LoginMechanismActivity.this, "当前机构用户数据为空").show();
            return;
        }

        String deviceId = DeviceIdUtils.getDeviceId(this);
        if (TextUtils.isEmpty(deviceId)){
            Toasty.normal(LoginMechanismActivity.this,"未获取到设备id，请稍后重试！").show();
            return;
        }
        showProgressDialog();
        String phone = et_login_phone.getText().toString();
        String verification = et_login_verification_code.getText().toString();
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cellPhone", phone);
        jsonObject.put("msgAuthCode", verification);
        jsonObject.put("customerType", "ORGAN");

        JSONObject extData = new JSONObject();
        extData.put("userCode", userAuthItemBean.getJavaUserId());
        // extData is put in as a serialized JSON string, not as a nested object.
        jsonObject.put("extData", extData.toString());
        jsonObject.put("deviceNo", deviceId);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params,this,1,"",true));
        String url = UrlUtils.getLogin;
        OkGo.<String>post(url,true,false,this)
                .tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        GatewayReturnBean mBaseBean =  JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                        int code = mBaseBean.getCode();
                        String message = mBaseBean.getMessage();
                        // Success needs code 2000 and a non-empty status equal to "OK"; anything
                        // else shows the server message.
                        if (code == 2000 && !StringUtils.isEmpty(mBaseBean.getStatus()) && mBaseBean.getStatus().equals("OK")){
                            String data = mBaseBean.getData();
                            Gson gson = new Gson();
                            LoginBean loginBean = gson.fromJson(data, LoginBean.class);
                            // Must run before getLoginOKHomeInfo. Its success handler copies the
                            // access, refresh and user tokens back out of the application's stored
                            // mechanism info.
                            saveUserInfoAndToken(response,data,phone);

                            getLoginOKHomeInfo(userAuthItemBean,userAuthItemBean.getUserRoleId(),userAuthItemBean.getJavaUserId(),loginBean);
                        }else {
                            Toasty.error(LoginMechanismActivity.this, message).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 保存 机构端用户信息 返回token
     * @param response
     * @param data
     * @param phone 用户输入的无加密手机号
     */
    private void saveUserInfoAndToken(Response<String> response, String data, String phone) {
        // Merges into the mechanism bean the application already holds, or a new one if there is
        // none. A field is only overwritten when the new value is non-empty, so missing keys or
        // headers keep earlier values. user_code and userToken come from the body; the two
        // authorization tokens come from response headers.
        JSONObject jsonObjectData = JSONObject.parseObject(data);
        SwapSpaceApplication swapSpaceApplication  = (SwapSpaceApplication) getApplicationContext();
        MechanismLoginReturnBean loginReturnBean = swapSpaceApplication.getMechanismInfo();

        if (!StringUtils.isEmpty(phone)){
            swapSpaceApplication.setPlaintextCellPhone(phone);
        }

        // Covers a first login, when the application has no mechanism bean yet.
        if (loginReturnBean == null)loginReturnBean = new MechanismLoginReturnBean();

        if (jsonObjectData!=null && jsonObjectData.containsKey("user_code")){
            String userCode = jsonObjectData.getString("user_code");
            if (!StringUtils.isEmpty(userCode))loginReturnBean.setUser_code(userCode);
        }
        if (jsonObjectData!=null && jsonObjectData.containsKey("userToken")){
            String userToken = jsonObjectData.getString("userToken");
            if (!StringUtils.isEmpty(userToken))loginReturnBean.setUserToken(userToken);
        }

        String authorizationAccessToken = response.headers().get("Authorization-accessToken");
        String authorizationRefreshToken = response.headers().get("Authorization-refreshToken");
        if (!StringUtils.isEmpty(authorizationAccessToken)) loginReturnBean.setAuthorizationAccessToken(authorizationAccessToken);
        if (!StringUtils.isEmpty(authorizationRefreshToken)) loginReturnBean.setAuthorizationRefreshToken(authorizationRefreshToken);
        // Stored back on the application even when nothing changed, so later steps always find a
        // bean.
        swapSpaceApplication.setLoginReturnMechanismBean(loginReturnBean);
    }

    /**
     * 获取 机构登录成功  信息
     * @param userAuthItemBean
     * @param userRoleId case:机构角色ID，登录信息获取
     * @param javaUserId
     */
    private void getLoginOKHomeInfo(UserAuthItemBean userAuthItemBean,String userRoleId,String javaUserId,LoginBean loginBean) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userRoleId", userRoleId);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params,this,2,getAuthorizationAccessToken(),true));

        showProgressDialog();

        String url = UrlUtils.api_getLoginOKHomeInfo;
        OkGo.<String>post(url,true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        String args_body = response.body();
                        GatewayReturnBean mBaseBean = JSONObject.parseObject(args_body,GatewayReturnBean.class);
                        int code = mBaseBean.getCode();
                        if (code == 2000){
                            String data_body = mBaseBean.getData();
                            Gson gson = new Gson();
                            MechanismLoginReturnBean bean = gson.fromJson(data_body, MechanismLoginReturnBean.class);

                            SwapSpaceApplication swapSpaceApplication  = SwapSpaceApplication.getInstance();

                            String menuIds = bean.getMenuIds();//菜单权限
                            // An empty menuIds ends the flow here, so the login flag and stored
                            // bean stay as they were.
                            if (TextUtils.isEmpty(menuIds)){
                                Toasty.normal(LoginMechanismActivity.this,"该账号无权限登录").show();
                                return;
                            }

                            // Same object as bean, not a copy. The tokens come from the bean saved
                            // after login, user_code from the login response, and role id, role
                            // name and javaUserId from the chosen organization entry.
                            MechanismLoginReturnBean baseLoginBean = bean;
                            baseLoginBean.setAuthorizationAccessToken(swapSpaceApplication.getMechanismInfo().getAuthorizationAccessToken());
                            baseLoginBean.setAuthorizationRefreshToken(swapSpaceApplication.getMechanismInfo().getAuthorizationRefreshToken());
                            baseLoginBean.setUserToken(swapSpaceApplication.getMechanismInfo().getUserToken());
                            baseLoginBean.setUsertype(String.valueOf(bean.getUsertype()));
                            baseLoginBean.setOrganSysNo(bean.getOrganSysNo());
                            baseLoginBean.setBoType(bean.getBoType());
                            baseLoginBean.setMenuIds(menuIds);
                            baseLoginBean.setOrganType(bean.getOrganType());
                            baseLoginBean.setOrganid(bean.getOrganid());
                            baseLoginBean.setUser_code(loginBean.getUserCode());
                            baseLoginBean.setUserRoleId(userRoleId);
                            baseLoginBean.setRoleName(userAuthItemBean.getRoleName());
                            baseLoginBean.setJavaUserId(javaUserId);
                            // The user is marked logged in and the merged bean replaces the stored
                            // one before the chained requests that read it.
                            swapSpaceApplication.setMechanismIsLogin(true);
                            swapSpaceApplication.setLoginReturnMechanismBean(baseLoginBean);//设置机构信息

                            // getOrganAgentType always ends by calling isManager, and isManager
                            // opens the main screen.
                            if (!TextUtils.isEmpty(menuIds)){
                                /*获取机构类型*/
                                getOrganAgentType();
                            }else {
                                Toasty.normal(LoginMechanismActivity.this,"该账号无权限登录").show();
                            }
                        }else {
                            Toasty.error(LoginMechanismActivity.this,mBaseBean.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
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
     * 得到服务提供商机构类型
     */
    public void getOrganAgentType() {
        Map<String, String> map = new HashMap<>();
        map.put("organId", getMechanismOrganSysNo());
        // The sign is computed over organId only, before "sign" itself is added to the map.
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);

        OkGo.<String>get(UrlUtils.API_getOrganAgentType).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                NetJavaApi3 netApi = JSON.parseObject(body, NetJavaApi3.class);

                netApi.getMessage();
                String rows = netApi.getRows();
                if (netApi.getStatus().equals("OK")){
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")){
                        TypeReference<List<OrganAgentTypeBean>> typeReference = new TypeReference<List<OrganAgentTypeBean>>() {};
                        List<OrganAgentTypeBean> organList = JSON.parseObject(rows, typeReference);
                        if (organList.size()>0){
                            OrganAgentTypeBean bean = organList.get(0);
                            String agentType = bean.getAgentType();
                            if (!StringUtils.isEmpty(agentType)){
                                SwapSpaceApplication swapSpaceApplication  = (SwapSpaceApplication) getApplicationContext();
                                // The reset happens only once a non-empty agentType is known;
                                // otherwise the previous slot values stay.
                                swapSpaceApplication.imdata.setOrganType(1,0);
                                swapSpaceApplication.imdata.setOrganType(2,0);
                                swapSpaceApplication.imdata.setOrganType(3,0);
                                swapSpaceApplication.imdata.setOrganType(4,0);

                                if (agentType.contains(",")){
                                    // Splits on commas. Empty pieces, as in "1,,3", are skipped,
                                    // and non-numeric pieces are logged and skipped without
                                    // stopping the loop.
                                    String[] split = agentType.split("\\,");
                                    if (split != null && split.length>0){
                                        for (int i = 0 ; i < split.length ; i++ ){
                                            String s = split[i];
                                            if (!StringUtils.isEmpty(s) ){
                                                try {
                                                    swapSpaceApplication.imdata.setOrganType(Integer.parseInt(s),Integer.parseInt(s));
                                                }catch (Exception e){

                                                    Log.e("=","onSuccess: 缓存机构类型异常，请修改... ...");
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    try {
                                        swapSpaceApplication.imdata.setOrganType(Integer.parseInt(agentType),Integer.parseInt(agentType));
                                    }catch (Exception e){

                                        Log.e("=","onSuccess: 缓存机构类型异常，请修改... ...");
                                    }
                                }
                            }
                        }
                    }
                }

                /*代理商权限认证*/
                isManager();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request still moves on to the manager check, so the agent type is
                // optional for login.
                isManager();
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
     * 代理商 权限认证
     */
    public void isManager() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", getReallyUserId());
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        showProgressDialog();
        OkGo.<String>get(UrlUtils.API_replenishment_isManager).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                String body = response.body();
                // An empty body returns here with the dialog already closed and no navigation, so
                // the user stays on the login screen.
                if (StringUtils.isEmpty(body))return;
                NetJavaApi3 netApi = JSON.parseObject(body,NetJavaApi3.class);
                String message = netApi.getMessage();
                netApi.getRows();
                if (netApi.getStatus().equals("OK")){

                    JSONObject jsonObject = JSONObject.parseObject(message);
                    String isManager = jsonObject.getString("isManager");
                    // Only the exact string "true" grants the permission; any other value stores
                    // false.
                    boolean isHasPermission = isManager.equals("true");
                    SwapSpaceApplication swapSpaceApplication  = (SwapSpaceApplication) getApplicationContext();
                    swapSpaceApplication.imdata.setIsManage(isHasPermission);
                }
                // finish() removes the login screen, so back from the main screen does not return
                // here.
                gotoActivity(LoginMechanismActivity.this, UserMainActivity.class);
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                gotoActivity(LoginMechanismActivity.this, UserMainActivity.class);
                finish();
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
     * 机构商户登录前获取验证码
     * @param phone
     * @param dxToken  滑块验证通过后的 token
     */
    private void getVerification(String phone,String dxToken) {
        DeviceIdUtils.getDeviceId(this);
        WaitDialog.show(LoginMechanismActivity.this,"");
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("messageSource", "224");//短信来源
        jsonObject.put("phone", phone);
        jsonObject.put("token", dxToken);//滑块验证通过后的 token
        jsonObject.put("authCodeType", "2");//登录
        jsonObject.put("customerType", "ORGAN");//机构端
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params,this,1,"",true));
        String url = UrlUtils.getMsgAuthCode;
        OkGo.<String>post(url,true,false,this)
                .tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String args_body = response.body();
                        GatewayReturnBean mBaseBean = JSONObject.parseObject(args_body,GatewayReturnBean.class);
                        int code = mBaseBean.getCode();
                        if (code == 2000){
                            startCountdown();
                            Toasty.success(LoginMechanismActivity.this,"验证码已发送，请注意查收！").show();
                        }else {
                            Toasty.error(LoginMechanismActivity.this,mBaseBean.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closing here as well covers the error path, where onSuccess never runs.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mDxCaptchaView != null) {
                mDxCaptchaView.destroy();
            }
            setResult(10011);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The timer is static, so it is cancelled here so it does not tick on after the screen is
        // gone. It is nulled so the next instance builds a new one.
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (mDxCaptchaView != null) {
            mDxCaptchaView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login_login://登录
                getLoginVerification();
                break;
            case R.id.btn_bing_send:
                String phone = et_login_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(LoginMechanismActivity.this,"请输入手机号码!").show();
                    return;
                }
                // 手机号校验
                int bingSize = phone.length();
                if (bingSize != 11) {
                    Toasty.warning(LoginMechanismActivity.this,"请输入正确的手机号码").show();
                    return;
                }
                showDialog();
                break;
            case R.id.tv_user_agreement://用户协议
                Bundle bundle = new Bundle();
                bundle.putString("userUrl", "https://wsc.app.example/app/mallwdfwxy.html");
                bundle.putString("title", "用户协议");
                gotoActivity(this, UserAgreementActivity.class, bundle);
                break;
            case R.id.tv_user_agreement2://隐私协议
                Bundle bundle2 = new Bundle();
                bundle2.putString("userUrl", "https://wsc.app.example/app/mallwdfyzc.html");
                bundle2.putString("title", "隐私政策");
                gotoActivity(this, UserAgreementActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    @Override
    public void backFinish() {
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
