/*
 * Lets the signed-in user pick another organization from those linked to their phone number, then
 * logs in again under it. On create it posts the phone number to the list endpoint, marks the
 * entry that matches the current organization, and shows the list; the search button filters that
 * cached list by name. Pressing finish runs a chain in which each request starts from the previous
 * one's callback: login stores the new tokens, getLoginOKHomeInfo replaces the session bean on the
 * application object, deleteAlias drops the old push alias, getOrganAgentType caches the
 * organization types, and isManager stores the manager flag before opening UserMainActivity. Later
 * steps read ids and tokens that earlier steps have stored, so the order cannot be changed.
 */
package com.seldenix.space.zh.ui.main.switchorgan;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldenix.space.zh.adapter.switchorgan.SwitchOrganUserListAdapter;
import com.seldenix.space.zh.app.AppManager;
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
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DeviceIdUtils;
import com.seldenix.space.zh.utils.TagAliasOperatorHelper;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SwitchOrganActivity extends NormalActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search_confirm)
    TextView tv_search_confirm;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    @BindView(R.id.btn_finish)
    TextView btnFinish;

    private SwitchOrganUserListAdapter switchOrganUserListAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private String plaintextCellPhone;
    /**
     * Full list from the last successful getUserAuthList; stays null until that request returns,
     * and search always filters from it rather than from the list on screen.
     */
    private List<UserAuthItemBean> userAuthlists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_organ);
        // Must follow setContentView, because ButterKnife looks the bound views up in the window;
        // initView then uses those fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "切换机构", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        // The list never pages or refreshes: item swipe is off, load-more is marked finished and
        // pull-to-refresh is disabled, so only getUserAuthList and the search button change its
        // contents.
        mLinearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(mLinearLayoutManager);
        swipeTarget.dispatchSetSelected(true);
        swipeTarget.setItemViewSwipeEnabled(false);
        swipeTarget.loadMoreFinish(false, false);
        swipeToLoadLayout.setRefreshEnabled(false);

        // Kept in a field because login() sends the same number again as cellPhone.
        plaintextCellPhone = SwapSpaceApplication.getInstance().getPlaintextCellPhone();
        getUserAuthList(plaintextCellPhone);

        // Finish does nothing until the list has loaded and an entry is checked. The adapter is
        // null before the first setDataList, and getCheckData2 gives null when nothing is picked.
        btnFinish.setOnClickListener(v -> {
            if(switchOrganUserListAdapter == null){
                return;
            }
            UserAuthItemBean checkData2 = switchOrganUserListAdapter.getCheckData2();
            if(checkData2 == null){
                return;
            }

            login(checkData2);
        });

        // Filters by substring on the organization name. With entries "North Depot" and "South
        // Depot", "North" keeps one and "depot" keeps none, because contains is case-sensitive.
        // Blank text restores the full list.
        tv_search_confirm.setOnClickListener(v -> {
            String searchText = et_search.getText().toString().trim();
            // The search can run before the list request returns, so an empty list stands in for
            // the null field.
            if(userAuthlists == null)
                userAuthlists = new ArrayList<>();

            if(TextUtils.isEmpty(searchText)){
                setDataList(userAuthlists);
            }else{
                List<UserAuthItemBean> searhLists = new ArrayList<>();
                for(int i=0;i<userAuthlists.size();i++){
                    UserAuthItemBean useritem = userAuthlists.get(i);
                    if(useritem.getOrganName().contains(searchText)){
                        searhLists.add(useritem);
                    }
                }

                setDataList(searhLists);
            }
        });
    }

    private void login(UserAuthItemBean userAuthItemBean){
        // Stops with a toast before any request is built.
        if(userAuthItemBean == null){
            Toasty.normal(this,"当前机构用户数据为空").show();
            return;
        }

        //  采用网关方式登录参数统一封装格式 data = 数据对象 sign = 签名
        //添加到请求参数
        JSONObject contenJsonObject = new JSONObject();
        // The body puts cellPhone, a fixed msgAuthCode and customerType ORGAN in one object.
        // extData is added as a JSON string, not a nested object, and carries the chosen entry's
        // JavaUserId with switchOrgan "1".
        contenJsonObject.put("cellPhone", plaintextCellPhone);
        contenJsonObject.put("msgAuthCode", "5555");
        contenJsonObject.put("customerType", "ORGAN");
        
        JSONObject extTvoJsonObject = new JSONObject();
        extTvoJsonObject.put("userCode", userAuthItemBean.getJavaUserId());
        extTvoJsonObject.put("switchOrgan", "1");

        //用户拓展信息
        contenJsonObject.put("extData", extTvoJsonObject.toString());
        //设备ID序列号
        String deviceId = DeviceIdUtils.getDeviceId(this);
        // Without a device id nothing is sent and the progress dialog is never shown.
        if(TextUtils.isEmpty(deviceId)){
            Toasty.normal(this,"未获取到设备id，请稍后重试！").show();
            return;
        }
        contenJsonObject.put("deviceNo", deviceId);

        // The map holds only "data" when the signature is computed, and "sign" is added
        // afterwards, so the signature never covers itself. Unsigned-in calls here pass 1 and an
        // empty token; getLoginOKHomeInfo passes 2 and the access token.
        Map<String,Object> params = new HashMap<>();
        params.put("data",contenJsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 1, "",true);
        params.put("sign",sign);

        String getLogin =  UrlUtils.getLogin;
        showProgressDialog();
        PostRequest<String> postRequest = OkGo.<String>post(getLogin, true, false, this)
                .tag(getLogin);
        postRequest.upRequestBody(mapToBody(params)).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // Dismissed first, so the dialog closes on every success path, including
                        // those that only show an error toast.
                        dismissProgressDialog();

                        GatewayReturnBean baseReturnBean = JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                        int code = baseReturnBean.getCode();
                        String message = baseReturnBean.getMessage();
                        // The login counts as successful only when code is 2000 and status is
                        // exactly "OK". Any other combination shows the server message and leaves
                        // the session as it was.
                        if (code == 2000) {
                            if(!StringUtils.isEmpty(baseReturnBean.getStatus())){
                                if(baseReturnBean.getStatus().equals("OK")){
                                    String data = baseReturnBean.getData();
                                    LoginBean loginBean = new Gson().fromJson(data, LoginBean.class);

                                    //保存Token信息
                                    saveUserInfoAndToken(response, data);

                                    // The role id and user id come from the entry the user
                                    // checked, not from the login response.
                                    getLoginOKHomeInfo(userAuthItemBean,userAuthItemBean.getUserRoleId(), userAuthItemBean.getJavaUserId(),loginBean);
                                }else{
                                    Toasty.error(SwitchOrganActivity.this, message).show();
                                }
                            }else{
                                Toasty.error(SwitchOrganActivity.this, message).show();
                            }
                        }else{
                            Toasty.error(SwitchOrganActivity.this, message).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error path only closes the dialog, so the user stays on this screen
                        // and can press finish again.
                        super.onError(response);
                        dismissProgressDialog();
                    }
                }
        );
    }
    /**
     * Merges the login result into the session bean already on the application object, or into a
     * new one if there is none. A field is overwritten only when its new value is non-empty. For
     * example, a body with user_code but an empty userToken updates the user code and keeps the
     * previous userToken.
     */
    private void saveUserInfoAndToken(Response<String> response, String loginData) {
        //保存用户信息和Token
        JSONObject loginDataJsonObject = JSONObject.parseObject(loginData);
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        MechanismLoginReturnBean loginReturnMechanismBean = swapSpaceApplication.getMechanismInfo();
        if (loginReturnMechanismBean == null) {
            loginReturnMechanismBean = new MechanismLoginReturnBean();
        }

        if (loginDataJsonObject != null) {
            if (loginDataJsonObject.containsKey("user_code")) {
                String userCode = loginDataJsonObject.getString("user_code");
                if (!StringUtils.isEmpty(userCode)) {
                    loginReturnMechanismBean.setUser_code(userCode);
                }
            }

            if (loginDataJsonObject.containsKey("userToken")) {
                String userToken = loginDataJsonObject.getString("userToken");
                if (!StringUtils.isEmpty(userToken)) {
                    loginReturnMechanismBean.setUserToken(userToken);
                }
            }
        }

        // The access and refresh tokens come from response headers, while user_code and userToken
        // come from the body.
        String accessToken = response.headers().get("Authorization-accessToken");
        String refreshToken = response.headers().get("Authorization-refreshToken");

        if (!StringUtils.isEmpty(accessToken)) {
            loginReturnMechanismBean.setAuthorizationAccessToken(accessToken);
        }

        if (!StringUtils.isEmpty(refreshToken)) {
            loginReturnMechanismBean.setAuthorizationRefreshToken(refreshToken);
        }

        // Stores the merged bean back, which also covers the case where a new bean was created
        // above.
        swapSpaceApplication.setLoginReturnMechanismBean(loginReturnMechanismBean);

    }

    /**
     * 获取用户的机构信息列表
     * @param cellphone
     */
    private void getUserAuthList(String cellphone){
        //  采用网关方式登录参数统一封装格式 data = 数据对象 sign = 签名
        Map<String,Object> params = new HashMap<>();
        //添加到请求参数
        JSONObject contenJsonObject = new JSONObject();
        // The request only needs the phone number; it is signed the same way as login.
        contenJsonObject.put("cellPhone", cellphone);

        params.put("data",contenJsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 1, "",true);
        params.put("sign",sign);

        String userInfoUrl = UrlUtils.api_queryUserAuthList;
        showProgressDialog();
        PostRequest<String> postRequest = OkGo.<String>post(userInfoUrl, true, false, this)
                .tag(userInfoUrl);
        postRequest.upRequestBody(mapToBody(params)).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        dismissProgressDialog();

                        String body = response.body();
                        // getData() is converted back to a JSON string and parsed as a list of
                        // UserAuthItemBean.
                        BaseResponseBean baseResponseBean = new Gson().fromJson(body, BaseResponseBean.class);

                        if (baseResponseBean.getCode() == 2000) {
                            //初始化
                            userAuthlists = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<ArrayList<UserAuthItemBean>>() {}.getType());
                            // A null result returns silently; an empty list shows a toast instead.
                            // In both cases no adapter is set, so finish stays inactive.
                            if(userAuthlists == null) return;
                            if(userAuthlists.size() < 1){
                                Toasty.error(SwitchOrganActivity.this,"当前用户没有绑定机构,请先绑定机构").show();
                                return;
                            }

                            //获取当前默认登录机构
                            String organSysNo = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganSysNo();
                            for(int i=0;i<userAuthlists.size();i++){
                                UserAuthItemBean personItem = userAuthlists.get(i);
                                if(organSysNo.equals(personItem.getOrganId())){
                                    personItem.setSelect(true);
                                }
                            }

                            setDataList(userAuthlists);
                        } else {
                            Toasty.error(SwitchOrganActivity.this, baseResponseBean.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the list stays empty and the adapter stays null.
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
                }
        );
    }

    /**
     * 登陆真正OK,获取个人信息
     */
    private void getLoginOKHomeInfo(UserAuthItemBean userAuthItemBean,String userRoleId, String userCode, LoginBean loginBean) {
        Map<String,Object> params = new HashMap<>();

        JSONObject contenJsonObject = new JSONObject();
        // The request only needs the role id of the chosen entry.
        contenJsonObject.put("userRoleId", userRoleId);

        params.put("data",contenJsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(),true);
        params.put("sign",sign);

        showProgressDialog();
        String getLoginOKUserInfo = UrlUtils.api_getLoginOKHomeInfo;
        // The flags differ from login and getUserAuthList, where the third argument is false.
        PostRequest<String> postRequest = OkGo.<String>post(getLoginOKUserInfo, true, true, this)
                .tag(getLoginOKUserInfo);
        postRequest.upRequestBody(mapToBody(params)).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();

                        GatewayReturnBean baseReturnBean = JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                        if (baseReturnBean.getCode() == 2000) {
                            //登录成功
                            String data = baseReturnBean.getData();
                            // A new session bean is built from this response and will replace the
                            // one saveUserInfoAndToken filled.
                            MechanismLoginReturnBean mechanismLoginReturnBean = new Gson().fromJson(data, MechanismLoginReturnBean.class);

                            SwapSpaceApplication swapAppLication = SwapSpaceApplication.getInstance();
                            // Read before setLoginReturnMechanismBean replaces the bean, so the
                            // alias removed below belongs to the previous user.
                            String beforeUser_code = swapAppLication.getMechanismInfo().getOrganuserid();

                            String menuIds = mechanismLoginReturnBean.getMenuIds();
                            // An account with no menuIds is refused with a toast, and the stored
                            // session is left untouched.
                            if (!TextUtils.isEmpty(menuIds)) {
                                // The tokens and userToken are carried over from the bean that
                                // login just filled, so the new bean keeps the credentials.
                                mechanismLoginReturnBean.setAuthorizationAccessToken(swapAppLication.getMechanismInfo().getAuthorizationAccessToken());
                                mechanismLoginReturnBean.setAuthorizationRefreshToken(swapAppLication.getMechanismInfo().getAuthorizationRefreshToken());
                                mechanismLoginReturnBean.setUserToken(swapAppLication.getMechanismInfo().getUserToken());
                                mechanismLoginReturnBean.setUsertype(String.valueOf(mechanismLoginReturnBean.getUsertype()));
                                mechanismLoginReturnBean.setOrganSysNo(mechanismLoginReturnBean.getOrganSysNo());
                                mechanismLoginReturnBean.setBoType(mechanismLoginReturnBean.getBoType());
                                mechanismLoginReturnBean.setMenuIds(menuIds);
                                mechanismLoginReturnBean.setOrganType(mechanismLoginReturnBean.getOrganType());
                                mechanismLoginReturnBean.setOrganid(mechanismLoginReturnBean.getOrganid());
                                // The user code comes from the login response, while the role and
                                // Java user id come from the chosen list entry.
                                mechanismLoginReturnBean.setUser_code(loginBean.getUserCode());

                                mechanismLoginReturnBean.setUserRoleId(userRoleId);
                                mechanismLoginReturnBean.setRoleName(userAuthItemBean.getRoleName());
                                mechanismLoginReturnBean.setJavaUserId(userCode);

                                // The flag and the new bean are set before getOrganAgentType runs,
                                // and that method reads the organization id through
                                // getMechanismOrganSysNo().
                                swapAppLication.setMechanismIsLogin(true);
                                swapAppLication.setLoginReturnMechanismBean(mechanismLoginReturnBean);

                                // The alias is "sorgan" plus the previous organuserid; a previous
                                // id of "1024" gives "sorgan1024".
                                String beAliasStr = "sorgan" + beforeUser_code;
                                deleteAlias(beAliasStr);

                                getOrganAgentType();
                            } else {
                                Toasty.normal(SwitchOrganActivity.this, "该账号无权限登录").show();
                            }
                        } else {
                            Toasty.error(SwitchOrganActivity.this, baseReturnBean.getMessage()).show();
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
                }
        );
    }

    //删除推送别名
    public void deleteAlias(final String tag) {
        // Fills a helper bean for an alias action and hands it over with the helper's shared
        // sequence. This call does not wait for an outcome, so getOrganAgentType starts right
        // after it.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        tagAliasBean.alias = tag;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 获取机构经营类型
     */
    public void getOrganAgentType() {
        Map params = new HashMap<>();
        params.put("organId", getMechanismOrganSysNo());
        // The signature covers only organId and is computed before "sign" is added; both go out as
        // query parameters.
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));

        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_getOrganAgentType)
                .params(params);

        getRequest.execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {

                        NetJavaApi3 javaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        javaApi3.getMessage();
                        String rows = javaApi3.getRows();
                        // Only the first row's agentType is used. A non-OK status, an empty result
                        // or "[]" leaves the cached types unchanged.
                        if (javaApi3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<OrganAgentTypeBean> bans = JSON.parseObject(rows, new TypeReference<List<OrganAgentTypeBean>>() {
                                });
                                if (bans.size() > 0) {
                                    String agentType = bans.get(0).getAgentType();
                                    if (!StringUtils.isEmpty(agentType)) {

                                        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                        // Slots 1 to 4 are reset to 0 first, so types from the
                                        // previous organization do not carry over.
                                        application.imdata.setOrganType(1, 0);
                                        application.imdata.setOrganType(2, 0);
                                        application.imdata.setOrganType(3, 0);
                                        application.imdata.setOrganType(4, 0);

                                        // Each numeric entry sets its own slot to its value. For
                                        // "1,3", slots 1 and 3 become 1 and 3, and slots 2 and 4
                                        // stay 0. An entry that is not numeric is logged and
                                        // skipped, and the others still apply.
                                        if (agentType.contains(",")) {
                                            String[] split = agentType.split("\\,");
                                            if (split != null && split.length > 0) {
                                                for (int i = 0; i < split.length; i++) {
                                                    String typeStr = split[i];
                                                    if (!StringUtils.isEmpty(typeStr)) {
                                                        try {
                                                            application.imdata.setOrganType(Integer.parseInt(typeStr), Integer.parseInt(typeStr));
                                                        } catch (Exception e) {
                                                            Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            try {
                                                // A single value without a comma follows the same
                                                // rule: "2" sets slot 2 to 2.
                                                application.imdata.setOrganType(Integer.parseInt(agentType), Integer.parseInt(agentType));
                                            } catch (Exception e) {
                                                Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // isManager runs after any success, and also from onError, so the chain
                        // always reaches the next step once this request completes.
                        isManager();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        isManager();
                    }
                }
        );
    }

    /**
     * 查询当前用户是否为管理者
     */
    public void isManager() {
        Map params = new HashMap<>();
        // The signature covers only userId, like the organ type request.
        params.put("userId", getReallyUserId());
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));

        showProgressDialog();
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_replenishment_isManager)
                .params(params);

        getRequest.execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        dismissProgressDialog();
                        // An empty body closes the dialog but does not navigate, so the user stays
                        // on this screen.
                        if (StringUtils.isEmpty(response.body())) {
                            return;
                        }
                        NetJavaApi3 javaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                        String message = javaApi3.getMessage();
                        javaApi3.getRows();
                        // The flag sits inside message as a JSON string and is true only when its
                        // isManager value is exactly "true".
                        if (javaApi3.getStatus().equals("OK")) {
                            JSONObject jsonObject = JSONObject.parseObject(message);
                            boolean isManager = jsonObject.getString("isManager").equals("true");

                            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                            application.imdata.setIsManage(isManager);
                        }

                        // Clears the whole activity stack before opening UserMainActivity, so no
                        // screen from the old organization remains; finish() also closes this one.
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(SwitchOrganActivity.this, UserMainActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        // On failure the manager flag keeps its old value, and UserMainActivity
                        // opens without clearing the other activities.
                        gotoActivity(SwitchOrganActivity.this, UserMainActivity.class);
                        finish();
                    }
                }
        );
    }

    /**
     * A new adapter is built on every call with an empty click callback. Finish therefore reads
     * the checked entry from the list currently shown, whether full or filtered.
     */
    private void setDataList(List<UserAuthItemBean> lists){
        switchOrganUserListAdapter = new SwitchOrganUserListAdapter(this, lists, bean -> {
        });
        swipeTarget.setAdapter(switchOrganUserListAdapter);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The toolbar hooks from NormalActivity do nothing on this screen; only back closes it.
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

}
