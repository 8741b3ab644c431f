/*
 * Shows a searchable, pageable product list split into two tabs, beside a cart panel whose totals
 * drive a settlement button. bindLayout builds the tabs, both RecyclerViews and the click wiring.
 * Every reload goes through loadInfo, which posts search text, offset, page size, sort order and
 * product type, then replaces or appends rows depending on the shared loadDataType field. Each
 * trigger (tab, search, sort, load-more, activity result, resume) sets the shared fields indexAll,
 * pageCount, priceSortType, searchTxt and productType before calling it. Cart changes come back
 * through adapter callbacks into beans and getNumbers, which recompute the point total and item
 * count shown at the bottom.
 */
package com.seldenix.space.zh.fragment.property;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.mechanism.search.MechanismBigMerchantSearchAdapter;
import com.seldenix.space.zh.adapter.mechanism.search.ShopCarMechanismBigMerchantSearchAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.ui.main.property.MainMechanismPropertyNewTActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ScrollLinearLayoutManager;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 线上线下---大商品交易模块
 */
public class SearchMerchanismPropertyFragment extends BaseLazyFragment implements ShopCarMechanismBigMerchantSearchAdapter.ButtonInterface, MechanismBigMerchantSearchAdapter.ButtonInterfaceCallBack, View.OnClickListener {

    /**
     * Holds the two category tabs built in bindLayout; tabIcon looks them up here by index to
     * recolor the selected and unselected titles.
     */
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    /**
     * Icon and label of the price-sort toggle; their look follows priceSortType, going back to the
     * default look whenever a tab is tapped.
     */
    @BindView(R.id.img_price_jian)
    ImageView img_price_jian;
    @BindView(R.id.tv_price_jian)
    TextView tv_price_jian;
    @BindView(R.id.lin_price_jian)
    LinearLayout lin_price_jian;
    /**
     * Tapping it only makes the search panel prlMiniSearch visible.
     */
    @BindView(R.id.niv_number)
    ImageView nivNumber;
    /**
     * Product list, fed by searchMechanismBMProductBeanAllList and paged through the load-more
     * listener set in bindLayout.
     */
    @BindView(R.id.smrc_mechanism_big_merchant)
    SwipeMenuRecyclerView smrcMechanismBigMerchant;

    /**
     * Its label carries the total item quantity from getNumbers; tapping it opens order
     * confirmation with the cart contents.
     */
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    /**
     * Cart list, driven by the cart adapter whose data is the source for every total and for
     * settlement.
     */
    @BindView(R.id.smrv_shopping_cart)
    SwipeMenuRecyclerView smrvShoppingCart;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_top1)
    LinearLayout llTop1;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.drawer_layout_search_menu)
    RelativeLayout drawerLayoutSearchMenu;

    /**
     * Shows the cart's point total as computed in beans.
     */
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    /**
     * Spacer whose height is set to the status bar height in bindLayout.
     */
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;


    /**
     * Search panel, shown by niv_number and hidden by iv_mini_search_closed.
     */
    @BindView(R.id.prl_mini_search)
    ConstraintLayout prlMiniSearch;
    /**
     * Its text is read only when tv_menu_right_big_merchant is tapped; onActivityResult also
     * writes a returned search key into it.
     */
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.iv_mini_search_closed)
    ImageView ivMiniSearchClosed;
    /**
     * Tapping it runs a search from the first page with the current sort and product type.
     */
    @BindView(R.id.tv_menu_right_big_merchant)
    TextView tvMenuRightBigMerchant;
    /**
     * Tapping it asks the server to delete every cart row at once.
     */
    @BindView(R.id.tv_mini_search_clear)
    TextView tvMiniSearchClear;
    /**
     * Tapping it finishes the host activity.
     */
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;

    /**
     * Released in onDestroyView; after unbinding, the bound view fields are null and must not be
     * used.
     */
    private Unbinder unbinder;

    /**
     * Builds the view: binds fields, sizes the status-bar spacer, creates the tabs, then the
     * product and cart lists and the click handlers. The host must be a
     * MainMechanismPropertyNewTActivity for the cast below and a SkiActivity for the adapters,
     * otherwise a ClassCastException is thrown.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_mechanism_property, null);
        // Must run before any @BindView field is used in the steps below.
        unbinder = ButterKnife.bind(this, mRootView);
        tvAllTopView = mRootView.findViewById(R.id.tv_all_top_view);
        MainMechanismPropertyNewTActivity activity = (MainMechanismPropertyNewTActivity) getActivity();
        int statusHeight = activity.getStatusBarHeight();
        // Width fills the parent and height equals the status bar height, so the content below
        // starts under the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                statusHeight);
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
        tvAllTopView.setLayoutParams(layoutParams);
        tabs.add("线上");
        tabs.add("线下");
        // Each tab gets a custom view with its title; the tab's own view, the custom view's
        // parent, is tagged with the tab index and given mTabOnClickListener, so a tap reaches
        // tabIcon together with that index.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tv_search_name = view.findViewById(R.id.tv_search_name);
            ImageView iv_search_icon = view.findViewById(R.id.iv_search_icon);
            tv_search_name.setText(tabs.get(i));

            if (i == 0) {
                iv_search_icon.setImageBitmap(null);
            } else if (i == 1) {
                iv_search_icon.setImageBitmap(null);
            }
            tab.setCustomView(view);
            // getCustomView() was just set on the line above, so it is not null here.
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        smrcMechanismBigMerchant.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrcMechanismBigMerchant.setLayoutManager(linearLayoutManager);
        // The same list object is handed to the adapter; loadInfo and dealDataToSearch later
        // change it in place and then call notifyDataSetChanged.
        mechanismBigMerchantSearchAdapter = new MechanismBigMerchantSearchAdapter(getActivity(),
                searchMechanismBMProductBeanAllList, (SkiActivity) getActivity(), this);
        smrcMechanismBigMerchant.setAdapter(mechanismBigMerchantSearchAdapter);
        // Enables the list's built-in load-more footer; whether it stays active is decided by each
        // loadMoreFinish call in loadInfo.
        smrcMechanismBigMerchant.useDefaultLoadMore();

        //加载更多
        smrcMechanismBigMerchant.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more appends: loadDataType 2 tells loadInfo to add rows, and indexAll was
                // already advanced by 10 after the last full page, so the next offset is
                // requested.
                loadDataType = 2;
                loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);
            }
        });


        //购物车
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(getActivity(), false);
        // The cart list uses its own ScrollLinearLayoutManager with scrolling turned on, separate
        // from the product list's manager.
        scrollLinearLayoutManager.setScrollEnable(true);

        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        scrollLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrvShoppingCart.setLayoutManager(scrollLinearLayoutManager);
        // The cart adapter receives the product adapter, and setShopAdapter below gives the
        // product adapter the cart adapter, so the two are linked both ways; this fragment
        // receives button callbacks from both.
        shopCarMechanismBigMerchantSearchAdapter = new ShopCarMechanismBigMerchantSearchAdapter((SkiActivity) getActivity(),
                mechanismBigMerchantSearchAdapter, shoppingCartAllList);
        shopCarMechanismBigMerchantSearchAdapter.buttonSetOnclick(this);
        smrvShoppingCart.setAdapter(shopCarMechanismBigMerchantSearchAdapter);
        mechanismBigMerchantSearchAdapter.setShopAdapter(shopCarMechanismBigMerchantSearchAdapter);


        // All these views route to onClick below, which switches on the view id.
        nivNumber.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);
        tvMenuRightBigMerchant.setOnClickListener(this);
        ivBackLeftSearch.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        lin_price_jian.setOnClickListener(this);
        return mRootView;
    }

    /**
     * Nothing to set up here; bindLayout does all view setup and initData starts the first load.
     */
    @Override
    public void initView() {

    }

    /**
     * Tab titles; its size bounds the loops in bindLayout and tabIcon.
     */
    private List<String> tabs = new ArrayList<>();
    private MechanismBigMerchantSearchAdapter mechanismBigMerchantSearchAdapter = null;
    private ShopCarMechanismBigMerchantSearchAdapter shopCarMechanismBigMerchantSearchAdapter = null;

    /**
     * Sent as "offset". Starts at 1 and rises by 10 after each full page, e.g. 1, 11, 21; every
     * fresh load resets it to 1.
     */
    private int indexAll = 1;//当前的起始值，每页递增10
    /**
     * Sent as "limit"; fresh loads from search and tab changes set it back to 10.
     */
    private int pageCount = 10;//每次取的数量10
    /**
     * Empty means no text filter; sent as "searchText".
     */
    private String searchTxt = "";
    /**
     * Sent as Product_Type; tab 0 sets "15", tab 1 sets "11", and this default matches tab 0.
     */
    private String productType = "15";


    /**
     * Set true once a non-empty cart has been parsed in getShoppingCarData.
     */
    private boolean shoppingCartDataIsLoad = false;
    private List<HomeProductListBean> searchMechanismBMProductBeanAllList = new ArrayList<>();


    /**
     * Sent as orderBy: 0 default, 1 ascending, 2 descending.
     */
    int priceSortType = 0;

    /**
     * Field initializers run at construction, so this listener already exists when bindLayout
     * attaches it to the tabs.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);

        }
    };
    /**
     * Text form of the last cart point total, written in beans and parsed back for display.
     */
    String priceCurrentPoint = "";
    int oldIndex = -1;

    /**
     * Lazy first load: the inherited isLoadData flag makes it run only once, requesting the first
     * page of the current tab with replace mode.
     */
    @Override
    protected void initData() {
        if (!isLoadData) {
            isLoadData = true;
            indexAll = 1;//每次加载默认值设置为1
            loadDataType = 1;
            loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);
        }
    }

    /**
     * Read by loadInfo's response handler when the reply arrives, not when the request is sent, so
     * callers set it before calling loadInfo; 1 replaces the list, 2 appends to it.
     */
    int loadDataType = 1;//1初始化，2加载更多，刷新

    /**
     * Posts one page request and merges the reply into searchMechanismBMProductBeanAllList. Its
     * parameters shadow the fields of the same names, so the request uses the passed values, while
     * the response handler reaches the paging field through SearchMerchanismPropertyFragment.this.
     */
    public void loadInfo(String searchTxt, int priceSortType, String indexAll, String pageCount, String productType) {
        SkiActivity skiActivity = (SkiActivity) getActivity();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean mechanismInfo = swapSpaceApplication.getMechanismInfo();
        int merchantTypes = swapSpaceApplication.imdata.getMerchanismType();
        // Every value is sent as a string; offset and limit carry the paging values and orderBy
        // carries priceSortType.
        Map<String, String> hashMap = new HashMap();
        hashMap.put("searchText", searchTxt);
        hashMap.put("offset", "" + indexAll);
        hashMap.put("limit", "" + pageCount);
        hashMap.put("orderBy", "" + priceSortType);//排序，0：默认，1：升序，2：降序
        // Product_Type is left out entirely when productType is null or empty.
        if (!StringUtils.isEmpty(productType)) {
            hashMap.put("Product_Type", productType);
        }

        hashMap.put("isMaterial", "1");
        String organId = skiActivity.getMechanismOrganSysNo();
        hashMap.put("organId", organId);

        // The sign is computed over every entry added so far, so it must come last; a parameter
        // added after it would not be covered by the sign.
        String signNew = ApiSign.getSign(hashMap, "YOUR_SIGN_KEY");
        hashMap.put("sign", signNew);
        // Sent as a POST body built by the activity's mapToBody; onStart shows a wait dialog that
        // both onSuccess and onError dismiss.
        OkGo.<String>post(UrlUtils.API_product_selectProductList)
                .upRequestBody(skiActivity.mapToBody(hashMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The reply can arrive after the fragment has left its activity or its
                        // views were unbound; both cases end here without touching any view.
                        if (getActivity() == null || smrcMechanismBigMerchant == null) {
                            return;
                        }
                        String result = response.body();
                        // An empty body shows an error dialog and leaves the list as it was.
                        if (StringUtils.isEmpty(result)) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 netJavaApi = JSON.parseObject(result, NetJavaApi3.class);
                        String msg = netJavaApi.getMessage();
                        String rows = netJavaApi.getRows();
                        String resultStatus = netJavaApi.getStatus();
                        // Only status "OK" is handled as success; any other status shows the
                        // server message in a dialog.
                        if (resultStatus.equals("OK")) {//查询商品信息返回成功
                            // No rows: an initial load clears the list and reports it empty; a
                            // load-more keeps the shown rows and reports that no more pages exist.
                            if (StringUtils.isEmpty(rows)) {
                                if (loadDataType == 1) {
                                    searchMechanismBMProductBeanAllList.clear();
                                    mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                    smrcMechanismBigMerchant.loadMoreFinish(true, false);
                                } else if (loadDataType == 2) {
                                    mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                    smrcMechanismBigMerchant.loadMoreFinish(false, false);
                                }
                                return;
                            }
                            // A literal "[]" is handled the same way as no rows.
                            if (rows.equals("[]")) {
                                if (loadDataType == 1) {
                                    searchMechanismBMProductBeanAllList.clear();
                                    mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                    smrcMechanismBigMerchant.loadMoreFinish(true, false);
                                } else if (loadDataType == 2) {
                                    mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                    smrcMechanismBigMerchant.loadMoreFinish(false, false);
                                }
                                return;
                            }
                            // Rows arrive as a JSON array string inside the response and are
                            // parsed into HomeProductListBean items.
                            List<HomeProductListBean> searchMechanismBMProductBean = JSONObject.parseObject(rows, new com.alibaba.fastjson.TypeReference<List<HomeProductListBean>>() {
                            });
                            if (searchMechanismBMProductBean != null) {
                                if (searchMechanismBMProductBean.size() > 0) {
                                    // An initial load replaces all rows; a load-more appends the
                                    // new page after the existing ones.
                                    if (loadDataType == 1) {
                                        if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                                            searchMechanismBMProductBeanAllList.clear();
                                        }
                                        searchMechanismBMProductBeanAllList.addAll(searchMechanismBMProductBean);
                                    } else if (loadDataType == 2) {
                                        searchMechanismBMProductBeanAllList.addAll(searchMechanismBMProductBean);
                                    }
                                    mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                    // A page of 10 or more rows means another page may exist, so
                                    // the offset moves on by 10 and load-more stays on; e.g. 10
                                    // rows at offset 1 gives next offset 11, while 7 rows ends
                                    // paging. The step is the fixed 10, not pageCount.
                                    if (searchMechanismBMProductBean.size() >= 10) {
                                        SearchMerchanismPropertyFragment.this.indexAll = SearchMerchanismPropertyFragment.this.indexAll + 10;
                                        smrcMechanismBigMerchant.loadMoreFinish(false, true);
                                    } else {
                                        smrcMechanismBigMerchant.loadMoreFinish(false, false);
                                    }

                                }

                            } else {
                                // A rows string that parses to null shows the server message
                                // instead of changing the list.
                                MessageDialog.show(getActivity(), "加载信息提示", "" + msg);
                            }
                        } else {//查询商品信息返回失败
                            MessageDialog.show(getActivity(), "加载产品信息", "" + msg, "重试", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures only dismiss the wait dialog and, while still attached,
                        // show a timeout dialog; the list is left unchanged.
                        WaitDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        MessageDialog.show(getActivity(), "网络提示", "网络连接超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 处理数据：购物车里和产品列表里都有的产品
     */
    private void dealDataToSearch() {
        // Copies each cart row's count onto the product with the same id, so the list shows how
        // many are in the cart. Ids are compared as strings, cart getSysNo against product
        // getProductId; e.g. a cart row with SysNo 42 and count 3 sets productCartNum 3 on product
        // 42. Runs only when both lists have items, checking every cart row against every product.
        if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {

            if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {
                if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                    for (int j = 0; j < shoppingCartAllList.size(); j++) {
                        MechanismBMShopCarBean shopCar = shoppingCartAllList.get(j);
                        if (shopCar != null) {
                            String shopCarSysNo = "" + shopCar.getSysNo();
                            String shopCarTitle = shopCar.getTitle();
                            for (int i = 0; i < searchMechanismBMProductBeanAllList.size(); i++) {
                                String productSysNo = "" + searchMechanismBMProductBeanAllList.get(i).getProductId();
                                String productTitle = shopCar.getTitle();
                                if (!StringUtils.isEmpty(shopCarSysNo) && !StringUtils.isEmpty(productSysNo)) {
                                    if (shopCarSysNo.equals(productSysNo)) {
                                        HomeProductListBean produceOtherUserPageBean = searchMechanismBMProductBeanAllList.get(i);
                                        if (produceOtherUserPageBean != null) {
                                            int result = shopCar.getCount();
                                            produceOtherUserPageBean.setProductCartNum(result);
                                            // The same object is set back, so list size and order
                                            // stay unchanged; the adapter is refreshed once after
                                            // all matches.
                                            searchMechanismBMProductBeanAllList.set(i, produceOtherUserPageBean);
                                        }
                                    }
                                }

                            }
                        }
                    }
                    mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                }
            }

        }
    }


    /**
     * 商品大类别筛选
     *
     * @param v
     */
    private void tabIcon(View v) {
        // Switching category starts over: paging goes back to offset 1 and size 10, and price sort
        // returns to default with its indicator reset, before the tapped tab's title is colored as
        // selected and the others as unselected.
        oldIndex = -1;
        // The tag was set to the tab index in bindLayout.
        int index = (int) (v.getTag());//获取当前的下标索引值
        loadDataType = 1;
        if (1 == 1) {
            indexAll = 1;
            pageCount = 10;
        }
        //切换类别时价格排序恢复默认
        if (index == 0 || index == 1) {
            priceSortType = 0;
            indexAll = 1;
            img_price_jian.setImageResource(R.mipmap.price_default);
            tv_price_jian.setTextColor(getActivity().getResources().getColor(R.color.tv_item_order2));
        }
        for (int j = 0; j < tabs.size(); j++) {
            if (j == index) {
                TextView tv_search_name = tablayoutSearch.getTabAt(j).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_search_icon = tablayoutSearch.getTabAt(j).getCustomView().findViewById(R.id.iv_search_icon);
                tv_search_name.setTextColor(getResources().getColor(R.color.merchanism_main_title));
                if (index == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (index == 1) {
                    iv_search_icon.setImageBitmap(null);
                }

            } else {
                TextView tv_search_name = tablayoutSearch.getTabAt(j).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_search_icon = tablayoutSearch.getTabAt(j).getCustomView().findViewById(R.id.iv_search_icon);
                tv_search_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (j == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (j == 1) {
                    iv_search_icon.setImageBitmap(null);
                }
            }
        }
        // Tab 0 loads product type "15", tab 1 loads type "11"; in both cases the first page
        // replaces the list.
        if (index == 0) {//线上
            indexAll = 1;//每次加载默认值设置为1
            loadDataType = 1;
            productType = "15";
            loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);
        } else if (index == 1) {//线下
            indexAll = 1;//每次加载默认值设置为1
            loadDataType = 1;
            productType = "11";
            loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);
        }
    }

    /**
     * Cart row update and delete callbacks do nothing in this screen.
     */
    @Override
    public void onUpdateClick(View v, int position) {

    }

    @Override
    public void onDeleteClick(View v, int position) {

    }

    /**
     * Cart adapter callback: the passed list is ignored and totals are recomputed from the
     * adapter's own data, then the button label shows the summed quantity, e.g. "结算(3)".
     */
    @Override
    public void checkData(List<MechanismBMShopCarBean> familyList) {
        List<MechanismBMShopCarBean> dataList = shopCarMechanismBigMerchantSearchAdapter.getData();
        beans(dataList);
        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");

    }

    /**
     * Recomputes the cart's point total: for each row, count times getCb() as BigDecimal, added to
     * a double sum, then shown through MoneyUtils.formatDouble. E.g. rows (Cb 12.5, count 2) and
     * (Cb 3, count 1) give 25.0 + 3.0 = 28.0. With a null or empty list the shown total is the
     * formatted 0.0.
     */
    private void beans(List<MechanismBMShopCarBean> dataList) {
        int iii = 0;
        BigDecimal bigDecimalbbb = new BigDecimal(0);
        double PricePointbSpecial = 0.0;
        int PricePointb = 0;
        if (dataList != null && dataList.size() > 0) {
            double PricePointbAA = 0.0;
            double PricePointbSpecialAA = 0.0;
            for (int ii = 0; ii < dataList.size(); ii++) {
                String PricePointstr = "" + dataList.get(ii).getCb();
                String PricePointGolden = "" + dataList.get(ii).getGb();
                String PricePointGoldenSpecial = "" + dataList.get(ii).getGpb();
                //数量
                int productNorms = dataList.get(ii).getCount();
                // Each field is turned into text for BigDecimal; the multiplication is exact, and
                // only doubleValue() rounds it into the running sum.
                if (!StringUtils.isEmpty(PricePointstr)) {
                    BigDecimal bigDecimal4 = new BigDecimal(productNorms);
                    BigDecimal bigDecimal = new BigDecimal(PricePointstr);
                    BigDecimal bigDecimalmultiply22 = bigDecimal4.multiply(bigDecimal);
                    double doublet = bigDecimalmultiply22.doubleValue();
                    PricePointbAA = PricePointbAA + doublet;
                }

                if (!StringUtils.isEmpty(PricePointGolden)) {
                    BigDecimal bigDecimal4 = new BigDecimal(productNorms);
                    BigDecimal bigDecimal = new BigDecimal(PricePointGolden);
                    BigDecimal bigDecimalmultiply22 = bigDecimal4.multiply(bigDecimal);
                    double doublet = bigDecimalmultiply22.doubleValue();
                    PricePointbSpecialAA = PricePointbSpecialAA + doublet;
                }
                if (!StringUtils.isEmpty(PricePointGoldenSpecial)) {
                    BigDecimal bigDecimal4 = new BigDecimal(productNorms);
                    BigDecimal bigDecimal = new BigDecimal(PricePointGoldenSpecial);
                    BigDecimal bigDecimalmultiply22 = bigDecimal4.multiply(bigDecimal);
                    int ittt = bigDecimalmultiply22.intValue();
                    PricePointb = PricePointb + ittt;
                }

            }
            PricePointbSpecial = PricePointbSpecial + PricePointbAA;
            bigDecimalbbb = bigDecimalbbb.add(new BigDecimal(PricePointbSpecialAA));
            iii = iii + PricePointb;
        }
        String PricePointbbb1 = "0";
        PricePointbbb1 = "" + PricePointbSpecial;
        // The total is kept as text and parsed back to a double before formatting for the label.
        priceCurrentPoint = PricePointbbb1;
        tvShoppingCartPriceCurrentPoint.setText("" + MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)));
        String PricePointbbb = "0";
        PricePointbbb = "" + bigDecimalbbb;
        BigDecimal bigDecimal = new BigDecimal(iii);
    }

    /**
     * Total quantity across cart rows, not the number of rows; e.g. counts 2 and 1 give 3. Returns
     * 0 for a null or empty list.
     */
    private int getNumbers() {
        List<MechanismBMShopCarBean> dataList = shopCarMechanismBigMerchantSearchAdapter.getData();
        int stockNum = 0;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                stockNum = stockNum + dataList.get(i).getCount();
            }
        }
        return stockNum;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.niv_number:
                prlMiniSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back_left_search:
                getActivity().finish();
                break;
            // Copies each cart row into a ProdeceAllInfoBean (id, pay type, name, the three prices
            // as text, quantity) and passes the list to the order confirmation screen under the
            // key "produceOtherInfoBeanArrayList". An empty cart only shows a warning.
            case R.id.btn_shopping_cart_settlement:
                List<MechanismBMShopCarBean> dataList = shopCarMechanismBigMerchantSearchAdapter.getData();
                if (dataList != null && dataList.size() > 0) {
                    ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        MechanismBMShopCarBean productCart = dataList.get(i);
                        ProdeceAllInfoBean produceOtherInfoBean = new ProdeceAllInfoBean();
                        produceOtherInfoBean.setProductSysNo(productCart.getSysNo());
                        produceOtherInfoBean.setPayType("" + productCart.getPType());
                        produceOtherInfoBean.setProductName(productCart.getTitle());
                        produceOtherInfoBean.setPrice_CurrentPoint("" + productCart.getCb());
                        produceOtherInfoBean.setPrice_CurrentGolden("" + productCart.getGb());
                        produceOtherInfoBean.setPrice_CurrentGoldenSpecial("" + productCart.getGpb());
                        produceOtherInfoBean.setQty(productCart.getCount());
                        produceOtherInfoBeanArrayList.add(produceOtherInfoBean);
                    }
                    if (produceOtherInfoBeanArrayList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                        Intent intent = new Intent(getActivity(), OrderMechantimConfirmAcitivyt.class);
                        intent.putExtras(bundle);
                        // Started through the host activity with request code 9903, so the result
                        // is delivered to that activity; onActivityResult here reloads the list
                        // when it sees result code 9903.
                        getActivity().startActivityForResult(intent, 9903);
                    } else {
                        Toasty.warning(getActivity(), "商品编号为空").show();
                    }
                } else {
                    Toasty.warning(getActivity(), "请选择要兑换的商品").show();
                }
                break;
            /**
             * 搜索商品
             */
            case R.id.tv_menu_right_big_merchant:
                // Empty or null input clears the text filter; the search always restarts from the
                // first page in replace mode with the current sort and product type.
                String inputText = etSearchInput.getText().toString();
                if (StringUtils.isEmpty(inputText)) {
                    searchTxt = "";
                } else {
                    searchTxt = inputText;
                }
                //每次加载默认值设置为1
                indexAll = 1;
                pageCount = 10;
                loadDataType = 1;
                loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);


                break;
            case R.id.iv_mini_search_closed:
                prlMiniSearch.setVisibility(View.GONE);
                break;
            // Joins every cart SysNo with commas, e.g. 12 and 34 give "12,34", and sends them for
            // deletion with ProductSysNo "0" and Number "-2"; an empty cart just shows a warning.
            case R.id.tv_mini_search_clear:
                if (shopCarMechanismBigMerchantSearchAdapter != null) {
                    List<MechanismBMShopCarBean> dataList1 = shopCarMechanismBigMerchantSearchAdapter.getData();
                    if (dataList1 != null && dataList1.size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < dataList1.size(); i++) {
                            MechanismBMShopCarBean productCart = dataList1.get(i);
                            if (i == 0) {
                                stringBuffer.append(productCart.getSysNo());
                            } else {
                                stringBuffer.append("," + productCart.getSysNo());
                            }
                        }
                        deleteShoppingCarAll("0", stringBuffer.toString(), "-2");
                    } else {
                        Toasty.warning(getActivity(), "没有商品").show();

                    }
                }
                break;
            // Each tap toggles between descending (2) and ascending (1); from the default 0 the
            // first tap goes to descending, e.g. 0, 2, 1, 2. The icon and color follow the new
            // value and the list reloads from offset 1.
            case R.id.lin_price_jian:
                indexAll = 1;//每次加载默认值设置为1
                loadDataType = 1;
                if (priceSortType == 1) {
                    priceSortType = 2;
                } else if (priceSortType == 2) {
                    priceSortType = 1;
                } else {
                    priceSortType = 2;
                }
                if (priceSortType == 1) {
                    img_price_jian.setImageResource(R.mipmap.price_sheng);
                    tv_price_jian.setTextColor(getActivity().getResources().getColor(R.color.merchanism_main_title));
                } else if (priceSortType == 2) {
                    img_price_jian.setImageResource(R.mipmap.price_jian);
                    tv_price_jian.setTextColor(getActivity().getResources().getColor(R.color.merchanism_main_title));
                }
                loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);
                break;


        }
    }


    /**
     * 加载购物车商品数据，加到购物车集合里
     */
    private List<MechanismBMShopCarBean> shoppingCartAllList = new ArrayList<>();


    /**
     * 加载购物车的有数据的集合
     */
    private void getShoppingCarData() {
        // Fetches the organization's cart by GET and feeds it to the cart adapter, then recomputes
        // totals and the button label whatever the result code. The application's update flag is
        // set to 1 at the start; onResume reloads only when it reads 2.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = swapSpaceApplication.getMechanismInfo();
        swapSpaceApplication.setMechanismBigMerchantShoppingCarIsUpdate(1);
        // A missing login or an empty OrganSysNo sends an empty OrganSysNo.
        String userId = "";
        if (mechanismLoginReturnBean != null) {
            userId = mechanismLoginReturnBean.getOrganSysNo();
            if (StringUtils.isEmpty(userId)) {
                userId = "";
            }
        } else {
            userId = "";
        }
        // Common parameters built from the current timestamp come first; the sign is computed
        // last, over all of them plus OrganSysNo.
        Map<String, String> deleteMoreHashMap = new HashMap<>();
        deleteMoreHashMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        deleteMoreHashMap.put("OrganSysNo", userId);
        deleteMoreHashMap.put("sign", SingUtils.getSing(deleteMoreHashMap));
        OkGo.<String>get(UrlUtils.API_GetOrganShopCartProducts)
                .params(deleteMoreHashMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body();
                        NetWorkApiBean registerApi = JSON.parseObject(result, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultAllBean = registerApi.getResult();
                        int code = resultAllBean.getCode();
                        String msg = resultAllBean.getMsg();
                        // 1001 is the success code checked here; any other code shows the server
                        // message.
                        if (code == 1001) {
                            String Content = registerApi.getContent();
                            // Empty or "[]" content empties the local cart before passing it to
                            // the adapter.
                            if (StringUtils.isEmpty(Content)) {
                                if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {
                                    shoppingCartAllList.clear();
                                }
                                shopCarMechanismBigMerchantSearchAdapter.addData(shoppingCartAllList);
                            } else if (Content.equals("[]")) {
                                if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {
                                    shoppingCartAllList.clear();
                                }
                                shopCarMechanismBigMerchantSearchAdapter.addData(shoppingCartAllList);
                            } else {
                                List<MechanismBMShopCarBean> list = JSON.parseObject(registerApi.getContent(), new TypeReference<ArrayList<MechanismBMShopCarBean>>() {
                                });
                                // Parsed rows are added to shoppingCartAllList, handed to the
                                // adapter, then matched against the product list so each product
                                // shows its cart count.
                                if (list != null && list.size() > 0) {
                                    shoppingCartDataIsLoad = true;
                                    shoppingCartAllList.addAll(list);
                                    shopCarMechanismBigMerchantSearchAdapter.addData(shoppingCartAllList);
                                    dealDataToSearch();
                                }
                            }
                        } else {

                            MessageDialog.show(getActivity(), "加载提示", msg);
                        }
                        // Totals and the button label are refreshed after every successful reply,
                        // including non-1001 codes.
                        List<MechanismBMShopCarBean> dataList = shopCarMechanismBigMerchantSearchAdapter.getData();
                        beans(dataList);


                        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "获取中");
                    }
                });
    }


    /**
     * 删除购物车里商品（单个或多个，多个逗号隔开）
     */
    private void deleteShoppingCarAll(String productSysNo, String productSysNos, String Number) {
        // Sends a cart change by GET with the organization, a single ProductSysNo, a
        // comma-separated ProductSysNos and a Number; the clear action uses it to remove all rows.
        // The sign is computed over all these entries and must stay the last one added.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = swapSpaceApplication.getMechanismInfo();
        String userId = "";
        if (mechanismLoginReturnBean != null) {
            userId = mechanismLoginReturnBean.getOrganSysNo();
            if (StringUtils.isEmpty(userId)) {
                userId = "";
            }
        } else {
            userId = "";
        }
        Map<String, String> deleteMoreHashMap = new HashMap<>();
        deleteMoreHashMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        deleteMoreHashMap.put("OrganSysNo", userId);
        deleteMoreHashMap.put("ProductSysNo", productSysNo);
        deleteMoreHashMap.put("ProductSysNos", productSysNos);
        deleteMoreHashMap.put("Number", "" + Number);
        deleteMoreHashMap.put("sign", SingUtils.getSing(deleteMoreHashMap));
        OkGo.<String>get(UrlUtils.API_SetOrganShopCar)
                .params(deleteMoreHashMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body();
                        NetWorkApiBean registerApi = JSON.parseObject(result, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultAllBean = registerApi.getResult();
                        int code = resultAllBean.getCode();
                        String msg = resultAllBean.getMsg();
                        // Only code 1001 with content "true" counts as done: the cart is fetched
                        // again and the product list restarts at offset 1, so cart counts and
                        // totals match the server. Empty or other content shows a failure toast.
                        if (code == 1001) {
                            String Content = registerApi.getContent();
                            if (StringUtils.isEmpty(Content)) {
                                Toasty.success(getActivity(), "删除失败").show();
                            } else {
                                if (Content.equals("true")) {
                                    getShoppingCarData();
                                    indexAll = 1;//每次加载默认值设置为1
                                    loadDataType = 1;
                                    loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);
                                } else {
                                    Toasty.success(getActivity(), "删除失败").show();
                                }
                            }
                        } else {
                            MessageDialog.show(getActivity(), "删除提示", msg);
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

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * Product adapter callback; like checkData it ignores the passed list and recomputes total and
     * quantity from the cart adapter.
     */
    @Override
    public void checkDataTotal(List<HomeProductListBean> familyList) {
        List<MechanismBMShopCarBean> dataList = shopCarMechanismBigMerchantSearchAdapter.getData();
        beans(dataList);
        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
    }

    @Override
    public void addData(View v, String url) {

    }

    @Override
    public void addCart(View v, String url) {

    }

    /**
     * Hides the keyboard from the search field only when the input method manager reports itself
     * active.
     */
    @Override
    public void onProductPicture(int position) {
        boolean isOpen = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
        if (isOpen)
            hideKeyBoard(etSearchInput);
    }

    /**
     * Uses the given view's window token; HIDE_NOT_ALWAYS leaves a keyboard that was opened with
     * SHOW_FORCED on screen.
     */
    public void hideKeyBoard(View etNickname) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etNickname.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏
    }

    /**
     * Dispatches on resultCode, not requestCode. 10020 with a "search_key" extra runs that search:
     * the text goes into both searchTxt and the input field, paging resets and the list reloads.
     * 9903 reloads the first page with the current filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10020) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("search_key")) {
                    String key = bundle.getString("search_key");
                    searchTxt = key;
                    etSearchInput.setText(key);
                    //每次加载默认值设置为1
                    indexAll = 1;
                    pageCount = 10;
                    loadDataType = 1;
                    loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);

                }
            }
        } else if (resultCode == 9903) {
            //每次加载默认值设置为1
            indexAll = 1;
            loadDataType = 1;
            loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);
        }
    }

    /**
     * Reloads the first page only when the application's cart flag is 2; the flag is set back to 1
     * first, so the reload happens once per change.
     */
    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (swapSpaceApplication.getMechanismBigMerchantShoppingCarIsUpdate() == 2) {
            swapSpaceApplication.setMechanismBigMerchantShoppingCarIsUpdate(1);
            //每次加载默认值设置为1
            indexAll = 1;
            loadDataType = 1;
            loadInfo(searchTxt, priceSortType, "" + indexAll, "" + pageCount, productType);
        }
    }

    /**
     * After unbinding, the bound fields are null; loadInfo's response handler checks
     * smrcMechanismBigMerchant for that before touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
