/*
 * Shows a store-type-specific replenishment home page: a header with a horizontal strip of new
 * products and a "more" link, above a sliding tab bar whose ViewPager holds one goods-shelf list
 * per second-level category. The store type comes from the fragment arguments and feeds both
 * network requests. initData and onRefresh each send the category request (homeTypeSecondList),
 * which rebuilds the tabs, and the product request (queryBigProductList), which refills the shared
 * product list behind the header adapter. Both requests cast the host activity to SkiActivity to
 * build their bodies. Adding to the cart may play a fly-to-cart animation inside the container
 * given through setParentRootView, which is also handed to every tab fragment.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.newmerchanism.NewSimpleFragmentPagerAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.ReplenishNewGoodsAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeTypeSecondListBean;
import com.seldenix.space.zh.interfaces.AppBarStateChangeListener;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.main.newmechanism.NewProductListActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Also the pull-to-refresh listener for swipeToLoadLayout; refreshing is only allowed while the
 * app bar is fully expanded.
 */
public class AgentHomeReplenishGoodFragment extends BaseLazyFragment implements OnRefreshListener {
    @BindView(R.id.swipe_target)
    RelativeLayout swipeSearchMini;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.appbar_design_show)
    AppBarLayout appbarDesignShow;
    @BindView(R.id.fy_homemin_new_head)
    FrameLayout fyHomeminNewHead;
    Unbinder unbinder;
    @BindView(R.id.tl_tb)
    SlidingTabLayout tlLogTb;
    @BindView(R.id.view_calender)
    ViewPager vpCalender;
    /**
     * Rebuilt from scratch on every successful category response.
     */
    private List<Fragment> fragmentList;
    private RecyclerView newGoodsRecycler;
    private ReplenishNewGoodsAdapter replenishNewGoodsAdapter;
    private int loadType = 1;
    /**
     * Page index for the product request; onRefresh resets it to 0, and the offset sent is page *
     * 10 + 1.
     */
    private int pages = 0;
    private int loadLimit = 50;
    /**
     * The same list instance is handed to ReplenishNewGoodsAdapter, so the request callback
     * changes it in place and then notifies the adapter.
     */
    private List<HomeProductListBean> queryBigProductListAllBeans = new ArrayList<>();
    @BindView(R.id.const_dingatorlayout_show)
    CoordinatorLayout constDingatorlayoutShow;
    private RelativeLayout reContainer;
    /**
     * Store type read from the arguments; stays empty if none was given, in which case the product
     * request omits storeType.
     */
    String serviceLineType = "";
    private LinearLayout ll_more;

    /**
     * Keeps the store type in the argument bundle rather than a field, so it is still readable in
     * bindLayout when the fragment is recreated.
     */
    public static AgentHomeReplenishGoodFragment newInstance(String storeType) {
        Bundle args = new Bundle();
        args.putString("storeType", storeType);
        AgentHomeReplenishGoodFragment fragment = new AgentHomeReplenishGoodFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // ButterKnife.bind fills every @BindView field through the generated binding class, so the
        // layout must contain all the bound ids or binding throws.
        mRootView = inflater.inflate(R.layout.fragment_agent_home_replenish_good, null);
        unbinder = ButterKnife.bind(this, mRootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("storeType")) {
                serviceLineType = bundle.getString("storeType");
            }
        }
        return mRootView;
    }

    @Override
    public void initView() {
        // The header is built here in code and added into fyHomeminNewHead, so its recycler and
        // "more" row are found on the header view, not through ButterKnife.
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View headerhis = inflater.inflate(R.layout.fragment_agent_home_replenish_good_header, null);
        fyHomeminNewHead.addView(headerhis);
        newGoodsRecycler = headerhis.findViewById(R.id.new_goods_recycler);
        ll_more = headerhis.findViewById(R.id.ll_more);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        newGoodsRecycler.setLayoutManager(linearLayoutManager);

        // The product adapter and its click callbacks exist only when the host is a
        // NormalActivity.
        if (getActivity() != null && getActivity() instanceof NormalActivity) {
            NormalActivity normalActivity = (NormalActivity) getActivity();
            replenishNewGoodsAdapter = new ReplenishNewGoodsAdapter(normalActivity, queryBigProductListAllBeans);
            newGoodsRecycler.setAdapter(replenishNewGoodsAdapter);

            replenishNewGoodsAdapter.buttonSetOnclick(new ReplenishNewGoodsAdapter.ButtonInterface() {
                @Override
                public void onGotoDetailed(int pos,String product_Sys) {
                    //查看详情
                    Bundle bundle = new Bundle();
                    // Prefixing with "" turns the product number into a string; a null value
                    // becomes the text "null".
                    bundle.putString("product_SysNo", "" + product_Sys);
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                }

                // The fly-to-cart animation runs only when the application has a recorded
                // shopping-cart tab position other than -1 and the host is UserMainActivity.
                @Override
                public void addCart(View view, String goods_image) {
                    // 添加购物车
                    if (((SwapSpaceApplication) getActivity().getApplication()).imdata.getShoppingCartPos() != -1 && getActivity() != null) {
                        //已经被初始化
                        if (getActivity() instanceof UserMainActivity) {
                            //显示购物车动画
                            showAnimate(view, goods_image);
                        }
                    }
                }
            });
        }

        //创建监听，如果上拉就允许刷新变为false。
        swipeToLoadLayout.setOnRefreshListener(this);
        // Enables refresh only in the EXPANDED state; IDLE (partly collapsed) and COLLAPSED both
        // disable it, so a pull-down while the header is scrolled away is not taken as a refresh.
        appbarDesignShow.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.EXPANDED || state == State.IDLE) {
                    if (state == State.EXPANDED) {
                        //展开
                        swipeToLoadLayout.setRefreshEnabled(true);
                    } else {
                        //中间状态
                        swipeToLoadLayout.setRefreshEnabled(false);
                    }
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // Opens the full new-product list, passing the same store type so it shows that store
        // type's products.
        ll_more.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("storeType", serviceLineType);
            goToActivity(getActivity(), NewProductListActivity.class, bundle);
        });

    }

    /**
     * Both requests start together and their order isn't fixed; the product request asks for page
     * 0 with a limit of 50.
     */
    @Override
    protected void initData() {
        //加载首页二级
        homeTypeSecondList(serviceLineType);
        //加载首页新品
        queryBigProductList(pages, "" + loadLimit);
    }

    /**
     * Reused by showAnimate to receive the tapped view's window coordinates.
     */
    private int[] outLocation = new int[2];

    /**
     * Requests the second-level categories for navigation type 1, this organisation and the given
     * store type, signed by ApiSignGateway over the params map before the sign itself is added.
     */
    private void homeTypeSecondList(String storeType) {
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("navigationType", 1);
        // 机构号
        data.put("organId", getMechanismOrganSysNo());
        data.put("serviceLines", storeType);
        params.put("data", data);
        String sign = ApiSignGateway.getSignAll(params, getContext(), 1, "", true);
        params.put("sign", sign);
        OkGo.<String>post(UrlUtils.api_homeTypeSecondList, true, false, null)
                .upRequestBody(skiActivity.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Views are touched only while the host activity is alive, since the response can
                // arrive after it is finishing or destroyed.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    swipeToLoadLayout.setRefreshing(false);
                    if (StringUtils.isEmpty(response.body().toString())) {
                        MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    } else {
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body().toString(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        // Any status other than "OK", including a missing one, shows the server
                        // message or a generic fallback in a dialog and leaves the current tabs
                        // untouched.
                        if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        } else {
                            String data = gatewayReturnBean.getData();
                            String status = gatewayReturnBean.getStatus();
                            // An empty payload or "{}" is a silent no-op, so the previously built
                            // tabs stay visible.
                            if (StringUtils.isEmpty(data) || data.equals("{}")) {
                            } else {
                                JSONArray jsonArray = JSONArray.parseArray(data);
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    List<HomeTypeSecondListBean> homeFirstBeansList = JSON.parseObject(data, new TypeReference<ArrayList<HomeTypeSecondListBean>>() {
                                    });
                                    if (homeFirstBeansList != null && homeFirstBeansList.size() > 0) {
                                        // Only a non-empty category list replaces the tab bar and
                                        // pager.
                                        initFragment(homeFirstBeansList, storeType);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    swipeToLoadLayout.setRefreshing(false);
                    //当出现错误直接提示网络不佳
                    MessageDialog.show(getActivity(), "网络提示", "网络不佳");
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
     * Builds one tab title and one GoodsShelvesListFragment per category, in response order, all
     * with the same store type and the shared animation container.
     */
    private void initFragment(List<HomeTypeSecondListBean> homeFirstBeansList, String storeType) {
        fragmentList = new ArrayList<>();
        List<String> tabList = new ArrayList<>();
        for (int i = 0; i < homeFirstBeansList.size(); i++) {
            tabList.add("" + homeFirstBeansList.get(i).getHomeTypeSecondName());
            GoodsShelvesListFragment goodsShelvesListFragment = GoodsShelvesListFragment.newInstance("0", "" + homeFirstBeansList.get(i).getHomeTypeSecondId(), storeType);
            // Children get the container now, so reContainer must already be set for their cart
            // animations to have a place to draw.
            goodsShelvesListFragment.setParentRootView(reContainer);
            fragmentList.add(goodsShelvesListFragment);
        }
        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        NewSimpleFragmentPagerAdapter pagerAdapter = new NewSimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, tabList);
        vpCalender.setAdapter(pagerAdapter);
        // Keeps every other page alive, e.g. 4 categories give a limit of 3; with a single
        // category the value 0 is below ViewPager's minimum and it falls back to 1.
        vpCalender.setOffscreenPageLimit(homeFirstBeansList.size() - 1);
        tlLogTb.setViewPager(vpCalender);

    }



    /**
     * Asks for the page's products with a fixed material, area and sort setting; e.g. page 0 with
     * limit "50" sends offset "1" and limit "50". All values go as strings and are signed by
     * ApiSign over the params map before the sign itself is added.
     */
    private void queryBigProductList(int page, String limit) {
        SkiActivity skiActivity = ((SkiActivity) getActivity());
        Map params = new HashMap<>();
        if(!StringUtils.isEmpty(serviceLineType))
        params.put("storeType", serviceLineType);
        params.put("isMaterial", "0");
        params.put("area", "1");
        params.put("orderBy", "0");
        params.put("offset", (page * 10 + 1) + "");
        params.put("limit", "" + limit + "");
        params.put("organId", skiActivity.getMechanismOrganSysNo());
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        OkGo.<String>post(UrlUtils.API_product_selectProductList)
                .upRequestBody(skiActivity.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    swipeToLoadLayout.setRefreshing(false);
                    if (StringUtils.isEmpty(response.body().toString())) {
                        MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    } else {
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body().toString(), NetJavaApi3.class);
                        String message = netJavaApi3.getMessage();
                        // Same status handling as the category request: anything but "OK" shows a
                        // dialog and keeps the current products.
                        if (StringUtils.isEmpty(netJavaApi3.getStatus()) || !netJavaApi3.getStatus().equals("OK")) {
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        } else {
                            String rows = netJavaApi3.getRows();
                            String status = netJavaApi3.getStatus();
                            // Empty rows or "[]" keep the products already shown instead of
                            // clearing them.
                            if (StringUtils.isEmpty(rows) || rows.equals("[]")) {
                            } else {
                                List<HomeProductListBean> queryBigProductListBeans = JSONObject.parseObject(rows, new TypeReference<ArrayList<HomeProductListBean>>() {
                                });
                                if (queryBigProductListBeans != null && queryBigProductListBeans.size() > 0) {
                                    //当加载后的数组数据个数大于0的时候
                                    if (queryBigProductListBeans != null && queryBigProductListBeans.size() > 0) {
                                        //当返回的数据有值的时候
                                        if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                                            //清空之前的数据
                                            queryBigProductListAllBeans.clear();
                                        }
                                        // Clearing before addAll makes every successful response
                                        // replace the strip rather than append, so page numbers
                                        // don't accumulate items.
                                        queryBigProductListAllBeans.addAll(queryBigProductListBeans);
                                    }
                                    replenishNewGoodsAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    swipeToLoadLayout.setRefreshing(false);
                    //当出现错误直接提示网络不佳
                    MessageDialog.show(getActivity(), "网络提示", "网络不佳");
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
     * Copies the tapped product image into a temporary ImageView placed over the tapped view
     * inside reContainer, then slides it toward the cart tab.
     */
    private void showAnimate(View view, String image) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
        ImageView ib = new ImageView(getActivity());
        Glide.with(mContext).load(image).error(R.mipmap.default_icon_new).placeholder(R.mipmap.default_icon_new).fallback(R.mipmap.default_icon_new).apply(options).into(ib);
        view.getLocationInWindow(outLocation);
        ib.setX(outLocation[0]);
        // getLocationInWindow includes the status bar, so its height is subtracted to place the
        // copy at the same spot inside the container.
        ib.setY(outLocation[1] - getStatusBarHeight());
        reContainer.addView(ib, view.getWidth(), view.getHeight());
        DisplayMetrics homeMetrics = getActivity().getResources().getDisplayMetrics();
        // The stored cart position is zero-based; adding 1 makes it a tab count for the end-x
        // formula below.
        int position = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShoppingCartPos() + 1;

        // Centre of the cart tab: e.g. width 1080, 5 tabs and cart position 2 give 216 * 3 - 108 =
        // 540.
        int endx = 0 + ((homeMetrics.widthPixels / (SwapSpaceApplication.mainTabSize)) * position) - ((homeMetrics.widthPixels / (SwapSpaceApplication.mainTabSize) / 2));
        // Ends 55 pixels above the bottom edge of the display.
        int endy = homeMetrics.heightPixels - 55;//购物车的位置y，固定即可
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation translateAnimationX = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, endx - outLocation[0],
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        // X moves linearly while Y speeds up, so the image travels on a curve rather than a
        // straight line.
        TranslateAnimation translateAnimationY = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, endy - outLocation[1]);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAnimationY);
        set.setDuration(500);
        ib.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted instead of done in the callback, so the container is not
                // changed while the animation callback is still running.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        reContainer.removeView(ib);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reloads the categories and products from page 0, and asks the parent replenish fragment, if
     * one was given, to recompute its pre-buy order total.
     */
    @Override
    public void onRefresh() {
        //二级首页加载
        homeTypeSecondList(serviceLineType);
        pages = 0;
        queryBigProductList(0, "" + loadLimit);
        if (null != homeReplenishFragmentNew2) {
            homeReplenishFragmentNew2.getPreBuyOrderTotal(false);
        }
    }

    /**
     * Must be called before initFragment and before any cart animation, since both use this
     * container.
     */
    public void setParentRootView(RelativeLayout reContainer) {
        this.reContainer = reContainer;
    }

    public void setReplenishFragment(HomeReplenishFragmentNew2 homeReplenishFragmentNew2) {
        this.homeReplenishFragmentNew2 = homeReplenishFragmentNew2;
    }

    private HomeReplenishFragmentNew2 homeReplenishFragmentNew2;
}
