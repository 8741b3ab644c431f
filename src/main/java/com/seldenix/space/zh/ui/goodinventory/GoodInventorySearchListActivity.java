/*
 * Shows a searchable, paged list of a store's stock items for inventory counting, fetched from a
 * signed gateway endpoint. onCreate reads the store, search text and check-only flag from the
 * launching extras, then wires the list, adapter and search box and requests page 1. The Enter
 * key, pull-to-refresh and the recycler's load-more all go through queryBigProductList. Its
 * success callback replaces the shared row list (loadType 1) or appends to it (loadType 2),
 * advances pages when a full page arrives, and switches between the list and the empty
 * placeholder. Tapping a row opens GoodInventoryDetailActivity for that product and store.
 */
package com.seldenix.space.zh.ui.goodinventory;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.goodinventory.GoodsInventoryListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.goodinventory.StoreStockListBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品盘点搜索界面
 */
public class GoodInventorySearchListActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_back_left_search)
    ImageView ivBackLeftSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;


    private GoodsInventoryListAdapter replenishGoodsListAdapter;
    /**
     * Rows the adapter shows; cleared and refilled for a fresh load, extended in place for
     * load-more.
     */
    private List<StoreStockListBean> queryBigProductListAllBeans = new ArrayList<StoreStockListBean>();
    /**
     * Sent as the request's "search" field; set from the search_key extra and replaced by the
     * trimmed search box text when Enter is pressed.
     */
    private String searchTextAll = "";
    /**
     * Next page number to request; reset to 1 on every fresh load and incremented only after a
     * response brings at least 10 rows.
     */
    private int pages = 1;
    private int limit = 10;
    /**
     * 1 means the next response replaces the list and 2 means it is appended; set just before each
     * request.
     */
    private int loadType = 1;
    private String auditState = "";

    private String storeId;
    private boolean isOnlyCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_good_list_search);
        // Binding has to follow setContentView, because each view is looked up by id in the
        // window's content and a missing required view fails.
        ButterKnife.bind(GoodInventorySearchListActivity.this);
        getToolbar().setVisibility(View.GONE);

        rlEmptShow.setVisibility(View.GONE);
        ivEmpty.setImageResource(R.mipmap.good_inventory_empty_no_data);
        tvTips.setText("没有商品需要盘点~");
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-up loading on this layout is off; paging is done by the recycler's own load-more
        // set up below.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        StatusBarUtil.setStatusBarColor(GoodInventorySearchListActivity.this, getResources().getColor(R.color.merchanism_main_title));

        Bundle extras = getIntent().getExtras();
        AppManager.getAppManager().addActivity(this);
        // Each extra is read only when its key is present, so missing keys keep the defaults:
        // empty auditState, null storeId, false isOnlyCheck.
        if (extras != null && extras.containsKey("auditState")) {
            auditState = extras.getString("auditState", "");
        }
        if (extras != null && extras.containsKey("storeId")) {
            storeId = extras.getString("storeId", "");
        }

        if (extras != null && extras.containsKey("isOnlyCheck")) {
            isOnlyCheck = extras.getBoolean("isOnlyCheck");
        }

        if (extras != null && extras.containsKey("search_key")) {
            searchTextAll = extras.getString("search_key", "");
            // An empty search_key leaves the search box text as laid out.
            if (!StringUtils.isEmpty(searchTextAll)) {
                tvBasetitleSearch.setText(searchTextAll);
            }
        }

        tvBasetitleSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search, so one press sends one request
                // rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(GoodInventorySearchListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //刷新页面，请求数据，显示
                    searchTextAll = tvBasetitleSearch.getText().toString().trim();
                    onRefresh();
                }
                // Returning false leaves the key event unconsumed, so the text view still handles
                // it as well.
                return false;
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(mLayoutManager);
        // Receives the shared row list plus the storeId and isOnlyCheck values read above; if
        // those extras were read after this line the adapter would get null and false.
        replenishGoodsListAdapter = new GoodsInventoryListAdapter(GoodInventorySearchListActivity.this, queryBigProductListAllBeans, storeId, isOnlyCheck);
        swipeTarget.setAdapter(replenishGoodsListAdapter);

        // Only onGotoDetailed acts; the other adapter callbacks do nothing on this screen.
        replenishGoodsListAdapter.buttonSetOnclick(new GoodsInventoryListAdapter.ButtonInterface() {
            //添加
            @Override
            public void addCart(int currentNum, int position) {

            }

            @Override
            public void checkData() {

            }

            @Override
            public void onUpdateClick(View v, int positon) {

            }


            //去详情页面
            @Override
            public void onGotoDetailed(int position, String product_SysNo) {

                Bundle bundles = new Bundle();
                // Concatenating with "" turns a null value into the text "null" instead of a null
                // extra.
                bundles.putString("product_SysNo", "" + product_SysNo);
                bundles.putString("storeId", "" + storeId);
                gotoActivity(GoodInventorySearchListActivity.this, GoodInventoryDetailActivity.class, bundles);

            }
        });

        swipeTarget.useDefaultLoadMore();
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the page held in pages in append mode; a first response of 10
                // rows has already moved pages from 1 to 2, so the next scroll to the end requests
                // page 2.
                loadType = 2;
                queryBigProductList(pages, "" + limit);
            }
        });
        // Starts the list in the "not empty, more to load" state so the first scroll to the end
        // can trigger load-more.
        swipeTarget.loadMoreFinish(false, true);


        // Initial page-1 load in replace mode; unlike onRefresh, this path does not check the
        // organisation number first.
        loadType = 1;
        pages = 1;
        queryBigProductList(1, "" + limit);


        // Cancel and the back arrow both finish through AppManager, which this activity registered
        // with earlier in onCreate.
        tvCancle.setOnClickListener(view -> {
            AppManager.getAppManager().finishActivity(GoodInventorySearchListActivity.this);
        });

        ivBackLeftSearch.setOnClickListener(view -> {
            AppManager.getAppManager().finishActivity(GoodInventorySearchListActivity.this);
        });

    }


    /**
     * Sends one signed POST for a page of stock rows and applies the result to the shared list and
     * the views. The parameters shadow the fields of the same names, which is why the success
     * callback writes the field through GoodInventorySearchListActivity.this.pages.
     */
    private void queryBigProductList(int pages, String limit) {

        Map<String, Object> paramsHttpLogin = new HashMap<String, Object>();
        // Filter sent under "data": the store, the logged-in organisation's user code, the search
        // text, and a fixed ordering.
        JSONObject objStore = new JSONObject();
        objStore.put("storeId", storeId);
        objStore.put("organUserCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        objStore.put("search", searchTextAll);
        objStore.put("orderBy", "1");
        objStore.put("sort", "asc");


        paramsHttpLogin.put("page", "" + pages);
        paramsHttpLogin.put("size", "" + limit);
        paramsHttpLogin.put("data", objStore);

        // The signature is computed over page, size and data before "sign" is added, so the sign
        // value is not part of what it covers.
        String sign = ApiSignGateway.getSignAll(paramsHttpLogin, GoodInventorySearchListActivity.this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        paramsHttpLogin.put("sign", sign);

        String url = UrlUtils.API_geteway_queryStoreStockList;
        // The progress dialog opened here is closed in both onSuccess and onError.
        showProgressDialog();
        ((PostRequest<String>) OkGo.<String>post(url, true, true, this)//
                .tag(url))//
                .upRequestBody(mapToBody(paramsHttpLogin))//
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // The refresh spinner is stopped first, so it also stops on the early
                        // return for an empty body.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }

                        // An empty body shows a dialog and returns, leaving the list and paging
                        // state unchanged.
                        boolean stringIsNull = StringUtils.isEmpty(response.body().toString());
                        String message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (stringIsNull) {
                            MessageDialog.show(GoodInventorySearchListActivity.this, "温馨提示", message);
                            return;
                        }

                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body() + "", GatewayReturnBean.class);
                        // The gateway's own message is kept for the non-OK branch, where it
                        // replaces the default text when present.
                        String message_gatewayReturnBean = gatewayReturnBean.getMessage();
                        //2、拿到返回对象里面的状态，是否为OK
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            //3、得到返回的data里面的东西
                            String gateway_data = gatewayReturnBean.getData();
                            String status = gatewayReturnBean.getStatus();

                            // Data that is empty or the literal "[]" is not parsed and goes to the
                            // no-data branch further down.
                            if (!StringUtils.isEmpty(gateway_data) && !gateway_data.equals("[]")) {
                                List<StoreStockListBean> successNewPayBean_list = JSONObject.parseObject(gateway_data, new TypeReference<ArrayList<StoreStockListBean>>() {
                                });
                            if (successNewPayBean_list != null && successNewPayBean_list.size() > 0) {
                                if (successNewPayBean_list != null && successNewPayBean_list.size() > 0) {
                                    // Replace mode drops the old rows first, so a new search or
                                    // refresh shows only its page 1.
                                    if (loadType == 1) {
                                        if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                                            queryBigProductListAllBeans.clear();
                                        }
                                        queryBigProductListAllBeans.addAll(successNewPayBean_list);
                                    } else if (loadType == 2) {
                                        queryBigProductListAllBeans.addAll(successNewPayBean_list);
                                    }

                                    // A full page of 10 rows, the same as limit's value, means
                                    // more may follow, so pages advances and load-more stays on; a
                                    // short page, say 4 rows, turns load-more off and leaves pages
                                    // unchanged.
                                    if (successNewPayBean_list.size() >= 10) {
                                        GoodInventorySearchListActivity.this.pages = GoodInventorySearchListActivity.this.pages + 1;
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }
                                    } else {
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                                replenishGoodsListAdapter.notifyDataSetChanged();
                            } else {
                                // A parsed but empty page during load-more turns load-more off; in
                                // replace mode the old rows stay as they were.
                                if (loadType == 2) {
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }

                        } else {
                            // With no data, replace mode empties the list, while load-more keeps
                            // the rows and leaves load-more on.
                            if (loadType == 1) {
                                if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                                    queryBigProductListAllBeans.clear();
                                    replenishGoodsListAdapter.notifyDataSetChanged();
                                }
                                swipeTarget.loadMoreFinish(true, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, true);
                            }
                            replenishGoodsListAdapter.notifyDataSetChanged();
                        }

                        // Runs for every OK response: a non-empty list shows the recycler, an
                        // empty one hides it and shows the placeholder image and text set in
                        // onCreate.
                        if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                            if (swipeTarget != null) {
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                            if (rlEmptShow != null && rlEmptShow != null) {
                                rlEmptShow.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.GONE);
                            }
                        } else {
                            if (swipeTarget != null) {
                                swipeTarget.setVisibility(View.GONE);
                            }
                            if (rlEmptShow != null && rlEmptShow != null) {
                                rlEmptShow.setVisibility(View.VISIBLE);
                                rlEmptShow.setVisibility(View.VISIBLE);

                            }
                        }

                    } else {
                            // A non-OK status leaves the list untouched and shows the gateway's
                            // message, or the default text from the empty-body case when the
                            // gateway sent none.
                            if (!StringUtils.isEmpty(message_gatewayReturnBean)) {
                                message = message_gatewayReturnBean;
                            }
                            MessageDialog.show(GoodInventorySearchListActivity.this, "", "\n" + message);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure closes the progress dialog and the refresh spinner but
                        // leaves pages, loadType and the list as they were, so a later load-more
                        // uses the same page number.
                        dismissProgressDialog();
                        MessageDialog.show(GoodInventorySearchListActivity.this, "网络提示", "网络不佳");
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * These base-class hooks do nothing here; leaving the screen goes through the cancel view, the
     * back arrow and onKeyDown.
     */
    @Override
    public void backFinish() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes through AppManager, and the event is still passed on to the superclass.
        if (keyCode == event.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(GoodInventorySearchListActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {

        // Pull-to-refresh and the Enter key land here. A request is sent only when organisation
        // info exists and its organisation number is non-empty; it restarts at page 1 in replace
        // mode and hides the placeholder until the response sets visibility again. Without info it
        // returns silently, and with an empty number it shows a warning toast.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplication()).getMechanismInfo();

        if (mechanismInfo == null) {
            return;
        }
        String organSysNo = mechanismInfo.getOrganSysNo();
        if (!StringUtils.isEmpty(organSysNo)) {
            loadType = 1;
            pages = 1;
            rlEmptShow.setVisibility(View.GONE);
            queryBigProductList(pages, "" + limit);
        } else {
            Toasty.warning(GoodInventorySearchListActivity.this, "机构编号为空!").show();
            return;
        }

    }

    //获取数据
    public void getReData() {
        // Same checks and page-1 reload as onRefresh, but the placeholder keeps its current
        // visibility until the response arrives.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplication()).getMechanismInfo();

        if (mechanismInfo == null) {
            return;
        }
        String organSysNo = mechanismInfo.getOrganSysNo();
        if (!StringUtils.isEmpty(organSysNo)) {
            loadType = 1;
            pages = 1;
            queryBigProductList(pages, "" + limit);
        } else {
            Toasty.warning(GoodInventorySearchListActivity.this, "机构编号为空!").show();
            return;
        }
    }

}
