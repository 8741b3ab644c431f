/*
 * Shows the logged-in organization's sub-accounts in a paged list and lets the user filter the
 * list by phone, add, edit and delete accounts. onCreate wires the views and the load-more
 * listener, then requests page 1. getUserList posts a signed JSON body. Its callback reads
 * loadType when the response arrives: it replaces the shared list on a fresh load (1) and appends
 * to it on load-more (2), then refreshes the adapter that renders that same list. The query
 * button, a 10072 result from the create/edit screen and a successful deleteUser each reset
 * loadType and page to 1 before reloading, because the callback depends on those fields.
 */
package com.seldenix.space.zh.ui.accountmanager;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.accountmanager.AccountManagerLIstAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.accountmanager.StoreChildBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.supervision.StoreListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the adapter's ButtonInterface, which supplies row edit and delete callbacks, and as the
 * click listener for the query, confirm and store-choice views.
 */
public class AccountManagerListNewActivity extends NormalActivity implements AccountManagerLIstAdapter.ButtonInterface, View.OnClickListener {

    /**
     * Built once in onCreate over classificationManagementBeanAllList, so the list must be changed
     * in place with clear and addAll, never reassigned, for notifyDataSetChanged to show the new
     * rows.
     */
    private AccountManagerLIstAdapter accountManagerLIstAdapter = null;
    /**
     * Rows shown by the adapter. The positions passed to editInfo and delInfo index directly into
     * this list.
     */
    private List<StoreChildBean> classificationManagementBeanAllList = new ArrayList<>();
    private LinearLayoutManager mTeamsLayoutManager;
    /**
     * Read from the "isChildUse" intent extra and forwarded unchanged to
     * CreateChildAccountNewActivity when adding an account.
     */
    private boolean isChildUse = false;//是否是子商户用来查看用的


    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView recyclerviewTeams;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnPersonalCenterReceivingAddrConfirm;
    @BindView(R.id.tv_choose_store_name)
    TextView etChooseStoreName;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.et_choose_phone)
    EditText etChoosePhone;
    @BindView(R.id.btn_gp_query)
    Button btnGpQuery;
    @BindView(R.id.tl_top)
    TableLayout tlTop;//输入框的
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Chosen by each caller before getUserList. The success callback branches on it to replace or
     * append rows and to decide how to close load-more.
     */
    private int loadType = 1;//1第一次加载或者下拉刷新  2加载更多
    /**
     * Next page to request. Fresh loads reset it to 1, and it advances only when a returned page
     * holds 10 or more rows.
     */
    private int page = 1;//从第一页开始
    /**
     * Sent as the page size. The success callback's has-more test compares the returned count with
     * the literal 10, not with this field.
     */
    private int size = 10;//每页返回条数
    /**
     * Recorded by getUserList only when loadType is 1, so load-more requests reuse the filter of
     * the list that is on screen.
     */
    private String queryPhone = "";//当前列表所用的手机号筛选
    /**
     * Display names for the store picker, kept index-aligned with the store list passed to
     * chooseStore.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Id of the store picked in chooseStore, kept as a string.
     */
    private String chooseStoreId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        // Must follow setContentView, because the bound fields are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "账号管理", R.color.base_theme_color);
        onlyTvRight("添加", com.kongzue.dialog.R.color.black);
        //设置状态栏的颜色
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(AccountManagerListNewActivity.this, R.color.merchanism_main_title);

        Bundle extras = getIntent().getExtras();
        // The containsKey check keeps the default false when the extra is absent.
        if (extras != null && extras.containsKey("isChildUse")) {
            isChildUse = extras.getBoolean("isChildUse", false);
        }

        mTeamsLayoutManager = new LinearLayoutManager(AccountManagerListNewActivity.this);
        recyclerviewTeams.setLayoutManager(mTeamsLayoutManager);
        // With pull-to-refresh off, the list changes only through load-more or the explicit page-1
        // reloads.
        swipeToLoadLayout.setRefreshEnabled(false);//关闭下拉刷新
        recyclerviewTeams.useDefaultLoadMore();
        // Arguments are (data empty, has more). Starting with "has more" true lets the first
        // scroll to the bottom trigger onLoadMore.
        recyclerviewTeams.loadMoreFinish(false, true);
        recyclerviewTeams.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Setting 2 makes the callback append rows and keeps getUserList from overwriting
                // queryPhone.
                loadType = 2;
                // The phone filter of the first page is passed here, so later pages keep the same
                // filter as the first page.
                getUserList(page, size, queryPhone);
            }
        });
        //子账号新增
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChildUse", isChildUse);
                // The 10072 passed here matches the result code that onActivityResult checks
                // before reloading.
                gotoActivity(AccountManagerListNewActivity.this, CreateChildAccountNewActivity.class, bundle, true, 10072);
            }
        });

        // The activity is passed twice: once as the context and once as the ButtonInterface that
        // receives row actions.
        accountManagerLIstAdapter = new AccountManagerLIstAdapter(AccountManagerListNewActivity.this, AccountManagerListNewActivity.this, classificationManagementBeanAllList);
        recyclerviewTeams.setAdapter(accountManagerLIstAdapter);
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(AccountManagerListNewActivity.this);
        llChoose.setOnClickListener(AccountManagerListNewActivity.this);
        btnGpQuery.setOnClickListener(AccountManagerListNewActivity.this);
        MechanismLoginReturnBean login = SwapSpaceApplication.getInstance().getMechanismInfo();
        // Without login info the store-name label keeps its layout text.
        if (login != null) {
            etChooseStoreName.setText("" + login.getOrganname());
        }
        loadType = 1;
        page = 1;
        // Initial load with no phone filter, after loadType and page have been reset to match.
        getUserList(1, size, "");
    }

    //子账号删除与修改
    @Override
    public void editInfo(int position) {
        StoreChildBean storeChildBean = classificationManagementBeanAllList.get(position);
        // Rows whose roleId is "10" or "11" open nothing. Any other row opens the editor in
        // operType 2 with the bean and its organ name.
        if (!"10".equals(storeChildBean.getRoleId()) && !"11".equals(storeChildBean.getRoleId())) {
            Bundle bundle = new Bundle();
            bundle.putInt("operType", 2);
            bundle.putSerializable("editBeanInfo", storeChildBean);
            bundle.putString("organName", storeChildBean.getOrganName());
            gotoActivity(AccountManagerListNewActivity.this, CreateChildAccountNewActivity.class, bundle, true, 10072);
        }
    }

    @Override
    public void delInfo(final int pos) {
        SelectDialog.build(AccountManagerListNewActivity.this, "温馨提示", "删除账号，无法恢复，确定要删除该账号吗？", "确定删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The row is looked up at confirm time by the captured position. Its userRoleId,
                // turned into a string, identifies the account to delete.
                StoreChildBean bean = classificationManagementBeanAllList.get(pos);
                if (bean != null) {
                    deleteUser(bean.getUserRoleId() + "");
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).showDialog();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_choose) {//选择商户简称
            getChildStoreData();
        } else if (v.getId() == R.id.btn_gp_query) {
            // The trimmed input becomes the new filter. Because loadType is 1, getUserList also
            // stores it in queryPhone.
            String cellphone = etChoosePhone.getText().toString().trim();
            etChooseStoreName.getText().toString().trim();
            loadType = 1;
            page = 1;
            getUserList(1, size, cellphone);
        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code. The reload uses the current phone text,
        // untrimmed.
        if (resultCode == 10072) {
            String cellphone = etChoosePhone.getText().toString();
            loadType = 1;
            page = 1;
            getUserList(page, size, cellphone);
        }
    }

    //选择商户简称
    private void chooseStore(final List<StoreListBean> storeListBeanList) {
        // Rebuilt on every call so the picker never shows names left over from an earlier store
        // list.
        if (options1Items != null && options1Items.size() > 0) {
            options1Items.clear();
        }
        for (int i = 0; i < storeListBeanList.size(); i++) {
            String storeName = storeListBeanList.get(i).getStoreName();
            // Empty names are added as "" rather than skipped, which keeps index i of
            // options1Items pointing at store i.
            if (!StringUtils.isEmpty(storeName)) {
                options1Items.add(storeName);
            } else {
                options1Items.add("");
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AccountManagerListNewActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = "";
                if (options1Items.size() > 0) {
                    // Example: for stores named "A", null and "C", the items are "A", "" and "C".
                    // Picking index 1 shows a blank name and takes the second store's id.
                    str = options1Items.get(options1);
                }
                etChooseStoreName.setText(str);
                StoreListBean bean = storeListBeanList.get(options1);
                chooseStoreId = bean.getStoreId() + "";
            }
        })
                .setTitleText("选择子商户")
                .setTitleBgColor(getResources().getColor(com.just.agentweb.R.color.white))
                .setSubmitColor(getResources().getColor(com.kongzue.dialog.R.color.black))//提交
                .setCancelColor(getResources().getColor(R.color.gray_normal))//取消
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Only one wheel is filled; the second and third levels are null.
        pvOptions.setPicker(options1Items, null, null);//添加数据
        pvOptions.show();
    }


    /**
     * The page and size parameters shadow the fields of the same name, which is why the callback
     * updates the field through AccountManagerListNewActivity.this.page.
     */
    private void getUserList(int page, int size, String cellphone) {
        if (loadType == 1) {
            queryPhone = cellphone;
        }
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        // When the phone is empty the key is left out, so the server applies no phone filter.
        if (!StringUtils.isEmpty(cellphone)) {
            data.put("cellPhone", cellphone);
        }
        data.put("organId", getMechanismOrganSysNo());
        // The organ id and user code always scope the query to the logged-in organization.
        data.put("userCode",SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        params.put("page", page);
        params.put("size", size);
        params.put("data", data);

        // The signature is computed before "sign" is added, so it covers page, size and data but
        // not itself. The body is serialized only after sign is added.
        String sign = ApiSignGateway.getSignAll(params, AccountManagerListNewActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String paramsJson = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBodyJsonImei = RequestBody.create(mediaType, paramsJson);
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_queryOrganUserList, true, true)
                .tag(UrlUtils.api_queryOrganUserList)
                .paramsObject(params)
                .upRequestBody(requestBodyJsonImei)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // An empty body shows a dialog and leaves the list and load-more state as
                        // they were.
                        if (StringUtils.isEmpty(response.body())) {
                            String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                            MessageDialog.show(AccountManagerListNewActivity.this, "温馨提示", tips);
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String orderInfo = gatewayReturnBean.getData();
                        String tips = gatewayReturnBean.getMessage();
                        // Code 99204 is checked before the status. Confirming the dialog clears
                        // the login flag, finishes every activity and opens the login screen.
                        if (gatewayReturnBean.getCode() == 99204) {
                            MessageDialog.show(AccountManagerListNewActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(AccountManagerListNewActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // Any status other than "OK" falls through without a dialog, and the list
                        // is left unchanged.
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            if (!StringUtils.isEmpty(orderInfo)) {
                                // A literal "[]" is treated like an empty result and goes to the
                                // no-data branch instead of being parsed.
                                if (!TextUtils.isEmpty(orderInfo) && !orderInfo.equals("[]")) {
                                    List<StoreChildBean> classificationManagementBeanList = JSON.parseObject(orderInfo, new TypeReference<List<StoreChildBean>>() {
                                    });
                                    if (classificationManagementBeanList != null && classificationManagementBeanList.size() > 0) {
                                        // A fresh load replaces the rows, which also drops rows
                                        // appended by earlier load-more calls.
                                        if (loadType == 1) {
                                            if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                                                classificationManagementBeanAllList.clear();
                                            }
                                            classificationManagementBeanAllList.addAll(classificationManagementBeanList);
                                        } else if (loadType == 2) {
                                            classificationManagementBeanAllList.addAll(classificationManagementBeanList);
                                        }
                                        // Example: page 1 returns 10 rows, so page becomes 2 and
                                        // more may load. Page 2 returns 4 rows, which are appended
                                        // for 14 in all, and load-more is closed.
                                        if (classificationManagementBeanList != null && classificationManagementBeanList.size() >= 10) {
                                            //上拉加载完之后还有更多
                                            AccountManagerListNewActivity.this.page = AccountManagerListNewActivity.this.page + 1;
                                            if (recyclerviewTeams != null) {
                                                recyclerviewTeams.loadMoreFinish(false, true);
                                            }
                                        } else {
                                            //上拉加载完之后没有更多
                                            if (recyclerviewTeams != null) {
                                                recyclerviewTeams.loadMoreFinish(false, false);
                                            }
                                        }
                                        accountManagerLIstAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty parsed list closes load-more only during
                                        // load-more. On a fresh load it leaves the rows unchanged.
                                        if (loadType == 2) {
                                            if (recyclerviewTeams != null) {
                                                recyclerviewTeams.loadMoreFinish(false, false);
                                            }
                                        }
                                    }
                                } else {
                                    // A fresh load with "[]" clears the rows and marks the data
                                    // empty. A load-more that gets "[]" keeps "has more" true.
                                    if (loadType == 1) {
                                        //如果是第一次加载，就说明没有数据
                                        if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                                            classificationManagementBeanAllList.clear();
                                        }
                                        recyclerviewTeams.loadMoreFinish(true, true);
                                    } else {
                                        recyclerviewTeams.loadMoreFinish(false, true);
                                    }
                                    accountManagerLIstAdapter.notifyDataSetChanged();
                                }
                                // Visibility depends on the whole accumulated list, not on the
                                // page just received, so an empty later page keeps the list
                                // visible.
                                if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                                    if (recyclerviewTeams != null) {
                                        recyclerviewTeams.setVisibility(View.VISIBLE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (recyclerviewTeams != null) {
                                        recyclerviewTeams.setVisibility(View.GONE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                //接口异常，返回的data没有数据
                                String serviceFailHint = "后台异常，未返回任何数据，\n请联系相关人员！";
                                // The gateway message is preferred over the fixed text when the
                                // server supplies one.
                                if (!StringUtils.isEmpty(tips)) {
                                    serviceFailHint = tips;
                                }
                                MessageDialog.show(AccountManagerListNewActivity.this, "", "\n" + serviceFailHint);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        // Any transport failure shows this dialog and leaves the rows and paging
                        // state unchanged.
                        MessageDialog.show(AccountManagerListNewActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    private void deleteUser(String id) {
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        // The server expects the userRoleId as a string inside "data". The request is signed and
        // serialized in the same order as in getUserList.
        data.put("userRoleId", id);
        params.put("data", data);

        String sign = ApiSignGateway.getSignAll(params, AccountManagerListNewActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String paramsJson = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBodyJsonImei = RequestBody.create(mediaType, paramsJson);
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_deleteOrganUser, true, true)
                .tag(UrlUtils.api_deleteOrganUser)
                .paramsObject(params)
                .upRequestBody(requestBodyJsonImei)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // The body is parsed without an empty check. An empty body yields a null
                        // bean, which is reported as a service error.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        if (gatewayReturnBean == null) {
                            MessageDialog.show(AccountManagerListNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        String tips = gatewayReturnBean.getMessage();

                        if (gatewayReturnBean.getCode() == 99204) {
                            MessageDialog.show(AccountManagerListNewActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(AccountManagerListNewActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // On success, page 1 is reloaded with an empty phone. Because loadType is
                        // 1, queryPhone also becomes empty, whatever the phone field still shows.
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            loadType = 1;
                            page = 1;
                            getUserList(page, size, "");
                        } else {
                            // Failures show the gateway message. The list is not reloaded.
                            MessageDialog.show(AccountManagerListNewActivity.this, "", "\n" + tips);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        MessageDialog.show(AccountManagerListNewActivity.this, "", "\n网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    private void getChildStoreData() {

    }

}
