/*
 * Shows one store's list of newcomer-exclusive products, fetched page by page from a signed
 * gateway endpoint, with pull-to-refresh, load-more, per-item deletion, a search screen and a QR
 * scanner. onCreate reads storeId, storeName and areaName from the launching intent, binds the
 * views, then runs initView, initData and initListener in that order, and initData issues the
 * first query. queryNewcomersList and operateNewUserSpecialForApp both build a map holding a data
 * object, sign it, post it, and then read a GatewayReturnBean whose status must be "OK". The
 * product list, the page counter and loadType are shared state that the callbacks read when each
 * response arrives, which decides whether new rows replace or extend the list. Coming back from
 * search with RESULT_OK, or from the scanner with NEWCOMERSCANRESULT, reruns onRefresh.
 */
package com.seldenix.space.zh.ui.newcomers;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.newcomers.NewcomersListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.newcomers.StoreDiscountAllProductListBean;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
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
 * Implements OnRefreshListener so the swipe layout's pull gesture calls onRefresh, which restarts
 * paging at page 1.
 */
public class NewcomersActivity  extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView rcySwipeTarget;
    @BindView(R.id.root_empt_show)
    NestedScrollView rootEmptShow;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_address)
    TextView tv_store_address;
    /**
     * Read inside the query callback when the response arrives, not captured per request: 1 makes
     * the response replace the list and 2 makes it append, and it is set just before each query.
     */
    private  int loadType = 1;
    /**
     * Next page number to request, starting at 1; it only grows after a response returns a full
     * page, so a short page leaves it unchanged.
     */
    private  int pages = 1;
    /**
     * Page size sent as the size field; onRefresh resets it to 10, and the full-page test in the
     * query callback compares against the literal 10.
     */
    private  int loadLimit = 10;
    /**
     * Taken from the intent extras; sent with every query and delete, and passed to the adapter,
     * the search screen and the scanner.
     */
    private String storeId;
    private String storeName;
    private String areaName;
    private NewcomersListAdapter replenishGoodsListAdapter;
    //列表容器
    private List<StoreDiscountAllProductListBean> queryBigProductListAllBeans = new ArrayList();
    /**
     * Registered in initListener after the search click listener is set; the listener reads this
     * field only when tapped, so that order still works.
     */
    private ActivityResultLauncher requestDataLauncher;
    private ActivityResultLauncher requestScanLauncher;
    /**
     * Result code the scanner screen must return for this screen to reload; RESULT_OK from the
     * scanner does not trigger a refresh.
     */
    public static final int NEWCOMERSCANRESULT=9999;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcomers);
        showIvMenuHasBackWhilteTitle(true, true, "新人专享商品", R.color.base_theme_color);
        AppManager.getAppManager().addActivity(this);
        // Binding looks views up in the window's decor view, so it must follow setContentView, and
        // initView, initData and the listeners below use the bound fields, so they must come after
        // it.
        ButterKnife.bind(this);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.icon_main_scan);
        getIblefthomemenu().setVisibility(View.INVISIBLE);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.search_whilte);
        getIbRightomemenu().setBackground(null);//清除背景
        Intent intent = getIntent();
        // Any of these extras may be null; initData only shows the name and area when they are
        // non-empty.
        storeId =  intent.getStringExtra("storeId");
        storeName =  intent.getStringExtra("storeName");
        areaName =  intent.getStringExtra("areaName");
        setNavBarColor(getWindow());
        initView();
        initData();
        initListener();

    }

    /**
     * Base-class hooks with nothing to do on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Fills the header, attaches the adapter with its delete callback, and starts the first page
     * with loadType 1 and page 1, hiding the empty views until the response decides what to show.
     */
    private void initData() {
        if (!TextUtils.isEmpty(storeName))
        {
            tv_store_name.setText(storeName);
        }
        if (!TextUtils.isEmpty(areaName))
        {
            tv_store_address.setText(areaName);
        }
        replenishGoodsListAdapter = new NewcomersListAdapter(this, queryBigProductListAllBeans,storeId);
        rcySwipeTarget.setAdapter(replenishGoodsListAdapter);
        replenishGoodsListAdapter.buttonSetOnclick(new NewcomersListAdapter.ButtonInterface() {

            @Override
            public void onDel(int position) {
                // Ignores taps whose position is past the end of the list, so only existing rows
                // open the confirmation dialog.
                if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > position){
                    showDelDialog(position);
                }
            }

        });
        loadType = 1;
        pages = 1;
        rlEmptShow.setVisibility(View.GONE);
        rootEmptShow.setVisibility(View.GONE);
        queryNewcomersList(pages,""+loadLimit);
    }
    /**
     * Asks for confirmation; only the confirm button sends the delete request (type 3) for the
     * product at the given position, and the cancel button does nothing.
     */
    private void showDelDialog(int position) {
        SelectDialog.show(this, "温馨提示", "确定删除后，该商品将不再展示在新人专享区域，您确定要删除吗？", "确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialoginterface, int i) {
                if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0){
                    StoreDiscountAllProductListBean bean = queryBigProductListAllBeans.get(position);
                    operateNewUserSpecialForApp(position,bean.getProductId(),3);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialoginterface, int i) {
            }
        });
    }
    /**
     * Sends an operation on one product for this store, carrying the store id, the product id as
     * productIds, the current user from getReallyUserId and the type as a string. Only type 3 is
     * handled locally: on an OK response the row at postion is removed and the empty view is shown
     * if none remain.
     */
    private void operateNewUserSpecialForApp(int postion,String productId,int type) {
        Map<String, Object> map = new HashMap<>();
        JSONObject reqdata = new JSONObject();
        reqdata.put("storeId",storeId);
        reqdata.put("productIds",productId);
        reqdata.put("userName",getReallyUserId());
        reqdata.put("type",""+type);
        map.put("data", reqdata);
        // The sign is computed over the map before the sign key is added, so it covers only the
        // data field.
        String sign = ApiSignGateway.getSignAll(map, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        // The progress dialog is closed in onSuccess and in onError, so both paths end it.
        showProgressDialog();

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_operateNewUserSpecialForApp, true, true, this)
                .tag(UrlUtils.API_operateNewUserSpecialForApp);
        // 上传普通的json
        request.upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                        // A blank body stops here with a generic dialog, before any JSON parsing.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(NewcomersActivity.this, "温馨提示", errorMsg);
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                                GatewayReturnBean.class);
                        //返回的message
                        String errorMessage = gatewayReturnBean.getMessage();

                        // Success needs a non-empty status equal to "OK"; the data field is not
                        // read for this call.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) &&
                                gatewayReturnBean.getStatus().equals("OK")) {

                            if (type == 3){
                                // Removing by index shifts later rows up; the full
                                // notifyDataSetChanged redraws them at their new positions.
                                queryBigProductListAllBeans.remove(postion);
                                replenishGoodsListAdapter.notifyDataSetChanged();
                                // Deleting the last row switches to the empty view directly,
                                // without another query.
                                if (queryBigProductListAllBeans.size() == 0){
                                    if (rcySwipeTarget != null) {
                                        rcySwipeTarget.setVisibility(View.GONE);
                                    }
                                    if (rlEmptShow != null && rootEmptShow != null) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        rootEmptShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            // Falls back to the generic text when the gateway sends no message.
                            errorMessage = StringUtils.isEmpty(errorMessage) ? errorMsg : errorMessage;
                            MessageDialog.show(NewcomersActivity.this, "", "\n" + errorMessage);
                        }
                    }


                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        MessageDialog.show(NewcomersActivity.this, "网络提示", "网络不佳");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }

    /**
     * Sets up the pull-to-refresh layout, a vertical list with the library's default load-more
     * footer, and the empty-state image and text.
     */
    private void initView() {
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        rcySwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        //底部上拉加载更多
        rcySwipeTarget.useDefaultLoadMore();

        ivEmpty.setImageResource(R.mipmap.good_inventory_empty_no_data);
        tvTips.setText("没有新人专享商品~");
        //加载更多
        rcySwipeTarget.loadMoreFinish(false, true);

        // Load-more only switches loadType to 2 and asks for the current pages value, which
        // already points past the last full page received; after a first response of 10 rows pages
        // is 2, so this asks for page 2.
        rcySwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多。
                loadType = 2;
                queryNewcomersList(pages,""+loadLimit);

            }
        });
    }

    /**
     * Wires the scan and search buttons and registers the two result launchers; registering during
     * onCreate keeps it before the activity starts, as the activity result API requires.
     */
    private void initListener() {
        getibRight().setOnClickListener(view -> {
            // Runtime camera permission exists from API 23 (M); below that the scanner opens
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                //自己写代码请求权限
                if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)){
                    requestCamera();
                }else {
                    useCamera();
                }
            }else {
                useCamera();
            }
        });
        getIbRightomemenu().setOnClickListener(view -> {
            Intent intent = new Intent(this, SearchNewcomersGoodActivity.class);
            intent.putExtra("storeId",storeId);
            requestDataLauncher.launch(intent);
        });
        // Search returning RESULT_OK reloads from page 1.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK){
                onRefresh();
            }
        });
        requestScanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == NEWCOMERSCANRESULT){
                onRefresh();
            }
        });

    }

    /**
     * Asks for the camera permission; a grant opens the scanner, while a denial or a permanent
     * denial only shows a warning toast.
     */
    private void requestCamera(){
        requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.warning(NewcomersActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.warning(NewcomersActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }
        });
    }

    /**
     * Opens the scanner with isReturn and isScanner set, scan type 4 and the store id, through
     * requestScanLauncher so that its result code can trigger a refresh.
     */
    private void useCamera(){
        Bundle bundle = new Bundle();
        //表示跳转页面后返回当前页面
        bundle.putBoolean("isReturn", true);
        bundle.putBoolean("isScanner", true);
        bundle.putInt("scanQrCodeType", 4);
        bundle.putString("storeId", storeId);
        Intent themeIntent = new Intent(this, NewScanneraQrActivity.class);
        themeIntent.putExtras(bundle);
        requestScanLauncher.launch(themeIntent);
    }



    /**
     * Posts one page request: page and size go at the top level of the map as strings, the store
     * id inside data, and the map is signed before the sign key is added. On loadType 1 it also
     * starts the refresh spinner unless a pull has already started it.
     */
    private void queryNewcomersList(int pages,String size) {
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject reqdata = new JSONObject();
        reqdata.put("storeId",storeId);
        map.put("page", ""+pages);
        map.put("size", ""+size);
        map.put("data", reqdata);
        String sign = ApiSignGateway.getSignAll(map, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        if (loadType == 1){
            //下拉刷新
            if (swipeToLoadLayout != null && !swipeToLoadLayout.isRefreshing()){
                swipeToLoadLayout.setRefreshing(true);
            }
        }

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_queryStoreDiscountAllProductList, true, true, this)
                .tag(UrlUtils.API_queryStoreDiscountAllProductList);
        // 上传普通的json
        request.upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        // The spinner is stopped first, so every success path, including the early
                        // return below, ends it.
                        if (swipeToLoadLayout != null){
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(NewcomersActivity.this, "温馨提示", errorMsg);
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                                GatewayReturnBean.class);
                        //返回的message
                        String errorMessage = gatewayReturnBean.getMessage();
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) &&
                                gatewayReturnBean.getStatus().equals("OK")) {
                            String resultInfo = gatewayReturnBean.getData();
                            // An OK status with empty data or the literal [] counts as no rows and
                            // goes to the else branch below.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                    && !StringUtils.isEmpty(resultInfo)  && !resultInfo.equals("[]")) {
                                List<StoreDiscountAllProductListBean> rightBardCodeResponse = JSONObject.parseObject(resultInfo,
                                        new TypeReference<ArrayList<StoreDiscountAllProductListBean>>(){});
                                // A parsed list with no elements leaves the rows unchanged, and on
                                // load-more it also turns off further loading.
                                if (rightBardCodeResponse != null && rightBardCodeResponse.size() > 0) {
                                    //等于1的时候为下拉刷新，等于2上拉加载更多
                                    if (loadType == 1){
                                        //下拉刷新
                                        if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0){
                                            queryBigProductListAllBeans.clear();
                                        }
                                        queryBigProductListAllBeans.addAll(rightBardCodeResponse);
                                    }else if (loadType == 2){
                                        queryBigProductListAllBeans.addAll(rightBardCodeResponse);
                                    }
                                    // Ten rows counts as a full page: a refresh returning 10 rows
                                    // moves pages from 1 to 2 and keeps load-more on, while a
                                    // later page 2 returning 7 rows appends them, leaves pages at
                                    // 2 and turns load-more off.
                                    if (rightBardCodeResponse.size() >= 10) {
                                        // The parameter named pages hides the field, so the field
                                        // is reached through NewcomersActivity.this.
                                        NewcomersActivity.this.pages += 1;
                                        if (rcySwipeTarget != null) {
                                            rcySwipeTarget.loadMoreFinish(false, true);
                                        }
                                    } else {
                                        if (rcySwipeTarget != null) {
                                            rcySwipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                    replenishGoodsListAdapter.notifyDataSetChanged();
                                }else {
                                    if (loadType == 2 && rcySwipeTarget != null){
                                        rcySwipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }else {
                                // For a refresh the old rows are dropped and the list is marked
                                // empty; for a load-more the rows stay and further loading remains
                                // allowed.
                                if (loadType == 1){
                                    //下拉刷新
                                    if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0){
                                        queryBigProductListAllBeans.clear();
                                    }
                                    rcySwipeTarget.loadMoreFinish(true, true);
                                }else {
                                    rcySwipeTarget.loadMoreFinish(false, true);
                                }
                                replenishGoodsListAdapter.notifyDataSetChanged();
                            }
                            // After any OK response the list and the empty view are switched by
                            // whether rows remain, whichever branch ran above.
                            if (queryBigProductListAllBeans == null || queryBigProductListAllBeans.size() <= 0){
                                if (rcySwipeTarget != null) {
                                    rcySwipeTarget.setVisibility(View.GONE);
                                }
                                if (rlEmptShow != null && rootEmptShow != null) {
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    rootEmptShow.setVisibility(View.VISIBLE);
                                }
                            }else {
                                if (rcySwipeTarget != null) {
                                    rcySwipeTarget.setVisibility(View.VISIBLE);
                                }
                                if (rlEmptShow != null && rootEmptShow != null) {
                                    rlEmptShow.setVisibility(View.GONE);
                                    rootEmptShow.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Falls back to the generic text when the gateway sends no message.
                            errorMessage = StringUtils.isEmpty(errorMessage) ? errorMsg : errorMessage;
                            MessageDialog.show(NewcomersActivity.this, "", "\n" + errorMessage);
                        }
                    }


                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // Shown for any request failure; the list keeps the rows it already has.
                        MessageDialog.show(NewcomersActivity.this, "网络提示", "网络不佳");
                        // On error the spinner is stopped and load-more is finished, so it can be
                        // tried again.
                        if (swipeToLoadLayout != null){
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        if (loadType == 2 && rcySwipeTarget != null){
                            rcySwipeTarget.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }

    /**
     * The back action closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Called by the pull gesture and by both result launchers; resets the page size, page and load
     * type, hides the empty views and asks for page 1.
     */
    @Override
    public void onRefresh() {
        loadLimit = 10;
        loadType = 1;
        pages = 1;
        rlEmptShow.setVisibility(View.GONE);
        rootEmptShow.setVisibility(View.GONE);
        queryNewcomersList(pages,""+loadLimit);
    }
}
