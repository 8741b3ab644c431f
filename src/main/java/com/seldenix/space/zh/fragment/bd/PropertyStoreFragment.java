/*
 * Shows a pull-to-refresh list of property merchant stores for the logged-in organization user,
 * and turns each row's action label into a screen launch, a confirmation dialog or a server call.
 * getStoreCheckList posts a signed request built from the search box and the filter fields,
 * replaces the contents of the shared list, switches between the list and the empty view, and
 * notifies the adapter. Before dispatching, the row click handler records the clicked store in
 * mChooseCheckOrderStoreBean, so a later QR scan result can be bound to that store. Cancel, revoke
 * and close calls, and a return from the agreement upload screen, end in onRefresh, which reloads
 * with the filters last stored by refreshData. Nearly every response handler handles code 99204 by
 * forcing a new login, and accepts a result only when the code is 2000 and the status is "OK".
 */
package com.seldenix.space.zh.fragment.bd;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.CheckOrderAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.CheckOrderStoreBean;
import com.seldenix.space.zh.bean.bd.PosAgreementVerifyBean;
import com.seldenix.space.zh.ui.goodinventory.GoodInventoryActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.bd.ApplicationMaterialActivity;
import com.seldenix.space.zh.ui.main.bd.ApplyDispatchActivity;
import com.seldenix.space.zh.ui.main.bd.BindCollectionCodeActivity;
import com.seldenix.space.zh.ui.main.bd.ContainerAgreementActivity;
import com.seldenix.space.zh.ui.main.bd.ContainerUploadAgreementActivity;
import com.seldenix.space.zh.ui.main.bd.DispatchOrderDetailActivity;
import com.seldenix.space.zh.ui.main.bd.ModifyRechargeTypeActivity;
import com.seldenix.space.zh.ui.main.bd.ProductionContractNewActivity;
import com.seldenix.space.zh.ui.main.bd.ReplenishmentDetailsActivity;
import com.seldenix.space.zh.ui.main.bd.SignInActivity;
import com.seldenix.space.zh.ui.main.bd.SignOutActivity;
import com.seldenix.space.zh.ui.main.bd.StopCooperationActivity;
import com.seldenix.space.zh.ui.main.bd.StoreApplicationFishedActivity;
import com.seldenix.space.zh.ui.main.bd.StoreApplicationIngActivity;
import com.seldenix.space.zh.ui.main.bd.TrainingFeedbackActivity;
import com.seldenix.space.zh.ui.main.bd.UploadContractActivity;
import com.seldenix.space.zh.ui.main.driver.DispatchDetailsActivity;
import com.seldenix.space.zh.ui.main.driver.DriverFeedbackActivity;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.dialog.InputEdtCommonDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 物业商家
 */

public class PropertyStoreFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Request codes passed to the QR scanner, so onActivityResult can tell which binding flow a
     * returned scan belongs to.
     */
    private static final int REQUEST_CODE_BIND_COLLECTION_CODE = 0x123;
    private static final int REQUEST_CODE_BIND_STORE_CODE = 0x223;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.searchStoreTv)
    TextView searchStoreTv;
    @BindView(R.id.searchStoreEt)
    EditText searchStoreEt;

    /**
     * Created in initView over the same list instance, so changes made to list become visible
     * after notifyDataSetChanged.
     */
    private CheckOrderAdapter checkOrderAdapter;
    /**
     * Final and shared with the adapter; getStoreCheckList clears and refills it in place instead
     * of replacing it, so the adapter keeps seeing the current rows.
     */
    private final List<CheckOrderStoreBean> list = new ArrayList<>();
    /**
     * The store whose row was clicked most recently; onActivityResult reads it to know which store
     * a scanned code belongs to.
     */
    private CheckOrderStoreBean mChooseCheckOrderStoreBean;

    /**
     * Builds the fragment with an empty argument bundle; all state comes from later refreshData
     * and refresh calls.
     */
    public static PropertyStoreFragment newInstance() {
        Bundle args = new Bundle();
        PropertyStoreFragment fragment = new PropertyStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_property_store, null);
        // Binding has to happen before initView, because initView sets listeners on the bound
        // views and starts the first load.
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }


    private void initView() {

        // The search button reloads with the current filter fields; getStoreCheckList reads the
        // search text itself, so nothing is passed for it here.
        searchStoreTv.setOnClickListener(v -> {
            getStoreCheckList(mStatus, mRechargeType, mIsVoucher, mIsSmartOrder);
        });

        checkOrderAdapter = new CheckOrderAdapter(getActivity(), list);
        //设置布局管理器
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeTarget.setAdapter(checkOrderAdapter);
        // The adapter reports each row action as a display label plus the row's bean; labels are
        // matched exactly below, and a label that matches no branch does nothing.
        checkOrderAdapter.setOnItemClickListener(new CheckOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String type, CheckOrderStoreBean bean) {
                // Stored before the dispatch so the scanner result handled in onActivityResult can
                // still reach this store after the scanner activity returns.
                mChooseCheckOrderStoreBean = bean;
                // Most branches pass the store number as a string; actions tied to a dispatch
                // order pass getPdSysNo instead.
                if (type.equals("上传合同")) {
                    uploadContractShowDialog(String.valueOf(bean.getStoreSysNo()));
                } else if (type.equals("修改充值类型")) {
                    ModifyRechargeTypeActivity.gotoActivity(getContext(), String.valueOf(bean.getStoreSysNo()));
                } else if (type.equals("终止合作")) {
                    StopCooperationActivity.gotoActivity(getContext(), String.valueOf(bean.getStoreSysNo()));
                } else if (type.equals("店掌柜申请")) {
                    StoreApplicationIngActivity.gotoActivity(getContext(), String.valueOf(bean.getStoreSysNo()));
                } else if (type.equals("取消驻店")) {
                    cancelTheStore(bean);
                } else if (type.equals("驻店申诉")) {
                    StoreApplicationFishedActivity.gotoActivity(getContext(), true, String.valueOf(bean.getStoreSysNo()), bean.getPersonId());
                } else if (type.equals("关闭申请")) {
                    closeStoreJoinApplyShowDialog(bean);
                } else if (type.equals("审核中")) {
                    StoreApplicationFishedActivity.gotoActivity(getContext(), false, String.valueOf(bean.getStoreSysNo()), bean.getPersonId());
                } else if (type.equals("制作合同")) {
                    ProductionContractNewActivity.gotoActivity(getContext(), String.valueOf(bean.getStoreSysNo()), String.valueOf(bean.getIsRecharge()));
                } else if (type.equals("撤销合同")) {
                    // Revoking and closing go through a confirmation dialog first; cancelling
                    // residency goes straight to cancelTheStore, which decides by the store's join
                    // flag.
                    revocationContractShowDialog(bean);
                } else if (type.equals("已签约")) {
                    // 已签约无操作
                } else if (type.equals("申请派单")) {
                    // Both dispatch labels first ask the server whether the store qualifies; the
                    // boolean only tells ApplyDispatchActivity whether this is a repeat dispatch.
                    checkIsExperienceStore(bean, false);
                } else if (type.equals("再次派单")) {
                    checkIsExperienceStore(bean, true);
                } else if (type.equals("安装反馈")) {
                    DriverFeedbackActivity.gotoActivity(getContext(), String.valueOf(bean.getStoreSysNo()), bean.getStoreName(), String.valueOf(bean.getPdSysNo()));
                } else if (type.equals("培训反馈")) {
                    TrainingFeedbackActivity.gotoActivity(getContext(), String.valueOf(bean.getPdSysNo()), bean.getStoreName(), bean.getStoreAddress());
                } else if (type.equals("派单详情")) {
                    DispatchDetailsActivity.gotoActivity(getActivity(), String.valueOf(bean.getPdSysNo()));
                } else if (type.equals("状态详情")) {
                    DispatchOrderDetailActivity.gotoActivity(getActivity(), true, String.valueOf(bean.getPdSysNo()), bean.getStoreName());
                } else if (type.equals("补货详情")) {
                    ReplenishmentDetailsActivity.gotoActivity(getContext(), String.valueOf(bean.getStoreSysNo()));
                } else if (type.equals("签到")) {
                    // Sign-in and sign-out both get the store's number, name and address; sign-out
                    // also gets the stored sign-in time.
                    SignInActivity.gotoActivity(getContext(), 2, String.valueOf(bean.getStoreSysNo()), bean.getStoreName(), bean.getStoreAddress());
                } else if (type.equals("签退")) {
                    SignOutActivity.gotoActivity(getContext(), 2, 2, String.valueOf(bean.getStoreSysNo()), bean.getStoreName(), bean.getStoreAddress(), "", bean.getSignInTime(), false);
                } else if (type.equals("绑收款码")) {
                    scanQCode(REQUEST_CODE_BIND_STORE_CODE);
                } else if (type.equals("绑商户")) {
                    scanQCode(REQUEST_CODE_BIND_STORE_CODE);
                } else if (type.endsWith("智能货柜协议")) {
                    queryContainerAgreementInfo(String.valueOf(bean.getStoreSysNo()));
                } else if ("商户库存盘点".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("storeId", String.valueOf(bean.getStoreSysNo()));
                    goToActivity(getActivity(), GoodInventoryActivity.class, bundle);
                } else if ("申请物料".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("STORE_ID", String.valueOf(bean.getStoreSysNo()));
                    bundle.putString("STORE_NAME", bean.getStoreName());
                    bundle.putString("PD_SYS_NO", String.valueOf(bean.getPdSysNo()));
                    goToActivity(getActivity(), ApplicationMaterialActivity.class, bundle);
                }

            }

            @Override
            public void onDiscountDinner(CheckOrderStoreBean bean) {

            }
        });

        // This fragment is the refresh listener, so pulling the list calls onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        // Initial load when the view is created, with whatever filters the fields hold at that
        // point.
        getStoreCheckList(mStatus, mRechargeType, mIsVoucher, mIsSmartOrder);

    }

    /**
     * Asks the server for the store's container agreement state (deviceType "2"); type 1 opens
     * ContainerAgreementActivity, and any other type opens ContainerUploadAgreementActivity for
     * result code 1888 with the examine status, reason and type. Empty or "[]" data leads to no
     * navigation.
     */
    private void queryContainerAgreementInfo(String storeId) {
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        data.put("deviceType", "2");
        params.put("data", data);
        // The signature is computed over params while they hold only "data", so "data" has to be
        // filled in before this line and "sign" is not part of what gets signed.
        params.put("sign", ApiSignGateway.getSignAll(params, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true));
        String addressListSetUrl = UrlUtils.queryPosAgreementInfo;
        // The host activity must be a SkiActivity, or this cast throws.
        PostRequest<String> postRequest = OkGo.post(addressListSetUrl, true, true, (SkiActivity) getActivity()).tag(addressListSetUrl)
                .upRequestBody(OkGo.mapToBody(params));

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The fragment may have been detached, or its activity destroyed, while the
                // request was in flight; in that case the response is dropped.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                GatewayReturnBean parseObject = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = parseObject.getCode();
                String message = parseObject.getMessage();
                // The wait dialog opened in onStart is closed before branching, so it never stays
                // up behind the message or login dialogs.
                WaitDialog.dismiss();
                if (code == 99204) {
                    // A session-expired code clears the login flag, finishes every activity held
                    // by AppManager and opens the login screen.
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(parseObject.getStatus()) && "OK".equals(parseObject.getStatus())) {
                    String data = parseObject.getData();
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        // A non-null bean is required; if the parse returns null, nothing happens.
                        PosAgreementVerifyBean beanList = JSON.parseObject(parseObject.getData(), new TypeReference<PosAgreementVerifyBean>() {
                        });
                        if (beanList != null) {
                            if (beanList.getType() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("STORE_ID_TAG", String.valueOf(storeId));
                                goToActivity(getContext(), ContainerAgreementActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("STORE_ID_TAG", String.valueOf(storeId));
                                bundle.putString("STATUS", String.valueOf(beanList.getExamineStatus()));
                                bundle.putString("REASON", beanList.getReason());
                                bundle.putString("TYPE", String.valueOf(beanList.getType()));
                                Intent intent = new Intent(getContext(), ContainerUploadAgreementActivity.class);
                                intent.putExtras(bundle);
                                // Started for a result so that onActivityResult sees request code
                                // 1888 and reloads the list when that screen returns.
                                startActivityForResult(intent, 1888);
                            }
                        }
                    }
                } else {
                    // Any other code or status shows the server's message in a dialog.
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }


            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // On a network error the dialog is dismissed and no message is shown.
                WaitDialog.dismiss();
            }


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // The wait dialog is shown only while the activity is alive, matching the guard in
                // the other callbacks.
                WaitDialog.show(getActivity(), "");
            }
        });

    }

    /**
     * Filter values held between loads; refreshData sets them and every reload reuses them. Null
     * and empty both mean "not sent", since getStoreCheckList checks them with TextUtils.isEmpty,
     * and mIsSmartOrder starts as null.
     */
    private String mStatus = "";
    private String mRechargeType = "";
    private String mIsVoucher = "";
    private String mIsSmartOrder;


    /**
     * Builds the request from the organization user code, the trimmed search text, a fixed type
     * "4" and only those filters that are non-empty. For example, status "1" with every other
     * filter empty or null sends organUserCode, type and status only.
     */
    private void getStoreCheckList(String status, String rechargeType, String isVoucher, String isSmartOrder) {
        String searchKey;

        // The view may not be bound yet, for example if a call arrives before onCreateView; the
        // search is then treated as empty.
        if (searchStoreEt != null) {
            searchKey = searchStoreEt.getText().toString().trim();
        } else {
            searchKey = "";
        }

        HashMap<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organUserCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if (!TextUtils.isEmpty(searchKey)) {
            data.put("searchKey", searchKey);
        }
        data.put("type", "4");
        if (!TextUtils.isEmpty(status)) {
            data.put("status", status);
        }
        if (!TextUtils.isEmpty(rechargeType)) {
            data.put("rechargeType", rechargeType);
        }

        if (!TextUtils.isEmpty(isVoucher)) {
            data.put("isVoucher", isVoucher);
        }

        if (!TextUtils.isEmpty(isSmartOrder)) {
            data.put("isSmartOrder", isSmartOrder);
        }

        params.put("data", data);
        // Signed with the application context, unlike the row actions, so this call has no need of
        // an attached activity.
        params.put("sign", ApiSignGateway.getSignAll(params, SwapSpaceApplication.getInstance(), 2, OkGo.getAuthorizationAccessToken(), true));
        String addressListSetUrl = UrlUtils.getSaleStoreCheckList;
        PostRequest<String> postRequest = OkGo.post(addressListSetUrl, true, true).tag(addressListSetUrl)
                .upRequestBody(OkGo.mapToBody(params));

        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Only a missing activity is checked here; the response callbacks also check
                // whether the activity is destroyed.
                if (getActivity() == null) {
                    return;
                }
                WaitDialog.show(getActivity(), "加载中");

            }

            @Override
            public void onError(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
                // The refresh and load-more indicators are stopped after both failure and success,
                // so a pull gesture never leaves the spinner running.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false); //结束刷新
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (getActivity() == null) {
                    return;
                }
                // Network failures get a fixed dialog, not the server's message.
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
            }

            @Override
            public void onSuccess(Response<String> response) {

                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();

                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false); //结束刷新
                    swipeToLoadLayout.setLoadingMore(false);
                }

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    // A null, empty or "[]" payload counts as "no stores" and clears the list, so
                    // an empty result never leaves stale rows behind.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<CheckOrderStoreBean> beanList = JSON.parseObject(gatewayReturnBean.getData(), new TypeReference<List<CheckOrderStoreBean>>() {
                        });

                        // If parsing yields null, the previous rows are kept.
                        if (beanList != null) {
                            list.clear();
                            list.addAll(beanList);
                        }
                    } else {
                        list.clear();
                    }
                    // An empty list hides the recycler and shows the empty view; a non-empty list
                    // does the reverse. Null checks cover views that are not bound.
                    if (list.size() == 0) {
                        if (swipeTarget != null && rlEmptShow != null) {
                            swipeTarget.setVisibility(View.GONE);
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (swipeTarget != null && rlEmptShow != null) {
                            swipeTarget.setVisibility(View.VISIBLE);
                            rlEmptShow.setVisibility(View.GONE);
                        }
                    }
                    if (checkOrderAdapter != null) {
                        checkOrderAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On any other code, or on a status other than "OK", the list and the views
                    // are left as they were and the server message is shown.
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }


            }
        });

    }

    /**
     * Runtime permission checks exist only from Android M on; on older versions the camera
     * permission is granted at install, so the scanner opens directly.
     */
    private void scanQCode(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                requestCamera(requestCode);
            } else {
                useCamera(requestCode);
            }
        } else {
            useCamera(requestCode);
        }
    }

    private void requestCamera(int requestCode) {
        // The scanner opens only from onGranted; a denial, with or without "never ask again",
        // shows the same warning toast and stops there.
        requestPermission(
                new String[]{
                        Manifest.permission.CAMERA
                },
                new PermissionHandlerFragment() {
                    @Override
                    public void onGranted() {
                        useCamera(requestCode);
                    }

                    @Override
                    public void onDenied() {
                        Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
                    }

                    @Override
                    public void onNeverAsk() {
                        Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
                    }
                });
    }

    private void useCamera(int requestCode) {
        // Flags asking the scanner screen to return its result through the Intent instead of
        // handling the code itself.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReturn", true);
        bundle.putBoolean("isScanner", true);
        Intent intent = new Intent(getActivity(), NewScanneraQrActivity.class);
        intent.putExtras(bundle);
        // The request code passes through the scanner unchanged, and onActivityResult uses it to
        // pick the binding flow.
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent returns here, before the 1888 check below, and therefore
        // triggers no reload.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        if (extras != null) {
            if (extras.containsKey("scannerInfo")) {
                // The scanned text travels under "scannerInfo"; an empty value warns the user and
                // stops.
                String qrCode = extras.getString("scannerInfo", "");
                if (StringUtils.isEmpty(qrCode)) {
                    Toasty.normal(getActivity(), "二维码信息为空").show();
                    return;
                }

                // A scan can only be bound when a row was clicked before; without one the result
                // is ignored.
                if (mChooseCheckOrderStoreBean == null) {
                    return;
                }

                // Only the store-code request leads to BindCollectionCodeActivity, which gets the
                // scanned code, the store's number and its name.
                if (requestCode == REQUEST_CODE_BIND_COLLECTION_CODE) {
                } else if (requestCode == REQUEST_CODE_BIND_STORE_CODE) {
                    BindCollectionCodeActivity.gotoActivity(getContext(), qrCode, String.valueOf(mChooseCheckOrderStoreBean.getStoreSysNo()),
                            mChooseCheckOrderStoreBean.getStoreName(), false, "");
                }
            }
        }

        // The agreement upload screen was started with 1888; its return reloads the list whatever
        // extras it carries.
        if (requestCode == 1888) {
            onRefresh();
        }
    }


    /**
     * 取消驻店
     */
    private void cancelTheStore(CheckOrderStoreBean bean) {
        // Join flag 2 asks for a reason before cancelling, flag 5 cancels without one, and any
        // other flag does nothing.
        if (bean.getStoreJoinFlag() == 2) {
            InputEdtCommonDialog cancelDialog = new InputEdtCommonDialog(getContext());
            cancelDialog.setInputHint("请输入取消驻店的原因");
            cancelDialog.setTitle("取消驻店的原因");
            // An empty reason shows an error and keeps the dialog open; only a non-empty reason
            // dismisses it and sends the request.
            cancelDialog.setInputEdtCommonDialogLister(cancelReason -> {
                if (TextUtils.isEmpty(cancelReason)) {
                    Toasty.error(getContext(), "请输入取消驻店的原因").show();
                    return;
                } else {
                    cancelDialog.dismiss();
                    cancelTheStoreReuqst(cancelReason, bean);
                }
            });
            cancelDialog.show();
        } else if (bean.getStoreJoinFlag() == 5) {
            cancelTheStoreReuqst("", bean);
        }
    }

    /**
     * 取消驻店请求
     */
    private void cancelTheStoreReuqst(String cancelReason, CheckOrderStoreBean bean) {
        // The context must be a NormalActivity or the cast throws; a null context means the
        // fragment is detached, so nothing is sent.
        NormalActivity normalActivity = (NormalActivity) getContext();
        if (normalActivity == null) {
            return;
        }
        // The wait dialog opens before the request is built; onError and onFinish close it, and
        // the session-expired branch closes it as well.
        WaitDialog.show(normalActivity, "提交中");

        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        String addressListSetUrl;

        // Flag 2 goes to the cancel endpoint together with the reason; every other flag, in
        // practice 5, goes to the cancel-application endpoint with no reason field.
        if (bean.getStoreJoinFlag() == 2) {
            addressListSetUrl = UrlUtils.API_gateway_cancel;
            data.put("cancelReason", cancelReason);
        } else {
            addressListSetUrl = UrlUtils.API_gateway_cancelApply;
        }
        data.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // The store number is sent as a number here, while queryContainerAgreementInfo sends it as
        // a string.
        data.put("storeId", bean.getStoreSysNo());
        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true));

        PostRequest<String> postRequest = OkGo.post(addressListSetUrl, true, true, normalActivity).tag(addressListSetUrl)
                .upRequestBody(OkGo.mapToBody(params));

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    // On success the list is reloaded, so the row's new state and its action
                    // labels show up.
                    Toasty.success(normalActivity, "取消驻店成功").show();
                    onRefresh();
                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message);
                }


            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 撤销合同
     */
    private void revocationContractShowDialog(CheckOrderStoreBean bean) {
        // The negative button only closes the dialog; the revoke request is sent only from the
        // positive button.
        SelectDialog.show(getContext(), "撤销合同",
                "是否确认撤销合同?", "确定",
                (dialog, which) -> revocationContract(bean), "取消",
                (dialog, which) -> {

                });
    }

    /**
     * 撤销合同
     */
    private void revocationContract(CheckOrderStoreBean bean) {
        // Same request shape as the cancel call: user code and store number, signed, with a wait
        // dialog shown up front and cleared in onError or onFinish.
        NormalActivity normalActivity = (NormalActivity) getContext();
        if (normalActivity == null) {
            return;
        }
        WaitDialog.show(normalActivity, "提交中");
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        data.put("storeId", bean.getStoreSysNo());
        params.put("data", data);
        String addressListSetUrl = UrlUtils.API_gateway_revocationContract;
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true));

        PostRequest<String> postRequest = OkGo.post(addressListSetUrl, true, true, normalActivity).tag(addressListSetUrl)
                .upRequestBody(OkGo.mapToBody(params));

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    // A successful revoke reloads the list through onRefresh.
                    Toasty.success(normalActivity, "撤销成功").show();
                    onRefresh();
                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 关闭驻店申请
     */
    private void closeStoreJoinApplyShowDialog(CheckOrderStoreBean bean) {
        // A confirmation step before closing the store's join application; the cancel button does
        // nothing.
        SelectDialog.show(getContext(), "关闭驻店申请",
                "是否确认关闭驻店申请?", "确认",
                (dialog, which) -> closeStoreJoinApply(bean), "取消",
                (dialog, which) -> {
                });
    }

    /**
     * 关闭驻店申请
     */
    private void closeStoreJoinApply(CheckOrderStoreBean bean) {
        // Posts the user code and store number to the close-application endpoint, then reloads the
        // list on success.
        NormalActivity normalActivity = (NormalActivity) getContext();
        if (normalActivity == null) {
            return;
        }
        WaitDialog.show(normalActivity, "提交中");
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        data.put("storeId", bean.getStoreSysNo());
        params.put("data", data);
        String addressListSetUrl = UrlUtils.API_gateway_closeStoreJoinApply;
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true));

        PostRequest<String> postRequest = OkGo.post(addressListSetUrl, true, true, normalActivity).tag(addressListSetUrl)
                .upRequestBody(OkGo.mapToBody(params));

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.success(normalActivity, "关闭成功").show();
                    onRefresh();
                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
            }
        });
    }


    /**
     * Warns that uploading a contract means signing offline instead of electronically; only
     * confirming opens UploadContractActivity with the store number.
     */
    private void uploadContractShowDialog(String storeId) {
        SelectDialog.show(getContext(), "上传合同",
                "上传合同后即进行线下签约,无法进行电子合同签约,确认继续吗?", "确认",
                (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("STORE_ID_TAG", storeId);
                    goToActivity(getContext(), UploadContractActivity.class, bundle);
                }, "取消",
                (dialog, which) -> {
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }


    /**
     * 检查是否为体验店，通过后进入派单申请
     */
    private void checkIsExperienceStore(CheckOrderStoreBean bean, boolean isAagin) {
        // Asks the server whether the store may get a dispatch; ApplyDispatchActivity opens only
        // on code 2000 with status "OK", and any other answer shows the server message.
        NormalActivity normalActivity = (NormalActivity) getContext();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", bean.getStoreSysNo());
        params.put("data", data);
        String addressListSetUrl = UrlUtils.API_gateway_checkIsExperienceStore;
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true));

        PostRequest<String> postRequest = OkGo.post(addressListSetUrl, true, true, normalActivity).tag(addressListSetUrl)
                .upRequestBody(OkGo.mapToBody(params));

        postRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Here the wait dialog opens in onStart, unlike the cancel, revoke and close
                // calls, which open it before building the request.
                WaitDialog.show(normalActivity, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    gotoApplyDispatchActivity(bean, isAagin);
                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
            }
        });
    }


    /**
     * Passes the dispatch number and store number as ints, along with the repeat flag and the
     * store name.
     */
    private void gotoApplyDispatchActivity(CheckOrderStoreBean checkOrderStoreBean, boolean isAagin) {
        Bundle bundle = new Bundle();
        bundle.putInt("SYS_NO_TAG", checkOrderStoreBean.getPdSysNo());
        bundle.putInt("STORE_SYS_NO_TAG", checkOrderStoreBean.getStoreSysNo());
        bundle.putBoolean("IS_SHOW_AGIN_TAG", isAagin);
        bundle.putString("STORE_SYS_NAME_TAG", checkOrderStoreBean.getStoreName());
        goToActivity(getContext(), ApplyDispatchActivity.class, bundle);
    }

    /**
     * Stores the filters before loading, so later pull-to-refresh, onResume and post-action
     * reloads use the same filters.
     */
    public void refreshData(String status, String rechargeType, String isVoucher, String isSmartOrder) {
        mStatus = status;
        mRechargeType = rechargeType;
        mIsVoucher = isVoucher;
        mIsSmartOrder = isSmartOrder;
        getStoreCheckList(status, rechargeType, isVoucher, isSmartOrder);
    }

    @Override
    public void onRefresh() {
        getStoreCheckList(mStatus, mRechargeType, mIsVoucher, mIsSmartOrder);
    }
}
