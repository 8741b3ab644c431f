/*
 * Builds a merchant's personal page: it binds the layout, shows or hides order and data sections
 * by the business type (boType) read from the application's login info, and fills balances, bean
 * counts and sales figures from separate network requests that fire on the first lazy load and
 * again on each pull-to-refresh. getOrganAgentType is the hub. It rebuilds the shared showMenus
 * list from boType and the agent types it caches in the application, pages the common-function
 * buttons through commonFunctionsShow (directly, or after isManager filters them), and then calls
 * isShowSign to add or remove the sign entry. Taps open other activities with Bundles carrying
 * sourceType and order_type. Camera flows go through a permission request and
 * startActivityForResult, and onActivityResult routes each result by request code. State shared
 * across callbacks is showMenus with its adapter, boType, and mOffset with mCurPos for the page
 * indicator.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.Manifest;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.ViewCommonPagerAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.HomeMenuAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.MeFunction;
import com.seldenix.space.zh.bean.MeMenueShowAdpter;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.OrganAgentTypeBean;
import com.seldenix.space.zh.bean.OrganBean;
import com.seldenix.space.zh.bean.RoleFunctionButtonBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeMenuShowBean;
import com.seldenix.space.zh.bean.property.PropertyInfoBean;
import com.seldenix.space.zh.bean.property.SaleDateBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.bd.ApplyDispatchActivity;
import com.seldenix.space.zh.ui.main.bd.CheckOrderActivity;
import com.seldenix.space.zh.ui.main.bd.EMarketTaskActivity;
import com.seldenix.space.zh.ui.main.bd.LocationCheckInActivity;
import com.seldenix.space.zh.ui.main.bd.MyRecordingActivity;
import com.seldenix.space.zh.ui.main.bd.OnlineOpenAccountActivity;
import com.seldenix.space.zh.ui.main.driver.DriverCommonTasksActivity;
import com.seldenix.space.zh.ui.main.driver.KucunActivity;
import com.seldenix.space.zh.ui.main.driver.container.SelectMerchantStockActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MainMechanismNewTActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MerchantTerminationListActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserManngerActivity;
import com.seldenix.space.zh.ui.main.operate.UserOrderActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ApplicationLabelActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMyTaskActivity;
import com.seldenix.space.zh.ui.map.TrackManagerActivity;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.ui.qr.code.RegOrderDetailedNewActivity;
import com.seldenix.space.zh.ui.qr.code.ScanneraQrWidthInputActivity;
import com.seldenix.space.zh.ui.search.SearchMechanismActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.MechanismSMOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantSetNewActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.TrainingActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismCaiGouOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.SalesOrderActivity;
import com.seldenix.space.zh.ui.tools.operate.PromotionActivity;
import com.seldenix.space.zh.ui.tools.operate.WyMerchantActivity;
import com.seldenix.space.zh.ui.tools.property.PaymentRecordsActivity;
import com.seldenix.space.zh.ui.tools.property.PropertyAccountBeanDetailActivity;
import com.seldenix.space.zh.ui.tools.property.PropertyAccountDetailActivity;
import com.seldenix.space.zh.ui.tools.property.PropertyApplySettlementActivity;
import com.seldenix.space.zh.ui.tools.property.RefundAfterActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.RegimentalNoticeActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInManagerActivity;
import com.seldenix.space.zh.ui.tools.sign.SignActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DensityUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.UserRoleMannger;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyGridView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 物业版-我的（商家模式）
 *
 */
public class MineMerchanismFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener, HomeMenuAdapter.HomeItemClick {

    /**
     * Request code for the scan-to-collect-goods flow; onActivityResult matches it to forward the
     * scanner bundle to RegOrderDetailedNewActivity, so it must differ from the sign code below.
     */
    public static final int REQUEST_CODE_SAOMAO = 0x1244;
    /**
     * Request code for the verify-and-sign flow; onActivityResult matches it to forward the scan
     * result to SignActivity.
     */
    public static final int REQUEST_CODE_HEYANQIANDAO = 0x1444;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.iv_shop_left)
    ImageButton ivShopLeft;
    @BindView(R.id.iv_shop_right)
    ImageButton ivShopRight;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.ll_splash)
    LinearLayout mLlSpash;
    @BindView(R.id.cur_dot)
    ImageView mCurDot;
    @BindView(R.id.viewpager_mine_new_merchanism_new_t)
    ViewPager mViewPagerMineNewShow;
    @BindView(R.id.ll_mine_new_changyong_gongneng)
    LinearLayout mLlAllGongneg;
    /**
     * Width in pixels of the moving dot, refreshed by the pre-draw listener in bindLayout;
     * moveCursorTo multiplies a page index by it, so it stays 0 until the dot has been measured.
     */
    private int mOffset;
    @BindView(R.id.iv_personal_center_head)
    ImageView ivPersonalCenterHead;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ib_msg)
    ImageButton ibMsg;
    @BindView(R.id.lin_personal_center_head)
    LinearLayout linPersonalCenterHead;
    @BindView(R.id.lin_bean)
    LinearLayout linBean;
    @BindView(R.id.tv_pro_accept_beans_today)
    TextView tvProAcceptBeansToday;
    @BindView(R.id.tv_pro_bean)
    TextView tvProBean;
    @BindView(R.id.tv_pro_income_money)
    TextView tvProIncomeMoney;
    @BindView(R.id.tv_small_order)
    TextView tvSmallOrder;
    @BindView(R.id.tv_pro_accept_money_today)
    TextView tvProAcceptMoneyToday;
    @BindView(R.id.tv_pro_unaccounted_earnings)
    TextView tvProUnaccountedEarnings;
    @BindView(R.id.tv_pro_pay_cost)
    TextView tvProPayCost;
    @BindView(R.id.lin_income)
    LinearLayout linIncome;
    @BindView(R.id.lin_pay_cost)
    LinearLayout linPayCost;
    @BindView(R.id.tv_orders_number)
    TextView tvOrdersNumber;
    @BindView(R.id.tv_taday_orders_number)
    TextView tvTadayOrdersNumber;
    @BindView(R.id.lin_cumulative_orders)
    LinearLayout linCumulativeOrders;
    @BindView(R.id.tv_sales_amount_money)
    TextView tvSalesAmountMoney;
    @BindView(R.id.tv_taday_sales_amount_money)
    TextView tvTadaySalesAmountMoney;
    @BindView(R.id.lin_accumulated_sales_amount)
    LinearLayout linAccumulatedSalesAmount;
    @BindView(R.id.tv_collection_money)
    TextView tvCollectionMoney;
    @BindView(R.id.tv_unsettlement_money)
    TextView tvUnsettlementMoney;
    @BindView(R.id.lin_accumulated_collection)
    LinearLayout linAccumulatedCollection;
    @BindView(R.id.gv_show_menu)
    MyGridView gvShowMenu;
    @BindView(R.id.lin_top_wuye)
    LinearLayout linTopWuye;
    @BindView(R.id.lin_small_order)
    LinearLayout linSmallOrder;
    @BindView(R.id.lin_wuye_order)
    LinearLayout linWuyeOrder;
    @BindView(R.id.tv_worth_gold_t)
    TextView tvWorthGoldT;
    @BindView(R.id.lin_worth_gold_t)
    LinearLayout linWorthGoldT;
    @BindView(R.id.btn_big_merchant_all_order_online)
    Button btnBigMerchantAllOrderOnline;
    @BindView(R.id.btn_big_merchant_dfh_online)
    Button btnBigMerchantDfhOnline;
    @BindView(R.id.btn_big_merchant_dsh_online)
    Button btnBigMerchantDshOnline;
    @BindView(R.id.btn_big_merchant_all_order)
    Button btnBigMerchantAllOrder;
    @BindView(R.id.btn_big_merchant_dfh)
    Button btnBigMerchantDfh;
    @BindView(R.id.btn_big_merchant_dsh)
    Button btnBigMerchantDsh;
    @BindView(R.id.btn_big_merchant_finish)
    Button btnBigMerchantFinish;
    @BindView(R.id.lin_caigou_order)
    LinearLayout linCaigouOrder;
    @BindView(R.id.btn_small_merchant_all_order)
    Button btnSmallMerchantAllOrder;
    @BindView(R.id.btn_small_merchant_dfh)
    Button btnSmallMerchantDfh;
    @BindView(R.id.btn_small_merchant_dsh)
    Button btnSmallMerchantDsh;
    @BindView(R.id.btn_small_merchant_finish)
    Button btnSmallMerchantFinish;
    @BindView(R.id.btn_wl_all_order)
    Button btnWlAllOrder;
    @BindView(R.id.btn_wl_dfh)
    Button btnWlDfh;
    @BindView(R.id.btn_wl_dsh)
    Button btnWlDsh;
    @BindView(R.id.btn_wl_finish)
    Button btnWlFinish;
    @BindView(R.id.lin_sales_order)
    LinearLayout linSalesOrder;
    @BindView(R.id.lin_more_function)
    LinearLayout linMoreFunction;
    @BindView(R.id.btn_big_merchant_finish_online)
    Button btnBigMerchantFinishOnline;
    @BindView(R.id.lin_sale_data)
    LinearLayout linSaleData;
    @BindView(R.id.lin_goods_online)
    LinearLayout linGoodsOnline;
    @BindView(R.id.tv_apply_settlement)
    TextView tv_apply_settlement;
    /**
     * Returned by ButterKnife.bind in bindLayout and released in onDestroyView; after that,
     * ButterKnife sets the bound view fields to null, which is why callbacks null-check
     * swipeToLoadLayout.
     */
    private Unbinder unbinder;
    /**
     * Grid adapter over showMenus, created in bindLayout; getOrganAgentType calls
     * notifyDataSetChanged on it right away, so bindLayout must run before any data load.
     */
    HomeMenuAdapter gpHomeMenuAdapter = null;
    /**
     * Menu entries shared by the grid adapter, itemClick, getOrganAgentType and isShowSign;
     * itemClick indexes into it by adapter position, so every change must be followed by
     * notifyDataSetChanged to keep the two in step.
     */
    List<HomeMenuShowBean> showMenus = new ArrayList<>();
    /**
     * Defaults to 3 until initView copies the logged-in merchant's value; 1, 2 and 3 pick which
     * sections and menu entries appear, and any other value keeps the layout's own visibility.
     */
    private int boType = 3;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Inflates without a parent and binds views; the host activity is cast to SkiActivity here and
     * to MainMechanismNewTActivity for the adapter, so this fragment only works inside that
     * activity type.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_mine_new_merchanism_new_t, null);
        unbinder = ButterKnife.bind(this, mRootView);

        // Sizes the top spacer to the status bar height, then hides it, so it takes no space until
        // something makes it visible.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, skiActivity.getStatusBarHeight());
        tvAllTopView.setLayoutParams(linearParams);
        tvAllTopView.setVisibility(View.GONE);

        // Refresh starts disabled; the scroll listener below turns it on only while the content is
        // scrolled to the very top.
        swipeToLoadLayout.setRefreshEnabled(false);

        // The adapter holds showMenus itself, so later add, remove and clear calls on that list
        // show up after notifyDataSetChanged without setting a new adapter.
        gpHomeMenuAdapter = new HomeMenuAdapter(showMenus,  getActivity(), this, (MainMechanismNewTActivity)getActivity());
        gvShowMenu.setAdapter(gpHomeMenuAdapter);

        // Returning true lets each draw go ahead; the listener stays registered, so mOffset
        // follows the dot's width if it changes.
        mCurDot.getViewTreeObserver().addOnPreDrawListener(()-> {
            mOffset = mCurDot.getWidth();
            return true;
        });

        if (swipeTarget != null) {
            // Keeps pull-to-refresh from catching a downward drag while the scroll view is not at
            // its top: at scrollY 0 refresh is enabled, at any other offset it is disabled.
            swipeTarget.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeToLoadLayout != null) {
                        if (swipeTarget.getScrollY() == 0) {
                            swipeToLoadLayout.setRefreshEnabled(true);
                        } else {
                            swipeToLoadLayout.setRefreshEnabled(false);
                        }
                    }
                }
            });
        }
        return mRootView;
    }

    @Override
    public void initView() {
        // Reads the login info kept by the application; if it is null, no section visibility
        // changes and boType keeps its default of 3.
        MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            boType = mechanismLoginReturnBean.getBoType();
            // Type 1 hides the purchase, property-order and top property blocks and shows the
            // sales-order block.
            if (boType == 1) {
                linCaigouOrder.setVisibility(View.GONE);
                linWuyeOrder.setVisibility(View.GONE);
                linTopWuye.setVisibility(View.GONE);
                linSalesOrder.setVisibility(View.VISIBLE);
            } else if (boType == 2) {
                linSaleData.setVisibility(View.GONE);
                linSalesOrder.setVisibility(View.GONE);
                linMoreFunction.setVisibility(View.VISIBLE);
                linTopWuye.setVisibility(View.VISIBLE);
            } else if (boType == 3) {
                linCaigouOrder.setVisibility(View.VISIBLE);
                linWuyeOrder.setVisibility(View.VISIBLE);
                linSalesOrder.setVisibility(View.VISIBLE);
                linMoreFunction.setVisibility(View.VISIBLE);
                linTopWuye.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are wired even when no login info was found, so the buttons still react.
        initListeners();
    }

    /**
     * Routes every click to this fragment's onClick, which dispatches on view id; a view whose id
     * has no case there reaches the default branch.
     */
    private void initListeners() {
        ivShopRight.setOnClickListener(this);
        ivShopLeft.setOnClickListener(this);

        btnBigMerchantDfh.setOnClickListener(this);
        btnBigMerchantDsh.setOnClickListener(this);
        btnBigMerchantFinish.setOnClickListener(this);
        btnBigMerchantAllOrder.setOnClickListener(this);

        btnSmallMerchantDfh.setOnClickListener(this);
        btnSmallMerchantDsh.setOnClickListener(this);
        btnSmallMerchantFinish.setOnClickListener(this);
        btnSmallMerchantAllOrder.setOnClickListener(this);

        btnWlDfh.setOnClickListener(this);
        btnWlDsh.setOnClickListener(this);
        btnWlFinish.setOnClickListener(this);
        btnWlAllOrder.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        ibMsg.setOnClickListener(this);

        linTopWuye.setOnClickListener(this);
        linSalesOrder.setOnClickListener(this);
        linWuyeOrder.setOnClickListener(this);
        linCaigouOrder.setOnClickListener(this);
        linSaleData.setOnClickListener(this);
        linGoodsOnline.setOnClickListener(this);
        btnBigMerchantDfhOnline.setOnClickListener(this);
        btnBigMerchantFinishOnline.setOnClickListener(this);
        btnBigMerchantAllOrderOnline.setOnClickListener(this);
        btnBigMerchantDshOnline.setOnClickListener(this);
        linBean.setOnClickListener(this);
        linIncome.setOnClickListener(this);
        linPayCost.setOnClickListener(this);
        tv_apply_settlement.setOnClickListener(this);
        linAccumulatedCollection.setOnClickListener(this);
    }

    private final List<View> mGuides = new ArrayList<>();
    // 展示常用功能按钮，每页最多 8 个
    private void commonFunctionsShow(int boType, List<RoleFunctionButtonBean> roleFunctionButtonBeans){
        if (getContext() == null) {
            return;
        }
        // boType 为 1 或 3 时分页展示，其余只展示一页
        if (boType == 1 || boType == 3) {
            // The first page always exists, even for an empty list, so the pager shows at least
            // one grid.
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_minne_new_merchainsm_new, null);
            MyGridView myGridView = layout.findViewById(R.id.view_pager_gv_show_menu);
            List<View> guides = new ArrayList<>();

            List<RoleFunctionButtonBean> roleFunctionButtonBeanList;
            // subList returns a view backed by the caller's list, not a copy. With 19 buttons the
            // pages hold items 0-7, 8-15 and 16-18.
            if (roleFunctionButtonBeans.size() > 8) {
                roleFunctionButtonBeanList = roleFunctionButtonBeans.subList(0, Math.min(roleFunctionButtonBeans.size(), 8));
            } else {
                roleFunctionButtonBeanList = roleFunctionButtonBeans;
            }
            myGridView.setAdapter(new MeMenueShowAdpter(getContext(), roleFunctionButtonBeanList, bean -> gotoMeActivity(getContext(), bean)));
            guides.add(layout);

            if (roleFunctionButtonBeans.size() > 8) {
                View layout2 = LayoutInflater.from(getContext()).inflate(R.layout.view_minne_new_merchainsm_new, null);
                MyGridView myGridView2 = layout2.findViewById(R.id.view_pager_gv_show_menu);
                // The upper bound is clamped with Math.min, so 12 buttons give a second page of
                // items 8-11.
                List<RoleFunctionButtonBean> roleFunctionButtonBeans2 = roleFunctionButtonBeans.subList(8, Math.min(roleFunctionButtonBeans.size(), 16));
                myGridView2.setAdapter(new MeMenueShowAdpter(getContext(), roleFunctionButtonBeans2, bean -> gotoMeActivity(getContext(), bean)));
                guides.add(layout2);
            }
            if (roleFunctionButtonBeans.size() > 16) {
                View layout3 = LayoutInflater.from(getContext()).inflate(R.layout.view_minne_new_merchainsm_new, null);
                MyGridView myGridView3 = layout3.findViewById(R.id.view_pager_gv_show_menu);
                // The third page takes everything from index 16 to the end with no cap of 8, so 30
                // buttons put 14 items on this page.
                List<RoleFunctionButtonBean> roleFunctionButtonBeans3 = roleFunctionButtonBeans.subList(16, roleFunctionButtonBeans.size());
                myGridView3.setAdapter(new MeMenueShowAdpter(getContext(), roleFunctionButtonBeans3, bean -> gotoMeActivity(getContext(), bean)));
                guides.add(layout3);
            }

            // Clears the old indicator images first, so calling this again after a refresh does
            // not stack extra dots.
            mLlSpash.removeAllViews();

            // Adds one static marker per page, each capped at 10dp with 2dp padding; mCurDot moves
            // over them to mark the current page.
            for (int i = 0; i < guides.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setMaxHeight(DensityUtils.dp2px(getContext(), 10f));
                imageView.setMaxWidth(DensityUtils.dp2px(getContext(), 10f));
                imageView.setImageResource(R.mipmap.shop_in_end);
                imageView.setAdjustViewBounds(true);

                imageView.setPadding(DensityUtils.dp2px(getContext(), 2f), DensityUtils.dp2px(getContext(), 2f), DensityUtils.dp2px(getContext(), 2f), DensityUtils.dp2px(getContext(), 2f));
                mLlSpash.addView(imageView);
            }
            // A new adapter replaces any pages built by an earlier call.
            mViewPagerMineNewShow.setAdapter(new ViewCommonPagerAdapter(guides));

            mViewPagerMineNewShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Animates before updating mCurPos, because moveCursorTo reads mCurPos as the
                    // start position of the slide.
                    moveCursorTo(position);
                    mCurPos = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_minne_new_merchainsm_new, null);
            MyGridView myGridView = layout.findViewById(R.id.view_pager_gv_show_menu);
            mCurDot.setVisibility(View.GONE);

            myGridView.setAdapter(new MeMenueShowAdpter(getContext(), UserRoleMannger.mGetRoleFunctionButtonSiJi(), bean -> gotoMeActivity(getContext(), bean)));
            List<View> guides = new ArrayList<>();
            guides.add(layout);
            mViewPagerMineNewShow.setAdapter(new ViewCommonPagerAdapter(guides));
        }
        // Both branches end on page 0; the dot slides back from the last selected page, which
        // mCurPos still holds.
        moveCursorTo(0);
        mViewPagerMineNewShow.setCurrentItem(0);
    }
    private int mCurPos = 0;
    /**
     * Slides the dot horizontally from mCurPos*mOffset to toPos*mOffset over 300 ms, and
     * setFillAfter keeps it at the end point. With a 30px dot, going from page 0 to page 2 moves
     * it from 0 to 60px; while mOffset is still 0 the dot does not move.
     */
    private void moveCursorTo(int toPos) {
        float from = mCurPos * mOffset;
        float to = toPos * mOffset;
        TranslateAnimation anim = new TranslateAnimation(from, to, 0, 0);
        anim.setDuration(300);
        anim.setFillAfter(true);
        mCurDot.startAnimation(anim);
    }

    /**
     * Matches the button's name against each MeFunction name in turn and acts on the first match;
     * a name matching none of them does nothing. Most branches start an activity directly, while
     * the sign, track and scan branches first go through permission handling.
     */
    private void gotoMeActivity(Context context, RoleFunctionButtonBean roleFunctionButtonBean){
        if (MeFunction.BTN_NAME_RENYUANGUANLI.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, UserManngerActivity.class));
        } else if (MeFunction.BTN_NAME_HANGHUKAIHU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, OnlineOpenAccountActivity.class));
        } else if (MeFunction.BTN_NAME_HANGHUCHADAN.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, CheckOrderActivity.class));
        } else if (MeFunction.BTN_NAME_DINGWEIQIANDAO.getName().equals(roleFunctionButtonBean.getBtnName())) {
            // LocationCheckInActivity gets its own launcher with an int argument of 2.
            LocationCheckInActivity.gotoActivity(context, 2);
        } else if (MeFunction.BTN_NAME_SHENQINGBIAOQIAN.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, ApplicationLabelActivity.class));
        } else if (MeFunction.BTN_NAME_SHENQING_PAIDAN.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, ApplyDispatchActivity.class));
        } else if (MeFunction.BTN_NAME_DIANXIAORENWU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, EMarketTaskActivity.class));
        } else if (MeFunction.BTN_NAME_HEYANQIANDAO.getName().equals(roleFunctionButtonBean.getBtnName())) {
            // Same verify-and-sign flow the grid menu starts for its sign entry.
            sigin();
        } else if (MeFunction.BTN_NAME_GUIJIGUANLI.getName().equals(roleFunctionButtonBean.getBtnName())) {
            // Needs location permissions first, so it runs through gotoTrackManagerActivity
            // instead of starting the activity here.
            gotoTrackManagerActivity();
        } else if (MeFunction.BTN_NAME_ANZHUANGRENWU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            // The four driver task buttons open the same activity, told apart only by the int
            // argument 0 to 3.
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
            // Opens the camera scanner under REQUEST_CODE_SAOMAO after checking the camera
            // permission.
            scanGetGoods();
        } else if (MeFunction.BTN_NAME_YIBANGXIAOQU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            goToActivity(getActivity(), WyMerchantActivity.class);
        } else if (MeFunction.BTN_NAME_YONGHUDINGDAN_DAOGOU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            goToActivity(getActivity(), UserOrderActivity.class);
        } else if (MeFunction.BTN_NAME_HUOGUISHISHIKUNCUN.getName().equals(roleFunctionButtonBean.getBtnName())) {
            goToActivity(getActivity(), SelectMerchantStockActivity.class);
        } else if (MeFunction.BTN_NAME_DAOGOURENWU.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, ShoppingguideMyTaskActivity.class));
        } else if (MeFunction.BTN_NAME_MY_LUNYIN.getName().equals(roleFunctionButtonBean.getBtnName())) {
            context.startActivity(new Intent(context, MyRecordingActivity.class));
        } else if (MeFunction.BTN_NAME_MY_STOCK.getName().equals(roleFunctionButtonBean.getBtnName())) {
            KucunActivity.gotoActivity(context);
        }
    }

    /**
     * Runtime permissions exist from API 23 (M); below that the camera permission is granted at
     * install, so the scanner opens directly.
     */
    private void scanGetGoods(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                requestCamera(REQUEST_CODE_SAOMAO);
            } else {
                useCamera(REQUEST_CODE_SAOMAO);
            }
        } else {
            useCamera(REQUEST_CODE_SAOMAO);
        }
    }

    /**
     * Chooses the permission set by API level: API 29 asks for background location in the same
     * request as foreground location. Above API 29 background location must be requested on its
     * own after the foreground grant, so onGranted chains to requestRBackLocation. Example: on API
     * 31 the four base permissions are asked first, then background location, then the track
     * screen opens.
     */
    private void gotoTrackManagerActivity() {
        String[] perms;

        String[] permsOld = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        perms = permsOld;
        String[] perms9 = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        int androidVersion = Build.VERSION.SDK_INT;
        if (androidVersion == 29) {
            perms = perms9;
        }
        // Denied and never-ask both show the same warning toast, and the track screen is not
        // opened.
        requestPermission(perms, new BaseFragment.PermissionHandlerFragment() {
            @Override
            public void onGranted() {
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
     * Second step for API 30 and above: asks only for background location and opens the track
     * screen once it is granted.
     */
    private void requestRBackLocation() {
        requestPermission(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, new BaseFragment.PermissionHandlerFragment() {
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
     * Asks the server whether the current user is a manager. If so, it shows the full button list;
     * if not, it drops every button named BTN_NAME_CHUXIAOGUANLIZHANZHANG before paging. It is
     * only reached from getOrganAgentType when the role contains 物业运营者.
     */
    public void isManager(int botype, List<RoleFunctionButtonBean> roleFunctionButtonBeans) {
        NormalActivity baseActivity = (NormalActivity) getActivity();
        if (baseActivity == null) {
            return;
        }
        Map<String, String> mapreq = new HashMap<>();
        mapreq.put("userId", baseActivity.getReallyUserId());
        // The signature is computed over the map holding only userId, and only then is sign itself
        // added.
        mapreq.put("sign", ApiSign.getSign(mapreq, "YOUR_API_SIGN_KEY"));
        GetRequest getRequest = OkGo.get(UrlUtils.API_replenishment_isManager);
        getRequest.params(mapreq);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses any wait dialog on success; the WaitDialog calls here and in the other
                // requests act on the same dialog.
                WaitDialog.dismiss();
                if (StringUtils.isEmpty((response.body()))) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = netJavaApi3.getMessage();
                    String rows = netJavaApi3.getRows();
                    if (netJavaApi3.getStatus().equals("OK")) {
                        JSONObject jsonObject = JSONObject.parseObject(message);
                        // The flag is read from the JSON text inside message and compared as the
                        // string true, not as a boolean.
                        String isManager = jsonObject.getString("isManager");
                        if (isManager.equals("true")) {
                            commonFunctionsShow(botype, roleFunctionButtonBeans);
                        } else {
                            // Builds a new filtered list, so the list passed in is left unchanged.
                            List<RoleFunctionButtonBean> filteredBeans = new ArrayList<>();
                            for (RoleFunctionButtonBean roleFunctionButtonBean : roleFunctionButtonBeans) {
                                if (!roleFunctionButtonBean.getBtnName().equals(MeFunction.BTN_NAME_CHUXIAOGUANLIZHANZHANG.getName())) {
                                    filteredBeans.add(roleFunctionButtonBean);
                                }
                            }
                            commonFunctionsShow(botype, filteredBeans);
                        }
                    } else {
                        Toasty.normal(getActivity(), "网络不佳！").show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // This request shows no wait dialog of its own; onStart dismisses one instead.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // isLoadData, inherited from the lazy base fragment, makes this body run once per lazy
        // load; onRefresh repeats the same requests without that guard.
        if (!isLoadData) {
            // 根据真实账号查询余额
            isLoadData = true;
            MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
            if (mechanismLoginReturnBean != null) {
                // Starts the menu rebuild, which also ends by calling isShowSign.
                getOrganAgentType();
                String organsysno = mechanismLoginReturnBean.getOrganSysNo();
                // Account and sales figures use organSysNo, while the bean request below uses
                // organid; either can be missing on its own, and both cases show the same warning.
                if (!StringUtils.isEmpty(organsysno)) {
                    getOrganAccountInfo(organsysno);
                    querySaleDate(organsysno);
                } else {
                    Toasty.warning(getActivity(), "机构编号不存在").show();
                }

                String organid = mechanismLoginReturnBean.getOrganid();
                if (!StringUtils.isEmpty(organid)) {
                    getGoodsInfo1(organid);
                } else {
                    Toasty.warning(getActivity(), "机构编号不存在").show();
                }
            }
        }
    }

    /**
     * Each order button opens a list screen whose Bundle picks the source and state. Purchase
     * orders use sourceType 9, online purchase orders 25, small-merchant orders 16, and
     * SalesOrderActivity gets no sourceType. In every group, order_type is -1 for all orders and
     * 1, 2 or 3 for the other buttons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_msg:
                goToActivity(getActivity(), RegimentalNoticeActivity.class);
                break;
            case R.id.iv_shop_left:
                // The left button closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.iv_shop_right:
                goToActivity(getActivity(), MerchantSetNewActivity.class);
                break;

            case R.id.lin_bean:
                // Bean detail; the bean totals on this card come from getGoodsInfo1.
                goToActivity(getActivity(), PropertyAccountBeanDetailActivity.class);
                break;
            case R.id.lin_income:   // 收益页面
                goToActivity(getActivity(), PropertyAccountDetailActivity.class);
                break;
            case R.id.tv_apply_settlement:  // 申请结算
                Bundle bundle1 = new Bundle();
                // Passes the balance exactly as shown in tvProPayCost, which getOrganAccountInfo
                // fills; before that request succeeds, the text is whatever the layout started
                // with.
                bundle1.putString("search_key", tvProPayCost.getText().toString());
                goToActivity(getActivity(), PropertyApplySettlementActivity.class, bundle1);
                break;
            case R.id.lin_accumulated_collection:   // 收款记录
                // Opens the payment records behind the collection figure that querySaleDate fills.
                goToActivity(getActivity(), PaymentRecordsActivity.class);
                break;
            case R.id.btn_big_merchant_all_order:   // 全部订单
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 9);
                bundle.putInt("order_type", -1);
                // The name extra sets the list title; the online group below uses a different
                // title with the same screen.
                bundle.putString("name", "补货订单");
                goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_big_merchant_dfh:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("order_type", 1);
                bundle.putInt("sourceType", 9);
                bundle.putString("name", "补货订单");
                goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_big_merchant_dsh:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 9);
                bundle.putInt("order_type", 2);
                bundle.putString("name", "补货订单");
                goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_big_merchant_finish:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 9);
                bundle.putInt("order_type", 3);
                bundle.putString("name", "补货订单");
                goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class, bundle);
            }
            break;
            case R.id.btn_big_merchant_all_order_online:   // 全部订单
            {
                Bundle bundle = new Bundle();
                // Same screen and order_type values as the purchase buttons above, but sourceType
                // 25 selects online purchase orders.
                bundle.putInt("sourceType", 25);
                bundle.putInt("order_type", -1);
                bundle.putString("name", "物业线上补货订单");
                goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_big_merchant_dfh_online:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 25);
                bundle.putInt("order_type", 1);
                bundle.putString("name", "物业线上补货订单");
                goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_big_merchant_dsh_online:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 25);
                bundle.putInt("order_type", 2);
                bundle.putString("name", "物业线上补货订单");
                goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_big_merchant_finish_online:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 25);
                bundle.putInt("order_type", 3);
                bundle.putString("name", "物业线上补货订单");
                goToActivity(getActivity(), MechanismCaiGouOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_small_merchant_all_order:   // 全部订单
            {
                Bundle bundle = new Bundle();
                // Small-merchant orders go to MechanismSMOrdersActivity with sourceType 16 and no
                // title extra.
                bundle.putInt("sourceType", 16);
                bundle.putInt("order_type", -1);
                goToActivity(getActivity(), MechanismSMOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_small_merchant_dfh:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 16);
                bundle.putInt("order_type", 1);
                goToActivity(getActivity(), MechanismSMOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_small_merchant_dsh:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 16);
                bundle.putInt("order_type", 2);
                goToActivity(getActivity(), MechanismSMOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_small_merchant_finish:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 16);
                // This button sends order_type 3, the finished state.
                bundle.putInt("order_type", 3);
                goToActivity(getActivity(), MechanismSMOrdersActivity.class, bundle);
            }
            break;

            case R.id.btn_wl_all_order:   // 全部订单
            {
                Bundle bundle = new Bundle();
                // These buttons pass only order_type, so SalesOrderActivity receives no
                // sourceType.
                bundle.putInt("order_type", -1);
                goToActivity(getActivity(), SalesOrderActivity.class, bundle);
            }
            break;

            case R.id.btn_wl_dfh:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("order_type", 1);
                goToActivity(getActivity(), SalesOrderActivity.class, bundle);
            }
            break;

            case R.id.btn_wl_dsh:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("order_type", 2);
                goToActivity(getActivity(), SalesOrderActivity.class, bundle);
            }
            break;

            case R.id.btn_wl_finish:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("order_type", 3);
                goToActivity(getActivity(), SalesOrderActivity.class, bundle);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, so network callbacks that finish later see
        // swipeToLoadLayout as null and skip the UI updates that check it.
        unbinder.unbind();
    }

    /**
     * Pull-to-refresh repeats the initData requests; the spinner stops as soon as any of them
     * reaches a callback that calls setRefreshing(false), not when all have finished.
     */
    @Override
    public void onRefresh() {
        MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            getOrganAgentType();
            String organsysno = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organsysno)) {
                getOrganAccountInfo(organsysno);
                querySaleDate(organsysno);
            } else {
                Toasty.warning(getActivity(), "机构编号不存在").show();
            }

            String organid = mechanismLoginReturnBean.getOrganid();
            if (!StringUtils.isEmpty(organid)) {
                getGoodsInfo1(organid);
            } else {
                Toasty.warning(getActivity(), "机构编号不存在").show();
            }
        }
    }

    /**
     * POSTs a JSON body with organId and its signature. On an OK status it parses message into
     * PropertyInfoBean and fills total income, today's income, balance and not-yet-credited
     * income.
     */
    private void getOrganAccountInfo(String organId) {
        Map<String, String> map = new HashMap<>();
        map.put("organId", organId);
        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));

        // The whole map, sign included, is serialized to JSON and sent as the request body, not as
        // query parameters.
        String mapString = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapString);

        PostRequest postRequest = OkGo.post(UrlUtils.API_ORGANINCOMEGETORGANACCOUNTINFO);
        postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                WaitDialog.dismiss();
                // Stops the refresh spinner before parsing, so it also stops when the body turns
                // out to be empty.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
                if (StringUtils.isEmpty((response.body().toString()))) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = netJavaApi3.getStatus();
                    String msg = netJavaApi3.getMessage();
                    if (status.equals("OK")) {
                        // An OK status with an empty message leaves every figure as it was.
                        if (!StringUtils.isEmpty(msg)) {
                            PropertyInfoBean propertyInfoBean = JSON.parseObject(msg, PropertyInfoBean.class);

                            // Each amount is turned into text only to test it for emptiness; the
                            // value actually shown is the raw amount passed to
                            // MoneyUtils.saveOneBitTwoRound.
                            String notInAmount = "" + propertyInfoBean.getNotInAmount();               // 未入账
                            String totalAmount = "" + propertyInfoBean.getTotalAmount();                // 总收益
                            String accountAmount = "" + propertyInfoBean.getAccountAmount();            // 账户余额
                            String todayAmount = "" + propertyInfoBean.getTodayAmount();                // 今日收益

                            if (!StringUtils.isEmpty(totalAmount)) {
                                tvProIncomeMoney.setText(MoneyUtils.saveOneBitTwoRound(propertyInfoBean.getTotalAmount()));
                            } else {
                                tvProIncomeMoney.setText("0.00");
                            }
                            if (!StringUtils.isEmpty(todayAmount)) {
                                tvProAcceptMoneyToday.setText("今日收益" +MoneyUtils.saveOneBitTwoRound(propertyInfoBean.getTodayAmount()) + "元");
                            } else {
                                tvProAcceptMoneyToday.setText("今日收益" + "0.00" + "元");
                            }
                            if (!StringUtils.isEmpty(accountAmount)) {
                                // tvProPayCost shows the account balance, and onClick later reads
                                // this text for the settlement screen.
                                tvProPayCost.setText(MoneyUtils.saveOneBitTwoRound(propertyInfoBean.getAccountAmount()));
                            } else {
                                tvProPayCost.setText("0.00");
                            }
                            if (!StringUtils.isEmpty(notInAmount)) {
                                tvProUnaccountedEarnings.setText(MoneyUtils.saveOneBitTwoRound(propertyInfoBean.getNotInAmount()));
                            } else {
                                tvProUnaccountedEarnings.setText("0.00");
                            }
                        }
                    } else {
                        // Stops the refresh spinner for a non-OK status, with the same null check
                        // done above.
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(false);
                        MessageDialog.show(getActivity(), "数据加载提示", "" + msg);
                    }
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the shared wait dialog when the request starts; success and error both
                // dismiss it.
                WaitDialog.show(getActivity(), "数据加载中");
            }
        });
    }

    /**
     * Gateway POST for the organization's bean totals: the request data is {boId: organid}, signed
     * with ApiSignGateway and the activity's access token, and sent through the activity's
     * mapToBody.
     */
    private void getGoodsInfo1(String organid) {  //获取机构数据的信息

        NormalActivity baseActivity = (NormalActivity) getActivity();
        if (baseActivity == null) {
            return;
        }
        Map<String, Object> mapreq = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("boId", organid);
        mapreq.put("data", obj);
/* 获取签名 */
        mapreq.put("sign", ApiSignGateway.getSignAll(mapreq, baseActivity, 2, baseActivity.getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_getOrganBean;
        // Tagged with its URL, so requests for the same endpoint share one tag.
        PostRequest postReq = OkGo.<String>post(url, true, true, baseActivity).tag(url);
/* 通过Body传 */
        postReq.upRequestBody(baseActivity.mapToBody(mapreq));

        postReq.execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean baseModel = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int serverCode = baseModel.getCode();
                String message = baseModel.getMessage();
                // Code 99204 means the session has expired. Confirming the dialog clears the
                // mechanism login flag, finishes every activity through AppManager and starts the
                // login screen.
                if (serverCode == 99204) {//登录失效:
                    MessageDialog.show(baseActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(baseActivity, LoginMechanismActivity.class));
                        }
                    });
                } else if (serverCode == 2000 && !StringUtils.isEmpty(baseModel.getStatus()) && "OK".equals(baseModel.getStatus())) {// 请求成功:
                    String data = baseModel.getData();
                    // Empty data or an unparsable organ bean returns quietly, and the bean views
                    // keep their previous text.
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    OrganBean organBean = JSON.parseObject(data, OrganBean.class);
                    if (organBean == null) {
                        return;
                    }

                    String organBean1 = organBean.getOrganBean();
                    String todayBean = organBean.getTodayBean();

                    if (!StringUtils.isEmpty(organBean1)) {
                        // The bean count is shown as received with the unit 豆 appended; an empty
                        // value falls back to 0豆.
                        String s = organBean1 + "豆";
                        tvProBean.setText(s);
                    } else {
                        tvProBean.setText("0豆");
                    }

                    if (!StringUtils.isEmpty(todayBean)) {
                        String s = "今日收入" + todayBean + "豆";
                        tvProAcceptBeansToday.setText(s);
                    } else {
                        tvProAcceptBeansToday.setText("今日收入" + " 0豆");
                    }
                } else {
                    MessageDialog.show(baseActivity, "", "\n" + message);
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                WaitDialog.dismiss();
            }

            // Dismisses the dialog again in onFinish, which covers paths where neither onSuccess
            // nor onError dismissed it.
            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(baseActivity, "查询中");
            }
        });

    }

    /**
     * 通过机构编码，获取这个机构的销售数据
     *
     */
    private void querySaleDate(String organId) {
        Map<String, String> map = new HashMap<>();
        map.put("organId", organId);
        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
        String mapString = JSON.toJSONString(map);
        MediaType XJSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(XJSON, mapString);
        PostRequest postRequest = OkGo.post(UrlUtils.API_SOPHOUSINGORDER_QUERYSALEDATE);
        postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the refresh spinner as soon as any success response arrives, before the
                // body is checked.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);

                // 无返回数据时不处理
                if (!StringUtils.isEmpty(response.body())) {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = netJavaApi3.getStatus();
                    String msg = netJavaApi3.getMessage();
                    // 请求成功
                    if (status.equals("OK")) {

                        if (!StringUtils.isEmpty(msg)) {
                            // An OK status with an empty message leaves the sales views untouched.
                            SaleDateBean saleDateBean = JSON.parseObject(msg, SaleDateBean.class);

                            String saleAmount = "" + saleDateBean.getSaleAmount();      // 累计销售额
                            String waitAmount = "" + saleDateBean.getWaitAmount();      // 应收款
                            String saleAmountToday = "" + saleDateBean.getSaleAmountToday();    // 今日销售额
                            String saleCount = "" + saleDateBean.getSaleCount();        // 累计订单数
                            String saleCountToday = "" + saleDateBean.getSaleCountToday();      // 订单数今日
                            String totalGetAmount = "" + saleDateBean.getTotalGetAmount();      // 累计收款

                            if (!StringUtils.isEmpty(saleAmount)) {
                                // Money values go through MoneyUtils.saveOneBitTwoRound, while the
                                // counts below are shown as received.
                                tvSalesAmountMoney.setText(MoneyUtils.saveOneBitTwoRound(saleDateBean.getSaleAmount()));
                            } else {
                                tvSalesAmountMoney.setText("0.00");
                            }
                            if (!StringUtils.isEmpty(saleAmountToday)) {
                                tvTadaySalesAmountMoney.setText("今日" + MoneyUtils.saveOneBitTwoRound(saleDateBean.getSaleAmountToday()));
                            } else {
                                tvTadaySalesAmountMoney.setText("今日" + "0.00");
                            }
                            if (!StringUtils.isEmpty(totalGetAmount)) {
                                tvCollectionMoney.setText(MoneyUtils.saveOneBitTwoRound(saleDateBean.getTotalGetAmount()));
                            } else {
                                tvCollectionMoney.setText("0.00");
                            }
                            if (!StringUtils.isEmpty(waitAmount)) {
                                tvUnsettlementMoney.setText("应收款" + MoneyUtils.saveOneBitTwoRound(saleDateBean.getWaitAmount()));
                            } else {
                                tvUnsettlementMoney.setText("应收款" + "0.00");
                            }
                            if (!StringUtils.isEmpty(saleCount)) {
                                tvOrdersNumber.setText(saleCount);
                            } else {
                                tvOrdersNumber.setText("0");
                            }
                            if (!StringUtils.isEmpty(saleCountToday)) {
                                // Today's order count becomes 今日N单.
                                tvTadayOrdersNumber.setText("今日" + saleCountToday + "单");
                            } else {
                                tvTadayOrdersNumber.setText("今日" + "0单");
                            }
                        }
                    } else {
                        // A non-OK status shows the server message; the field values stay as they
                        // were.
                        MessageDialog.show(getActivity(), "数据加载提示", "" + msg);
                    }
                }
            }

            // A network error leaves the views and the refresh spinner unchanged; another
            // request's callback may still stop the spinner.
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
     * Dispatches on the label text of the tapped entry, so these strings must match exactly the
     * labels that getOrganAgentType and isShowSign put into showMenus. Changing a label in one
     * place without the others makes the tap do nothing.
     */
    @Override
    public void itemClick(int position) {
        HomeMenuShowBean homeMenuShowBean = showMenus.get(position);
        if (homeMenuShowBean != null) {
            String showText = homeMenuShowBean.getShowText();
            if (showText.equals("采购物料")) {
                Bundle bundle = new Bundle();
                // Opens the search screen with an empty key and search_type 1.
                bundle.putString("search_key", "");
                bundle.putInt("search_type", 1);
                goToActivity(getActivity(), SearchMechanismActivity.class, bundle);
            } else if (showText.equals("驻店管理")) {
                goToActivity(getActivity(), ShopInManagerActivity.class);
            } else if (showText.equals("业务培训")) {
                goToActivity(getActivity(), TrainingActivity.class);
            } else if (showText.equals("退款/售后")) {
                goToActivity(getActivity(), RefundAfterActivity.class);
            } else if (showText.equals("众包核验")) {
                // The sign entry starts the same camera flow as the matching function button,
                // under REQUEST_CODE_HEYANQIANDAO.
                sigin();
            }else if ("终止合作审核".equals(showText)) {
                goToActivity(getContext(), MerchantTerminationListActivity.class);
            }
        }
    }

    /**
     * Same permission pattern as scanGetGoods, but under REQUEST_CODE_HEYANQIANDAO, so the result
     * is routed to SignActivity.
     */
    private void sigin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                requestCamera(REQUEST_CODE_HEYANQIANDAO);
            } else {
                useCamera(REQUEST_CODE_HEYANQIANDAO);
            }
        } else {
            useCamera(REQUEST_CODE_HEYANQIANDAO);
        }
    }

    /**
     * Asks for the camera permission and, once granted, continues with the same request code, so
     * the original flow resumes.
     */
    private void requestCamera(int code) {
        requestPermission(new String[]{Manifest.permission.CAMERA}, new BaseFragment.PermissionHandlerFragment() {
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
     * The request code picks the scanner: the sign flow opens NewScanneraQrActivity with isReturn
     * and isHeYan set, and any other code opens ScanneraQrWidthInputActivity with only isReturn.
     * Both are started for a result so onActivityResult can route by the same code.
     */
    private void useCamera(int code) {
        if (REQUEST_CODE_HEYANQIANDAO == code) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isReturn", true);
            bundle.putBoolean("isHeYan", true);
            Intent intent = new Intent(getActivity(), NewScanneraQrActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, code);
        } else {
            Intent intent = new Intent(getActivity(), ScanneraQrWidthInputActivity.class);
            intent.putExtra("isReturn", true);
            startActivityForResult(intent, code);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//重写onActivitResult方法
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10066 is handled; any other result, such as a cancelled scan, is
        // ignored.
        if (10066 == resultCode && requestCode == REQUEST_CODE_HEYANQIANDAO) {
            // 处理自己的数据
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                if (bundle.containsKey("scannerInfo")) {
                    // The whole result bundle, including scannerInfo, is passed on to the next
                    // screen; an empty scan shows a toast.
                    if (!StringUtils.isEmpty(bundle.getString("scannerInfo", ""))) {
                        goToActivity(getActivity(), SignActivity.class, bundle);
                    } else {
                        Toasty.normal(getActivity(), "二维码信息为空").show();
                    }
                }
            }
        } else if (10066 == resultCode && requestCode == REQUEST_CODE_SAOMAO) {
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                if (bundle.containsKey("scannerInfo")) {
                    // In the goods-collection branch an empty scan is ignored without a toast.
                    if (!StringUtils.isEmpty(bundle.getString("scannerInfo"))) {
                        goToActivity(getActivity(), RegOrderDetailedNewActivity.class, bundle);
                    }
                }
            }
        }
    }

    /**
     * Asks the gateway whether this organization may use the sign feature and adds or removes the
     * 众包核验 menu entry to match. It runs at the end of every getOrganAgentType success callback, so
     * it edits the menu that call has just rebuilt.
     */
    public void isShowSign() {
        final NormalActivity baseActivity = (NormalActivity) getActivity();
        if (baseActivity == null) {
            return;
        }

        // A missing or non-numeric organSysNo is caught and logged, and the request still goes out
        // with organSysNo 0.
        int organSysNo = 0;
        try {
            organSysNo = Integer.parseInt(baseActivity.getMechanismOrganSysNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> mapreq = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("organSysNo", organSysNo);
        obj.put("organUserSysNo", baseActivity.getUserId_2());
        mapreq.put("data", obj);

        // Unlike getGoodsInfo1, the token for the signature is taken from the application's
        // mechanism info, not from the activity.
        mapreq.put("sign", ApiSignGateway.getSignAll(mapreq, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_getOrganSignPrivilege;
        PostRequest postReq = OkGo.<String>post(url, true, true, baseActivity).tag(url);
/* 通过Body传 */
        postReq.upRequestBody(baseActivity.mapToBody(mapreq));



        postReq.execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // If the view has been destroyed, the response is dropped entirely, including the
                // wait-dialog dismissal below.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean baseModel = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int serverCode = baseModel.getCode();
                String message = baseModel.getMessage();
                WaitDialog.dismiss();
                // Handles an expired session the same way as getGoodsInfo1, except the login
                // screen is started before all activities are finished.
                if (serverCode == 99204) {//登录失效:
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            baseActivity.startActivity(new Intent(baseActivity, LoginMechanismActivity.class));
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else if (serverCode == 2000 && !StringUtils.isEmpty(baseModel.getStatus()) && "OK".equals(baseModel.getStatus())) {// 请求成功:
                    String data = baseModel.getData();
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    JSONObject dataJson = JSONObject.parseObject(data);
                    if (dataJson != null) {
                        boolean containSigh = false;
                        // If the signPrivilege key is missing, the menu is left as is.
                        if (dataJson.containsKey("signPrivilege")) {
                            int signPrivilege = dataJson.getIntValue("signPrivilege");
                            if (signPrivilege == 1) {
                                // With privilege 1 the entry is appended only if no entry already
                                // has that label, so repeated calls do not add duplicates.
                                // Example: [采购物料, 驻店管理] becomes [采购物料, 驻店管理, 众包核验].
                                for (int i = 0; i < showMenus.size(); i++) {
                                    HomeMenuShowBean homeMenuShowBean = showMenus.get(i);
                                    if (homeMenuShowBean != null) {
                                        String showText = homeMenuShowBean.getShowText();
                                        if (!StringUtils.isEmpty(showText)) {
                                            if (showText.equals("众包核验")) {
                                                containSigh = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!containSigh) {
                                    HomeMenuShowBean homeMenuShowBean = new HomeMenuShowBean();
                                    homeMenuShowBean.setNormal(true);
                                    homeMenuShowBean.setShowText("众包核验");
                                    showMenus.add(homeMenuShowBean);
                                    gpHomeMenuAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Without the privilege, only the first entry with the label is
                                // removed, and the adapter is told only when something was
                                // actually removed.
                                if (showMenus != null && showMenus.size() > 0) {
                                    for (int i = 0; i < showMenus.size(); i++) {
                                        HomeMenuShowBean homeMenuShowBean = showMenus.get(i);
                                        if (homeMenuShowBean != null) {
                                            String showText = homeMenuShowBean.getShowText();
                                            if (!StringUtils.isEmpty(showText)) {
                                                if (showText.equals("众包核验")) {
                                                    containSigh = true;
                                                    showMenus.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (containSigh) {
                                        gpHomeMenuAdapter.notifyDataSetChanged();
                                    }
                                }

                            }
                        }
                    }
                } else {
                    MessageDialog.show(getContext(), "", "\n" + message);
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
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
     * 获取机构的类型
     */
    public void getOrganAgentType() {
        // Refresh is disabled while the request runs; the scroll listener turns it back on on the
        // next scroll change at the top.
        swipeToLoadLayout.setRefreshEnabled(false);
        SkiActivity activity = (SkiActivity) getActivity();
        gpHomeMenuAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("organId", activity.getMechanismOrganSysNo());
        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
        GetRequest getRequest = OkGo.get(UrlUtils.API_getOrganAgentType);
        getRequest.params(map);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {

                // Any success response stops the spinner, even one whose body is empty.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);

                WaitDialog.dismiss();
                if (StringUtils.isEmpty((response.body()))) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    // The old entries are cleared only once a non-empty body has arrived, so a
                    // failed or empty response leaves the previous menu in place.
                    if (showMenus != null && showMenus.size() > 0) {
                        showMenus.clear();
                    }

                    // boType 为 2 或 3 时显示采购物料
                    if (boType == 2 || boType == 3) {
                        HomeMenuShowBean homeMenuShowBean = new HomeMenuShowBean();
                        homeMenuShowBean.setNormal(true);
                        homeMenuShowBean.setShowText("采购物料");
                        showMenus.add(homeMenuShowBean);
                    }

                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = netJavaApi3.getMessage();
                    String rows = netJavaApi3.getRows();
                    if (netJavaApi3.getStatus().equals("OK")) {
                        // An OK status with no rows shows a toast; the menu then holds at most the
                        // 采购物料 entry added above.
                        if (StringUtils.isEmpty(rows) || rows.equals("[]")) {
                            Toasty.normal(getActivity(), "网络不佳！").show();
                        } else {
                            List<OrganAgentTypeBean> list = JSON.parseObject(rows, new TypeReference<List<OrganAgentTypeBean>>() {
                            });
                            if (list.size() > 0) {
                                String agentType = list.get(0).getAgentType();
                                if (!StringUtils.isEmpty(agentType)) {
                                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                                    // Resets all three cached type flags to 0 before applying the
                                    // new value, so a type missing from this response does not
                                    // carry over from a previous load.
                                    swapSpaceApplication.imdata.setOrganType(1, 0);
                                    swapSpaceApplication.imdata.setOrganType(2, 0);
                                    swapSpaceApplication.imdata.setOrganType(3, 0);
                                    // A comma list sets each listed type to its own number.
                                    // Example: 1,3 sets type 1 to 1 and type 3 to 3, and type 2
                                    // stays 0. A part that is not a number is logged and skipped.
                                    if (agentType.contains(",")) {
                                        String[] split = agentType.split("\\,");
                                        if (split != null){
                                            if (split.length > 0) {
                                                for (int j = 0; j < split.length; j++) {
                                                    String s = split[j];
                                                    if (!StringUtils.isEmpty(s)) {
                                                        try {
                                                            int i = Integer.parseInt(s);
                                                            swapSpaceApplication.imdata.setOrganType(i, i);
                                                        } catch (Exception e) {
                                                            Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // A single value without a comma is applied the same way;
                                        // a non-number leaves all three flags at 0.
                                        try {
                                            int i = Integer.parseInt(agentType);
                                            swapSpaceApplication.imdata.setOrganType(i, i);
                                        } catch (Exception e) {
                                            Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                        }
                                    }
                                    SkiActivity activity = (SkiActivity) getActivity();

                                    // Type-based entries are added only for boType 1 or 3.
                                    // Example: with boType 3 and agent type 1,3, the menu becomes
                                    // [采购物料, 驻店管理, 业务培训, 退款/售后], ibMsg is shown and linGoodsOnline
                                    // is hidden.
                                    if (boType == 1 || boType == 3) {
                                        if (activity.getOrganType(1) == 1) {
                                            ibMsg.setVisibility(View.VISIBLE);
                                            HomeMenuShowBean homeMenuShowBean = new HomeMenuShowBean();
                                            homeMenuShowBean.setNormal(true);
                                            homeMenuShowBean.setShowText("驻店管理");
                                            showMenus.add(homeMenuShowBean);
                                        }
                                        int organType = activity.getOrganType(2);
                                        // 业务培训 is added when type 1 or type 2 is set, so it
                                        // appears once even if both are set.
                                        if (activity.getOrganType(1) == 1 || activity.getOrganType(2) == 2) {
                                            HomeMenuShowBean homeMenuShowBean = new HomeMenuShowBean();
                                            homeMenuShowBean.setNormal(true);
                                            homeMenuShowBean.setShowText("业务培训");
                                            showMenus.add(homeMenuShowBean);
                                        }
                                        if (activity.getOrganType(3) == 3) {
                                            linGoodsOnline.setVisibility(View.GONE);
                                            if (boType == 2) {
                                                linSaleData.setVisibility(View.GONE);
                                                linSalesOrder.setVisibility(View.GONE);
                                            } else {
                                                linSaleData.setVisibility(View.VISIBLE);
                                                linSalesOrder.setVisibility(View.VISIBLE);
                                            }
                                            HomeMenuShowBean homeMenuShowBean = new HomeMenuShowBean();
                                            homeMenuShowBean.setNormal(true);
                                            homeMenuShowBean.setShowText("退款/售后");
                                            showMenus.add(homeMenuShowBean);
                                        }
                                    }

                                    MechanismLoginReturnBean mechanismLoginReturnBean =  SwapSpaceApplication.getInstance().getMechanismInfo();
                                    // A property-operator role routes through isManager, which
                                    // asks the server before paging; every other role pages the
                                    // full button list at once. Both paths use
                                    // UserRoleMannger.mGetRoleFunctionButtonCM().
                                    if (mechanismLoginReturnBean != null && mechanismLoginReturnBean.getItemCompanyBean() != null && UserRoleMannger.isContains("物业运营者",  mechanismLoginReturnBean.getItemCompanyBean().getRole()) ) {
                                        isManager(boType, UserRoleMannger.mGetRoleFunctionButtonCM());
                                    } else {
                                        commonFunctionsShow(boType, UserRoleMannger.mGetRoleFunctionButtonCM());
                                    }

                                    // Refreshes the grid after all entries for this response have
                                    // been added.
                                    gpHomeMenuAdapter.notifyDataSetChanged();
                                } else {
                                    Toasty.normal(getActivity(), "商户类型为空，请联系管理员！").show();
                                }
                            }
                        }
                    } else {
                        Toasty.normal(getActivity(), "网络不佳！").show();
                    }
                }

                // Runs whenever a success response arrives, whatever the status or body, so the
                // sign entry is added or removed after the menu rebuild.
                isShowSign();
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // A network error only shows a toast: the menu is not rebuilt, isShowSign is not
                // called, and the spinner is left to the other requests.
                Toasty.normal(getActivity(), "网络不佳！").show();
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
}
