/*
 * Builds the operations "me" tab: it inflates and binds its layout, fills a grid with the function
 * buttons that UserRoleMannger returns for the current role, and turns each tap into a screen
 * launch. Taps that need the camera, location, storage or recording first pass through permission
 * requests, and scanner screens report back through onActivityResult under the request code that
 * opened them. The list mRoleFunctionButtonBeanList is the state these paths share: onCreateView
 * refills it, the adapter displays it, and the isManager network callback can prune it. For users
 * whose company role contains the operator role, onCreateView also asks the server whether the
 * user is a manager and removes the station-manager promotion button if not.
 */
package com.seldenix.space.zh.fragment.operate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.bean.MeFunction;
import com.seldenix.space.zh.bean.MeMenueShowAdpter;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.RoleFunctionButtonBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.coupon.CouponListActivity;
import com.seldenix.space.zh.ui.main.bd.ApplyDispatchActivity;
import com.seldenix.space.zh.ui.main.bd.CheckOrderActivity;
import com.seldenix.space.zh.ui.main.bd.EMarketTaskActivity;
import com.seldenix.space.zh.ui.main.bd.LocationCheckInActivity;
import com.seldenix.space.zh.ui.main.bd.MyRecordingActivity;
import com.seldenix.space.zh.ui.main.bd.OnlineOpenAccountActivity;
import com.seldenix.space.zh.ui.main.driver.DriverCommonTasksActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserManngerActivity;
import com.seldenix.space.zh.ui.main.operate.UserOrderActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ApplicationLabelActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMyTaskActivity;
import com.seldenix.space.zh.ui.main.supervision.ActivityInspectionActivity;
import com.seldenix.space.zh.ui.main.supervision.EventPersonnelManagementActivity;
import com.seldenix.space.zh.ui.main.supervision.OrderManagerActivity;
import com.seldenix.space.zh.ui.main.supervision.RewardRulesActivity;
import com.seldenix.space.zh.ui.main.supervision.SalesPromotionActivity;
import com.seldenix.space.zh.ui.map.TrackManagerActivity;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.ui.qr.code.RegOrderDetailedNewActivity;
import com.seldenix.space.zh.ui.qr.code.ScanneraQrWidthInputActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantSetNewActivity;
import com.seldenix.space.zh.ui.tools.operate.PromotionActivity;
import com.seldenix.space.zh.ui.tools.operate.WyMerchantActivity;
import com.seldenix.space.zh.ui.tools.sign.SignActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.UserRoleMannger;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.MyGridView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 运营端“我的”页面
 */

public class OperateMeFragment extends BaseFragment {

    /**
     * 二维码扫描
     */
    public static final int REQUEST_CODE_SAOMAO = 4676;
    /**
     * 核验签到
     */
    public static final int REQUEST_CODE_HEYANQIANDAO = 5188;

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.txt_operate_me_title)
    TextView mTxtMeTile;
    @BindView(R.id.btn_me_manager)
    TextView btnMeManager;
    @BindView(R.id.iv_shop_left)
    ImageView ivShopLeft;
    @BindView(R.id.iv_shop_right)
    ImageView ivShopRight;
    @BindView(R.id.txt_user_me_role)
    TextView mTxtRole;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_opearate_me_zhanzhang_name)
    LinearLayout mLlZhangzhangName;
    @BindView(R.id.txt_user_me_manager)
    TextView mTxtUsrMeManager;
    @BindView(R.id.txt_user_me_local_sigin)
    TextView mTxtLocalSigin;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    /**
     * Hidden on each view creation, so it never shows on this page.
     */
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    /**
     * 督导显示的菜单
     */
    @BindView(R.id.ll_user_me_operate)
    LinearLayout mLlSupervisionShow;
    @BindView(R.id.txt_me_activity_inspection)
    TextView mTxtActivityInspection;//活动巡查
    @BindView(R.id.txt_oprate_me_order_mannger)
    TextView mTxtOrderMannger;//订单管理
    @BindView(R.id.btn_dudou_me_manager)
    TextView mTxtDuDdou;//管理员督导
    @BindView(R.id.tv_scanner)
    TextView tvScanner;//扫一扫
    /**
     * Its click handler, set in onCreateView, opens WyMerchantActivity; the grid button with the
     * YIBANGXIAOQU name opens the same screen.
     */
    @BindView(R.id.btn_me_binding_property)
    TextView btnMeBindingProperty;
    /**
     * Visible only when the mechanism's community type is 1; onCreateView sets this each time the
     * view is built.
     */
    @BindView(R.id.btn_me_coupon_shared)
    TextView btnMeCouponShared;
    /**
     * Shows one cell per entry in mRoleFunctionButtonBeanList through meMenueShowAdpter, and is
     * hidden when that list is empty.
     */
    @BindView(R.id.gv_open_meshow_menu)
    MyGridView mMyFunShow;

    /**
     * Created in onCreateView over the shared list. isManager's response calls
     * notifyDataSetChanged on it, which works because the request is only sent after the adapter
     * has been set.
     */
    private MeMenueShowAdpter meMenueShowAdpter;

    /**
     * Set to true in onAttach and never set back to false in this class, so once the fragment has
     * been attached, the getter keeps reporting true.
     */
    private boolean isOnAttach = false;
    /**
     * A single final instance that the adapter keeps a reference to. It is always cleared and
     * refilled in place rather than replaced, so the adapter and this field never point to
     * different lists.
     */
    private final List<RoleFunctionButtonBean> mRoleFunctionButtonBeanList = new ArrayList<>();

    /**
     * Creates the fragment with an empty arguments bundle; no method here reads any argument.
     */
    public static OperateMeFragment newInstance() {
        Bundle args = new Bundle();
        OperateMeFragment fragment = new OperateMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 是否已绑定Context
     *
     * @return
     */
    public boolean getIsOnAttach() {
        return isOnAttach;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Raised after the base attach, so getIsOnAttach reports true from this point on.
        isOnAttach = true;
    }

    public void regetData() {
        // Relies on the fragment being attached: getActivity() is null when detached, and the cast
        // fails if the application is not a SwapSpaceApplication.
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Runs the base lazy initialization, then calls getMechanismIsLogin on the application's
        // imdata; this method does not keep the returned value.
        super.onLazyInitView(savedInstanceState);
        ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getMechanismIsLogin();
    }

    /**
     * bg and titColor are color resource IDs resolved through getResources().getColor. Nothing
     * happens while detached or before the view is bound (rlInfo null); the title text is assumed
     * bound whenever rlInfo is.
     */
    public void setTitleBg(int bg, int titColor) {
        if (getActivity() != null) {
            if (rlInfo != null) {
                rlInfo.setBackgroundColor(getActivity().getResources().getColor(bg));
                mTxtMeTile.setTextColor(getActivity().getResources().getColor(titColor));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout_* attributes on the layout's root are not
        // applied against container.
        View rootView = inflater.inflate(R.layout.fg_operate_me, null);
        // Must run before any bound field is used; every later line in this method dereferences
        // bound views.
        unbinder = ButterKnife.bind(this, rootView);
        tvAllTopView.setVisibility(View.GONE);
        // Turns off pull-to-refresh, so swiping the scroll view never triggers a reload.
        swipeToLoadLayout.setRefreshEnabled(false);

        btnMeBindingProperty.setOnClickListener(v -> goToActivity(getActivity(), WyMerchantActivity.class));// 点击绑定小区
        // The right shop icon opens merchant settings with isGoneAddres set to true.
        ivShopRight.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isGoneAddres", true);
            goToActivity(getActivity(), MerchantSetNewActivity.class, bundle);
        });
        btnMeCouponShared.setOnClickListener(v -> goToActivity(getActivity(), CouponListActivity.class));

        // When the mechanism info is null, the coupon button keeps its layout default. Otherwise
        // community type 1 shows it, and any other value (for example 2) hides it.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mechanismInfo != null) {// 奖励功能
            if (mechanismInfo.getCommunityType() == 1) {// 小区类型为1 -- 显示
                btnMeCouponShared.setVisibility(View.VISIBLE);
            } else {// 其他 -- 不显示
                btnMeCouponShared.setVisibility(View.GONE);
            }
        }

        // Clearing first keeps a rebuilt view from duplicating entries. For example, if the list
        // held 5 buttons and the view is created again, it goes 5 → 0 → 5 instead of growing to
        // 10.
        mRoleFunctionButtonBeanList.clear();
        Log.e("OperateMe", "mRoleFunctionButtonBeanList.size:" + mRoleFunctionButtonBeanList.size());
        mRoleFunctionButtonBeanList.addAll(UserRoleMannger.mGetRoleFunctionButton());
        Log.e("OperateMe", "add mRoleFunctionButtonBeanList.size:" + mRoleFunctionButtonBeanList.size());
        // An empty role list hides the grid entirely, and any non-empty list shows it.
        if (mRoleFunctionButtonBeanList.size() < 1) {
            mMyFunShow.setVisibility(View.GONE);
        } else {
            mMyFunShow.setVisibility(View.VISIBLE);
        }
        // Each grid tap hands its bean to gotoMeActivity together with the fragment's current
        // context.
        meMenueShowAdpter = new MeMenueShowAdpter(getContext(), mRoleFunctionButtonBeanList, bean -> {
            this.gotoMeActivity(getContext(), bean);
        });
        mMyFunShow.setAdapter(meMenueShowAdpter);

        // Only users whose company role contains the operator role trigger the manager check.
        // Because it runs after the adapter is set, the response can refresh the grid in place.
        if (SwapSpaceApplication.getInstance().getMechanismInfo() != null
                && UserRoleMannger.isContains("物业运营者", SwapSpaceApplication.getInstance().getMechanismInfo().getItemCompanyBean().getRole())) {
            isManager();
        }

        return rootView;

    }

    /**
     * 跳转到一个界面
     *
     * @param context
     * @param bean
     */
    private void gotoMeActivity(Context context, RoleFunctionButtonBean bean) {
        // Compares the bean's button name with each MeFunction name in order; the first match
        // decides the target, and a name that matches none does nothing. Some branches start the
        // activity directly from context, and others go through the base class goToActivity with
        // getActivity().
        if (MeFunction.BTN_NAME_HANGHUKAIHU.getName().equals(bean.getBtnName())) {
            context.startActivity(new Intent(context, OnlineOpenAccountActivity.class));
        } else if (MeFunction.BTN_NAME_HANGHUCHADAN.getName().equals(bean.getBtnName())) {
            context.startActivity(new Intent(context, CheckOrderActivity.class));
        } else if (MeFunction.BTN_NAME_DINGWEIQIANDAO.getName().equals(bean.getBtnName())) {
            // Opens location check-in with the argument 2.
            LocationCheckInActivity.gotoActivity(context, 2);
        } else if (MeFunction.BTN_NAME_SHENQINGBIAOQIAN.getName().equals(bean.getBtnName())) {
            context.startActivity(new Intent(context, ApplicationLabelActivity.class));
        } else if (MeFunction.BTN_NAME_SHENQING_PAIDAN.getName().equals(bean.getBtnName())) {
            context.startActivity(new Intent(context, ApplyDispatchActivity.class));
        } else if (MeFunction.BTN_NAME_DIANXIAORENWU.getName().equals(bean.getBtnName())) {
            context.startActivity(new Intent(context, EMarketTaskActivity.class));
        } else if (MeFunction.BTN_NAME_HEYANQIANDAO.getName().equals(bean.getBtnName())) {
            // Check-in verification goes through the camera permission path with request code
            // 5188.
            sigin();
        } else if (MeFunction.BTN_NAME_GUIJIGUANLI.getName().equals(bean.getBtnName())) {
            gotoTrackManagerActivity();
        } else if (MeFunction.BTN_NAME_ANZHUANGRENWU.getName().equals(bean.getBtnName())) {
            // The four driver task buttons open the same screen, passing 0, 1, 2 and 3 in the
            // order of the branches below.
            DriverCommonTasksActivity.gotoActivity(getContext(), 0);
        } else if (MeFunction.BTN_NAME_PAISONGRENWU.getName().equals(bean.getBtnName())) {
            DriverCommonTasksActivity.gotoActivity(getContext(), 1);
        } else if (MeFunction.BTN_NAME_CHAICHURENWU.getName().equals(bean.getBtnName())) {
            DriverCommonTasksActivity.gotoActivity(getContext(), 2);
        } else if (MeFunction.BTN_NAME_TUIHUORENWU.getName().equals(bean.getBtnName())) {
            DriverCommonTasksActivity.gotoActivity(getContext(), 3);
        } else if (MeFunction.BTN_NAME_CHUXIAOGUANLIDUDAO.getName().equals(bean.getBtnName())) {
            goToActivity(getActivity(), SalesPromotionActivity.class);
        } else if (MeFunction.BTN_NAME_CHUXIAOGUANLIZHANZHANG.getName().equals(bean.getBtnName())) {
            goToActivity(getActivity(), PromotionActivity.class);
        } else if (MeFunction.BTN_NAME_HUODONGXUNCHA.getName().equals(bean.getBtnName())) {
            goToActivity(getActivity(), ActivityInspectionActivity.class);
        } else if (MeFunction.BTN_NAME_DINGDANGUANLI.getName().equals(bean.getBtnName())) {
            goToActivity(getActivity(), OrderManagerActivity.class);
        } else if (MeFunction.BTN_NAME_YONGHUDINGDAN_DUDAO.getName().equals(bean.getBtnName())) {
            // Only the supervision variant passes USER_ORDER_TAG. The shopping guide variant opens
            // the same screen with no bundle, so the presence of the tag is what separates the
            // two.
            Bundle bundle = new Bundle();
            bundle.putString("USER_ORDER_TAG", MeFunction.BTN_NAME_YONGHUDINGDAN_DUDAO.getName());
            goToActivity(getActivity(), UserOrderActivity.class, bundle);
        } else if (MeFunction.BTN_NAME_YONGHUDINGDAN_DAOGOU.getName().equals(bean.getBtnName())) {
            goToActivity(getActivity(), UserOrderActivity.class);
        } else if (MeFunction.BTN_NAME_RENYUANGUANLIDUDAO.getName().equals(bean.getBtnName())) {
            goToActivity(getActivity(), EventPersonnelManagementActivity.class);
        } else if (MeFunction.BTN_NAME_JIANGLIGUIZE.getName().equals(bean.getBtnName())) {
            goToActivity(getActivity(), RewardRulesActivity.class);
        } else if (MeFunction.BTN_NAME_SAOMAOTIHUO.getName().equals(bean.getBtnName())) {
            // Scan pick-up goes through the camera permission path with request code 4676.
            scanGetGoods();
        } else if (MeFunction.BTN_NAME_YIBANGXIAOQU.getName().equals(bean.getBtnName())) {
            goToActivity(getActivity(), WyMerchantActivity.class);
        } else if (MeFunction.BTN_NAME_FENGXUANLINGJU.getName().equals(bean.getBtnName())) {
            goToActivity(getActivity(), CouponListActivity.class);
        } else if (MeFunction.BTN_NAME_RENYUANGUANLIXIAOSHOU.getName().equals(bean.getBtnName())) {
            context.startActivity(new Intent(context, UserManngerActivity.class));
        } else if (MeFunction.BTN_NAME_DAOGOURENWU.getName().equals(bean.getBtnName())) {
            context.startActivity(new Intent(context, ShoppingguideMyTaskActivity.class));
        } else if (MeFunction.BTN_NAME_MY_LUNYIN.getName().equals(bean.getBtnName())) {
            gotoMyRecordingActivity(context);
        }
    }

    /**
     * Requests recording and both storage permissions together. The shown handler treats the
     * single Boolean it receives as the overall grant.
     */
    private void gotoMyRecordingActivity(Context context) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            // Completion, errors and subscription are all ignored, so a failed request shows the
            // user nothing.
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean b) {
                // true opens the recording list; false shows a toast saying the read/write and
                // recording permissions were refused.
                if (b) {
                    context.startActivity(new Intent(context, MyRecordingActivity.class));
                } else {
                    ToastManage.s(context, "您拒绝了读写、录音权限");
                }
            }
        });
    }

    private void scanGetGoods() {
        // On API 23 and above, camera access must be granted at runtime, so the code checks first
        // and asks if needed. Below API 23, permissions are granted at install, so it opens the
        // scanner directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasCameraPermission = PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA);
            if (hasCameraPermission) {
                useCamera(REQUEST_CODE_SAOMAO);
            } else {
                requestCamera(REQUEST_CODE_SAOMAO);
            }
        } else {
            useCamera(REQUEST_CODE_SAOMAO);
        }
    }

    /**
     * 跳转到轨迹管理
     */
    private void gotoTrackManagerActivity() {
        // Base set for track management: foreground location, storage and phone state.
        String[] mPermissionList = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,};
        // On Android 10 (API 29), background location is added to the same request. Example: SDK
        // 29 requests five permissions at once, while SDK 28 requests the four base ones.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            mPermissionList = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,};
        }

        requestPermission(mPermissionList, new PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                // Above Android 10, background location cannot be granted in the same request as
                // foreground location. So after the foreground grant, a separate request follows.
                // Example: SDK 30 asks for the four base permissions, then asks for background
                // location alone.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    requestRBackLocation();
                } else {
                    goToActivity(getActivity(), TrackManagerActivity.class);
                }
            }

            @Override
            public void onDenied() {
                // Denial and "never ask again" show the same warning and do not open the screen.
                Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.warning(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }
        });
    }

    /**
     * 申请后台定位权限
     */
    private void requestRBackLocation() {
        // Second step for SDK 30 and above: the track screen opens only if background location is
        // also granted.
        requestPermission(new String[]{
                Manifest.permission.ACCESS_BACKGROUND_LOCATION}, new PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                goToActivity(getActivity(), TrackManagerActivity.class);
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

    /**
     * Same permission flow as scanGetGoods, but it carries 5188 so the result is routed to the
     * check-in branch.
     */
    private void sigin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasCameraPermission = PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA);
            if (hasCameraPermission) {
                useCamera(REQUEST_CODE_HEYANQIANDAO);
            } else {
                requestCamera(REQUEST_CODE_HEYANQIANDAO);
            }
        } else {
            useCamera(REQUEST_CODE_HEYANQIANDAO);
        }
    }

    /**
     * 请求照相机权限
     */
    private void requestCamera(int reqCode) {
        // Copied into a final local so the anonymous handler can pass it to useCamera after the
        // grant.
        final int code = reqCode;
        requestPermission(new String[]{Manifest.permission.CAMERA}, new PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                useCamera(code);
            }

            @Override
            public void onDenied() {
                Toasty.normal(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.normal(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }
        });
    }

    /**
     * 打开扫码界面
     */
    private void useCamera(int reqType) {
        // The check-in code opens NewScanneraQrActivity with isReturn and isHeYan set. Any other
        // code opens ScanneraQrWidthInputActivity with only isReturn. Both are started for a
        // result under the same code, which onActivityResult uses to pick its branch.
        if (REQUEST_CODE_HEYANQIANDAO == reqType) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isReturn", true);
            //核验
            bundle.putBoolean("isHeYan", true);
            Intent intent = new Intent(getActivity(), NewScanneraQrActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, reqType);
        } else {
            Intent intent = new Intent(getActivity(), ScanneraQrWidthInputActivity.class);
            intent.putExtra("isReturn", true);
            startActivityForResult(intent, reqType);
        }
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the base class.
        super.onDestroyView();
    }

    /**
     * 扫码返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10066 is acted on, and the request code selects the branch. Example: a
        // scan under 4676 that returns scannerInfo "abc" forwards the whole returned bundle to
        // RegOrderDetailedNewActivity. An empty scannerInfo under 4676 is ignored silently.
        if (resultCode == 10066 && requestCode == REQUEST_CODE_SAOMAO) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("scannerInfo")) {
                    String scannerInfo = bundle.getString("scannerInfo");
                    if (!StringUtils.isEmpty(scannerInfo)) {
                        goToActivity(getActivity(), RegOrderDetailedNewActivity.class, bundle);
                    }
                }
            }
        } else if (resultCode == 10066 && requestCode == REQUEST_CODE_HEYANQIANDAO) {
            // Check-in branch: a non-empty scannerInfo forwards the bundle to SignActivity. If the
            // key is present but its value is empty, a "QR code information is empty" toast is
            // shown instead.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("scannerInfo")) {
                    String scannerInfo = bundle.getString("scannerInfo", "");
                    if (!StringUtils.isEmpty(scannerInfo)) {
                        goToActivity(getActivity(), SignActivity.class, bundle);
                    } else {
                        Toasty.normal(getActivity(), "二维码信息为空").show();
                    }
                }
            }
        }
    }

    /**
     * 查询是否为管理员，不是则移除站长促销管理按钮
     */
    public void isManager() {

        // The host activity must be a SkiActivity, because that is where the real user ID comes
        // from.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", ((SkiActivity) getActivity()).getReallyUserId());
        // The signature is computed before "sign" is put into the map, so at that point the map
        // holds only userId.
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        // Sends a GET request to the manager-check endpoint with the signed parameters.
        OkGo.<String>get(UrlUtils.API_replenishment_isManager)     // 请求方式和请求url
                .params(params)   // 请求参数
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Dismisses any visible wait dialog when the request starts; this request
                        // never shows one.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // An empty body shows a dialog saying the server returned no data and
                        // stops, leaving the button list unchanged.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        // Parses the response into NetJavaApi3. On status "OK", the message field
                        // is itself a JSON string that carries isManager.
                        NetJavaApi3 returnJavaApiBean3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = returnJavaApiBean3.getStatus();
                        String message = returnJavaApiBean3.getMessage();
                        returnJavaApiBean3.getRows();
                        if (status.equals("OK")) {

                            // 非管理员时移除站长促销管理按钮
                            JSONObject jsonObject = JSONObject.parseObject(message);
                            String isManager = jsonObject.getString("isManager");
                            // Any value other than the exact string "true" counts as not a
                            // manager. In that case, every entry except the station-manager
                            // promotion button is copied and then put back into the same list.
                            // Example: [A, station promotion, B] becomes [A, B], and the adapter
                            // is notified so the grid redraws.
                            if (!isManager.equals("true")) {
                                List<RoleFunctionButtonBean> l = new ArrayList<>();
                                for (int i = 0; i < mRoleFunctionButtonBeanList.size(); i++) {
                                    if (!mRoleFunctionButtonBeanList.get(i).getBtnName().equals(MeFunction.BTN_NAME_CHUXIAOGUANLIZHANZHANG.getName())) {
                                        l.add(mRoleFunctionButtonBeanList.get(i));
                                    }
                                }
                                mRoleFunctionButtonBeanList.clear();
                                mRoleFunctionButtonBeanList.addAll(l);
                                meMenueShowAdpter.notifyDataSetChanged();
                            }

                        } else {
                            // A non-OK status shows a "poor network" toast and leaves the list
                            // unchanged.
                            Toasty.normal(getActivity(), "网络不佳！").show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only dismisses the dialog; the user sees no message and
                        // the list keeps all its buttons.
                        WaitDialog.dismiss();
                    }

                });
    }

}
