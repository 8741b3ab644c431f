/*
 * Shows a paged, pull-to-refresh list of return orders fetched from the server, and lets the user
 * open a bottom dialog with the products of one return and confirm it. getReturnOrderList posts a
 * signed JSON page request. Depending on loadType, it replaces or appends rows in
 * mRegimentalOrderBeanList, which backs mAdapter; offset counts pages and advances only on a
 * non-empty page. Tapping an item records orderId and returnId and fills
 * mRegimentalChildOrdersBeanList for the dialog, whose settle button calls returnedOrderConfirm. A
 * successful confirm posts message 10026 to AllOrderHandler, which reloads page one, just as
 * onCreate and onRefresh do by resetting offset and loadType before requesting.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.RefundAfterListAdapter;
import com.seldenix.space.zh.adapter.property.ShoppingCartRegForSearchRecyclerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.property.RefundAfterBean;
import com.seldenix.space.zh.bean.property.RefundAfterChildBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.NetworkUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 售后/退款
 */
public class RefundAfterActivity
        extends NormalActivity
        implements RefundAfterListAdapter.ButtonInterface,
        OnRefreshListener,
        ShoppingCartRegForSearchRecyclerAdapter.ButtonInterface,
        View.OnClickListener {

    // 下拉刷新上拉加载更多控件
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    // 中间加载显示刷新效果
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    // 空的提示内容界面展示ID
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    //列表数据适配器
    private RefundAfterListAdapter mAdapter = null;
    /**
     * Page size sent as the limit parameter; the has-more test in getReturnOrderList compares
     * against a literal 10 rather than this field.
     */
    private int limit = 10;
    /**
     * One-based page number, not a row offset: callers turn it into the first row index as (offset
     * - 1) * limit + 1, so page 1 sends "1" and page 3 sends "21". It advances only after a page
     * comes back with rows.
     */
    private int offset = 1;
    /**
     * 1 means the next response replaces the list (first load, refresh, reload after a confirm); 2
     * means it is appended (load more). The response callback reads it, so it must be set before
     * each request.
     */
    int loadType = 1;
    //退货单状态
    private String orderState = "8,9";
    //用户类型
    private String userType = "3";
    // 声明一个集合，在后面的代码中用来存储数据
    private ArrayList<RefundAfterBean> mRegimentalOrderBeanList = new ArrayList<>();
    //退货单明细列表数据集合
    private ArrayList<RefundAfterChildBean> mRegimentalChildOrdersBeanList = new ArrayList<>();

    //浮动框
    private ImageView ivMiniSearchClosed;
    private Button btnShoppingCartSettlement2;
    private RecyclerView smrvShoppingCart;
    //适配器
    private ShoppingCartRegForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;

    /**
     * Order code and return id of the item last tapped; set in onItemOnClick and sent by the
     * settle button in onClick.
     */
    private String orderId = "";
    private String returnId = "";

    /**
     * Receives the success message from returnedOrderConfirm and reloads the first page.
     */
    private AllOrderHandler allOrderHandler = new AllOrderHandler();

    /**
     * Product dialog currently shown, or null; each close path dismisses it and resets this to
     * null.
     */
    Dialog bottomDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regimental_refund_after_list);
        ButterKnife.bind(this);
        showIvMenu(true, false, "退款/售后");
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(RefundAfterActivity.this, R.color.merchanism_main_title);
        //获取数据
        offset = 1;
        loadType = 1;
        // The request completes asynchronously, so its callback, which uses mAdapter, runs after
        // initView below has created the adapter.
        getReturnOrderList(userType, "" + limit, "" + ((offset - 1) * limit + 1));
        //初始化自定义的布局
        initView();
        //刷新UI颜色
        setNavBarColor(getWindow());
    }

    /**
     * 初始化自定义的布局
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //创建自定义的分隔条
        MyDividerItemDecoration2 divider = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        //给分隔条设置自定义的样式
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        //将分隔条添加到RecyclerView中
        swipeTarget.addItemDecoration(divider);
        //设置apdater没有更多的时候显示的View,这是框架自带的
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Append mode; offset already points at the next page because each non-empty
                // response incremented it.
                loadType = 2;
                getReturnOrderList(userType, "" + limit, "" + ((offset - 1) * limit + 1));
            }
        });
        // 创建布局管理
        swipeTarget.setLayoutManager(linearLayoutManager);
        // 设置适配器
        mAdapter = new RefundAfterListAdapter(this, mRegimentalOrderBeanList);
        swipeTarget.setAdapter(mAdapter);
        // Starts with nothing more to load, so load-more stays off until the first response
        // reports a full page.
        swipeTarget.loadMoreFinish(false, false);
        swipeToLoadLayout.setOnRefreshListener(this);
        //按钮点击事件监听器
        mAdapter.setButtonSetOnclick(this);

        //购物车数据
        shoppingCartMiniRecyclerAdapter = new ShoppingCartRegForSearchRecyclerAdapter(this, this, mRegimentalChildOrdersBeanList);
        // The dialog adapter is built once here on mRegimentalChildOrdersBeanList; every later
        // product dialog reuses it and shows that list.
        shoppingCartMiniRecyclerAdapter.buttonSetOnclick(this);
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 下拉刷新监听器
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 in replace mode makes the response clear the list before adding the
        // fresh rows.
        offset = 1;
        loadType = 1;
        getReturnOrderList(userType, "" + limit, "" + ((offset - 1) * limit + 1));
    }

    /**
     * 条目点击事件回调接口
     *
     * @param position
     * @param getButtonString
     */
    @Override
    public void onItemOnClick(int position, String getButtonString) {
        // position indexes mRegimentalOrderBeanList, the same list the adapter renders.
        RefundAfterBean refundAfterBean = mRegimentalOrderBeanList.get(position);
        if (refundAfterBean != null) {
            orderId = "" + refundAfterBean.getOrderCode();
            returnId = "" + refundAfterBean.getId();

            List<RefundAfterChildBean> items = refundAfterBean.getReturnOrderItemList();

            // A return with no product lines opens no dialog, but orderId and returnId have
            // already been updated above.
            if (items.size() > 0) {
                if (mRegimentalChildOrdersBeanList != null && mRegimentalChildOrdersBeanList.size() > 0) {
                    // The previous return's products are cleared first; the dialog's adapter was
                    // constructed with this same list, which is refilled right after the dialog is
                    // shown.
                    mRegimentalChildOrdersBeanList.clear();
                }
                //打开商品的界面
                showShoppingCatDialog();
                mRegimentalChildOrdersBeanList.addAll(items);
            }
        }
    }

    @Override
    public void onButtonOnClick(int getButtonString, String orderQuantity, int productInventoryId, String orderDetailId, String orderId) {

    }

    /**
     * 联系下单用户电话
     *
     * @param position
     */
    @Override
    public void onContactCellPhone(int position) {
        RefundAfterBean refundAfterBean = mRegimentalOrderBeanList.get(position);
        if (refundAfterBean != null) {
            String purchaseContactCellPhone = refundAfterBean.getCallContactCellPhone();
            // StringUtils.isEmpty treats null and "" alike, so isCallPhones is reached only with a
            // non-empty number; otherwise a toast is shown.
            if (!StringUtils.isEmpty(purchaseContactCellPhone)) {
                isCallPhones(purchaseContactCellPhone);
            } else {
                Toasty.info(this, "下单用户电话为空").show();
            }
        }
    }

    /**
     * 获取退货单列表
     *
     * @param userType
     * @param limit
     * @param offset
     */
    private void getReturnOrderList(String userType, String limit, String offset) {
        // The sign is computed over organId, userType, limit and offset before it is added, so any
        // new parameter must be put ahead of getSign to be covered by it.
        Map<String, String> map = new HashMap<>();
        map.put("organId", getMechanismOrganSysNo());
        map.put("userType", userType);
        map.put("limit", limit);
        map.put("offset", offset);
        String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);

        // The whole map, sign included, goes out as a JSON request body rather than as query
        // parameters.
        String jsonPar = JSON.toJSONString(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonPar);
        String get_return_order_list = UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST;

        // The request is tagged with its own URL.
        PostRequest<String> postRequest = OkGo.post(get_return_order_list).tag(get_return_order_list);
        postRequest.upRequestBody(body)//以请求体的方式传
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both indicators are stopped first so they end whichever branch follows.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);

                        boolean empty = StringUtils.isEmpty(response.body().toString());

                        if (empty) {
                            MessageDialog.show(RefundAfterActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String state = netJavaApi3.getStatus();
                            String msg = netJavaApi3.getMessage();
                            // Only the statuses "OK" and "ERROR" are handled; any other status
                            // leaves the list unchanged and shows no message.
                            if (state.equals("OK")) {
                                String rows = netJavaApi3.getRows();
                                // A null, empty or literal "[]" rows string counts as an empty
                                // page without being parsed.
                                if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                    List<RefundAfterBean> orderList = JSON.parseObject(rows, new TypeReference<List<RefundAfterBean>>() {
                                    });
                                    if (orderList != null && orderList.size() > 0) {
                                        // The page counter moves on only here, after rows arrived;
                                        // an empty page leaves it unchanged, so the next load-more
                                        // asks for the same page again.
                                        RefundAfterActivity.this.offset++;
                                        // Replace mode hides the empty view, shows the list and
                                        // clears old rows before adding this page; append mode
                                        // just adds to what is there.
                                        if (loadType == 1) {
                                            rlEmptShow.setVisibility(View.GONE);
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            if (mRegimentalOrderBeanList != null && mRegimentalOrderBeanList.size() > 0) {
                                                mRegimentalOrderBeanList.clear();
                                            }
                                            mRegimentalOrderBeanList.addAll(orderList);
                                        } else if (loadType == 2) {
                                            mRegimentalOrderBeanList.addAll(orderList);
                                        }
                                        mAdapter.addData(mRegimentalOrderBeanList);
                                        mAdapter.notifyDataSetChanged();

                                        // A full page of 10 keeps load-more on; fewer rows, for
                                        // example 4, turns load-more off.
                                        if (orderList.size() >= 10) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    } else {
                                        // A first page with no rows empties the list; a later
                                        // empty page only turns load-more off and keeps what is
                                        // already shown.
                                        if (loadType == 1) {
                                            mRegimentalOrderBeanList.clear();
                                            mAdapter.addData(mRegimentalOrderBeanList);
                                            mAdapter.notifyDataSetChanged();
                                        } else if (loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else {
                                    if (loadType == 1) {
                                        mRegimentalOrderBeanList.clear();
                                        mAdapter.addData(mRegimentalOrderBeanList);
                                        mAdapter.notifyDataSetChanged();
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else if (state.equals("ERROR")) {
                                // Falls back to a fixed text when the server sends no message.
                                if (StringUtils.isEmpty(msg)) msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                                MessageDialog.show(RefundAfterActivity.this, "", "\n" + msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A request failure stops both indicators and shows a dialog; the list and
                        // page counter stay as they were.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(RefundAfterActivity.this, "网络提示", "网络不佳");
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
     * 确认退货单
     *
     * @param orderCode
     * @param refundId
     * @param productInfoList
     * @param handler
     */
    private void returnedOrderConfirm(String orderCode, String refundId, List<RefundAfterChildBean> productInfoList, Handler handler) {
        Map<String, Object> map = new HashMap<>();
        String sysTimeyymmddhhmmss = getSysTimeyymmddhhmmss();
        // Common parameters built from the current time go in first, then the organ, order and
        // refund fields.
        Map<String, String> parameterData = CommanParameter.getParameterData(sysTimeyymmddhhmmss);
        map.putAll(parameterData);

        map.put("OrganSysNo", getMechanismOrganSysNo());
        map.put("orderCode", orderCode);
        map.put("refundId", refundId);

        // ProductInfo joins productId,virProductNum pairs with "|". Products 5 (qty 2) and 7 (qty
        // 1) give "5,2|7,1"; a null or empty list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        List<String> list = new ArrayList<>();

        if (productInfoList != null && productInfoList.size() > 0) {
            for (int i = 0; i < productInfoList.size(); i++) {
                RefundAfterChildBean refundChildBean = productInfoList.get(i);
                if (i == 0) {
                    stringBuilder.append(refundChildBean.getProductId() + "," + refundChildBean.getVirProductNum());
                } else {
                    stringBuilder.append("|" + refundChildBean.getProductId() + "," + refundChildBean.getVirProductNum());
                }
            }
        }
        map.put("ProductInfo", stringBuilder.toString());
        //签名
        String sign = SingUtils.getSignObject(map);
        map.put("sign", sign);

        // Unlike the list request, this is a GET with the map sent as parameters.
        GetRequest<String> stringGetRequest = (GetRequest<String>) OkGo.get(UrlUtils.API_BASIC_JAVA_ORGANCONFIRMRETURN).paramsObject(map);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                boolean empty = StringUtils.isEmpty(response.body().toString());

                if (empty) {
                    MessageDialog.show(RefundAfterActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                    NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                    int code = result.getCode();
                    // The wait dialog is dismissed here, once a non-empty response has been
                    // parsed.
                    WaitDialog.dismiss();
                    // Only result code 1001 goes on to read content; any other code shows
                    // result.getMsg() in a dialog.
                    if (code == 1001) {
                        String content = netWorkApiBean.getContent();
                        if (!StringUtils.isEmpty(content)) {
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            if (jsonObject != null) {
                                String success = jsonObject.getString("success");
                                String msg = jsonObject.getString("msg");
                                // success arrives as a string and is compared with "true". On
                                // success, message 10026 makes AllOrderHandler reload page one;
                                // msg is toasted in both cases.
                                if (success.equals("true")) {
                                    //退货成功
                                    handler.sendEmptyMessage(10026);
                                    Toasty.success(RefundAfterActivity.this, "" + msg).show();
                                } else {
                                    Toasty.error(RefundAfterActivity.this, "" + msg).show();
                                }
                            }
                        }
                    } else {
                        String resultMsg = result.getMsg();
                        //显示错误的内容
                        MessageDialog.show(RefundAfterActivity.this, "", "\n" + resultMsg);
                        //判断网络是否可用
                        if (!NetworkUtils.isAvailable(RefundAfterActivity.this)) {
                            Toasty.warning(RefundAfterActivity.this, "网络连接不可用！").show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(RefundAfterActivity.this, "网络提示", "网络不佳");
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
     * 购物车UI
     */
    private void showShoppingCatDialog() {
        // A new dialog is built on every call, so its views, listeners and divider are attached
        // afresh and do not pile up on an old RecyclerView.
        bottomDialog = new Dialog(RefundAfterActivity.this, R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(RefundAfterActivity.this).inflate(R.layout.regimental_float_shop_item, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Full screen width and half the screen height, for example 1080x1170 on a 1080x2340
        // display, anchored to the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        // Views are looked up after show; both buttons send their clicks to this activity's
        // onClick.
        ivMiniSearchClosed = contentView.findViewById(R.id.iv_mini_search_closed);
        btnShoppingCartSettlement2 = contentView.findViewById(R.id.btn_shopping_cart_settlement2);
        smrvShoppingCart = contentView.findViewById(R.id.smrv_shopping_cart);

        btnShoppingCartSettlement2.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);

        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RefundAfterActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //设置分割线
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(RefundAfterActivity.this, 0, R.drawable.divider_device_list_1dp));

        smrvShoppingCart.setLayoutManager(linearLayoutManager);
        // Reuses the single adapter created in initView.
        smrvShoppingCart.setAdapter(shoppingCartMiniRecyclerAdapter);

    }

    /**
     * 控件点击事件回调接口
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Both ids belong to the product dialog; clicks from any other view fall through with no
        // effect.
        if (v.getId() == R.id.iv_mini_search_closed) {
            if (bottomDialog != null) {
                bottomDialog.dismiss();
                bottomDialog = null;
            }
        } else if (v.getId() == R.id.btn_shopping_cart_settlement2) {
            // Products are read from the dialog adapter's data rather than from the list field
            // directly.
            int itemCount = shoppingCartMiniRecyclerAdapter.getData().size();
            if (itemCount > 0) {
                List<RefundAfterChildBean> dataList = shoppingCartMiniRecyclerAdapter.getData();
                // Needs the order code of the last tapped item; the dialog closes right after the
                // request is sent, without waiting for its result.
                if (!StringUtils.isEmpty(orderId)) {
                    //订单退货
                    returnedOrderConfirm(orderId, returnId, dataList, allOrderHandler);
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                        bottomDialog = null;
                    }
                } else {
                    Toasty.info(this, "订单编号为空").show();
                }
            } else {
                Toasty.warning(this, "购物车产品为空，无法同意退货！").show();
            }
        }
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {

    }

    /**
     * 退货成功后刷新列表
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 10026 is the code returnedOrderConfirm sends after a successful confirm; any other
            // code is ignored.
            if (msg.what == 10026) {//重新加载列表
                // Resets to page 1 in replace mode so the list is fetched again from the start and
                // replaced.
                offset = 1;
                loadType = 1;
                getReturnOrderList(userType, "" + limit, "" + ((offset - 1) * limit + 1));
            }
        }
    }

}
