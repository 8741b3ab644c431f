/*
 * Shows the staff list of one activity with pull-to-refresh and paged load-more, and lets the user
 * end a staff member's cooperation or move them to another store. Every server call builds a map
 * holding a JSON "data" object, signs it and posts it, then reads a GatewayReturnBean. In that
 * reply, code 99204 forces a return to login, and code 2000 with status "OK" counts as success.
 * The list in mActivityStaffListBean is shared with the adapter and is changed only in
 * requestActivityStaffList, where mLoadType picks replace or append and mOffset tracks the next
 * page. A successful store change or cooperation end calls onRefresh, which reloads page 1.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.supervision.SupervisionPersonnellistAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.ActivityStaffListBean;
import com.seldenix.space.zh.bean.supervision.StoreListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 活动名单页面
 */
public class PersonnellistCommonActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Intent extra keys: the starting screen puts the activity id under ACTIVITY_ID_TAG and the
     * supervisor flag under IS_DUDAO_TAG. The id is also forwarded to the termination record
     * screen.
     */
    public static final String ACTIVITY_ID_TAG = "ACTIVITY_ID_TAG";
    public static final String IS_DUDAO_TAG = "IS_DUDAO_TAG";
    @BindView(R.id.swipe_refresh_header)
    JdRefreshHeaderView mJdRefresHead;          //下拉刷新头
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;         //列表
    @BindView(R.id.txt_list_item_supervision_personne_head_phone)
    TextView mTxtPhone;
    @BindView(R.id.txt_list_item_supervision_personne_head_name)
    TextView mTxtRoleName;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Backing list handed to the adapter in initView. It is final and changed in place with clear
     * and addAll, so the adapter keeps seeing the same instance and click positions from the
     * adapter index straight into it.
     */
    private final List<ActivityStaffListBean> mActivityStaffListBean = new ArrayList<>();
    private SupervisionPersonnellistAdapter mSupervisionPersonnellistAdapter;
    /**
     * Threshold for has-more: a page that still holds at least this many rows after the station
     * master is removed keeps load-more open. The request itself asks for 20 rows per page.
     */
    private final int mLimit = 10;  //每页数
    /**
     * Next page number to request. A non-empty refresh sets it to 2, and each non-empty load-more
     * advances it by one. For example, after a refresh it is 2, then 3 after one load-more.
     */
    private int mOffset = 1;        //请求页数
    /**
     * Picks how a successful page is applied: 2 appends and is set by the load-more listener,
     * while 1 and 3 replace the list, with 3 set by onRefresh. onError also reads it to decide
     * whether to reopen load-more.
     */
    private int mLoadType = 1;      //加载类型
    private String mActivityId = "";

    /**
     * Sent as createUserType when ending cooperation: 2 when true, 1 otherwise.
     */
    private boolean isDuDao;//当前是否为督导

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleLayoutType(1);
        setContentView(R.layout.activity_supervision_personnel_list);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing boolean reads as false.
        mActivityId = getIntent().getExtras().getString(ACTIVITY_ID_TAG);
        isDuDao = getIntent().getExtras().getBoolean(IS_DUDAO_TAG);
        // Binding must follow setContentView, which creates the views, and come before initView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 方法描述：初始化控件
     */
    private void initView() {
        showIvMenuHasBack(true, false, "活动名单", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, com.kongzue.dialog.R.color.transparent);
        setToolbarColor(com.kongzue.dialog.R.color.transparent);
        getRightTv().setText("终止记录");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(this.getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        // The right title text opens the termination record screen for this same activity id.
        getRightTv().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ACTIVITY_ID_TAG, mActivityId);
            gotoActivity(PersonnellistCommonActivity.this, TerminationRecordCommonActivity.class,bundle);
        });
        
        mJdRefresHead.setBackgroundColor(this.getResources().getColor(com.kongzue.dialog.R.color.transparent));
        // Adapter callbacks pass a row position that is resolved against mActivityStaffListBean at
        // click time, so the list must match what the adapter shows.
        mSupervisionPersonnellistAdapter = new SupervisionPersonnellistAdapter(this, mActivityStaffListBean, new SupervisionPersonnellistAdapter.SupervisionPersonnellistOnClicLister() {
            @Override
            public void onStopOnClick(int position) {       //终止
                showStopDailg(mActivityStaffListBean.get(position));
            }

            @Override
            public void onChageClick(int position) {        //切换小区
                changeStoreList(mActivityStaffListBean.get(position));
            }
        });
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(mSupervisionPersonnellistAdapter);
        // Load-more switches to append mode and asks for mOffset, the page after the last one
        // received.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            requestActivityStaffList(mOffset);
        });
        swipeToLoadLayout.setOnRefreshListener(PersonnellistCommonActivity.this);
        // The first load goes through onRefresh, so it asks for page 1 and uses replace mode.
        onRefresh();
    }

    /**
     * 方法描述：选择区域
     */
    private void chooseAre(ActivityStaffListBean staffListBean, List<StoreListBean> list) {
        //弹出滚轮选择
        int textColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int titleBg = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        // One-column picker over the store list with the first entry preselected. Confirming
        // passes the chosen index options1 into list for changeStore, so picking the third row
        // sends list.get(2).
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v1) -> {
            changeStore(staffListBean, list.get(options1));
        }).setSelectOptions(0)
                .setSubmitColor(textColor)
                .setCancelColor(textColor)
                .setTitleBgColor(titleBg)
                .build();
        // Only the first column is filled and the other two are null, so options2 and options3 are
        // not used.
        pvNoLinkOptions.setNPicker(list, null, null);
        pvNoLinkOptions.setTitleText("更换小区");
        pvNoLinkOptions.show();
    }

    /**
     * 方法描述：更换其他小区列表
     */
    private void changeStoreList(ActivityStaffListBean activityStaffListBean) {
        // Asks for the stores that the current supervisor, identified by the organ user code, can
        // move staff to. The staff row is only carried along for changeStore.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        map.put("data", jsonObject);
        // The sign is computed from the map as it stands, so every other entry is put first and
        // "sign" last; every request on this screen keeps that order.
        String sign = ApiSignGateway.getSignAll(map, PersonnellistCommonActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.API_gateway_supervision_changeStoreList;
        OkGo.post(url, true, true, PersonnellistCommonActivity.this).tag(url).upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Code 99204 means the login has expired. Confirming the dialog clears the login
                // flag, closes every activity through AppManager and opens the login screen.
                if (code == 99204) {
                    //登录失效
                    //登陆失效 请重新登陆
                    WaitDialog.dismiss();
                    MessageDialog.show(PersonnellistCommonActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) PersonnellistCommonActivity.this.getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(PersonnellistCommonActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {      //请求成功
                    String data = gatewayReturnBean.getData();
                    // Empty data, a literal "[]" or an empty parsed list all end here with nothing
                    // shown, so the picker opens only when there is at least one store.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<StoreListBean> list = JSON.parseObject(data, new TypeReference<List<StoreListBean>>() {
                        });
                        if (list != null && list.size() > 0) {
                            chooseAre(activityStaffListBean, list);
                        }
                    }
                } else {
                    MessageDialog.show(PersonnellistCommonActivity.this, "", "\n" + message);
                }
            }
        });
    }

    /**
     * 方法描述：更换其他小区
     */
    private void changeStore(ActivityStaffListBean activityStaffListBean, StoreListBean storeListBean) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // storeOperatorId names the staff record, oldActivityId is the activity it leaves, and
        // activityId is the one picked in chooseAre.
        jsonObject.put("storeOperatorId", activityStaffListBean.getStoreOperatorId());
        jsonObject.put("oldActivityId", activityStaffListBean.getActivityId());
        jsonObject.put("activityId", storeListBean.getActivityId());
        jsonObject.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, PersonnellistCommonActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.API_gateway_supervision_changeStore;
        OkGo.post(url, true, true, PersonnellistCommonActivity.this).tag(url).upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    //登录失效
                    //登陆失效 请重新登陆
                    WaitDialog.dismiss();
                    MessageDialog.show(PersonnellistCommonActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) PersonnellistCommonActivity.this.getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(PersonnellistCommonActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {      //请求成功
                    Toasty.normal(PersonnellistCommonActivity.this, "更换小区成功").show();
                    // On success the list is reloaded from page 1 in replace mode, so it reflects
                    // the change.
                    onRefresh();
                } else {
                    MessageDialog.show(PersonnellistCommonActivity.this, "", "\n" + message);
                }
            }
        });
    }

    /**
     * 方法描述：弹出终止合作对话框
     */
    private void showStopDailg(ActivityStaffListBean activityStaffListBean) {
        // Built by hand with a custom style. The title shows the staff member's name and the edit
        // field takes the reason.
        final Dialog stopDailg = new Dialog(this, R.style.dialogs);
        LayoutInflater mInflaterperson = getLayoutInflater();

        View layout = mInflaterperson.inflate(R.layout.view_dailog_cooperation_stop, null);
        TextView txtTitle = layout.findViewById(R.id.txt_dialog_coopeation_stop_title);
        txtTitle.setText(activityStaffListBean.getUserName());
        EditText edtContent = layout.findViewById(R.id.edt_dialog_coopeation_stop_content);
        View txtCancel = layout.findViewById(R.id.txt_dialog_cooperation_stop_cancel);
        txtCancel.setOnClickListener(v -> stopDailg.dismiss());
        View txtSur = layout.findViewById(R.id.txt_dialog_cooperation_stop_sure);
        txtSur.setOnClickListener(v -> {
            // Line breaks are stripped before the emptiness check, so a reason made only of new
            // lines is rejected while one made only of spaces passes. The dialog closes only after
            // a non-empty reason has started the request.
            String stopReason = edtContent.getText().toString().replace("\n", "");
            if (TextUtils.isEmpty(stopReason)) {
                Toasty.normal(PersonnellistCommonActivity.this, "请输入终止合作原因").show();
            } else {
                workEndHandle(stopReason, activityStaffListBean);
                stopDailg.dismiss();
            }
        });
        // The content is laid out at the full display width with wrapped height.
        Display display = stopDailg.getWindow().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        stopDailg.setContentView(layout, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Neither back nor an outside touch closes the dialog, so only the cancel and confirm
        // buttons end it.
        stopDailg.setCancelable(false);
        stopDailg.setCanceledOnTouchOutside(false);
        stopDailg.show();
    }

    private void workEndHandle(String stopReason, ActivityStaffListBean activityStaffListBean) {
        // This wait dialog is dismissed in onFinish whatever the outcome, and also in onError and
        // on an expired login.
        WaitDialog.show(this, "提交中");
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeOperatorId", activityStaffListBean.getStoreOperatorId());
        jsonObject.put("why", stopReason);
        jsonObject.put("createUser", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("createUserName", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserName());
        if(isDuDao){//督导
            jsonObject.put("createUserType", 2);
        }else {
            jsonObject.put("createUserType", 1);
        }

        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, PersonnellistCommonActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.API_gateway_supervision_workEndHandle;
        OkGo.post(url, true, true, PersonnellistCommonActivity.this).tag(url).upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    //登录失效
                    //登陆失效 请重新登陆
                    WaitDialog.dismiss();
                    MessageDialog.show(PersonnellistCommonActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) PersonnellistCommonActivity.this.getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(PersonnellistCommonActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {      //请求成功
                    Toasty.normal(PersonnellistCommonActivity.this, "合作终止成功").show();
                    // A successful end reloads page 1, which shows its own wait dialog through
                    // onStart.
                    onRefresh();
                } else {
                    MessageDialog.show(PersonnellistCommonActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 方法描述：请求活动名单
     */
    private void requestActivityStaffList(int page) {
        // Unlike the other calls, page and size sit beside data at the top level of the signed
        // map. Page 1 comes from onRefresh and later pages come from mOffset.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId", mActivityId);
        map.put("size", 20);
        map.put("page", page);
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, PersonnellistCommonActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.API_gateway_supervision_activityStaffList;
        OkGo.post(url, true, true, PersonnellistCommonActivity.this).tag(url).upRequestBody(mapToBody(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Both swipe indicators are stopped before the body is parsed, so they end even
                // when the reply is an error or an expired login.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    //登录失效
                    //登陆失效 请重新登陆
                    MessageDialog.show(PersonnellistCommonActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) PersonnellistCommonActivity.this.getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(PersonnellistCommonActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {      //请求成功
                    String data = gatewayReturnBean.getData();
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<ActivityStaffListBean> list = JSON.parseObject(data, new TypeReference<List<ActivityStaffListBean>>() {
                        });
                        if (list != null && list.size() > 0) {
                            // The first row with role 1 is taken out of the list and shown in the
                            // header. The loop must stop right after remove, since a for-each
                            // iterator cannot go on once the list has been changed. If the page
                            // held only that row, an empty list is applied below; in replace mode
                            // the list empties and the empty view appears.
                            for (ActivityStaffListBean activityStaffListBean : list) {
                                if (activityStaffListBean.getUserRole() == 1) {      //站长
                                    mTxtRoleName.setText("站长: " + activityStaffListBean.getUserName());
                                    mTxtPhone.setText(activityStaffListBean.getCellPhone());
                                    list.remove(activityStaffListBean);
                                    break;
                                }
                            }
                            mOffset = (mLoadType == 2) ? mOffset + 1 : 2;
                            // Replace mode clears the shared list before adding, and append mode
                            // adds to its end. Either way the adapter is told that the whole set
                            // changed.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mActivityStaffListBean != null && mActivityStaffListBean.size() > 0) {
                                    mActivityStaffListBean.clear();
                                }
                                mActivityStaffListBean.addAll(list);
                            } else if (mLoadType == 2) {
                                mActivityStaffListBean.addAll(list);
                            }
                            //刷新界面
                            mSupervisionPersonnellistAdapter.notifyDataSetChanged();
                            // Has-more is judged on the rows left after the station master is
                            // removed. With 20 rows received and one removed, 19 >= 10 keeps
                            // load-more open; with 6 rows it closes.
                            mSwipeTarget.loadMoreFinish(false, list.size() >= mLimit);
                        }
                    } else {    //没有更多了
                        // With no data, a refresh empties the list, while a load-more only closes
                        // further loading and keeps what is shown. mOffset stays as it was in both
                        // cases.
                        if (mLoadType == 1 || mLoadType == 3) {
                            mActivityStaffListBean.clear();
                            mSupervisionPersonnellistAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    }
                    // After any successful reply, exactly one of the list and the empty view is
                    // visible.
                    if (mActivityStaffListBean != null && mActivityStaffListBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } else {
                    MessageDialog.show(PersonnellistCommonActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failed load-more leaves load-more open with mOffset unchanged, so the next
                // scroll asks for the same page again.
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Each list request, including the first, shows a wait dialog that onSuccess and
                // onError dismiss.
                WaitDialog.show(PersonnellistCommonActivity.this, "查询中");
            }
        });

    }

    @Override
    public void onRefresh() {
        //下拉刷新
        mLoadType = 3;
        // Used by pull-down, by the first load and after a store change or cooperation end. It
        // always asks for page 1 and replaces the list.
        requestActivityStaffList(1);
    }

    @Override
    public void backFinish() {
        finish();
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
}
