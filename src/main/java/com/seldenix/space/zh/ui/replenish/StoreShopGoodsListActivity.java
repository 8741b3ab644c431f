/*
 * Shows one supplier's store: a header with logo, name and shipping origin, a paged product list
 * that can be sorted by three tabs and filtered by search text, and a cart badge. onCreate reads
 * vendorId and sendGoodType from the intent, builds the tabs, wires the adapter and load-more,
 * then fires the first list page, the cart count query and the store info query. Every list
 * request goes through loadInfo, which uses the shared paging fields and loadDataType to decide
 * whether a response replaces or extends the list the adapter holds. Tab taps, search Enter and a
 * resume after the cart changed all restart at page 1; load-more appends. EventBus cart events
 * patch per-product quantities in place, so the registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.seldenix.space.zh.ui.replenish;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.newmerchanism.StoreShopGoodsListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.SupplierStoreInfoBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.bean.newmerchanism.ProductListBean;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.shop.MerchanismBGShopCarActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonUtils;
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

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks for the back button and the cart entry only; tab headers go through
 * mTabOnClickListener instead.
 */
public class StoreShopGoodsListActivity extends NormalActivity implements
        View.OnClickListener {

    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.smrc_mechanism_big_merchant)
    SwipeMenuRecyclerView smrcMechanismBigMerchant;
    @BindView(R.id.ll_top1)
    LinearLayout llTop1;
    @BindView(R.id.shopping_cart_rl)
    RelativeLayout shopping_cart_rl;
    @BindView(R.id.shopping_cart_num_tv)
    TextView shopping_cart_num_tv;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.root_empt_show)
    NestedScrollView rootEmptShow;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    @BindView(R.id.root_view_rl)
    RelativeLayout root_view_rl;
    @BindView(R.id.iv_store)
    ImageView iv_store;
    @BindView(R.id.store_name_tv)
    TextView store_name_tv;
    @BindView(R.id.tv_store_addr)
    TextView tv_store_addr;

    /**
     * Read from the intent with default 0. A nonzero value adds supplierId to the store info
     * request, 5 selects a fallback store icon when no logo is returned, and the value is always
     * sent in the list request.
     */
    private int sendGoodType;
    private String vendorId; //供应商id
    /**
     * Tab labels in position order; tabIcon branches on these positions, so reordering them
     * changes which sort each tab applies.
     */
    private List<String> tabs = new ArrayList<>();
    private StoreShopGoodsListAdapter mechanismBigMerchantSearchAdapter;
    /**
     * The same list instance is handed to the adapter, and loadInfo mutates it with clear and
     * addAll before notifying, so it must be changed in place rather than reassigned.
     */
    private List<HomeProductListBean> searchMechanismBMProductBeanAllList = new ArrayList<>();
    /**
     * 1-based number of the next page to request; reset to 1 for every fresh query and incremented
     * by loadInfo only after a full page arrives.
     */
    private int indexAll = 1;
    /**
     * Page size sent as "size"; tabIcon resets it to 10.
     */
    private int pageCount = 10;
    int oldIndex = -1;
    /**
     * 1 means the next response replaces the list, 2 means it is appended; only the load-more
     * listener sets 2.
     */
    int loadDataType = 1;
    /**
     * Null until the first Enter in the search box, then the trimmed input; passed unchanged to
     * every later load.
     */
    private String searchTxt;
    /**
     * Any nonzero value makes loadInfo send orderBy 3; only tab index 1 sets it, to 1.
     */
    int priceSortType = 0;
    /**
     * Passed to loadInfo as salesVolumeSortType and sent as orderBy when priceSortType is 0. Tabs
     * 0 and 1 reset it to 0; tab 2 toggles it between 2 and 1.
     */
    int moneySortType = 0;
    private List<HomeProductListBean> queryBigProductListAllBeans = new ArrayList<>();

    /**
     * Set in onPause so onResume reloads only when returning to this screen, not on the first
     * resume after onCreate.
     */
    private boolean isPause = false;
    /**
     * Rounded-corner options shared by the store logo load in setShopInfoData.
     */
    RoundedCorners roundedCorners = new RoundedCorners(8);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
    /**
     * Reused buffer that getLocationInWindow fills with the start view's x and y in showAnimate.
     */
    private int[] outLocation = new int[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_shop_goods_list);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(StoreShopGoodsListActivity.this,
                R.color.merchanism_main_title);
        // Needed for handleEvent to receive cart events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        vendorId = intent.getStringExtra("vendorId");
        sendGoodType = intent.getIntExtra("sendGoodType", 0);
        // Index 0 is the overall ranking, 1 sales and 2 price, matching the branches in tabIcon
        // and the sort values it picks.
        tabs.add("综合");
        tabs.add("销量");
        tabs.add("价格");
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();

            View view = LayoutInflater.from(this).inflate(R.layout.item_search_top_new, tablayoutSearch, false);
            TextView tv_search_name = view.findViewById(R.id.tv_search_name);
            ImageView iv_search_icon = view.findViewById(R.id.iv_search_icon);
            ImageView iv_search_first_icon = view.findViewById(R.id.iv_search_first_icon);

            tv_search_name.setText(tabs.get(i));
            // Initial look: the first tab shows its indicator, tabs 0 and 1 carry no sort arrow,
            // and tab 2 keeps its layout's default icon.
            if (i == 0) {
                iv_search_icon.setImageBitmap(null);
                iv_search_first_icon.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                iv_search_icon.setImageBitmap(null);
            }
            tab.setCustomView(view);
            // The listener and index tag go on the tab's parent view, so a tap anywhere on the tab
            // reaches tabIcon, which reads the tag back as an int.
            View tableLayoutCustomView = (View) tab.getCustomView().getParent();
            tableLayoutCustomView.setTag(i);
            tableLayoutCustomView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }
        //---------购物车权限-------------------------------
        if (CommonUtils.isHaveBuyCarPermission()) {
            shopping_cart_rl.setVisibility(View.VISIBLE);
        } else {
            shopping_cart_rl.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        smrcMechanismBigMerchant.setLayoutManager(linearLayoutManager);
        // Adapter callbacks: a data total change refreshes the cart count from the server, addCart
        // plays the fly-to-cart animation with an empty image URL so the placeholder is drawn, and
        // a row tap opens the product detail with its sysno as a string.
        mechanismBigMerchantSearchAdapter = new StoreShopGoodsListAdapter(this, searchMechanismBMProductBeanAllList,
                this, new StoreShopGoodsListAdapter.ButtonInterfaceCallBack() {
            @Override
            public void checkDataTotal(List<HomeProductListBean> allData) {
                qureyCartNum();
            }

            @Override
            public void onProductPicture(int position) {

            }

            @Override
            public void addCart(View view, String minCommodityImgUrl) {
                showAnimate(view, "");
            }

            @Override
            public void onGotoDetailed(int position, String sysno) {
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", "" + sysno);
                gotoActivity(StoreShopGoodsListActivity.this, GoodsDetailActivity.class, bundle);
            }
        });
        smrcMechanismBigMerchant.setAdapter(mechanismBigMerchantSearchAdapter);
        smrcMechanismBigMerchant.useDefaultLoadMore();//使用默认的加载更多
        smrcMechanismBigMerchant.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends to the list and requests indexAll, which loadInfo already moved to the
                // next page after the previous full page.
                loadDataType = 2;
                loadInfo(searchTxt, priceSortType, moneySortType, "" + indexAll, "" + pageCount);
            }
        });
        // First page: searchTxt is still null, both sorts are 0 (orderBy 0), page 1, size 10, and
        // loadDataType starts at 1 so the list is replaced.
        loadInfo(
                searchTxt,
                priceSortType,
                moneySortType,
                "" + indexAll,
                "" + pageCount);
        ivBackLeftSearch.setOnClickListener(this);
        shopping_cart_rl.setOnClickListener(this);
        setNavBarColor(getWindow());
        etSearchInput
                .setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the ACTION_DOWN half of Enter runs the search, so one key press
                        // triggers a single request instead of one per down and up event.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            searchTxt = etSearchInput.getText().toString()
                                    .trim();
                            if (StringUtils.isEmpty(searchTxt)) {
                                searchTxt = "";
                            }
                            // A new search restarts at page 1 as a fresh query, so the list is
                            // replaced.
                            indexAll = 1;
                            loadDataType = 1;
                            loadInfo(searchTxt, priceSortType, moneySortType,
                                    "" + indexAll, "" + pageCount);
                        }
                        // Returning false lets the EditText still handle the key itself.
                        return false;
                    }
                });
        // The cart count and store info requests run alongside the list request; nothing orders
        // their responses.
        qureyCartNum();
        //获取供应商店铺信息
        getSupplierStoreInfo();
    }

    /**
     * 模拟发送购物车动画效果-新增购物车
     *
     * @param startView
     * @param url
     */
    private void showAnimate(View startView, String url) {


        // Local options with the same rounded corners, shadowing the field.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
        //将商品图片放进去
        ImageButton ibCar = new ImageButton(this);
        Glide.with(this).load(url)
                .placeholder(R.mipmap.default_icon_new)
                .error(R.mipmap.default_icon_new)
                .apply(options).into(ibCar);

        // The start position comes from window coordinates, and y is offset by the status bar
        // height before the copy is placed in root_view_rl at the start view's size.
        startView.getLocationInWindow(outLocation);
        ibCar.setX(outLocation[0]);
        ibCar.setY(outLocation[1] - getStatusBarHeight());
        root_view_rl.addView(ibCar, startView.getWidth(), startView.getHeight());

        //终点
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        // Target point: 80 px from the right edge and 55 px from the top. With widthPixels 1080
        // and a start at (200, 900), the x move is 1000 - 200 = 800 and the y move is 55 - 900 =
        // -845.
        int tx = metrics.widthPixels - 80;
        //想对于指定图标位置
        int ty = 55;

        // false keeps each child's own interpolator, so the accelerating y move combined with the
        // x move bends the path into a curve.
        AnimationSet animationSet = new AnimationSet(false);
        //平移的动画，需要注意的是 这里的距离，的那个开始时候 平移的坐标 是自己坐标中的距离，也就是原点是 起始的控件的左上角。

        TranslateAnimation translateAnimationX = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,//x的开始位置
                Animation.ABSOLUTE, tx - outLocation[0],//x移动的目标位置，相对于开始位置
                Animation.ABSOLUTE, 0.0f,//Y的开始位置
                Animation.ABSOLUTE, 0);//y移动的目标位置
        TranslateAnimation translateAnimationY = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,//x的开始位置
                Animation.ABSOLUTE, 0.0f,//x移动的目标位置，相对于开始位置
                Animation.ABSOLUTE, 0.0f,//Y的开始位置
                Animation.ABSOLUTE, ty - outLocation[1]);//y移动的目标位置
        //设置Y方向动画的插值器
        //AccelerateInterpolator 加速插值器
        translateAnimationY.setInterpolator(new AccelerateInterpolator());

        // 将创建的动画添加到 AnimationSet动画集合中
        animationSet.addAnimation(translateAnimationX);
        // Setting the duration on the set applies the 500 ms to both translations.
        animationSet.addAnimation(translateAnimationY);
        // 设置动画集合的时长
        animationSet.setDuration(500);
        // 启动动画
        ibCar.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to run after the current callback rather than removing the
                // view from its parent while the animation callback is still running.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        root_view_rl.removeView(ibCar);
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // 此方法用于接收和处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ReplenishAddCartEvent event) {
        // The event's productId may hold one id or several joined by commas; every row whose id
        // matches gets its cart quantity set to the parsed amount. For "12,34" with amount "3",
        // rows 12 and 34 both show 3. A non-numeric amount makes Integer.parseInt throw.
        if (mechanismBigMerchantSearchAdapter != null) {
            if (mechanismBigMerchantSearchAdapter.getmDataBeanList() != null) {
                for (int i = 0; i < mechanismBigMerchantSearchAdapter.getmDataBeanList().size(); i++) {
                    HomeProductListBean homeProductListBean = mechanismBigMerchantSearchAdapter.getmDataBeanList().get(i);
                    String productId = homeProductListBean.getProductId() + "";
                    String productIds = event.getProductId();
                    String[] split = productIds.split(",");
                    if (split.length > 1) {
                        for (int j = 0; j < split.length; j++) {
                            if (productId.equals(split[j])) {
                                homeProductListBean.setProductCartNum(Integer.parseInt(event.getAmount()));
                                mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // With a single id, the whole event string is compared to the row id.
                        if (productId.equals(event.getProductId())) {
                            homeProductListBean.setProductCartNum(Integer.parseInt(event.getAmount()));
                            mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        // Reloads page 1 with the current search and sort only when coming back from a pause and
        // the application flag for cart updates equals 2.
        if ((isPause) && application.getMechanismBigMerchantShoppingCarIsUpdate() == 2) {
            isPause = false;
            indexAll = 1;
            loadDataType = 1;
            loadInfo(
                    searchTxt,
                    priceSortType,
                    moneySortType,
                    "" + indexAll,
                    "" + pageCount);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;

    }


    /**
     * 计算所有商品数量
     *
     * @param datas
     * @return
     */
    private int getNumbers(List<HomeProductListBean> datas) {
        // Sums productCartNum over the given rows; returns 0 for null or an empty list.
        int num = 0;
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                num += datas.get(i).getProductCartNum();
            }
        }
        return num;
    }


    /**
     * 获取供应商店铺信息
     */
    private void getSupplierStoreInfo() {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // supplierId is sent only when sendGoodType is nonzero; otherwise data is an empty JSON
        // object.
        if (sendGoodType != 0) {
            jsonObject.put("supplierId", vendorId);
        }
        map.put("data", jsonObject);
        // The signature is computed over the map holding only data, so sign must be added after
        // signing, not before.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String url = UrlUtils.API_geteway_getSupplierStoreInfo;
        // The progress dialog is dismissed in both onSuccess and onError.
        showProgressDialog();
        OkGo
                .<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMessage();
                        dismissProgressDialog();
                        // Code 99204 shows a login-expired dialog; confirming it clears the login
                        // flag, finishes all activities through AppManager and opens the login
                        // screen.
                        if (code == 99204) {
                            MessageDialog
                                    .show(StoreShopGoodsListActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                                    application.imdata.setMechanismIsLogin(false);
                                                    AppManager.getAppManager().finishAllActivity();
                                                    gotoActivity(StoreShopGoodsListActivity.this,
                                                            LoginMechanismActivity.class);
                                                }
                                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            String data = bean.getData();
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            SupplierStoreInfoBean supplierStoreInfoBean = JSON.parseObject(data, SupplierStoreInfoBean.class);
                            if (supplierStoreInfoBean == null) {
                                return;
                            }
                            setShopInfoData(supplierStoreInfoBean);
                        } else {
                            MessageDialog.show(StoreShopGoodsListActivity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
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


    private void setShopInfoData(SupplierStoreInfoBean supplierStoreInfoBean) {
        // A logo URL is loaded with rounded corners and falls back to store_icon on error. Without
        // a URL, only sendGoodType 5 changes the image: loading "" makes Glide show
        // store_third_icon. Other types keep the current image.
        if (!TextUtils.isEmpty(supplierStoreInfoBean.getSupplierStoreLogUrl())) {
            //店铺图标
            Glide
                    .with(this)
                    .load(supplierStoreInfoBean.getSupplierStoreLogUrl())
                    .error(R.mipmap.store_icon)
                    .apply(options)
                    .into(iv_store);
        } else {
            if (sendGoodType == 5) {
                Glide
                        .with(this)
                        .load("")
                        .error(R.mipmap.store_third_icon)
                        .into(iv_store);
            }
        }

        //店铺名称
        store_name_tv.setText(supplierStoreInfoBean.getSupplierStoreName());
        //发货地
        if (TextUtils.isEmpty(supplierStoreInfoBean.getProvinceName()) && TextUtils.isEmpty(supplierStoreInfoBean.getCityName())) {
            tv_store_addr.setText("");
        } else {
            tv_store_addr.setText("发货地：" + supplierStoreInfoBean.getProvinceName() + supplierStoreInfoBean.getCityName());
        }

    }

    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tabIcon(view);
        }
    };

    /**
     * Resets paging to page 1 and size 10, sets the sort fields for the tapped tab, restyles all
     * tabs and reloads. Tab 0 clears both sorts (orderBy 0), tab 1 sets priceSortType 1 (orderBy
     * 3), and tab 2 toggles moneySortType.
     */
    private void tabIcon(View view) {
        oldIndex = -1;
        int tabIndex = (int) view.getTag();
        //切换标签：综合、销量、价格
        loadDataType = 1;
        loadDataType = 1;
        //点击选项卡时分页从1开始，每页数量恢复初始值
        if (1 == 1) {
            indexAll = 1;
            pageCount = 10;
        }
        if (tabIndex == 0) {
            priceSortType = 0;
            moneySortType = 0;
            indexAll = 1;

        } else if (tabIndex == 1) {
            indexAll = 1;
            moneySortType = 0;
            priceSortType = 1;

        } else if (tabIndex == 2) {
            indexAll = 1;
            priceSortType = 0;
            // Toggle on tab 2: from 0 the first tap gives 2, then 1, then 2 again. Tabs 0 and 1
            // reset it to 0, so coming back to the price tab always starts at 2.
            if (moneySortType == 1) {
                moneySortType = 2;
            } else if (moneySortType == 2) {
                moneySortType = 1;
            } else {
                moneySortType = 2;
            }
        }
        // The tapped tab gets black text, a visible indicator and, for the price tab, price_sheng
        // for 1 or price_jian for 2. Every other tab gets grey text and a hidden indicator, and
        // the price tab falls back to price_default.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == tabIndex) {
                TextView tv_search_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                ImageView iv_search_first_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_first_icon);
                iv_search_first_icon.setVisibility(View.VISIBLE);
                tv_search_name.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
                if (tabIndex == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (tabIndex == 1) {
                    iv_search_icon.setImageBitmap(null);
                } else if (tabIndex == 2) {
                    if (moneySortType == 1) {
                        iv_search_icon.setImageResource(R.mipmap.price_sheng);
                    } else if (moneySortType == 2) {
                        iv_search_icon.setImageResource(R.mipmap.price_jian);
                    }
                }
            } else {
                ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tv_search_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tv_search_name.setTextColor(getResources().getColor(R.color.color_333333));
                ImageView iv_search_first_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_first_icon);
                iv_search_first_icon.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (i == 1) {
                    iv_search_icon.setImageBitmap(null);
                } else if (i == 2) {
                    iv_search_icon.setImageResource(R.mipmap.price_default);
                }

            }
        }
        // All three branches do the same thing: a fresh page-1 load that replaces the list.
        if (tabIndex == 0) {
            indexAll = 1;
            loadDataType = 1;
            loadInfo(
                    searchTxt,
                    priceSortType,
                    moneySortType,
                    "" + indexAll,
                    "" + pageCount);
        } else if (tabIndex == 1) {
            indexAll = 1;
            loadDataType = 1;
            loadInfo(
                    searchTxt,
                    priceSortType,
                    moneySortType,
                    "" + indexAll,
                    "" + pageCount);
        } else if (tabIndex == 2) {
            indexAll = 1;
            loadDataType = 1;
            loadInfo(
                    searchTxt,
                    priceSortType,
                    moneySortType,
                    "" + indexAll,
                    "" + pageCount);
        }
    }

    /**
     * 加载店铺商品列表信息
     *
     * @param searchText
     * @param priceSortType
     * @param salesVolumeSortType
     * @param indexAll
     * @param pageCount
     */
    private void loadInfo(String searchText, int priceSortType, int salesVolumeSortType,
                          String indexAll, String pageCount) {
        // orderBy comes from both sort fields: any nonzero priceSortType wins with 3, otherwise
        // salesVolumeSortType is sent. Tab 0 gives 0, tab 1 gives 3, and tab 2 gives 2 or 1.
        int orderBy = salesVolumeSortType;
        if (priceSortType != 0) {
            orderBy = 3;
        }

        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The parameters shadow the fields of the same names; page and size go out as the strings
        // they were passed as, and isMaterial is always "0".
        jsonObject.put("sendGoodType", sendGoodType);
        jsonObject.put("vendorId", vendorId);
        jsonObject.put("searchText", searchText);
        jsonObject.put("orderBy", orderBy);
        jsonObject.put("isMaterial", "0");
        jsonObject.put("organId", getMechanismOrganSysNo());
        jsonObject.put("size", pageCount);
        jsonObject.put("page", indexAll);
        map.put("data", jsonObject);

        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.API_geteway_selectProductList;
        showProgressDialog();
        OkGo
                .<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        String msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                        // An empty body shows a backend-error dialog and stops before any parsing.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(StoreShopGoodsListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean bean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = bean.getMessage();
                        // Only status "OK" is handled as data; otherwise the server message is
                        // shown, or the default text when the message is empty.
                        if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                            String body = bean.getData();
                            String status = bean.getStatus();
                            // Data of "{}" is treated the same as no data.
                            if (!StringUtils.isEmpty(body) && !body.equals("{}")) {
                                ProductListBean productListBean = com.alibaba.fastjson.JSON.parseObject(body, ProductListBean.class);
                                List<HomeProductListBean> list = productListBean.getList();
                                if (list != null && list.size() > 0) {
                                    if (loadDataType == 1) {
                                        if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                                            searchMechanismBMProductBeanAllList.clear();
                                        }
                                        searchMechanismBMProductBeanAllList.addAll(list);
                                    } else if (loadDataType == 2) {
                                        searchMechanismBMProductBeanAllList.addAll(list);
                                    }
                                    // Ten or more items count as a full page, so indexAll advances
                                    // and load-more stays open. Page 1 with 10 items moves
                                    // indexAll to 2; a following page of 4 closes load-more and
                                    // leaves indexAll at 2. The test uses the literal 10, not
                                    // pageCount.
                                    if (list.size() >= 10) {
                                        // The field is named explicitly because the indexAll
                                        // parameter shadows it.
                                        StoreShopGoodsListActivity.this.indexAll++;
                                        if (smrcMechanismBigMerchant != null) {
                                            //通知列表可以加载更多
                                            smrcMechanismBigMerchant.loadMoreFinish(false, true);
                                        }
                                    } else {
                                        if (smrcMechanismBigMerchant != null) {
                                            //通知列表显示没有更多
                                            smrcMechanismBigMerchant.loadMoreFinish(false, false);
                                        }

                                    }
                                    mechanismBigMerchantSearchAdapter.notifyDataSetChanged();

                                } else {
                                    // An empty fresh result clears the list and reports an empty
                                    // state to the list view; an empty appended page only closes
                                    // load-more.
                                    if (loadDataType == 1) {
                                        if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                                            searchMechanismBMProductBeanAllList.clear();
                                            mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                        }
                                        smrcMechanismBigMerchant.loadMoreFinish(true, true);
                                    } else if (loadDataType == 2) {
                                        if (smrcMechanismBigMerchant != null) {
                                            //通知列表显示没有更多
                                            smrcMechanismBigMerchant.loadMoreFinish(false, false);
                                        }
                                    }

                                }
                            } else {
                                // Missing data follows the same split: a fresh load clears and
                                // reports empty, while a load-more reports no more pages.
                                if (loadDataType == 1) {
                                    if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                                        searchMechanismBMProductBeanAllList.clear();
                                        mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                    }
                                    smrcMechanismBigMerchant.loadMoreFinish(true, true);

                                } else {
                                    smrcMechanismBigMerchant.loadMoreFinish(false, false);
                                }
                                mechanismBigMerchantSearchAdapter.notifyDataSetChanged();

                            }

                            // The list and the empty view are toggled from the backing list's size
                            // after it has been updated, so an append that returns nothing keeps
                            // the earlier rows visible.
                            if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                                if (smrcMechanismBigMerchant != null) {
                                    smrcMechanismBigMerchant.setVisibility(View.VISIBLE);
                                }
                                if (rlEmptShow != null && rootEmptShow != null) {
                                    rlEmptShow.setVisibility(View.GONE);
                                    rootEmptShow.setVisibility(View.GONE);
                                }
                            } else {
                                if (smrcMechanismBigMerchant != null) {
                                    smrcMechanismBigMerchant.setVisibility(View.GONE);
                                }
                                if (rlEmptShow != null && rootEmptShow != null) {
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    rootEmptShow.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (!StringUtils.isEmpty(message)) {
                                msg = message;
                            }
                            MessageDialog.show(StoreShopGoodsListActivity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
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
     * 查询购物车数量
     */
    public void qureyCartNum() {
        Map<String, Object> map = new HashMap<>();
        // Uses its own signing scheme over OrganSysNo, unlike the gateway calls, and the request
        // shows no progress dialog.
        map.put("OrganSysNo", getMechanismOrganSysNo());
        //创建签名
        String sign = ApiSign.getSignObject(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);

        String url = UrlUtils.API_queryCartNum;
        OkGo
                .<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi.getStatus();
                        // The cart count arrives in the message field of the response.
                        String shopCarNums = netJavaApi.getMessage();
                        if ("OK".equals(status)) {
                            //获取购物车商品数量
                            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                            // The badge is updated only for status "OK", a count that is non-empty
                            // and not "0", and a shoppingCartPos other than -1. A zero count
                            // therefore never hides an existing badge through this path.
                            if (!TextUtils.isEmpty(shopCarNums) && !"0".equals(shopCarNums)) {
                                if (application.imdata.getShoppingCartPos() != -1) {
                                    // 设置购物车数量
                                    int carNum = Integer.parseInt(shopCarNums);
                                    setShopCartNum(carNum);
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

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });

    }

    /**
     * 设置购物车数量
     *
     * @param number
     */
    public void setShopCartNum(Integer number) {
        // 购物车如果为0，则不显示数量
        if (number == null || number <= 0) {
            // Null or a count of zero or less hides the badge; any positive count is shown as its
            // decimal text.
            shopping_cart_num_tv.setVisibility(View.GONE);
        } else {
            shopping_cart_num_tv.setText(number + "");
            shopping_cart_num_tv.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Base-class hook; a back action here just closes the screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        // Only the back button and the cart entry register this listener, so only their ids are
        // handled.
        switch (v.getId()) {
            case R.id.iv_back_left_search:
                finish();
                break;
            case R.id.shopping_cart_rl:
                gotoActivity(StoreShopGoodsListActivity.this, MerchanismBGShopCarActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so a destroyed activity no longer receives cart
        // events.
        super.onDestroy();
        // 解除注册
        EventBus.getDefault().unregister(this);
    }
}
