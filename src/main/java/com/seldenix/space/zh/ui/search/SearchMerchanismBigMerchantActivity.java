/*
 * Runs a product search screen for the current organization. Typed keywords, history tags, the
 * sort tabs and the store-type popup all lead into loadInfo, which posts a signed query and either
 * replaces the product list or appends a page to it. Each product response that passes the
 * empty-body check ends with getShoppingCarData(false), which fetches the server cart again,
 * refills the mini-cart list and recomputes the money and bean totals on the settlement button.
 * Settlement calls getShoppingCarData(true), which groups the selected cart items by shop, asks
 * the server to check them and opens the order confirmation screen. Paging and filter fields
 * (indexAll, loadDataType, priceSortType, serviceType) are shared state and must be set before
 * each loadInfo call, because the response handler reads them when it runs.
 */
package com.seldenix.space.zh.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.mechanism.search.MechanismBigMerchantSearchAdapter;
import com.seldenix.space.zh.adapter.mechanism.search.ShopCarMechanismBigMerchantSearchAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.ShoppingCartNewBean;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.bean.newmerchanism.ShoppingCarDataBean;
import com.seldenix.space.zh.db.RecordSQLiteOpenHelper;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.ui.shop.MerchanismBGShopCarActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ScrollLinearLayoutManager;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two adapter interfaces bring cart edits, add-to-cart taps and product taps back to this
 * activity, which then updates the totals, plays the fly-to-cart animation or opens the detail
 * screen; View.OnClickListener covers the fixed buttons handled in onClick.
 */
public class SearchMerchanismBigMerchantActivity extends NormalActivity implements ShopCarMechanismBigMerchantSearchAdapter.ButtonInterface, MechanismBigMerchantSearchAdapter.ButtonInterfaceCallBack, View.OnClickListener {
    @BindView(R.id.btn_shopping_cart_settlement)//结算
    Button btnShoppingCartSettlement;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;//返回
    @BindView(R.id.iv_delete)
    ImageView ivDelete;//删除

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.iv_mini_search_closed)
    ImageView ivMiniSearchClosed;//关闭

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.ll_top1)
    LinearLayout llTop1;
    @BindView(R.id.niv_number)
    ImageView nivNumber;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.shopping_cart_num_tv)//购物车商品数量
    TextView shopping_cart_num_tv;
    @BindView(R.id.shopping_cart_rl)//购物车
    RelativeLayout shopping_cart_rl;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.tv_mini_search_clear)
    TextView tvMiniSearchClear;//清空购物车
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;//购物车所有商品总价
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.smrc_mechanism_big_merchant)
    SwipeMenuRecyclerView smrcMechanismBigMerchant; //商品显示列表
    @BindView(R.id.smrv_shopping_cart)
    SwipeMenuRecyclerView smrvShoppingCart;
    @BindView(R.id.history_search_layout) LinearLayout history_search_layout;

    /**
     * Labels of the three tabs. Their positions 0, 1 and 2 are stored as tags on the tab views and
     * read back by tabIcon.
     */
    private List<String> tabs = new ArrayList<>();
    private MechanismBigMerchantSearchAdapter mechanismBigMerchantSearchAdapter = null;

    private ShopCarMechanismBigMerchantSearchAdapter shopCarMechanismBigMerchantSearchAdapter = null;
    /**
     * Offset sent with the product query. It starts at 1 and grows by 10 after each page that
     * returns at least 10 rows, so requests go 1, 11, 21 and so on. Every fresh search resets it
     * to 1 before calling loadInfo.
     */
    private int indexAll = 1;
    /**
     * Limit sent with each product query. The response handler compares row counts with a literal
     * 10, not with this field, so the two have to change together.
     */
    private int pageCount = 10;
    /**
     * Keyword reused by load-more, tab taps, filter picks and resume reloads; an empty string
     * sends no keyword text.
     */
    private String searchTxt = "";
    private List<HomeProductListBean> searchMechanismBMProductBeanAllList = new ArrayList<>();
    /**
     * Store-type filter picked in the popup. 0 means no filter, and loadInfo then leaves storeType
     * out of the request.
     */
    private int serviceType = 0;
    /**
     * Set in onPause and cleared in onResume, so the resume reload only runs after the screen has
     * actually been paused.
     */
    private boolean isPause = false;
    /**
     * Shops grouped from the most recent settlement attempt; getBeans counts the selected
     * quantities from this list when the confirmation screen is opened.
     */
    private List<ShoppingCarDataBean.DatasBean> mShopDataBeanList;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;//搜索栏输入内容
    @BindView(R.id.searchData_rl)
    RelativeLayout searchData_rl;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;//历史搜索标签
    /**
     * Store-type popup currently built, or null when there is none; closePopMenu dismisses it and
     * clears the field.
     */
    private PopupWindow mPopupWindowMemu;
    /**
     * Shared by isHasRecord, insertData and deleteData, each of which opens a writable handle here
     * and closes it again; helper is created in onCreate before the first history read.
     */
    SQLiteDatabase db = null;
    RecordSQLiteOpenHelper helper;
    /**
     * Keywords shown as history tags. queryData appends to this list, so callers clear it before
     * the table is read again.
     */
    private ArrayList<String> historySearchDataList =new ArrayList<>();
    @BindView(R.id.prl_mini_search)
    ConstraintLayout prlMiniSearch;
    /**
     * Sort code sent as orderBy: 0 for the first tab, then 2 and 1 in turn on taps of the second
     * tab; the third tab leaves it unchanged.
     */
    int priceSortType = 0;
    //产品列表点击tab
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tab view carries its position as a tag, and tabIcon uses it to choose the sort
            // order, the icons and whether to reload.
            tabIcon(v);
        }
    };
    //商品实付总价
    String priceCurrentPoint = "";
    int oldIndex = -1;
    int loadDataType = 1;//加载类型 1下拉刷新 2上啦加载
    @BindView(R.id.root_view_rl)
    RelativeLayout root_view_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mechanism_big_merchant);
        // Has to run after setContentView, because the bound fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.merchanism_main_title);
        // Paired with the unregister in onDestroy; between the two calls handleEvent receives
        // cart-count events on the main thread.
        EventBus.getDefault().register(this);
        helper = new RecordSQLiteOpenHelper(this);
        // Reads history before the intent keyword is written into the search box, so the load that
        // queryData starts uses whatever the box holds at this point; a second load with the
        // intent keyword follows later in onCreate.
        queryData();

        etSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down of Enter, so one press does not search again on the
                // matching key-up.
                if (keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()== KeyEvent.ACTION_DOWN)
                {
                    /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken() , InputMethodManager.HIDE_NOT_ALWAYS);
                    // queryData appends to this list, so clearing it first keeps tags from
                    // repeating when gotoSearch reads the table again.
                    historySearchDataList.clear();
                    // gotoSearch saves a new keyword to history, then searchResult hides the
                    // history panel and loads the first page of results.
                    gotoSearch();
                    searchResult();
                }
                // Returning false lets the EditText go on handling the key itself.
                return false;
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button wipes the whole records table and hides the tag layout;
                // the cancel listener does nothing.
                SelectDialog.show(SearchMerchanismBigMerchantActivity.this, "", "\n是否删除所有的历史搜索?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData();
                        idFlowlayoutHistory.setVisibility(View.GONE);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });


        //初始化tab布局
        tabs.add("综合");
        tabs.add("销量");
        tabs.add("全部");
        // Builds a custom view for each tab. Tab 0 gets no icon, tab 2 shows the filter icon, and
        // tab 1 keeps the layout's own icon until tabIcon sets a price arrow.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View topView = LayoutInflater.from(this).inflate(R.layout.item_search_top_new, tablayoutSearch, false);
            TextView tv_search_name = topView.findViewById(R.id.tv_search_name);
            ImageView iv_search_icon = topView.findViewById(R.id.iv_search_icon);
            ImageView iv_search_first_icon = topView.findViewById(R.id.iv_search_first_icon);
            ImageView iv_single_icon=topView.findViewById(R.id.iv_single_icon);
            tv_search_name.setText(tabs.get(i));
            if (i == 0) {
                iv_search_icon.setImageBitmap(null);
                iv_search_first_icon.setVisibility(View.INVISIBLE);
            } else if (i == 2) {
                iv_search_icon.setImageResource(R.mipmap.shuaixuan);
                iv_search_first_icon.setVisibility(View.INVISIBLE);
            }
            tab.setCustomView(topView);
            // setCustomView has already put topView inside the tab's own view, so its parent is
            // that tab view. Tagging it and giving it the click listener means every tap reaches
            // tabIcon, including a second tap on the tab already selected, which is how the price
            // order is flipped.
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A keyword equal to the literal 全部 is sent as an empty searchText.
            if (bundle.containsKey("input_nick_name")) {
                searchTxt = bundle.getString("input_nick_name", "");
                if (searchTxt.equals("全部")) {
                    searchTxt = "";
                }
                etSearchInput.setText(searchTxt);
            }
        }

        //如果有下单权限 才显示购物车，否则 不显示购物车
        if (CommonUtils.isHaveBuyCarPermission()) {
            //显示
            shopping_cart_rl.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            shopping_cart_rl.setVisibility(View.GONE);
        }

        tvTips.setText("搜索为空，请换个关键词试试吧");
        /*
         * 搜索商品 列表
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrcMechanismBigMerchant.setLayoutManager(linearLayoutManager);
        mechanismBigMerchantSearchAdapter = new MechanismBigMerchantSearchAdapter(this, searchMechanismBMProductBeanAllList, this, this);
        smrcMechanismBigMerchant.setAdapter(mechanismBigMerchantSearchAdapter);
        // Turns on the default load-more footer; reaching the end of the list calls the listener
        // below.
        smrcMechanismBigMerchant.useDefaultLoadMore();

        smrcMechanismBigMerchant.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append, so the response adds rows after the current list
                // instead of replacing it. indexAll already points past the rows loaded so far.
                loadDataType = 2;
                loadInfo(searchTxt, priceSortType, indexAll + "", pageCount + "");
            }
        });


        ScrollLinearLayoutManager linearLayoutManagerCar = new ScrollLinearLayoutManager(this, false);
        linearLayoutManagerCar.setScrollEnable(true);
        //设置分割线
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        linearLayoutManagerCar.setOrientation(LinearLayoutManager.VERTICAL);
        smrvShoppingCart.setLayoutManager(linearLayoutManagerCar);
        // The cart adapter shares shoppingCartAllList with getShoppingCarData and also holds the
        // product adapter; the product adapter gets the cart adapter back a few lines below, which
        // links the two lists. shoppingCartAllList is declared further down, but as a field
        // initializer it already holds an empty list at this point.
        shopCarMechanismBigMerchantSearchAdapter = new ShopCarMechanismBigMerchantSearchAdapter(SearchMerchanismBigMerchantActivity.this, mechanismBigMerchantSearchAdapter, shoppingCartAllList);
        shopCarMechanismBigMerchantSearchAdapter.buttonSetOnclick(this);
        smrvShoppingCart.setAdapter(shopCarMechanismBigMerchantSearchAdapter);

        // Second first-page load in onCreate, this time with the keyword taken from the intent.
        loadDataType = 1;
        loadInfo(searchTxt, priceSortType, indexAll + "", pageCount + "");

        mechanismBigMerchantSearchAdapter.setShopAdapter(shopCarMechanismBigMerchantSearchAdapter);

        // Clicks on all of these views go to onClick, which switches on the view id.
        nivNumber.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);
        ivBackLeftSearch.setOnClickListener(this);
        shopping_cart_rl.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        setNavBarColor(getWindow());
    }

    /**
     * 查询数据
     */
    private void queryData() {
        // Reads up to ten rows ordered by descending id. Column 1 of each row is the name, and
        // blank names are skipped.
        SQLiteDatabase db = helper.getReadableDatabase();//获取可读的数据库
        Cursor cursor = db.rawQuery("select id as _id,name from records  order by id desc limit 10", null);//查询并获得游标
        if (cursor != null && cursor.getColumnCount() > 0) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(1);//获取第二列的值
                if (!StringUtils.isEmpty(name)) {
                    historySearchDataList.add(name);
                }
            }
        } else {
            historySearchDataList.clear();
        }
        // toArray gives the tag adapter its own array, so later changes to historySearchDataList
        // do not reach the adapter until queryData runs again.
        String[] emptyArray = new String[historySearchDataList.size()];
        String[] arrayDatas = historySearchDataList.toArray(emptyArray);
        if (arrayDatas.length > 0) {
            // Only one tag can be selected at a time, so the loop below ends on that tag's
            // position.
            idFlowlayoutHistory.setMaxSelectCount(1);
            TagAdapter<String> adapter = new TagAdapter<String>(arrayDatas) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_tv_tag, idFlowlayoutHistory, false);
                    tv.setText(s);
                    return tv;
                }

            };
            idFlowlayoutHistory.setAdapter(adapter);
            idFlowlayoutHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // If the set is empty, i stays 0 and the first tag's keyword is searched.
                    int i=0;
                    for (Integer integer : selectPosSet) {
                        i=integer;
                    }
                    // Writing the tag into the search box lets searchResult read it back as the
                    // keyword.
                    etSearchInput.setText(arrayDatas[i]);
                    searchResult();
                }
            });
            history_search_layout.setVisibility(View.VISIBLE);
            idFlowlayoutHistory.setVisibility(View.VISIBLE);
            adapter.notifyDataChanged();
        } else {
            // With no history, the tag layout is hidden but the panel around it stays visible.
            idFlowlayoutHistory.setVisibility(View.GONE);
            history_search_layout.setVisibility(View.VISIBLE);
        }


        /*
         *
         * 搜索商品 列表
         */
        searchTxt = etSearchInput.getText().toString().trim();
        if (StringUtils.isEmpty(searchTxt)) {
            searchTxt = "";
        }
        indexAll = 1;
        loadDataType = 1;
        // queryData ends by loading the first page for the text in the search box, so every
        // history refresh also runs the search again.
        loadInfo(searchTxt, priceSortType, indexAll + "", pageCount + "");
    }

    /**
     * 查询
     */
    private void searchResult() {
        // Switches from the history panel to the results area, then restarts paging at offset 1
        // with loadDataType 1 so the response replaces the list.
        history_search_layout.setVisibility(View.GONE);
        searchData_rl.setVisibility(View.VISIBLE);
        searchTxt = etSearchInput.getText().toString().trim();
        if (StringUtils.isEmpty(searchTxt)) {
            searchTxt = "";
        }
        indexAll = 1;
        loadDataType = 1;
        loadInfo(searchTxt, priceSortType, indexAll + "", pageCount + "");
    }

    /*
     *
     * 搜索跳转
     * */
    private void gotoSearch() {
        String searchSrc = etSearchInput.getText().toString().trim();
        // Blank input is not stored. hasData and insertData both look for an existing row, so a
        // keyword is stored once, and queryData then rebuilds the tags from the table.
        if (!StringUtils.isEmpty(searchSrc)) {
            //说明输入了内容
            if (!hasData(searchSrc)) {
                insertData(etSearchInput.getText().toString().trim());
                queryData();
            }
        }
    }


    /**
     * Scans every row of records and compares names exactly, including case and spaces; returns
     * true if any row matches. It opens a writable handle and closes it before returning.
     */
    public boolean isHasRecord(String name) {
        db = helper.getWritableDatabase();
        Cursor cursor = db.query("records", null, null, null, null, null, null);
        boolean has = false;
        while (cursor.moveToNext()) {
            String Strname = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (name.equals(Strname)) {
                has = true;
            }

        }
        db.close();
        cursor.close();
        return has;
    }

    /**
     * Inserts the keyword only when isHasRecord finds no equal name. Only the name column is
     * given; the table fills in id.
     */
    private void insertData(String tempName) {
        if (!isHasRecord(tempName)) {
            db = helper.getWritableDatabase();
            String sql = "insert into records(name) values(?)";
            db.execSQL(sql, new Object[]{tempName});
            db.close();
        }
    }

    /**
     * Returns true when at least one row has exactly this name.
     */
    private boolean hasData(String tempName) {
        //从Record 表中 查询 name=tempName
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        return cursor.moveToNext();
    }

    /**
     * Deletes every history row. Tags already on screen stay until the caller hides the layout or
     * queryData runs again.
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        String sql = "delete from records";
        db.execSQL(sql);
        db.close();
    }


    //加购物车时同步商品列表中的购物车数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ReplenishAddCartEvent event) {
        // The event's productId holds one id or several separated by commas, and each product
        // listed gets the event amount as its cart count. For example, productId "12,34" with
        // amount "3" sets products 12 and 34 to 3, while "12" alone takes the exact-match branch.
        // The amount goes through Integer.parseInt, so it must be plain integer text.
        if (mechanismBigMerchantSearchAdapter != null) {
            if (mechanismBigMerchantSearchAdapter.getmDataBeanList() != null) {
                for (int i = 0; i < mechanismBigMerchantSearchAdapter.getmDataBeanList().size(); i++) {
                    HomeProductListBean documentProductDataBean = mechanismBigMerchantSearchAdapter.getmDataBeanList().get(i);
                    // Ids are compared as strings, so the bean's numeric id is turned into text
                    // first.
                    String product_sysNo = "" + documentProductDataBean.getProductId();
                    String event_product_sysNo = event.getProductId();
                    String[] egoodsNo = event_product_sysNo.split(",");
                    if (egoodsNo.length > 1) {
                        for (int j = 0; j < egoodsNo.length; j++) {
                            if (product_sysNo.equals(egoodsNo[j])) {
                                documentProductDataBean.setProductCartNum(Integer.parseInt(event.getAmount()));
                                mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (product_sysNo.equals(event_product_sysNo)) {
                            documentProductDataBean.setProductCartNum(Integer.parseInt(event.getAmount()));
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
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        // Reloads the first page only after a pause and only while the application-wide flag
        // equals 2, which settlementCheck sets before it opens the order screen. The flag is not
        // reset here.
        if (isPause && swapSpaceApplication.getMechanismBigMerchantShoppingCarIsUpdate() == 2) {
            isPause = false;
            indexAll = 1;
            loadDataType = 1;
            loadInfo(searchTxt, priceSortType, indexAll + "", pageCount + "");
        }
        // The cart badge is refreshed on every resume, including the first one after onCreate.
        qureyCartNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * 初始化数据
     *
     * @param searchText
     * @param orderBy    排序字段
     * @param offset
     * @param limit
     */
    public void loadInfo(String searchText, int orderBy, String offset, String limit) {
        // Builds the query from the keyword, optional store type, sort code, offset, limit and
        // organization id, all as strings.
        Map<String, String> params = new HashMap<>();
        params.put("searchText", searchText);
        // storeType is sent only when a filter is chosen; with serviceType 0 the server receives
        // no store type.
        if (serviceType != 0) {
            params.put("storeType", serviceType + "");
        }

        params.put("orderBy", orderBy + "");
        params.put("offset", offset);
        params.put("limit", limit + "");
        params.put("organId", getMechanismOrganSysNo());
        // The signature is computed from the map as it stands, so every other field has to be put
        // in before it, and sign is added last.
        String paramStr = ApiSign.getSign(params, "3721zhkj");
        params.put("sign", paramStr);
        PostRequest request = OkGo.<String>post(UrlUtils.API_product_selectProductList).upRequestBody(mapToBody(params));

        request.execute(new StringCallback() {


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog is closed in onSuccess and onError, not in onFinish.
                WaitDialog.show(SearchMerchanismBigMerchantActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body shows a notice and returns early, which also skips the cart
                // refresh at the end.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                String status = netJavaApi3.getStatus();
                // With status OK, rows that are empty or "[]" count as no results; the list is
                // only filled when rows parse into at least one item.
                if (status.equals("OK")) {
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<HomeProductListBean> theApplyReturnCodeBeanList = JSONObject.parseObject(rows, new TypeReference<List<HomeProductListBean>>() {
                        });
                        if (theApplyReturnCodeBeanList != null) {
                            if (theApplyReturnCodeBeanList.size() > 0) {

                                // loadDataType 1 replaces the list and 2 appends to it;
                                // notifyDataSetChanged then redraws the product list.
                                if (loadDataType == 1) {
                                    if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                                        searchMechanismBMProductBeanAllList.clear();
                                    }
                                    searchMechanismBMProductBeanAllList.addAll(theApplyReturnCodeBeanList);
                                } else if (loadDataType == 2) {
                                    searchMechanismBMProductBeanAllList.addAll(theApplyReturnCodeBeanList);
                                }

                                mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                // A full page of 10 rows means another page may follow, so
                                // indexAll moves on by 10 and load-more stays on. For example,
                                // offset 1 returning 10 rows makes the next request use offset 11,
                                // and offset 11 returning 4 rows ends load-more.
                                if (theApplyReturnCodeBeanList.size() >= 10) {
                                    indexAll += 10;
                                    smrcMechanismBigMerchant.loadMoreFinish(false, true);
                                } else {
                                    smrcMechanismBigMerchant.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载信息提示", "" + message);
                        }

                    } else {
                        // A fresh search with no rows clears the list and reports an empty result
                        // to load-more. A load-more with no rows keeps the list and only stops
                        // further loading.
                        if (loadDataType == 1) {
                            searchMechanismBMProductBeanAllList.clear();
                            mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                            smrcMechanismBigMerchant.loadMoreFinish(true, false);
                        } else if (loadDataType == 2) {
                            mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                            smrcMechanismBigMerchant.loadMoreFinish(false, false);
                        }
                    }

                    // The empty-state view follows the list size, whichever branch ran above.
                    if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                        rlEmptShow.setVisibility(View.INVISIBLE);
                    } else {
                        rlEmptShow.setVisibility(View.VISIBLE);
                    }
                } else {
                    MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载产品信息", "" + message, "重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }

                // Every response that got past the empty-body check, successful or not, ends by
                // refreshing the mini cart and its totals.
                getShoppingCarData(false);
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any transport failure shows the same timeout notice, and the cart is not
                // refreshed.
                MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "网络提示", "网络连接超时");
            }
        });
    }


    private void tabIcon(View view) {
        oldIndex = -1;
        int index = (int) view.getTag();
        // Each tab tap starts again from the first page with a page size of 10.
        loadDataType = 1;
        loadDataType = 1;
        if (loadDataType == 1) {
            indexAll = 1;
            pageCount = 10;
        }

        // Tab 0 selects the default order 0. Tab 1 moves from 0 or 1 to 2 and from 2 to 1, so the
        // first tap sends orderBy 2 with the price_jian icon and the next tap sends 1 with
        // price_sheng. Tab 2 keeps the current order.
        if (index == 0) {
            priceSortType = 0;//综合
            indexAll = 1;
        } else if (index == 1) {
            indexAll = 1;
            if (priceSortType == 1) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 1;
            } else {
                priceSortType = 2;
            }
        }
        // The tapped tab gets black text and an icon matching its state. The other tabs get grey
        // text and their default icons, and tab 2's label goes back to 全部.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                ImageView iv_search_first_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_first_icon);
                ImageView iv_single_icon=(ImageView)tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_single_icon);
                iv_search_first_icon.setVisibility(View.INVISIBLE);
                tv_search_name.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
                if (index == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (index == 1) {
                    if (priceSortType == 1) {
                        iv_search_icon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        iv_search_icon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (index == 2) {
                    iv_search_icon.setImageResource(R.mipmap.shuaixuan);
                    // Tab 2 opens the store-type popup under its label; the reload happens later,
                    // when an option is picked.
                    initComprehensivePopup(tv_search_name);
                }
            } else {
                ImageView imageView = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tv_search_name.setTextColor(getResources().getColor(R.color.color_333333));
                ImageView iv_search_first_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_first_icon);
                iv_search_first_icon.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    imageView.setImageBitmap(null);
                } else if (i == 1) {
                    imageView.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    imageView.setImageResource(R.mipmap.shuaixuan);
                    // Only the label is reset here; serviceType keeps its last value and loadInfo
                    // still sends it.
                    tv_search_name.setText("全部");
                }
            }
        }
        // Only tabs 0 and 1 reload straight away.
        if (index == 0 || index == 1) {
            indexAll = 1;
            loadDataType = 1;
            loadInfo(searchTxt, priceSortType, indexAll + "", pageCount + "");
        }
    }

    /**
     * 初始化综合分类
     */
    private void initComprehensivePopup(TextView tv_search_name) {
        // A fresh popup is inflated on every tab-2 tap, with the stock section hidden and the
        // "all" row shown.
        View selectView = getLayoutInflater().inflate(R.layout.popview_search_select_layout, null, false);
        LinearLayout search_all_ll = selectView.findViewById(R.id.search_all_ll);
        TextView search_all_tv=selectView.findViewById(R.id.search_all_tv);
        TextView search_go_store_tv = selectView.findViewById(R.id.search_go_store_tv);
        TextView search_small_store_tv = selectView.findViewById(R.id.search_small_store_tv);
        TextView search_home_online_tv = selectView.findViewById(R.id.search_home_online_tv);
        TextView search_home_offline_tv = selectView.findViewById(R.id.search_home_offline_tv);
        LinearLayout kucun_ll=selectView.findViewById(R.id.kucun_ll);
        TextView kucun_buy_tv=selectView.findViewById(R.id.kucun_buy_tv);
        TextView kucun_self_tv=selectView.findViewById(R.id.kucun_self_tv);
        search_all_ll.setVisibility(View.VISIBLE);
        kucun_ll.setVisibility(View.GONE);
        // Each store-type option is made visible only when getOrganType returns the same number it
        // was asked about; both home options depend on type 3.
        if(getOrganType(1)==1){
            search_go_store_tv.setVisibility(View.VISIBLE);
        }
        if(getOrganType(2)==2){
            search_small_store_tv.setVisibility(View.VISIBLE);
        }
        if(getOrganType(3)==3){
            search_home_online_tv.setVisibility(View.VISIBLE);
            search_home_offline_tv.setVisibility(View.VISIBLE);
        }
        // Each option stores its code in serviceType, reloads from the first page, writes its name
        // into tab 2's label and closes the popup. The codes are 全部 0, 到店 1, 小商户 2, 到家线下 3 and
        // 到家线上 4.
        search_all_tv.setOnClickListener(v->{
            serviceType=0;
            loadData();
            tv_search_name.setText("全部");
            closePopMenu();
        });
        search_go_store_tv.setOnClickListener(v -> {
            serviceType = 1;
            loadData();
            tv_search_name.setText("到店");
            closePopMenu();

        });
        search_small_store_tv.setOnClickListener(v->{
            serviceType=2;
            loadData();
            tv_search_name.setText("小商户");
            closePopMenu();

        });
        search_home_online_tv.setOnClickListener(v -> {
            serviceType = 4;
            loadData();
            tv_search_name.setText("到家线上");
            closePopMenu();

        });
        search_home_offline_tv.setOnClickListener(v -> {
            serviceType = 3;
            loadData();
            tv_search_name.setText("到家线下");
            closePopMenu();

        });

        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        d.getWidth();

        // Full-width popup that takes focus. The background drawable is set together with outside
        // touch so that a tap outside the popup dismisses it.
        mPopupWindowMemu = new PopupWindow(selectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindowMemu.setFocusable(true); // 设置PopupWindow可获得焦点
        mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable()); // 设置背景图片
        mPopupWindowMemu.setOutsideTouchable(true);
        // However the popup is dismissed, closePopMenu runs and drops the field.
        mPopupWindowMemu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopMenu();
            }
        });
        show(tv_search_name);
    }

    /**
     * Restarts the current search from offset 1, keeping the keyword, sort code and store filter.
     */
    private void loadData() {
        indexAll = 1;
        loadDataType = 1;
        loadInfo(searchTxt, priceSortType, indexAll + "", pageCount + "");
    }

    /**
     * Before Android N the popup drops down from the label. From N on, it is placed against the
     * right edge with its top at the bottom of the label's on-screen rectangle.
     */
    public void show(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopupWindowMemu.showAsDropDown(view, 0, 0);
        } else {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            mPopupWindowMemu.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, rect.bottom);
        }
    }

    /**
     * Does nothing when no popup is held.
     */
    private void closePopMenu() {
        if (mPopupWindowMemu != null) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        }
    }

    /**
     * Required by one of the adapter interfaces; nothing happens here, and the same holds for the
     * other empty callbacks below.
     */
    @Override
    public void backFinish() {

    }

    /**
     * The list passed in is not used. Totals are recomputed from the cart adapter's current data,
     * and the button shows the summed quantity, for example 结算(3).
     */
    @Override
    public void checkData(List<MechanismBMShopCarBean> mDataBeanList) {
        //算商品实收和豆
        beans(shopCarMechanismBigMerchantSearchAdapter.getData());
        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
    }

    /**
     * Flies a copy of the product image from the tapped view toward the cart, using drawName as
     * the image source.
     */
    @Override
    public void addData(View view, String drawName) {
        showAnimate(view, drawName);
    }

    /**
     * Splits the cart into two totals by getSendGoodType(): items of type 0 add count × getCb() to
     * the bean total, and any other type adds to the money total. For example, 2 × 2.5 of type 0
     * plus 1 × 10 of type 1 gives 5 beans and 10 money, shown as ¥10.00 + 5.00豆.
     */
    private void beans(List<MechanismBMShopCarBean> mDataBeanList) {
        DecimalFormat df2 = new DecimalFormat("0.00");
        BigDecimal beansNum = new BigDecimal("0");
        BigDecimal beansMoneyNum = new BigDecimal("0");
        if (mDataBeanList != null) {
            if (mDataBeanList.size() > 0) {
                for (int i = 0; i < mDataBeanList.size(); i++) {
                    String productPrice = "" + mDataBeanList.get(i).getCb();
                    int productNumber = mDataBeanList.get(i).getCount();
                    if (!StringUtils.isEmpty(productPrice) && mDataBeanList.get(i).getSendGoodType() == 0) {
                        BigDecimal num1 = new BigDecimal("" + productNumber);
                        BigDecimal num2 = new BigDecimal(productPrice);
                        beansNum = beansNum.add(num1.multiply(num2));
                    } else {
                        BigDecimal num1 = new BigDecimal("" + productNumber);
                        BigDecimal num2 = new BigDecimal(productPrice);
                        beansMoneyNum = beansMoneyNum.add(num1.multiply(num2));
                    }
                }
            }
        }
        double beansCurrentPointValue = beansNum.doubleValue();
        double beansCurrentPointValueya = beansMoneyNum.doubleValue();
        // priceCurrentPoint keeps only the bean total here; beansSle and beansMoneySle overwrite
        // it later.
        priceCurrentPoint = "" + beansCurrentPointValue;

        // Each part is left out when it is zero, and the plus sign appears only when both parts
        // are non-zero; an empty cart gives empty text.
        tvShoppingCartPriceCurrentPoint.setText(
                (beansCurrentPointValueya == 0 ? "" : ("¥" + df2.format(beansCurrentPointValueya)))
                        + ((beansCurrentPointValue == 0 || beansCurrentPointValueya == 0) ? "" : " + ")
                        + (beansCurrentPointValue == 0 ? "" : (df2.format(beansCurrentPointValue) + "豆")));
    }

    //查询购物车数量
    public void qureyCartNum() {
        // Asks the server for the cart count, which comes back in message.
        Map<String, Object> params = new HashMap<>();
        params.put("OrganSysNo", getMechanismOrganSysNo());
        params.put("sign", ApiSign.getSignObject(params, "3721zhkj"));
        final String url = UrlUtils.API_queryCartNum;
        PostRequest request = OkGo.<String>post(url, true, true, this).tag(url);
        PostRequest postRequest = request.upRequestBody(mapToBody(params));
        postRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 jsonMessageBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                String success = jsonMessageBean.getStatus();
                String message = jsonMessageBean.getMessage();
                if ("OK".equals(success)) {
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                    // The badge changes only when status is OK, message is a non-zero number and
                    // the application's imdata cart position is not -1; otherwise it keeps its
                    // previous state. Network errors are ignored.
                    if (TextUtils.isEmpty(message) || "0".equals(message) || swapSpaceApplication.imdata.getShoppingCartPos() == -1) {

                    } else {
                        int sum = Integer.parseInt(message);
                        if(sum>0){
                            shopping_cart_num_tv.setText(sum + "");
                            shopping_cart_num_tv.setVisibility(View.VISIBLE);
                        }else{
                            shopping_cart_num_tv.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });
    }

    /**
     * Sums getCount() over every item in the cart adapter, selected or not, to give the number on
     * the settlement button; a null or empty list gives 0.
     */
    private int getNumbers() {
        int numbers = 0;
        List<MechanismBMShopCarBean> mDataBeanList = shopCarMechanismBigMerchantSearchAdapter.getData();
        if (mDataBeanList != null) {
            if (mDataBeanList.size() > 0) {
                for (int i = 0; i < mDataBeanList.size(); i++) {
                    numbers = numbers + mDataBeanList.get(i).getCount();
                }
            }
        }
        return numbers;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shopping_cart_settlement://结算
                // Settlement fetches the cart from the server again instead of using the local
                // list, then builds the order from the items the response marks as selected.
                getShoppingCarData(true);
                break;
            case R.id.shopping_cart_rl:
                gotoActivity(this, MerchanismBGShopCarActivity.class);
                break;
            case R.id.iv_back_left_search://返回
                finish();
                break;
            case R.id.niv_number:
                // Shows the mini-cart panel; iv_mini_search_closed hides it again.
                prlMiniSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_mini_search_clear://清空购物车
                if (shopCarMechanismBigMerchantSearchAdapter != null) {
                    List<MechanismBMShopCarBean> mDataBeanList = shopCarMechanismBigMerchantSearchAdapter.getData();
                    // With an empty cart, only a warning toast is shown.
                    if (mDataBeanList != null && mDataBeanList.size() > 0) {
                        StringBuffer cartIds = new StringBuffer();
                        for (int i = 0; i < mDataBeanList.size(); i++) {
                            MechanismBMShopCarBean productDataBean = mDataBeanList.get(i);
                            if (i == 0) {
                                cartIds.append(productDataBean.getSysNo());
                            } else {
                                cartIds.append("," + productDataBean.getSysNo());
                            }
                        }
                    } else {
                        Toasty.warning(this, "没有商品").show();
                    }
                }
                break;

            case R.id.tv_basetitle_search: {
                Bundle bundle = new Bundle();
                bundle.putInt("SEARCH_IS_RETURN", 1);
                gotoActivity(this, SearchInputActivity.class, bundle, true, 10020);
                break;
            }

            case R.id.iv_mini_search_closed:
                prlMiniSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * isSel false refreshes the mini cart and its totals from the server; isSel true starts
     * settlement from the same response. The cart arrives as JSON inside message.
     */
    private void getShoppingCarData(boolean isSel) {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = swapSpaceApplication.getMechanismInfo();
        String organId = "";
        if (mechanismLoginReturnBean != null) {
            organId = mechanismLoginReturnBean.getOrganSysNo();
            StringUtils.isEmpty(organId);
        }
        Map<String, String> params = new HashMap<>();
        params.put("OrganSysNo", getMechanismOrganSysNo());
        String paramStr = ApiSign.getSign(params, "3721zhkj");
        params.put("sign", paramStr);
        PostRequest request = OkGo.<String>post(UrlUtils.API_QueryOrganShopCar_NEW).upRequestBody(mapToBody(params));

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (SearchMerchanismBigMerchantActivity.this == null || SearchMerchanismBigMerchantActivity.this.isDestroyed()) {
                    return;
                }
                NetJavaApi3 jsonMessageBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = jsonMessageBean.getStatus();
                String message = jsonMessageBean.getMessage();
                if ("OK".equals(status)) {//成功
                    // The refresh path only changes the shared list and the adapter; the
                    // settlement state in mShopDataBeanList is left as it is.
                    if (isSel == false) {
                        if (StringUtils.isEmpty(message)) {
                            if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {
                                shoppingCartAllList.clear();
                            }

                        } else if (message.equals("[]")) {
                            // An empty JSON array clears the shared list and hands it to the
                            // adapter, so the mini cart shows no rows.
                            if (shoppingCartAllList != null && shoppingCartAllList.size() > 0) {
                                shoppingCartAllList.clear();
                            }
                            //这里更新一下适配器
                            shopCarMechanismBigMerchantSearchAdapter.addData(shoppingCartAllList);
                        } else {
                            // A filled cart is flattened across all shops into one list. The
                            // adapter and the shared list are cleared and refilled only when at
                            // least one item came back.
                            ShoppingCartNewBean shoppingCartBean = JSON.parseObject(message, ShoppingCartNewBean.class);
                            List<MechanismBMShopCarBean> mSelectData = handShoppingCartData(shoppingCartBean);
                            if (mSelectData != null && mSelectData.size() > 0) {
                                shopCarMechanismBigMerchantSearchAdapter.cleanData();
                                shoppingCartAllList.clear();
                                shoppingCartAllList.addAll(mSelectData);
                                shopCarMechanismBigMerchantSearchAdapter.addData(shoppingCartAllList);
                            }
                        }
                        // Totals and the button count are recomputed from the adapter after every
                        // refresh, whichever branch ran.
                        beans(shopCarMechanismBigMerchantSearchAdapter.getData());
                        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
                    } else {
                        if (!StringUtils.isEmpty(message)) {
                            //进行结算
                            ShoppingCartNewBean shoppingCartBean = JSON.parseObject(message, ShoppingCartNewBean.class);
                            // Settlement groups the fresh cart by shop, then keeps only the shops
                            // and items that are selected.
                            mShopDataBeanList = handShoppingCartSelData(shoppingCartBean);
                            //这里要排除所有没有选择（选中）的数据
                            ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList = getSelectData(mShopDataBeanList);
                            if (produceOtherInfoBeanArrayList != null) {
                                // With at least one shop left, the bean total (send type 0) goes
                                // to settlementCheck as totalMoney and the money total (other
                                // types) as totalPrice, both counting selected items only.
                                if (produceOtherInfoBeanArrayList.size() > 0) {
                                    //查找所有的goodsNo
                                    StringBuilder stringBuilder = new StringBuilder();
                                    // Builds the product string as sysNo&count pairs joined by #;
                                    // the first pair is recognized because the builder does not
                                    // yet contain "&". For example, item 101 with count 2 and item
                                    // 205 with count 1 give 101&2#205&1.
                                    for (int bb = 0; bb < produceOtherInfoBeanArrayList.size(); bb++) {
                                        List<MechanismBMShopCarBean> mSelectDatacd = produceOtherInfoBeanArrayList.get(bb).getGoods();
                                        for (int b = 0; b < mSelectDatacd.size(); b++) {
                                            if (!stringBuilder.toString().contains("&")) {
                                                stringBuilder.append(mSelectDatacd.get(b).getSysNo() + "&" + mSelectDatacd.get(b).getCount());
                                            } else {
                                                stringBuilder.append("#" + mSelectDatacd.get(b).getSysNo() + "&" + mSelectDatacd.get(b).getCount());
                                            }
                                        }
                                    }
                                    //最终的结果 需要：(商品编号+&+数量)
                                    //则这个时候的格式为 111&1#111&1
                                    settlementCheck(stringBuilder.toString(), beansSle(mShopDataBeanList), beansMoneySle(mShopDataBeanList), produceOtherInfoBeanArrayList);
                                } else {
                                    Toasty.normal(SearchMerchanismBigMerchantActivity.this, "商品编号为空").show();
                                }
                            } else {
                                Toasty.normal(SearchMerchanismBigMerchantActivity.this, "商品编号为空").show();
                            }
                        }
                    }
                } else {
                    // A status other than OK shows the server's message in both modes.
                    MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "加载提示", message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (SearchMerchanismBigMerchantActivity.this == null || SearchMerchanismBigMerchantActivity.this.isDestroyed()) {
                    return;
                }
                MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "网络提示", "网络连接超时");
            }
        });
    }

    /**
     * Adds count × getCb() in double for selected items of send type 0 with a positive price. For
     * example, 3 selected at 1.5 and 1 unselected at 4 give 4.5. The sum also overwrites
     * priceCurrentPoint before MoneyUtils formats it.
     */
    private String beansSle(List<ShoppingCarDataBean.DatasBean> mDataBeanList) {
        double allMondy = 0;
        for (int i = 0; i < mDataBeanList.size(); i++) {
            List<MechanismBMShopCarBean> mSelectData = mDataBeanList.get(i).getGoods();
            if (mSelectData != null && mSelectData.size() > 0) {
                for (int j = 0; j < mSelectData.size(); j++) {
                    if (mSelectData.get(j).getSendGoodType() == 0 && (mSelectData.get(j).isSelect() || mSelectData.get(j).getIsSelected() == 1)) {
                        double price = mSelectData.get(j).getCb();
                        int num = mSelectData.get(j).getCount();
                        if (price > 0) {
                            BigDecimal bNum = new BigDecimal(num);
                            BigDecimal bPrice = new BigDecimal(price);
                            BigDecimal bMoney = bNum.multiply(bPrice);
                            allMondy = allMondy + bMoney.doubleValue();
                        }
                    }
                }
            }
        }
        priceCurrentPoint = "" + allMondy;
        double dd = Double.parseDouble(priceCurrentPoint);
        String newPrice = MoneyUtils.formatDouble(dd);
        return newPrice;
    }

    /**
     * Same sum as beansSle, but for selected items whose send type is not 0. settlementCheck's
     * arguments are evaluated left to right, so this call runs last and priceCurrentPoint ends up
     * holding the money total.
     */
    private String beansMoneySle(List<ShoppingCarDataBean.DatasBean> mDataBeanList) {
        double allMoney = 0;
        for (int i = 0; i < mDataBeanList.size(); i++) {
            List<MechanismBMShopCarBean> mSelectData = mDataBeanList.get(i).getGoods();
            if (mSelectData != null && mSelectData.size() > 0) {
                for (int j = 0; j < mSelectData.size(); j++) {
                    if (mSelectData.get(j).getSendGoodType() != 0 && (mSelectData.get(j).isSelect() || mSelectData.get(j).getIsSelected() == 1)) {
                        double price = mSelectData.get(j).getCb();
                        int num = mSelectData.get(j).getCount();
                        if (price > 0) {
                            BigDecimal bNum = new BigDecimal(num);
                            BigDecimal bPrice = new BigDecimal(price);
                            BigDecimal bMoney = bNum.multiply(bPrice);
                            allMoney = allMoney + bMoney.doubleValue();
                        }
                    }
                }
            }
        }
        priceCurrentPoint = "" + allMoney;
        double dd = Double.parseDouble(priceCurrentPoint);
        String newPrice = MoneyUtils.formatDouble(dd);
        return newPrice;
    }


    /**
     * Shops flagged as fully selected are added as they are. Other shops are copied with name,
     * image, id and send type, plus only their selected items, and shops with nothing selected are
     * dropped. For example, shop A fully selected, shop B with 1 of 3 items selected and shop C
     * with none give A and a copy of B holding one item.
     */
    private ArrayList<ShoppingCarDataBean.DatasBean> getSelectData(List<ShoppingCarDataBean.DatasBean> mSelectData) {
        ArrayList<ShoppingCarDataBean.DatasBean> mShopSelectBeanList = new ArrayList<>();
        for (int i = 0; i < mSelectData.size(); i++) {
            ShoppingCarDataBean.DatasBean datasBean = mSelectData.get(i);
            //datasBean.getIsSelect_shop 为true代表整个店铺都选中，直接加进去
            if (!datasBean.getIsSelect_shop()) {
                //判断 该商铺是否有商品选中
                boolean isAddData = false;
                List<MechanismBMShopCarBean> mlist = datasBean.getGoods();
                for (int j = 0; j < mlist.size(); j++) {
                    if (mlist.get(j).isSelect() || mlist.get(j).getIsSelected() == 1) {
                        isAddData = true;
                        break;
                    }
                }

                // An item counts as selected when isSelect() is true or getIsSelected() equals 1,
                // the same test used by the totals and getBeans.
                if (isAddData) {
                    //代表只有部分商品选中，这里要去除没有选中的
                    ShoppingCarDataBean.DatasBean mSingleShopBean = new ShoppingCarDataBean.DatasBean();
                    mSingleShopBean.setStore_name(datasBean.getStore_name());
                    mSingleShopBean.setSourceImg(datasBean.getSourceImg());
                    mSingleShopBean.setStore_id(datasBean.getStore_id());
                    mSingleShopBean.setSendGoodType(datasBean.getSendGoodType());
                    List<MechanismBMShopCarBean> mShopGoodsBeanList = new ArrayList<>();
                    mSingleShopBean.setGoods(mShopGoodsBeanList);
                    //开始添加 符合条件的商品
                    for (int k = 0; k < datasBean.getGoods().size(); k++) {
                        MechanismBMShopCarBean mechanismBMShopCarBean = datasBean.getGoods().get(k);
                        if (mechanismBMShopCarBean.isSelect() || mechanismBMShopCarBean.getIsSelected() == 1) {
                            mSingleShopBean.getGoods().add(mechanismBMShopCarBean);
                        }
                    }
                    mShopSelectBeanList.add(mSingleShopBean);
                }
            } else {
                //全部选中了的
                mShopSelectBeanList.add(datasBean);
            }
        }
        return mShopSelectBeanList;
    }


    /**
     * Turns each productList entry into one shop. The name, image, vendor id and send type come
     * from the entry's first item, and the entry's item list becomes the shop's goods. Entries
     * with a null or empty list are skipped, and a null bean gives an empty list.
     */
    private List<ShoppingCarDataBean.DatasBean> handShoppingCartSelData(ShoppingCartNewBean jsonNewBean) {
        List<ShoppingCarDataBean.DatasBean> mShopList = new ArrayList<>();
        if (jsonNewBean != null) {
            if (jsonNewBean.getProductList() != null) {
                for (int i = 0; i < jsonNewBean.getProductList().size(); i++) {
                    List<MechanismBMShopCarBean> mDataDCBeanList = jsonNewBean.getProductList().get(i).getProductData();
                    if (mDataDCBeanList != null) {
                        if (mDataDCBeanList.size() > 0) {
                            MechanismBMShopCarBean mShopDataBean = mDataDCBeanList.get(0);
                            ShoppingCarDataBean.DatasBean mShopBean = new ShoppingCarDataBean.DatasBean();
                            mShopBean.setStore_name(mShopDataBean.getSourceName());
                            mShopBean.setSourceImg(mShopDataBean.getSourceImg());
                            mShopBean.setStore_id(mShopDataBean.getVendorSysNo() + "");
                            mShopBean.setSendGoodType(mShopDataBean.getSendGoodType());
                            mShopBean.setGoods(mDataDCBeanList);
                            mShopList.add(mShopBean);
                        }
                    }
                }
            }
        }
        return mShopList;
    }

    /**
     * Flattens the items of every productList entry into one list in server order, skipping null
     * or empty entries; a null bean gives an empty list.
     */
    private List<MechanismBMShopCarBean> handShoppingCartData(ShoppingCartNewBean jsonNewBean) {
        List<MechanismBMShopCarBean> mAllListData = new ArrayList<>();
        if (jsonNewBean != null) {
            if (jsonNewBean.getProductList() != null) {
                for (int i = 0; i < jsonNewBean.getProductList().size(); i++) {
                    List<MechanismBMShopCarBean> mDataDCBeanList = jsonNewBean.getProductList().get(i).getProductData();
                    if (mDataDCBeanList != null) {
                        if (mDataDCBeanList.size() > 0) {
                            mAllListData.addAll(mDataDCBeanList);
                        }
                    }
                }
            }
        }
        return mAllListData;
    }

    /**
     * Counts the quantities of the items settlement takes (isSelect() or getIsSelected() == 1).
     * Returns 0 before any settlement has filled mShopDataBeanList.
     */
    private int getBeans() {
        int numbers = 0;
        if (mShopDataBeanList == null || mShopDataBeanList.size() == 0) {
            return numbers;
        }
        for (int i = 0; i < mShopDataBeanList.size(); i++) {
            List<MechanismBMShopCarBean> mSelectData = mShopDataBeanList.get(i).getGoods();
            if (mSelectData != null && mSelectData.size() > 0) {
                for (int j = 0; j < mSelectData.size(); j++) {
                    if (mSelectData.get(j).isSelect() || mSelectData.get(j).getIsSelected() == 1) {
                        numbers = numbers + mSelectData.get(j).getCount();
                    }
                }
            }
        }
        return numbers;
    }

    /**
     * Cart items shown in the mini cart. The list is given to the cart adapter in onCreate and
     * refilled by getShoppingCarData(false).
     */
    private List<MechanismBMShopCarBean> shoppingCartAllList = new ArrayList<>();

    /**
     * The product list passed in is not used; cart totals and the button count are recomputed from
     * the cart adapter, as in checkData.
     */
    @Override
    public void checkDataTotal(List<HomeProductListBean> mDataBeanList) {
        beans(shopCarMechanismBigMerchantSearchAdapter.getData());
        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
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
    public void onDeleteClick(View view, int postion) {

    }

    @Override
    public void onUpdateClick(View view, int postion) {

    }

    @Override
    public void onProductPicture(int position) {
        // position indexes the activity's product list, the same list the product adapter was
        // built with. The id goes to the detail screen as a string under product_SysNo.
        HomeProductListBean mData = searchMechanismBMProductBeanAllList.get(position);
        //跳转详情
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", "" + mData.getProductId());
        gotoActivity(this, GoodsDetailActivity.class, bundle);
    }

    @Override
    public void addCart(View view, String drawName) {
        showAnimate(view, drawName);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code: 10020 brings a new keyword under
        // search_key, and 9903 reloads the first page once the order screen returns.
        if (resultCode == 10020) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("search_key")) {
                    searchTxt = bundle.getString("search_key");
                    etSearchInput.setText(searchTxt);
                    if (searchTxt.equals("")) {
                        searchTxt = "请输入产品名称";
                    }
                    indexAll = 1;
                    pageCount = 10;
                    loadDataType = 1;
                    loadInfo(searchTxt, priceSortType, indexAll + "", pageCount + "");
                }
            }
        } else if (resultCode == 9903) {
            indexAll = 1;
            loadDataType = 1;
            loadInfo(searchTxt, priceSortType, indexAll + "", pageCount + "");
        }
    }


    /**
     * Sets both application update flags to 2 before the request is sent, so onResume reloads the
     * products when the user comes back even if the check fails.
     */
    private void settlementCheck(String product, String totalMoney, String totalPrice, ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        swapSpaceApplication.imdata.setMenberShoppingCarIsUpdate(2);
        swapSpaceApplication.setMechanismBigMerchantShoppingCarIsUpdate(2);
        Map<String, String> params = new HashMap<>();
        params.put("organId", getMechanismOrganSysNo());
        params.put("product", product);
        params.put("totalMoney", totalMoney);
        params.put("totalPrice", totalPrice);
        String paramStr = ApiSign.getSign(params, "3721zhkj");
        params.put("sign", paramStr);
        PostRequest request = OkGo.<String>post(UrlUtils.API_order_settlementCheck).upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SearchMerchanismBigMerchantActivity.this, "获取中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // On OK, the product string, both totals, the selected quantity from getBeans and
                // the grouped shops are passed to the confirmation screen, which is started for
                // request 9903.
                if (status.equals("OK")) {
                    //-------------进行结算-------------
                    Bundle bundle = new Bundle();
                    bundle.putString("product", product);
                    bundle.putString("totalMoney", totalMoney);
                    bundle.putString("totalPrice", totalPrice);
                    bundle.putInt("totalNumber", getBeans());
                    bundle.putSerializable("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                    Intent intent = new Intent(SearchMerchanismBigMerchantActivity.this, OrderMechantimConfirmAcitivyt.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9903);
                } else {
                    MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(SearchMerchanismBigMerchantActivity.this, "网络提示", "网络连接超时");
            }
        });
    }

    /**
     * Reused buffer for the tapped view's window position, x first and then y.
     */
    private int[] outLocation = new int[2];

    /*
     *设置商品加入购物车效果*/
    private void showAnimate(View view, String icon) {
        // The copy is a new ImageView loaded by Glide with 8-pixel rounded corners, falling back
        // to default_icon_new when loading fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
        final ImageView ib = new ImageView(this);
        ib.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this)
                .load(icon)
                .error(R.mipmap.default_icon_new)
                .apply(options)
                .into(ib);
        // The window y includes the status bar area, so its height is subtracted to place the copy
        // over the tapped view inside root_view_rl, at the same size as that view.
        view.getLocationInWindow(outLocation);
        ib.setX(outLocation[0]);
        //减去状态栏高度
        ib.setY(outLocation[1] - getStatusBarHeight());
        root_view_rl.addView(ib, view.getWidth(), view.getHeight());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();

        // The target x is the screen width minus 80 px. For example, with a width of 1080 and a
        // view at x 100 the copy moves right by 900 px, and a view at y 600 moves up by 545 px,
        // since the vertical move is 55 minus the start y.
        int quww = displayMetrics.widthPixels;
        int w = 80;
        int setx = quww - w;
        // false keeps each child's own interpolator, so only the vertical move accelerates; both
        // moves run together over 500 ms.
        AnimationSet set = new AnimationSet(false);
        //横向移动
        TranslateAnimation animation1 = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                0 + setx - outLocation[0],
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        //纵向加速移动
        TranslateAnimation animation2 = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 55 - outLocation[1]);
        animation2.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(animation1);
        set.addAnimation(animation2);
        set.setDuration(500);
        ib.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted to run after the callback returns, instead of changing the
                // view tree inside the animation callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        root_view_rl.removeView(ib);
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
