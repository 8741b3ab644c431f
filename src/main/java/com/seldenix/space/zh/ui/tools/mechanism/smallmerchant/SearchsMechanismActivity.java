/*
 * Shows a paged, searchable product list for an organisation's small-merchant purchasing,
 * alongside a mini shopping-cart panel, and keeps the two in step. onCreate builds two sort tabs,
 * links the product adapter and the cart adapter to each other, and fires the first request.
 * getShopCarList sends a signed GET whose reply holds both the product page ("list") and the cart
 * ("shopcarlist"). loadDataType decides whether a reply replaces or extends mAllShopDataBeanList,
 * and pageIndexAll moves forward after each non-empty page. Tab taps, search results, load-more
 * and cart clearing reset or advance these fields before requesting again, and adapter callbacks
 * re-run beans and getNumbers to refresh the total and the settlement label.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.adapter.mechanism.MechanismGoodSearchAdapter;
import com.seldenix.space.zh.adapter.mechanism.ShoppingCartMechanismForSearchRecyclerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismSearchDataBean;
import com.seldenix.space.zh.bean.mechanism.MechanismShopDataBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.search.SearchInputActivity;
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
import com.seldenix.space.zh.view.ShowSMProductDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * description：搜索activity
 */
public class SearchsMechanismActivity extends NormalActivity implements SwipeItemClickListener, View.OnClickListener, ILoadMoreListener, ShoppingCartMechanismForSearchRecyclerAdapter.ButtonInterfaceCallbackMechanismSmallMerchantBuying, MechanismGoodSearchAdapter.ButtonInterfaceCallBack {

    String TAG = getClass().getName();
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.iv_menu_right222)
    ImageButton ivMenuRight222;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    /**
     * Kept as a field so showProductDetailDialog can reach the builder's views after create() has
     * run.
     */
    ShowSMProductDialog.Builder mShowSMProductInfoDialogBuilder;
    @BindView(R.id.rcv_search_mini)
    RecyclerView rcvSearchMini;
    @BindView(R.id.niv_number)
    ImageView nivNumber;
    @BindView(R.id.iv_mini_search_closed)
    ImageView ivMiniSearchClosed;
    @BindView(R.id.tv_mini_search_clear)
    TextView tvMiniSearchClear;
    /**
     * Created in onCreate only after the cart adapter, because its constructor takes that adapter.
     */
    MechanismGoodSearchAdapter miniGoodSearchAdapter = null;
    /**
     * Backing list of the product adapter. Replies with loadDataType 1 clear and refill it in
     * place, 2 appends to it, and 3 swaps the reference. Each row's productNum is then overwritten
     * from the matching cart entry.
     */
    List<MechanismSearchDataBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * 1 means a fresh load that replaces the list, 2 a load-more that appends, 3 a reference swap.
     * It stays -1 until onCreate sets 1 before the first request.
     */
    int loadDataType = -1;
    /**
     * Next page to request. It starts at 1, goes up after each reply that has at least one
     * product, and is reset to 1 on every fresh load.
     */
    int pageIndexAll = 1;
    /**
     * Sent as Rows. The last-page check in the reply compares against the literal 10, not against
     * this field.
     */
    int pageCountALL = 10;
    String categorySysNo = "-1";
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    int priceSortType = -1;
    @BindView(R.id.iv_orders_right)
    ImageView ivOrdersRight;

    @BindView(R.id.prl_mini_search)
    ConstraintLayout prlMiniSearch;
    String searchText = "";

    @BindView(R.id.smrv_shopping_cart)
    RecyclerView smrvShoppingCart;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    int index = 0;
    /**
     * Tab labels. A label's position is also the tag on its tab view and the type that tabIcon
     * switches on.
     */
    private List<String> tabs = new ArrayList<>();
    /**
     * Sent as Key. An empty key from the start intent or from a search result is replaced by this
     * same prompt text before any request.
     */
    private String key = "请输入产品名称";
    /**
     * Default sort field and direction. Tab 0 restores exactly this pair.
     */
    private String sidx = "Product_Warranty";
    private String sord = "desc";

    /**
     * Rebuilt on each call of showProductDetailDialog.
     */
    ShowSMProductDialog showProductInfoDialogDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the value is already in place while the base activity's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_merchanism);
        // Must run before any @BindView field is touched; the title text and tab setup below
        // depend on it.
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);

        AppManager.getAppManager().addActivity(this);

        setStatusBarColor(this, R.color.merchanism_main_title);
        // Tapping the base search view opens SearchInputMechanismActivity and finishes this one,
        // so the next search starts a new instance.
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchsMechanismActivity.this, SearchInputMechanismActivity.class, null);
                SearchsMechanismActivity.this.finish();
            }
        });
        getibRight().setVisibility(View.VISIBLE);

        // Order matters: position 0 is the default sort and position 1 is the price sort, and
        // tabIcon matches on these indexes.
        tabs.add("默认");
        tabs.add("价格");
        // The title shows the raw key before the empty check. An empty key therefore leaves the
        // title blank while the request uses the prompt text.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("search_key")) {
                key = bundle.getString("search_key", "");
                tvBasetitleSearch.setText(key);

                if (key.equals("")) {
                    key = "请输入产品名称";
                }
            }
        }

        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View customView = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);

            TextView tv_name = customView.findViewById(R.id.tv_search_name);
            ImageView iv_highway = customView.findViewById(R.id.iv_search_icon);

            tv_name.setText(tabs.get(i));
            if (i == 0) {
                iv_highway.setImageBitmap(null);
            } else if (i == 2) {
                iv_highway.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(customView);

            // The custom view's parent is the tab's own view, so the position tag and click
            // listener cover the whole tab area.
            View view = (View) tab.getCustomView().getParent();
            view.setTag(i);
            view.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }

        // Each list gets its own vertical layout manager with scrolling enabled.
        ScrollLinearLayoutManager layoutManagerShoppingCarSearch = new ScrollLinearLayoutManager(this, false);
        ScrollLinearLayoutManager layoutManagerRecycleShopCar = new ScrollLinearLayoutManager(this, false);
        layoutManagerShoppingCarSearch.setScrollEnable(true);
        layoutManagerRecycleShopCar.setScrollEnable(true);

        rcvSearchMini.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        layoutManagerShoppingCarSearch.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManagerRecycleShopCar.setOrientation(LinearLayoutManager.VERTICAL);
        rcvSearchMini.setLayoutManager(layoutManagerShoppingCarSearch);
        smrvShoppingCart.setLayoutManager(layoutManagerRecycleShopCar);

        // The cart adapter wraps miniShopDataBeanList by reference and is passed into the product
        // adapter. setSearchAdapter then points it back at the product adapter, so each can update
        // the other.
        shoppingCartMiniRecyclerAdapter = new ShoppingCartMechanismForSearchRecyclerAdapter(this, this, miniShopDataBeanList);
        miniGoodSearchAdapter = new MechanismGoodSearchAdapter(this, this, mAllShopDataBeanList, shoppingCartMiniRecyclerAdapter);
        miniGoodSearchAdapter.setButtonInterfaceCallBack(this);
        shoppingCartMiniRecyclerAdapter.buttonSetOnclickMerchantSmallMerchant(this);


        // Scroll listener for paging. loadMoreData below is the entry point that appends the next
        // page.
        rcvSearchMini.setOnScrollListener(new LoadMoreScrollListener(rcvSearchMini));
        shoppingCartMiniRecyclerAdapter.setSearchAdapter(miniGoodSearchAdapter);
        rcvSearchMini.setAdapter(miniGoodSearchAdapter);
        smrvShoppingCart.setAdapter(shoppingCartMiniRecyclerAdapter);

        // The first load is a fresh load of page 1 with 10 rows, using the default sort field in
        // descending order.
        loadDataType = 1;
        getShopCarList(key, pageIndexAll + "", pageCountALL + "", sidx, sord);
        ivBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);
        // The cart panel stays hidden until the niv_number badge toggles it.
        prlMiniSearch.setVisibility(View.INVISIBLE);

        ininListener();

        setNavBarColor(getWindow());
    }

    /**
     * Builds a new dialog on every call and fills in the name and the spec as "description/unit".
     * The view getters are read after create(), in that order. The positive button only dismisses
     * the dialog.
     */
    private void showProductDetailDialog(MechanismSearchDataBean mechanismSearchDataBean) {
        mShowSMProductInfoDialogBuilder = new ShowSMProductDialog.Builder(this, 2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();
        mShowSMProductInfoDialogBuilder.getTv_product_name_sm().setText(mechanismSearchDataBean.getProductName());
        mShowSMProductInfoDialogBuilder.getTv_rule_sm_product().setText(mechanismSearchDataBean.getProduct_UnitDescription() + "/" + mechanismSearchDataBean.getProduct_Unit());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH);
        String img_url = "";
        // Loads the larger image by replacing "1.jpg" with "1Master.jpg", for example ".../p1.jpg"
        // becomes ".../p1Master.jpg". A path without that text is used unchanged, and the default
        // icon shows while loading and on error.
        img_url = mechanismSearchDataBean.getImgPath().replace("1.jpg", "1Master.jpg");
        if (!StringUtils.isEmpty(img_url)) {
            Glide.with(this).load(img_url).apply(options).into(mShowSMProductInfoDialogBuilder.getImg_sm_product());
        }
        showProductInfoDialogDialog.show();
    }

    @Override
    public void onProductPicture(int sysNo) {
        showProductDetailDialog(mAllShopDataBeanList.get(sysNo));

    }

    /**
     * Routes the cart panel, badge, close, clear, settlement and orders buttons to the shared
     * onClick.
     */
    private void ininListener() {
        prlMiniSearch.setOnClickListener(this);
        nivNumber.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        ivOrdersRight.setOnClickListener(this);
    }

    @Override
    public void checkDataTotal(ArrayList<MechanismSearchDataBean> interObjects) {
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());

        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");

    }

    /**
     * Adds up productNum over the selected cart entries; for example, quantities 2 and 3 give 5,
     * shown as "结算(5)". A null or empty selection gives 0.
     */
    private int getNumbers() {
        int numbers = 0;
        LinkedHashMap<Integer, MechanismShopDataBean> checkData = shoppingCartMiniRecyclerAdapter.getCheckData2();
        if (null != checkData && checkData.size() > 0) {
            for (Integer integer : checkData.keySet()) {
                numbers += checkData.get(integer).getProductNum();
            }
        }
        return numbers;
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Shared by all tab views; the position comes from each view's tag.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);
        }
    };

    /**
     * Every tap is a fresh load from page 1 with 10 rows. The method picks the sort, restyles
     * every tab, and requests again for tab 0 or 1.
     */
    private void tabIcon(View v) {
        int type = (int) v.getTag();
        loadDataType = 1;
        if (loadDataType == 1) {
            pageIndexAll = 1;
            pageCountALL = 10;
        }

        // Tab 0 always sorts descending by the default field. Tab 1 sorts by price and toggles
        // between asc and desc on every tap, and anything else falls back to asc.
        if (type == 0) {
            sidx = "Product_Warranty";
            sord = "desc";
        } else if (type == 1) {
            sidx = "Price_CurrentPoint";
            if (sord.equals("desc")) {
                sord = "asc";
            } else if (sord.equals("asc")) {
                sord = "desc";
            } else {
                sord = "asc";
            }
        }

        // The tapped tab gets the title colour and the others get the menu colour. On the price
        // tab, desc shows price_sheng, asc shows price_jian, and when not selected it shows
        // price_default. For example, coming from tab 0 (desc), the first price tap gives asc with
        // price_jian and the next tap gives desc with price_sheng.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == type) {
                TextView tv_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_highway = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tv_name.setTextColor(getResources().getColor(R.color.merchanism_main_title));
                //根据点击的位置设置相应的
                if (type == 0) {
                    iv_highway.setImageBitmap(null);
                } else if (type == 1) {
                    //价格设置箭头
                    if (sord.equals("desc")) {
                        iv_highway.setImageResource(R.mipmap.price_sheng);
                    } else if (sord.equals("asc")) {
                        iv_highway.setImageResource(R.mipmap.price_jian);
                    }
                } else if (type == 2) {
                    iv_highway.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                ImageView iv_highway = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tv_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tv_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    iv_highway.setImageBitmap(null);
                } else if (i == 1) {
                    iv_highway.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    iv_highway.setImageResource(R.mipmap.shuaixuan);
                }
            }
        }
        // Only types 0 and 1 start a new request.
        if (type == 0 || type == 1) {
            getShopCarList(key, pageIndexAll + "", pageCountALL + "", sidx, sord);
        }
    }

    /**
     * Shared by reference with the cart adapter, so it is always cleared and refilled in place and
     * then followed by notifyDataSetChanged.
     */
    List<MechanismShopDataBean> miniShopDataBeanList = new ArrayList<>();
    ShoppingCartMechanismForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;

    /**
     * One request returns both the product page and the cart. The reply is merged according to
     * loadDataType, and the cart quantities are copied onto the product rows.
     */
    private void getShopCarList(String Key, String Page, String Rows, String Sidx, String Sord) {

        Map<String, String> map = new HashMap<>();
        // Common parameters built for the current time come first, then the search, paging and
        // sort fields.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("Key", Key);//产品的名称
        map.put("OrganSysNo", getMechanismOrganSysNo());//机构编号
        map.put("Page", Page);//页码
        map.put("Rows", Rows);//每页条目数
        map.put("Sidx", Sidx);//排序字段
        map.put("Sord", Sord);//asc，desc
        // The signature is computed from the map as filled so far and put in last; any parameter
        // added after this point would be outside what SingUtils saw.
        String sing = SingUtils.getSing(map);
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_ORGANSMALLPRODUCTLIST)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();

                        Log.e(TAG, "onSuccess: " + "机构现兑下单小商户采购列表 购物车数据 " + body);
                        WaitDialog.dismiss();
                        NetWorkApiBean commanApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only result code 1001 is parsed. Any other code goes straight to the
                        // total refresh at the end.
                        if (1001 == commanApiBean.getResult().getCode()) {
                            String content = commanApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                String mAllShopDataBeanListStr = jsonObject.getString("list");
                                // With no "list" key the callback returns early, skipping the cart
                                // parse and the total refresh.
                                if (StringUtils.isEmpty(mAllShopDataBeanListStr)) {
                                    return;
                                }
                                // An empty array means there are no more pages. Load-more is
                                // turned off, a fresh load also empties the displayed list, and
                                // the cart part is not parsed.
                                if (mAllShopDataBeanListStr.equals("[]")) {
                                    miniGoodSearchAdapter.setHasMore(false);
                                    miniGoodSearchAdapter.setLastedStatus();
                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                    }
                                    return;
                                }

                                List<MechanismSearchDataBean> mAllShopDataBeanLists = JSON.parseObject(mAllShopDataBeanListStr, new TypeReference<ArrayList<MechanismSearchDataBean>>() {
                                });
                                if (null != mAllShopDataBeanLists && mAllShopDataBeanLists.size() > 0) {
                                    // A page with fewer than 10 rows is treated as the last one;
                                    // for example, 7 rows sets hasMore to false. A final page of
                                    // exactly 10 keeps hasMore true, so the next request returns
                                    // "[]".
                                    if (mAllShopDataBeanLists.size() < 10) {
                                        miniGoodSearchAdapter.setHasMore(false);
                                        miniGoodSearchAdapter.setLastedStatus();
                                    } else {
                                        miniGoodSearchAdapter.setHasMore(true);
                                    }
                                    // The page only moves forward when the page had products.
                                    pageIndexAll++;
                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        mAllShopDataBeanList.addAll(mAllShopDataBeanLists);
                                    } else if (loadDataType == 2) {
                                        mAllShopDataBeanList.addAll(mAllShopDataBeanLists);
                                    } else if (loadDataType == 3) {
                                        // Type 3 swaps the field to the parsed list rather than
                                        // copying into the existing one.
                                        mAllShopDataBeanList = mAllShopDataBeanLists;
                                    }
                                    miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                }
                                //解析购物车数据
                                String miniShoppingCarDataBeans = jsonObject.getString("shopcarlist");
                                // With no "shopcarlist" key the cart is emptied and a warning is
                                // shown. The early return skips the final total refresh.
                                if (StringUtils.isEmpty(miniShoppingCarDataBeans)) {
                                    if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {
                                        miniShopDataBeanList.clear();
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    }
                                    Toasty.warning(SearchsMechanismActivity.this, "没有数据").show();
                                    return;
                                }
                                // An empty cart array empties the local cart and returns early as
                                // well.
                                if (miniShoppingCarDataBeans.equals("[]")) {
                                    if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {
                                        miniShopDataBeanList.clear();
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    }
                                    return;
                                }
                                List<MechanismShopDataBean> miniShopDataBeanLists = JSON.parseObject(miniShoppingCarDataBeans, new TypeReference<ArrayList<MechanismShopDataBean>>() {
                                });
                                //可能为空
                                if (null != miniShopDataBeanLists && miniShopDataBeanLists.size() > 0) {
                                    if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {
                                        miniShopDataBeanList.clear();
                                    }
                                    miniShopDataBeanList.addAll(miniShopDataBeanLists);
                                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    //二次渲染页面数据
                                    beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                                    // Copies each cart item's quantity onto the product row whose
                                    // SysNo matches, comparing both as strings. For example, cart
                                    // SysNo 42 with quantity 3 makes product 42 show 3. Products
                                    // not in the cart keep their current productNum.
                                    if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0 && null != mAllShopDataBeanList && mAllShopDataBeanList.size() > 0) {
                                        for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                                            MechanismShopDataBean miniShopDataBean = miniShopDataBeanList.get(i);
                                            if (null != miniShopDataBean) {
                                                String mSysNo = miniShopDataBean.getSysNo() + "";
                                                for (int t = 0; t < mAllShopDataBeanList.size(); t++) {
                                                    String t_mSysNo = mAllShopDataBeanList.get(t).getSysNo() + "";
                                                    if (!StringUtils.isEmpty(mSysNo) && !StringUtils.isEmpty(t_mSysNo)) {
                                                        if (mSysNo.equals(t_mSysNo)) {
                                                            MechanismSearchDataBean searchDataBean = mAllShopDataBeanList.get(t);
                                                            if (searchDataBean != null) {
                                                                searchDataBean.setProductNum(miniShopDataBean.getProductNum());
                                                                mAllShopDataBeanList.set(t, searchDataBean);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        miniGoodSearchAdapter.addMonitorData(mAllShopDataBeanList);
                                        miniGoodSearchAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    Log.e(TAG, "onSuccess: 数据为空了");
                                    if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {
                                        miniShopDataBeanList.clear();
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // Reached after a 1001 reply that did not return early, and after replies
                        // with any other code.
                        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only closes the wait dialog. The lists and paging fields stay as they
                        // were.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // A wait dialog is shown at the start of every request and closed in
                        // onSuccess or onError.
                        WaitDialog.show(SearchsMechanismActivity.this, "获取中");
                    }

                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The back key finishes through AppManager, and the event is still passed to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                AppManager.getAppManager().finishActivity();
                break;
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for every listener registered in onCreate and ininListener.
        if (v.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (v.getId() == R.id.ll_basetitle_second_search) {
            Bundle bundle = new Bundle();
            bundle.putInt("SEARCH_IS_RETURN", 1);
            // Opens SearchInputActivity for a result, with SEARCH_IS_RETURN set to 1.
            // onActivityResult checks for resultCode 10020, not requestCode.
            gotoActivity(this, SearchInputActivity.class, bundle, true, 10020);
        } else if (v.getId() == R.id.prl_mini_search) {
            // Tapping the panel background hides it, the same as the close icon.
            prlMiniSearch.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.niv_number) {
            // The badge toggles the cart panel between visible and invisible.
            if (prlMiniSearch.getVisibility() == View.INVISIBLE) {
                prlMiniSearch.setVisibility(View.VISIBLE);
            } else {
                prlMiniSearch.setVisibility(View.INVISIBLE);
            }

        } else if (v.getId() == R.id.iv_mini_search_closed) {
            prlMiniSearch.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.tv_mini_search_clear) {
            LinkedHashMap<Integer, MechanismShopDataBean> checkData2 = shoppingCartMiniRecyclerAdapter.getCheckData2();
            // With nothing selected a warning is shown. Otherwise the whole cart for this
            // organisation is cleared on the server through deleteShoppingCarAll.
            if (null == checkData2 || checkData2.size() <= 0) {
                Toasty.warning(this, "购物车没有商品，不能清空").show();
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < checkData2.size(); i++) {
                stringBuffer.append(checkData2.get(i).getSysNo() + ",");
            }
            deleteShoppingCarAll(getMechanismOrganSysNo());


        } else if (v.getId() == R.id.btn_shopping_cart_settlement) {
            // Copies the selected entries, in map order, into a parcelable list for the
            // order-confirmation screen. With nothing selected a warning is shown instead.
            LinkedHashMap<Integer, MechanismShopDataBean> checkData = shoppingCartMiniRecyclerAdapter.getCheckData2();

            if (null != checkData && checkData.size() > 0) {
                ArrayList<MechanismShopDataBean> shopDataBeanList = new ArrayList<>();
                for (Integer integer : checkData.keySet()) {
                    shopDataBeanList.add(checkData.get(integer));
                }
                if (shopDataBeanList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", shopDataBeanList);
                    gotoActivity(this, OrderConfirmMerchantimsAcitivyt.class, bundle);
                } else {
                    Toasty.warning(this, "机构编号为空").show();
                }
            } else {
                Toasty.warning(this, "请选择要兑换的商品").show();
            }
        } else if (v.getId() == R.id.iv_orders_right) {
            gotoActivity(this, MechanismSMOrdersActivity.class, null);
        }
    }

    @Override
    public void loadMoreData() {
        loadDataType = 2;
        getShopCarList(key, pageIndexAll + "", pageCountALL + "", sidx, sord);
    }

    /**
     * Text form of the last currency-point total computed by beans.
     */
    String priceCurrentPoint = "";
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void checkData(LinkedHashMap<Integer, MechanismShopDataBean> selectMapData) {
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
        btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
    }


    @Override
    public void onItemClick(View view, int position) {
        String product_SysNo = mAllShopDataBeanList.get(position).getSysNo() + "";
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", product_SysNo);
        if (StringUtils.isEmpty(product_SysNo)) {
            Toasty.warning(this, "商品编号为空!").show();
        }
    }

    /**
     * Adds up quantity × currency point over the selected entries, multiplying each as a
     * BigDecimal and adding the product as a double. For example, 2 × 12.5 plus 1 × 3 gives 28.0,
     * which MoneyUtils.formatDouble formats for display. A null or empty selection shows 0.0
     * formatted.
     */
    private void beans(LinkedHashMap<Integer, MechanismShopDataBean> selectMapData) {
        double priceCurrentPointSum = 0.0;
        BigDecimal priceGoldenPoint_BigDecimal = new BigDecimal(0);
        BigDecimal priceGoldenSpecialPoint_BigDecimal = new BigDecimal(0);
        if (null != selectMapData && selectMapData.size() > 0) {
            for (Integer integer : selectMapData.keySet()) {
                String priceCurrentPoint = selectMapData.get(integer).getCurrencyPoint() + "";
                String priceGoldenPoint = selectMapData.get(integer).getGoldenPoint() + "";
                String priceGoldenSpecialPoint = selectMapData.get(integer).getGoldenSpecialPoint() + "";
                int productNum = selectMapData.get(integer).getProductNum();
                BigDecimal productNum_BigDecimal = new BigDecimal(productNum);
                if (!StringUtils.isEmpty(priceCurrentPoint)) {
                    BigDecimal priceCurrentPointTemp_BigDecimal = new BigDecimal(priceCurrentPoint);
                    priceCurrentPointSum += productNum_BigDecimal.multiply(priceCurrentPointTemp_BigDecimal).doubleValue();
                }
                if (!StringUtils.isEmpty(priceGoldenPoint)) {
                    BigDecimal priceGoldenPoint_BigDecimalTemp_BigDecimal = new BigDecimal(priceGoldenPoint);
                    priceGoldenPoint_BigDecimal = productNum_BigDecimal.multiply(priceGoldenPoint_BigDecimalTemp_BigDecimal);
                }
                if (!StringUtils.isEmpty(priceGoldenSpecialPoint)) {
                    BigDecimal priceGoldenSpecialPointTemp_BigDecimal = new BigDecimal(priceGoldenSpecialPoint);
                    priceGoldenSpecialPoint_BigDecimal = productNum_BigDecimal.multiply(priceGoldenSpecialPointTemp_BigDecimal);
                }
            }
        }

        // The sum is kept as text in priceCurrentPoint and parsed back before formatting.
        priceCurrentPoint = priceCurrentPointSum + "";
        tvShoppingCartPriceCurrentPoint.setText("" + MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)));
    }

    /**
     * Signed GET sending the organisation number under "Organ". Success needs outer code 1001 and
     * an inner content code of 1. The cart list and the adapter's selection are then cleared, the
     * total and count refreshed, and the products reloaded fresh from page 1 so their quantities
     * come from the server again.
     */
    private void deleteShoppingCarAll(String organzgrStr) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("Organ", organzgrStr);
        String sing = SingUtils.getSing(map);
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_CLEARORGANSHOPSMALLCAR)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean commanApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = commanApiBean.getResult();
                        int code = result.getCode();
                        // If the outer code is not 1001, the server's message is shown in a
                        // dialog. If the inner code is not 1, a toast is shown and the local cart
                        // is left as it was.
                        if (1001 == code) {
                            String content = commanApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            int code1 = jsonObject.getIntValue("code");
                            if (code1 == 1) {
                                if (null != miniShopDataBeanList && miniShopDataBeanList.size() > 0) {
                                    miniShopDataBeanList.clear();
                                }
                                //刷新
                                shoppingCartMiniRecyclerAdapter.clearAllData();
                                tvShoppingCartPriceCurrentPoint.setText("0豆");
                                beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                                btnShoppingCartSettlement.setText("结算(" + getNumbers() + ")");
                                // Paging restarts from page 1 and the reply replaces the list.
                                pageIndexAll = 1;
                                loadDataType = 1;
                                getShopCarList(key, pageIndexAll + "", pageCountALL + "", sidx, sord);
                            } else {
                                Toasty.success(SearchsMechanismActivity.this, "删除失败").show();
                            }
                        } else {
                            String msg = result.getMsg();
                            MessageDialog.show(SearchsMechanismActivity.this, "删除提示", msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only closes the wait dialog; the local cart is unchanged.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearchsMechanismActivity.this, "加载中");
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 10020 with a search_key is handled. The new key replaces the title and
        // starts a fresh load from page 1, keeping the current sort field and direction.
        if (resultCode == 10020) {//返回的
            Bundle bundle = data.getExtras();
            if (null != bundle) {

                //搜索主页 返回
                if (bundle.containsKey("search_key")) {
                    key = bundle.getString("search_key");
                    tvBasetitleSearch.setText(key);
                    if (key.equals("")) {
                        key = "请输入产品名称";
                    }
                    pageIndexAll = 1;
                    pageCountALL = 10;
                    loadDataType = 1;
                    getShopCarList(key, pageIndexAll + "", pageCountALL + "", sidx, sord);
                }

            }
        }
    }

}
