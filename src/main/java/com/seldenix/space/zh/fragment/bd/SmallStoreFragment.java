/*
 * Shows a refreshable list of stores for the logged-in organization user and turns each row's
 * action label into a screen launch, a confirmation dialog, a camera scan or another gateway call.
 * The list comes from a signed gateway request that sends the current status, recharge-type,
 * voucher and smart-order filters plus the search keyword. Filters live in fields that refreshData
 * sets, so pull-to-refresh, onResume, the search button and every successful action all reload the
 * same filtered query. Every request puts its payload under "data" and signs the map. On success
 * each one branches on the gateway code: 99204 shows a re-login dialog, the success path needs
 * code 2000 with status "OK", and anything else shows the server message. A row click records the
 * chosen store so that a scan result arriving later can be tied back to it.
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
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.CheckOrderStoreBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.bd.BindCollectionCodeActivity;
import com.seldenix.space.zh.ui.main.bd.DispatchOrderDetailActivity;
import com.seldenix.space.zh.ui.main.bd.MerchantConsumptionRecordActivity;
import com.seldenix.space.zh.ui.main.bd.ModifyRechargeTypeActivity;
import com.seldenix.space.zh.ui.main.bd.ProductionContractNewActivity;
import com.seldenix.space.zh.ui.main.bd.ReplenishmentDetailsActivity;
import com.seldenix.space.zh.ui.main.bd.SignInActivity;
import com.seldenix.space.zh.ui.main.bd.SignOutActivity;
import com.seldenix.space.zh.ui.main.bd.SmallShopApplyDispatchActivity;
import com.seldenix.space.zh.ui.main.bd.StopCooperationActivity;
import com.seldenix.space.zh.ui.main.bd.StoreApplicationFishedActivity;
import com.seldenix.space.zh.ui.main.bd.StoreApplicationIngActivity;
import com.seldenix.space.zh.ui.main.bd.TrainingFeedbackActivity;
import com.seldenix.space.zh.ui.main.bd.UnbindRecordActivity;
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
 * @description 小店管理
 */
public class SmallStoreFragment extends BaseFragment implements OnRefreshListener {

    private static final int REQUEST_CODE_BIND_COLLECTION_CODE = 0x123;
    /**
     * Request code for every bind-by-scan launch, whichever of the three bind labels started it;
     * onActivityResult matches on it to forward the scanned text to BindCollectionCodeActivity.
     */
    private static final int REQUEST_CODE_BIND_STORE_CODE = 0x223;
    /**
     * Set to 1 or 2 by the two collection-code bind labels just before scanning, and passed to the
     * scanner as an extra. The merchant-bind label leaves it unchanged, so it holds whatever the
     * previous bind set, or 0 before any bind.
     */
    private int scanQrCodeType;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    /**
     * Rows handed to the adapter in initView; getStoreCheckList clears and refills this same
     * instance instead of assigning a new list, then notifies the adapter.
     */
    private List<CheckOrderStoreBean> list = new ArrayList<>();
    private CheckOrderAdapter checkOrderAdapter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.searchStoreEt)
    EditText searchStoreEt;
    @BindView(R.id.searchStoreTv)
    TextView searchStoreTv;
    /**
     * The three string filters start empty and are reused by every reload; getStoreCheckList drops
     * empty values from the request, so the first load asks for an unfiltered list.
     */
    private String mStatus = "";
    private String mRechargeType = "";
    private String mIsVoucher = "";
    /**
     * Starts as null rather than empty; TextUtils.isEmpty treats both alike, so the field stays
     * out of the query until refreshData gives it a value.
     */
    private String mIsSmartOrder;
    /**
     * Row whose action was clicked last. onActivityResult reads its store number and name after a
     * scan returns and ignores the scan while this is still null.
     */
    private CheckOrderStoreBean mChooseCheckOrderStoreBean;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read back from it, and
     * filters arrive later through refreshData.
     */
    public static SmallStoreFragment newInstance() {
        Bundle args = new Bundle();
        SmallStoreFragment fragment = new SmallStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_small_store, null);
        // Binding has to happen before initView, which reads the bound views straight away.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        checkOrderAdapter = new CheckOrderAdapter(getActivity(), list);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeTarget.setAdapter(checkOrderAdapter);
        // The search button reuses the stored filters; getStoreCheckList reads the keyword from
        // the text field itself, so typing alone sends no request.
        searchStoreTv.setOnClickListener(v -> getStoreCheckList(mStatus, mRechargeType, mIsVoucher, mIsSmartOrder));
        // Dispatches on the exact label text the adapter reports, and a label with no matching
        // branch does nothing. Most branches pass the store number as a String through
        // String.valueOf, while the dispatch-related screens get pdSysNo instead.
        checkOrderAdapter.setOnItemClickListener(new CheckOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String txt, CheckOrderStoreBean checkOrderStoreBean) {
                // Recorded before the dispatch so that scan actions, whose outcome only comes back
                // later in onActivityResult, still know which store they belong to.
                mChooseCheckOrderStoreBean = checkOrderStoreBean;
                if (txt.equals("上传合同")) {                 //上传合同
                    // Goes through a confirmation dialog first; the upload screen opens only when
                    // the user confirms.
                    uploadContractShowDialog(String.valueOf(checkOrderStoreBean.getStoreSysNo()));
                } else if (txt.equals("修改充值类型")) {       //修改充值类型
                    ModifyRechargeTypeActivity.gotoActivity(getContext(), String.valueOf(checkOrderStoreBean.getStoreSysNo()));
                } else if (txt.equals("终止合作")) {          //终止合作
                    StopCooperationActivity.gotoActivity(getContext(), String.valueOf(checkOrderStoreBean.getStoreSysNo()));
                } else if (txt.equals("店掌柜申请")) {
                    StoreApplicationIngActivity.gotoActivity(getContext(), String.valueOf(checkOrderStoreBean.getStoreSysNo()));
                } else if (txt.equals("取消驻店")) {              //取消驻店
                    cancelTheStore(checkOrderStoreBean);
                } else if (txt.equals("驻店申诉")) {           //驻店申诉
                    // The appeal label and the under-review label open the same
                    // StoreApplicationFishedActivity and differ only in the boolean: true here,
                    // false in the under-review branch below.
                    StoreApplicationFishedActivity.gotoActivity(getContext(), true, String.valueOf(checkOrderStoreBean.getStoreSysNo()), checkOrderStoreBean.getPersonId());
                } else if (txt.equals("关闭申请")) {              //关闭申请
                    closeStoreJoinApplyShowDialog(checkOrderStoreBean);
                } else if (txt.equals("审核中")) {
                    StoreApplicationFishedActivity.gotoActivity(getContext(), false, String.valueOf(checkOrderStoreBean.getStoreSysNo()), checkOrderStoreBean.getPersonId());
                } else if (txt.equals("制作合同")) {
                    ProductionContractNewActivity.gotoActivity(getContext(), String.valueOf(checkOrderStoreBean.getStoreSysNo()),String.valueOf(checkOrderStoreBean.getIsRecharge()));
                } else if (txt.equals("撤销合同")) {           //撤销合同
                    revocationContractShowDialog(checkOrderStoreBean);
                } else if (txt.equals("已签约")) {
                } else if (txt.equals("申请派单")) {           //申请派单
                    // Both dispatch labels query the gateway first. The boolean is only carried
                    // through to the next screen as IS_SHOW_AGIN_TAG: false for a first request,
                    // true for a repeat.
                    checkIsExperienceStore(checkOrderStoreBean, false);
                } else if (txt.equals("再次派单")) {            //再次派单
                    checkIsExperienceStore(checkOrderStoreBean, true);
                } else if (txt.equals("安装反馈")) {          //安装反馈
                    DriverFeedbackActivity.gotoActivity(getContext(), String.valueOf(checkOrderStoreBean.getStoreSysNo()), checkOrderStoreBean.getStoreName(), String.valueOf(checkOrderStoreBean.getPdSysNo()));
                } else if (txt.equals("培训反馈")) {
                    TrainingFeedbackActivity.gotoActivity(getContext(), String.valueOf(checkOrderStoreBean.getPdSysNo()), checkOrderStoreBean.getStoreName(), checkOrderStoreBean.getStoreAddress());
                } else if (txt.equals("派单详情")) {
                    DispatchDetailsActivity.gotoActivity(getActivity(), String.valueOf(checkOrderStoreBean.getPdSysNo()));
                } else if (txt.equals("状态详情")) {
                    //派单状态详情
                    DispatchOrderDetailActivity.gotoActivity(getActivity(), false, String.valueOf(checkOrderStoreBean.getPdSysNo()), checkOrderStoreBean.getStoreName());
                } else if (txt.equals("补货详情")) {
                    ReplenishmentDetailsActivity.gotoActivity(getContext(), String.valueOf(checkOrderStoreBean.getStoreSysNo()));
                } else if (txt.equals("签到")) {           //签到操作
                    SignInActivity.gotoActivity(getContext(), 2, String.valueOf(checkOrderStoreBean.getStoreSysNo()),
                            checkOrderStoreBean.getStoreName(), checkOrderStoreBean.getStoreAddress());
                } else if (txt.equals("签退")) {            //签退
                    SignOutActivity.gotoActivity(getContext(), 2, 3,
                            String.valueOf(checkOrderStoreBean.getStoreSysNo()), checkOrderStoreBean.getStoreName(), checkOrderStoreBean.getStoreAddress(), "", checkOrderStoreBean.getSignInTime(), false);
                } else if (txt.equals("绑买单收款码")) {  //扫码绑定店
                    // Type 1 for the payment collection code, type 2 for the cash-voucher code.
                    // Both share REQUEST_CODE_BIND_STORE_CODE, so the type reaches the scanner
                    // only through its extras.
                    scanQrCodeType = 1;
                    scanQCode(REQUEST_CODE_BIND_STORE_CODE);
                } else if (txt.equals("绑现金券收款码")) {  //扫码绑定店
                    scanQrCodeType = 2;
                    scanQCode(REQUEST_CODE_BIND_STORE_CODE);
                } else if (txt.equals("绑商户")) {  //扫码绑定店
                    // Leaves scanQrCodeType untouched. For example, after a voucher-code bind the
                    // scanner still receives type 2 here.
                    scanQCode(REQUEST_CODE_BIND_STORE_CODE);
                } else if ("解绑码".equals(txt)) {
                    // Opens the unbind record list for this store under the key "storeId"; no scan
                    // is involved.
                    Bundle bundle = new Bundle();
                    bundle.putString("storeId", String.valueOf(checkOrderStoreBean.getStoreSysNo()));
                    goToActivity(getActivity(), UnbindRecordActivity.class, bundle);
                }

            }

            @Override
            public void onDiscountDinner(CheckOrderStoreBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("STORE_ID_TAG", String.valueOf(item.getStoreSysNo()));
                bundle.putString("STORE_NAME_TAG", item.getStoreName());
                goToActivity(getContext(), MerchantConsumptionRecordActivity.class, bundle);
            }
        });
        // Pull-to-refresh goes to onRefresh, which reloads with the stored filters and stops the
        // spinner once the response arrives.
        swipeToLoadLayout.setOnRefreshListener(this);
        // This first load runs inside onCreateView. onResume then calls onRefresh, so the list is
        // requested a second time right after the view appears.
        getStoreCheckList(mStatus, mRechargeType, mIsVoucher, mIsSmartOrder);
    }

    /**
     * 获取小店管理列表数据
     */
    private void getStoreCheckList(String status, String rechargeType, String isVoucher, String isSmartOrder) {
        // The null check covers calls made while the views are unbound. The keyword is trimmed, so
        // "  abc " is sent as "abc", and a blank field adds no searchKey at all.
        String searchKey = "";
        if (searchStoreEt != null) {
            searchKey = searchStoreEt.getText().toString().trim();
        }
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("organUserCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if (!TextUtils.isEmpty(searchKey)) {
            obj.put("searchKey", searchKey);
        }
        obj.put("type", "5");
        // Each filter is added only when non-empty. For example, refreshData("1", "", "", null)
        // sends organUserCode, type and status=1, plus searchKey if the field has text.
        if (!TextUtils.isEmpty(status)) {
            obj.put("status", status);
        }
        if (!TextUtils.isEmpty(rechargeType)) {
            obj.put("rechargeType", rechargeType);
        }
        if (!TextUtils.isEmpty(isVoucher)) {
            obj.put("isVoucher", isVoucher);
        }
        if (!TextUtils.isEmpty(isSmartOrder)) {
            obj.put("isSmartOrder", isSmartOrder);
        }


        // The payload must be in the map before signing: getSignAll receives the map while it
        // holds only "data", and "sign" is added after the call.
        objectObjectHashMap.put("data", obj);
        objectObjectHashMap.put("sign", ApiSignGateway.getSignAll(objectObjectHashMap, SwapSpaceApplication.getInstance(), 2, OkGo.getAuthorizationAccessToken(), true));
        String url = UrlUtils.getSaleStoreCheckList;
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(url, true, true).tag(url);
        request.upRequestBody(OkGo.mapToBody(objectObjectHashMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog and both swipe indicators are cleared before parsing, so they
                // close whatever code the gateway returns.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Code 99204 leaves the rows untouched and shows a modal. On confirm, the modal
                // clears the mechanism login flag, finishes all activities through AppManager and
                // opens LoginMechanismActivity.
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            //应该跳到登录页
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                // Success needs both code 2000 and status exactly "OK"; any other combination
                // falls through to a dialog that shows the gateway's message.
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    // A data string of "[]" or an empty one clears the rows; anything else is
                    // parsed as a list of stores. A parse that yields null keeps the previous
                    // rows, while a parsed empty list replaces them with nothing.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<CheckOrderStoreBean> list2 = com.alibaba.fastjson.JSON.parseObject(data, new TypeReference<List<CheckOrderStoreBean>>() {
                        });
                        if (list2 != null) {
                            list.clear();
                            list.addAll(list2);
                        }
                    } else {
                        list.clear();
                    }
                    // With zero rows the list is hidden and the empty-state layout shown, and the
                    // reverse otherwise; the null checks guard against views that are already
                    // unbound.
                    if (list.size() == 0) {
                        //显示没有数据的图片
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
                    return;
                }
                // Covers every non-success code except 99204; the rows from the last good load
                // stay on screen.
                MessageDialog.show(getActivity(), "", "\n" + message);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Skips the wait dialog when the fragment is detached, since there is no activity
                // to show it on.
                if (getActivity() == null) {
                    return;
                }
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                // The wait dialog and spinners are cleared even while detached; the network dialog
                // needs an activity, so it is shown only when one exists.
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (getActivity() == null) {
                    return;
                }
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
            }
        });
    }

    private void initClick() {

    }

    /**
     * 打开扫描二维码
     */
    private void scanQCode(int resultCode) {
        // Runtime camera permission exists only from Android M (API 23); below that the
        // install-time permission applies and the scanner opens directly. The value passed as
        // resultCode is used as the request code for startActivityForResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                requestCamera(resultCode);
            } else {
                useCamera(resultCode);
            }
        } else {
            useCamera(resultCode);
        }
    }

    private void requestCamera(int resultCode) {
        // When the grant arrives, the scanner opens with the same request code. A plain denial and
        // a never-ask-again denial show the same warning toast and never open the scanner.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                useCamera(resultCode);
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

    private void useCamera(int resultCode) {
        Bundle bundle = new Bundle();
        // The scanner gets both flags set to true and the current scanQrCodeType. Starting it
        // through the fragment delivers the result to this fragment's onActivityResult.
        bundle.putBoolean("isReturn", true);
        bundle.putBoolean("isScanner", true);
        bundle.putInt("scanQrCodeType", scanQrCodeType);
        Intent intent = new Intent(getActivity(), NewScanneraQrActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, resultCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling here. resultCode itself is not checked, so any returned
        // intent whose extras carry scannerInfo is processed.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("scannerInfo")) {
                String scannerInfo = bundle.getString("scannerInfo", "");
                // An empty scan text shows a toast and stops before any store lookup.
                if (StringUtils.isEmpty(scannerInfo)) {
                    Toasty.normal(getActivity(), "二维码信息为空").show();
                    return;
                }
                // Without a recorded row there is no store to bind the scan to, so the result is
                // dropped silently.
                if (mChooseCheckOrderStoreBean == null) {
                    return;
                }
                //将数据传到绑定码页面
                if (requestCode == REQUEST_CODE_BIND_COLLECTION_CODE) {

                } else if (requestCode == REQUEST_CODE_BIND_STORE_CODE) {
                    // Forwards the raw scan text with the chosen row's store number and name; the
                    // binding itself happens on that screen.
                    BindCollectionCodeActivity.gotoActivity(getContext(), scannerInfo, String.valueOf(mChooseCheckOrderStoreBean.getStoreSysNo()), mChooseCheckOrderStoreBean.getStoreName(), false, "");

                }
            }
        }

    }

    /**
     * 赤脚驻店操作逻辑
     */
    private void cancelTheStore(CheckOrderStoreBean mStoreList) {
        // Flag 2 asks for a reason first, and flag 5 cancels at once with an empty reason. Any
        // other flag value does nothing, with no message shown.
        if (mStoreList.getStoreJoinFlag() == 2) {
            InputEdtCommonDialog inputEdtCommonDialog = new InputEdtCommonDialog(getContext());
            inputEdtCommonDialog.setInputHint("请输入取消驻店的原因");
            inputEdtCommonDialog.setTitle("取消驻店的原因");
            inputEdtCommonDialog.setInputEdtCommonDialogLister(editStr -> {
                // An empty reason shows an error toast and returns before dismiss, so the dialog
                // stays open for another try.
                if (TextUtils.isEmpty(editStr)) {
                    Toasty.error(getContext(), "请输入取消驻店的原因").show();
                    return;
                }
                // The dialog closes only after a non-empty reason is entered, then the request is
                // sent with that reason.
                inputEdtCommonDialog.dismiss();
                //发送请求
                cancelTheStoreReuqst(editStr, mStoreList);
            });
            inputEdtCommonDialog.show();
        } else if (mStoreList.getStoreJoinFlag() == 5) {   //直接调用取消驻店接口
            cancelTheStoreReuqst("", mStoreList);
        }
    }

    /**
     * 取消驻店
     */
    private void cancelTheStoreReuqst(String cancelReason, CheckOrderStoreBean mStoreList) {
        // getContext is cast to NormalActivity, so the host must be one or the cast throws. A
        // detached fragment gives null, and then no request is sent and no wait dialog appears.
        final NormalActivity normalActivity = (NormalActivity) getContext();
        if (normalActivity == null) {
            return;
        }
        WaitDialog.show(normalActivity, "提交中");
        Map<String, Object> params = new HashMap<>();
        JSONObject obj = new JSONObject();
        String url;
        // The URL is picked by the same flag. Flag 2 uses API_gateway_cancel with cancelReason;
        // any other flag, which from cancelTheStore can only be 5, uses API_gateway_cancelApply
        // without a reason.
        if (mStoreList.getStoreJoinFlag() == 2) {
            url = UrlUtils.API_gateway_cancel;
            obj.put("cancelReason", cancelReason);
        } else {
            url = UrlUtils.API_gateway_cancelApply;//赤脚取消驻店
        }
        obj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        obj.put("storeId", mStoreList.getStoreSysNo());
        params.put("data", obj);
        // Signed after "data" is in the map, for the same reason as in getStoreCheckList.
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true));
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(url, true, true, normalActivity).tag(url);
        request.upRequestBody(OkGo.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean result = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int status = result.getCode();
                String message = result.getMessage();

                // The wait dialog is closed before the re-login modal so the two dialogs do not
                // stack.
                if (status == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        //应该跳到登录页
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                    return;
                }
                // After a successful cancel, onRefresh reloads with the current filters so the row
                // shows its new state and actions.
                if (status == 2000 && !StringUtils.isEmpty(result.getStatus()) && "OK".equals(result.getStatus())) {
                    Toasty.success(normalActivity, "取消驻店成功").show();
                    onRefresh();
                    return;
                }
                MessageDialog.show(normalActivity, "", "\n" + message);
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
     * 合同撤销弹框。
     */
    private void revocationContractShowDialog(CheckOrderStoreBean checkOrderStoreBean) {
        // Only the confirm button sends the revocation; the cancel button just closes the dialog.
        SelectDialog.show(getContext(), "撤销合同", "是否确认撤销合同?", "确定", (dialog, which) -> {
            revocationContract(checkOrderStoreBean);
        }, "取消", (dialog, which) -> {
        });
    }

    /**
     * 撤销合同
     */
    private void revocationContract(CheckOrderStoreBean checkOrderStoreBean) {
        // Same request and response handling as cancelTheStoreReuqst, but with a fixed revocation
        // endpoint and no reason field; the host must again be a NormalActivity.
        final NormalActivity normalActivity = (NormalActivity) getContext();
        if (normalActivity == null) {
            return;
        }
        WaitDialog.show(normalActivity, "提交中");
        Map<String, Object> params = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        obj.put("storeId", checkOrderStoreBean.getStoreSysNo());
        params.put("data", obj);
        String gatewayApp = UrlUtils.API_gateway_revocationContract;
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true));
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(gatewayApp, true, true, normalActivity).tag(gatewayApp);
        request.upRequestBody(OkGo.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean result = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int status = result.getCode();
                String message = result.getMessage();
                if (status == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        //应该跳到登录页
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                    return;
                }
                // A successful revocation toasts and reloads the list, which refreshes the row's
                // contract actions.
                if (status == 2000 && !StringUtils.isEmpty(result.getStatus()) && "OK".equals(result.getStatus())) {
                    Toasty.success(normalActivity, "撤销成功").show();
                    onRefresh();
                    return;
                }
                MessageDialog.show(normalActivity, "", "\n" + message);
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
     * 关闭驻店申请弹框
     */
    private void closeStoreJoinApplyShowDialog(CheckOrderStoreBean checkOrderStoreBean) {
        // Only the confirm button sends the close request; the cancel button just closes the
        // dialog.
        SelectDialog.show(getContext(), "关闭驻店申请", "是否确认关闭驻店申请?", "确认", (dialog, which) -> {
            closeStoreJoinApply(checkOrderStoreBean);
        }, "取消", (dialog, which) -> {
        });
    }

    /**
     * 关闭驻店申请
     */
    private void closeStoreJoinApply(CheckOrderStoreBean checkOrderStoreBean) {
        // Same pattern as revocationContract, pointed at the endpoint that closes a store-join
        // application.
        final NormalActivity normalActivity = (NormalActivity) getContext();
        if (normalActivity == null) {
            return;
        }
        WaitDialog.show(normalActivity, "提交中");
        Map<String, Object> params = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        obj.put("storeId", checkOrderStoreBean.getStoreSysNo());
        params.put("data", obj);
        String gatewayApp = UrlUtils.API_gateway_closeStoreJoinApply;
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true));
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(gatewayApp, true, true, normalActivity).tag(gatewayApp);
        request.upRequestBody(OkGo.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean result = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int status = result.getCode();
                String message = result.getMessage();

                if (status == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        //应该跳到登录页
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                    return;
                }
                // A successful close toasts and reloads the list with the stored filters.
                if (status == 2000 && !StringUtils.isEmpty(result.getStatus()) && "OK".equals(result.getStatus())) {
                    Toasty.success(normalActivity, "关闭成功").show();
                    onRefresh();
                    return;
                }
                MessageDialog.show(normalActivity, "", "\n" + message);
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
     * 上传合同  弹框；
     */
    private void uploadContractShowDialog(String STORE_SYS_NO_TAG) {
        // Confirming opens UploadContractActivity with the store number under STORE_ID_TAG;
        // cancelling does nothing. The message warns that uploading means offline signing and
        // rules out electronic signing.
        SelectDialog.show(getContext(), "上传合同", "上传合同后即进行线下签约,无法进行电子合同签约,确认继续吗?", "确认", (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putString("STORE_ID_TAG", STORE_SYS_NO_TAG);
            goToActivity(getContext(), UploadContractActivity.class, bundle);
        }, "取消", (dialog, which) -> {
        });
    }

    @Override
    public void onResume() {
        // Reloading here picks up changes made in any screen launched from this fragment, such as
        // contract, dispatch or bind screens, once the user comes back.
        super.onResume();
        onRefresh();
    }

    /**
     * 在申请派单前
     * 先查询是否已经是免费体验状态
     */
    private void checkIsExperienceStore(CheckOrderStoreBean item, boolean isAgain) {
        // Unlike the other action calls, the wait dialog is shown in onStart instead of before
        // execute. The success path is the only way to the dispatch-application screen; any other
        // code shows the gateway message instead.
        final NormalActivity context = (NormalActivity) getContext();
        if (context == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        JSONObject obj = new JSONObject();
        // Only storeId is sent here, with no userCode, unlike the other store actions.
        obj.put("storeId", item.getStoreSysNo());
        params.put("data", obj);
        String gatewayApp = UrlUtils.API_gateway_checkIsExperienceStore;
        params.put("sign", ApiSignGateway.getSignAll(params, context, 2, OkGo.getAuthorizationAccessToken(), true));
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(gatewayApp, true, true, context).tag(gatewayApp);
        request.upRequestBody(OkGo.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean result = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int status = result.getCode();
                String message = result.getMessage();
                if (status == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(context, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        //应该跳到登录页
                        goToActivity(context, LoginMechanismActivity.class);
                    });
                    return;
                }
                if (status == 2000 && !StringUtils.isEmpty(result.getStatus()) && "OK".equals(result.getStatus())) {
                    //进入申请派单页面
                    gotoApplyDispatchActivity(item, isAgain);
                    return;
                }
                MessageDialog.show(context, "", "\n" + message);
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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(context, "提交中");
            }
        });

    }

    /**
     * Passes pdSysNo and storeSysNo as ints rather than the String form the other screens take,
     * along with the store name and the repeat flag from the clicked label.
     */
    private void gotoApplyDispatchActivity(CheckOrderStoreBean item, boolean isAgain) {
        Bundle bundle = new Bundle();
        bundle.putInt("SYS_NO_TAG", item.getPdSysNo());
        bundle.putInt("STORE_SYS_NO_TAG", item.getStoreSysNo());
        bundle.putBoolean("IS_SHOW_AGIN_TAG", isAgain);
        bundle.putString("STORE_SYS_NAME_TAG", item.getStoreName());

        goToActivity(getContext(), SmallShopApplyDispatchActivity.class, bundle);
    }


    /**
     * Public entry point for the host to change filters. It stores them first so that later
     * refreshes, searches and post-action reloads keep using them, then loads at once. A null or
     * empty filter is left out of the query.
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
