/*
 * Shows a paged, searchable list of stores for the signed-in organization user and turns each row
 * action that the adapter reports into a screen, a confirmation dialog or a signed gateway
 * request. Each request puts its fields in a "data" JSON object, adds a "sign" computed over the
 * map by ApiSignGateway, and posts it through OkGo; replies are parsed into GatewayReturnBean and
 * then split on the code and status fields. The list state (list, mOffset, mLoadType and the
 * filter fields) is shared by onRefresh, the load-more listener and getStoreCheckList, so paging
 * must be reset before a fresh fetch. Scan-based actions remember the chosen row, open the scanner
 * with a request code, and onActivityResult uses that code and row to finish the binding. Child
 * screens opened for a result cause a list reload when they come back.
 */
package com.seldenix.space.zh.fragment.bd;

import static com.seldenix.space.zh.utils.CheckOrderCommonUtils.CHECK_ORDER_STORE_CODE;
import static com.seldenix.space.zh.utils.CheckOrderCommonUtils.CHECK_ORDER_STORE_ID;
import static com.seldenix.space.zh.utils.CheckOrderCommonUtils.CHECK_ORDER_STORE_NATURE;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.seldenix.space.zh.bean.bd.DataBriefReportBean;
import com.seldenix.space.zh.bean.bd.OperationProtocolBean;
import com.seldenix.space.zh.bean.bd.PosAgreementVerifyBean;
import com.seldenix.space.zh.bean.takeaway.QualificationBean;
import com.seldenix.space.zh.ui.battlefield.AddBattlefieldReportActivity;
import com.seldenix.space.zh.ui.cashexchange.CashExchangeRewardActivity;
import com.seldenix.space.zh.ui.collection.CollectionMerchantDetailActivity;
import com.seldenix.space.zh.ui.goodinventory.GoodInventoryActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.lossreport.ApplyLossReportActivity;
import com.seldenix.space.zh.ui.main.bd.AgencyOperationUploadActivity;
import com.seldenix.space.zh.ui.main.bd.AgencyOperationVerifyResultActivity;
import com.seldenix.space.zh.ui.main.bd.ApplicationMaterialActivity;
import com.seldenix.space.zh.ui.main.bd.ApplyDispatchActivity;
import com.seldenix.space.zh.ui.main.bd.BindCollectionCodeActivity;
import com.seldenix.space.zh.ui.main.bd.BriefReportActivity;
import com.seldenix.space.zh.ui.main.bd.CollectionReportActivity;
import com.seldenix.space.zh.ui.main.bd.ContainerAgreementActivity;
import com.seldenix.space.zh.ui.main.bd.ContainerUploadAgreementActivity;
import com.seldenix.space.zh.ui.main.bd.DispatchOrderDetailActivity;
import com.seldenix.space.zh.ui.main.bd.ModifyRechargeTypeActivity;
import com.seldenix.space.zh.ui.main.bd.OnlineOpenAccountActivity;
import com.seldenix.space.zh.ui.main.bd.PosAgreementActivity;
import com.seldenix.space.zh.ui.main.bd.PosAgreementVerifyActivity;
import com.seldenix.space.zh.ui.main.bd.ProductionContractNewActivity;
import com.seldenix.space.zh.ui.main.bd.ReplenishmentDetailsActivity;
import com.seldenix.space.zh.ui.main.bd.SignInActivity;
import com.seldenix.space.zh.ui.main.bd.SignOutActivity;
import com.seldenix.space.zh.ui.main.bd.StopCooperationActivity;
import com.seldenix.space.zh.ui.main.bd.StoreApplicationFishedActivity;
import com.seldenix.space.zh.ui.main.bd.StoreApplicationIngActivity;
import com.seldenix.space.zh.ui.main.bd.TrainingFeedbackActivity;
import com.seldenix.space.zh.ui.main.bd.UnbindRecordActivity;
import com.seldenix.space.zh.ui.main.bd.UploadContractActivity;
import com.seldenix.space.zh.ui.main.driver.DispatchDetailsActivity;
import com.seldenix.space.zh.ui.main.driver.DriverFeedbackActivity;
import com.seldenix.space.zh.ui.materials.ProductMaterialsActivity;
import com.seldenix.space.zh.ui.newcomers.NewcomersActivity;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.ui.signcontract.AuthenticationSuccessfulActivity;
import com.seldenix.space.zh.ui.signcontract.SelectAuthenticationTypeActivity;
import com.seldenix.space.zh.ui.takeaway.SubmitTakeawayInfoActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonUtils;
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
 * Implements OnRefreshListener so the SwipeToLoadLayout pull gesture calls onRefresh directly, the
 * same method the search button, the filter entry point and the successful submit requests use to
 * reload from the first page.
 */
public class BigStoreFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Backing list shared with CheckOrderAdapter by reference; getStoreCheckList clears or extends
     * it in place and then notifies the adapter, so the instance is never replaced.
     */
    private final List<CheckOrderStoreBean> list = new ArrayList<>();

    /**
     * ButterKnife fills these fields in onCreateView, and initView then assigns the same ids again
     * with findViewById on the same inflated view, so both lookups give the same objects.
     */
    @BindView(R.id.searchStoreEt)
    EditText searchStoreEt;
    @BindView(R.id.searchStoreTv)
    TextView searchStoreTv;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    private CheckOrderAdapter checkOrderAdapter;
    /**
     * Unbinder returned by ButterKnife.bind; onDestroyView unbinds it and sets it back to null.
     */
    private Unbinder butterKnife = null;
    private String searchKey = "";
    /**
     * Next page number to send as "page"; starts at 1, is reset to 1 by every refresh, and grows
     * only after a reply that holds at least one row. Example: after two non-empty pages it is 3,
     * so the next load-more asks for page 3.
     */
    private int mOffset = 1;
    /**
     * Page size sent as "size"; a reply with fewer rows than this closes load-more, and a reply
     * with at least this many keeps it open.
     */
    private int mSize = 50;
    /**
     * Read when a reply arrives: 1 replaces the list contents with the new page, 2 appends the
     * page to what is already shown.
     */
    private int mLoadType = 1;//1刷新加载 2加载更多
    /**
     * Filters last passed to refreshData; they are reused for every later refresh and load-more so
     * paging stays within the same filter, and an empty value leaves its key out of the request.
     */
    private String mStatus = "", mRechargeType = "", mIsVoucher = "", mPdStatus = "";
    // 扫码请求码
    public static final int SCAN_PAY_ORDER_CODE = 1;//支付码
    /**
     * These values go into scanQrCodeType and are forwarded to the scanner as an extra; they are a
     * separate set from the request codes that route the scan result.
     */
    public static final int SCAN_CASH_COUPON_CODE = 2;//现金券扫码
    public static final int SCAN_ACTIVITY_INTRODUCE_VIDEO_CODE = 3;//活动介绍视频码

    /**
     * Request code shared by the payment-code and cash-coupon scans; only scanQrCodeType tells the
     * scanner which one is meant, and onActivityResult opens BindCollectionCodeActivity for
     * either.
     */
    private static final int REQUEST_CODE_BIND_COLLECTION_CODE = 291; // 扫码请求码

    /**
     * On return, the scanned text must yield a storeQrCodeNo parameter before the binding request
     * is sent.
     */
    private static final int REQUEST_CODE_SHOPPING_CODE = 547; // 扫码请求码 购物码

    /**
     * On return, the scan opens BindCollectionCodeActivity with a non-empty title and request code
     * 1891.
     */
    private static final int REQUEST_ACTIVITY_INTRODUCE_VIDEO_CODE = 803; // 扫码请求码   活动介绍视频码

    /**
     * Set just before each scanQCode call and read in useCamera; the shopping-code path sets it to
     * 0, which matches none of the SCAN_* constants.
     */
    private int scanQrCodeType; // 请求码分类 1支付码 2现金券

    /**
     * Row of the most recent item action; scan results arrive later in onActivityResult and use it
     * to know which store the code belongs to, and a scan is dropped while it is still null.
     */
    private CheckOrderStoreBean mChooseCheckOrderStoreBean;//当前操作的 订单类别

    public static final int SCAN_NEWCOMERS_CODE = 4;//扫【专享码】

    /**
     * Launcher whose result callback only reads the result code and does nothing with it, so a
     * screen started through it causes no reload here.
     */
    private ActivityResultLauncher requestDataLauncher;

    /**
     * Starts as null, unlike the other filter fields, which start empty; getStoreCheckList treats
     * null and empty alike through TextUtils.isEmpty.
     */
    private String mIsSmartOrder;//是否智能派单

    /**
     * 获取一个 BigStoreFragment 实例
     */
    public static BigStoreFragment newInstance() {

        // The bundle carries no entries; attaching it still means getArguments() returns a bundle
        // instead of null.
        Bundle arguments = new Bundle();
        BigStoreFragment fragment = new BigStoreFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout_ attributes are not resolved
        // against the container.
        View inflate = inflater.inflate(R.layout.fragment_big_store, null);
        // Binding runs before initView so the fields are set when it starts, and the Unbinder is
        // kept for onDestroyView.
        butterKnife = ButterKnife.bind(this, inflate);
        initView(inflate);
        return inflate;
    }

    /**
     * Sets up the list, its load-more and search hooks, the row action dispatcher and the refresh
     * listener, then starts the first page fetch with whatever filters are stored at that moment.
     */
    private void initView(View inflate) {
        swipeToLoadLayout = inflate.findViewById(R.id.swipeToLoadLayout);
        swipeTarget = inflate.findViewById(R.id.swipe_target);
        ivEmpty = inflate.findViewById(R.id.iv_empty);
        ivRefresh = inflate.findViewById(R.id.ivRefresh);
        ivSpeed = inflate.findViewById(R.id.ivSpeed);
        tvTips = inflate.findViewById(R.id.tv_tips);
        rlEmptShow = inflate.findViewById(R.id.rl_empt_show);
        searchStoreEt = inflate.findViewById(R.id.searchStoreEt);
        searchStoreTv = inflate.findViewById(R.id.searchStoreTv);
        // The adapter receives the same list instance that getStoreCheckList fills, so it only
        // needs notifyDataSetChanged after each change.
        checkOrderAdapter = new CheckOrderAdapter(getActivity(), list);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // In SwipeMenuRecyclerView the two flags are dataEmpty and hasMore; false and true arm the
        // load-more footer before the first page has arrived.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.useDefaultLoadMore();
        //加载更多监听
        swipeTarget.setLoadMoreListener(() -> {
            // Load-more keeps mOffset as the last non-empty reply left it, so the request asks for
            // the next page and the reply is appended.
            mLoadType = 2;
            getStoreCheckList(mStatus, mRechargeType, mIsVoucher, mIsSmartOrder, mPdStatus);
        });

        swipeTarget.setAdapter(checkOrderAdapter);

        // The search button runs a full refresh; getStoreCheckList reads the search box text at
        // request time, so no separate search state is needed.
        searchStoreTv.setOnClickListener(v -> onRefresh());

        // The adapter reports every row action by its visible label text; this listener compares
        // the label against fixed strings and routes it.
        checkOrderAdapter.setOnItemClickListener(new CheckOrderAdapter.OnItemClickListener() {
            @Override
            public void onDiscountDinner(CheckOrderStoreBean data) {//跳转优惠相关
                // Agent users get the merchant detail screen with store code, name and sys number;
                // other users get the collection report screen with name and code only.
                if (CommonUtils.currentUserIsAgent()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("storeCode", String.valueOf(data.getStoreCode()));
                    bundle.putString("storeName", data.getStoreName());
                    bundle.putString("storeSysNo", data.getStoreSysNo() + "");
                    goToActivity(getContext(), CollectionMerchantDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("storeName", data.getStoreName());
                    bundle.putString("storeCode", String.valueOf(data.getStoreCode()));
                    goToActivity(getContext(), CollectionReportActivity.class, bundle);
                }
            }

            // Dispatches on the label; a label that matches none of the branches, or one of the
            // empty branches, does nothing beyond recording the row.
            @Override
            public void onItemClick(String type, CheckOrderStoreBean data) {
                // Stored before the dispatch so that scan results, which come back later through
                // onActivityResult, still know which store they belong to.
                mChooseCheckOrderStoreBean = data;
                //上传合同
                if (type.equals("上传合同")) {
                    // Goes through a confirmation dialog first; UploadContractActivity opens only
                    // after the user confirms.
                    uploadContractShowDialog(String.valueOf(data.getStoreSysNo()));
                } else if (type.equals("修改充值")) {
                    // Request code 1899, like every code from 1888 to 1900, makes onActivityResult
                    // reload the list when the screen returns RESULT_OK.
                    Intent intent = new Intent(getContext(), ModifyRechargeTypeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("STORE_ID_TAG", String.valueOf(data.getStoreSysNo()));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1899);
                } else if (type.equals("终止合作")) {//终止合作
                    Intent intent = new Intent(getContext(), StopCooperationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("STORE_ID", String.valueOf(data.getStoreSysNo()));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1900);
                } else if (type.equals("驻店申请")) {
                    Intent intent = new Intent(getContext(), StoreApplicationIngActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("STORE_ID", String.valueOf(data.getStoreSysNo()));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1893);
                } else if (type.equals("取消驻店")) {
                    // cancelTheStore acts only on join flags 2 and 5; other flags leave the row
                    // unchanged with no message.
                    cancelTheStore(data);
                } else if (type.equals("驻店申诉")) {//申诉
                    Intent intent = new Intent(getContext(), StoreApplicationFishedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("STORE_ID", String.valueOf(data.getStoreSysNo()));
                    // Same screen as the review action below; this flag and the request code (1894
                    // here, 1895 there) are what tell the two apart.
                    bundle.putBoolean("IS_SHOW_APPEAL_TAG", true);
                    bundle.putString("PERSON_ID", data.getPersonId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1894);
                } else if (type.equals("关闭驻店")) {
                    closeStoreJoinApplyShowDialog(data);
                } else if (type.equals("驻店审核")) {
                    Intent intent = new Intent(getContext(), StoreApplicationFishedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("STORE_ID", String.valueOf(data.getStoreSysNo()));
                    bundle.putBoolean("IS_SHOW_APPEAL_TAG", false);
                    bundle.putString("PERSON_ID", data.getPersonId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1895);
                } else if (type.equals("制作合同")) {//制作合同
                    Intent intent = new Intent(getContext(), ProductionContractNewActivity.class);
                    Bundle bundle = new Bundle();
                    // The values are Strings stored with putSerializable; a receiver reading them
                    // with getString still gets them, since String is Serializable.
                    bundle.putSerializable("STORE_ID", String.valueOf(data.getStoreSysNo()));
                    bundle.putSerializable("recharge", String.valueOf(data.getIsRecharge()));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1897);
                } else if (type.equals("撤销合同")) {//撤销合同
                    revocationContractShowDialog(data);
                } else if (type.equals("已签约")) {//已签约
                } else if (type.equals("申请派单")) {//申请派单
                    // First dispatch passes false and repeat dispatch passes true; the flag
                    // reaches ApplyDispatchActivity as IS_SHOW_AGIN_TAG only after the
                    // experience-store check succeeds.
                    checkIsExperienceStore(data, false);
                } else if (type.equals("再次派单")) {
                    checkIsExperienceStore(data, true);
                } else if (type.equals("安装反馈")) {//安装反馈
                    Intent intent = new Intent(getContext(), DriverFeedbackActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("STORE_SYS_NO_TAG", String.valueOf(data.getStoreSysNo()));
                    bundle.putString("STORE_NAME_TAG", data.getStoreName());
                    bundle.putString("INFORMATION_ID_TAG", String.valueOf(data.getPdSysNo()));
                    intent.putExtras(bundle);
                    // Request code 1896 reloads the list when the feedback screen returns
                    // RESULT_OK.
                    startActivityForResult(intent, 1896);
                } else if (type.equals("培训反馈")) {//培训反馈
                    // Training feedback, dispatch details, status details and replenishment open
                    // through static helpers without a request code, so returning from them does
                    // not reload the list.
                    TrainingFeedbackActivity.gotoActivity(getContext(), String.valueOf(data.getPdSysNo()), data.getStoreName(), data.getStoreAddress());
                } else if (type.equals("派单详情")) {//派单详情
                    DispatchDetailsActivity.gotoActivity(getActivity(), String.valueOf(data.getPdSysNo()));
                } else if (type.equals("状态详情")) {
                    DispatchOrderDetailActivity.gotoActivity(getActivity(), true, String.valueOf(data.getPdSysNo()), data.getStoreName());
                } else if (type.equals("补货详情")) {
                    ReplenishmentDetailsActivity.gotoActivity(getContext(), String.valueOf(data.getStoreSysNo()));
                } else if (type.equals("签到")) {//签到
                    // Sign-in sends role 2 here, while sign-out below sends role 3 together with
                    // the user type and the stored sign-in time.
                    Bundle bundle = new Bundle();
                    bundle.putInt("ROLE_TYPE_TAG", 2);//1网点 2驻店 3代理商
                    bundle.putString("SOTROE_ID_TAG", String.valueOf(data.getStoreSysNo()));
                    bundle.putString("SOTROE_NAME_TAG", data.getStoreName());
                    bundle.putString("SOTROE_ADDRESS_TAG", data.getStoreAddress());
                    Intent intent = new Intent(getActivity(), SignInActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1888);
                } else if (type.equals("签退")) {//签退
                    // Logs the sign-in time and store name that are forwarded to the sign-out
                    // screen.
                    Log.e("fxg", "bigStore signInTime:" + data.getSignInTime());
                    Log.e("fxg", "bigStore storeName:" + data.getStoreName());
                    Bundle bundle = new Bundle();
                    bundle.putInt("ROLE_TYPE_TAG", 3);//1网点 2驻店 3代理商
                    bundle.putString("SOTROE_ID_TAG", String.valueOf(data.getStoreSysNo()));
                    bundle.putInt("USETR_TYYE_TAG", 2);//身份5:网点  2：校园 3:平台
                    bundle.putString("SOTROE_TIME_TAG", data.getSignInTime());
                    bundle.putString("SOTROE_NAME_TAG", data.getStoreName());
                    bundle.putString("SOTROE_ADDRESS_TAG", data.getStoreAddress());
                    // The work id goes as an empty string and ISLOOK as false.
                    bundle.putString("WORKE_ID_TAG", "");
                    bundle.putBoolean("ISLOOK", false);
                    Intent intent = new Intent(getActivity(), SignOutActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1889);
                } else if (type.equals("绑码")) {//绑码
                    // The payment-code and cash-coupon actions share
                    // REQUEST_CODE_BIND_COLLECTION_CODE; scanQrCodeType must be set before
                    // scanQCode because useCamera reads it when building the scanner intent.
                    scanQrCodeType = SCAN_PAY_ORDER_CODE;
                    scanQCode(REQUEST_CODE_BIND_COLLECTION_CODE);
                } else if (type.equals("绑现金券收款码")) {//绑码
                    scanQrCodeType = SCAN_CASH_COUPON_CODE;
                    scanQCode(REQUEST_CODE_BIND_COLLECTION_CODE);
                } else if (type.equals("绑商户")) {//绑商户
                } else if (type.equals("POS协议")) {//POS协议
                    // The POS query decides between the verification screen and the agreement
                    // screen from the reply, so no screen opens until it answers.
                    queryPosAgreementInfo(String.valueOf(data.getStoreSysNo()));
                } else if (type.endsWith("货柜协议")) {//货柜协议
                    // This branch is chosen with endsWith, not equals, so any label ending in this
                    // text lands here.
                    queryContainerAgreementInfo(String.valueOf(data.getStoreSysNo()));
                } else if ("绑扫码抢购码".equals(type)) {
                    // Checks the store's shopping-code state first; the scanner opens only if the
                    // reply carries an isBindQrCode key.
                    queryStoreIsBindQrCode(String.valueOf(data.getStoreSysNo()));
                } else if ("绑活动介绍视频码".equals(type)) {
                    // Video-code scans get their own request code, so onActivityResult can open
                    // the bind screen with the video title.
                    scanQrCodeType = SCAN_ACTIVITY_INTRODUCE_VIDEO_CODE;
                    scanQCode(REQUEST_ACTIVITY_INTRODUCE_VIDEO_CODE);
                } else if ("申请物料".equals(type)) {
                    // Material requests pass the store id, name and dispatch number (pdSysNo) as
                    // strings.
                    Bundle bundle = new Bundle();
                    bundle.putString("STORE_ID", String.valueOf(data.getStoreSysNo()));
                    bundle.putString("STORE_NAME", data.getStoreName());
                    bundle.putString("PD_SYS_NO", String.valueOf(data.getPdSysNo()));
                    goToActivity(getActivity(), ApplicationMaterialActivity.class, bundle);
                }else if("解绑码".equals(type)){//解绑码
                    // Unbind records, inventory and newcomer screens receive the store id under
                    // the lowercase key storeId as a String.
                    Bundle bundle = new Bundle();
                    bundle.putString("storeId", String.valueOf(data.getStoreSysNo()));
                    goToActivity(getActivity(), UnbindRecordActivity.class, bundle);
                }else if("商品盘点".equals(type)){//商品盘点
                    Bundle bundle = new Bundle();
                    bundle.putString("storeId", String.valueOf(data.getStoreSysNo()));
                    bundle.putString("storeName", data.getStoreName());
                    goToActivity(getActivity(), GoodInventoryActivity.class, bundle);
                }else if("新人专享".equals(type)){
                    Bundle bundle = new Bundle();
                    bundle.putString("storeId", String.valueOf(data.getStoreSysNo()));
                    bundle.putString("storeName", data.getStoreName());
                    bundle.putString("areaName", data.getAreaName());
                    goToActivity(getActivity(), NewcomersActivity.class, bundle);
                }else if("现金奖励".equals(type)){//现金奖励
                    CashExchangeRewardActivity.gotoActivity(getActivity(), String.valueOf(data.getStoreSysNo()), data.getStoreName());
                }else if("申请打开商品报损".equals(type)){//申请打开商品报损
                    ApplyLossReportActivity.gotoActivity(getActivity(), String.valueOf(data.getStoreSysNo()));
                }else if("商户战报".equals(type)){//商户战报
                    Bundle bundle = new Bundle();
                    // Here storeId goes as an int, while the inventory and newcomer screens above
                    // receive it as a String under the same key.
                    bundle.putInt("storeId", data.getStoreSysNo());
                    goToActivity(getActivity(), AddBattlefieldReportActivity.class, bundle);
                }else if("签约".equals(type)){
                    //1上传合同 2电子合同签约
                    CHECK_ORDER_STORE_ID = String.valueOf(data.getStoreSysNo());
                    // These static fields of CheckOrderCommonUtils carry the chosen store to the
                    // screens that follow; onResume clears them, so they hold a store only from
                    // this action until the fragment resumes again.
                    CHECK_ORDER_STORE_NATURE = String.valueOf(data.getStoreNature());
                    CHECK_ORDER_STORE_CODE = String.valueOf(data.getStoreCode());
                    getIsSignContractPrivilege(CHECK_ORDER_STORE_ID);
                }else if("设置收款".equals(type) || "查看收款".equals(type)){
                    //支付码配置(设置收款)：查看收款(查看收款码)
                    CHECK_ORDER_STORE_ID = String.valueOf(data.getStoreSysNo());
                    // Sets the same shared store fields as the signing branch before the
                    // payment-channel check, which hands off to the host activity only if it
                    // passes.
                    CHECK_ORDER_STORE_NATURE = String.valueOf(data.getStoreNature());
                    CHECK_ORDER_STORE_CODE = String.valueOf(data.getStoreCode());
                    getIsPayChannelPrivilege(CHECK_ORDER_STORE_ID);
                }else if("子商户开户".equals(type)){
                    // Opens account creation in child mode with the current row as the parent
                    // store.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isChildOpenAccount", true);
                    bundle.putString("parentStoreName", data.getStoreName());
                    bundle.putString("parentId", String.valueOf(data.getStoreSysNo()));
                    goToActivity(getActivity(), OnlineOpenAccountActivity.class, bundle);
                }else if("蜂鸟资质".equals(type)){//蜂鸟资质
                    // The store code is turned into a string by concatenation before the
                    // qualification query.
                    fengNiaoDeliveryCheckShopIsCreated(data.getStoreCode() + "");
                }else if("代运营授权".equals(type)){//部分签约的商户
                    // The screen shown depends on the protocol status in the reply, so nothing
                    // opens until it answers.
                    queryOperationProtocol(String.valueOf(data.getStoreSysNo()));
                }else if("数据简报".equals(type)){//数据简报
                    // The report text comes back in the reply and is handed to
                    // BriefReportActivity.
                    getDataBriefReport(String.valueOf(data.getStoreSysNo()));
                }else if("品宣物料".equals(type)){
                    // Like the battle report branch, storeId goes as an int.
                    Bundle bundle = new Bundle();
                    bundle.putInt("storeId", data.getStoreSysNo());
                    goToActivity(getActivity(), ProductMaterialsActivity.class, bundle);
                }
            }
        });

        //下拉刷新、加载更多
        swipeToLoadLayout.setOnRefreshListener(this);

        // Initial load: paging is reset first so the first reply replaces the list instead of
        // appending.
        mOffset = 1;
        mLoadType = 1;
        getStoreCheckList(mStatus, mRechargeType, mIsVoucher, mIsSmartOrder, mPdStatus);

        // Registered after the first fetch has been started; the launcher is used only by the
        // qualification query's review-failed path.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> result.getResultCode());
    }

    /**
     * 蜂鸟资质
     * 查询资质状态以及信息
     * 审核失败时启动 SubmitTakeawayInfoActivity 页面, 创建成功时弹窗提示
     * 商户状态 2002创建中,2003审核中,2004审核失败,2005已取消,2000创建成功
     */
    private void fengNiaoDeliveryCheckShopIsCreated(String storeCode) {
        // Only storeCode goes into data for the qualification query.
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeCode", storeCode);//商户id
        map.put("data", object);
        // The signature is computed over the map as it stands, so "data" must be complete before
        // this call and "sign" is added after it.
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String url = UrlUtils.API_fengNiaoDeliveryCheckShopIsCreated;
        // The host activity is cast to SkiActivity for the request, and tag(url) labels the
        // request with its own URL.
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Returns before anything else if the host is gone, which also leaves the wait
                // dialog undismissed.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
                // Parsing and routing run inside a try block, so a reply that fails to parse is
                // printed and otherwise ignored.
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = bean.getData();
                    String message = bean.getMessage();
                    int code = bean.getCode();
                    // Here the status is checked before the code, unlike the other requests, which
                    // branch on the code first; a non-OK status shows the message as a toast.
                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {//请求成功
                        if (!TextUtils.isEmpty(data)) {
                            // Only a non-empty data string together with this code opens the
                            // resubmission screen, carrying the parsed QualificationBean and the
                            // store code.
                            if (code == 2004) {//审核失败
                                QualificationBean qualificationBean = JSON.parseObject(data, QualificationBean.class);
                                Intent intent = new Intent(getActivity(), SubmitTakeawayInfoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("qualificationBean", qualificationBean);
                                bundle.putString("storeCode", storeCode);
                                intent.putExtras(bundle);
                                // Launched through requestDataLauncher, whose callback ignores the
                                // result, so returning from the form does not reload anything.
                                requestDataLauncher.launch(intent);
                            }
                        }
                        // This check sits outside the data test, so the message dialog appears
                        // with this code whether or not data was empty.
                        if (code == 2000) {
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        }
                    } else {
                        Toasty.normal(getActivity(), message).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts and is closed in onSuccess or
                // onError.
                WaitDialog.show(getActivity(), "查询中");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }

    /**
     * 获取数据简报
     */
    private void getDataBriefReport(String storeSysNo) {
        // Cast to SkiActivity here as well; the request below casts the host again for the post
        // call.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The user code comes from the application's mechanism info and identifies the
        // organization user to the report endpoint.
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", storeSysNo);//校园id
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String url = UrlUtils.API_getDataBriefReport;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog is dismissed after parsing, before any branch, so every reply
                // closes it.
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                String data = bean.getData();
                WaitDialog.dismiss();
                // For this code a single-button dialog opens; confirming marks the mechanism user
                // as logged out, finishes every activity through AppManager and opens
                // LoginMechanismActivity.
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    // Even with code 2000, a missing or non-OK status shows the message and stops.
                    if (StringUtils.isEmpty(bean.getStatus()) || !"OK".equals(bean.getStatus())) {
                        MessageDialog.show(getActivity(), "温馨提示", "\n" + message);
                        return;
                    }
                    // Empty data opens nothing and shows no message.
                    if (!TextUtils.isEmpty(data)) {
                        // Only the content field of the report is passed on, together with the
                        // store id.
                        DataBriefReportBean dateBriefReportBean = JSONObject.parseObject(data, DataBriefReportBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("briefContent", dateBriefReportBean.getContent());
                        bundle.putString("storeId", storeSysNo);
                        goToActivity(getActivity(), BriefReportActivity.class, bundle);
                    }
                } else {
                    // Any other code shows the server message under a notice title.
                    MessageDialog.show(getActivity(), "温馨提示", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "查询中");
            }
        });
    }

    /**
     * 查询运营协议
     */
    private void queryOperationProtocol(String storeSysNo) {
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Only the store id is sent for the protocol query.
        jsonObject.put("storeId", storeSysNo);//机构id
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String url = UrlUtils.API_queryOperationProtocol;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Reply handling follows the same code-then-status order as the report query
                // above.
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                String data = bean.getData();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(bean.getStatus()) || !"OK".equals(bean.getStatus())) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                        return;
                    }
                    if (!TextUtils.isEmpty(data)) {
                        // A null bean after parsing leaves the screen unchanged.
                        OperationProtocolBean operationProtocolBean = JSONObject.parseObject(data, OperationProtocolBean.class);
                        if (operationProtocolBean != null) {
                            int status = operationProtocolBean.getStatus();
                            // Status -1 or 2 opens the upload screen with the store id and the
                            // bean; any other status opens the verification result screen with the
                            // bean only.
                            if (status == -1 || status == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putString("storeId", storeSysNo);
                                bundle.putSerializable("OperationProtocolBean", operationProtocolBean);
                                goToActivity(getActivity(), AgencyOperationUploadActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OperationProtocolBean", operationProtocolBean);
                                goToActivity(getActivity(), AgencyOperationVerifyResultActivity.class, bundle);
                            }
                        }
                    }
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "查询中");
            }
        });
    }

    /**
     * 查询校园是否绑定 抢购码
     */
    private void queryStoreIsBindQrCode(String storeSysNo) {
        // Only the store id is sent; the reply decides whether the shopping-code scan may start.
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeId", storeSysNo);//校id
        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String url = UrlUtils.API_gateway_queryStoreIsBindQrCode;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                        return;
                    }
                    String data = gatewayReturnBean.getData();
                    // If the data string is null, parseObject returns null, and that case also
                    // ends here silently.
                    JSONObject dataObj = JSONObject.parseObject(data);
                    // Only the presence of the isBindQrCode key is checked, not its value, so a
                    // reply that holds the key with any value starts the scan.
                    if (dataObj == null || !dataObj.containsKey("isBindQrCode")) {
                        return;
                    }
                    // scanQrCodeType 0 is forwarded to the scanner as is; the shopping code is
                    // told apart on return by REQUEST_CODE_SHOPPING_CODE.
                    scanQrCodeType = 0;
                    scanQCode(REQUEST_CODE_SHOPPING_CODE);
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "查询中");
            }
        });
    }


    /**
     * 是否签约合同特权
     */
    private void getIsSignContractPrivilege(String storeSysNo) {
        // Sends the organization user code and store id; the reply's isVerify value picks the next
        // screen.
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());//区代userCode
        object.put("storeId", storeSysNo);//校id
        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String url = UrlUtils.API_getIsSignContractPrivilege;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();

                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    // A missing or non-OK status shows the message even though the code was 2000.
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                        return;
                    }
                    String data = gatewayReturnBean.getData();
                    // Empty data, a null parse result or a reply without isVerify opens nothing.
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        if (jsonObject != null) {
                            if (jsonObject.containsKey("isVerify")) {
                                int verOnject = jsonObject.getInteger("isVerify");
                                // isVerify 1 opens AuthenticationSuccessfulActivity with
                                // verifyAuthType 2; any other value opens the authentication type
                                // selection.
                                if(verOnject == 1 ){//已经认证过了,跳到认证成功界面
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("verifyAuthType",2);
                                    goToActivity(getActivity(), AuthenticationSuccessfulActivity.class,bundle);
                                } else {
                                    goToActivity(getActivity(), SelectAuthenticationTypeActivity.class);
                                }
                            }
                        }
                    }
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "查询中");
            }
        });
    }

    /**
     * 查询支付渠道特权
     */
    private void getIsPayChannelPrivilege(String storeSysNo) {
        // The activity is captured here because the success path calls gotoCollectionPage on it
        // after the reply arrives.
        SkiActivity mSkiActivity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());//区代userCode
        object.put("storeId", storeSysNo);//校id
        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        // Same user code and store id as the contract privilege query, sent to the payment-channel
        // endpoint.
        String url = UrlUtils.API_getIsPayChannelPrivilege;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();

                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                        return;
                    }

                    // No data is read; a 2000 reply with status OK is enough to hand off to the
                    // host, while the CHECK_ORDER_STORE_* fields set by the row action still hold
                    // this store.
                    mSkiActivity.gotoCollectionPage();

                } else {
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "查询中");
            }
        });
    }

    /**
     * 活动介绍视频码
     */
    private void videoBind(String storeSysNo, String qrCode) {
        // Binds a scanned video code to a store, sending the store id, the organization user code
        // and the code as codeNo.
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeId", storeSysNo);//校id
        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // The scanned text is sent as codeNo without any parsing.
        object.put("codeNo", qrCode);
        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        // Posted to the general QR-binding endpoint.
        String url = UrlUtils.API_gateway_bindingQrCode;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                final GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        goToActivity(getActivity(), LoginMechanismActivity.class);
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                        return;
                    }
                    Toasty.success(getActivity(), "绑定成功").show();
                    // A successful binding reloads the list from page 1 so the row shows its new
                    // state.
                    onRefresh();
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "查询中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }

    /**
     * 绑定购物码
     */
    private void queryStoreIsBindQrCode(String storeSysNo, String qrCode) {
        // Overload of the check above; this one sends the extracted store QR number as qrCode to
        // the binding endpoint, and onActivityResult calls it once a shopping-code scan yields
        // that number.
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeId", storeSysNo);//校id
        object.put("qrCode", qrCode);//二维码编号
        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        // The binding endpoint is separate from the check endpoint that the one-argument overload
        // queries.
        String url = UrlUtils.API_gateway_storeBindQrCode;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                        return;
                    }

                    // Success shows a toast and reloads the list from page 1.
                    Toasty.success(getActivity(), "绑定成功").show();
                    onRefresh();
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "查询中");
            }
        });
    }

    /**
     * 查询校是否有POS协议
     */
    private void queryPosAgreementInfo(String storeSysNo) {
        // Only the store id is sent for the POS query.
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeId", storeSysNo);//校id
        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        // The container query below posts to this same endpoint and adds a deviceType field to
        // tell the two apart.
        String url = UrlUtils.queryPosAgreementInfo;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                        return;
                    }
                    String data = gatewayReturnBean.getData();
                    // An empty data string or an empty JSON array means no agreement record, and
                    // the method returns without a message.
                    if (StringUtils.isEmpty(data) || data.equals("[]")) {//未上传
                        return;

                    }

                    // Parsed into a single PosAgreementVerifyBean; a null result opens nothing.
                    PosAgreementVerifyBean posAgreementVerifyBean = JSON.parseObject(data, new TypeReference<PosAgreementVerifyBean>() {
                    });
                    if (posAgreementVerifyBean != null) {
                        /**
                         * 按钮显示 已上传 查看POS协议 未上传 上传POS协议  已到期显示 重新上传POS协议  绿加 未认证 显示 去认证
                         */
                        if (posAgreementVerifyBean.getType() == 1) {//未认证
                            // Type 1 opens the verification screen with only the store id; any
                            // other type opens PosAgreementActivity with status, reason and type
                            // as strings.
                            Bundle bundle = new Bundle();
                            bundle.putString("STORE_ID_TAG", String.valueOf(storeSysNo));
                            goToActivity(getContext(), PosAgreementVerifyActivity.class, bundle);

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("STORE_ID_TAG", String.valueOf(storeSysNo));
                            bundle.putString("STATUS", String.valueOf(posAgreementVerifyBean.getExamineStatus()));//认证状态
                            bundle.putString("REASON", posAgreementVerifyBean.getReason());//文字描述
                            bundle.putString("TYPE", String.valueOf(posAgreementVerifyBean.getType()));
                            Intent intent = new Intent(getContext(), PosAgreementActivity.class);
                            intent.putExtras(bundle);
                            // Request code 1887 reloads the list on return whatever result code
                            // comes back.
                            startActivityForResult(intent, 1887);
                        }
                    }
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog here is shown with no text.
                WaitDialog.show(getActivity(), "");
            }
        });
    }

    /**
     * 查询校是否有货柜协议
     */
    private void queryContainerAgreementInfo(String storeSysNo) {
        // Same request shape as the POS query plus deviceType, which selects the container
        // agreement on the shared endpoint.
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeId", storeSysNo);//校id
        object.put("deviceType", "2");//货柜设置文件 0 指上传 1 智能柜认证 2 双认证
        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        // Shares the POS query URL; only deviceType in the body differs.
        String url = UrlUtils.queryPosAgreementInfo;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();

                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                        return;
                    }
                    String data = gatewayReturnBean.getData();
                    if (StringUtils.isEmpty(data) || data.equals("[]")) {//未上传
                        return;

                    }

                    PosAgreementVerifyBean posAgreementVerifyBean = JSON.parseObject(data, new TypeReference<PosAgreementVerifyBean>() {
                    });
                    if (posAgreementVerifyBean != null) {
                        // Type 1 opens ContainerAgreementActivity with the store id; any other
                        // type opens the upload screen with status, reason and type.
                        if (posAgreementVerifyBean.getType() == 1) {//未认证
                            Bundle bundle = new Bundle();
                            bundle.putString("STORE_ID_TAG", String.valueOf(storeSysNo));
                            goToActivity(getContext(), ContainerAgreementActivity.class, bundle);

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("STORE_ID_TAG", String.valueOf(storeSysNo));
                            bundle.putString("STATUS", String.valueOf(posAgreementVerifyBean.getExamineStatus()));//认证状态
                            bundle.putString("REASON", posAgreementVerifyBean.getReason());//文字描述
                            bundle.putString("TYPE", String.valueOf(posAgreementVerifyBean.getType()));
                            Intent intent = new Intent(getContext(), ContainerUploadAgreementActivity.class);
                            intent.putExtras(bundle);
                            // Request code 1886 reloads the list on return whatever result code
                            // comes back, like 1887.
                            startActivityForResult(intent, 1886);
                        }
                    }
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "");
            }
        });
    }

    /**
     * 【扫码】跳转扫码界面
     */
    private void scanQCode(int actionCode) {
        // Camera permission is asked at runtime from API 23 (M) on; below that it is granted at
        // install time, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限
            boolean hasPermissions = PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA);
            //有权限，直接获取
            //没权限，申请权限。
            if (hasPermissions) {
                useCamera(actionCode);
            } else {
                requestCamera(actionCode);
            }
        } else {
            useCamera(actionCode);
        }
    }

    /**
     * Asks for the camera through the base fragment's requestPermission and opens the scanner only
     * when it is granted.
     */
    private void requestCamera(int actionCode) {
        requestPermission(new String[]{Manifest.permission.CAMERA}, new PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                useCamera(actionCode);
            }

            @Override
            public void onDenied() {
                // Denial and the never-ask case show the same warning and do not open the scanner,
                // so the scan action has to be started again.
                Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }
        });
    }

    /**
     * Opens the scanner for a result; the request code passed in comes back to onActivityResult
     * and picks the follow-up there.
     */
    private void useCamera(int actionCode) {
        Bundle bundle = new Bundle();
        // isReturn asks the scanner to hand the scanned text back under scannerInfo instead of
        // handling it itself.
        bundle.putBoolean("isReturn", true);
        bundle.putBoolean("isScanner", true);
        // Carries the current scanQrCodeType, so the caller must set that field before scanning.
        bundle.putInt("scanQrCodeType", scanQrCodeType);
        Intent intent = new Intent(getActivity(), NewScanneraQrActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, actionCode);
    }

    /**
     * 提交取消驻店信息
     */
    private void cancelTheStore(CheckOrderStoreBean mCheckOrderStoreBean) {
        // Join flag 2 first asks for a reason in an input dialog; flag 5 cancels at once with an
        // empty reason; any other flag does nothing.
        if (mCheckOrderStoreBean.getStoreJoinFlag() == 2) {
            InputEdtCommonDialog inputEdtCommonDialog = new InputEdtCommonDialog(getContext());
            inputEdtCommonDialog.setInputHint("请输入取消驻店的原因");
            inputEdtCommonDialog.setTitle("取消驻店的原因");
            // The dialog stays open until a reason is entered; only a non-empty reason closes it
            // and sends the request.
            inputEdtCommonDialog.setInputEdtCommonDialogLister(inputString -> {
                // Spaces are stripped only to test for emptiness; the original text is sent.
                // Example: "  a b " passes the test and is sent with its spaces. Only the space
                // character is stripped, so input made only of tabs or line breaks counts as a
                // reason.
                String replace = inputString.replace(" ", "");
                if (!TextUtils.isEmpty(replace)) {
                    inputEdtCommonDialog.dismiss();
                    cancelTheStoreReuqst(inputString, mCheckOrderStoreBean);
                } else {
                    Toasty.error(getContext(), "请输入取消驻店的原因").show();
                }
            });
            inputEdtCommonDialog.show();
        } else if (mCheckOrderStoreBean.getStoreJoinFlag() == 5) {//申请提交完成
            //请求网络申请取消
            cancelTheStoreReuqst("", mCheckOrderStoreBean);
        }
    }

    /**
     * 取消驻店接口
     */
    private void cancelTheStoreReuqst(String cancelReason, CheckOrderStoreBean mCheckOrderStoreBean) {
        // getContext() is cast to NormalActivity; a detached fragment gives null and the method
        // stops before showing anything.
        NormalActivity normalActivity = (NormalActivity) (getContext());
        if (normalActivity == null) {
            return;
        }
        // The wait dialog opens before the request is built, not in onStart, and onFinish closes
        // it.
        WaitDialog.show(normalActivity, "提交中");
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // 路径 type == 2 取消驻店申请
        // 路径 type ==5 取消申请
        String storeSignApply = "";
        // Flag 2 posts to API_gateway_cancel with cancelReason.
        if (mCheckOrderStoreBean.getStoreJoinFlag() == 2) {
            storeSignApply = UrlUtils.API_gateway_cancel;
            object.put("cancelReason", cancelReason);
        } else {
            // Any other flag, which from cancelTheStore means 5, posts to API_gateway_cancelApply
            // without a reason.
            storeSignApply = UrlUtils.API_gateway_cancelApply;
        }

        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // storeId is put as the number returned by getStoreSysNo, while the query methods send it
        // as a string.
        object.put("storeId", mCheckOrderStoreBean.getStoreSysNo());

        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        // Signed and posted with the NormalActivity instance, which is also passed to post.
        OkGo.post(storeSignApply, true, true, normalActivity).tag(storeSignApply).upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Only the login branch dismisses the dialog itself; onFinish below also dismisses
                // it.
                if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        // Logout here goes through the application singleton instead of the
                        // activity's application context.
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                } else if (code == 2000) {
                    // A 2000 code with a missing or non-OK status shows the message and skips the
                    // refresh.
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(normalActivity, "", "\n" + message);
                        return;
                    }
                    Toasty.success(normalActivity, "取消驻店成功").show();
                    // Success shows a toast and reloads the list from page 1.
                    onRefresh();
                } else {

                    MessageDialog.show(normalActivity, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            // Closes the wait dialog that was opened before the request.
            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }

        });
    }

    /**
     * 弹出撤销合同弹窗
     */
    private void revocationContractShowDialog(CheckOrderStoreBean data) {


        // Only the confirm button submits; the cancel button's listener has an empty body.
        SelectDialog.show(getContext(), "撤销合同", "是否确认撤销合同?", "确定", (dialog, which) -> {
            //提交撤销合同
            revocationContract(data);
        }, "取消", (dialog, which) -> {

        });
    }

    /**
     * 撤销合同
     */
    private void revocationContract(CheckOrderStoreBean data) {
        // Same host check as the other submit methods: without an attached NormalActivity nothing
        // is sent.
        NormalActivity normalActivity = (NormalActivity) (getContext());
        if (normalActivity == null) {
            return;
        }
        // The wait dialog opens before the request is sent and is closed in onFinish.
        WaitDialog.show(normalActivity, "提交中");
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // The revoke request sends the organization user code and the numeric store id.
        object.put("storeId", data.getStoreSysNo());

        map.put("data", object);
        // Posted to the contract revocation endpoint.
        String storeSignApply = UrlUtils.API_gateway_revocationContract;
        String sign = ApiSignGateway.getSignAll(map, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        OkGo.post(storeSignApply, true, true, normalActivity).tag(storeSignApply).upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(normalActivity, "", "\n" + message);
                        return;
                    }
                    // Success shows a toast and reloads the list from page 1.
                    Toasty.success(normalActivity, "撤销成功").show();
                    //刷新
                    onRefresh();
                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message);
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
     * 弹出关闭驻店申请弹窗
     */
    private void closeStoreJoinApplyShowDialog(CheckOrderStoreBean data) {
        // Confirming calls closeStoreJoinApply with the row; the cancel button's listener has an
        // empty body.
        SelectDialog.show(getContext(), "关闭驻店申请", "是否确认关闭驻店申请?", "确认", (dialog, which) -> {
            closeStoreJoinApply(data);
        }, "取消", (dialog, which) -> {

        });
    }

    /**
     * 关闭驻店申请
     */
    private void closeStoreJoinApply(CheckOrderStoreBean data) {
        // Same host check as the other submit methods: without an attached NormalActivity nothing
        // is sent.
        NormalActivity normalActivity = (NormalActivity) (getContext());
        if (normalActivity == null) {
            return;
        }
        WaitDialog.show(normalActivity, "提交中");
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // The body sends the organization user code and the numeric store id.
        object.put("storeId", data.getStoreSysNo());

        map.put("data", object);
        String closeStoreJoinApply = UrlUtils.API_gateway_closeStoreJoinApply;
        String sign = ApiSignGateway.getSignAll(map, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        // Signed and posted like the other submit requests; onFinish closes the wait dialog.
        OkGo.post(closeStoreJoinApply, true, true, normalActivity).tag(closeStoreJoinApply).upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();

                if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(normalActivity, "", "\n" + message);
                        return;
                    }
                    // Success shows a toast and reloads the list from page 1.
                    Toasty.success(normalActivity, "关闭成功").show();
                    //刷新
                    onRefresh();
                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message);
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
     * 弹出 上传合同相关
     */
    private void uploadContractShowDialog(String storeId) {
        // Confirm opens UploadContractActivity with request code 1898, which reloads the list on
        // RESULT_OK.
        SelectDialog.show(getContext(), "上传合同", "上传合同后即进行线下签约,无法进行电子合同签约,确认继续吗?", "确认", (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putString("STORE_ID_TAG", storeId);
            Intent intent = new Intent(getContext(), UploadContractActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1898);
        }, "取消", (dialog, which) -> {

        });
    }

    /**
     * 检查是否体验店, 通过后前往申请派单
     */
    private void checkIsExperienceStore(CheckOrderStoreBean data, boolean isShowAgin) {
        // The reply's data is not read; a 2000 code with status OK passes the check and leads to
        // gotoApplyDispatchActivity with the same row and flag.
        NormalActivity normalActivity = (NormalActivity) (getContext());
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // Only the numeric store id is sent.
        object.put("storeId", data.getStoreSysNo());

        map.put("data", object);
        String storeSignApply = UrlUtils.API_gateway_checkIsExperienceStore;
        String sign = ApiSignGateway.getSignAll(map, normalActivity, 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        // Signed and posted with the NormalActivity instance, like the submit methods.
        OkGo.post(storeSignApply, true, true, normalActivity).tag(storeSignApply).upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Here the wait dialog opens in onStart, and onFinish closes it.
                WaitDialog.show(normalActivity, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        goToActivity(normalActivity, LoginMechanismActivity.class);
                    });
                } else if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                        MessageDialog.show(normalActivity, "", "\n" + message);
                        return;
                    }
                    // Only a passing check leads on to the dispatch screen; other outcomes show a
                    // dialog and stay here.
                    gotoApplyDispatchActivity(data, isShowAgin);
                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message);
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
     * 前往申请派单
     */
    private void gotoApplyDispatchActivity(CheckOrderStoreBean data, boolean isShowAgin) {
        // The ids and store type go as ints here, unlike most row actions, which send strings.
        Bundle bundle = new Bundle();
        bundle.putInt("SYS_NO_TAG", data.getPdSysNo());//申请id
        bundle.putInt("STORE_SYS_NO_TAG", data.getStoreSysNo());
        // true when reached from the repeat-dispatch action, false from the first dispatch.
        bundle.putBoolean("IS_SHOW_AGIN_TAG", isShowAgin);//是否显示再次派单按钮
        bundle.putString("STORE_SYS_NAME_TAG", data.getStoreName());
        bundle.putInt("STORE_TYPE_TAG", data.getStoreType());
        Intent intent = new Intent(getContext(), ApplyDispatchActivity.class);
        intent.putExtras(bundle);
        // Request code 1892 reloads the list when the dispatch screen returns RESULT_OK.
        startActivityForResult(intent, 1892);
    }

    /**
     * 获取分账点列表
     */
    private void getStoreCheckList(String status, String rechargeType, String isVoucher, String isSmartOrder, String pdStatus) {

        // A local searchKey, read from the box on every call, hides the field of the same name; an
        // empty search leaves the key out of the request.
        String searchKey = "";
        // The text box is null after onDestroyView unbinds the views, and the search is then
        // treated as empty.
        if (searchStoreEt != null) {
            searchKey = searchStoreEt.getText().toString().trim();
        }
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // The organization user code is always sent and scopes the list.
        object.put("organUserCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if(!TextUtils.isEmpty(searchKey)){
            object.put("searchKey", searchKey);
        }
        object.put("type", "0");//0 默认 1指定区域修改分账 2派单分组
        // Each filter key is sent only when its value is non-empty, with null treated the same as
        // empty.
        if (!TextUtils.isEmpty(status)) {
            object.put("status", status);
        }
        if (!TextUtils.isEmpty(rechargeType)) {
            object.put("isRecharge", rechargeType);
        }
        if (!TextUtils.isEmpty(isVoucher)) {
            object.put("isVoucher", isVoucher);
        }

        if (!TextUtils.isEmpty(isSmartOrder)) {
            object.put("isSmartOrder", isSmartOrder);
        }

        if (!TextUtils.isEmpty(pdStatus)) {
            object.put("pdStatus", pdStatus);
        }

        // Paging sits at the top level of the map next to data and is covered by the signature.
        // Example: with mSize 50, a refresh sends page 1, and a load-more after a non-empty first
        // page sends page 2.
        map.put("size", mSize);
        map.put("page", mOffset);
        map.put("data", object);
        // Signed with the application instance rather than the activity, so building the request
        // does not need an attached host.
        String sign = ApiSignGateway.getSignAll(map, SwapSpaceApplication.getInstance(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String getStoreCheckList = UrlUtils.getSaleStoreCheckList;
        // Posted without an activity argument, unlike the row-action requests.
        PostRequest<String> stringPostRequest = OkGo.post(getStoreCheckList, true, true).tag(getStoreCheckList);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Returns early if the host is gone, so neither the dialog nor the spinners are
                // touched.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
                // Stops both spinners whichever gesture started the load; the null check covers
                // views unbound by onDestroyView.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // Reply handling splits on the code first, then on the status.
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                // For this code the same re-login dialog as the row-action requests is shown.
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    // A 2000 code with a missing or non-OK status shows the message and leaves the
                    // list as it is.
                    if (StringUtils.isEmpty(bean.getStatus()) || !"OK".equals(bean.getStatus())) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                        return;
                    }

                    // A null list view means the views were unbound; the method stops before
                    // touching the list or the adapter.
                    if (swipeTarget == null) {
                        return;
                    }
                    String data = bean.getData();
                    // Empty data and an empty JSON array are handled like a page with no rows.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {

                        // The data string is parsed as a JSON array of CheckOrderStoreBean.
                        List<CheckOrderStoreBean> initCheckOrderStoreInfo = JSON.parseObject(data, new TypeReference<List<CheckOrderStoreBean>>() {
                        });
                        if (initCheckOrderStoreInfo != null && initCheckOrderStoreInfo.size() > 0) {
                            // mOffset advances only when rows came back, so a load-more that
                            // returns nothing asks for the same page next time.
                            mOffset++;
                            swipeTarget.setVisibility(View.VISIBLE);
                            // A refresh clears the old rows before adding; a load-more only
                            // appends.
                            if (mLoadType == 1) {
                                if (list != null && list.size() > 0) {
                                    list.clear();
                                }
                                list.addAll(initCheckOrderStoreInfo);
                            } else if (mLoadType == 2) {
                                list.addAll(initCheckOrderStoreInfo);
                            }
                            // One full notify after the list change, since the adapter reads the
                            // shared list directly.
                            checkOrderAdapter.notifyDataSetChanged();
                            // A full page keeps load-more open; a shorter one closes it. Example:
                            // with mSize 50, 50 rows leave hasMore true, while 37 rows set it
                            // false.
                            if (initCheckOrderStoreInfo.size() >= mSize) {
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            // An empty refresh clears the list so old rows do not stay on screen,
                            // and closes load-more.
                            if (mLoadType == 1) {//刷新
                                if (list != null && list.size() > 0) {
                                    list.clear();
                                }
                                checkOrderAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else if (mLoadType == 2) {//加载更多
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else {
                        // Same handling as an empty parsed list: a refresh clears the rows, and a
                        // load-more only closes the footer.
                        if (mLoadType == 1) {//刷新
                            if (list != null && list.size() > 0) {
                                list.clear();
                            }
                            checkOrderAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {//加载更多
                            // An empty load-more leaves the rows as they are and turns the footer
                            // off.
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    }
                } else {
                    // Any other code shows the server message in a dialog.
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Skips the wait dialog when the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure also clears the wait dialog and resets the refreshing
                // spinners.
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // A failed load-more reopens the footer with hasMore true so it can be tried
                // again; mOffset is unchanged, so the retry asks for the same page.
                if (mLoadType == 2 && swipeTarget != null) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                if (getActivity() != null) {
                    // The network dialog is shown only while the fragment is attached.
                    MessageDialog.show(getActivity(), "网络提示", "网络不佳");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared store fields each time the fragment resumes, so a store chosen by a
        // row action stays in them only until the user comes back here.
        CHECK_ORDER_STORE_ID = "";
        CHECK_ORDER_STORE_CODE = "";
        CHECK_ORDER_STORE_NATURE = "";
    }

    //调用刷新数据
    public void refreshData(String status, String rechargeType, String isVoucher, String isSmartOrder, String pdStatus) {
        // Stores the new filters so that later load-more pages use them too, then reloads from
        // page 1.
        mStatus = status;
        mRechargeType = rechargeType;
        mIsVoucher = isVoucher;
        mIsSmartOrder = isSmartOrder;
        mPdStatus = pdStatus;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // mLoadType and mOffset are reset before the fetch because getStoreCheckList reads mOffset
        // when building the request and mLoadType when the reply arrives.
        mLoadType = 1;
        mOffset = 1;
        getStoreCheckList(mStatus, mRechargeType, mIsVoucher, mIsSmartOrder, mPdStatus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for the agreement and child screens come first; scan results are handled after
        // them.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("fxg", "onActivityResult");
        Log.e("fxg", "requestCode:" + requestCode);
        Log.e("fxg", "data == null:" + (data == null));
        // The POS and container agreement screens reload the list whatever result code comes back.
        if (requestCode == 1886 || requestCode == 1887) {//Pos 认证 货柜认证
            Log.e("fxg", "requestCode1111:" + requestCode);
            onRefresh();
        }

        // The other child screens reload only on RESULT_OK; 1890 and 1891 come from the bind
        // screens opened below for scan results.
        if (requestCode == 1888 || requestCode == 1889 || requestCode == 1890 || requestCode == 1891 || requestCode == 1892 ||
            requestCode == 1893 || requestCode == 1894 || requestCode == 1895 || requestCode == 1896 || requestCode == 1897
            || requestCode == 1898 || requestCode == 1899 || requestCode == 1900) {//子页面操作成功后重新加载列表
            if (resultCode == Activity.RESULT_OK) {
                Log.e("fxg", "requestCode2222:" + requestCode);
                onRefresh();
            }
        }

        // Scan results are handled only when an intent came back; a cancelled scan with no data
        // ends here.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        // Only an intent that holds scannerInfo is treated as a scan result; other returned extras
        // are ignored.
        if (extras != null && extras.containsKey("scannerInfo")) {
            String qrCode = extras.getString("scannerInfo", "");
            // A missing or empty scanned text shows a toast and stops.
            if (StringUtils.isEmpty(qrCode)) {
                Toasty.normal(getActivity(), "二维码信息为空").show();
                return;
            }
            // Without a recorded row there is no store to bind the code to, so the scan is
            // dropped.
            if (mChooseCheckOrderStoreBean == null) {
                return;
            }
            // Covers both the payment code and the cash coupon, since both scans use this request
            // code.
            if (requestCode == REQUEST_CODE_BIND_COLLECTION_CODE) {//绑码
                Intent intent = new Intent(getActivity(), BindCollectionCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("QOCDE_STR_TAG", qrCode);//二维码的内容
                bundle.putString("STORE_ID_TAG", String.valueOf(mChooseCheckOrderStoreBean.getStoreSysNo()));
                bundle.putString("STORE_NAME_TAG", mChooseCheckOrderStoreBean.getStoreName());
                bundle.putBoolean("IS_BIG_TAG", true);//大单调用 true 单单调用 false
                bundle.putString("TITLE_TXT", "");//空是绑收款码
                intent.putExtras(bundle);
                startActivityForResult(intent, 1890);
            } else if (requestCode == REQUEST_CODE_SHOPPING_CODE) {//购物码
                // The store QR number is read from the scanned text with CommonUtils.getUrlParam
                // under storeQrCodeNo; an empty result rejects the scan with an error toast.
                String code = CommonUtils.getUrlParam(qrCode, "storeQrCodeNo");
                if (TextUtils.isEmpty(code)) {
                    Toasty.error(getActivity(), "请扫描正确的抢购码").show();
                    return;
                }
                //绑购物码
                queryStoreIsBindQrCode(String.valueOf(mChooseCheckOrderStoreBean.getStoreSysNo()), code);
            } else if (requestCode == REQUEST_ACTIVITY_INTRODUCE_VIDEO_CODE) {//活动介绍视频码
                // Same bind screen as the payment code, but with the video title and request code
                // 1891, which reloads the list on RESULT_OK.
                Intent intent = new Intent(getActivity(), BindCollectionCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("QOCDE_STR_TAG", qrCode);//二维码的内容
                bundle.putString("STORE_ID_TAG", String.valueOf(mChooseCheckOrderStoreBean.getStoreSysNo()));
                bundle.putString("STORE_NAME_TAG", mChooseCheckOrderStoreBean.getStoreName());
                bundle.putBoolean("IS_BIG_TAG", true);//大单调用 true 单单调用 false
                bundle.putString("TITLE_TXT", "活动介绍视频码");
                intent.putExtras(bundle);
                // 1891 活动介绍视频码 回调
                startActivityForResult(intent, 1891);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null, which is why the network callbacks
        // check swipeToLoadLayout, swipeTarget and searchStoreEt for null.
        if (butterKnife != null) {
            butterKnife.unbind();
            butterKnife = null;
        }
    }
}
