/*
 * Activity screen that either adds a sub-account or edits an existing one's role and permission
 * menus, chosen by the "operType" extra (1 adds, any other value edits). On start it requests the
 * organ list, which decides whether a department picker, a read-only department name or neither is
 * shown. It also loads the roles with their grouped permission menus; in edit mode it first
 * fetches the existing user so that user's role and menus can be pre-selected. Picking a
 * department reloads the roles for that organ. The submit button checks phone, name and
 * department, then posts a save or an update built from the selected role and its checked menus,
 * each as a signed JSON POST whose callback stops once the activity is destroyed and sends the
 * user to login on code 99204.
 */
package com.seldenix.space.zh.ui.accountmanager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.accountmanager.AcountAuthorAdapter;
import com.seldenix.space.zh.adapter.accountmanager.AcountStationAdapter;
import com.seldenix.space.zh.adapter.accountmanager.GroupPermissionAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.ControlOrganListBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.accountmanager.AccountAuthorBean;
import com.seldenix.space.zh.bean.accountmanager.OrganUserBean;
import com.seldenix.space.zh.bean.accountmanager.QueryAuthRoleBean;
import com.seldenix.space.zh.bean.accountmanager.QueryAuthRoleNetBean;
import com.seldenix.space.zh.bean.accountmanager.RoleMenusBean;
import com.seldenix.space.zh.bean.accountmanager.StoreChildBean;
import com.seldenix.space.zh.bean.accountmanager.StoreCommitBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：子账号管理--》权限设置
 */
public class CreateChildAccountNewActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.select_station_rcv)
    RecyclerView select_station_rcv; //角色列表

    @BindView(R.id.select_author_rcv)
    RecyclerView select_author_rcv; //权限列表

    @BindView(R.id.tab_username)
    TableRow tabUsername;
    @BindView(R.id.tab_password)
    TableRow tabPassword;
    @BindView(R.id.btn_qp_add)
    Button btnQpAdd; //立即提交
    @BindView(R.id.department_rl)
    RelativeLayout department_rl;
    @BindView(R.id.department_ll)
    LinearLayout department_ll;
    @BindView(R.id.department_tv)
    TextView department_tv;


    /**
     * Role grid adapter; setAuthorData rebuilds it on every role load, and its own click callback
     * uses this field to refresh the grid after the selection changes.
     */
    private AcountStationAdapter shopListAdapter = null;
    private AcountAuthorAdapter authorListAdapter = null; //权限列表的适配器
    private GroupPermissionAdapter groupPermissionAdapter = null; //带分组的适配器
    private ArrayList<StoreCommitBean> allCommitList = new ArrayList<>();
    private ArrayList<AccountAuthorBean> allAuthorList = new ArrayList<>();
    /**
     * Read from the "editBeanInfo" extra in edit mode. Its userRoleId keys both the getEditInfo
     * lookup and the update request, so edit mode relies on this extra being passed.
     */
    private StoreChildBean storeChildBean = null; //编辑时候的商家子账号Bean
    /**
     * Chooses the result code sent back when leaving by the back button or back key: 10072 when
     * true, 10073 otherwise.
     */
    private boolean isOperateSucces = false; //是否有添加或者编辑操作成功
    /**
     * Read from the "operType" extra; it stays 1 (add) when the extra is absent or there are no
     * extras at all.
     */
    private int operType = 1; //1-添加 2-编辑
    private int storeUserId;
    private List<QueryAuthRoleNetBean.RoleMenuGroupBean> groupMenusList = new ArrayList<>(); //分组角色权限列表
    /**
     * The same list object as queryAuthRoleBean.getRoles(), so the isSelect flags toggled by role
     * grid taps are exactly the ones getCurRoleId reads at submit time.
     */
    private List<QueryAuthRoleBean.RolesBean> roles; //角色列表
    /**
     * Stays null until the organ list request returns a non-empty list. Submit asks for a
     * department only when this holds more than one organ.
     */
    private List<ControlOrganListBean> controlOrganListBeanList; //门店列表
    /**
     * Fetched again from the system service on every Enter key press in dispatchKeyEvent.
     */
    private InputMethodManager imm;
    @BindView(R.id.tv_department_name)
    TextView tv_department_name;
    @BindView(R.id.noedit_department_ll)
    LinearLayout noedit_department_ll;

    /**
     * Replaced on every successful role load. getCurRoleId and getMenuIds read the selection state
     * from it at submit time, so a reload discards any role or menu chosen earlier.
     */
    private QueryAuthRoleBean queryAuthRoleBean; //权限列表
    /**
     * Set only in edit mode, by getEditInfo, before roles are loaded. handleData and setAuthorData
     * read it to pre-select the user's saved role and menus.
     */
    private OrganUserBean organUserBean;

    /**
     * Empty until a department is picked in SearchDepartmentActivity; saveAccountInfo then falls
     * back to getMechanismOrganSysNo().
     */
    private String organId; //选中门店的编号

    private ActivityResultLauncher requestDataLauncher;

    /**
     * From the "organName" extra. When present, the department is shown read-only and the
     * submit-time department check is skipped.
     */
    private String oldOrganName; //原来的门店
    boolean isChildUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager_create_new);

        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("operType")) {
                operType = bundle.getInt("operType", 1);
            }
            if (bundle.containsKey("organName")) {
                oldOrganName = bundle.getString("organName");
            }
        }
        // Roles are laid out four to a row in a grid; permission menus go in a single vertical
        // list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        select_station_rcv.setLayoutManager(gridLayoutManager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        select_author_rcv.setLayoutManager(layoutManager);

        // Add mode loads the roles of the current mechanism's organ right away. Edit mode fills
        // and locks the name fields, then getEditInfo loads the user before it loads the roles.
        if (operType == 1) { //添加组员
            showIvMenuHasBack(true, false, "创建账号", R.color.group_merchant_main_color);
            getOrganUserAuth(getMechanismOrganSysNo());
        } else { //编辑商家子账号
            showIvMenuHasBack(true, false, "编辑账号", R.color.group_merchant_main_color);

            if (bundle != null) {
                if (bundle.containsKey("editBeanInfo")) {
                    storeChildBean = (StoreChildBean) bundle.getSerializable("editBeanInfo");
                    if (storeChildBean != null) {
                        //显示编辑的信息
                        String cellPhone = storeChildBean.getCellPhone();

                        if (!StringUtils.isEmpty(cellPhone)) {
                            etPhone.setText(cellPhone);
                        } else {
                            etPhone.setText("");
                        }
                        String userName = storeChildBean.getUserName();

                        if (!StringUtils.isEmpty(userName)) {
                            etName.setText(userName);
                        } else {
                            etName.setText("");
                        }
                    }
                }
            }
            // Phone and name are locked because the update request sends only the user role id,
            // the role id and the menu ids.
            etPhone.setEnabled(false);
            etName.setEnabled(false);
            getEditInfo(storeChildBean);
        }

        // Requested in both modes and independently of the role request; its result only affects
        // the department views and the submit-time department check.
        queryAgentOrganStoreList();
        btnQpAdd.setOnClickListener(this);
        // A View holds one click listener, so this one replaces the activity set on the previous
        // line and is the handler that runs when the button is tapped.
        btnQpAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneStr = etPhone.getText().toString().trim();
                String nameStr = etName.getText().toString().trim();
                if (StringUtils.isEmpty(phoneStr)) {
                    ToastManage.s(CreateChildAccountNewActivity.this, "请输入手机号！");
                    return;
                } else {
                    // Only a minimum length is checked. For example "1380013800" (10 characters)
                    // is rejected, while any 11 or more characters pass, digits or not.
                    if (phoneStr.length() < 11) {
                        ToastManage.s(CreateChildAccountNewActivity.this, "请输入正确的手机号！");
                        return;
                    }
                }

                if (StringUtils.isEmpty(nameStr)) {
                    ToastManage.s(CreateChildAccountNewActivity.this, "请输入姓名！");
                    return;
                }

                // A department is required only when no original department was passed, more than
                // one organ came back, none was picked and the screen is adding. For example,
                // editing with three organs and no pick still submits.
                if (TextUtils.isEmpty(oldOrganName)) {
                    if (controlOrganListBeanList != null && controlOrganListBeanList.size() > 1) {
                        if (TextUtils.isEmpty(organId) && operType == 1) {
                            ToastManage.s(CreateChildAccountNewActivity.this, "请选择部门！");
                            return;
                        }
                    }
                }

                // Role id and menu ids are read from queryAuthRoleBean at tap time; if roles never
                // loaded, both come back as "" and are sent that way.
                if (operType == 1) {
                    saveAccountInfo(organId, phoneStr, nameStr, getCurRoleId(), getMenuIds());
                } else {
                    editAccountInfo(storeChildBean.getUserRoleId(), getCurRoleId(), getMenuIds());
                }
            }
        });

        //焦点改变
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // The launcher field is read only when the row is tapped, and by then the registration
        // below has already assigned it.
        department_rl.setOnClickListener(v -> {
            Intent intent = new Intent(CreateChildAccountNewActivity.this, SearchDepartmentActivity.class);
            requestDataLauncher.launch(intent);
        });

        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity is started.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                // A picked department replaces the label and organId, then reloads roles for that
                // organ, which discards the role and menus chosen before.
                if (activityResult.getResultCode() == RESULT_OK) {
                    if (activityResult.getData() != null) {
                        ControlOrganListBean storeListBean = (ControlOrganListBean) activityResult.getData().getSerializableExtra("storeListBean");
                        department_tv.setText(storeListBean.getOrganName());
                        organId = storeListBean.getOrganId();
                        getOrganUserAuth(organId);
                    }
                }
            }
        });
    }

    /**
     * Builds the comma-joined menu ids of the selected role, taken only from its grouped menus and
     * only those at selectType 2 or 3. Example: menus A=3, B=1, C=2 build "A,C,", and the trailing
     * comma is then cut to give "A,C". With no roles loaded or none selected it returns "", never
     * null.
     */
    private String getMenuIds() {
        StringBuffer ids = new StringBuffer();

        if (null != queryAuthRoleBean) {
            for (int i = 0; i < queryAuthRoleBean.getRoles().size(); i++) {
                QueryAuthRoleBean.RolesBean rolesBean = queryAuthRoleBean.getRoles().get(i);
                String roleId = rolesBean.getRoleId();
                List<QueryAuthRoleNetBean.RoleMenuGroupBean> roleMenuGroup = rolesBean.getRoleMenuGroup();
                // The selected role's id is recomputed by getCurRoleId for each role the loop
                // visits.
                if (roleId.equals(getCurRoleId())) {
                    if (null != roleMenuGroup && roleMenuGroup.size() > 0) {
                        for (int j = 0; j < roleMenuGroup.size(); j++) {
                            List<RoleMenusBean> roleMenus = roleMenuGroup.get(j).getRoleMenus();
                            if (null != roleMenus && roleMenus.size() > 0) {
                                for (int k = 0; k < roleMenus.size(); k++) {
                                    RoleMenusBean authBean = roleMenus.get(k);
                                    if (authBean.getSelectType() == 2 || authBean.getSelectType() == 3) {
                                        ids.append(authBean.getMenuId() + ",");
                                    }
                                }
                            }

                        }
                    }
                }
            }

        }

        String menuIds = ids.toString();
        if (menuIds.length() > 0) {
            if (menuIds.endsWith(",")) {
                menuIds = menuIds.substring(0, menuIds.length() - 1);
            }
        } else {
            menuIds = "";
        }
        return menuIds;
    }

    /**
     * Returns the id of the first role flagged as selected, or "" when roles are not loaded yet or
     * none is selected.
     */
    private String getCurRoleId() {
        String id = "";
        if (queryAuthRoleBean != null && queryAuthRoleBean.getRoles() != null) {
            for (int i = 0; i < queryAuthRoleBean.getRoles().size(); i++) {
                if (queryAuthRoleBean.getRoles().get(i).isSelect()) {
                    id = queryAuthRoleBean.getRoles().get(i).getRoleId();
                    break;
                }
            }
        }

        return id;
    }

    /**
     * Declared by the supertypes; this override and the next three take no action on this screen.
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

    @Override
    public void onClick(View v) {

    }

    /**
     * Maps the outcome flag to 10072 or 10073 for the calling screen. The save and update
     * callbacks set 10072 themselves before finishing.
     */
    @Override
    public void backFinish() {
        if (isOperateSucces) {
            setResult(10072);
        } else {
            setResult(10073);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the same result codes as backFinish, then passes the event on
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOperateSucces) {
                setResult(10072);
            } else {
                setResult(10073);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //门店列表
    private void queryAgentOrganStoreList() {
        // Asks for the organs under the logged-in mechanism user's code, with organName sent
        // empty.
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        data.put("organName", "");
        params.put("data", data);
        // The sign is computed from params while it holds only data, so every data field has to be
        // put before this line and the body serialized after it.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String params_data = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params_data);
        showProgressDialog();
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_queryControlOrganList, true, true)
                .tag(UrlUtils.api_queryControlOrganList);
        postRequest.paramsObject(params).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops here once the activity is destroyed, so no dialog or view is touched after
                // that.
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                // An empty body shows the no-data dialog and leaves the organ list null.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String dataStr = gatewayReturnBean.getData();
                String _message = gatewayReturnBean.getMessage();
                // Only an OK status with data that is neither empty nor "[]" is parsed; in every
                // other case the list keeps its old value and the department views keep their
                // layout defaults.
                if ("OK".equals(gatewayReturnBean.getStatus()) && !StringUtils.isEmpty(dataStr) && !TextUtils.isEmpty(dataStr) && !dataStr.equals("[]")) {
                    controlOrganListBeanList = JSON.parseObject(dataStr, new TypeReference<List<ControlOrganListBean>>() {
                    });

                    // With zero or one organ there is nothing to pick: without oldOrganName every
                    // department view is hidden, and with it only the read-only name shows. With
                    // two or more organs the picker appears, unless oldOrganName is set, which
                    // again shows the read-only name instead.
                    if (controlOrganListBeanList == null || controlOrganListBeanList.size() <= 1) {
                        if (TextUtils.isEmpty(oldOrganName)) {
                            department_ll.setVisibility(View.GONE);
                            department_rl.setVisibility(View.GONE);
                            noedit_department_ll.setVisibility(View.GONE);

                        } else {
                            department_rl.setVisibility(View.GONE);
                            noedit_department_ll.setVisibility(View.VISIBLE);
                            tv_department_name.setText(oldOrganName);

                        }
                    } else {
                        if (TextUtils.isEmpty(oldOrganName)) {
                            department_rl.setVisibility(View.VISIBLE);
                            noedit_department_ll.setVisibility(View.GONE);
                        } else {
                            department_rl.setVisibility(View.GONE);
                            noedit_department_ll.setVisibility(View.VISIBLE);
                            tv_department_name.setText(oldOrganName);

                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                // A failed organ request only closes the wait dialog. No message is shown and the
                // list stays null, so submit skips the department check.
                WaitDialog.dismiss();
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

    //保存添加的商家子账号
    private void saveAccountInfo(String organId, String cellPhone, String userName, String roleId, String menuIds) {
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        // Without a picked department, the account is created under the mechanism's own organ id.
        if (TextUtils.isEmpty(organId)) {
            data.put("organId", getMechanismOrganSysNo());

        } else {
            data.put("organId", organId);

        }
        data.put("cellPhone", cellPhone);
        data.put("userName", userName);
        data.put("roleId", roleId);

        // getMenuIds returns at least an empty string, so menuIds is sent on every call that comes
        // from the submit button.
        if (menuIds != null) {
            data.put("menuIds", menuIds);
        }

        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String params_data = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params_data);
        showProgressDialog();
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_saveOrganUserAuth, true, true)
                .tag(UrlUtils.api_saveOrganUserAuth);
        postRequest.paramsObject(params).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                // A body that parses to null shows the no-data dialog here instead of failing on
                // the reads below.
                if (gatewayReturnBean == null) {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                String dataStr = gatewayReturnBean.getData();
                String _message = gatewayReturnBean.getMessage();
                // Code 99204 is checked before status. Confirming the dialog clears the mechanism
                // login flag, finishes every activity tracked by AppManager and opens the login
                // screen.
                if (gatewayReturnBean.getCode() == 99204) {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(CreateChildAccountNewActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                // OK closes this screen with result 10072. Any other status shows the server's
                // message and keeps the form open for another try.
                if (gatewayReturnBean.getStatus().equals("OK")) {
                    ToastManage.s(CreateChildAccountNewActivity.this, "添加成功");
                    setResult(10072);
                    finish();
                } else {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n" + _message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                // Any request failure shows the same timeout message, whatever the cause, and
                // leaves the form as it is.
                MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n网络连接超时");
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

    //保存修改的商家子账号
    private void editAccountInfo(String userRoleId, String roleId, String menuIds) {
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        // Only the user role id, role and menus are sent, which is why phone and name are locked
        // in edit mode.
        data.put("userRoleId", userRoleId);
        data.put("roleId", roleId);
        if (menuIds != null) {
            data.put("menuIds", menuIds);
        }

        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String params_data = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params_data);
        showProgressDialog();
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_updateOrganUserAuth, true, true)
                .tag(UrlUtils.api_updateOrganUserAuth);
        postRequest.paramsObject(params).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String dataStr = gatewayReturnBean.getData();
                String _message = gatewayReturnBean.getMessage();
                if (gatewayReturnBean.getCode() == 99204) {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(CreateChildAccountNewActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                if (gatewayReturnBean.getStatus().equals("OK")) {
                    ToastManage.s(CreateChildAccountNewActivity.this, "编辑成功");
                    setResult(10072);
                    finish();
                } else {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n" + _message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n网络连接超时");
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
     * Loads the roles and permission menus available in organId, converts them with handleData and
     * binds them to the screen. On success this replaces queryAuthRoleBean and with it any
     * selection already made.
     */
    private void getOrganUserAuth(String organId) {
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organId", organId);
        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String params_data = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params_data);
        showProgressDialog();
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_queryAuthRole, true, true)
                .tag(UrlUtils.api_queryAuthRole);
        postRequest.paramsObject(params).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String dataStr = gatewayReturnBean.getData();
                String _message = gatewayReturnBean.getMessage();
                if (gatewayReturnBean.getCode() == 99204) {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(CreateChildAccountNewActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                // A missing status ends the callback silently, leaving the previous role list and
                // its selections in place.
                if (TextUtils.isEmpty(gatewayReturnBean.getStatus())) {
                    return;
                }
                if (gatewayReturnBean.getStatus().equals("OK")) {
                    QueryAuthRoleNetBean queryAuthRoleBean = JSON.parseObject(dataStr, QueryAuthRoleNetBean.class);

                    if (queryAuthRoleBean != null) {
                        //角色权限
                        CreateChildAccountNewActivity.this.queryAuthRoleBean = handleData(queryAuthRoleBean);
                        // The converted bean is stored before binding, because the grid taps and
                        // getMenuIds both work on this stored object's roles.
                        setAuthorData(CreateChildAccountNewActivity.this.queryAuthRoleBean);
                    }
                } else {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n" + _message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n网络连接超时");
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
     * Converts the server result into one RolesBean per role, each with its own copies of the flat
     * menus and the grouped menus, so checking a menu under one role never changes another role's
     * copy. Every copy starts at selectType 1. Menus whose roleIds list contains the role's id
     * become 3, and in edit mode the user's saved menus under the user's role become 2 unless they
     * are already 3.
     */
    private QueryAuthRoleBean handleData(QueryAuthRoleNetBean queryAuthRoleBeanNet) {
        QueryAuthRoleBean queryAuthRoleBean = new QueryAuthRoleBean();
        List<QueryAuthRoleNetBean.RolesBean> roles = queryAuthRoleBeanNet.getRoles();
        List<RoleMenusBean> roleMenus = queryAuthRoleBeanNet.getRoleMenus();
        List<QueryAuthRoleNetBean.RoleMenuGroupBean> roleMenuGroup = queryAuthRoleBeanNet.getRoleMenuGroup();

        if (queryAuthRoleBean.getRoles() == null) {
            queryAuthRoleBean.setRoles(new ArrayList<>());
        }
        for (int i = 0; i < roles.size(); i++) {
            QueryAuthRoleNetBean.RolesBean rolesBean = roles.get(i);
            QueryAuthRoleBean.RolesBean roles1 = new QueryAuthRoleBean.RolesBean();
            roles1.setRoleId(rolesBean.getRoleId());
            roles1.setRoleName(rolesBean.getRoleName());
            roles1.setRoleMenus(new ArrayList<>());
            List<RoleMenusBean> roleMenus1 = new ArrayList<>();
            List<QueryAuthRoleNetBean.RoleMenuGroupBean> roleMenuGroups = new ArrayList<>();

            // Only menu id, role ids and name are copied; selectType is reset to 1 on every copy
            // whatever the server sent.
            for (int j = 0; j < roleMenus.size(); j++) {
                RoleMenusBean menusBeanSystem = new RoleMenusBean();
                menusBeanSystem.setMenuId(roleMenus.get(j).getMenuId());
                menusBeanSystem.setRoleIds(roleMenus.get(j).getRoleIds());
                menusBeanSystem.setMenuName(roleMenus.get(j).getMenuName());
                menusBeanSystem.setSelectType(1);

                roleMenus1.add(menusBeanSystem);
            }

            // Groups are rebuilt with their name and copied menus. A group with null or no menus
            // gets an empty list, so later loops over it need no null check.
            for (int k = 0; k < roleMenuGroup.size(); k++) {
                QueryAuthRoleNetBean.RoleMenuGroupBean roleMenuGroupBeanNet = roleMenuGroup.get(k);
                QueryAuthRoleNetBean.RoleMenuGroupBean roleMenuGroupBean = new QueryAuthRoleNetBean.RoleMenuGroupBean();
                roleMenuGroupBean.setGroupName(roleMenuGroupBeanNet.getGroupName());
                List<RoleMenusBean> roleMenus2 = roleMenuGroupBeanNet.getRoleMenus();
                List<RoleMenusBean> roleMenus21 = new ArrayList<>();
                if (roleMenus2 != null && roleMenus2.size() > 0) {
                    for (int l = 0; l < roleMenus2.size(); l++) {
                        RoleMenusBean menusBeanNet = roleMenus2.get(l);
                        RoleMenusBean menusBean = new RoleMenusBean();
                        menusBean.setMenuId(menusBeanNet.getMenuId());
                        menusBean.setRoleIds(menusBeanNet.getRoleIds());
                        menusBean.setMenuName(menusBeanNet.getMenuName());
                        menusBean.setSelectType(1);
                        roleMenus21.add(menusBean);
                    }
                }
                roleMenuGroupBean.setRoleMenus(roleMenus21);
                roleMenuGroups.add(roleMenuGroupBean);
            }

            roles1.setRoleMenus(roleMenus1);
            roles1.setRoleMenuGroup(roleMenuGroups);

            queryAuthRoleBean.getRoles().add(roles1);
        }

        //角色数据处理
        for (int i = 0; i < queryAuthRoleBean.getRoles().size(); i++) {
            QueryAuthRoleBean.RolesBean roleMenusBean = queryAuthRoleBean.getRoles().get(i);
            String roleId = roleMenusBean.getRoleId();
            List<RoleMenusBean> roleMenus1 = roleMenusBean.getRoleMenus();

            for (int j = 0; j < roleMenus1.size(); j++) {
                RoleMenusBean roleMenusBean1 = roleMenus1.get(j);
                String roleIds = roleMenusBean1.getRoleIds();
                if (!TextUtils.isEmpty(roleIds)) {
                    String[] split = roleIds.split(",");
                    if (split.length > 0) {
                        for (int k = 0; k < split.length; k++) {
                            if (split[k].equals(roleId)) {
                                roleMenusBean1.setSelectType(3); //选中无法点击
                            }
                        }
                    }
                }
            }

            //分组数据
            for (int k = 0; k < roleMenusBean.getRoleMenuGroup().size(); k++) {
                QueryAuthRoleNetBean.RoleMenuGroupBean roleMenuGroupBean = roleMenusBean.getRoleMenuGroup().get(k);
                List<RoleMenusBean> roleMenus2 = roleMenuGroupBean.getRoleMenus();

                for (int l = 0; l < roleMenus2.size(); l++) {
                    RoleMenusBean roleMenusBean1 = roleMenus2.get(l);
                    String roleIds = roleMenusBean1.getRoleIds();
                    if (!TextUtils.isEmpty(roleIds)) {
                        String[] split = roleIds.split(",");
                        if (split.length > 0) {
                            for (int m = 0; m < split.length; m++) {
                                if (split[m].equals(roleId)) {
                                    roleMenusBean1.setSelectType(3); //选中无法点击
                                }
                            }
                        }
                    }
                }
            }

        }

        //具体数据处理
        if (null != organUserBean) {
            String roleId = organUserBean.getRoleId();
            String roleMenuIds = organUserBean.getRoleMenuIds();

            if (!TextUtils.isEmpty(roleMenuIds)) {
                for (int i = 0; i < queryAuthRoleBean.getRoles().size(); i++) {
                    if (roleId.equals(queryAuthRoleBean.getRoles().get(i).getRoleId())) {
                        String[] split = roleMenuIds.split(",");
                        if (split.length > 0) {
                            for (int j = 0; j < split.length; j++) {
                                List<QueryAuthRoleNetBean.RoleMenuGroupBean> roleMenuGroup1 = queryAuthRoleBean.getRoles().get(i).getRoleMenuGroup();

                                if (null != roleMenuGroup1 && roleMenuGroup1.size() > 0) {

                                    for (int k = 0; k < roleMenuGroup1.size(); k++) {
                                        List<RoleMenusBean> roleMenus1 = roleMenuGroup1.get(k).getRoleMenus();

                                        if (null != roleMenus1 && roleMenus1.size() > 0) {
                                            for (int l = 0; l < roleMenus1.size(); l++) {
                                                RoleMenusBean menusBean = roleMenus1.get(l);
                                                if (menusBean.getMenuId().equals(split[j])) {
                                                    if (menusBean.getSelectType() != 3)
                                                        menusBean.setSelectType(2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return queryAuthRoleBean;
    }

    /**
     * Binds the role grid. Tapping a role clears every other role's selection, flags the tapped
     * one and shows its grouped menus in the permission list.
     */
    private void setAuthorData(QueryAuthRoleBean queryAuthRoleBean) {
        roles = queryAuthRoleBean.getRoles();
        if (roles != null) {
            shopListAdapter = new AcountStationAdapter(CreateChildAccountNewActivity.this, roles, new AcountStationAdapter.ButtonInterface() {
                @Override
                public void itemCLick(int position) {
                    for (int i = 0; i < roles.size(); i++) {
                        roles.get(i).setSelect(false);
                    }
                    roles.get(position).setSelect(true);
                    shopListAdapter.notifyDataSetChanged();

                    setGroupAuthRoleData(roles.get(position).getRoleMenuGroup());

                }
            });
            select_station_rcv.setAdapter(shopListAdapter);
            // Initial selection is the role matching the user's roleId in edit mode, otherwise the
            // first role. If no role matches, none is selected and the permission list is not
            // rebound.
            if (roles.size() > 0) {
                if (organUserBean != null) {
                    String roleId = organUserBean.getRoleId(); //选中的角色id
                    for (int i = 0; i < roles.size(); i++) {
                        QueryAuthRoleBean.RolesBean rolesBean = roles.get(i);
                        if (roleId.equals(rolesBean.getRoleId())) {
                            rolesBean.setSelect(true);
                            shopListAdapter.notifyDataSetChanged();
                            setGroupAuthRoleData(rolesBean.getRoleMenuGroup());
                            break;
                        }
                    }
                } else {
                    roles.get(0).setSelect(true);
                    shopListAdapter.notifyDataSetChanged();
                    setGroupAuthRoleData(roles.get(0).getRoleMenuGroup());

                }
            }


        }

    }

    /**
     * Binds a flat menu list whose taps toggle selectType between 1 and 2; a menu at 3 ignores
     * taps. The given list's objects are edited in place.
     */
    private void setAuthRoleData(List<RoleMenusBean> roleMenus) {
        authorListAdapter = new AcountAuthorAdapter(CreateChildAccountNewActivity.this, roleMenus, new AcountAuthorAdapter.ButtonInterface() {
            @Override
            public void itemCLick(int position) {
                RoleMenusBean authorBean = roleMenus.get(position);
                if (authorBean.getSelectType() == 2) {
                    authorBean.setSelectType(1);
                } else {
                    if (authorBean.getSelectType() == 1) {
                        authorBean.setSelectType(2);
                    }
                }
                authorListAdapter.notifyDataSetChanged();
            }
        });
        select_author_rcv.setAdapter(authorListAdapter);
    }

    /**
     * Shows a role's grouped menus by setting a new adapter on the permission list. The adapter
     * receives the role's own group list, which holds the same objects getMenuIds reads at submit.
     */
    private void setGroupAuthRoleData(List<QueryAuthRoleNetBean.RoleMenuGroupBean> roleMenuGroup) {

        groupPermissionAdapter = new GroupPermissionAdapter(CreateChildAccountNewActivity.this, roleMenuGroup);
        select_author_rcv.setAdapter(groupPermissionAdapter);
    }

    //编辑时候通过userRoleId获取OrganUserBean信息
    private void getEditInfo(StoreChildBean storeChildBean) {

        // Looks up the sub-account by its userRoleId. On OK it stores organUserBean and only then
        // loads roles, because handleData and setAuthorData read organUserBean to pre-select.
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("userRoleId", storeChildBean.getUserRoleId());
        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String params_data = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params_data);
        showProgressDialog();
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_queryOrganUser, true, true)
                .tag(UrlUtils.api_queryOrganUser);
        postRequest.paramsObject(params).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String dataStr = gatewayReturnBean.getData();
                String _message = gatewayReturnBean.getMessage();
                if (gatewayReturnBean.getCode() == 99204) {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(CreateChildAccountNewActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                if (gatewayReturnBean.getStatus().equals("OK")) {
                    organUserBean = JSON.parseObject(dataStr, OrganUserBean.class);
                    // Roles are loaded for the mechanism's own organ rather than for the organId
                    // field.
                    getOrganUserAuth(getMechanismOrganSysNo());
                } else {
                    MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n" + _message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (CreateChildAccountNewActivity.this == null || CreateChildAccountNewActivity.this.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                MessageDialog.show(CreateChildAccountNewActivity.this, "", "\n网络连接超时");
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter hides the soft keyboard and is consumed on both key
        // down and key up, so no view receives it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        // Keys other than Enter follow normal dispatch, so the back key still reaches onKeyDown.
        return super.dispatchKeyEvent(event);
    }

}
