/*
 * Runs a product search screen for an organisation account: a product list that can be sorted and
 * paged, plus a slide-up cart panel whose checked items feed a price total, an item count and a
 * checkout step. bindLayout builds the two sort tabs and both RecyclerViews, and links the cart
 * adapter and the search adapter in both directions. initView then calls getShopCarList, and its
 * response fills the product list and the cart list and copies cart quantities onto matching
 * products. beans and getNumbers then recompute the totals from the cart adapter's checked map.
 * Every reload first sets the shared fields key, pageIndexAll, pageCountALL, sord and
 * loadDataType, because the response handler branches on loadDataType and advances pageIndexAll.
 * Clearing the cart, finishing checkout or returning from a search screen each ends by reloading
 * page 1.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.adapter.mechanism.MechanismGoodSearchAdapter;
import com.seldenix.space.zh.adapter.mechanism.ShoppingCartMechanismForSearchRecyclerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismSearchDataBean;
import com.seldenix.space.zh.bean.mechanism.MechanismShopDataBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.main.newmechanism.MainMechanismNewTActivity;
import com.seldenix.space.zh.ui.search.SearchInputActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.OrderConfirmMerchantimsAcitivyt;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowSMProductDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * The interfaces set the entry points: onItemClick for swipe-list item taps, onClick for every
 * registered view, loadMoreData for paging, checkData for the cart adapter's selection changes,
 * and checkDataTotal and onProductPicture for the search adapter's callbacks.
 */
public class SearchsMechaniSmFragment extends BaseLazyFragment implements SwipeItemClickListener, View.OnClickListener,
        ILoadMoreListener,
        ShoppingCartMechanismForSearchRecyclerAdapter.ButtonInterfaceCallbackMechanismSmallMerchantBuying,
        MechanismGoodSearchAdapter.ButtonInterfaceCallBack {
    /**
     * ButterKnife fills these view fields in bindLayout and unbind in onDestroyView clears them,
     * so code that runs after the view is destroyed must not touch them.
     */
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.tv_basetitle_search)
    EditText tvBasetitleSearch;
    @BindView(R.id.iv_orders_right)
    TextView ivOrdersRight;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.smrv_shopping_cart)
    RecyclerView smrvShoppingCart;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_mini_search_closed)
    ImageView ivMiniSearchClosed;
    @BindView(R.id.tv_mini_search_clear)
    TextView tvMiniSearchClear;
    /**
     * Tapping this image toggles the cart panel prlMiniSearch between visible and invisible.
     */
    @BindView(R.id.niv_number)
    ImageView nivNumber;
    @BindView(R.id.rcv_search_mini)
    RecyclerView rcvSearchMini;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    /**
     * The cart overlay. It starts INVISIBLE and is hidden again by tapping its background or the
     * close image.
     */
    @BindView(R.id.prl_mini_search)
    ConstraintLayout prlMiniSearch;
    /**
     * Receives mAllShopDataBeanList by reference in its constructor, so that list is mutated in
     * place rather than replaced whenever possible.
     */
    private MechanismGoodSearchAdapter miniGoodSearchAdapter = null;
    private Unbinder unbinder;
    /**
     * Product rows currently shown. onSuccess clears and refills it (load type 1) or appends to it
     * (type 2), and onProductPicture and onItemClick index into it by adapter position.
     */
    private List<MechanismSearchDataBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * The fragment itself only ever assigns 1 (fresh load) or 2 (append). No branch here ever
     * produces the 3 path in onSuccess.
     */
    private int loadDataType = -1;//-1表示不判断，1表示初始化获取数据，2表示加载更多，3表示搜索后重新加载数据
    //页码
    private int pageIndexAll = 1;
    /**
     * Rows requested per page. The response handler compares the returned row count against the
     * literal 10, not against this field.
     */
    private int pageCountALL = 10;
    //用户输入的商品的变量
    private String searchText = "";
    //商品列表tablayout数据源
    private List<String> tabs = new ArrayList<>();
    /**
     * Sent as the Key parameter whenever the user's input is blank, so a request never carries an
     * empty key.
     */
    private String key = "请输入产品名称";
    private String organSysno = "";
    /**
     * The sort column never changes. Only the sort direction in sord is switched by the tabs.
     */
    private String sidx = "Price_CurrentPoint";
    /**
     * Tab 0 forces this back to desc, and each tap on tab 1 flips it between desc and asc.
     */
    private String sord = "desc";//默认是降序
    private ShowSMProductDialog.Builder mShowSMProductInfoDialogBuilder;

    private ShowSMProductDialog showProductInfoDialogDialog = null;

    /**
     * Attached to each tab's parent view in bindLayout. The parent's tag holds the tab index that
     * tabIcon reads.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);
        }
    };

    /**
     * Cart rows parsed from the response's shopcarlist. The cart adapter shares this list, so it
     * is cleared and refilled in place, followed by notifyDataSetChanged.
     */
    private List<MechanismShopDataBean> miniShopDataBeanAllList = new ArrayList<>();
    private ShoppingCartMechanismForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;
    /**
     * Text form of the last total computed by beans, which it then parses back to a double for
     * formatting.
     */
    String priceCurrentPoint = "";

    /**
     * Left empty. Loading starts in initView instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, then bound, so every @BindView field is usable from the next
        // line onward.
        mRootView = inflater.inflate(R.layout.fragment_merchanism_sm_search_new_t, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Two labels give tab indices 0 (default order) and 1 (price). The index is reused as the
        // view tag and as the sort switch in tabIcon.
        tabs.add("默认");
        tabs.add("价格");
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_top, null);
            //找到自定义控件
            TextView tabText = view.findViewById(R.id.tv_search_name);
            ImageView tabIcon = view.findViewById(R.id.iv_search_icon);
            tabText.setText(tabs.get(i));
            // The default tab shows no icon. Any other index keeps whatever icon the item layout
            // supplies until tabIcon runs.
            if (i == 0) {
                tabIcon.setImageBitmap(null);
            } else if (i == 2) {
                tabIcon.setImageResource(R.mipmap.shuaixuan);
            }

            tab.setCustomView(view);
            //设置自定义控件
            View parent = (View) tab.getCustomView().getParent();
            parent.setTag(i);
            parent.setOnClickListener(mTabOnClickListener);
            //添加标签
            tablayoutSearch.addTab(tab, i);
        }
        // Each RecyclerView needs its own LayoutManager instance, so two are created even though
        // both are vertical.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        rcvSearchMini.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcvSearchMini.setLayoutManager(layoutManager);
        smrvShoppingCart.setLayoutManager(layoutManager2);
        //初始化详情购物车适配器
        shoppingCartMiniRecyclerAdapter = new ShoppingCartMechanismForSearchRecyclerAdapter(getActivity(), (MainMechanismNewTActivity) getActivity(), miniShopDataBeanAllList);
        //初始化适配器
        miniGoodSearchAdapter = new MechanismGoodSearchAdapter((SkiActivity) getActivity(), this, mAllShopDataBeanList, shoppingCartMiniRecyclerAdapter);
        //适配器监听设置
        miniGoodSearchAdapter.setButtonInterfaceCallBack(this);
        // Makes this fragment the cart adapter's callback, so selection changes arrive in
        // checkData and refresh the total and count.
        shoppingCartMiniRecyclerAdapter.buttonSetOnclickMerchantSmallMerchant(this);
        // Attaches the paging scroll listener to the product list.
        rcvSearchMini.setOnScrollListener(new LoadMoreScrollListener(rcvSearchMini));
        // Closes the two-way link: the search adapter already holds the cart adapter, and now the
        // cart adapter holds the search adapter, so each can update the other.
        shoppingCartMiniRecyclerAdapter.setSearchAdapter(miniGoodSearchAdapter);
        rcvSearchMini.setAdapter(miniGoodSearchAdapter);
        smrvShoppingCart.setAdapter(shoppingCartMiniRecyclerAdapter);
        ivBackLeftSearch.setOnClickListener(this);
        // The cart panel starts hidden, and ininListener then wires the taps that show and hide
        // it.
        prlMiniSearch.setVisibility(View.INVISIBLE);
        ininListener();
        
        // Enter (key-down only, so one press does not fire twice) hides the keyboard, takes the
        // trimmed input or the default key, and reloads from page 1 in fresh-load mode. Returning
        // false lets the EditText still handle the key itself.
        tvBasetitleSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果回车,网络请求
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    key = tvBasetitleSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(key)) {
                        key = "请输入产品名称";
                    }
                    //此时的状态为第一次进入界面，需要刷新数据
                    pageIndexAll = 1;
                    pageCountALL = 10;
                    loadDataType = 1;
                    getShopCarList(key, organSysno, "" + pageIndexAll, "" + pageCountALL, sidx, sord);
                }
                //返回true后回车键失去响应效果
                return false;
            }


        });
        return mRootView;
    }

    /**
     * Sets fresh-load mode and requests the first page only when the application holds
     * organisation info. Otherwise organSysno stays empty and nothing is fetched.
     */
    @Override
    public void initView() {
        loadDataType = 1;
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = application.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            organSysno = mechanismLoginReturnBean.getOrganSysNo();
            getShopCarList(key, organSysno, "" + pageIndexAll, "" + pageCountALL, sidx, sord);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Builds a new dialog on every call from the given row: the product name, the text "unit
     * description/unit", and an image loaded by Glide with the default icon as both placeholder
     * and error image. The OK button only dismisses the dialog.
     */
    private void showProductDetailDialog(MechanismSearchDataBean mechanismSearchDataBean) {
        mShowSMProductInfoDialogBuilder = new ShowSMProductDialog.Builder(getActivity(), 2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();
        mShowSMProductInfoDialogBuilder.getTv_product_name_sm().setText(mechanismSearchDataBean.getProductName());
        mShowSMProductInfoDialogBuilder.getTv_rule_sm_product().setText(mechanismSearchDataBean.getProduct_UnitDescription() + "/" + mechanismSearchDataBean.getProduct_Unit());

        RequestOptions requestOptions = new RequestOptions().
                placeholder(R.mipmap.default_icon).
                error(R.mipmap.default_icon).
                priority(Priority.HIGH);
        // Swaps the "1.jpg" part of the path for "1Master.jpg", e.g. ".../p1.jpg" becomes
        // ".../p1Master.jpg". A path without "1.jpg" passes through unchanged.
        String replace = mechanismSearchDataBean.getImgPath().replace("1.jpg", "1Master.jpg");
        if (!StringUtils.isEmpty(replace))
            Glide.with(getActivity()).load(replace).apply(requestOptions).into(mShowSMProductInfoDialogBuilder.getImg_sm_product());
        showProductInfoDialogDialog.show();

    }

    /**
     * The position comes from the search adapter, which displays this same list, so it maps
     * one-to-one onto mAllShopDataBeanList.
     */
    @Override
    public void onProductPicture(int position) {
        showProductDetailDialog(mAllShopDataBeanList.get(position));
    }

    /**
     * Every view here reports to onClick, which dispatches on the view id.
     */
    private void ininListener() {
        prlMiniSearch.setOnClickListener(this);
        nivNumber.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        ivOrdersRight.setOnClickListener(this);
    }

    /**
     * The argument is not used. The total and the count are recomputed from the cart adapter's
     * checked map, so both stay consistent with one source.
     */
    @Override
    public void checkDataTotal(ArrayList<MechanismSearchDataBean> checkData) {
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
    }

    /**
     * Adds up productNum over every checked cart item. For example, checked items with quantities
     * 3 and 1 give 4, shown as "结算(4)". A null or empty map gives 0.
     */
    private int getNumbers() {
        int numbers = 0;
        LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();
        if (checkData2 != null && checkData2.size() > 0) {
            Set<Integer> integers = checkData2.keySet();
            for (Integer integer : integers) {
                numbers = numbers + checkData2.get(integer).getProductNum();
            }
        }
        return numbers;
    }


    /**
     * Reads the tab index from the tag, resets paging to page 1 in fresh-load mode, sets sord,
     * restyles every tab, then refetches. Example: with sord at desc, a tap on the price tab makes
     * it asc, shows the price_sheng icon and reloads in ascending order.
     */
    private void tabIcon(View v) {
        int position = (int) v.getTag();
        loadDataType = 1;
        if (loadDataType == 1) {
            pageIndexAll = 1;
            pageCountALL = 10;
        }
        if (position == 0) {
            sord = "desc";
        } else if (position == 1) {
            if (sord.equals("desc")) {
                sord = "asc";
            } else if (sord.equals("asc")) {
                sord = "desc";
            }
        }
        // The tapped tab gets the title colour and an icon matching the current sord. Every other
        // tab gets the menu colour and its neutral icon (none for tab 0, price_default for tab 1).
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                TabLayout.Tab item = tablayoutSearch.getTabAt(i);
                View view = item.getCustomView();
                TextView textView = view.findViewById(R.id.tv_search_name);
                ImageView tab_icon_search = view.findViewById(R.id.iv_search_icon);
                textView.setTextColor(getResources().getColor(R.color.merchanism_main_title));
                if (position == 0) {
                    tab_icon_search.setImageBitmap(null);
                } else if (position == 1) {
                    if (sord.equals("desc")) {
                        tab_icon_search.setImageResource(R.mipmap.price_jian);
                    } else if (sord.equals("asc")) {
                        tab_icon_search.setImageResource(R.mipmap.price_sheng);
                    }
                } else if (position == 2) {
                    tab_icon_search.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                TabLayout.Tab item1 = tablayoutSearch.getTabAt(i);
                View view1 = item1.getCustomView();
                ImageView tab_icon_search1 = view1.findViewById(R.id.iv_search_icon);
                TextView textView1 = view1.findViewById(R.id.tv_search_name);
                textView1.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    tab_icon_search1.setImageBitmap(null);
                } else if (i == 1) {
                    tab_icon_search1.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    tab_icon_search1.setImageResource(R.mipmap.shuaixuan);
                }
            }
        }
        // Resets the adapter's load state to normal before the new first page arrives, undoing any
        // last-page state left by the previous sort.
        if (position == 0 || position == 1) {
            //第一次加载数据
            miniGoodSearchAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
            getShopCarList(key, organSysno, "" + pageIndexAll, "" + pageCountALL, sidx, sord);
        }
    }

    /**
     * 获得当前购物车列表的数据
     *
     * @param key
     * @param organSysno
     * @param pageIndexAll
     * @param pageCountAll
     * @param sidx
     * @param sord
     */
    private void getShopCarList(String key, String organSysno, String pageIndexAll, String pageCountAll, String sidx, String
            sord) {
        // The common parameters come first, then the query fields. The sign is computed over that
        // map and added last, so it covers every other parameter but not itself. Adding a
        // parameter after the sign line would leave it unsigned.
        Map<String, String> maps = new HashMap<>();
        maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        maps.put("Key", key);
        maps.put("OrganSysNo", organSysno);
        maps.put("Page", pageIndexAll);
        maps.put("Rows", pageCountAll);
        maps.put("Sidx", sidx);
        maps.put("Sord", sord);
        String sing = SingUtils.getSing(maps);
        maps.put("sign", sing);
        // GET request to the product-list endpoint. The same response carries both the product
        // page and the cart contents.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_ORGANSMALLPRODUCTLIST).params(maps);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts and dismissed in both onSuccess and onError.
                WaitDialog.show(getActivity(), "获取中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // ButterKnife's unbind sets this field to null once the view is destroyed, so a
                // late response returns here without touching any view.
                if (btnShoppingCartSettlement == null) {
                    return;
                }

                String parseString = response.body();
                NetWorkApiBean parseObject = JSON.parseObject(parseString, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = parseObject.getResult();
                // Only result code 1001 leads into parsing the content. Any other code drops
                // straight to the closing total and count refresh.
                if (result.getCode() == 1001) {
                    String content = parseObject.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject stringObject2 = JSONObject.parseObject(content);
                        // The content object carries two arrays: "list" (this page of products)
                        // and "shopcarlist" (the organisation's cart).
                        String list = stringObject2.getString("list");
                        if (!StringUtils.isEmpty(list)) {
                            // A literal "[]" means no rows: the adapter is marked as having no
                            // more pages, a fresh load empties the shown list, and the method
                            // returns before the cart section runs.
                            if (list.equals("[]")) {
                                miniGoodSearchAdapter.setHasMore(false);
                                miniGoodSearchAdapter.setLastedStatus();
                                //查询的商品列表为空
                                if (loadDataType == 1) {
                                    if (mAllShopDataBeanList.size() > 0) {
                                        mAllShopDataBeanList.clear();
                                    }
                                    miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                }
                                return;
                            } else {
                                // Parsed into a new ArrayList, which is then copied into the
                                // shared list rather than replacing it in types 1 and 2.
                                List<MechanismSearchDataBean> arrayList = JSON.parseObject(list, new TypeReference<ArrayList<MechanismSearchDataBean>>() {

                                });
                                if (arrayList != null && arrayList.size() > 0) {
                                    // A page shorter than 10 rows is treated as the last one. For
                                    // example, 7 rows stop paging. Exactly 10 rows keep paging on,
                                    // and the next request then gets "[]".
                                    if (arrayList.size() < 10) {
                                        miniGoodSearchAdapter.setHasMore(false);
                                        miniGoodSearchAdapter.setLastedStatus();
                                    } else {
                                        miniGoodSearchAdapter.setHasMore(true);
                                    }
                                    // Qualified with the outer class because the method's String
                                    // parameter of the same name shadows the field. After page 1
                                    // arrives, the field is 2, ready for loadMoreData.
                                    SearchsMechaniSmFragment.this.pageIndexAll = SearchsMechaniSmFragment.this.pageIndexAll + 1;
                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        mAllShopDataBeanList.addAll(arrayList);
                                    } else if (loadDataType == 2) {
                                        //刷新数据
                                        mAllShopDataBeanList.addAll(arrayList);
                                    } else if (loadDataType == 3) {
                                        mAllShopDataBeanList = arrayList;
                                    }
                                    //获取数据
                                    miniGoodSearchAdapter.setPageCount(mAllShopDataBeanList.size());
                                    miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                }
                            }
                        } else {
                            // A missing or empty "list" value returns here, leaving both lists and
                            // the totals unchanged.
                            return;
                        }
                        //网络请求，获得详情购物车的数据
                        //重新加载购物车的数据
                        String shopcarlist1 = stringObject2.getString("shopcarlist");
                        // A missing shopcarlist empties the local cart, shows a warning toast and
                        // returns before the closing total refresh.
                        if (StringUtils.isEmpty(shopcarlist1)) {
                            if (miniShopDataBeanAllList != null && miniShopDataBeanAllList.size() > 0) {
                                miniShopDataBeanAllList.clear();
                                shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                            }
                            Toasty.warning(getActivity(), "没有数据").show();
                            return;
                        } else {
                            // An empty cart array clears the cart view and recomputes the total
                            // and count before returning, so both fall back to zero for an empty
                            // checked map.
                            if (shopcarlist1.equals("[]")) {
                                miniShopDataBeanAllList.clear();
                                shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                                btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
                                return;
                            } else {
                                //shopcarlist不为空,加载详情的购物车数据
                                List<MechanismShopDataBean> arrayListShop = JSON.parseObject(shopcarlist1, new TypeReference<ArrayList<MechanismShopDataBean>>() {
                                });
                                // The cart list is refilled in place from the parsed rows, and the
                                // total is recomputed from the adapter's checked map.
                                if (arrayListShop != null && arrayListShop.size() > 0) {
                                    if (miniShopDataBeanAllList != null && miniShopDataBeanAllList.size() > 0) {
                                        miniShopDataBeanAllList.clear();
                                    }
                                    miniShopDataBeanAllList.addAll(arrayListShop);
                                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                                    //把购物车中的数量同步到商品列表
                                    if (miniShopDataBeanAllList != null && miniShopDataBeanAllList.size() > 0) {
                                        if (mAllShopDataBeanList != null && mAllShopDataBeanList.size() > 0) {
                                            for (int j = 0; j < miniShopDataBeanAllList.size(); j++) {
                                                MechanismShopDataBean cShopGoodsInfo = miniShopDataBeanAllList.get(j);
                                                if (cShopGoodsInfo != null) {
                                                    String productSysNo = "" + cShopGoodsInfo.getSysNo();
                                                    for (int r = 0; r < mAllShopDataBeanList.size(); r++) {
                                                        String sysNo = "" + mAllShopDataBeanList.get(r).getSysNo();
                                                        if (!StringUtils.isEmpty(productSysNo) && !StringUtils.isEmpty(sysNo) && productSysNo.equals(sysNo)) {
                                                            MechanismSearchDataBean collectionBooksSearchInfo = mAllShopDataBeanList.get(r);
                                                            if (collectionBooksSearchInfo != null) {
                                                                collectionBooksSearchInfo.setProductNum(cShopGoodsInfo.getProductNum());
                                                                mAllShopDataBeanList.set(r, collectionBooksSearchInfo);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Re-sends the list and forces a full redraw so the
                                            // copied quantities appear on visible rows.
                                            miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                            miniGoodSearchAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // A cart array that parses to nothing clears any cart rows
                                    // left from an earlier load.
                                    if (miniShopDataBeanAllList != null && miniShopDataBeanAllList.size() > 0) {
                                        miniShopDataBeanAllList.clear();
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        }
                    }
                }
                // Reached when the result code is not 1001, when the content is empty, or after a
                // non-empty cart load. The early returns above skip it.
                beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
            }

            @Override
            public void onError(Response<String> response) {
                // Only the wait dialog is dismissed. The lists, the page index and the totals keep
                // their previous values.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Each branch matches a view id registered either in bindLayout or in ininListener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back_left_search) {
            getActivity().finish();
        } else if (v.getId() == R.id.ll_basetitle_second_search) {
            Intent issueIntent = new Intent(getActivity(), SearchInputActivity.class);
            issueIntent.putExtra("SEARCH_IS_RETURN", 1);
            // Started through the host activity with request code 10020 and SEARCH_IS_RETURN set
            // to 1.
            getActivity().startActivityForResult(issueIntent, 10020);
        } else if (v.getId() == R.id.prl_mini_search) {
            // Tapping the panel's own background closes it, like the close image does.
            prlMiniSearch.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.niv_number) {
            if (prlMiniSearch.getVisibility() == View.INVISIBLE) {
                prlMiniSearch.setVisibility(View.VISIBLE);
            } else {
                prlMiniSearch.setVisibility(View.INVISIBLE);
            }
        } else if (v.getId() == R.id.iv_mini_search_closed) {
            prlMiniSearch.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.tv_mini_search_clear) {
            // Refuses to clear when nothing is checked. Otherwise the server-side clear runs, and
            // its success handler reloads page 1.
            LinkedHashMap<Integer, MechanismShopDataBean> checkData = shoppingCartMiniRecyclerAdapter.getCheckData2();
            if (checkData != null && checkData.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < checkData.size(); i++) {
                    sb.append(checkData.get(i).getSysNo() + ",");
                }
                //清空购物车
                deleteShoppingCarAll();
            } else {
                Toasty.warning(getActivity(), "购物车没有商品，不能清空").show();
            }
        } else if (v.getId() == R.id.btn_shopping_cart_settlement) {
            //校验是否是结算
            LinkedHashMap<Integer, MechanismShopDataBean> checkData = shoppingCartMiniRecyclerAdapter.getCheckData2();
            // The checked items are collected in the map's key order, the order a LinkedHashMap
            // keeps, and passed as a parcelable list to the order-confirm screen with request code
            // 9904.
            if (checkData != null && checkData.size() > 0) {
                ArrayList<MechanismShopDataBean> updateAllData = new ArrayList<>();
                Set<Integer> integers = checkData.keySet();
                for (Integer integer : integers) {
                    MechanismShopDataBean productSearchBaenRecommend = checkData.get(integer);
                    updateAllData.add(productSearchBaenRecommend);
                }
                //更新数据结构
                if (updateAllData.size() > 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelableArrayList("produceOtherInfoBeanArrayList", (ArrayList<? extends Parcelable>) updateAllData);
                    Intent intent = new Intent(getActivity(), OrderConfirmMerchantimsAcitivyt.class);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 9904);
                } else {
                    Toasty.warning(getActivity(), "机构编号为空").show();
                }
            } else {
                Toasty.warning(getActivity(), "请选择要兑换的商品").show();
            }

        } else if (v.getId() == R.id.iv_orders_right) {
            // This control repeats the Enter-key search: the trimmed input or the default key,
            // page 1, fresh-load mode.
            key = tvBasetitleSearch.getText().toString().trim();
            if (StringUtils.isEmpty(key)) {
                key = "请输入产品名称";
            }
            //第一次进入刷新数据
            pageIndexAll = 1;
            pageCountALL = 10;
            loadDataType = 1;
            getShopCarList(key, organSysno, "" + pageIndexAll, "" + pageCountALL, sidx, sord);
        }
    }

    /**
     * Appends the next page. pageIndexAll already points at the following page because onSuccess
     * advanced it after the previous non-empty page.
     */
    @Override
    public void loadMoreData() {
        loadDataType = 2;
        getShopCarList(key, organSysno, "" + pageIndexAll, "" + pageCountALL, sidx, sord);
    }

    /**
     * Cart adapter callback for selection changes. It recomputes both totals from the adapter's
     * current map rather than from the argument.
     */
    @Override
    public void checkData(LinkedHashMap<Integer, MechanismShopDataBean> checkData) {
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
    }


    /**
     * Builds the product number for the tapped row and shows a warning toast when that text is
     * empty. The bundle is not passed anywhere here.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        String productSysNo = "" + mAllShopDataBeanList.get(position).getSysNo();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        if (StringUtils.isEmpty(productSysNo)) {
            Toasty.warning(getActivity(), "商品编号为空!").show();
        }
    }

    /**
     * Multiplies each checked item's quantity by its unit point price and sums the results.
     * Example: 3 × 12.5 plus 2 × 4 gives 45.5, which goes into priceCurrentPoint and is shown
     * through MoneyUtils.formatDouble. A null or empty map shows the formatted 0.0.
     */
    private void beans(LinkedHashMap<Integer, MechanismShopDataBean> checkData2) {
        double priceDouble = 0.0;
        if (checkData2 != null && checkData2.size() > 0) {
            Set<Integer> integers = checkData2.keySet();
            Iterator<Integer> iterator = integers.iterator();
            while (iterator.hasNext()) {
                int value = iterator.next();
                //单价
                String currencyPoint = "" + checkData2.get(value).getCurrencyPoint();
                //数量
                int productNum = checkData2.get(value).getProductNum();
                if (!StringUtils.isEmpty(currencyPoint)) {
                    // BigDecimal is built from the price string, so each line's product is exact
                    // before it is turned into a double and added to the running total.
                    priceDouble = priceDouble + (new BigDecimal(productNum).multiply(new BigDecimal(currencyPoint))).doubleValue();
                }
            }
        }
        priceCurrentPoint = priceDouble + "";
        tvShoppingCartPriceCurrentPoint.setText(MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)) + "");
        BigDecimal li2 = new BigDecimal(1.5);
    }

    /**
     * Sums productNum over the checked cart items, the same rule getNumbers uses.
     */
    private int getBeans() {
        int numbers = 0;
        LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();
        if (checkData2 != null && checkData2.size() > 0) {
            Set<Integer> integers = checkData2.keySet();
            for (Integer integer : integers) {
                numbers = numbers + checkData2.get(integer).getProductNum();
            }
        }
        return numbers;
    }

    /**
     * Asks the server to clear the cart for the host activity's organisation number, with
     * parameters signed the same way as the list request. On success it empties the local cart,
     * resets the totals and reloads page 1 so product quantities match again.
     */
    private void deleteShoppingCarAll() {
        Map<String, String> maps = new HashMap<>();
        maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        String mechanismOrganSysNo = ((SkiActivity) getActivity()).getMechanismOrganSysNo();
        maps.put("Organ", mechanismOrganSysNo);
        String sing = SingUtils.getSing(maps);
        maps.put("sign", sing);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_CLEARORGANSHOPSMALLCAR).params(maps);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String parseString = response.body();
                NetWorkApiBean parseObject = JSON.parseObject(parseString, NetWorkApiBean.class);
                // There are two checks: the outer result code must be 1001, and the content's own
                // code must be 1. A failed outer check shows the server message in a dialog, and a
                // failed inner check shows a toast.
                NetWorkApiBean.ResultBean result = parseObject.getResult();
                if (result.getCode() == 1001) {
                    String content = parseObject.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    int code = jsonObject.getIntValue("code");
                    if (code == 1) {
                        //删除成功
                        if (miniShopDataBeanAllList != null && miniShopDataBeanAllList.size() > 0) {
                            miniShopDataBeanAllList.clear();
                        }
                        // Clears the adapter's own state as well as the shared list, so the
                        // following beans and getNumbers calls read an empty checked map and
                        // produce zeros.
                        shoppingCartMiniRecyclerAdapter.clearAllData();
                        tvShoppingCartPriceCurrentPoint.setText("0豆");
                        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
                        //重新获取购物车的数据
                        pageIndexAll = 1;
                        loadDataType = 1;
                        // pageCountALL is not reset here, so the reload uses whatever page size is
                        // currently set.
                        getShopCarList(key, organSysno, "" + pageIndexAll, "" + pageCountALL, sidx, sord);
                    } else {
                        Toasty.success(getActivity(), "删除失败").show();
                    }

                } else {
                    String msg = result.getMsg();
                    MessageDialog.show(getActivity(), "删除提示", msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. This is why the list callback checks
        // btnShoppingCartSettlement before touching the UI.
        unbinder.unbind();
    }


    //接收详情页面，刷新数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode rather than requestCode: 10020 carries a new search key, and 9904
        // follows checkout.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10020) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("search_key")) {
                    key = bundle.getString("search_key");
                    // The input box is set to searchText, which this class leaves at its initial
                    // empty value, while the returned key drives the request.
                    tvBasetitleSearch.setText(searchText);
                    if (key.equals("")) {
                        key = "请输入产品名称";
                    }
                    pageIndexAll = 1;
                    pageCountALL = 10;
                    loadDataType = 1;
                    getShopCarList(key, organSysno, "" + pageIndexAll, "" + pageCountALL, sidx, sord);
                }
            }
        } else if (resultCode == 9904) {
            // After checkout, re-reads the organisation number and reloads page 1, so the cart and
            // product quantities reflect the placed order.
            SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
            MechanismLoginReturnBean mechanismInfo = application.getMechanismInfo();

            if (mechanismInfo != null) {
                organSysno = mechanismInfo.getOrganSysNo();
                pageIndexAll = 1;
                pageCountALL = 10;
                loadDataType = 1;
                getShopCarList(key, organSysno, "" + pageIndexAll, "" + pageCountALL, sidx, sord);
            }
        }
    }
}
