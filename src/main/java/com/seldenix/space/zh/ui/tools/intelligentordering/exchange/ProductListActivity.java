/*
 * Shows a paged, searchable list of products that can be exchanged for a bean balance, lets the
 * user fill a cart, and hands the cart back to the screen that opened it. onCreate reads the
 * balance and any preselected items from the intent, init wires the product adapter and the cart
 * adapter to each other, and getSearcheData posts a signed JSON request whose rows are merged into
 * the shared product list. After each load, cart quantities are copied onto matching products by
 * productId and beans() recomputes the total, the remaining balance and both badges. The fields
 * loadDataType, pageIndexAll and oldIndex decide whether a response replaces or extends the list,
 * so a new search must reset them before it calls getSearcheData. The screen always finishes with
 * result code 10078, carrying "ok" plus "dataList" or just "no".
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.exchange;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.adapter.intelligentordering.exchange.OffLineGoodSearchAdapter;
import com.seldenix.space.zh.adapter.intelligentordering.exchange.ShoppingCartOffLineForSearchRecyclerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.OffLineApiBean;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLIneShopBean;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLineExchangeBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.BadgeView;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The overridden callbacks loadMoreData, checkData, checkDataTotal and onProductPicture are how
 * the scroll listener and the two adapters call back into the activity, and each cart change ends
 * in beans() so the totals stay current.
 */
public class ProductListActivity extends NormalActivity implements SwipeItemClickListener, View.OnClickListener, ILoadMoreListener, ShoppingCartOffLineForSearchRecyclerAdapter.ButtonInterface
        , OffLineGoodSearchAdapter.ButtonInterfaceCallBack {
    /**
     * Pressing Enter here starts a fresh search from offset 0 with the typed text.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Tapping this icon opens the cart bottom sheet built by showShoppingCatDialog.
     */
    @BindView(R.id.niv_number)
    ImageView nivNumber;
    /**
     * Returns the cart contents to the caller under "dataList", the same way as the sheet's
     * settlement button.
     */
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    /**
     * Shown only while the product list has entries; it is set to GONE when a response leaves the
     * list empty.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Holds the product list; its adapter reads offLineExchangeBeanAllList directly, so positions
     * in that list match adapter positions.
     */
    @BindView(R.id.rcv_search_mini)
    RecyclerView rcvSearchMini;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Rebuilt each time a product image is tapped, so no dialog state carries over between
     * products.
     */
    private ShowSMProductDialog.Builder mShowSMProductInfoDialogBuilder;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;

    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    /**
     * Made visible when the product list is empty after a response, and hidden otherwise.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * 客户商品信息列表适配器
     */
    private OffLineGoodSearchAdapter offLineGoodSearchAdapter = null;
    /**
     * 全部数据
     */
    private List<OffLineExchangeBean> offLineExchangeBeanAllList = new ArrayList<>();
    /**
     * 小试购物车适配器
     */
    private ShoppingCartOffLineForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;

    /**
     * 加载类型
     * 1 ---  刷新（重新加载第一页）
     * 2 ---  加载更多
     */
    private int loadDataType = -1;
    /**
     * 计数器（加载的开始页码）
     * 加载一次加10
     */
    private int pageIndexAll=0;
    /**
     * 每次需要显示的条数
     */
    private int pageCountALL=10;

    /**
     * Badge on the bottom bar, created in init; beans() writes to it without a null check, so init
     * must run before any total update.
     */
    private BadgeView badgeView = null;

    /**
     * Badge inside the cart sheet; it stays null until the sheet is first opened, which is why
     * beans() checks it before use.
     */
    private BadgeView badgeView2 = null;
    /**
     * 搜索关键字
     */
    private String searcheKeyAll = "";
    /**
     * 用户的豆数
     */
    private double  searchBeans=0;
    /**
     * 已经选择的商品列表
     */
    private ArrayList<OffLIneShopBean> hasCheckList = new ArrayList<OffLIneShopBean>();


    /**
     * The dialog created from mShowSMProductInfoDialogBuilder; it is replaced on every call to
     * showProductDetailDialog.
     */
    private ShowSMProductDialog showProductInfoDialogDialog = null;
    /**
     * Close icon of the cart sheet, looked up each time the sheet is opened.
     */
    ImageView ivMiniSearchClosed = null;
    /**
     * "Clear all" text in the cart sheet; onClick only empties the cart when it has items.
     */
    TextView tvMiniSearchClear = null;
    /**
     * Anchor view that badgeView is attached to in init.
     */
    @BindView(R.id.rl_show_tip)
    RelativeLayout rlShowTip;
    /**
     * Settlement button inside the cart sheet; onClick treats it exactly like
     * btnShoppingCartSettlement.
     */
    Button btnShoppingCartSettlement2 = null;

    /**
     * 购物车列表
     */
    RecyclerView smrvShoppingCart = null;

    /**
     * 购物车的总价格
     */
    TextView tvShoppingCartPriceCurrentPoint2 = null;

    /**
     * 角标
     */
    RelativeLayout rlShowTip2 = null;

    /**
     * Current cart sheet; set back to null when it is closed with the close icon, and a new one is
     * built on the next open.
     */
    Dialog bottomDialog = null;

    /**
     * Remaining-balance text in the cart sheet; beans() only writes it when it is non-null, so it
     * is skipped before the sheet has been opened once.
     */
    TextView tvSurplus2;


    /**
     * 滑到底部加载更多------------上一次加载的页数
     */
    int oldIndex = -1;

    /**
     * 购物车价格
     */
    String priceCurrentPoint = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_exchage_product_list);
        showIvMenuHasBack(true, false, "商品库", R.color.offline_exchange_title);

        //上一个页面传进来的参数
        Bundle bundle = getIntent().getExtras();
        // searchBeans keeps 0 when the key is absent; it must be read before init because the
        // product adapter receives the balance in its constructor.
        if (bundle != null) {
            if (bundle.containsKey("searchBean")) {
                searchBeans = bundle.getDouble("searchBean",0);
            }
        }

        // Replaces the empty default with the caller's list of already chosen items; a null result
        // is tolerated because the merge step checks hasCheckList for null.
        if (bundle != null) {
            if (bundle.containsKey("hasCheckList")) {
                hasCheckList = bundle.getParcelableArrayList("hasCheckList");
            }
        }


        // Binding must follow setContentView and come before any @BindView field is used, starting
        // with tvTips just below.
        ButterKnife.bind(this);

        tvTips.setText("～没有更多的商品了～");

        // Registering here lets AppManager.finishActivity close this screen later in backFinish,
        // onKeyDown and the settlement branches.
        AppManager.getAppManager().addActivity(this);
        setNavBarColor(getWindow());
        //初始化View
        init();
        // First load is a refresh: offset 0, limit 10 and an empty key, so no searchText is sent
        // and every product for the store is listed.
        loadDataType = 1;
        getSearcheData(pageIndexAll + "", pageCountALL + "", searcheKeyAll, searchBeans + "");

        /**
         * 设置搜索
         */
        etSearch.setOnKeyListener(new View.OnKeyListener() {//输入完后按键盘上的回车键搜索

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacting only to ACTION_DOWN keeps one Enter press from searching twice, once on
                // press and once on release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Paging state is reset so the new results replace the old ones; for example,
                    // after scrolling to pageIndexAll 30 with oldIndex 20, the new search starts
                    // again at offset 0 and loadMoreData may later request offset 10 again.
                    loadDataType = 1;
                    pageCountALL = 10;
                    pageIndexAll = 0;
                    oldIndex = -1;

                    searcheKeyAll = etSearch.getText().toString();

                    // Both branches make the same call; an empty key just makes getSearcheData
                    // leave searchText out of the request, so the full list comes back.
                    if (!StringUtils.isEmpty(searcheKeyAll)) {
                        getSearcheData(pageIndexAll + "", pageCountALL + "", searcheKeyAll, searchBeans + "");
                    } else {

                        searcheKeyAll = "";
                        getSearcheData(pageIndexAll + "", pageCountALL + "", searcheKeyAll, searchBeans + "");
                    }
                }

                // Returning false lets the EditText go on handling the key as usual.
                return false;
            }
        });
    }


    /**
     * 初始化View
     */
    private void init() {
        // The badge starts at "0" and is then kept current by beans() and deleteShoppingCarAll.
        badgeView = new BadgeView(this, rlShowTip);
        badgeView.setText("0");
        badgeView.setTextSize(10);
        badgeView.setBadgePosition(2);
        badgeView.setTextColor(Color.WHITE);
        badgeView.show();


        LinearLayoutManager chatMsgLayoutManager = new LinearLayoutManager(this);
        chatMsgLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The divider follows the vertical layout manager's orientation, so it is drawn between
        // rows.
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this,
                chatMsgLayoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        rcvSearchMini.addItemDecoration(dividerItemDecoration);

        rcvSearchMini.setLayoutManager(chatMsgLayoutManager);

        // The cart adapter is built first because the product adapter takes it in its constructor;
        // setSearchAdapter then links it back, so each adapter can update the other.
        shoppingCartMiniRecyclerAdapter = new ShoppingCartOffLineForSearchRecyclerAdapter(this,this);
        /**
         * 购物车删除接口
         */
        shoppingCartMiniRecyclerAdapter.buttonSetOnclick(this);

        // The product adapter is given the same list object that getSearcheData clears and fills,
        // so calls like notifyDataSetChanged see its changes without copying.
        offLineGoodSearchAdapter = new OffLineGoodSearchAdapter(this, this, offLineExchangeBeanAllList, shoppingCartMiniRecyclerAdapter, this,searchBeans);
        shoppingCartMiniRecyclerAdapter.setSearchAdapter(offLineGoodSearchAdapter);
        offLineGoodSearchAdapter.setButtonInterfaceCallBack(this);
        rcvSearchMini.setAdapter(offLineGoodSearchAdapter);
        //设置监听
        rcvSearchMini.setOnScrollListener(new LoadMoreScrollListener(rcvSearchMini));

        // Wires the cart icon and the bottom-bar settlement button to onClick.
        ininListener();
    }


    /**
     * 显示商品信息dialog
     */
    private void showProductDetailDialog(OffLineExchangeBean offLineExchangeBean) {
        // Builder type 2 is passed on as given; only the positive button is set, and it just
        // dismisses the dialog.
        mShowSMProductInfoDialogBuilder = new ShowSMProductDialog.Builder(this,2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The dialog is created first, and the builder's text and image views are filled
        // afterwards, just before show().
        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();


        //商品名称
        mShowSMProductInfoDialogBuilder.getTv_product_name_sm().setText(offLineExchangeBean.getProductTitle());

        // Shows description and unit joined by a slash, for example "500g/bag".
        mShowSMProductInfoDialogBuilder.getTv_rule_sm_product().setText(offLineExchangeBean.getProductDescription()+"/"+offLineExchangeBean.getProductUnit());

        mShowSMProductInfoDialogBuilder.getRl_show_tip2();


        //商品图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH);

        String imgUrl = offLineExchangeBean.getImgUrl();
        // An image is only requested when the URL is non-empty; otherwise the view keeps whatever
        // image it already has.
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).apply(options).into(mShowSMProductInfoDialogBuilder.getImg_sm_product());
        }

        showProductInfoDialogDialog.show();
    }


    /**
     * The position indexes the shared product list directly, which holds because the adapter was
     * built on that same list.
     */
    @Override
    public void onProductPicture(int postion) {
        OffLineExchangeBean offLineExchangeBean = offLineExchangeBeanAllList.get(postion);

        showProductDetailDialog(offLineExchangeBean);
    }

    /**
     * 按钮监听
     */
    private void ininListener() {
        // Both views are handled in onClick by their view id.
        nivNumber.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
    }

    /**
     * Empty overrides; these actions do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onItemClick(View view, int adapterPosition) {

    }
    /**
     * Title-bar back sends the "no" marker with result code 10078, telling the caller that no cart
     * should be taken over.
     */
    @Override
    public void backFinish() {
        Bundle b = new Bundle();//声明Bundle对象，用来存储数据
        b.putString("no", "no");

        Intent intent = new Intent();
        intent.putExtras(b);
        ProductListActivity.this.setResult(10078, intent);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 获取商品信息
     */
    private void getSearcheData(String offSet, String limit, String searchKey, String searchBean) {
        // Request parameters; storeCode comes from the base activity.
        Map<String, String> map = new HashMap<>();
        map.put("storeCode", getStoreCode());
        map.put("offset", offSet);
        map.put("limit", limit);
        // searchText is sent only for a non-empty key, which is how an empty search lists every
        // product.
        if (!StringUtils.isEmpty(searchKey)) {
            //模糊查询参数
            map.put("searchText", searchKey);
        }
        //用户积分
        map.put("searchBean", searchBean);

        // The sign is computed over every parameter put in so far, so any new parameter must be
        // added above this line to be covered by the signature.
        map.put("sign", ApiSign.getSign(map,"YOUR_SIGN_KEY"));

        // The parameters go out as a JSON request body, not as form fields.
        String json = JSON.toJSONString(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBodys = RequestBody.create(mediaType, json);

        PostRequest postRequest = OkGo.post(UrlUtils.API_VIRORDERCURRENCY_exchangeList).upRequestBody(requestBodys);

        // The request runs asynchronously; onStart shows the wait dialog, and both onSuccess and
        // onError dismiss it.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // rows arrives as a JSON string inside the envelope and is parsed a second time
                // below.
                OffLineApiBean crInfoRepBean = JSON.parseObject(response.body(), OffLineApiBean.class);

                // Any status other than "OK" only shows the server message in a toast; the list is
                // left unchanged.
                if (crInfoRepBean.getStatus().equals("OK")) {
                    // An empty rows string returns at once, which also skips the empty-state
                    // update at the end of this method.
                    if (StringUtils.isEmpty(crInfoRepBean.getRows())) return;
                    // "[]" means no more data: paging stops, and on a refresh the list is cleared
                    // so a search with no hits shows the empty view.
                    if (crInfoRepBean.getRows().equals("[]")) {
                        offLineGoodSearchAdapter.setHasMore(false);
                        offLineGoodSearchAdapter.setLastedStatus();
                        if (loadDataType == 1) {

                            /**
                             * 清空所有数据
                             */
                            if (offLineExchangeBeanAllList.size() > 0) {
                                offLineExchangeBeanAllList.clear();
                            }
                            offLineGoodSearchAdapter.addMonitorData(offLineExchangeBeanAllList);
                        }


                    } else {
                        List<OffLineExchangeBean> customerBusinessBeans = JSON.parseObject(
                                crInfoRepBean.getRows(), new TypeReference<ArrayList<OffLineExchangeBean>>() {
                                });

                        if (customerBusinessBeans != null && customerBusinessBeans.size() > 0) {
                            /**
                             * 根据返回的数据是否已经小于请求数据
                             * 如是 ---》就不再请求
                             */
                            if (customerBusinessBeans.size() < 10) {//说明已经到最新一页了
                                offLineGoodSearchAdapter.setHasMore(false);
                                offLineGoodSearchAdapter.setPageCount(customerBusinessBeans.size());
                                offLineGoodSearchAdapter.setLastedStatus();
                            } else {
                                offLineGoodSearchAdapter.setPageCount(customerBusinessBeans.size());
                                offLineGoodSearchAdapter.setHasMore(true);
                                offLineGoodSearchAdapter.setLoadState(1);
                            }

                            /**
                             * 计数器（下一次加载的开始位置）
                             */
                            pageIndexAll = pageIndexAll + 10;

                            // A refresh replaces the list and a load-more appends to it; any other
                            // loadDataType leaves the list as it was.
                            if (loadDataType == 1) {
                                /**
                                 * 清空所有数据
                                 */
                                if (offLineExchangeBeanAllList.size() > 0) {
                                    offLineExchangeBeanAllList.clear();
                                }

                                /**
                                 * 赋值数据进去
                                 */
                                offLineExchangeBeanAllList.addAll(customerBusinessBeans);


                            } else if (loadDataType == 2) {
                                offLineExchangeBeanAllList.addAll(customerBusinessBeans);
                            }


                            // Copies quantities from the caller's preselected items onto products
                            // with the same productId, so rows show the amounts already chosen,
                            // and then hands those items to the cart adapter.
                            if (hasCheckList != null && hasCheckList.size() > 0) {
                                for (int i = 0; i < hasCheckList.size(); i++) {
                                    OffLIneShopBean offLIneShopBean = hasCheckList.get(i);
                                    if (offLIneShopBean != null) {
                                        for (int j = 0; j < offLineExchangeBeanAllList.size(); j++) {
                                            OffLineExchangeBean offLineExchangeBean = offLineExchangeBeanAllList.get(j);
                                            if (offLineExchangeBean != null) {
                                                if (offLIneShopBean.getSku() != null && offLIneShopBean.getSku().getProductId() == offLineExchangeBean.getProductId()) {
                                                    offLineExchangeBean.setProductNum(offLIneShopBean.getAmount());
                                                    offLineExchangeBean.setShowNumber(offLIneShopBean.getAmount());
                                                    offLineExchangeBeanAllList.set(j, offLineExchangeBean);
                                                }
                                            }
                                        }
                                    }
                                }
                                shoppingCartMiniRecyclerAdapter.addData(hasCheckList,searchBeans);
                            }


                            //接口请求后购物车上的更新
                            ArrayList<OffLIneShopBean> offLIneShopBeans = shoppingCartMiniRecyclerAdapter.getData();
                            if (offLIneShopBeans != null && offLIneShopBeans.size() > 0) {
                                for (int i = 0; i < offLIneShopBeans.size(); i++) {
                                    OffLIneShopBean offLIneShopBean = offLIneShopBeans.get(i);
                                    if (offLIneShopBean != null) {
                                        for (int j = 0; j < offLineExchangeBeanAllList.size(); j++) {
                                            OffLineExchangeBean offLineExchangeBean = offLineExchangeBeanAllList.get(j);
                                            if (offLineExchangeBean != null) {
                                                if (offLIneShopBean.getSku() != null && offLIneShopBean.getSku().getProductId() == offLineExchangeBean.getProductId()) {
                                                    offLineExchangeBean.setProductNum(offLIneShopBean.getAmount());
                                                    offLineExchangeBean.setShowNumber(offLIneShopBean.getAmount());
                                                    offLineExchangeBeanAllList.set(j, offLineExchangeBean);
                                                }
                                            }
                                        }
                                    }
                                }
                                shoppingCartMiniRecyclerAdapter.addData(hasCheckList,searchBeans);
                            }


                            // Pushes the merged list to the product adapter so rows show the new
                            // items and quantities.
                            offLineGoodSearchAdapter.addMonitorData(offLineExchangeBeanAllList);

                            //价格更新
                            beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
                        }
                    }
                } else {
                    Toasty.normal(ProductListActivity.this, "" + crInfoRepBean.getMessage()).show();
                }

                // Runs for both OK and error statuses; it hides the bottom bar and shows the empty
                // view whenever no products are loaded.
                if (offLineExchangeBeanAllList != null && offLineExchangeBeanAllList.size() > 0) {
                    rlEmptShow.setVisibility(View.INVISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed in onSuccess or onError.
                WaitDialog.show(ProductListActivity.this, "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On a network error the user can retry or cancel; cancelling does nothing, so the
                // list keeps its previous state.
                SelectDialog.show(ProductListActivity.this, "", "\n" + "网络连接超时！", "重连",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The retry reuses the paging state and key current at the time of
                                // the tap, and the balance string passed into this call.
                                getSearcheData(pageIndexAll + "", pageCountALL + "", searcheKeyAll, searchBean + "");
                            }
                        },
                        "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sends the same "no" result as backFinish before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle b = new Bundle();//声明Bundle对象，用来存储数据
            b.putString("no", "no");

            Intent intent = new Intent();
            intent.putExtras(b);
            ProductListActivity.this.setResult(10078, intent);
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 标题的直接点击监听
     */
    @Override
    public void onClick(View view) {
        // One listener handles views in the activity and in the cart sheet, told apart by view id.
        if (view.getId() == R.id.iv_back_left_search) {
            this.finish();
        } else if (view.getId() == R.id.ll_basetitle_second_search) {
        } else if (view.getId() == R.id.niv_number) {
            showShoppingCatDialog();

        } else if (view.getId() == R.id.iv_mini_search_closed) {
            // Setting the field to null after dismissing means the next open builds a fresh sheet.
            if (bottomDialog != null) {
                bottomDialog.dismiss();
                bottomDialog = null;
            }
        } else if (view.getId() == R.id.tv_mini_search_clear) {
            List<OffLIneShopBean> sellingPointInfoBeans = shoppingCartMiniRecyclerAdapter.getData();
            // Clearing is only done when the cart has items; otherwise a toast says there is
            // nothing to clear.
            if (sellingPointInfoBeans != null && sellingPointInfoBeans.size() > 0) {
                deleteShoppingCarAll();
            } else {
                Toasty.normal(this, "无商品，不需要清空！").show();
            }

        } else if (view.getId() == R.id.btn_shopping_cart_settlement) {
            // Sends the cart adapter's items back with "ok" and result code 10078; the caller
            // reads them from "dataList".
            ArrayList<OffLIneShopBean> offLIneShopBeans = shoppingCartMiniRecyclerAdapter.getData();

            Bundle b = new Bundle();//声明Bundle对象，用来存储数据
            b.putString("ok", "ok");
            b.putParcelableArrayList("dataList", offLIneShopBeans);

            Intent intent = new Intent();
            intent.putExtras(b);
            ProductListActivity.this.setResult(10078, intent);
            AppManager.getAppManager().finishActivity(this);
        } else if (view.getId() == R.id.btn_shopping_cart_settlement2) {

            // Same result as the bottom-bar settlement button, so either button ends the screen
            // the same way.
            ArrayList<OffLIneShopBean> offLIneShopBeans = shoppingCartMiniRecyclerAdapter.getData();

            Bundle b = new Bundle();//声明Bundle对象，用来存储数据
            b.putString("ok", "ok");
            b.putParcelableArrayList("dataList", offLIneShopBeans);

            Intent intent = new Intent();
            intent.putExtras(b);
            ProductListActivity.this.setResult(10078, intent);
            AppManager.getAppManager().finishActivity(this);
        }
    }

    /**
     * 显示购物车列表
     */
    private void showShoppingCatDialog() {
        // A new dialog and a new set of views are built on every open; the field references below
        // are replaced each time.
        bottomDialog = new Dialog(this, R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(this).inflate(R.layout.offline_float_shop_item, null);
        bottomDialog.setContentView(contentView);


        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // The height is two thirds of the screen, with integer division first: 1920 / 3 * 2 =
        // 1280, while 1000 / 3 * 2 = 666.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 3 * 2;
        contentView.setLayoutParams(layoutParams);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();


        ivMiniSearchClosed = contentView.findViewById(R.id.iv_mini_search_closed);
        tvMiniSearchClear = contentView.findViewById(R.id.tv_mini_search_clear);
        tvShoppingCartPriceCurrentPoint2 = contentView.findViewById(R.id.tv_shopping_cart_price_currentPoint2);
        btnShoppingCartSettlement2 = contentView.findViewById(R.id.btn_shopping_cart_settlement2);
        smrvShoppingCart = contentView.findViewById(R.id.smrv_shopping_cart);

        rlShowTip2 = contentView.findViewById(R.id.rl_show_tip2);
        tvSurplus2 = contentView.findViewById(R.id.tv_surplus2);

        // These views send their clicks to onClick, where they are told apart by view id.
        btnShoppingCartSettlement2.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        tvMiniSearchClear.setOnClickListener(this);

        //角标
        if (badgeView2 != null) {
            badgeView2 = null;
            badgeView2 = new BadgeView(this, rlShowTip2);
            badgeView2.setText("0");
            badgeView2.setTextSize(10);
            badgeView2.setBadgePosition(2);
            badgeView2.setTextColor(Color.WHITE);
            badgeView2.show();
        } else {
            badgeView2 = new BadgeView(this, rlShowTip2);
            badgeView2.setText("0");
            badgeView2.setTextSize(10);
            badgeView2.setBadgePosition(2);
            badgeView2.setTextColor(Color.WHITE);
            badgeView2.show();
        }


        //new LinearLayoutManager(this) 对象
        LinearLayoutManager chatMsgLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        chatMsgLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加每一条child的分割线
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_device_list_1dp));
        // The sheet uses the same cart adapter instance as the activity, so changes made here show
        // on the bottom bar at once.
        smrvShoppingCart.setLayoutManager(chatMsgLayoutManager);
        //绑定适配器
        smrvShoppingCart.setAdapter(shoppingCartMiniRecyclerAdapter);

        // Now that the sheet's views exist, beans() fills its total, remaining balance and badge.
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
    }


    @Override
    public void loadMoreData() {
        // Marks the next response as an append so it is added after the loaded items.
        loadDataType = 2;

        // For example, after the first page pageIndexAll is 10: the first call sets oldIndex to 10
        // and requests offset 10, a repeat scroll before the reply is skipped, and the next
        // success raises pageIndexAll to 20 so paging can go on.
        if (oldIndex != pageIndexAll) {//避免同一位置重复请求

            oldIndex = pageIndexAll;

            /**
             *  接口调用
             */
            getSearcheData(pageIndexAll + "", pageCountALL + "", searcheKeyAll, searchBeans + "");
        }
    }

    /**
     * The adapter passes its checked cart items, keyed by Integer, and they go straight into the
     * total calculation.
     */
    @Override
    public void checkData(LinkedHashMap<Integer, OffLIneShopBean> integerOrderSettlementInfoBeanLinkedHashMap) {

        beans(integerOrderSettlementInfoBeanLinkedHashMap);
    }

    /**
     * The passed product list is not used; the total is rebuilt from the cart adapter's checked
     * items.
     */
    @Override
    public void checkDataTotal(ArrayList<OffLineExchangeBean> offLineExchangeBeans) {
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());
    }

    /**
     * 底部价格数据更新
     */
    private void beans(LinkedHashMap<Integer, OffLIneShopBean> checkData2) {
        // Each item's unit price is turned into a string, multiplied by its amount as a
        // BigDecimal, and the product is added to a double, for example 2 × 15.5 + 1 × 8 = 39.0.
        double surplusTotal = 0;

        if (checkData2 != null && checkData2.size() > 0) {


            for (int a : checkData2.keySet()) {
                //单价

                String pointPrice = checkData2.get(a).getSku().getPriceCurrentPoint()+"";
                //数量
                int amount = checkData2.get(a).getAmount();

                if (!StringUtils.isEmpty(pointPrice)) {
                    BigDecimal price = new BigDecimal(amount);
                    BigDecimal priceTimes = new BigDecimal(pointPrice);
                    surplusTotal += (price.multiply(priceTimes)).doubleValue();
                }

            }
        }

        // Kept as a string so onActivityResult can show the last total again.
        priceCurrentPoint = surplusTotal + "";


        //商品数量
        int numbers = getNumbers();
        // Badges show "99+" above 99 items; the count comes from getNumbers, which sums amounts.
        if (numbers > 99) {
            badgeView.setText("99+");

            if (badgeView2 != null) {
                badgeView2.setText("99+");
            }

        } else {
            badgeView.setText(numbers + "");
            if (badgeView2 != null) {
                badgeView2.setText(numbers + "");
            }
        }
        tvShoppingCartPriceCurrentPoint.setText(MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)) + "豆");
        if (tvShoppingCartPriceCurrentPoint2 != null) {
            tvShoppingCartPriceCurrentPoint2.setText(MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)) + "豆");
        }

        // The remaining balance is floored at 0, for example 100 − 39 = 61, while 100 − 120 shows
        // 0.
        double surplus = searchBeans - surplusTotal;
        if (surplus < 0) {
            surplus = 0;
        }

        /**
         * 剩余商品价格更新
         */

        tvSurplus.setText("剩余：" + MoneyUtils.formatDouble(surplus) + "豆");
        if (tvSurplus2 != null) {
            tvSurplus2.setText("剩余：" + MoneyUtils.formatDouble(surplus) + "豆");
        }

    }


    /**
     * 购物车数量计算
     */
    private int getNumbers() {

        // Counts units, not cart rows: two rows with amounts 2 and 1 give 3.
        LinkedHashMap<Integer, OffLIneShopBean> integerOrderSettlementInfoBeanLinkedHashMap = shoppingCartMiniRecyclerAdapter.getCheckData2();

        int a = 0;
        if (integerOrderSettlementInfoBeanLinkedHashMap != null && integerOrderSettlementInfoBeanLinkedHashMap.size() > 0) {
            for (int b : integerOrderSettlementInfoBeanLinkedHashMap.keySet()) {

                a = a + integerOrderSettlementInfoBeanLinkedHashMap.get(b).getAmount();

            }
        }
        return a;
    }


    /**
     * 全部清空
     */
    private void deleteShoppingCarAll() {

        // After the adapter clears its data, beans() brings the totals and both badges back to
        // zero.
        shoppingCartMiniRecyclerAdapter.clearAllData();
        //价格更新
        beans(shoppingCartMiniRecyclerAdapter.getCheckData2());

        //商品数量
        int numbers = getNumbers();
        if (numbers > 99) {
            badgeView.setText("99+");
        } else {
            badgeView.setText(numbers + "");
        }


        // Only showNumber is reset on each loaded product, so every row displays zero after the
        // cart is cleared.
        if (offLineExchangeBeanAllList != null && offLineExchangeBeanAllList.size() > 0) {
            for (int i = 0; i < offLineExchangeBeanAllList.size(); i++) {
                OffLineExchangeBean offLineExchangeBean = offLineExchangeBeanAllList.get(i);
                offLineExchangeBean.setShowNumber(0);
                offLineExchangeBeanAllList.set(i, offLineExchangeBean);

            }
            // One full refresh after the loop redraws every row with the reset count.
            offLineGoodSearchAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For result code 10077 the scanner result is read from the extras when present, and
        // nothing else happens.
        if (resultCode == 10077) {
            Bundle bundle = data.getExtras();

            if (bundle != null) {
                //扫描结果
                if (bundle.containsKey("scannerResult")) {
                    String scannerResult = bundle.getString("scannerResult");
                }
            }

        } else if (requestCode == 10076) {
            // For request code 10076 the cart display is reset, the cart data is cleared and the
            // catalogue is loaded again from offset 0 with the current key.
            tvShoppingCartPriceCurrentPoint.setText(priceCurrentPoint + "豆");

            if (tvShoppingCartPriceCurrentPoint2 != null) {
                tvShoppingCartPriceCurrentPoint2.setText(priceCurrentPoint + "豆");
            }

            badgeView.setText("0");
            tvShoppingCartPriceCurrentPoint.setText("0豆");

            //清空数据
            List<OffLIneShopBean> entireGoodsCartListDatas = shoppingCartMiniRecyclerAdapter.getData();
            if (entireGoodsCartListDatas != null) {
                // Clears the list returned by getData in place, then tells the adapter to redraw.
                entireGoodsCartListDatas.clear();

                shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
            }

            /**
             * 获取全部商品化信息
             */
            pageIndexAll = 0;
            // Reloads from offset 0 with the current search key and balance.
            getSearcheData(pageIndexAll + "", pageCountALL + "", searcheKeyAll, searchBeans + "");
        }

    }
}
