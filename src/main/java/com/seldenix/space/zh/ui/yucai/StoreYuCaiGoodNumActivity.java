/*
 * Shows one product's pre-purchase details: a header filled from a serialized cart bean passed in
 * the intent extras, a running total, and a paged list of pre-purchase cart orders. onCreate reads
 * the bean, sets productId and then starts two signed JSON POST calls, getPreBuyCartTotal for the
 * header totals and queryPreBuyCartOrders for the list. Pull-to-refresh resets paging to page 1 in
 * replace mode, and load-more asks for the next page in append mode. mPage, loadType and the bean
 * list are shared between those triggers and the list callback, and the adapter reads the same
 * list.
 */
package com.seldenix.space.zh.ui.yucai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.newmerchanism.ReplenishGoodsListAdapter;
import com.seldenix.space.zh.adapter.yucai.StoreYuCaiGoodNumAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.newmerchanism.PreBuyCartTotal;
import com.seldenix.space.zh.bean.yucai.StoreYuCaiGoodNumBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class StoreYuCaiGoodNumActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Owned here and handed to the adapter by reference, so every clear or addAll below is
     * followed by notifyDataSetChanged.
     */
    private List<StoreYuCaiGoodNumBean> storeYuCaiGoodNumBeans = new ArrayList<>();
    private StoreYuCaiGoodNumAdapter storeYuCaiGoodNumAdapter;
    /**
     * 1 means the next list response replaces the rows (first load or refresh), 2 means it is
     * appended (load more); the callbacks branch on it.
     */
    private int loadType = 1;
    /**
     * Page number of the next list request; it starts at 1, onRefresh resets it, and it only
     * advances after a non-empty page arrives.
     */
    private int mPage = 1;
    /**
     * Rows asked per page; a response with at least this many rows means another page may exist.
     */
    private int size = 10;
    private ImageView ivSpeed;
    private ImageView ivRefresh;
    private SwipeToLoadLayout swipeToLoadLayout;
    private SwipeMenuRecyclerView swipeTarget;
    private TextView tv_tips;
    private ImageView iv_empty;
    private RelativeLayout rlEmptShow;
    private ImageView iv_good_pic;
    private TextView tv_good_name;
    private TextView tv_good_des;
    private TextView tv_good_beans_price;
    private TextView tv_earn_bean;
    private TextView tv_replenish_good_num;
    private TextView tv_replenish_cost;
    private TextView tv_profit_beans;
    /**
     * sysNo of the passed cart bean as text; stays null when the extras carry no bean, and both
     * requests still send it.
     */
    private String productId;
    private MechanismBMShopCarBean mechanismBMShopCarBean;
    /**
     * Header image shows the default icon while loading and on failure.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
            .fitCenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_yucai_order_detail);
        showIvMenuHasBack(true, false, "新增商户预采数量", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        initView();
        // Created only after initView, because swipeTarget must already be found.
        storeYuCaiGoodNumAdapter = new StoreYuCaiGoodNumAdapter(StoreYuCaiGoodNumActivity.this, storeYuCaiGoodNumBeans);
        swipeTarget.setAdapter(storeYuCaiGoodNumAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Rows pass a phone number back here, and it goes to isCallPhones.
        storeYuCaiGoodNumAdapter.setOnItemClickListener(new StoreYuCaiGoodNumAdapter.OnItemClickListener() {
            @Override
            public void callPhone(String phoneNo) {
                isCallPhones(phoneNo);
            }

        });
        // Load more switches to append mode but leaves mPage alone, since it already points at the
        // next page.
        swipeTarget.setLoadMoreListener(() -> {

            loadType = 2;
            queryPreBuyCartOrders();
        });

        // findHeadView must run before the bean values are written into these header views below.
        View headView = LayoutInflater.from(StoreYuCaiGoodNumActivity.this).inflate(R.layout.head_store_yucai_good_num, null, false);
        findHeadView(headView);
        swipeTarget.addHeaderView(headView);
        Bundle bundleShopCar = getIntent().getExtras();
        if (bundleShopCar != null) {
            if (bundleShopCar.containsKey("shopCarBean")) {
                mechanismBMShopCarBean = (MechanismBMShopCarBean) bundleShopCar.getSerializable("shopCarBean");
                if (mechanismBMShopCarBean != null) {
                    productId = String.valueOf(mechanismBMShopCarBean.getSysNo());

                    String itemImageThumb = mechanismBMShopCarBean.getImgPath();
                    Glide.with(StoreYuCaiGoodNumActivity.this).load(itemImageThumb).apply(options).into(iv_good_pic);
                    String itemTitle = mechanismBMShopCarBean.getTitle();
                    tv_good_name.setText(itemTitle);
                    String expirationDate = mechanismBMShopCarBean.getExpirationDate();
                    String productionDate = mechanismBMShopCarBean.getProductionDate();
                    // A ParseException ends only this date block; the price and profit lines after
                    // it still run.
                    try {
                        if (TextUtils.isEmpty(productionDate) || TextUtils.isEmpty(expirationDate)) {
                            tv_good_des.setVisibility(View.INVISIBLE);
                        } else {
                            tv_good_des.setVisibility(View.VISIBLE);

                            long timestamp = DateUtils.dateToStamp1(productionDate);
                            long timestampLose = DateUtils.dateToStamp1(expirationDate);
                            long currentTime = System.currentTimeMillis();
                            // Today's midnight, raised to the production date when that is later,
                            // so the window is never counted from before the goods exist.
                            long todayZean = ReplenishGoodsListAdapter.getZeroClockTimestamp(currentTime);
                            if (todayZean < timestamp) {
                                todayZean = timestamp;
                            }
                            // One day is added so the expiry day itself still counts: if today's
                            // midnight equals the expiry timestamp, the difference is 86,400,000
                            // ms, still positive, so the line shows; one day later it is 0 and the
                            // line is hidden.
                            long toBeNextDay = timestampLose + 24 * 60 * 60 * 1000;
                            long toLoseLeftDay = (toBeNextDay - todayZean);
                            if (toLoseLeftDay > 0) {
                                // timeStamp2Date takes seconds as text, hence the division of
                                // milliseconds by 1000.
                                String startDate = DateUtils.timeStamp2Date(timestamp / 1000 + "", "yyyy.MM.dd");
                                // The day count shown comes from the bean, not from toLoseLeftDay,
                                // which only decides whether the line is visible.
                                String leftDay = String.valueOf(mechanismBMShopCarBean.getRemainDate());
                                String endDate = DateUtils.timeStamp2Date(timestampLose / 1000 + "", "yyyy.MM.dd");
                                tv_good_des.setText("余" + leftDay + "天|" + startDate + "生产-" + endDate + "到期");
                            } else {
                                tv_good_des.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (ParseException e) {

                    }

                    double cb = mechanismBMShopCarBean.getCb();
                    tv_good_beans_price.setText(MoneyUtils.formatDouble(cb));
                    String profitBean = mechanismBMShopCarBean.getProfitBean();
                    // Hidden when the profit text is empty, exactly "0.00", negative (leading
                    // "-"), or the user is not an agent; isEmpty is tested first, so startsWith
                    // never sees null.
                    if (TextUtils.isEmpty(profitBean) || "0.00".equals(profitBean) || profitBean.startsWith("-") || !CommonUtils.currentUserIsAgent()) {
                        tv_earn_bean.setVisibility(View.GONE);
                    } else {
                        tv_earn_bean.setText("赚" + mechanismBMShopCarBean.getProfitBean() + "豆");
                        tv_earn_bean.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        // The two requests are independent; neither waits for the other.
        getPreBuyCartTotal();
        queryPreBuyCartOrders();
    }

    /**
     * 找到头部控件
     * @param headView
     */
    private void findHeadView(View headView) {
        // Lookups are on the inflated header, not the activity layout, because these views live
        // only in the header.
        iv_good_pic = headView.findViewById(R.id.iv_good_pic);
        tv_good_name = headView.findViewById(R.id.tv_good_name);
        tv_good_des = headView.findViewById(R.id.tv_good_des);
        tv_good_beans_price = headView.findViewById(R.id.tv_good_beans_price);
        tv_earn_bean = headView.findViewById(R.id.tv_earn_bean);
        tv_replenish_good_num = headView.findViewById(R.id.tv_replenish_good_num);
        tv_replenish_cost = headView.findViewById(R.id.tv_replenish_cost);
        tv_profit_beans = headView.findViewById(R.id.tv_profit_beans);
    }

    /**
     * 返回上级页面
     */
    @Override
    public void backFinish() {
        finish();
    }



    private void getPreBuyCartTotal() {
        // Body envelope is {data:{organId, productId}, sign}.
        Map<String, Object> paramsMap = new HashMap<String, Object>();

        JSONObject params = new JSONObject();
        params.put("organId", getMechanismOrganSysNo());
        params.put("productId", productId);

        paramsMap.put("data", params);

        // The signature is computed over the map before "sign" is added, so it covers only data.
        String sign = ApiSignGateway.getSignAll(paramsMap, this,
                2, getAuthorizationAccessToken(), true);

        paramsMap.put("sign", sign);

        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostRequest postRequest = OkGo.post(UrlUtils.API_getPreBuyCartTotal, true, true);
        // The same map goes in as params and as the serialized JSON body.
        postRequest.tag(UrlUtils.API_getPreBuyCartTotal).paramsObject(paramsMap).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty body gets a dialog and leaves the header totals unchanged.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(StoreYuCaiGoodNumActivity.this,"温馨提示","后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String gatewayData = gatewayReturnBean.getData();
                String message = gatewayReturnBean.getMessage();

                // With a non-OK status the dialog appears only when the gateway sent no message;
                // otherwise the method returns silently.
                if (!"OK".equals(gatewayReturnBean.getStatus())) {
                    if (StringUtils.isEmpty(message)){
                        MessageDialog.show(StoreYuCaiGoodNumActivity.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    }

                    return;
                }

                if (StringUtils.isEmpty(gatewayData)) {
                    if (StringUtils.isEmpty(message)) {
                        MessageDialog.show(StoreYuCaiGoodNumActivity.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                    return;
                } else {
                    // "{}" means no totals, so the header keeps whatever text it already has.
                    if (TextUtils.isEmpty(gatewayData) || gatewayData.equals("{}")) {
                        return;
                    }
                    PreBuyCartTotal preBuyCartTotal = JSONObject.parseObject(gatewayData, PreBuyCartTotal.class);
                    if (preBuyCartTotal!= null) {
                        // Both values are strings shown verbatim; only the cost gets the "豆"
                        // suffix.
                        String organProductNum = preBuyCartTotal.getOrganProductNum();//预采数量
                        String totalPrice = preBuyCartTotal.getTotalPrice(); //补货成本
                        tv_replenish_good_num.setText(organProductNum);
                        tv_replenish_cost.setText(totalPrice+"豆");


                    }

                }

            }

            // Failures are ignored here; the totals simply stay unfilled.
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


    private void queryPreBuyCartOrders() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();

        JSONObject params = new JSONObject();
        params.put("organId", getMechanismOrganSysNo());
        params.put("productId", productId);

        // page and size sit at the top level beside data, so they are part of what gets signed.
        paramsMap.put("page", mPage + "");
        paramsMap.put("size", size + "");
        paramsMap.put("data", params);

        String sign = ApiSignGateway.getSignAll(paramsMap, this,
                2, getAuthorizationAccessToken(), true);

        paramsMap.put("sign", sign);

        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostRequest postRequest = OkGo.post(UrlUtils.API_queryPreBuyCartOrders, true, true);
        postRequest.tag(UrlUtils.API_queryPreBuyCartOrders).paramsObject(paramsMap).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Spinner and progress dialog are cleared before parsing, so the early returns and
                // the catch below still leave them closed.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                dismissProgressDialog();
                try {

                    // Everything after this is inside the try; any exception while parsing or
                    // binding is printed and the list stays as it was.
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String gatewayData = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();

                    // A missing or non-OK status shows the gateway message as a toast when there
                    // is one, and leaves the list and paging untouched.
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(message)) {
                            Toasty.error(StoreYuCaiGoodNumActivity.this, message).show();
                        }
                        return;
                    } else {
                        if (TextUtils.isEmpty(gatewayData) || gatewayData.equals("{}")) {

                            // On refresh the rows are cleared and the empty view shown only if
                            // rows existed; an already empty list keeps its current visibility.
                            // Load more just reports that there are no more rows.
                            if (loadType == 1) {
                                if (storeYuCaiGoodNumBeans != null && storeYuCaiGoodNumBeans.size() > 0) {
                                    storeYuCaiGoodNumBeans.clear();
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                }
                                storeYuCaiGoodNumAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }

                            return;
                        }
                        // Parsed first as a plain array to test for emptiness before the typed
                        // parse.
                        JSONArray jsonArrayData = JSONArray.parseArray(gatewayData);
                        if (jsonArrayData != null && jsonArrayData.size() > 0) {
                            List<StoreYuCaiGoodNumBean> mechanismSalesBeanList = JSON.parseObject(gatewayData, new TypeReference<ArrayList<StoreYuCaiGoodNumBean>>() {
                            });
                            if (mechanismSalesBeanList == null || mechanismSalesBeanList.size() <= 0) { //没有数据了
                                if (loadType == 1) {
                                    if (storeYuCaiGoodNumBeans != null && storeYuCaiGoodNumBeans.size() > 0) {
                                        storeYuCaiGoodNumBeans.clear();
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    storeYuCaiGoodNumAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                                return;
                            }

                            // Example: refresh sets mPage to 1, page 1 returns 10 rows, mPage
                            // becomes 2, and the next load more requests page 2.
                            mPage += 1;

                            swipeTarget.setVisibility(View.VISIBLE);
                            rlEmptShow.setVisibility(View.GONE);
                            // Replace mode swaps in the new rows; append mode adds them after the
                            // existing ones.
                            if (loadType == 1) {
                                if (storeYuCaiGoodNumBeans != null && storeYuCaiGoodNumBeans.size() > 0) {
                                    storeYuCaiGoodNumBeans.clear();
                                }
                                storeYuCaiGoodNumBeans.addAll(mechanismSalesBeanList);
                            } else {
                                storeYuCaiGoodNumBeans.addAll(mechanismSalesBeanList);
                            }
                            storeYuCaiGoodNumAdapter.notifyDataSetChanged();
                            // With size 10, a page of 10 rows keeps load more available; a page of
                            // 7 marks the end.
                            if (mechanismSalesBeanList.size() >= size) {
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {//服务器返回空的list
                            // Same handling as an empty data string: replace mode clears and may
                            // show the empty view, and append mode stops loading more.
                            if (loadType == 1) {
                                if (storeYuCaiGoodNumBeans != null && storeYuCaiGoodNumBeans.size() > 0) {
                                    storeYuCaiGoodNumBeans.clear();
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                }
                                storeYuCaiGoodNumAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // A failed load more keeps hasMore true so the user can try again; mPage was not
                // advanced, so the retry asks for the same page.
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Paired with dismissProgressDialog in onSuccess and onError.
                showProgressDialog();
            }

        });
    }

    private void initView() {
        // Runs before the adapter is set up in onCreate, which needs swipeTarget.
        ivSpeed = findViewById(R.id.ivSpeed);
        ivRefresh = findViewById(R.id.ivRefresh);
        swipeTarget = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        iv_empty = findViewById(R.id.iv_empty);
        tv_tips = findViewById(R.id.tv_tips);
        rlEmptShow = findViewById(R.id.rl_empt_show);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 in replace mode; the header totals are not requested again.
        loadType = 1;
        mPage = 1;
        queryPreBuyCartOrders();
    }

    @Override
    public void btnCancle() {
        // Base-class toolbar hooks; cancel, save and the right menu do nothing on this screen.
        return;
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

}
