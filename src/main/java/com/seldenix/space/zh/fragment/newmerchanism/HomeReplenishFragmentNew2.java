/*
 * Runs an organization user's replenishment home screen. It builds tabbed pages of agent fragments
 * and product-category fragments, plus a banner, service-line switches and two status rows: a bean
 * balance and pending pre-purchase orders. initData starts three requests: service lines (cached
 * as per-slot organ types on the application's imdata), the account balance, and the pre-purchase
 * total. Each network callback first returns if the host activity is gone, so late responses never
 * touch dead views. servicelineType is shared by onClick, getOrganAgentType and onResume, and
 * onResume reuses it to reload the category pages after a pause.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.ImageAdapter;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.HomeGoodClassifyAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.HomeProductListNewAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.NewSimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.DataBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.HomeTypeAllBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.OrganAgentTypeBean;
import com.seldenix.space.zh.bean.QueryOrganServiceLineBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeClassifyBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeTypeSecondListBean;
import com.seldenix.space.zh.bean.newmerchanism.OrganAccountInfo;
import com.seldenix.space.zh.bean.newmerchanism.PreBuyOrderTotalBean;
import com.seldenix.space.zh.interfaces.AppBarStateChangeListener;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MainMechanismNewTActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.search.SearchMerchanismBigMerchantActivity;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.ui.yucai.StoreYuCaiOrderDetailActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.TDevice;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.RecyclerViewIndicator;
import com.seldenix.space.zh.view.ShowPrePurchaseDetailDialog;
import com.seldenix.space.zh3721.organization.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Overrides the base class hooks bindLayout, initView and initData. It also receives four kinds of
 * callback: header and switch clicks, pull-to-refresh, product-row taps and banner taps.
 */
public class HomeReplenishFragmentNew2 extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener,
        HomeProductListNewAdapter.ButtonCallBack, OnBannerListener {

    Unbinder unbinder;
    /**
     * The pre-purchase row and its count label are hidden by getPreBuyOrderTotal when no orders
     * are pending; tapping the row refetches the total with the detail dialog requested.
     */
    private TextView tv_yuCai_order_num;
    private RelativeLayout rl_yuCai;
    /**
     * Search entry looked up by id in bindLayout; its click listener opens the search activity and
     * is set both in initOldPage and in initView.
     */
    TextView et_search;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.appbar_design_show)
    AppBarLayout appbarDesignShow;

    @BindView(R.id.const_dingatorlayout_show)
    CoordinatorLayout constDingatorlayoutShow;

    /**
     * Pager for the product-category pages; initFragment replaces its adapter on every successful
     * category fetch.
     */
    @BindView(R.id.view_calender)
    ViewPager vpCalender;         //主页内容区域
    /**
     * Tab strip bound to vpCalender in initFragment, so its titles always match the page list
     * built there.
     */
    @BindView(R.id.tl_tb)
    SlidingTabLayout tlLogTb;         //Tab


    /**
     * Child fragment manager and a transaction begun on it; both are set only in initOldPage.
     */
    private FragmentManager fm;
    private FragmentTransaction transaction;
    /**
     * Rebuilt as a new list on each initFragment call, one GoodsShelvesListFragment per
     * second-level category.
     */
    private List<Fragment> fragmentList;

    @BindView(R.id.rl_beans_num)
    RelativeLayout beansNumLayout;
    @BindView(R.id.mine_beans_num_tv)
    TextView mineBeansNumTv;

    /**
     * Empty means all lines. onClick stores "1", "2", "4" or "3" here, and getOrganAgentType may
     * store "1" or "2". onResume passes the current value back into homeTypeSecondList.
     */
    String servicelineType = "";
    /**
     * page and loadType are reset to 1 before every category reload, whether from a switch click
     * or from onResume.
     */
    int page = 1;
    int loadType = 1;//加载类型  1：下拉刷新；2：上拉加载

    /**
     * goToOrderDetailed indexes this list by adapter position, so a position must be within its
     * current size.
     */
    public ArrayList<HomeProductListBean> homeProductListBeanAllList = new ArrayList<>();        //控件适配器绑定的数据源
    /**
     * The product-list adapter reference, declared here and not assigned anywhere in this class.
     */
    HomeProductListNewAdapter homeGoodListAdapter = null;

    /**
     * Header views from here down are found in the header inflated by initOldPage; code that
     * touches them needs initOldPage to have run first.
     */
    Banner banner;
    ImageView img_share_bg;
    GridView gvMiniTop;
    GridView gvMiniMenu;

    //首页服务线切换控件
    LinearLayout lin_all;
    TextView tv_all;
    ImageView iv_pic_all;
    LinearLayout lin_big_store;
    TextView tv_big_store;
    ImageView iv_pic_big_store;
    LinearLayout lin_small_store;
    TextView tv_small_store;
    ImageView iv_pic_small_store;
    LinearLayout lin_pro_shang;
    TextView tv_pro_shang;
    ImageView iv_pic_pro_shang;
    LinearLayout lin_pro_xia;
    TextView tv_pro_xia;
    ImageView iv_pic_pro_xia;
    /**
     * Row holding the service-line switches; getOrganAgentType hides it when the organization has
     * a single agent type other than 3.
     */
    LinearLayout lin_top;
    @BindView(R.id.swipe_target)
    RelativeLayout swipeSearchMini;
    @BindView(R.id.fy_homemin_new_head)
    FrameLayout fyHomeminNewHead;

    /**
     * Final list shared by reference with imageAdapter. loadTopInfo clears and refills it in place
     * so the adapter sees new slides, and OnBannerClick reads a slide's link from it by position.
     */
    private final ArrayList<DataBean> dataBeanArrayList = new ArrayList<>();
    /**
     * Set on every pause; onResume clears it only when it actually reloads, so a later resume
     * checks the update flag again.
     */
    private boolean isPause = false;

    /**
     * Parallel lists: title i labels fragment i. initViewPager appends to both, so running it a
     * second time would duplicate every agent tab.
     */
    private List<String> mAgentTitles = new ArrayList<>();
    private ArrayList<Fragment> AgentFragmentList = new ArrayList<>();

    @BindView(R.id.agent_rl)
    RelativeLayout agentRl;

    @BindView(R.id.agent_tl)
    SlidingTabLayout agentTl;

    @BindView(R.id.agent_vp)
    ViewPager agentVp;

    private SimpleFragmentPagerAdapter mainPagerAdapter;
    ImageAdapter imageAdapter = null;
    TextView tvAllTopView;

    /**
     * Container handed to every child fragment as its parent root view.
     */
    RelativeLayout reContainer;
    RecyclerView classifyRecycler;
    RecyclerViewIndicator classifyIndicator;
    LinearLayout classifyLayout;

    boolean isCheckUpdate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The host activity is cast to SkiActivity, so any other host ends in a ClassCastException
     * here.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so layout params of the root view are not taken from a
        // container.
        mRootView = inflater.inflate(R.layout.fragment_home_replenish_new2, null);

        // Binding must happen before the findViewById calls below are used together with the
        // @BindView fields.
        unbinder = ButterKnife.bind(this, mRootView);
        et_search = mRootView.findViewById(R.id.et_search);
        tvAllTopView = mRootView.findViewById(R.id.tv_all_top_view);
        reContainer = mRootView.findViewById(R.id.re_container);

        tv_yuCai_order_num = mRootView.findViewById(R.id.tv_yuCai_order_num);
        rl_yuCai = mRootView.findViewById(R.id.rl_yuCai);
        SkiActivity mcontext = (SkiActivity) getActivity();
        // The spacer is sized to the status bar height and then set GONE, so it keeps that size
        // but takes no room until made visible.
        LinearLayout.LayoutParams LayoutinindialogParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mcontext.getStatusBarHeight());
        tvAllTopView.setLayoutParams(LayoutinindialogParams);
        tvAllTopView.setVisibility(View.GONE);


        return mRootView;
    }

    /**
     * Builds the agent tabs from the activity's getOrganType values for slots 1 to 4. A slot
     * counts as present only when it holds its own number, for example slot 3 equal to 3. If all
     * four are 0, only the material tab is built.
     */
    private void initViewPager() {
        //初始化加载代理Fragment
        SkiActivity mcontext = (SkiActivity) getActivity();
        // Example: slots (1,0,3,0) skip this branch and give tabs goods, material, online, in that
        // order. Slots (0,0,0,0) give a single material tab.
        if (mcontext.getOrganType(1) == 0 && mcontext.getOrganType(2) == 0 && mcontext.getOrganType(3) == 0 && mcontext.getOrganType(4) == 0) {
            mAgentTitles.add("物料");
            AgentHomeReplenishMaterialFragment fragment4 = AgentHomeReplenishMaterialFragment.newInstance();
            fragment4.setParentRootView(reContainer);
            AgentFragmentList.add(fragment4);

            // Always true in this branch because one title and one fragment were just added.
            if (mAgentTitles != null && mAgentTitles.size() > 0 && AgentFragmentList != null && AgentFragmentList.size() > 0) {
                String[] mTitles = new String[mAgentTitles.size()];
                mTitles = mAgentTitles.toArray(mTitles);

                // The tab layout receives titles and fragments directly, and the pager still gets
                // its own adapter on the next lines; both use the same two lists.
                agentTl.setViewPager(agentVp, mTitles, getActivity(), AgentFragmentList);
                // Uses the activity's fragment manager, not the child manager that initFragment
                // uses for category pages.
                SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getActivity().getSupportFragmentManager(), AgentFragmentList, mAgentTitles);
                agentVp.setAdapter(adapter);
            }
        } else {
            //大供商
            if (mcontext.getOrganType(1) == 1) {
                // Only this goods fragment is given a reference back to this fragment via
                // setReplenishFragment; the other goods tabs are not.
                mAgentTitles.add("商品");
                AgentHomeReplenishGoodFragment fragment = AgentHomeReplenishGoodFragment.newInstance("1");
                fragment.setParentRootView(reContainer);
                fragment.setReplenishFragment(this);
                AgentFragmentList.add(fragment);
            }
            // The material tab is added whenever the branch runs, so it is always present, right
            // after the goods tab when that exists.
            mAgentTitles.add("物料");
            AgentHomeReplenishMaterialFragment fragment = AgentHomeReplenishMaterialFragment.newInstance();
            fragment.setParentRootView(reContainer);
            AgentFragmentList.add(fragment);
            //小供商
            if (mcontext.getOrganType(2) == 2) {
                // Each remaining tab passes its slot number as a string ("2", "3", "4") to the
                // goods fragment factory.
                mAgentTitles.add("小商户");
                AgentHomeReplenishGoodFragment fragment2 = AgentHomeReplenishGoodFragment.newInstance("2");
                fragment2.setParentRootView(reContainer);
                AgentFragmentList.add(fragment2);
            }
            //产品商资格
            if (mcontext.getOrganType(3) == 3) {
                mAgentTitles.add("到家线上");
                AgentHomeReplenishGoodFragment fragment3 = AgentHomeReplenishGoodFragment.newInstance("3");
                fragment3.setParentRootView(reContainer);
                AgentFragmentList.add(fragment3);
            }
            //产品商资格
            if (mcontext.getOrganType(4) == 4) {
                mAgentTitles.add("到家线下");
                AgentHomeReplenishGoodFragment fragment3 = AgentHomeReplenishGoodFragment.newInstance("4");
                fragment3.setParentRootView(reContainer);
                AgentFragmentList.add(fragment3);
            }
            if (mAgentTitles != null && mAgentTitles.size() > 0 && AgentFragmentList != null && AgentFragmentList.size() > 0) {
                String[] mTitles = new String[mAgentTitles.size()];
                mTitles = mAgentTitles.toArray(mTitles);

                agentTl.setViewPager(agentVp, mTitles, getActivity(), AgentFragmentList);
                SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getActivity().getSupportFragmentManager(), AgentFragmentList, mAgentTitles);
                agentVp.setAdapter(adapter);
                // Selects the first tab; the materials-only branch above does not call this.
                agentTl.setCurrentTab(0);
            }
        }
    }

    /**
     * Wires the collapsing app bar to pull-to-refresh and inflates the banner header into
     * fyHomeminNewHead. It then binds the header views, sets up the switch and search listeners,
     * and starts the banner. Each call adds another copy of the header.
     */
    private void initOldPage() {
        appbarDesignShow.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Pull-to-refresh is enabled only when the app bar is fully EXPANDED. IDLE
                // (part-scrolled) and COLLAPSED both disable it, so a swipe can't start a refresh
                // while the bar is still scrolling.
                if (state == State.EXPANDED || state == State.IDLE) {
                    if (state == State.EXPANDED) {
                        swipeToLoadLayout.setRefreshEnabled(true);
                    } else {
                        swipeToLoadLayout.setRefreshEnabled(false);
                    }
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });


        // The header is inflated without a parent and then added to fyHomeminNewHead; all header
        // field lookups below search this new view.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewheader = inflater.inflate(R.layout.item_fragment_replenish_home_first_header, null);
        fyHomeminNewHead.addView(viewheader);
        banner = viewheader.findViewById(R.id.banner);
        img_share_bg = viewheader.findViewById(R.id.img_share_bg);
        gvMiniTop = viewheader.findViewById(R.id.gv_mini_top);
        gvMiniMenu = viewheader.findViewById(R.id.gv_mini_menu);

        lin_all = viewheader.findViewById(R.id.lin_all);//首页服务线切换控件
        tv_all = viewheader.findViewById(R.id.tv_all);
        iv_pic_all = viewheader.findViewById(R.id.iv_pic_all);
        lin_big_store = viewheader.findViewById(R.id.lin_big_store);
        tv_big_store = viewheader.findViewById(R.id.tv_big_store);
        iv_pic_big_store = viewheader.findViewById(R.id.iv_pic_big_store);
        lin_small_store = viewheader.findViewById(R.id.lin_small_store);
        tv_small_store = viewheader.findViewById(R.id.tv_small_store);
        iv_pic_small_store = viewheader.findViewById(R.id.iv_pic_small_store);
        lin_pro_shang = viewheader.findViewById(R.id.lin_pro_shang);
        tv_pro_shang = viewheader.findViewById(R.id.tv_pro_shang);
        iv_pic_pro_shang = viewheader.findViewById(R.id.iv_pic_pro_shang);
        lin_pro_xia = viewheader.findViewById(R.id.lin_pro_xia);
        tv_pro_xia = viewheader.findViewById(R.id.tv_pro_xia);
        iv_pic_pro_xia = viewheader.findViewById(R.id.iv_pic_pro_xia);
        lin_top = viewheader.findViewById(R.id.lin_top);

        classifyRecycler = viewheader.findViewById(R.id.classify_recycler);
        classifyLayout = viewheader.findViewById(R.id.classify_layout);
        classifyIndicator = viewheader.findViewById(R.id.classify_indicator);
        // Tapping the search box opens the search activity with no extras.
        et_search.setOnClickListener(view -> goToActivity(getActivity(), SearchMerchanismBigMerchantActivity.class));
        swipeToLoadLayout.setOnRefreshListener(this);

        //首页服务线切换控件
        lin_all.setOnClickListener(this);
        lin_big_store.setOnClickListener(this);
        lin_small_store.setOnClickListener(this);
        lin_pro_shang.setOnClickListener(this);
        lin_pro_xia.setOnClickListener(this);

        //轮播图数据
        imageAdapter = new ImageAdapter(dataBeanArrayList);
        // The banner follows this fragment's lifecycle through the observer, pages over
        // dataBeanArrayList via imageAdapter, and draws corners with radius 10.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(imageAdapter)
                .setIndicator(new CircleIndicator(getActivity()))
                .setBannerRound(10)
                .start();
        banner.setOnBannerListener(this);

        //Fragment切换事件
        fm = getChildFragmentManager();
        // Begins a child-manager transaction and keeps it in the field transaction.
        transaction = fm.beginTransaction();

    }

    /**
     * Runs initViewPager once, which needs agentTl, agentVp and reContainer from bindLayout, then
     * attaches the search and pre-purchase row listeners.
     */
    @Override
    public void initView() {
        initViewPager();
        et_search.setOnClickListener(view -> goToActivity(getActivity(), SearchMerchanismBigMerchantActivity.class));
        // The tap refetches before showing anything, so the dialog shows the latest totals and not
        // a cached copy.
        rl_yuCai.setOnClickListener(view -> {
            getPreBuyOrderTotal(true);
        });

    }

    /**
     * Fills the five dialog fields from the last preBuyOrderTotalBean. If it is null, the dialog
     * opens with its fields untouched.
     */
    private void showDetailDialog() {

        ShowPrePurchaseDetailDialog.Builder builder = new ShowPrePurchaseDetailDialog.Builder(getActivity());
        ShowPrePurchaseDetailDialog dialog = builder.create();

        // The builder's views are read after create(), which is when this code expects them to
        // exist.
        if (preBuyOrderTotalBean != null) {
            String storeNum = preBuyOrderTotalBean.getStoreNum();
            String orderNum = preBuyOrderTotalBean.getOrderNum();
            String storeProductNum = preBuyOrderTotalBean.getStoreProductNum();
            String organProductNum = preBuyOrderTotalBean.getOrganProductNum();
            String totalPrice = preBuyOrderTotalBean.getTotalPrice();
            builder.getTv_store_num().setText(storeNum);
            builder.getTv_store_order_num().setText(orderNum);
            builder.getTv_purchase_good_num().setText(storeProductNum);
            builder.getTv_good_num().setText(organProductNum);
            builder.getTv_cost_total_num().setText(totalPrice);
        }
        // Confirm closes the dialog before opening the order detail activity, so returning from it
        // does not bring the dialog back.
        builder.getConfirm_btn().setOnClickListener(v -> {
            dialog.dismiss();
            goToActivity(getActivity(), StoreYuCaiOrderDetailActivity.class);
        });


        dialog.show();
    }

    /**
     * Reloads categories only after a pause and only when the application flag equals 2. It resets
     * the flag to 1 so the reload happens once per update, then reloads with the remembered
     * servicelineType.
     */
    @Override
    public void onResume() {
        super.onResume();

        SwapSpaceApplication mAppContext = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Without a prior onPause (for example on the first resume) nothing here runs.
        if (isPause == true) {
            // Any flag value other than 2 leaves isPause true, so the next resume checks again.
            if (mAppContext.getMechanismBigMerchantShoppingCarIsUpdate() == 2) {
                mAppContext.setMechanismBigMerchantShoppingCarIsUpdate(1);
                isPause = false;

                //会员商品更新过，触发主页商品刷新
                isLoadData = true;
                // Paging state is reset to the first page and to refresh mode before the list is
                // requested.
                page = 1;
                loadType = 1;
                homeTypeSecondList(servicelineType);

            }
        }
    }

    /**
     * Asks the main activity to requery its cart count; with any other host activity it does
     * nothing.
     */
    private void refreshMainCartNum() {
        if (getActivity() instanceof UserMainActivity) {
            UserMainActivity mainActivity = (UserMainActivity) getActivity();
            mainActivity.qureyCartNum();
        }
    }

    /**
     * Marks the pause that onResume later checks.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * The first call only sets isLoadData; later calls reset both cart-update flags to 1 when
     * either equals 2. Every call then starts the service-line, account and pre-purchase requests,
     * with the row hidden unless orders exist and no dialog.
     */
    @Override
    protected void initData() {

        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
        // isLoadData comes from the base class; onResume also sets it true before reloading.
        if (!isLoadData) {
            isLoadData = true;
        } else {
            //重置购物车更新标记
            if (app.imdata.getMenberShoppingCarHomeIsUpdate() == 2 || app.imdata.getMechanismBigMerchantShoppingCarIsUpdate() == 2) {
                // Both flags are reset together even if only one of them was 2.
                app.imdata.setMenberShoppingCarHomeIsUpdate(1);
                app.imdata.setMechanismBigMerchantShoppingCarIsUpdate(1);
            }
        }
        // The three requests run in parallel; their callbacks may arrive in any order and each
        // touches different state.
        getMerchanismInfo();
        queryOrganAccountInfo();
        getPreBuyOrderTotal(false);

    }

    /**
     * Fetches the first-level category list, request type 33, and renders it through homeTypeInfo.
     * It shows a progress dialog and dismisses it on success or error. A 99204 code logs the user
     * out; code 2000 with status OK renders the list; anything else shows the server message.
     */
    private void getHomeClassify() {
        NormalActivity mcontext = (NormalActivity) getActivity();
        Map<String, Object> root = new HashMap<>();
        JSONObject jsonParams = new JSONObject();
        // The request payload is only this type field, wrapped as "data" in the signed root map.
        jsonParams.put("type", 33);

        root.put("data", jsonParams);
        // The signature is computed over root while it holds only "data", and "sign" is added
        // afterwards, so the signature never covers itself.
        String sign = ApiSignGateway.getSignAll(root, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        root.put("sign", sign);
        String url = UrlUtils.API_geteway_getHomeTypeList;
        // Shown before sending; both callbacks dismiss it, except when the activity is already
        // gone.
        mcontext.showProgressDialog();
        PostRequest<String> request = OkGo.<String>post(url, true, true, mcontext).tag(url);
        request.upRequestBody(OkGo.mapToBody(root)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Returning here skips the dismiss below, which is harmless because the activity
                // hosting the dialog is gone.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                GatewayReturnBean bgb = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bgb.getCode();
                String msgNet = bgb.getMessage();

                mcontext.dismissProgressDialog();
                // 99204 means the login expired. Confirming marks the user logged out, finishes
                // every activity and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(mcontext, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication mAppContext = (SwapSpaceApplication) mcontext.getApplicationContext();
                            mAppContext.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            // 提出用户,弹到登陆页面
                            goToActivity(mcontext, LoginMechanismActivity.class);

                        }
                    });
                    return;
                }

                // Success needs both code 2000 and the exact status "OK"; an empty or different
                // status falls to the message dialog.
                if (code == 2000 && !StringUtils.isEmpty(bgb.getStatus()) && "OK".equals(bgb.getStatus())) {
                    //还需判断data
                    String dataNet = bgb.getData();
                    // A success with empty data silently leaves the previous category row as it
                    // was.
                    if (TextUtils.isEmpty(dataNet)) {
                        return;
                    }

                    HomeTypeAllBean mNet = JSON.parseObject(dataNet, HomeTypeAllBean.class);
                    if (mNet == null) {
                        return;
                    }


                    // A null list leaves homeTypeAllBeanList and the row unchanged.
                    if (mNet.getList() != null) {
                        homeTypeAllBeanList = mNet.getList();
                        homeTypeInfo(homeTypeAllBeanList);
                    }
                } else {
                    MessageDialog.show(mcontext, "", "\n" + msgNet);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                mcontext.dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Last first-level category list received by getHomeClassify.
     */
    private List<HomeTypeAllBean.FirstClassifyBean> homeTypeAllBeanList;

    /**
     * Pairs categories into two-row columns for a horizontal list: item i goes on top and item
     * n/2+i below it. For example, 6 items give (0,3),(1,4),(2,5). An empty or null list hides the
     * row but still installs an empty adapter.
     */
    private void homeTypeInfo(List<HomeTypeAllBean.FirstClassifyBean> mList) {
        List<HomeClassifyBean> mJavaList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {

            //取偶数
            if (mList.size() % 2 == 0) {
                // Even count: every item is used exactly once across n/2 columns.
                for (int i = 0; i < mList.size() / 2; i++) {
                    HomeClassifyBean mJava = new HomeClassifyBean();
                    mJava.setOne(mList.get(i));
                    mJava.setTwo(mList.get(mList.size() / 2 + i));
                    mJavaList.add(mJava);
                }
            } else {    //取奇数
                // Odd count of at least 3. Example with 5: n/2 is 2, giving (0,2) and (1,3), and
                // item 4 then gets a column of its own.
                if (mList.size() / 2 > 0) {
                    for (int i = 0; i < mList.size() / 2; i++) {
                        HomeClassifyBean mJava = new HomeClassifyBean();
                        mJava.setOne(mList.get(i));
                        mJava.setTwo(mList.get(mList.size() / 2 + i));
                        mJavaList.add(mJava);
                    }
                    // In this branch the count is odd, so the last item always gets a single-item
                    // column.
                    if (mList.size() % 2 > 0) {
                        HomeClassifyBean mJava = new HomeClassifyBean();
                        mJava.setOne(mList.get(mList.size() - 1));
                        mJavaList.add(mJava);
                    }
                } else {       //只有一个
                    // Count 1: one column with only a top item.
                    if (mList.size() == 1) {
                        HomeClassifyBean mJava = new HomeClassifyBean();
                        mJava.setOne(mList.get(0));
                        mJavaList.add(mJava);
                    }
                }
            }
            classifyLayout.setVisibility(View.VISIBLE);
        } else {
            classifyLayout.setVisibility(View.GONE);
        }

        // A new adapter and layout manager are created on each call, replacing the previous list
        // entirely.
        HomeGoodClassifyAdapter adapter = new HomeGoodClassifyAdapter(getActivity(), mJavaList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        classifyRecycler.setLayoutManager(linearLayoutManager);
        classifyRecycler.setAdapter(adapter);
        // A tapped category is forwarded to the main activity's setClassifyTab; with any other
        // host activity the tap is ignored.
        adapter.setOnItemClassifyListener(new HomeGoodClassifyAdapter.OnItemClassifyListener() {
            @Override
            public void onClickClassifyItem(HomeTypeAllBean.FirstClassifyBean bean) {
                if (HomeReplenishFragmentNew2.this.getActivity() instanceof UserMainActivity) {
                    ((UserMainActivity) HomeReplenishFragmentNew2.this.getActivity()).setClassifyTab(bean);
                }
            }
        });

        // Ties the page indicator to the recycler so it tracks horizontal scrolling.
        classifyIndicator.setWithRecyclerView(classifyRecycler, 0);
    }

    /**
     * Each switch highlights its label, stores its service-line code, resets paging and reloads
     * the category pages with that code.
     */
    @Override
    public void onClick(View v) {
        // Clicks on views without one of these five ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.lin_all:
                showDate(0);//首页服务线切换控件
                servicelineType = "";
                page = 1;
                loadType = 1;
                homeTypeSecondList("");
                break;
            case R.id.lin_big_store:
                showDate(1);//首页服务线切换控件
                servicelineType = "1";
                page = 1;
                loadType = 1;
                homeTypeSecondList("1");
                break;
            case R.id.lin_small_store:
                showDate(2);//首页服务线切换控件
                servicelineType = "2";
                page = 1;
                loadType = 1;
                homeTypeSecondList("2");
                break;
            // The pro_shang switch sends code "4" and the pro_xia switch sends "3", the reverse of
            // their display positions 3 and 4.
            case R.id.lin_pro_shang:
                showDate(3);//首页服务线切换控件
                servicelineType = "4";
                page = 1;
                loadType = 1;
                homeTypeSecondList("4");
                break;
            // Display position 4 maps to code "3", so servicelineType ends as "3" after this tap.
            case R.id.lin_pro_xia:
                showDate(4);//首页服务线切换控件
                servicelineType = "3";
                page = 1;
                loadType = 1;
                homeTypeSecondList("3");
                break;
        }
    }

    private void showDate(int param) {
        // Highlights switch 0 to 4: the chosen label becomes bold with its marker image VISIBLE,
        // the rest become NORMAL with markers INVISIBLE, so the row keeps its width. Positions 0,
        // 2, 3 and 4 use 14sp selected and 13sp others; position 1 uses 16sp and 14sp. Any other
        // value changes nothing.
        if (param == 0) {
            //全部
            tv_all.setTextSize(14);
            tv_all.setTypeface(null, Typeface.BOLD);

            tv_big_store.setTextSize(13);
            tv_big_store.setTypeface(null, Typeface.NORMAL);

            tv_small_store.setTextSize(13);
            tv_small_store.setTypeface(null, Typeface.NORMAL);

            tv_pro_shang.setTextSize(13);
            tv_pro_shang.setTypeface(null, Typeface.NORMAL);

            tv_pro_xia.setTextSize(13);
            tv_pro_xia.setTypeface(null, Typeface.NORMAL);

            // INVISIBLE and not GONE, so every marker keeps its space and the labels don't shift.
            iv_pic_all.setVisibility(View.VISIBLE);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            iv_pic_small_store.setVisibility(View.INVISIBLE);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);
            iv_pic_pro_xia.setVisibility(View.INVISIBLE);
        } else if (param == 1) {
            // Position 1 leaves tv_all at 14sp and the others at 14sp, unlike the other positions,
            // which use 13sp for unselected labels.
            tv_all.setTextSize(14);
            tv_all.setTypeface(null, Typeface.NORMAL);

            tv_big_store.setTextSize(16);
            tv_big_store.setTypeface(null, Typeface.BOLD);

            tv_small_store.setTextSize(14);
            tv_small_store.setTypeface(null, Typeface.NORMAL);

            tv_pro_shang.setTextSize(14);
            tv_pro_shang.setTypeface(null, Typeface.NORMAL);

            tv_pro_xia.setTextSize(14);
            tv_pro_xia.setTypeface(null, Typeface.NORMAL);

            iv_pic_all.setVisibility(View.INVISIBLE);
            iv_pic_big_store.setVisibility(View.VISIBLE);
            iv_pic_small_store.setVisibility(View.INVISIBLE);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);
            iv_pic_pro_xia.setVisibility(View.INVISIBLE);
        }

        // Separate if blocks follow the first if/else chain; they are exclusive because param has
        // one value.
        if (param == 2) {
            tv_all.setTextSize(13);
            tv_all.setTypeface(null, Typeface.NORMAL);

            tv_big_store.setTextSize(13);
            tv_big_store.setTypeface(null, Typeface.NORMAL);

            tv_small_store.setTextSize(14);
            tv_small_store.setTypeface(null, Typeface.BOLD);

            tv_pro_shang.setTextSize(13);
            tv_pro_shang.setTypeface(null, Typeface.NORMAL);

            tv_pro_xia.setTextSize(13);
            tv_pro_xia.setTypeface(null, Typeface.NORMAL);

            iv_pic_all.setVisibility(View.INVISIBLE);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            iv_pic_small_store.setVisibility(View.VISIBLE);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);
            iv_pic_pro_xia.setVisibility(View.INVISIBLE);
        }

        if (param == 3) {
            tv_all.setTextSize(13);
            tv_all.setTypeface(null, Typeface.NORMAL);

            tv_big_store.setTextSize(13);
            tv_big_store.setTypeface(null, Typeface.NORMAL);

            tv_small_store.setTextSize(13);
            tv_small_store.setTypeface(null, Typeface.NORMAL);

            tv_pro_shang.setTextSize(14);
            tv_pro_shang.setTypeface(null, Typeface.BOLD);

            tv_pro_xia.setTextSize(13);
            tv_pro_xia.setTypeface(null, Typeface.NORMAL);

            iv_pic_all.setVisibility(View.INVISIBLE);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            iv_pic_small_store.setVisibility(View.INVISIBLE);
            iv_pic_pro_shang.setVisibility(View.VISIBLE);
            iv_pic_pro_xia.setVisibility(View.INVISIBLE);
        }
        if (param == 4) {
            tv_all.setTextSize(13);
            tv_all.setTypeface(null, Typeface.NORMAL);

            tv_big_store.setTextSize(13);
            tv_big_store.setTypeface(null, Typeface.NORMAL);

            tv_small_store.setTextSize(13);
            tv_small_store.setTypeface(null, Typeface.NORMAL);

            tv_pro_shang.setTextSize(13);
            tv_pro_shang.setTypeface(null, Typeface.NORMAL);

            tv_pro_xia.setTextSize(14);
            tv_pro_xia.setTypeface(null, Typeface.BOLD);

            iv_pic_all.setVisibility(View.INVISIBLE);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            iv_pic_small_store.setVisibility(View.INVISIBLE);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);
            iv_pic_pro_xia.setVisibility(View.VISIBLE);
        }
    }

    private void loadTopInfo() {
        if (getActivity() == null) {
            return;
        }
        // 轮播图
        String url = UrlUtils.URL_Aread + "机构商品列表页轮播图APP.html?ran=" + (Math.random() * 100 + 1);
        // Query parameters come from CommanParameter with the current timestamp. The URL already
        // carries a random "ran" value between 1 and 101, so each call requests a distinct URL.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));

        // Fetches an HTML page of slides and turns each swiper-slide element into a DataBean
        // (image URL and link name). It then resizes and shows the banner, or hides it when no
        // slide is found. Any exception while parsing is caught and printed, leaving the banner as
        // it was.
        OkGo.<String>get(url).params(params).execute(new StringCallback() {
            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Pull-to-refresh is stopped first, so the spinner ends even if parsing fails
                // below.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                try {
                    if (swipeToLoadLayout != null)
                        swipeToLoadLayout.setRefreshing(false);
                    //获取值
                    if (dataBeanArrayList.size() > 0) {
                        // The shared list is cleared in place; replacing it would detach
                        // imageAdapter, which holds this exact list.
                        dataBeanArrayList.clear();
                    }
                    // Pipe characters are removed from the body before parsing.
                    String unicodeStr = response.body().toString();
                    String unicodeStr1 = null;
                    if (!TextUtils.isEmpty(unicodeStr)) {
                        if (unicodeStr.contains("|")) {
                            unicodeStr1 = unicodeStr.replaceAll("\\|", "");
                            if (unicodeStr1.contains("\n")) {
                                unicodeStr = unicodeStr.replaceAll("\\\n", "");
                            } else {
                                unicodeStr = unicodeStr1;
                            }
                        }
                    } else {
                        unicodeStr = unicodeStr1;
                    }
                    //数据处理
                    Document content = Jsoup.parseBodyFragment(unicodeStr);
                    // Only elements with class swiper-slide become banner items, in document
                    // order.
                    Elements body_content = content.getElementsByClass("swiper-slide");

                    if (body_content != null && body_content.size() > 0) {
                        for (int i = 0; i < body_content.size(); i++) {
                            Element bg_item = body_content.get(i);
                            Elements img = bg_item.select("span");
                            // The image URL is the src of the first img inside the slide's first
                            // span. A slide without one throws an index error, which the outer
                            // catch absorbs and which ends the loop.
                            String imgurl = img.get(0).select("img").get(0).attr("src");
                            // The span's name attribute holds the click target; OnBannerClick
                            // later takes the text after its last "=".
                            String pic_imgurl = img.attr("name");

                            DataBean bean = new DataBean();
                            bean.setImageUrl(imgurl);
                            bean.setName(pic_imgurl);
                            dataBeanArrayList.add(bean);

                        }

                        imageAdapter.notifyDataSetChanged();
                        // Banner width is the screen width minus 30dp, height is width * 260 / 700
                        // using integer division. For example, a 1080px screen at density 3 gives
                        // 1080 - 90 = 990px wide and 990 * 260 / 700 = 367px high.
                        int bannerWidth = getActivity().getResources().getDisplayMetrics().widthPixels - (int) TDevice.dipToPx(getResources(), 30);
                        int bannerHeight = bannerWidth * 260 / 700;
                        banner.setVisibility(View.VISIBLE);
                        img_share_bg.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
                        // 15dp margins on each side add up to the 30dp taken off the width, so the
                        // banner is centered.
                        params.setMargins((int) TDevice.dipToPx(getResources(), 15), 0, (int) TDevice.dipToPx(getResources(), 15), 0);
                        banner.setLayoutParams(params);
                    } else {
                        // No slides hides both the banner and its background image.
                        banner.setVisibility(View.GONE);
                        img_share_bg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // A failed request only stops the refresh spinner; any old slides stay visible.
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void gotoLiveData(int position) {

    }

    /**
     * Opens product detail for the row at position, passing the product id as a string under
     * "product_SysNo".
     */
    @Override
    public void goToOrderDetailed(int position) {
        //商品信息
        int id = homeProductListBeanAllList.get(position).getProductId();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", "" + id);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    //检查是否更新
    private void getupdate() {
        // Reads the "Android" object from the update endpoint and compares the local version name
        // with its newVersion. It opens the forced-update screen only when the local version is
        // older (compareVersion gives -1) and updateUser is 1. Equal or newer versions do nothing,
        // and failures are ignored.
        OkGo.<String>get(UrlUtils.GET_UPDATEORGANAPP_INFORMATION)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A missing "Android" key gives null, which the isEmpty check below treats
                        // as no update.
                        String vsersDataNet = JSONObject.parseObject(response.body()).getString("Android");
                        //检查是否有新版本可升级
                        if (!StringUtils.isEmpty(vsersDataNet)) {

                            NormalActivity mcontext = (NormalActivity) getActivity();
                            JSONObject vsersDataNet_java = JSONObject.parseObject(vsersDataNet);
                            String newurl = vsersDataNet_java.getString("url");
                            String compulsory = vsersDataNet_java.getString("force");
                            String interfaceVersion = "";
                            // newVersion is optional; without it interfaceVersion stays empty and
                            // no comparison is made.
                            if (vsersDataNet_java.containsKey("newVersion")) {
                                interfaceVersion = vsersDataNet_java.getString("newVersion");//接口的最新版本
                            }

                            // getIntValue gives 0 when updateUser is absent, which never triggers
                            // the forced update.
                            int updateUser = vsersDataNet_java.getIntValue("updateUser");

                            String nativeVersion = "";//本地版本

                            interfaceVersion = "" + interfaceVersion;
                            try {
                                nativeVersion = mcontext.getVersionName();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            int miniCompare = 0;
                            // The literal text "null" is treated the same as a missing version.
                            if (!StringUtils.isEmpty(interfaceVersion) && !interfaceVersion.equals("null")) {
                                // If getVersionName threw, nativeVersion is still empty and is
                                // compared as such.
                                miniCompare = mcontext.compareVersion(nativeVersion, interfaceVersion);
                                if (miniCompare == 0) {
                                    //是同一个版本
                                } else if (miniCompare == 1) {
                                } else if (miniCompare == -1) {
                                    if (updateUser == 1) { //需要强制
                                        // The download url and the raw force value are passed
                                        // through unchanged as extras.
                                        Intent i = new Intent(getActivity(), ForcedToUpdateActivity.class);
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("url", newurl);
                                        mBundle.putString("force", compulsory);
                                        i.putExtras(mBundle);
                                        startActivity(i);
                                        // Disables the transition so the update screen appears
                                        // without an animation.
                                        getActivity().overridePendingTransition(0, 0);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 接口获取当前用户所属商户的服务线，然后缓存在内存中
     */
    public void getMerchanismInfo() {
        // Posts the organization id, then caches the returned service lines as organ-type slots on
        // imdata. A null activity returns at once. Example: "1,3" sets slot 1 to 1 and slot 3 to 3
        // and leaves slot 2 at 0. A single "2" sets only slot 2 to 2.
        NormalActivity mcontext = (NormalActivity) getActivity();
        if (mcontext == null) {
            return;
        }
        Map<String, Object> root = new HashMap<>();
        JSONObject jsonData = new JSONObject();
        //组织机构ID
        jsonData.put("organId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganSysNo());
        // The signature is computed over root holding only "data", before "sign" is added.
        root.put("data", jsonData);
        String sign = ApiSignGateway.getSignAll(root, mcontext, 2, mcontext.getAuthorizationAccessToken(), true);
        root.put("sign", sign);
        String url = UrlUtils.API_geteway_queryOrganServiceLine;
        PostRequest<String> request = OkGo.<String>post(url, true, true, mcontext).tag(url);
        request.upRequestBody(mcontext.mapToBody(root))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }

                        GatewayReturnBean bgb = JSON.parseObject(response.body(), GatewayReturnBean.class);

                        int code = bgb.getCode();
                        String msgNet = bgb.getMessage();
                        // Expired login: confirming marks the user logged out, finishes all
                        // activities and starts the login screen.
                        if (code == 99204) {
                            MessageDialog.show(mcontext, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication mAppContext = SwapSpaceApplication.getInstance();
                                    mAppContext.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    startActivity(new Intent(mcontext, LoginMechanismActivity.class));
                                }
                            });
                            return;
                        }
                        // Both code 2000 and status "OK" are required; other results show the
                        // server message.
                        if (code == 2000 && !StringUtils.isEmpty(bgb.getStatus()) && "OK".equals(bgb.getStatus())) {
                            //还需判断data
                            String dataNet = bgb.getData();
                            if (TextUtils.isEmpty(dataNet)) {
                                return;
                            }
                            QueryOrganServiceLineBean mNet = JSON.parseObject(dataNet, QueryOrganServiceLineBean.class);
                            if (mNet == null) {
                                return;
                            }
                            // Empty service lines show an error toast and keep whatever slots were
                            // cached before.
                            String typesNet = mNet.getServiceLines();
                            if (TextUtils.isEmpty(typesNet)) {
                                Toasty.error(mcontext, "商户类型为空，请联系管理员！").show();
                                return;
                            }
                            SwapSpaceApplication mAppContext = (SwapSpaceApplication) getActivity().getApplicationContext();
                            // Slots 1 to 3 are zeroed before the new values are written, so a line
                            // the server no longer lists stops counting; slot 4 is not touched
                            // here.
                            mAppContext.imdata.setOrganType(1, 0);
                            mAppContext.imdata.setOrganType(2, 0);
                            mAppContext.imdata.setOrganType(3, 0);

                            if (typesNet.contains(",")) {
                                // Empty parts such as the trailing piece of "1,," are skipped. A
                                // non-numeric part is logged and skipped without stopping the
                                // other parts.
                                String[] agentTypes = typesNet.split("\\,");
                                if (agentTypes != null && agentTypes.length > 0) {
                                    for (String merch_type : agentTypes) {
                                        if (!StringUtils.isEmpty(merch_type)) {
                                            try {
                                                // A slot is marked by storing its own number, which
                                                // is the form initViewPager and getOrganAgentType
                                                // test for (slot n equal to n).
                                                mAppContext.imdata.setOrganType(Integer.parseInt(merch_type), Integer.parseInt(merch_type));
                                            } catch (Exception e) {
                                                Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                            }
                                        }
                                    }
                                }
                            } else {
                                try {
                                    // With no comma the whole string must be one number; otherwise
                                    // it is logged and no slot is set.
                                    mAppContext.imdata.setOrganType(Integer.parseInt(typesNet), Integer.parseInt(typesNet));
                                } catch (Exception e) {
                                    Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                }
                            }
                        } else {
                            // Failure path for any code other than 99204 or 2000/OK.
                            MessageDialog.show(mcontext, "", "\n" + msgNet);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //获取用户代理商的类型
    public void getOrganAgentType() {
        // Fetches the organization's agent types with a signed GET. It rewrites organ-type slots 1
        // to 4 from the first row's comma list, sets lin_top and the switch buttons from the
        // result, and may fix servicelineType. It touches header views, so initOldPage must have
        // run first.
        Map<String, Object> params = new HashMap<>();
        //组织Id
        params.put("organId", ((SkiActivity) getActivity()).getMechanismOrganSysNo());

        // The signature covers only organId and is added to the same parameter map before the
        // request is sent.
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        OkGo.<String>get(UrlUtils.API_getOrganAgentType).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                String mAllData = response.body();
                // An empty body shows a backend-error dialog and stops.
                if (StringUtils.isEmpty(mAllData)) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 net = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msgNet = net.getMessage();
                String dataNet = net.getRows();
                // Any status but "OK" shows the poor-network toast.
                if (net.getStatus().equals("OK")) {
                    // An empty rows value or "[]" means no agent types; nothing is changed and no
                    // message is shown.
                    if (!StringUtils.isEmpty(dataNet) && !dataNet.equals("[]")) {
                        List<OrganAgentTypeBean> organAgentType = JSON.parseObject(dataNet, new TypeReference<List<OrganAgentTypeBean>>() {
                        });
                        if (organAgentType.size() > 0) {
                            // Only the first row is used, even if the server returns several.
                            String typeNet = organAgentType.get(0).getAgentType();   //商户类型多个中间用逗号隔开
                            //商家没有配置类型
                            if (!StringUtils.isEmpty(typeNet)) {
                                SwapSpaceApplication mAppContext = (SwapSpaceApplication) getActivity().getApplicationContext();
                                // All four slots are cleared first, so only types in this response
                                // remain marked.
                                mAppContext.imdata.setOrganType(1, 0);
                                mAppContext.imdata.setOrganType(2, 0);
                                mAppContext.imdata.setOrganType(3, 0);
                                mAppContext.imdata.setOrganType(4, 0);

                                // Only the comma form decides lin_top; a plain single value such
                                // as "1" leaves lin_top and servicelineType unchanged.
                                if (typeNet.contains(",")) {
                                    String[] agentTypes = typeNet.split("\\,");
                                    if (agentTypes != null && agentTypes.length > 0) {
                                        for (String merch_type : agentTypes) {
                                            if (!StringUtils.isEmpty(merch_type)) {
                                                try {
                                                    mAppContext.imdata.setOrganType(Integer.parseInt(merch_type), Integer.parseInt(merch_type));
                                                } catch (Exception e) {
                                                    Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                                }
                                            }
                                        }
                                        //只有一个商家代理且不是类型3  则 隐藏Top
                                        if (agentTypes.length == 1 && !typeNet.contains("3")) {
                                            // Reached when splitting leaves one part, for example
                                            // "1," becoming ["1"] because String.split drops
                                            // trailing empty parts. With no "3" in it, the switch
                                            // row hides and servicelineType is fixed to "1" or
                                            // "2".
                                            lin_top.setVisibility(View.GONE);
                                            // contains checks the whole string, so an agent value
                                            // holding both digits such as "12" would pick "1".
                                            if (typeNet.contains("1")) {
                                                servicelineType = "1";
                                            } else if (typeNet.contains("2")) {
                                                servicelineType = "2";
                                            }
                                        } else {
                                            lin_top.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    try {
                                        // With no comma the value must parse as one number;
                                        // otherwise the failure is only logged.
                                        mAppContext.imdata.setOrganType(Integer.parseInt(typeNet), Integer.parseInt(typeNet));
                                    } catch (Exception e) {
                                        Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                    }
                                }

                                //按代理类型显示切换控件
                                SkiActivity mcontext = (SkiActivity) getActivity();
                                // The switches are only ever made visible here, never hidden, so a
                                // switch shown by an earlier response stays visible.
                                if (mcontext.getOrganType(1) == 1) {
                                    lin_big_store.setVisibility(View.VISIBLE);
                                }
                                if (mcontext.getOrganType(2) == 2) {
                                    lin_small_store.setVisibility(View.VISIBLE);
                                }
                                // Type 3 reveals both the pro_shang and pro_xia switches together.
                                if (mcontext.getOrganType(3) == 3) {
                                    lin_pro_shang.setVisibility(View.VISIBLE);
                                    lin_pro_xia.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty agent type shows a toast and leaves all slots and
                                // switches unchanged.
                                Toasty.normal(getActivity(), "商户类型为空，请联系管理员！").show();
                            }
                        }
                    } else {
                        Toasty.normal(getActivity(), "网络不佳！").show();
                    }
                } else {
                    Toasty.normal(getActivity(), "网络不佳！").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                Toasty.normal(getActivity(), "网络不佳！").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /* 点击轮播图后的内部跳动事件 */
    @Override
    public void OnBannerClick(Object data, int position) {
        //点击，流量暂时没有统计
        if (position > -1 && position < dataBeanArrayList.size()) {
            //商品
            String startActivityCodeStr = dataBeanArrayList.get(position).getName();
            // The slide's name holds a link, and the product id is the text after its last "=".
            // For example, "detail?id=123" opens product 123. A name without "=" or with nothing
            // after it does nothing.
            if (startActivityCodeStr.contains("=")) {
                //链接切割
                startActivityCodeStr = startActivityCodeStr.substring(startActivityCodeStr.lastIndexOf("=") + 1);
                // The id is passed as a string under "product_SysNo", the same key
                // goToOrderDetailed uses.
                if (!StringUtils.isEmpty(startActivityCodeStr)) {
                    //商品
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", "" + startActivityCodeStr);
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                }
            }
        }
    }

    /**
     * 获取商品列表
     */
    private void homeTypeSecondList(String servicelineType) {
        // Posts navigationType 1, the organization id and the given service-line code; "" asks for
        // all lines. A non-empty list of second-level categories is handed to initFragment. The
        // parameter shadows the field of the same name, and initFragment receives the parameter.
        SkiActivity mcontext = (SkiActivity) getActivity();
        Map<String, Object> root = new HashMap<>();
        JSONObject jsonData = new JSONObject();
        //默认是1
        jsonData.put("navigationType", 1);
        //组织Id
        jsonData.put("organId", getMechanismOrganSysNo());
        //商品线
        jsonData.put("serviceLines", servicelineType);
        // Signed with mode 1 and an empty token, unlike the other gateway calls here, which use
        // mode 2 with the access token.
        root.put("data", jsonData);
        String sign = ApiSignGateway.getSignAll(root, getContext(), 1, "", true);
        root.put("sign", sign);
        String url = UrlUtils.api_homeTypeSecondList;
        // Built without a context argument, unlike getHomeClassify, which passes the activity.
        PostRequest<String> request = OkGo.<String>post(url, true, false, null);
        request.upRequestBody(mcontext.mapToBody(root))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }

                        String mAllData = response.body();
                        if (StringUtils.isEmpty(mAllData)) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean net = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String msgNet = net.getMessage();
                        // Only the status is checked here, not the numeric code.
                        if (!StringUtils.isEmpty(net.getStatus()) && net.getStatus().equals("OK")) {
                            String dataNet = net.getData();
                            String statusNet = net.getStatus();
                            // "{}" is treated as empty; so is a parsed array of size 0, and both
                            // leave the current category pages in place.
                            if (!StringUtils.isEmpty(dataNet) && !dataNet.equals("{}")) {
                                // The data is parsed twice: once as a raw array to check its size,
                                // then as typed beans for the pages.
                                JSONArray data = JSONArray.parseArray(dataNet);
                                if (data != null && data.size() > 0) {
                                    List<HomeTypeSecondListBean> homeListBeanList = JSON.parseObject(dataNet, new TypeReference<ArrayList<HomeTypeSecondListBean>>() {
                                    });
                                    if (homeListBeanList != null && homeListBeanList.size() > 0) {
                                        initFragment(homeListBeanList, servicelineType);
                                    }
                                }
                            }
                        } else {
                            // Falls back to a fixed backend-error text when the server sends no
                            // message.
                            String msgAllNet = "后台异常，未返回任何数据，\n请联系相关人员！";
                            if (!StringUtils.isEmpty(msgNet)) {
                                msgAllNet = msgNet;
                            }
                            MessageDialog.show(getActivity(), "", "\n" + msgAllNet);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        MessageDialog.show(getActivity(), "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Builds one goods page per second-level category, titled with its name, and installs a new
     * adapter on vpCalender using the child fragment manager. The tab strip is then rebound to the
     * pager.
     */
    private void initFragment(List<HomeTypeSecondListBean> homeListBeanList, String servicelineType) {
        fragmentList = new ArrayList<>();
        List<String> mlist = new ArrayList<>();
        // A null category name becomes the text "null", because it is joined to "" by string
        // concatenation.
        for (int i = 0; i < homeListBeanList.size(); i++) {
            mlist.add("" + homeListBeanList.get(i).getHomeTypeSecondName());
            // Each page gets "0" as its first argument, its category id as a string, and the
            // active service-line code.
            GoodsShelvesListFragment fragmentGoodHome = GoodsShelvesListFragment.newInstance("0",
                    "" + homeListBeanList.get(i).getHomeTypeSecondId(), servicelineType);
            fragmentGoodHome.setParentRootView(reContainer);
            fragmentList.add(fragmentGoodHome);
        }

        // This local adapter shadows the mainPagerAdapter field; the field is not changed.
        NewSimpleFragmentPagerAdapter mainPagerAdapter = new NewSimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, mlist);
        vpCalender.setAdapter(mainPagerAdapter);
        // size - 1 keeps every page alive: 5 categories give a limit of 4, so all 5 stay in
        // memory. With one category the limit is 0, which ViewPager raises to its default of 1.
        vpCalender.setOffscreenPageLimit(homeListBeanList.size() - 1);
        tlLogTb.setViewPager(vpCalender);
    }


    /**
     * 获取商户账户信息
     */
    private void queryOrganAccountInfo() {
        // Posts the organization id and user id and shows the returned total bean amount in
        // mineBeansNumTv. Error dialogs appear only when the server gives no message.
        SkiActivity mcontext = (SkiActivity) getActivity();
        Map<String, Object> root = new HashMap<>();
        JSONObject jsonData = new JSONObject();
        //组织Id
        jsonData.put("organId", getMechanismOrganSysNo());
        //用户ID
        jsonData.put("organUserId", mcontext.getUserId_2());
        // The signature is computed over root before "sign" is added.
        root.put("data", jsonData);
        String sign = ApiSignGateway.getSignAll(root, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        root.put("sign", sign);
        // The same root map is serialized by hand into a JSON body and is also passed to
        // paramsObject.
        String json = JSON.toJSONString(root);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_queryOrganAccountInfo, true, true).tag(UrlUtils.api_queryOrganAccountInfo);
        request.paramsObject(root)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        GatewayReturnBean mBeanMsg = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String dataNet = mBeanMsg.getData();
                        String statusNet = mBeanMsg.getMessage();
                        if ("OK".equals(mBeanMsg.getStatus())) {
                            if (!StringUtils.isEmpty(dataNet)) {
                                // dataNet is already known to be non-empty here, so this check
                                // only catches the literal "{}".
                                if (TextUtils.isEmpty(dataNet) || dataNet.equals("{}")) {
                                    return;
                                }

                                OrganAccountInfo mBean = JSONObject.parseObject(dataNet, OrganAccountInfo.class);
                                if (mBean != null) {
                                    double beans = mBean.getTotalBeanAmount();
                                    // The amount is a double joined as text, so 12 shows as
                                    // "12.0豆".
                                    mineBeansNumTv.setText(beans + "豆");
                                }
                            } else {
                                // An empty data field or a non-OK status shows the backend-error
                                // dialog only when the message is also empty.
                                if (StringUtils.isEmpty(statusNet)) {
                                    MessageDialog.show(getActivity(), "", "\n后台异常，未返回任何数据，\n请联系相关人员！");
                                }
                            }
                        } else {
                            if (StringUtils.isEmpty(statusNet)) {
                                MessageDialog.show(getActivity(), "", "\n后台异常，未返回任何数据，\n请联系相关人员！");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });


    }

    /**
     * Last pre-purchase summary received; showDetailDialog reads it, and a failed or "{}" response
     * leaves the previous one in place.
     */
    private PreBuyOrderTotalBean preBuyOrderTotalBean;

    /**
     * 获取预采待审核的采购单数量,显示在 rl_yuCai 中, isShowDialog 为 true 时弹窗显示详情
     */
    public void getPreBuyOrderTotal(boolean isShowDialog) {

        // Posts the organization id and stores the summary in preBuyOrderTotalBean. The row is
        // shown only for a non-empty orderNum other than "0". isShowDialog true also opens the
        // detail dialog after the update.
        Map<String, Object> root = new HashMap<>();
        JSONObject jsonData = new JSONObject();
        //组织Id
        jsonData.put("organId", getMechanismOrganSysNo());
        root.put("data", jsonData);
        String sign = ApiSignGateway.getSignAll(root, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        root.put("sign", sign);
        String json = JSON.toJSONString(root);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_getPreBuyOrderTotal, true, true).tag(UrlUtils.API_getPreBuyOrderTotal);
        request.paramsObject(root)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        GatewayReturnBean mBeanMsg = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String dataNet = mBeanMsg.getData();
                        String statusNet = mBeanMsg.getMessage();
                        // The status must be exactly "OK"; other statuses fall to the message
                        // check below.
                        if ("OK".equals(mBeanMsg.getStatus())) {
                            if (!StringUtils.isEmpty(dataNet)) {
                                if (TextUtils.isEmpty(dataNet) || dataNet.equals("{}")) {
                                    return;
                                }
                                // The summary is replaced before the row is updated, so the dialog
                                // opened below always shows this response.
                                preBuyOrderTotalBean = JSONObject.parseObject(dataNet, PreBuyOrderTotalBean.class);
                                if (preBuyOrderTotalBean != null) {
                                    String orderNum = preBuyOrderTotalBean.getOrderNum();
                                    // For example, orderNum "3" shows the row with "预采订单笔数:3";
                                    // "0", an empty value or a null value hides it.
                                    if (!TextUtils.isEmpty(orderNum) && !orderNum.equals("0")) {
                                        rl_yuCai.setVisibility(View.VISIBLE);
                                        tv_yuCai_order_num.setText("预采订单笔数:" + orderNum);
                                    } else {
                                        rl_yuCai.setVisibility(View.GONE);
                                    }
                                }
                                // Runs even when parsing gave null, in which case showDetailDialog
                                // opens with empty fields; a "{}" response returned earlier, so no
                                // dialog appears then.
                                if (isShowDialog) {
                                    showDetailDialog();
                                }
                            } else {
                                if (StringUtils.isEmpty(statusNet)) {
                                    MessageDialog.show(getActivity(), "", "\n后台异常，未返回任何数据，\n请联系相关人员！");
                                }
                            }
                        } else {
                            if (StringUtils.isEmpty(statusNet)) {
                                MessageDialog.show(getActivity(), "", "\n后台异常，未返回任何数据，\n请联系相关人员！");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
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

}
