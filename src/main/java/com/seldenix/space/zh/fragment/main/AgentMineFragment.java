/*
 * Drives the account screen for an organisation user. It reads the logged-in user's
 * permission-point ids from the application's login info and turns them into visible header blocks
 * and grids of buttons, then fills balances and flags from gateway calls. initView binds views,
 * builds four grid adapters over lists held in fields, fills those lists through the add*Btn
 * methods and fires the first requests. Later reloads come from pull-to-refresh, from onResume
 * when a global flag is set, from becoming visible in a pager, and from returning from a
 * withdrawal screen. Some menus depend on state set by replies: the isCanVerify() and
 * queryStoreOfShoppingGuide() replies rebuild the performance-tool grid, and the account-info
 * reply rebuilds the common buttons when isShopingGuide is "1". Clicks are dispatched by comparing
 * button text with MeFunction names or fixed labels, and camera results return through
 * onActivityResult keyed by request code.
 */
package com.seldenix.space.zh.fragment.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.ViewCommonPagerAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.HomeMenuAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.MeFunction;
import com.seldenix.space.zh.bean.MeMenueShowAdpter;
import com.seldenix.space.zh.bean.RoleFunctionButtonBean;
import com.seldenix.space.zh.bean.allinpay.RegisterInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.AgentBeanAccountBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeMenuShowBean;
import com.seldenix.space.zh.bean.newmerchanism.OrganAccountInfo;
import com.seldenix.space.zh.bean.storebalance.StoreOfShoppingGuideBean;
import com.seldenix.space.zh.permission.PermissionPointManager;
import com.seldenix.space.zh.ui.accountmanager.AccountManagerListNewActivity;
import com.seldenix.space.zh.ui.allinpay.ChannelOneMerchantInfoActivity;
import com.seldenix.space.zh.ui.allinpay.CollectionChannelOneActivity;
import com.seldenix.space.zh.ui.beans.AgentBeansDetailActivity;
import com.seldenix.space.zh.ui.beans.AgentIncomeDetailActivity;
import com.seldenix.space.zh.ui.beans.BeansDetailedActivity;
import com.seldenix.space.zh.ui.beans.ChargeBeansActivity;
import com.seldenix.space.zh.ui.beans.SettlementDetailedActivity;
import com.seldenix.space.zh.ui.beans.TransferBeanActivity;
import com.seldenix.space.zh.ui.cashexchange.CMCashExchangeRewardActivity;
import com.seldenix.space.zh.ui.cashexchange.GuideTemporaryTasksActivity;
import com.seldenix.space.zh.ui.changeprice.ChangePriceActivity;
import com.seldenix.space.zh.ui.collectioninfo.AgentCollectionYiShengActivity;
import com.seldenix.space.zh.ui.collectioninfo.AgentCollectionYishengInfoActivity;
import com.seldenix.space.zh.ui.datacenter.MyDataCenterActivity;
import com.seldenix.space.zh.ui.delivery.DeliveryErrorWorkOrderActivity;
import com.seldenix.space.zh.ui.goodinventory.GoodInventoryActivity;
import com.seldenix.space.zh.ui.guide.GuideBalanceDetailActivity;
import com.seldenix.space.zh.ui.guide.GuideWithDrawalRecordActivity;
import com.seldenix.space.zh.ui.guide.GuideWithdrawalActivity;
import com.seldenix.space.zh.ui.guide.MeichaiWithdrawalActivity;
import com.seldenix.space.zh.ui.guide.WaitSettleDetailActivity;
import com.seldenix.space.zh.ui.guide.WithdrawalAccountActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.lossreport.JgLossReportOrderListActivity;
import com.seldenix.space.zh.ui.main.MerchantActivity;
import com.seldenix.space.zh.ui.main.bd.ApplyDispatchActivity;
import com.seldenix.space.zh.ui.main.bd.BdHomeActivity;
import com.seldenix.space.zh.ui.main.bd.CheckOrderActivity;
import com.seldenix.space.zh.ui.main.bd.EMarketTaskActivity;
import com.seldenix.space.zh.ui.main.bd.LocationCheckInActivity;
import com.seldenix.space.zh.ui.main.bd.MyRecordingActivity;
import com.seldenix.space.zh.ui.main.bd.OnlineOpenAccountActivity;
import com.seldenix.space.zh.ui.main.bd.PaymentCodeReportActivity;
import com.seldenix.space.zh.ui.main.driver.DriverCommonTasksActivity;
import com.seldenix.space.zh.ui.main.driver.KucunActivity;
import com.seldenix.space.zh.ui.main.driver.container.SelectMerchantStockActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MerchantTerminationListActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserManngerActivity;
import com.seldenix.space.zh.ui.main.operate.UserOrderActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ApplicationLabelActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMyTaskActivity;
import com.seldenix.space.zh.ui.main.supervision.ActivityInspectionActivity;
import com.seldenix.space.zh.ui.main.supervision.OrderManagerActivity;
import com.seldenix.space.zh.ui.main.supervision.RewardRulesActivity;
import com.seldenix.space.zh.ui.main.switchorgan.SwitchOrganActivity;
import com.seldenix.space.zh.ui.map.TrackManagerActivity;
import com.seldenix.space.zh.ui.property.ShareProfitActivity;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.ui.qr.code.RegOrderDetailedNewActivity;
import com.seldenix.space.zh.ui.qr.code.ScanneraQrWidthInputActivity;
import com.seldenix.space.zh.ui.search.SearchMechanismActivity;
import com.seldenix.space.zh.ui.storebalance.StoreBalanceActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.MechanismSMOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantSetNewActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.TrainingActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.goodorder.MechanismGoodOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismCaiGouOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.SalesOrderActivity;
import com.seldenix.space.zh.ui.tools.operate.PromotionActivity;
import com.seldenix.space.zh.ui.tools.operate.WyMerchantActivity;
import com.seldenix.space.zh.ui.tools.property.PropertyAccountDetailActivity;
import com.seldenix.space.zh.ui.tools.property.RefundAfterActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInManagerActivity;
import com.seldenix.space.zh.ui.tools.sign.SignActivity;
import com.seldenix.space.zh.ui.withdrawal.WithdrawalActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.AppData;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DensityUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyGridView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefreshListener so the SwipeToLoadLayout pull gesture calls onRefresh, and
 * HomeItemClick so the fragment itself handles clicks in the more-functions grid; the other three
 * grids use their own anonymous handlers. The host activity must be a SkiActivity for the
 * adapters, and a NormalActivity for the verify and store queries, because getActivity() is cast
 * to those types without a check.
 */
public class AgentMineFragment extends BaseFragment implements
        OnRefreshListener, HomeMenuAdapter.HomeItemClick {


    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.gv_show_menu)
    MyGridView gvShowMenu;
    @BindView(R.id.tv_datacenter_update_date)
    TextView tvDataCenterUpdateDate;
    @BindView(R.id.tv_accountTotalAmount)
    TextView tvAccountTotalAmount;
    @BindView(R.id.tv_purchase_total_bean_num)
    TextView tvPurchaseTotalBeanNum;
    @BindView(R.id.tv_available_bean)
    TextView tvAvailableBean;
    @BindView(R.id.tv_purchase_total_store_num)
    TextView tvPurchaseTotalStoreNum;
    @BindView(R.id.tv_unSettle_Bean)
    TextView tvUnSettleBean;
    @BindView(R.id.tv_storePurchase_order_num)
    TextView tvStorePurchaseOrderNum;
    @BindView(R.id.tv_beans_detail)
    TextView tvBeansDetail;
    @BindView(R.id.tv_daiJiesuanBeans)
    TextView tvDaiJieSuanBeans;
    @BindView(R.id.ll_showDataCenter)
    LinearLayout llShowDataCenter;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.cur_dot)
    ImageView curDot;
    @BindView(R.id.ll_splash)
    LinearLayout llSplash;
    @BindView(R.id.viewpager_mine_new_merchanism_new_t)
    ViewPager viewpagerMineNewMerchanismNewT;
    /**
     * Adapter for the more-functions grid. It holds showMenus by reference, so addMoreFunctionBtn
     * edits that list in place and then calls notifyDataSetChanged on this adapter; clicks land in
     * this fragment's itemClick.
     */
    HomeMenuAdapter gpHomeMenuAdapter = null;
    @BindView(R.id.ll_daiJiesuanBeans)
    LinearLayout ll_daiJiesuanBeans;
    @BindView(R.id.ll_account_info)
    LinearLayout llAccountInfo;
    @BindView(R.id.tv_account_info)
    TextView tvAccountInfo;
    @BindView(R.id.ll_guide_account_balance)
    LinearLayout llGuideAccountBalance;
    @BindView(R.id.tv_guide_account_balance)
    TextView tvGuideAccountBalance;
    @BindView(R.id.ll_guide_unSettle_Bean)
    LinearLayout llGuideUnSettleBean;
    @BindView(R.id.ll_guide_available_bean)
    LinearLayout llGuideAvailableBean;
    @BindView(R.id.tv_guide_available_bean)
    TextView tv_guide_available_bean;
    @BindView(R.id.tv_guide_daiJiesuanBeans)
    TextView tv_guide_daiJiesuanBeans;
    @BindView(R.id.ll_guide_account_balance_withdrawal)
    LinearLayout llGuideAccountBalanceWithdrawal;
    @BindView(R.id.tv_beans_recharge)
    TextView tvBeansRecharge;
    @BindView(R.id.gv_show_order)
    MyGridView gvShowOrder;
    @BindView(R.id.gv_performance_tool)
    MyGridView gv_performance_tool;
    @BindView(R.id.gv_manage_tool)
    MyGridView gv_manage_tool;
    @BindView(R.id.tv_guide_withdrawal)
    TextView tvGuideWithdrawal;
    @BindView(R.id.guide_withdrawal_beans_ll)
    LinearLayout guide_withdrawal_beans_ll;
    @BindView(R.id.organ_withdrawal_beans_ll)
    LinearLayout organWithdrawalBeansLl;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.ll_guide_account_withdrawal_block)
    LinearLayout llGuideAccountWithdrawalBlock;
    @BindView(R.id.tv_guide_withdrawal_trips)
    TextView tv_guide_withdrawal_trips;
    @BindView(R.id.tv_guide_unSettle_Bean)
    TextView tv_guide_unSettle_Bean;
    @BindView(R.id.mine_user_name_tv)
    TextView mine_user_name_tv;
    @BindView(R.id.mine_user_name_ll)
    LinearLayout mine_user_name_ll;

    /**
     * Agent account widgets looked up with findViewById in initView rather than bound by
     * ButterKnife. They stay null until initView runs, so initListener and the account-info reply,
     * which both use them, must come after it.
     */
    private LinearLayout agentBeansDetail;
    private TextView agentAccountBeansTv;
    private TextView toBeSettledBeansTv;
    private TextView settledBeansTv;
    private TextView agentCurMonthIncomeTv;
    private TextView agentRechargeTv;
    private TextView agentWithdrawalTv;
    private LinearLayout accountSurplusBeansWenhaoLl;
    private LinearLayout agentAccountBeansLl;
    private LinearLayout ll_toBeSettled_beans;
    private LinearLayout ll_settled_beans;
    private LinearLayout agentCurMonthIncomeLl;
    private LinearLayout organBeansDetail;
    /**
     * Answer of the last no-argument isCanVerify() reply: true only for code 2000 with status
     * "OK". It starts false, so the two verify-gated performance buttons stay hidden until that
     * reply arrives and addPerformanceToolBtn runs again. It shares its name with the two
     * isCanVerify methods.
     */
    private boolean isCanVerify;

    /**
     * Adapter for the order grid over showOrders; its anonymous click handler maps the label text
     * to an order screen and its extras.
     */
    HomeMenuAdapter gpHomeOrdersAdapter = null;
    @BindView(R.id.rl_charge_beans_block)
    RelativeLayout rlChargeBeansBlock;
    @BindView(R.id.ll_withdrawal_block)
    LinearLayout llWithdrawalBlock;
    @BindView(R.id.ll_data_center_block)
    LinearLayout llDataCenterBlock;
    @BindView(R.id.ll_order_manager_block)
    LinearLayout llOrderManagerBlock;
    @BindView(R.id.ll_more_function_block)
    LinearLayout llMoreFunctionBlock;
    @BindView(R.id.ll_common_function_block)
    LinearLayout llCommonFunctionBlock;
    @BindView(R.id.ll_sale_manage_tool_block)
    LinearLayout ll_sale_manage_tool_block;
    @BindView(R.id.ll_performance_tool_block)
    LinearLayout ll_performance_tool_block;

    /**
     * Adapters for the performance-tool and sales-management grids; both send the clicked item to
     * gotoMeActivity(Context, HomeMenuShowBean).
     */
    HomeMenuAdapter performanceToolMenuAdapter = null;
    HomeMenuAdapter saleManageToolMenuAdapter = null;


    /**
     * Set by addCommonFuncitonBtn from id "4". The account-info reply writes the total into
     * tvAccountInfo only while this is true, so addCommonFuncitonBtn must have run before that
     * reply is handled, which initView ensures by calling it before the requests.
     */
    private boolean isShowAccount;

    /**
     * Backing lists of the four grids. Each is rebuilt in place (clear, then add) and never
     * replaced, because the adapters keep these exact list objects and would not see a new list.
     */
    List<HomeMenuShowBean> showMenus = new ArrayList<>();
    List<HomeMenuShowBean> showOrders = new ArrayList<>();
    List<HomeMenuShowBean> performanceToolMenus = new ArrayList<>();
    List<HomeMenuShowBean> saleManageToolMenus = new ArrayList<>();

    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the results apart by
     * them. REQUEST_CODE_GUIDE_WITHDRAWAL is shared by both withdrawal screens, and
     * REQUEST_CODE_WRITEOFF_CODE is also handed to useCamera to pick the write-off scanner.
     */
    public static final int REQUEST_CODE_SAOMAO = 0x1244;
    public static final int REQUEST_CODE_GUIDE_WITHDRAWAL = 0x1666;
    public static final int REQUEST_CODE_HEYANQIANDAO = 0x1444;
    private static final int REQUEST_CODE_WRITEOFF_CODE = 0x0113;

    /**
     * Width in pixels of curDot, refreshed by a pre-draw listener; moveCursorTo multiplies page
     * indexes by it. Before the first draw it is 0, so a cursor move at that time covers no
     * distance.
     */
    private int mOffset;
    /**
     * Taken from the account-info reply and passed as the "jzCustomerId" extra to the withdrawal
     * and withdrawal-account screens; it is null until that reply has brought data.
     */
    private String jzCustomerId;
    /**
     * True when the last no-argument queryStoreOfShoppingGuide() reply had code 2000, status "OK"
     * and non-null data; it gates the "49" and "50" performance buttons.
     */
    private boolean hasShoppingGuide;
    /**
     * The account reply's isShoppingGuide value. "1" switches the header to the guide balance
     * block and, together with withdrawType "1", adds the withdrawal-account button.
     */
    private String isShopingGuide;
    /**
     * Withdrawal mode from the account data, written by both queryOrganAccountInfo and
     * checkWithdrawal. "1" selects GuideWithdrawalActivity and the withdrawal-account paths; any
     * other non-empty value selects MeichaiWithdrawalActivity.
     */
    private String withdrawType;

    /**
     * The argument bundle is empty; the fragment reads what it needs from the application and the
     * host activity.
     */
    public static AgentMineFragment newInstance() {
        Bundle args = new Bundle();

        AgentMineFragment fragment = new AgentMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied by the
        // inflater.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_agent_mine, null);
        // ButterKnife must bind before initView, since initView uses the @BindView fields at once.
        ButterKnife.bind(this, rootView);
        initView(rootView);

        return rootView;
    }


    /**
     * Index of the page last selected in the common-function pager. moveCursorTo animates from
     * this index, so onPageSelected stores the new index only after moving the cursor.
     */
    private int mCurPos = 0;

    /**
     * Sets up every grid and listener, fills the menus from the permission ids and starts the
     * first four requests. The add*Btn calls come after the adapters are created because they call
     * notifyDataSetChanged on them.
     */
    private void initView(View view) {
        accountSurplusBeansWenhaoLl = view.findViewById(R.id.account_surplus_beans_wenhao_ll);
        agentAccountBeansTv = view.findViewById(R.id.agent_account_beans_tv);
        agentAccountBeansLl = view.findViewById(R.id.agent_account_beans_ll);
        toBeSettledBeansTv = view.findViewById(R.id.toBeSettled_beans_tv);
        settledBeansTv = view.findViewById(R.id.settled_beans_tv);
        agentCurMonthIncomeTv = view.findViewById(R.id.agent_cur_month_income_tv);
        agentRechargeTv = view.findViewById(R.id.agent_recharge_tv);
        agentWithdrawalTv = view.findViewById(R.id.agent_withdrawal_tv);
        agentCurMonthIncomeLl = view.findViewById(R.id.agent_cur_month_income_ll);
        organBeansDetail = view.findViewById(R.id.organ_beans_detail);
        agentBeansDetail = view.findViewById(R.id.agent_beans_detail);
        ll_toBeSettled_beans = view.findViewById(R.id.ll_toBeSettled_beans);
        ll_settled_beans = view.findViewById(R.id.ll_settled_beans);

        // The fragment itself is the click handler here (see itemClick); the host is cast to
        // SkiActivity, which throws a ClassCastException for any other host.
        gpHomeMenuAdapter = new HomeMenuAdapter(showMenus, getActivity(), this, (SkiActivity) getActivity());
        gvShowMenu.setAdapter(gpHomeMenuAdapter);

        // Order grid handler. The label decides the screen; every branch passes -1 as order_type,
        // and the material branch passes sourceType 16 to MechanismSMOrdersActivity.
        gpHomeOrdersAdapter = new HomeMenuAdapter(showOrders, getActivity(), new HomeMenuAdapter.HomeItemClick() {
            @Override
            public void itemClick(int ps) {
                HomeMenuShowBean homeMenuShowBean = showOrders.get(ps);
                String showText = homeMenuShowBean.getShowText();
                switch (showText){
                    case "物料订单":
                        Bundle bundle = new Bundle();
                        bundle.putInt("sourceType",16);
                        bundle.putInt("order_type",-1);
                        goToActivity(getActivity(),MechanismSMOrdersActivity.class,bundle);
                        break;
                    // The sales and restock labels open the same MechanismCaiGouOrdersActivity;
                    // sourceType 8 or 9 and the name extra are what set the two entries apart.
                    case "销售订单":
                        bundle = new Bundle();
                        bundle.putInt("sourceType",8);
                        bundle.putInt("order_type",-1);
                        bundle.putString("name","销售订单");
                        goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class,bundle);
                        break;
                    case "物业订单":
                        bundle = new Bundle();
                        bundle.putInt("order_type",-1);
                        goToActivity(getActivity(),SalesOrderActivity.class,bundle);
                        break;
                    case "补货订单":
                        bundle = new Bundle();
                        bundle.putInt("sourceType",9);
                        bundle.putInt("order_type",-1);
                        bundle.putString("name","补货订单");
                        goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class,bundle);
                        break;
                    case "商品订单":
                        isCanVerify(2);
                        break;
                    default:
                        break;
                }
            }
        }, (SkiActivity) getActivity());
        gvShowOrder.setAdapter(gpHomeOrdersAdapter);
        // Performance-tool grid; the item's show text is matched against MeFunction names in
        // gotoMeActivity(Context, HomeMenuShowBean).
        performanceToolMenuAdapter = new HomeMenuAdapter(performanceToolMenus, getActivity(), new HomeMenuAdapter.HomeItemClick() {
            @Override
            public void itemClick(int ps) {
                HomeMenuShowBean homeMenuShowBean = performanceToolMenus.get(ps);
                gotoMeActivity(getContext(),homeMenuShowBean);
            }
        }, (SkiActivity) getActivity());
        gv_performance_tool.setAdapter(performanceToolMenuAdapter);
        saleManageToolMenuAdapter = new HomeMenuAdapter(saleManageToolMenus, getActivity(), new HomeMenuAdapter.HomeItemClick() {
            @Override
            public void itemClick(int ps) {
                HomeMenuShowBean homeMenuShowBean = saleManageToolMenus.get(ps);
                gotoMeActivity(getContext(),homeMenuShowBean);
            }
        }, (SkiActivity) getActivity());
        gv_manage_tool.setAdapter(saleManageToolMenuAdapter);
        // curDot's width is read on every pre-draw pass instead of once, so mOffset follows the
        // measured width; returning true lets the draw go ahead.
        ViewTreeObserver viewTreeObserver = curDot.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mOffset = curDot.getWidth();
                return true;
            }
        });
        // Pull-to-refresh calls onRefresh on this fragment; the spinner is stopped by the
        // account-info reply's setRefreshing(false).
        swipeToLoadLayout.setOnRefreshListener(this);
        String dateStr = null;
        // The label shows when the screen was built, formatted as month/day hour:minute in the
        // device's default time zone and followed by the update suffix; onRefresh does not change
        // it.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
        dateStr = format.format(date);
        tvDataCenterUpdateDate.setText(dateStr + "更新");
        // Login info is read from the application without a null check, so this screen expects the
        // organisation login to be present. The organisation name is set only when non-empty,
        // leaving the layout's text otherwise.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication)getActivity().getApplicationContext()).getMechanismInfo();
        if (!TextUtils.isEmpty(mechanismInfo.getOrganname())){
            mine_user_name_tv.setText(mechanismInfo.getOrganname());
        }
        // Switching organisation needs the plain-text phone number, which the account-info reply
        // stores in the application; if it is still missing, the user is offered a re-login
        // instead.
        mine_user_name_ll.setOnClickListener(v->{
            if (!TextUtils.isEmpty(SwapSpaceApplication.getInstance().getPlaintextCellPhone())){
                goToActivity(getActivity(), SwitchOrganActivity.class);
            } else {
                SelectDialog.show(getActivity(),"温馨提示","未获取到您的手机号，请重新登录再使用此功能！","重新登录",(di,i)->{
                    // The dialog can outlive the activity, so each button checks the host before
                    // acting.
                    if(getActivity() == null || getActivity().isDestroyed()){
                        return;
                    }
                    di.dismiss();
                    // Re-login clears the logged-in flag, opens the login screen and finishes the
                    // host, so the user returns to a fresh login.
                    SwapSpaceApplication.getInstance().setMechanismIsLogin(false);
                    goToActivity(getActivity(),LoginMechanismActivity.class);
                    getActivity().finish();
                },"取消",(di,i)->{
                    if(getActivity() == null || getActivity().isDestroyed()){
                        return;
                    }
                    di.dismiss();
                });
            }
        });
        // Menus are built before the requests so the adapters and isShowAccount are ready for the
        // replies. At this point isShopingGuide, withdrawType, isCanVerify and hasShoppingGuide
        // are still unset, so the buttons that depend on them are added later, when the replies
        // call the builders again.
        addCommonFuncitonBtn();
        addPerformanceToolBtn();
        addSaleManageToolBtn();
        addMoreFunctionBtn();
        initListener();
        // Four requests whose replies may arrive in any order; the verify and store replies each
        // rebuild the performance grid when they land.
        queryOrganAccountInfo();
        queryOrganBeanAccountInfo();
        isCanVerify();
        queryStoreOfShoppingGuide();
    }

    /**
     * Registers the click targets of the header blocks. Several entries lead to the same screen
     * (bean details from two places, agent bean details from three, recharge and withdrawal from
     * both the organ and agent blocks), so changing a target usually needs more than one edit.
     */
    private void initListener() {
        ivSetting.setOnClickListener(v -> {
            goToActivity(getActivity(), MerchantSetNewActivity.class);
        });
        // Shows an explanation dialog only; its button listener has an empty body.
        tvDaiJieSuanBeans.setOnClickListener((View v) -> {
            MessageDialog.show(getActivity(), "", "\n商户订单签收后,待结算转换豆加到可用豆额中去", "知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        });
        // Only an agent user gets the settlement detail screen; for other users the click does
        // nothing.
        ll_daiJiesuanBeans.setOnClickListener((View v) -> {
            if (CommonUtils.currentUserIsAgent()) {
                goToActivity(getActivity(), SettlementDetailedActivity.class);
            }
        });
        llShowDataCenter.setOnClickListener(v -> {
            goToActivity(getActivity(), MyDataCenterActivity.class);
        });
        tvBeansDetail.setOnClickListener(v -> {
            goToActivity(getActivity(), BeansDetailedActivity.class);
        });

        llAccountInfo.setOnClickListener(v -> {
            goToActivity(getActivity(), BeansDetailedActivity.class);
        });

        tvBeansRecharge.setOnClickListener(v -> {
            goToActivity(getActivity(), ChargeBeansActivity.class);
        });
        tvWithdrawal.setOnClickListener(v -> {
            goToActivity(getActivity(), WithdrawalActivity.class);
        });
        llGuideAccountBalance.setOnClickListener(v -> {
            goToActivity(getActivity(), GuideBalanceDetailActivity.class);
        });
        // WaitSettleDetailActivity receives type 2 from this entry.
        llGuideUnSettleBean.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            goToActivity(getActivity(), WaitSettleDetailActivity.class, bundle);
        });

        llGuideAvailableBean.setOnClickListener(v -> {
            goToActivity(getActivity(), GuideWithDrawalRecordActivity.class);
        });
        // Withdrawal is a chain: checkWithdrawal reloads withdrawType, then checkWithdraw asks the
        // gateway whether withdrawal is allowed before any screen opens.
        tvGuideWithdrawal.setOnClickListener(v -> {
            checkWithdrawal();
        });

        accountSurplusBeansWenhaoLl.setOnClickListener((View v) -> {
               MessageDialog.show(getActivity(), false, "账余豆说明", "\n1，账户总豆额 = 待结算豆额+已结算可用豆额\n2，已结算可用豆额部分可用于补货与提现；待结算豆额部分无法用于补货和提现\n3，不同业务的结算节点\n" +
                    "    * 销售：商户签收后结算\n    * 分润：交易7天后结算\n    * 奖励成本：交易7天后结算\n    * 充值，提现，补货等业务，结算节点即交易生成时间", "知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        });
        agentAccountBeansLl.setOnClickListener(v -> {
            goToActivity(getActivity(), AgentBeansDetailActivity.class);
        });
        ll_toBeSettled_beans.setOnClickListener(v -> {
            goToActivity(getActivity(), AgentBeansDetailActivity.class);
        });
        // Same screen as the two entries above, but with isSettled set to true.
        ll_settled_beans.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSettled", true);
            goToActivity(getActivity(), AgentBeansDetailActivity.class, bundle);
        });
        agentCurMonthIncomeLl.setOnClickListener(v -> {
            goToActivity(getActivity(), AgentIncomeDetailActivity.class);
        });
        agentRechargeTv.setOnClickListener((View v) -> {
            goToActivity(getActivity(), ChargeBeansActivity.class);
        });
        agentWithdrawalTv.setOnClickListener((View v) -> {
            goToActivity(getActivity(), WithdrawalActivity.class);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Other screens request a reload by setting the global AppData.NEED_REFRESH_AGENTMINE_DATA
        // flag; it is cleared before refreshing, so one request gives exactly one refresh here.
        if (AppData.NEED_REFRESH_AGENTMINE_DATA) {
            AppData.NEED_REFRESH_AGENTMINE_DATA = false;
            onRefresh();
        }
    }

    /**
     * Sets the header block visibilities, the order grid and the paged common-function buttons
     * from the permission ids. It runs from initView and again from the account reply when
     * isShopingGuide is "1", so each header block is set visible or gone on every run and
     * showOrders is cleared before it is filled.
     */
    private void addCommonFuncitonBtn() {
        // With no login info or no ids nothing is changed, and the layout's default visibilities
        // stay.
        if(SwapSpaceApplication.getInstance().getMechanismInfo() == null || TextUtils.isEmpty(SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds())){
            return;
        }
        String menuIds = SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds();
        Log.e("fxg","mine menuIds:"+menuIds);
        // PermissionPointManager turns the stored string into a list of id strings. Each check
        // below is List.contains, an exact string match, so "4" and "45" are different ids.
        List<String> _menuIds = PermissionPointManager.getPermissionPointList(menuIds);
        List<RoleFunctionButtonBean> currentButtons = new ArrayList<RoleFunctionButtonBean>();

        // Agents see the agent bean block and others the plain account block; isShowAccount
        // records the choice for the account reply.
        if (_menuIds.contains("4")) {//账户信息
            if (CommonUtils.currentUserIsAgent()) {
                agentBeansDetail.setVisibility(View.VISIBLE);
            } else {
                llAccountInfo.setVisibility(View.VISIBLE);
            }
            isShowAccount = true;
        } else {
            agentBeansDetail.setVisibility(View.GONE);
            llAccountInfo.setVisibility(View.GONE);
            isShowAccount = false;
        }
        if (_menuIds.contains("35")) {//充值
            rlChargeBeansBlock.setVisibility(View.VISIBLE);
        } else {
            rlChargeBeansBlock.setVisibility(View.GONE);
        }
        if (_menuIds.contains("38")) {//提现
            llWithdrawalBlock.setVisibility(View.VISIBLE);
        } else {
            llWithdrawalBlock.setVisibility(View.GONE);
        }
        if (_menuIds.contains("41")) {//数据中心
            llDataCenterBlock.setVisibility(View.VISIBLE);
        } else {
            llDataCenterBlock.setVisibility(View.GONE);
        }

        // The order block appears when any of the four order ids is present. The grid then lists
        // them in the fixed order 44, 45, 5, 7, whatever order the ids came in. Example: ids "5"
        // and "44" give two items, the "44" label first.
        if (_menuIds.contains("5") ||
                _menuIds.contains("45") ||
                _menuIds.contains("44") ||
                _menuIds.contains("7")) {
            showOrders.clear();
            llOrderManagerBlock.setVisibility(View.VISIBLE);
            if (_menuIds.contains("44")) {//补货订单
                HomeMenuShowBean mine_shop_guide_mt_shanghudiandc = new HomeMenuShowBean();
                mine_shop_guide_mt_shanghudiandc.setNormal(true);
                mine_shop_guide_mt_shanghudiandc.setShowText("补货订单");
                showOrders.add(mine_shop_guide_mt_shanghudiandc);
            }
            if (_menuIds.contains("45")) {//物料订单
                HomeMenuShowBean mine_shop_guide_mt_xiaoshouxitong = new HomeMenuShowBean();
                mine_shop_guide_mt_xiaoshouxitong.setNormal(true);
                mine_shop_guide_mt_xiaoshouxitong.setShowText("物料订单");
                showOrders.add(mine_shop_guide_mt_xiaoshouxitong);
            }
            if (_menuIds.contains("5")) {//销售订单
                HomeMenuShowBean mine_shop_guide_mt_xiaoshouxitong = new HomeMenuShowBean();
                mine_shop_guide_mt_xiaoshouxitong.setNormal(true);
                mine_shop_guide_mt_xiaoshouxitong.setShowText("销售订单");
                showOrders.add(mine_shop_guide_mt_xiaoshouxitong);
            }
            if (_menuIds.contains("7")) {//物业订单
                HomeMenuShowBean mine_shop_guide_mt_xiaoshouxitong = new HomeMenuShowBean();
                mine_shop_guide_mt_xiaoshouxitong.setNormal(true);
                mine_shop_guide_mt_xiaoshouxitong.setShowText("物业订单");
                showOrders.add(mine_shop_guide_mt_xiaoshouxitong);
            }
            // The adapter holds showOrders itself, so this notify is what makes the grid show the
            // rebuilt list.
            gpHomeOrdersAdapter.notifyDataSetChanged();
        } else {
            llOrderManagerBlock.setVisibility(View.GONE);
        }

        if (_menuIds.contains("35")
                || _menuIds.contains("38")
                || _menuIds.contains("41")
                || _menuIds.contains("7")
                || _menuIds.contains("5")
                || _menuIds.contains("44")
                || _menuIds.contains("45")) {
        } else {
        }
        // From here each allowed id appends one button. The add order is the display order and
        // also decides the page breaks in commonFunctionsShow, eight per page. Some ids also need
        // UserMainActivity.current_level to differ from a given value, and "28" also needs
        // imdata.getIsManage() to be true.
        if (_menuIds.contains("60")) {//收款码报表
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_PAYMENTCODEREPORT.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_payment_code_report);
            currentButtons.add(canshu_gl);
        }

        if (_menuIds.contains("2")) {//商户
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_SHANGHU.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_shanghu);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("3")) {//我的库存
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_MY_STOCK.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_kucun);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("40")) {//账号管理
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_ZHANGHAOGUANLI.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_zhanghaoguanli);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("36")) {//转豆
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_ZHUANDOU.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_zhuandou);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("42")) {//分润
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_PROFIT.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_yongjin);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("37")) {//收款信息
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_SHOUKUAN_XINXI.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_shoukuanxinxi);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("39")) {//商品改价
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_SHANGPIN_GAIJIA.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_shangpingaijia);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("16")) {//人员管理
            RoleFunctionButtonBean contain_k_rygl = new RoleFunctionButtonBean();
            contain_k_rygl.setBtnName(MeFunction.BTN_NAME_RENYUANGUANLI.getName());
            contain_k_rygl.setImgRes(R.mipmap.icon_me_renyuanguanli);
            currentButtons.add(contain_k_rygl);
        }
        if (_menuIds.contains("21") && UserMainActivity.current_level != 4) {//申请标签
            RoleFunctionButtonBean contain_k_shenqingbiaoqian = new RoleFunctionButtonBean();
            contain_k_shenqingbiaoqian.setBtnName(MeFunction.BTN_NAME_SHENQINGBIAOQIAN.getName());
            contain_k_shenqingbiaoqian.setImgRes(R.mipmap.icon_me_shenqingbiaoqian);
            currentButtons.add(contain_k_shenqingbiaoqian);
        }
        if (_menuIds.contains("18") && UserMainActivity.current_level != 3) {//商户开户
            RoleFunctionButtonBean contain_k_shenqingbiaoqian = new RoleFunctionButtonBean();
            contain_k_shenqingbiaoqian.setBtnName(MeFunction.BTN_NAME_HANGHUKAIHU.getName());
            contain_k_shenqingbiaoqian.setImgRes(R.mipmap.icon_me_shanghukaihu);
            currentButtons.add(contain_k_shenqingbiaoqian);
        }
        if (_menuIds.contains("19") && UserMainActivity.current_level != 3) {//商户查单
            RoleFunctionButtonBean contain_k_shenqingbiaoqian = new RoleFunctionButtonBean();
            contain_k_shenqingbiaoqian.setBtnName(MeFunction.BTN_NAME_HANGHUCHADAN.getName());
            contain_k_shenqingbiaoqian.setImgRes(R.mipmap.icon_me_shanghuchadan);
            currentButtons.add(contain_k_shenqingbiaoqian);
        }
        if (_menuIds.contains("12") && UserMainActivity.current_level != 2) {//安装任务
            RoleFunctionButtonBean contain_k_anzhuangrenwu = new RoleFunctionButtonBean();
            contain_k_anzhuangrenwu.setBtnName(MeFunction.BTN_NAME_ANZHUANGRENWU.getName());
            contain_k_anzhuangrenwu.setImgRes(R.mipmap.icon_me_anzhuagnrenwu);
            currentButtons.add(contain_k_anzhuangrenwu);
        }
        if (_menuIds.contains("13") && UserMainActivity.current_level != 2) {//派送任务
            RoleFunctionButtonBean contain_k_paisongrenwu = new RoleFunctionButtonBean();
            contain_k_paisongrenwu.setBtnName(MeFunction.BTN_NAME_PAISONGRENWU.getName());
            contain_k_paisongrenwu.setImgRes(R.mipmap.icon_me_paisongrenwu);
            currentButtons.add(contain_k_paisongrenwu);
        }
        if (_menuIds.contains("14")) {//拆除任务
            RoleFunctionButtonBean contain_k_chaichurenwu = new RoleFunctionButtonBean();
            contain_k_chaichurenwu.setBtnName(MeFunction.BTN_NAME_CHAICHURENWU.getName());
            contain_k_chaichurenwu.setImgRes(R.mipmap.icon_me_chaichurenwu);
            currentButtons.add(contain_k_chaichurenwu);
        }
        if (_menuIds.contains("15") && UserMainActivity.current_level != 2) {//退货任务
            RoleFunctionButtonBean contain_k_tuihuorenwu = new RoleFunctionButtonBean();
            contain_k_tuihuorenwu.setBtnName(MeFunction.BTN_NAME_TUIHUORENWU.getName());
            contain_k_tuihuorenwu.setImgRes(R.mipmap.icon_me_tuihuorenwu);
            currentButtons.add(contain_k_tuihuorenwu);
        }
        // The application object is reached through the host here, so this method needs the
        // fragment to be attached.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (_menuIds.contains("28") && swapSpaceApplication.imdata.getIsManage()) {//促销管理
            RoleFunctionButtonBean contain_k_cuxiaoguanli = new RoleFunctionButtonBean();
            contain_k_cuxiaoguanli.setBtnName(MeFunction.BTN_NAME_CHUXIAOGUANLIDUDAO.getName());
            contain_k_cuxiaoguanli.setImgRes(R.mipmap.icon_me_cuxiaoguanli);
            currentButtons.add(contain_k_cuxiaoguanli);
        }
        if (_menuIds.contains("27") && UserMainActivity.current_level != 4) {//用户订单
            RoleFunctionButtonBean contain_k_yonghudingdan = new RoleFunctionButtonBean();
            contain_k_yonghudingdan.setBtnName(MeFunction.BTN_NAME_YONGHUDINGDAN_DUDAO.getName());
            contain_k_yonghudingdan.setImgRes(R.mipmap.icon_me_yonghudingdan);
            currentButtons.add(contain_k_yonghudingdan);
        }
        if (_menuIds.contains("33")) {//扫码提货
            RoleFunctionButtonBean contain_k_saomatihuo = new RoleFunctionButtonBean();
            contain_k_saomatihuo.setBtnName(MeFunction.BTN_NAME_SAOMAOTIHUO.getName());
            contain_k_saomatihuo.setImgRes(R.mipmap.icon_me_saomatihuo);
            currentButtons.add(contain_k_saomatihuo);
        }
        if (_menuIds.contains("34")) {//已绑小区
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_YIBANGXIAOQU.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_yibangxiaoqu);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("29")) {//订单管理
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_DINGDANGUANLI.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_dingdanguanli);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("30")) {//活动巡查
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_HUODONGXUNCHA.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_huodongxuncha);
            currentButtons.add(canshu_gl);
        }
        if (_menuIds.contains("31")) {//奖励规则
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_JIANGLIGUIZE.getName());
            canshu_gl.setImgRes(R.mipmap.icon_me_jiangliguize);
            currentButtons.add(canshu_gl);
        }
        // This button depends on the account reply, not on a permission id: it appears only once
        // isShopingGuide and withdrawType are both "1". That is why the account reply calls this
        // method again after setting them.
        if (!TextUtils.isEmpty( isShopingGuide) && isShopingGuide.equals("1")
        && !TextUtils.isEmpty(withdrawType)&&withdrawType.equals("1")) {//导购提现账户
            RoleFunctionButtonBean canshu_gl = new RoleFunctionButtonBean();
            canshu_gl.setBtnName(MeFunction.BTN_NAME_WITHDRAWAL_ACCOUNT.getName());
            canshu_gl.setImgRes(R.mipmap.icon_withdrawal_account);
            currentButtons.add(canshu_gl);
        }
        // With no buttons the whole common block is hidden and the pager is left as it was.
        if (currentButtons.size() == 0) {
            llCommonFunctionBlock.setVisibility(View.GONE);
            return;
        }
        // commonFunctionsShow replaces the pager's adapter and dot row with pages built from this
        // list.
        commonFunctionsShow(currentButtons);
    }

    /**
     * Rebuilds the performance-tool list from the ids plus two reply flags. It is called from
     * initView and again from both the isCanVerify() and queryStoreOfShoppingGuide() replies, so
     * it clears the list first; without that, each reply would append duplicates.
     */
    private void addPerformanceToolBtn() {
        performanceToolMenus.clear();
        if(SwapSpaceApplication.getInstance().getMechanismInfo() != null && !TextUtils.isEmpty(SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds())){
            String menuIds = SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds();
            List<String> _menuIds = PermissionPointManager.getPermissionPointList(menuIds);
            if (_menuIds != null && _menuIds.size() > 0) {
                // Ids "47" and "48" need isCanVerify, and "49" and "50" need hasShoppingGuide.
                // Both flags are false until their replies, so on the first pass only the other
                // ids can show. Example: ids 47 and 53 before the verify reply give one item (53);
                // after an accepted verify reply the list holds two, 47 first.
                if (_menuIds.contains("32") && UserMainActivity.current_level != 4) {//导购任务
                    HomeMenuShowBean mine_shop_guide_mt_daogourenwu = new HomeMenuShowBean();
                    mine_shop_guide_mt_daogourenwu.setNormal(true);
                    mine_shop_guide_mt_daogourenwu.setShowText(MeFunction.BTN_NAME_DAOGOURENWU.getName());
                    performanceToolMenus.add(mine_shop_guide_mt_daogourenwu);
                }
                if (_menuIds.contains("54")) {//临时导购任务
                    HomeMenuShowBean mine_shop_guide_mt_daogourenwu = new HomeMenuShowBean();
                    mine_shop_guide_mt_daogourenwu.setNormal(true);
                    mine_shop_guide_mt_daogourenwu.setShowText(MeFunction.BTN_NAME_LINSHI_DAOGOURENWU.getName());
                    performanceToolMenus.add(mine_shop_guide_mt_daogourenwu);
                }
                if (_menuIds.contains("47") && isCanVerify) {//查询现兑订单
                    HomeMenuShowBean mine_shop_guide_mt_chaxunxianduidingdan = new HomeMenuShowBean();
                    mine_shop_guide_mt_chaxunxianduidingdan.setNormal(true);
                    mine_shop_guide_mt_chaxunxianduidingdan.setShowText(MeFunction.BTN_NAME_CHAXUN_XIANDUIDINGDAN.getName());
                    performanceToolMenus.add(mine_shop_guide_mt_chaxunxianduidingdan);
                }
                if (_menuIds.contains("48") && isCanVerify) {//核销商品订单
                    HomeMenuShowBean mine_shop_guide_mt_hexiaoshangpinyongjin = new HomeMenuShowBean();
                    mine_shop_guide_mt_hexiaoshangpinyongjin.setNormal(true);
                    mine_shop_guide_mt_hexiaoshangpinyongjin.setShowText(MeFunction.BTN_NAME_HEXIAO_SHANGPIN_DINGDAN.getName());
                    performanceToolMenus.add(mine_shop_guide_mt_hexiaoshangpinyongjin);
                }
                if (_menuIds.contains("49") && hasShoppingGuide) {//余额查询
                    HomeMenuShowBean mine_shop_guide_mt_yuechaxun = new HomeMenuShowBean();
                    mine_shop_guide_mt_yuechaxun.setNormal(true);
                    mine_shop_guide_mt_yuechaxun.setShowText(MeFunction.BTN_NAME_YUECHAXUN.getName());
                    performanceToolMenus.add(mine_shop_guide_mt_yuechaxun);
                }
                if (_menuIds.contains("50") && hasShoppingGuide) {//商品盘点
                    HomeMenuShowBean mine_shop_guide_mt_yuechaxun = new HomeMenuShowBean();
                    mine_shop_guide_mt_yuechaxun.setNormal(true);
                    mine_shop_guide_mt_yuechaxun.setShowText(MeFunction.BTN_NAME_SHANGPINPANDIAN.getName());
                    performanceToolMenus.add(mine_shop_guide_mt_yuechaxun);
                }
                if (_menuIds.contains("53")) {//现金现兑
                    HomeMenuShowBean mine_shop_guide_mt_xianjinxianduijiangli = new HomeMenuShowBean();
                    mine_shop_guide_mt_xianjinxianduijiangli.setNormal(true);
                    mine_shop_guide_mt_xianjinxianduijiangli.setShowText(MeFunction.BTN_NAME_XIANJIN_XIANDUI_JIANGLI.getName());
                    performanceToolMenus.add(mine_shop_guide_mt_xianjinxianduijiangli);
                }
                if (_menuIds.contains("8")) {//店长柜管理
                    HomeMenuShowBean mine_shop_guide_mt_dianzhangguiguanli = new HomeMenuShowBean();
                    mine_shop_guide_mt_dianzhangguiguanli.setNormal(true);
                    mine_shop_guide_mt_dianzhangguiguanli.setShowText(MeFunction.BTN_NAME_DIANZHANGGUI_GUANLI.getName());
                    performanceToolMenus.add(mine_shop_guide_mt_dianzhangguiguanli);
                }
            }
        }
        // Block visibility follows the list, so an empty list hides the title along with the grid.
        if(performanceToolMenus.size()>0){
            ll_performance_tool_block.setVisibility(View.VISIBLE);
        } else {
            ll_performance_tool_block.setVisibility(View.GONE);
        }
        performanceToolMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild pattern for the sales-management grid, depending on ids only; it runs once,
     * from initView.
     */
    private void addSaleManageToolBtn() {
        saleManageToolMenus.clear();
        if(SwapSpaceApplication.getInstance().getMechanismInfo() != null && !TextUtils.isEmpty(SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds())){
            String menuIds = SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds();
            List<String> _menuIds = PermissionPointManager.getPermissionPointList(menuIds);
            if (_menuIds != null && _menuIds.size() > 0) {
                if (_menuIds.contains("20")) {//定位签到
                    HomeMenuShowBean mine_shop_guide_mt_promoter_sign = new HomeMenuShowBean();
                    mine_shop_guide_mt_promoter_sign.setNormal(true);
                    mine_shop_guide_mt_promoter_sign.setShowText(MeFunction.BTN_NAME_DINGWEIQIANDAO.getName());
                    saleManageToolMenus.add(mine_shop_guide_mt_promoter_sign);
                }
                if (_menuIds.contains("22")) {//电销任务
                    HomeMenuShowBean mine_shop_guide_mt_dianpuchenpinfudan = new HomeMenuShowBean();
                    mine_shop_guide_mt_dianpuchenpinfudan.setNormal(true);
                    mine_shop_guide_mt_dianpuchenpinfudan.setShowText(MeFunction.BTN_NAME_DIANXIAORENWU.getName());
                    saleManageToolMenus.add(mine_shop_guide_mt_dianpuchenpinfudan);
                }
                if (_menuIds.contains("23")) {//核验签到
                    HomeMenuShowBean mine_shop_guide_mt_zuoyedenglu = new HomeMenuShowBean();
                    mine_shop_guide_mt_zuoyedenglu.setNormal(true);
                    mine_shop_guide_mt_zuoyedenglu.setShowText(MeFunction.BTN_NAME_HEYANQIANDAO.getName());
                    saleManageToolMenus.add(mine_shop_guide_mt_zuoyedenglu);
                }
                if (_menuIds.contains("24")) {//轨迹管理
                    HomeMenuShowBean mine_shop_guide_mt_guijiguanli = new HomeMenuShowBean();
                    mine_shop_guide_mt_guijiguanli.setNormal(true);
                    mine_shop_guide_mt_guijiguanli.setShowText(MeFunction.BTN_NAME_GUIJIGUANLI.getName());
                    saleManageToolMenus.add(mine_shop_guide_mt_guijiguanli);
                }
                if (_menuIds.contains("25")) {//我的录音
                    HomeMenuShowBean mine_shop_guide_mt_my_lunyin = new HomeMenuShowBean();
                    mine_shop_guide_mt_my_lunyin.setNormal(true);
                    mine_shop_guide_mt_my_lunyin.setShowText(MeFunction.BTN_NAME_MY_LUNYIN.getName());
                    saleManageToolMenus.add(mine_shop_guide_mt_my_lunyin);
                }
                // Id "17" is skipped when UserMainActivity.current_level is 3.
                if (_menuIds.contains("17")&& UserMainActivity.current_level != 3) {//销售系统
                    HomeMenuShowBean mine_shop_guide_mt_xiaoshouxitong = new HomeMenuShowBean();
                    mine_shop_guide_mt_xiaoshouxitong.setNormal(true);
                    mine_shop_guide_mt_xiaoshouxitong.setShowText(MeFunction.BTN_NAME_XIAOSHOUXITONG.getName());
                    saleManageToolMenus.add(mine_shop_guide_mt_xiaoshouxitong);
                }
                if (_menuIds.contains("9")) {//业务培训
                    HomeMenuShowBean mine_drawtools_fget = new HomeMenuShowBean();
                    mine_drawtools_fget.setNormal(true);
                    mine_drawtools_fget.setShowText(MeFunction.BTN_NAME_YEWUPEIXUN.getName());
                    saleManageToolMenus.add(mine_drawtools_fget);
                }
            }
        }

        if(saleManageToolMenus.size()>0){
            ll_sale_manage_tool_block.setVisibility(View.VISIBLE);
        } else {
            ll_sale_manage_tool_block.setVisibility(View.GONE);
        }
        saleManageToolMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the more-functions list. The labels added here are the exact strings matched in
     * itemClick, so a label change must be made in both places.
     */
    private void addMoreFunctionBtn() {
        showMenus.clear();
        if(SwapSpaceApplication.getInstance().getMechanismInfo() == null || TextUtils.isEmpty(SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds())){
            return;
        }
        String menuIds = SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds();
        Log.e("fxg","mine menuIds:"+menuIds);
        List<String> _menuIds = PermissionPointManager.getPermissionPointList(menuIds);
        if (_menuIds == null || _menuIds.size() == 0) {
            return;
        }
        if (_menuIds.contains("10")) {//退款售后
            HomeMenuShowBean mine_shop_guide_mt_zhinengshellf = new HomeMenuShowBean();
            mine_shop_guide_mt_zhinengshellf.setNormal(true);
            mine_shop_guide_mt_zhinengshellf.setShowText("退款/售后");
            showMenus.add(mine_shop_guide_mt_zhinengshellf);
        }
        if (_menuIds.contains("11")) {//终止合作审核
            HomeMenuShowBean mine_shop_guide_mt_suizhenkeshi = new HomeMenuShowBean();
            mine_shop_guide_mt_suizhenkeshi.setNormal(true);
            mine_shop_guide_mt_suizhenkeshi.setShowText("终止合作审核");
            showMenus.add(mine_shop_guide_mt_suizhenkeshi);
        }
        if (_menuIds.contains("57")) {//商户报损
            HomeMenuShowBean jgloss = new HomeMenuShowBean();
            jgloss.setNormal(true);
            jgloss.setShowText("商户报损");
            showMenus.add(jgloss);
        }
        if (_menuIds.contains("56")) {//发货差错工单
            HomeMenuShowBean deliveryErrorOrder = new HomeMenuShowBean();
            deliveryErrorOrder.setNormal(true);
            deliveryErrorOrder.setShowText("发货差错工单");
            showMenus.add(deliveryErrorOrder);
        }

        if(showMenus.size()>0){
            llMoreFunctionBlock.setVisibility(View.VISIBLE);
        } else {
            llMoreFunctionBlock.setVisibility(View.GONE);
        }
        gpHomeMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Splits the buttons into pages of up to eight grid cells; four pages at most are built, and
     * the fourth takes everything from index 24 on. Example: 19 buttons give pages of 8, 8 and 3,
     * three dots, and the tall pager height.
     */
    private void commonFunctionsShow(final List<RoleFunctionButtonBean> currentButtons) {
        // Returns when detached, since every inflate and dp conversion below needs a context.
        if(getContext() == null) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_minne_new_merchainsm_new, null);
        MyGridView showMenuFirst = view.findViewById(R.id.view_pager_gv_show_menu);
        List<View> pageList = new ArrayList<>();
        // subList returns views of currentButtons, and Math.min keeps the end index within size;
        // for example, 5 buttons give subList(0, 5) and no second page.
        List<RoleFunctionButtonBean> mCurrentFunctionList = currentButtons.subList(0, Math.min(currentButtons.size(), 8));
        showMenuFirst.setAdapter(new MeMenueShowAdpter(getContext(), mCurrentFunctionList, roleFunctionButtonBean -> gotoMeActivity(getContext(), roleFunctionButtonBean)));
        pageList.add(view);

        if (currentButtons.size() > 8) {
            View view2 = LayoutInflater.from(getContext()).inflate(R.layout.view_minne_new_merchainsm_new, null);
            MyGridView showMenuSecond = view2.findViewById(R.id.view_pager_gv_show_menu);
            List<RoleFunctionButtonBean> mCurrentFunctionList2 = currentButtons.subList(8, Math.min(currentButtons.size(), 16));
            showMenuSecond.setAdapter(new MeMenueShowAdpter(getContext(), mCurrentFunctionList2, roleFunctionButtonBean -> gotoMeActivity(getContext(), roleFunctionButtonBean)));
            pageList.add(view2);
        }

        if (currentButtons.size() > 16) {
            View view3 = LayoutInflater.from(getContext()).inflate(R.layout.view_minne_new_merchainsm_new, null);
            MyGridView showMenuThree = view3.findViewById(R.id.view_pager_gv_show_menu);
            List<RoleFunctionButtonBean> mCurrentFunctionList3 = currentButtons.subList(16, Math.min(currentButtons.size(), 24));
            showMenuThree.setAdapter(new MeMenueShowAdpter(getContext(), mCurrentFunctionList3, roleFunctionButtonBean -> gotoMeActivity(getContext(), roleFunctionButtonBean)));
            pageList.add(view3);
        }

        if (currentButtons.size() > 24) {
            View view4 = LayoutInflater.from(getContext()).inflate(R.layout.view_minne_new_merchainsm_new, null);
            MyGridView showMenuThree = view4.findViewById(R.id.view_pager_gv_show_menu);
            List<RoleFunctionButtonBean> mCurrentFunctionList4 = currentButtons.subList(24, currentButtons.size());
            showMenuThree.setAdapter(new MeMenueShowAdpter(getContext(), mCurrentFunctionList4, roleFunctionButtonBean -> gotoMeActivity(getContext(), roleFunctionButtonBean)));
            pageList.add(view4);
        }
        // Old dots are removed first because this method can run more than once; one dot per page
        // is then added.
        llSplash.removeAllViews();
        // 设置分割标识
        for (int i = 0; i < pageList.size(); i++) {

            // Each dot uses the same fixed image, capped at 10dp with 2dp padding on every side;
            // only curDot moves to mark the current page.
            ImageView img_dot = new ImageView(getContext());
            img_dot.setMaxHeight(DensityUtils.dp2px(getContext(), 10));
            img_dot.setMaxWidth(DensityUtils.dp2px(getContext(), 10));
            img_dot.setImageResource(R.mipmap.shop_in_end);
            img_dot.setAdjustViewBounds(true);
            img_dot.setPadding(DensityUtils.dp2px(getContext(), 2), DensityUtils.dp2px(getContext(), 2), DensityUtils.dp2px(getContext(), 2), DensityUtils.dp2px(getContext(), 2));
            llSplash.addView(img_dot);
        }
        // Pager height depends on the button count, not the page count: up to four buttons use
        // 110+10 dp, more use 110+70+10 dp. Example: 5 buttons give 190 dp, 4 give 120 dp.
        if (currentButtons.size() <= 4) {
            ViewGroup.LayoutParams layoutParams = viewpagerMineNewMerchanismNewT.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(getContext(), 110f+10f);
            viewpagerMineNewMerchanismNewT.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = viewpagerMineNewMerchanismNewT.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(getContext(), 110f + 70f+10f);
            viewpagerMineNewMerchanismNewT.setLayoutParams(layoutParams);
        }
        // A new adapter holding the freshly built pages replaces any earlier one.
        viewpagerMineNewMerchanismNewT.setAdapter(new ViewCommonPagerAdapter(pageList));
        // onPageSelected moves the cursor first and stores the new index second, because
        // moveCursorTo reads mCurPos as its starting point.
        viewpagerMineNewMerchanismNewT.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                moveCursorTo(i);
                mCurPos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The cursor is animated to page 0 from the last stored index, and the pager is set back
        // to its first page.
        moveCursorTo(0);
        viewpagerMineNewMerchanismNewT.setCurrentItem(0);
    }

    /**
     * Maps a common-function button to its action by comparing its name with MeFunction names in
     * order; the first match wins, and a name with no branch does nothing. Some branches open a
     * screen directly; others first run a permission request or a gateway call that may open it
     * later.
     */
    private void gotoMeActivity(Context context, RoleFunctionButtonBean roleFunctionButtonBean) {
        if (MeFunction.BTN_NAME_RENYUANGUANLI.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, UserManngerActivity.class));
        } else if (MeFunction.BTN_NAME_HANGHUKAIHU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, OnlineOpenAccountActivity.class));
        } else if (MeFunction.BTN_NAME_HANGHUCHADAN.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, CheckOrderActivity.class));
        } else if (MeFunction.BTN_NAME_DINGWEIQIANDAO.getName().equals(roleFunctionButtonBean.getBtnName())) {
            LocationCheckInActivity.gotoActivity(context,2);
        } else if (MeFunction.BTN_NAME_SHENQINGBIAOQIAN.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, ApplicationLabelActivity.class));
        } else if (MeFunction.BTN_NAME_SHENQING_PAIDAN.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, ApplyDispatchActivity.class));
        } else if (MeFunction.BTN_NAME_DIANXIAORENWU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, EMarketTaskActivity.class));
        } else if (MeFunction.BTN_NAME_HEYANQIANDAO.getName().equals(roleFunctionButtonBean.getBtnName())) {
            // Camera permission, then the scanner with the verify sign-in request code; the result
            // lands in onActivityResult.
            sigin();
        } else if (MeFunction.BTN_NAME_GUIJIGUANLI.getName().equals(roleFunctionButtonBean.getBtnName())) {
            gotoTrackManagerActivity();
        } else if (MeFunction.BTN_NAME_ANZHUANGRENWU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            // One task screen serves all four task kinds; the int argument, 0 to 3, picks which.
            DriverCommonTasksActivity.gotoActivity(getContext(), 0);
        } else if (MeFunction.BTN_NAME_PAISONGRENWU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            DriverCommonTasksActivity.gotoActivity(getContext(), 1);
        } else if (MeFunction.BTN_NAME_CHAICHURENWU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            DriverCommonTasksActivity.gotoActivity(getContext(), 2);
        } else if (MeFunction.BTN_NAME_TUIHUORENWU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            DriverCommonTasksActivity.gotoActivity(getContext(), 3);
        } else if (MeFunction.BTN_NAME_CHUXIAOGUANLIZHANZHANG.getName().equals(roleFunctionButtonBean.getBtnName())) {
            goToActivity(getActivity(), PromotionActivity.class);
        } else if (MeFunction.BTN_NAME_SAOMAOTIHUO.getName().equals(roleFunctionButtonBean.getBtnName())) {
            scanGetGoods();
        } else if (MeFunction.BTN_NAME_YIBANGXIAOQU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            goToActivity(getActivity(), WyMerchantActivity.class);
        } else if (MeFunction.BTN_NAME_YONGHUDINGDAN_DAOGOU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            goToActivity(getActivity(), UserOrderActivity.class);
        } else if (MeFunction.BTN_NAME_HUOGUISHISHIKUNCUN.getName().equals(roleFunctionButtonBean.getBtnName())) {
              goToActivity(getActivity(), SelectMerchantStockActivity.class);
        } else if (MeFunction.BTN_NAME_DINGDANGUANLI.getName().equals(roleFunctionButtonBean.getBtnName())) {
            goToActivity(getActivity(), OrderManagerActivity.class);
        } else if (MeFunction.BTN_NAME_HUODONGXUNCHA.getName().equals(roleFunctionButtonBean.getBtnName())) {
            goToActivity(getActivity(), ActivityInspectionActivity.class);
        } else if (MeFunction.BTN_NAME_JIANGLIGUIZE.getName().equals(roleFunctionButtonBean.getBtnName())) {
            goToActivity(getActivity(), RewardRulesActivity.class);
        } else if (MeFunction.BTN_NAME_DAOGOURENWU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, ShoppingguideMyTaskActivity.class));
        } else if (MeFunction.BTN_NAME_MY_LUNYIN.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, MyRecordingActivity.class));
        } else if (MeFunction.BTN_NAME_RENYUANGUANLIXIAOSHOU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, UserManngerActivity.class));
        } else if (MeFunction.BTN_NAME_MY_STOCK.getName().equals(roleFunctionButtonBean.getBtnName())) {
            KucunActivity.gotoActivity(context);
        } else if (MeFunction.BTN_NAME_ZHANGHAOGUANLI.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, AccountManagerListNewActivity.class));
        } else if (MeFunction.BTN_NAME_ZHUANDOU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, TransferBeanActivity.class));
        } else if (MeFunction.BTN_NAME_SHOUKUAN_XINXI.getName().equals(roleFunctionButtonBean.getBtnName())) {
            // Opens nothing directly; the registration-state reply decides which collection screen
            // follows.
            queryAgentRegistrationState();
        } else if (MeFunction.BTN_NAME_SHANGPIN_GAIJIA.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, ChangePriceActivity.class));
        } else if (MeFunction.BTN_NAME_XIAOSHOUXITONG.getName().equals(roleFunctionButtonBean.getBtnName())) {
            BdHomeActivity.gotoActivity(getActivity());
        } else if (MeFunction.BTN_NAME_SHANGHU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            MerchantActivity.gotoActivity(context);
        } else if(MeFunction.BTN_NAME_HEXIAO.getName().equals(roleFunctionButtonBean.getBtnName())){
            isCanVerify(1);
        } else if(MeFunction.BTN_NAME_YUECHAXUN.getName().equals(roleFunctionButtonBean.getBtnName())){
            queryStoreOfShoppingGuide(1);
        } else if(MeFunction.BTN_NAME_WITHDRAWAL_ACCOUNT.getName().equals(roleFunctionButtonBean.getBtnName())){
            // jzCustomerId may still be null here if the account reply has not arrived; it is
            // passed as it is.
            Bundle bundle = new Bundle();
            bundle.putString("jzCustomerId",jzCustomerId);
            goToActivity(getActivity(), WithdrawalAccountActivity.class,bundle);
        } else if(MeFunction.BTN_NAME_PAYMENTCODEREPORT.getName().equals(roleFunctionButtonBean.getBtnName())){
            PaymentCodeReportActivity.gotoActivity(getActivity(),"");
        } else if(MeFunction.BTN_NAME_PROFIT.getName().equals(roleFunctionButtonBean.getBtnName())){
            goToActivity(getActivity(),ShareProfitActivity.class);
        }
    }

    /**
     * Overload for grid items, matched on show text. The texts come from MeFunction names in
     * addPerformanceToolBtn and addSaleManageToolBtn; unmatched text does nothing.
     */
    private void gotoMeActivity(final Context context, HomeMenuShowBean homeMenuShowBean) {
        if (MeFunction.BTN_NAME_DAOGOURENWU.getName().equals(homeMenuShowBean.getShowText())) {
            context.startActivity(new Intent(context, ShoppingguideMyTaskActivity.class));
        } else if (MeFunction.BTN_NAME_LINSHI_DAOGOURENWU.getName().equals(homeMenuShowBean.getShowText())) {
            GuideTemporaryTasksActivity.gotoActivity(getActivity());
        } else if (MeFunction.BTN_NAME_CHAXUN_XIANDUIDINGDAN.getName().equals(homeMenuShowBean.getShowText())) {
            // Both verify branches ask the gateway first: 2 opens the goods order list and 1
            // starts the write-off scan.
            isCanVerify(2);
        } else if (MeFunction.BTN_NAME_HEXIAO_SHANGPIN_DINGDAN.getName().equals(homeMenuShowBean.getShowText())) {
            isCanVerify(1);
        } else if (MeFunction.BTN_NAME_YUECHAXUN.getName().equals(homeMenuShowBean.getShowText())) {
            queryStoreOfShoppingGuide(1);
        } else if (MeFunction.BTN_NAME_SHANGPINPANDIAN.getName().equals(homeMenuShowBean.getShowText())) {
            // Store lookups: 1 opens the store balance and 2 the goods inventory, each with the
            // store id from the reply.
            queryStoreOfShoppingGuide(2);
        } else if (MeFunction.BTN_NAME_XIANJIN_XIANDUI_JIANGLI.getName().equals(homeMenuShowBean.getShowText())) {
            CMCashExchangeRewardActivity.gotoActivity(getActivity());
        } else if (MeFunction.BTN_NAME_DIANZHANGGUI_GUANLI.getName().equals(homeMenuShowBean.getShowText())) {
            goToActivity(getActivity(), ShopInManagerActivity.class);
        }else if (MeFunction.BTN_NAME_DINGWEIQIANDAO.getName().equals(homeMenuShowBean.getShowText())) {
            LocationCheckInActivity.gotoActivity(context,2);
        } else if (MeFunction.BTN_NAME_DIANXIAORENWU.getName().equals(homeMenuShowBean.getShowText())) {
            context.startActivity(new Intent(context, EMarketTaskActivity.class));
        } else if (MeFunction.BTN_NAME_HEYANQIANDAO.getName().equals(homeMenuShowBean.getShowText())) {
            sigin();
        } else if (MeFunction.BTN_NAME_GUIJIGUANLI.getName().equals(homeMenuShowBean.getShowText())) {
            gotoTrackManagerActivity();
        } else if (MeFunction.BTN_NAME_MY_LUNYIN.getName().equals(homeMenuShowBean.getShowText())) {
            context.startActivity(new Intent(context, MyRecordingActivity.class));
        } else if (MeFunction.BTN_NAME_XIAOSHOUXITONG.getName().equals(homeMenuShowBean.getShowText())) {
            BdHomeActivity.gotoActivity(getActivity());
        } else if (MeFunction.BTN_NAME_YEWUPEIXUN.getName().equals(homeMenuShowBean.getShowText())) {
            goToActivity(getActivity(), TrainingActivity.class);
        }
    }

    /**
     * Opens the scanner for the write-off flow with isReturn set, using REQUEST_CODE_WRITEOFF_CODE
     * as the request code.
     */
    private void gotoWriteOff(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReturn", true);
        Intent intent = new Intent(context, NewScanneraQrActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_WRITEOFF_CODE);
    }


    private void queryRegisterInfo() {
        Map<String, Object> commonMap = new HashMap<>();

        //业务请求参数
        JSONObject data = new JSONObject();
        data.put("organId", getMechanismOrganSysNo());
        commonMap.put("data", data);
        String authorizationToken = OkGo.getAuthorizationAccessToken();
        String sign = ApiSignGateway.getSignAll(commonMap, getActivity(), 2, authorizationToken, true);
        commonMap.put("sign", sign);

        String map2Json = JSON.toJSONString(commonMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, map2Json);
        OkGo.<String>post(UrlUtils.api_queryRegisterInfo, true, true).tag(UrlUtils.api_queryRegisterInfo)
                .paramsObject(commonMap).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(getActivity() == null || getActivity().isDestroyed()){
                    return;
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String data = gatewayReturnBean.getData();
                String message = gatewayReturnBean.getMessage();
                if ("OK".equals(gatewayReturnBean.getStatus())) {
                    if (!StringUtils.isEmpty(data)) {
                        if (TextUtils.isEmpty(data) || data.equals("{}")) {
                            return;
                        }
                        RegisterInfoBean registerInfoBean = JSONObject.parseObject(data, RegisterInfoBean.class);
                        if (registerInfoBean != null) {
                            if (registerInfoBean.getProgress() == 0) {
                                goToActivity(getActivity(), ChannelOneMerchantInfoActivity.class);
                            } else {
                                goToActivity(getActivity(), CollectionChannelOneActivity.class);
                            }
                        }
                    } else {
                        String alert = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(message)) {
                            alert = message;
                        }
                        MessageDialog.show(getActivity(), "", "\n" + alert);
                    }
                } else {
                    String alert = "后台异常，未返回任何数据，\n请联系相关人员！";
                    if (!StringUtils.isEmpty(message)) {
                        alert = message;
                    }
                    MessageDialog.show(getActivity(), "", "\n" + alert);
                }

            }

            @Override
            public void onError(Response<String> response) {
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
     * Asks the gateway for the collection-registration state and opens a screen based on it.
     * Agents query by organId on one endpoint, and other users by the host's organ id, sent as
     * businessCode, on another.
     */
    private void queryAgentRegistrationState( ) {

        // The host is cast to NormalActivity and kept as a SkiActivity; its progress dialog and
        // token are used below.
        SkiActivity mActivity = (NormalActivity) getActivity();

        Map<String, Object> commonMap = new HashMap<>();

        //业务请求参数
        JSONObject data = new JSONObject();
        // The same agent check chooses both the id field here and the endpoint below, so the two
        // must change together.
        if (CommonUtils.currentUserIsAgent()){
            data.put("organId", getMechanismOrganSysNo());
        } else {
            data.put("businessCode", mActivity.getOrganid());
        }
        commonMap.put("data", data);
        // This path takes the token from the host activity; the account requests take it from
        // OkGo, and the verify and store requests from the login info.
        String authorizationToken = mActivity.getAuthorizationAccessToken();
        // The sign is added only after getSignAll has been given the map holding just "data", and
        // the posted body then carries both.
        String sign = ApiSignGateway.getSignAll(commonMap, getActivity(), 2, authorizationToken, true);
        commonMap.put("sign", sign);

        String map2Json = JSON.toJSONString(commonMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, map2Json);
        UrlUtils urlUtils = new UrlUtils();
        String url;
        if (CommonUtils.currentUserIsAgent()){
            url = UrlUtils.API_getOrganRegistrationState;
        } else {
            url = UrlUtils.API_housingRegistrationState;
        }
        // The host is passed to OkGo; the host's progress dialog is shown from onStart and
        // dismissed in onSuccess and onError.
        OkGo.<String>post(url, true, true, (SkiActivity) getActivity()).tag(url)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If the host is gone, this returns before the progress dialog is dismissed.
                if(getActivity() == null || getActivity().isDestroyed()){
                    return;
                }
                mActivity.dismissProgressDialog();
                try {
                    GatewayReturnBean result = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = result.getCode();
                    String message = result.getMessage();
                    if (!StringUtils.isEmpty(result.getStatus()) && result.getStatus().equals("OK")) {
                        String data = result.getData();
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject dataObj = JSONObject.parseObject(data);
                            if (dataObj != null) {
                                // Only easyPayVirtualState 0 and 4 lead anywhere: 0 opens the
                                // registration screen with isRegister true, and 4 opens the info
                                // screen. Any other state, or a missing key, ends with no
                                // feedback.
                                if (dataObj.containsKey("easyPayVirtualState")) {
                                    int easyPayVirtualState = dataObj.getInteger("easyPayVirtualState");
                                    if (easyPayVirtualState == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isRegister", true);
                                        goToActivity(getActivity(), AgentCollectionYiShengActivity.class, bundle);
                                    } else if (easyPayVirtualState == 4) {
                                        goToActivity(getActivity(), AgentCollectionYishengInfoActivity.class);
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-OK status shows the gateway message as it is.
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request offers a retry that calls this method again with the same
                // inputs.
                mActivity.dismissProgressDialog();
                SelectDialog.show(getActivity(), "", "\n网络连接超时！",
                        "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                queryAgentRegistrationState();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mActivity.showProgressDialog();
            }
        });
    }
    /**
     * Second step of withdrawal, run from checkWithdrawal's reply. It asks the withdraw-show
     * endpoint about this organ user with accountType "3", then routes by code and withdrawType.
     */
    private void checkWithdraw() {
        SkiActivity mActivity = (SkiActivity) getActivity();

        Map<String, Object> commonMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organUserId", mActivity.getUserId_2());
        data.put("accountType", "3");
        commonMap.put("data", data);
        // Token from OkGo, signed the same way as the other account requests.
        String authorizationToken = OkGo.getAuthorizationAccessToken();
        String sign = ApiSignGateway.getSignAll(commonMap, getActivity(), 2, authorizationToken, true);
        commonMap.put("sign", sign);
        String map2Json = JSON.toJSONString(commonMap);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),map2Json);

        // URL
        OkGo.<String>post(UrlUtils.API_gateway_withdrawShow, true, true)
                .tag(UrlUtils.API_gateway_withdrawShow)
                .paramsObject(commonMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(getActivity() == null || getActivity().isDestroyed()){
                            return;
                        }
                        if (StringUtils.isEmpty(response.body())){
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        int code = gatewayReturnBean.getCode();
                        // Code 2000 with status "OK" opens a withdrawal screen for a result, so
                        // returning from it triggers onRefresh through onActivityResult. Example:
                        // withdrawType "1" opens GuideWithdrawalActivity with jzCustomerId; "2"
                        // opens MeichaiWithdrawalActivity.
                        if (code == 2000){
                            if ("OK".equals(gatewayReturnBean.getStatus())){
                                if (!TextUtils.isEmpty(withdrawType)){
                                    if (withdrawType.equals("1")){
                                        Intent intent = new Intent(getActivity(), GuideWithdrawalActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putString("jzCustomerId",jzCustomerId);
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent,REQUEST_CODE_GUIDE_WITHDRAWAL);
                                    } else {
                                        Intent intent  = new Intent(getActivity(), MeichaiWithdrawalActivity.class);
                                        startActivityForResult(intent,REQUEST_CODE_GUIDE_WITHDRAWAL);
                                    }

                                } else {
                                    // Without a withdrawType nothing opens; the account info is
                                    // reloaded instead.
                                    queryOrganAccountInfo();
                                }
                            } else {
                                String alert = "后台异常，未返回任何数据，\n请联系相关人员！";
                                if (!StringUtils.isEmpty(message)) {
                                    alert = message;
                                }

                                MessageDialog.show(getActivity(), "", "\n" + alert);
                            }
                        } else if (code == 7002 && !TextUtils.isEmpty(withdrawType)&&withdrawType.equals("1")){
                            SelectDialog.show(getActivity(), "温馨提示", "请先去完善提现账号信息", "确定",  new DialogInterface.OnClickListener(){

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle bundle=new Bundle();
                                    bundle.putString("jzCustomerId",jzCustomerId);
                                    goToActivity(getActivity(), WithdrawalAccountActivity.class, bundle);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        } else {
                            // Every other reply shows the gateway message, or a fixed fallback
                            // text when the message is empty.
                            String alert = "后台异常，未返回任何数据，\n请联系相关人员！";
                            if (!StringUtils.isEmpty(message)) {
                                alert = message;
                            }
                            MessageDialog.show(getActivity(), "", "\n" + alert);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if(getActivity() == null || getActivity().isDestroyed()){
                            return;
                        }
                        // On failure the shared WaitDialog is dismissed and no message is shown.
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

    /**
     * First step of withdrawal: it reloads the account info only to get the current withdrawType,
     * then calls checkWithdraw. It posts to the same endpoint, with the same tag, as
     * queryOrganAccountInfo, but it updates no views.
     */
    private void checkWithdrawal(){
        SkiActivity mActivity = (SkiActivity)getActivity();

        Map<String, Object> commonMap = new HashMap<>();

        //业务请求参数
        JSONObject data = new JSONObject();
        // Sends organId and organUserId, the same pair as the account-info load.
        data.put("organId", getMechanismOrganSysNo());
        data.put("organUserId",mActivity.getUserId_2());
        commonMap.put("data", data);

        String authorizationToken = OkGo.getAuthorizationAccessToken();
        String sign = ApiSignGateway.getSignAll(commonMap, getActivity(), 2, authorizationToken, true);
        commonMap.put("sign", sign);

        String map2Json = JSON.toJSONString(commonMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, map2Json);
        // URL
        OkGo.<String>post(UrlUtils.api_queryOrganAccountInfo, true, true)
                .tag(UrlUtils.api_queryOrganAccountInfo)
                .paramsObject(commonMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        if ("OK".equals(gatewayReturnBean.getStatus())) {

                            if (!StringUtils.isEmpty(data)) {
                                // Empty data or "{}" ends the flow with no message; only a real
                                // object continues to checkWithdraw.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    OrganAccountInfo organAccountInfo = JSONObject.parseObject(data, OrganAccountInfo.class);
                                    // withdrawType is overwritten here as well as in the account
                                    // reply, so checkWithdraw sees the server's latest value.
                                    withdrawType = organAccountInfo.getWithdrawType();
                                    checkWithdraw();
                                }
                            }

                        } else {
                            // A non-OK status shows the message as an error toast.
                            Toasty.error(getActivity(),message).show();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * Loads the organisation account and fills the header: totals, purchase counts, agent bean
     * figures and, for shopping guides, the guide balance block. It also stores isShopingGuide,
     * jzCustomerId, withdrawType and the phone number used elsewhere, and stops the
     * pull-to-refresh spinner.
     */
    private void queryOrganAccountInfo() {
        SkiActivity mActivity = (SkiActivity)getActivity();

        Map<String, Object> commonMap = new HashMap<>();

        //业务请求参数
        JSONObject data = new JSONObject();
        data.put("organId", getMechanismOrganSysNo());
        data.put("organUserId",mActivity.getUserId_2());
        commonMap.put("data", data);

        String authorizationToken = OkGo.getAuthorizationAccessToken();
        String sign = ApiSignGateway.getSignAll(commonMap, getActivity(), 2, authorizationToken, true);
        commonMap.put("sign", sign);

        String map2Json = JSON.toJSONString(commonMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, map2Json);
        // URL
        OkGo.<String>post(UrlUtils.api_queryOrganAccountInfo, true, true)
                .tag(UrlUtils.api_queryOrganAccountInfo)
                .paramsObject(commonMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        // The shared WaitDialog from onStart is dismissed and the refresh spinner
                        // stopped before any parsing, so both clear even when the body is empty.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        if (StringUtils.isEmpty(response.body())){
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        if ("OK".equals(gatewayReturnBean.getStatus())) {

                            if (!StringUtils.isEmpty(data)) {
                                // Data of "{}" counts as no data and leaves every view and field
                                // unchanged.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    OrganAccountInfo organAccountInfo = JSONObject.parseObject(data, OrganAccountInfo.class);
                                    // These fields are written only when data is a real object, so
                                    // a reply without data keeps the previous values.
                                    isShopingGuide = organAccountInfo.getIsShoppingGuide();
                                    String isBingding = organAccountInfo.getIsBingdingAliPay();
                                    jzCustomerId=organAccountInfo.getJzCustomerId();
                                    String guideBeanAmount = organAccountInfo.getAccountAmount();//导购账户余额
                                    String guideWithdrawalBeanAmount = organAccountInfo.getWithdrawAmount();//导购账户可提现余额
                                    String guideToBeWithdrawalBeanAmount = organAccountInfo.getWaitSettleAmount();//导购账户待结算余额
                                    String alipayRealName = organAccountInfo.getAlipayRealname();
                                    String aliPayAccount = organAccountInfo.getAlipayAccount();
                                    String cellPhone = organAccountInfo.getCellPhone();
                                    // The phone number is kept in the application so the
                                    // name-block click can allow switching organisation.
                                    if (!StringUtils.isEmpty(cellPhone))
                                        SwapSpaceApplication.getInstance().setPlaintextCellPhone(cellPhone);
                                    double totalBeanAmount = organAccountInfo.getTotalBeanAmount();
                                    double availableBeanAmount = organAccountInfo.getAvailableBeanAmount();
                                    double unsettledBeanAmount = organAccountInfo.getUnsettledBeanAmount();
                                    double storePurchaseTotalBeanAmount = organAccountInfo.getStorePurchaseTotalBeanAmount();
                                    int storeTotalAmount = organAccountInfo.getStoreTotalAmount();
                                    int storePurchaseTotalOrderAmount = organAccountInfo.getStorePurchaseTotalOrderAmount();
                                    withdrawType = organAccountInfo.getWithdrawType();

                                    // Amounts pass through MoneyUtils.formatDouble; the two counts
                                    // are plain integers shown with String.valueOf.
                                    tvAccountTotalAmount.setText(MoneyUtils.formatDouble(totalBeanAmount));
                                    tvAvailableBean.setText(MoneyUtils.formatDouble(availableBeanAmount));
                                    tvUnSettleBean.setText(MoneyUtils.formatDouble(unsettledBeanAmount));

                                    tvStorePurchaseOrderNum.setText(String.valueOf(storePurchaseTotalOrderAmount));
                                    tvPurchaseTotalBeanNum.setText(MoneyUtils.formatDouble(storePurchaseTotalBeanAmount));
                                    tvPurchaseTotalStoreNum.setText(String.valueOf(storeTotalAmount));

                                    String expectedRevenueMonth = organAccountInfo.getExpectedRevenueMonth();
                                        // The agent block gets the same totals as the organ header
                                        // (total, unsettled and available beans), plus the month
                                        // figure followed by the bean suffix; a null month figure
                                        // shows as "null" before the suffix.
                                        agentAccountBeansTv.setText(MoneyUtils.formatDouble(totalBeanAmount));
                                        toBeSettledBeansTv.setText(MoneyUtils.formatDouble(unsettledBeanAmount));
                                        settledBeansTv.setText(MoneyUtils.formatDouble(availableBeanAmount));
                                        agentCurMonthIncomeTv.setText(expectedRevenueMonth+"豆");


                                    // Written only when id "4" made the account block visible.
                                    if(isShowAccount){
                                        tvAccountInfo.setText(MoneyUtils.formatDouble(totalBeanAmount));
                                    }

                                    if (!TextUtils.isEmpty(isShopingGuide)){
                                        if (isShopingGuide.equals("1")){
                                            // Shopping guides lose the charge, withdrawal and
                                            // agent blocks and get the guide balance block, whose
                                            // three values are shown as raw strings without
                                            // formatting. addCommonFuncitonBtn then runs again, so
                                            // the withdrawal-account button can appear now that
                                            // isShopingGuide and withdrawType are known.
                                            rlChargeBeansBlock.setVisibility(View.GONE);
                                            llWithdrawalBlock.setVisibility(View.GONE);
                                            llGuideAccountBalanceWithdrawal.setVisibility(View.VISIBLE);
                                            agentBeansDetail.setVisibility(View.GONE);
                                            tvGuideAccountBalance.setText(guideBeanAmount);
                                            tv_guide_available_bean.setText(guideWithdrawalBeanAmount);
                                            tv_guide_unSettle_Bean.setText(guideToBeWithdrawalBeanAmount);
                                            addCommonFuncitonBtn();
                                        }
                                    }
                                }
                            } else {
                                    // A dialog appears only when the message is empty; a non-empty
                                    // message is not shown in either branch.
                                    if (StringUtils.isEmpty(message)) {
                                        MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                                    }
                            }
                        } else {
                            if (StringUtils.isEmpty(message)) {
                                MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if(getActivity() == null || getActivity().isDestroyed()){
                            return;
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
                        // The WaitDialog shown here is dismissed in onSuccess and onError after
                        // the detach check.
                        WaitDialog.show(getActivity(), "");
                    }
                });
    }

    /**
     * Posts to the same account-info endpoint with the same fields as queryOrganAccountInfo and
     * shares its tag. An empty body shows the fallback dialog, and a non-OK status or empty data
     * shows it only when the message is empty.
     */
    private void queryOrganBeanAccountInfo() {
        SkiActivity mActivity = (SkiActivity)getActivity();

        Map<String, Object> commonMap = new HashMap<>();

        //业务请求参数
        JSONObject data = new JSONObject();
        data.put("organId", getMechanismOrganSysNo());
        data.put("organUserId",mActivity.getUserId_2());
        commonMap.put("data", data);

        String authorizationToken = OkGo.getAuthorizationAccessToken();
        String sign = ApiSignGateway.getSignAll(commonMap, getActivity(), 2, authorizationToken, true);
        commonMap.put("sign", sign);

        String map2Json = JSON.toJSONString(commonMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, map2Json);
        // URL
        OkGo.<String>post(UrlUtils.api_queryOrganAccountInfo, true, true)
                .tag(UrlUtils.api_queryOrganAccountInfo)
                .paramsObject(commonMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(getActivity() == null || getActivity().isDestroyed()){
                            return;
                        }

                        if (StringUtils.isEmpty(response.body())){
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        if ("OK".equals(gatewayReturnBean.getStatus())) {

                            if (!StringUtils.isEmpty(data)) {
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    AgentBeanAccountBean agentBeanAccountBean = JSONObject.parseObject(data, AgentBeanAccountBean.class);

                                    agentAccountBeansTv.setText("1");
                                    toBeSettledBeansTv.setText("2");
                                    settledBeansTv.setText("3");
                                    agentCurMonthIncomeTv.setText("4");

                                }
                            } else {
                                if (StringUtils.isEmpty(message)) {
                                    MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                                }
                            }
                        } else {
                            if (StringUtils.isEmpty(message)) {
                                MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if(getActivity() == null || getActivity().isDestroyed()){
                            return;
                        }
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
     * Starts the goods pick-up scan. From Android 6.0 (API 23) the camera permission is checked at
     * runtime and requested if missing; earlier versions grant it at install, so the scanner opens
     * directly.
     */
    private void scanGetGoods(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), android.Manifest.permission.CAMERA)) {
                requestCamera(REQUEST_CODE_SAOMAO);
            } else {
                useCamera(REQUEST_CODE_SAOMAO);
            }
        } else {
            //低于M的是相机权限默认获取
            useCamera(REQUEST_CODE_SAOMAO);
        }
    }

    /**
     * Same permission flow as scanGetGoods, but with the write-off request code, which useCamera
     * routes to gotoWriteOff.
     */
    private void scanGoodsOrder(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), android.Manifest.permission.CAMERA)) {
                requestCamera(REQUEST_CODE_WRITEOFF_CODE);
            } else {
                useCamera(REQUEST_CODE_WRITEOFF_CODE);
            }
        } else {
            //低于M的是相机权限默认获取
            useCamera(REQUEST_CODE_WRITEOFF_CODE);
        }
    }

    /**
     * Asks for location, storage and phone-state permissions before the track screen. On Android
     * 10 (API 29) background location is requested in the same batch; from API 30 it is requested
     * on its own afterwards in requestRBackLocation, as the platform requires there; below API 29
     * it is not requested.
     */
    private void gotoTrackManagerActivity(){
        String[] permissionCallBackOn29 ={
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE",
        };
        String[] permissionArray =  {"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
        requestPermission(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ? permissionCallBackOn29 : permissionArray, new PermissionHandlerFragment(){
            @Override
            public void onGranted() {
                // Above API 29 a second request follows; at API 29 and below the screen opens
                // directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    requestRBackLocation();
                } else {
                    goToActivity(getActivity(), TrackManagerActivity.class);
                }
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
     * Second step on API 30 and up: background location alone, and the track screen opens only
     * when it is granted.
     */
    private void requestRBackLocation(){
        requestPermission(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, new PermissionHandlerFragment(){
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
     * Camera permission flow for the verify sign-in scan; the scanner returns through
     * onActivityResult with REQUEST_CODE_HEYANQIANDAO.
     */
    private void sigin(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), android.Manifest.permission.CAMERA)) {
                requestCamera(REQUEST_CODE_HEYANQIANDAO);
            } else {
                useCamera(REQUEST_CODE_HEYANQIANDAO);
            }
        } else {
            //低于M的是相机权限默认获取
            useCamera(REQUEST_CODE_HEYANQIANDAO);
        }
    }
    /**
     * Shared camera request. On grant it continues with useCamera and the same code, so the
     * caller's flow resumes; a denial only shows a warning toast.
     */
    private void requestCamera(int code) {
       requestPermission(new String[]{"android.permission.CAMERA"}, new BaseFragment.PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                useCamera(code);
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
     * Opens the scanner for a request code. The verify sign-in code uses NewScanneraQrActivity
     * with isReturn and isHeYan, the write-off code goes through gotoWriteOff, and any other code,
     * here the pick-up code, uses ScanneraQrWidthInputActivity.
     */
    private void useCamera(int code) {
        if (REQUEST_CODE_HEYANQIANDAO == code) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isReturn", true);
            bundle.putBoolean("isHeYan", true);
            Intent intent = new Intent(getActivity(), NewScanneraQrActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, code);
        } else if (REQUEST_CODE_WRITEOFF_CODE == code) {
            gotoWriteOff(getActivity());
        } else {
            //商品扫码提货
            Intent intent = new Intent(getActivity(), ScanneraQrWidthInputActivity.class);
            intent.putExtra("isReturn", true);
            startActivityForResult(intent, code);
        }
    }

    /**
     * For the sign-in and pick-up codes only resultCode 10066 is handled; the scanned text arrives
     * under "scannerInfo", and the whole bundle is forwarded to the next screen. The withdrawal
     * code refreshes whatever the resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10066 && requestCode == REQUEST_CODE_HEYANQIANDAO) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("scannerInfo")) {
                String scanner_result = bundle.getString("scannerInfo", "");
                // An empty sign-in scan shows a toast, while an empty pick-up scan below is passed
                // over with no message.
                if (!StringUtils.isEmpty(scanner_result)) {
                    goToActivity(getActivity(), SignActivity.class, bundle);
                } else {
                    Toasty.normal(getActivity(), "二维码信息为空").show();
                }
            }
        } else if (resultCode == 10066 && requestCode == REQUEST_CODE_SAOMAO) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("scannerInfo")) {
                String scanner_result = bundle.getString("scannerInfo");
                if (!StringUtils.isEmpty(scanner_result)) {
                    goToActivity(getActivity(), RegOrderDetailedNewActivity.class, bundle);
                }
            }
        } else if (requestCode == REQUEST_CODE_GUIDE_WITHDRAWAL) {
            onRefresh();
        }
    }
    /**
     * Asks whether this organ user may verify, stores the answer in the isCanVerify field and
     * rebuilds the performance grid. It runs from initView and onRefresh with no dialog, and the
     * token comes from the login info.
     */
    private void isCanVerify() {
        NormalActivity normalActivity = (NormalActivity ) getActivity();
        Map<String, Object> commonMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organUserId", normalActivity.getUserId_2());
        commonMap.put("data", data);
        String sign = sign = ApiSignGateway.getSignAll(commonMap, normalActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        commonMap.put("sign", sign);
        String uri = UrlUtils.API_geteway_isCanVerify;
        // The host's mapToBody turns the signed map into the request body.
        OkGo.<String>post(uri, true, true, normalActivity)
                .tag(uri)
                .upRequestBody(normalActivity.mapToBody(commonMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int cd = gatewayReturnBean.getCode();
                        String msg = gatewayReturnBean.getMessage();
                        // Any other code or status sets false, so the two verify-gated buttons
                        // drop out when the grid is rebuilt right after.
                        if (cd == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                            isCanVerify = true;
                        } else {
                            isCanVerify = false;
                        }
                        addPerformanceToolBtn();
                    }

                    @Override
                    public void onError(Response<String> response) {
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
     * Looks up the store of this shopping-guide user only to set hasShoppingGuide, then rebuilds
     * the performance grid; the store id is not kept.
     */
    private void queryStoreOfShoppingGuide() {
        NormalActivity normalActivity = (NormalActivity ) getActivity();
        Map<String, Object> commonMap = new HashMap<>();
        JSONObject data = new JSONObject();
        // This query sends the value of getUserId_2() as userId, not as organUserId.
        data.put("userId", normalActivity.getUserId_2());
        commonMap.put("data", data);
        String sign = sign = ApiSignGateway.getSignAll(commonMap, normalActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        commonMap.put("sign", sign);
        String uri = UrlUtils.API_geteway_queryStoreOfShoppingGuide;
        OkGo.<String>post(uri, true, true, normalActivity)
                .tag(uri)
                .upRequestBody(normalActivity.mapToBody(commonMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int cd = gatewayReturnBean.getCode();
                        String msg = gatewayReturnBean.getMessage();
                        if (cd == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                            // Any non-null data counts as having a store; its content is not
                            // checked.
                            if (gatewayReturnBean.getData() != null) {
                                hasShoppingGuide = true;
                            } else {
                                hasShoppingGuide = false;
                            }
                        } else {
                            hasShoppingGuide = false;
                        }
                        addPerformanceToolBtn();
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });

    }
    //核销商品
    private void isCanVerify(int isHeXiao) {
        // Same verify request, used here as a gate for an action: a progress dialog covers it, and
        // isHeXiao picks the action on acceptance (1 the write-off scan, 2 the goods order list).
        // The isCanVerify field is not updated here.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        Map<String, Object> commonMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organUserId", normalActivity.getUserId_2());
        commonMap.put("data", data);
        String sign = sign = ApiSignGateway.getSignAll(commonMap, normalActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        commonMap.put("sign", sign);
        String uri = UrlUtils.API_geteway_isCanVerify;
        // The progress dialog is shown before posting and dismissed in onSuccess and onError once
        // the host is checked.
        normalActivity.showProgressDialog();
        OkGo.<String>post(uri, true, true, normalActivity)
                .tag(uri)
                .upRequestBody(normalActivity.mapToBody(commonMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the host is gone, the reply is dropped without dismissing the
                        // progress dialog.
                        if(getActivity() == null || getActivity().isDestroyed()){
                            return;
                        }
                        normalActivity.dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int cd = gatewayReturnBean.getCode();
                        String msg = gatewayReturnBean.getMessage();
                        if (cd == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                            if (isHeXiao == 1) {
                                scanGoodsOrder();
                            } else if (isHeXiao == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("sourceType",9);
                                bundle.putInt("order_type",-1);
                                goToActivity(getActivity(),MechanismGoodOrdersActivity.class,bundle);
                            }
                        } else {
                            // On refusal the gateway message is shown, and confirming it opens the
                            // shopping-guide task screen.
                            if(getActivity()==null||getActivity().isDestroyed()){
                                return;
                            }
                            MessageDialog.show(getContext(), "", "\n" + msg, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if(getActivity() == null || getActivity().isDestroyed()){
                                        return;
                                    }
                                    getActivity().startActivity(new Intent(getActivity(), ShoppingguideMyTaskActivity.class));
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if(getActivity() == null || getActivity().isDestroyed()){
                            return;
                        }
                        normalActivity.dismissProgressDialog();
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
     * Store lookup used as a gate. On code 2000, "OK" and non-null data, the store id from the
     * reply goes as "storeId" to the balance screen (type 1) or the inventory screen (type 2); any
     * other type opens nothing.
     */
    private void queryStoreOfShoppingGuide(int type){
        NormalActivity normalActivity = (NormalActivity ) getActivity();
        Map<String, Object> commonMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("userId", normalActivity.getUserId_2());
        commonMap.put("data", data);
        String sign = sign = ApiSignGateway.getSignAll(commonMap, normalActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        commonMap.put("sign", sign);
        String uri = UrlUtils.API_geteway_queryStoreOfShoppingGuide;
        normalActivity.showProgressDialog();
        OkGo.<String>post(uri, true, true, normalActivity)
                .tag(uri)
                .upRequestBody(normalActivity.mapToBody(commonMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(getActivity() == null || getActivity().isDestroyed()){
                            return;
                        }
                        normalActivity.dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int cd = gatewayReturnBean.getCode();
                        String msg = gatewayReturnBean.getMessage();
                        // The store id comes from parsing data into StoreOfShoppingGuideBean, and
                        // type is read only after acceptance.
                        if(cd == 2000 && "OK".equals(gatewayReturnBean.getStatus()) && gatewayReturnBean.getData() != null){
                            StoreOfShoppingGuideBean storeOfShoppingGuideBean = JSON.parseObject(gatewayReturnBean.getData(),StoreOfShoppingGuideBean.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("storeId",storeOfShoppingGuideBean.getStoreId());
                            if(type == 1){
                                goToActivity(normalActivity, StoreBalanceActivity.class,bundle);
                            } else if(type == 2){
                                goToActivity(normalActivity, GoodInventoryActivity.class,bundle);
                            }
                        } else {
                            if(getActivity() == null || getActivity().isDestroyed()) {
                                return;
                            }
                            // On refusal the gateway message is shown, then the guide task screen
                            // opens on confirm, as in isCanVerify(int).
                            MessageDialog.show(getContext(), "", "\n" + msg, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if(getActivity()==null||getActivity().isDestroyed()){
                                        return;
                                    }
                                    getActivity().startActivity(new Intent(getActivity(), ShoppingguideMyTaskActivity.class));
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if(getActivity() == null || getActivity().isDestroyed()){
                            return;
                        }
                        normalActivity.dismissProgressDialog();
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
     * Slides curDot horizontally from the stored page to toPos over 300 ms, and fillAfter keeps it
     * at the end position. Example: with mOffset 20px, moving from page 0 to page 2 animates x
     * from 0 to 40.
     */
    private void moveCursorTo(int toPos) {
        float dx1 = mCurPos * mOffset;
        float dx2 = toPos * mOffset;
        TranslateAnimation animation = new TranslateAnimation(dx1, dx2, 0, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        curDot.startAnimation(animation);
    }

    /**
     * Reloads the account info and the two performance flags; the bean-account request and the
     * menu permissions are not reloaded.
     */
    @Override
    public void onRefresh() {
        queryOrganAccountInfo();
        isCanVerify();
        queryStoreOfShoppingGuide();
    }
    /**
     * More-functions grid handler. It matches on exact label text, so each label must equal the
     * string added in addMoreFunctionBtn; a label with no branch does nothing.
     */
    @Override
    public void itemClick(int ps) {
        HomeMenuShowBean homeMenuShowBean=   showMenus.get(ps);
        if (homeMenuShowBean!=null){
            String showText = homeMenuShowBean.getShowText();
            if (showText.equals("采购物料")){
                Bundle bundle = new Bundle();
                bundle.putString("search_key","");
                bundle.putInt("search_type",1);
                goToActivity(getActivity(),SearchMechanismActivity.class,bundle);
            }else if (showText.equals("驻店管理")){
                goToActivity(getActivity(), ShopInManagerActivity.class);
            }
            else if (showText.equals("业务培训")){
                goToActivity(getActivity(), TrainingActivity.class);
            } else if (showText.equals("退款/售后")){
                goToActivity(getActivity(), RefundAfterActivity.class);
            } else if (showText.equals("众包核验")){
                sigin();
            } else if ("终止合作审核".equals(showText)){
                goToActivity(getContext(), MerchantTerminationListActivity.class);
            } else if (showText.equals("佣金")){
                goToActivity(getActivity(), PropertyAccountDetailActivity.class);
            }
            else if (showText.equals("商户库存盘点")){
                queryStoreOfShoppingGuide(2);
            }
            else if (showText.equals("现金现兑奖励")){
                CMCashExchangeRewardActivity.gotoActivity(getActivity());
            }
            else if (showText.equals("临时导购任务")){
                GuideTemporaryTasksActivity.gotoActivity(getActivity());
            }
            else if (showText.equals("商户报损")){
                goToActivity(getActivity(), JgLossReportOrderListActivity.class);
            }
            else if (showText.equals("发货差错工单")){
                goToActivity(getActivity(), DeliveryErrorWorkOrderActivity.class);
            }
        }


    }

    /**
     * The data is refreshed each time this page becomes visible in the parent pager once attached
     * (before that, initView loads it), as well as by pull-to-refresh and onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded is checked because the pager can call this before the fragment is attached, when
        // the host activity that the requests cast and use is not there yet.
        if (isVisibleToUser && isAdded()) {
            onRefresh();
        }
    }
}
