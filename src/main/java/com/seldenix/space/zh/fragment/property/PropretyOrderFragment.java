/*
 * Shows an organization's sales orders or, on tab 4, its return orders in a paged pull-to-refresh
 * list, and runs the organization's actions on returns. The tab number from the arguments picks
 * the adapter, and it picks which list request initData, onRefresh, load-more and onActivityResult
 * send. Each request is a signed JSON POST; its success handler replaces the list when loadType is
 * 1 or appends when it is 2, and it advances offset after each non-empty page. Return actions
 * first store the chosen return's ids in fields, then post; on success they send message 10026 to
 * AllOrderHandler, which reloads the return list from page one. Every list request takes the
 * organization number from the application's login info.
 */
package com.seldenix.space.zh.fragment.property;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.OrderPropretyAdapter;
import com.seldenix.space.zh.adapter.property.OrderReturnPropretyAdapter;
import com.seldenix.space.zh.adapter.property.ShoppingCartSaleForSearchRecyclerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.PropretyOrdersBean;
import com.seldenix.space.zh.bean.property.RefundAfterBean;
import com.seldenix.space.zh.bean.property.RefundAfterChildBean;
import com.seldenix.space.zh.ui.tools.property.SalesOrderDetailActivity;
import com.seldenix.space.zh.ui.tools.property.SalesOrderReturnDetailActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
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
 * The fragment is the click target for three adapters and for the bottom dialog's views. Its
 * callbacks look up rows by adapter position in the lists it owns: mRegimentalOrderBeanList for
 * the order tabs and mRefundAfterBeanList for the return tab.
 */
public class PropretyOrderFragment extends BaseLazyFragment implements OnRefreshListener, OrderPropretyAdapter.ButtonInterface,OrderReturnPropretyAdapter.ButtonInterface, ShoppingCartSaleForSearchRecyclerAdapter.ButtonInterface, View.OnClickListener {

    /**
     * Read from the "tabNo" argument in initView. Values 0 to 3 select an order status filter
     * through type, and 4 switches the whole fragment to return orders.
     */
    private int tabNo = 0;
    /**
     * Page size sent as the limit parameter. The success handlers decide whether more pages exist
     * by comparing the row count with the literal 10, not with this field.
     */
    private int limit = 10;
    /**
     * One-based page counter: it is reset to 1 before each fresh load and incremented after each
     * non-empty page, so after the first page it is 2.
     */
    private int offset = 1;
    /**
     * 1 means the next successful response replaces the list (first load, refresh, reload). 2
     * means it is appended (scroll load-more).
     */
    int loadType = 1;

    /**
     * Status filter sent only by getOrderList. initView sets it from tabNo, and on tab 4 it is
     * never sent.
     */
    private String type = "1";
    /**
     * Sent unchanged by both list requests.
     */
    private String orderSourceType = "3";
    /**
     * Sent only by getReturnOrderList, in place of type.
     */
    private String userType = "3";
    /**
     * orderId, returnId, orderCode and refundVerifyFailReason hold the return last tapped in
     * onReturnButtonOnClick. The dialog callbacks and the settle button in onClick read them
     * later, so they must be set before those dialogs open.
     */
    private String orderId = "";
    String returnId = "";
    /**
     * Overwritten by onActivityResult, onReturnButtonOnClick, onClick and the handler; the
     * list-loading methods use local variables of the same name instead.
     */
    private String organId = "";
    String orderCode = "";
    String refundVerifyFailReason = "";


    private ImageView ivEmpty;
    private TextView tvTips;
    private RelativeLayout rlEmptShow;
    private ImageView ivSpeed;
    private ImageView ivRefresh;
    private SwipeToLoadLayout swipeToLoadLayout;
    private SwipeMenuRecyclerView swipeTarget;
    /**
     * Backing list for mAdapter on tabs 0 to 3. It is cleared and refilled on each first-page load
     * and grown on load-more.
     */
    private ArrayList<PropretyOrdersBean> mRegimentalOrderBeanList = new ArrayList<>();
    /**
     * Created in initView only when tabNo is not 4. Every call of getOrderList sits in a branch
     * for a tab other than 4, so its success handler finds this adapter set.
     */
    private OrderPropretyAdapter mAdapter = null;

    /**
     * Backing list for orderReturnPropretyAdapter on tab 4.
     */
    private ArrayList<RefundAfterBean> mRefundAfterBeanList = new ArrayList<>();
    /**
     * Items of the return being received, shared with shoppingCartMiniRecyclerAdapter. It is
     * cleared and refilled when a return in state 21 is tapped.
     */
    private ArrayList<RefundAfterChildBean> mRefundAfterChildBeanList = new ArrayList<>();
    /**
     * Created in initView only when tabNo is 4, and used by getReturnOrderList's success handler.
     */
    OrderReturnPropretyAdapter orderReturnPropretyAdapter=null;

    /**
     * Built once in initView over mRefundAfterChildBeanList. Each new bottom dialog attaches this
     * same adapter, so the dialog shows whatever that list holds.
     */
    private ShoppingCartSaleForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;
    /**
     * Passed to the three return actions. Created at field initialization, so it binds to the
     * looper of the thread that constructs the fragment.
     */
    private AllOrderHandler allOrderHandler = new AllOrderHandler();

    /**
     * 底部弹出菜单
     */
    Dialog bottomDialog = null;

    Button btnChekAll;
    CheckBox cbChekAll;
    /**
     * The dialog views are found again each time showShoppingCatDialog inflates a new bottom
     * dialog.
     */
    Button btnShoppingCartSettlement2;
    TextView tvShoppingCartPriceCurrentPoint2;
    ImageView ivMiniSearchClosed;
    RecyclerView smrvShoppingCart;
    TextView tvMiniSearchClear;

    /*方法一：初始化方法*/
    public static PropretyOrderFragment newInstance(int hind) {
        // Returns a fragment without arguments. initView reads tabNo only from getArguments, so
        // with no bundle the fragment behaves as tab 0.
        return new PropretyOrderFragment();
    }

    /*方法二：设置当前视图内容*/
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Binds every view the later callbacks touch, so this must run before initView and before
        // any request callback.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_proprety, null);
        ivEmpty = mRootView.findViewById(R.id.iv_empty);
        tvTips = mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = mRootView.findViewById(R.id.rl_empt_show);
        ivSpeed = mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = mRootView.findViewById(R.id.ivRefresh);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        return mRootView;
    }

    /*方法三：初始化界面*/
    @Override
    public void initView() {
        // The empty hint starts visible. A list request hides it once rows arrive, and the return
        // list shows it again when a first page comes back empty.
        tvTips.setText("暂时没有订单信息");
        ivEmpty.setImageResource(R.mipmap.no_order_info);
        rlEmptShow.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            //确保不为空
            if (bundle.containsKey("tabNo")) {
                tabNo = bundle.getInt("tabNo", 0);
            }
        }
        // Maps tab 0 to type "1", 1 to "2", 2 to "3" and 3 to "4", resetting paging each time. Tab
        // 4 and any other value keep type "1", and tab 4 does not send type at all.
        if (tabNo == 0) {
            type = "1";
            initViewDate();
        } else if (tabNo == 1) {
            type = "2";
            initViewDate();
        } else if (tabNo == 2) {
            type = "3";
            initViewDate();
        } else if (tabNo == 3) {
            type = "4";
            initViewDate();
        }

        final LinearLayoutManager linearLayoutManagerParent = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 divider2 = new MyDividerItemDecoration2(getActivity(), linearLayoutManagerParent.getOrientation(), false);
        divider2.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(divider2);
        // The default load-more footer is enabled and marked as "not empty, more to load", so
        // scrolling to the end fires the listener before any page has been checked.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false,true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the coming response as an append, so the success handler adds rows instead
                // of clearing the list.
                loadType=2;
                MechanismLoginReturnBean info = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
                // For the return tab (tabNo 4), load-more requests the next page from the current
                // offset and appends it to the list.
                if (tabNo==4){
                    if (info != null) {
                        String organId = info.getOrganSysNo();
                        if (StringUtils.isEmpty(organId)) {
                            Toasty.warning(getActivity(), "机构编号为空").show();
                        } else {
                            // Start index sent for the return list: after one successful page
                            // offset is 2, so this sends (2 - 1) * 10 + 1 = 11.
                            getReturnOrderList(organId, userType, orderSourceType, limit + "", ((offset - 1) * limit + 1) + "");
                        }
                    }
                }else {
                    // The order tabs use the same start-index formula as the return tab. The first
                    // page from initData sends offset directly, which equals the formula's result
                    // of 1 when offset is 1.
                    if (info != null) {
                        String organId = info.getOrganSysNo();
                        if (!StringUtils.isEmpty(organId)) {
                            getOrderList(organId, type, orderSourceType, limit + "", ((offset - 1) * limit + 1) + "");
                        } else {
                            Toasty.warning(getActivity(), "机构编号为空!").show();
                        }
                    }
                }
            }
        });
        swipeTarget.setLayoutManager(linearLayoutManagerParent);
        // Exactly one list adapter is attached, chosen by tab. Both report row clicks back through
        // this fragment's ButtonInterface methods.
        if (tabNo==4){
            orderReturnPropretyAdapter = new OrderReturnPropretyAdapter(getActivity(), mRefundAfterBeanList,tabNo);
            swipeTarget.setAdapter(orderReturnPropretyAdapter);
            orderReturnPropretyAdapter.setButtonSetOnclick(this);
        }else {
            mAdapter = new OrderPropretyAdapter(getActivity(), mRegimentalOrderBeanList,tabNo);
            swipeTarget.setAdapter(mAdapter);
                mAdapter.setButtonSetOnclick(this);
        }

        // A pull gesture calls onRefresh, which reloads page one of the current tab's list.
        swipeToLoadLayout.setOnRefreshListener(this);

        // The adapter's own clicks also come back to this fragment through its ButtonInterface.
        shoppingCartMiniRecyclerAdapter = new ShoppingCartSaleForSearchRecyclerAdapter(getActivity(), mRefundAfterChildBeanList);
        shoppingCartMiniRecyclerAdapter.buttonSetOnclick(this);

    }

    /**
     * Resets paging so the next successful response replaces the list. initData resets it again
     * right before its request.
     */
    private void initViewDate() {
        offset = 1;
        loadType = 1;
    }

    /**
     * 启用懒加载
     */
    @Override
    protected void initData() {
        // Lazy first load: isLoadData is set before the request is sent, so later calls do nothing
        // until the base class clears it.
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        if (!isLoadData) {
            isLoadData = true;
            if (tabNo==4){
                MechanismLoginReturnBean info = application.getMechanismInfo();
                // With no login info nothing is sent and no message is shown. With an empty
                // organization number, only a warning toast is shown.
                if (info != null) {
                    String organId = info.getOrganSysNo();
                    if (StringUtils.isEmpty(organId)) {
                        Toasty.warning(getActivity(), "机构编号为空").show();
                    } else {
                        offset = 1;
                        loadType = 1;
                        getReturnOrderList(organId, userType, orderSourceType, limit + "", ((offset - 1) * limit + 1) + "");
                    }
                }
            }else {
                MechanismLoginReturnBean info = application.getMechanismInfo();
                if (info != null) {
                    String organId = info.getOrganSysNo();
                    if (!StringUtils.isEmpty(organId)) {
                        offset = 1;
                        loadType = 1;
                        getOrderList(organId, type, orderSourceType, limit + "", offset + "");
                    } else {
                        Toasty.warning(getActivity(), "机构编号为空!").show();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh: paging is reset before the request, so a successful response replaces
        // the current list with page one.
        MechanismLoginReturnBean info = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
        if (tabNo==4){
            if (info != null) {
                String organId = info.getOrganSysNo();
                if (StringUtils.isEmpty(organId)) {
                    Toasty.warning(getActivity(), "机构编号为空").show();
                } else {
                    offset = 1;
                    loadType = 1;
                    getReturnOrderList(organId, userType, orderSourceType, limit + "", ((offset - 1) * limit + 1) + "");
                }
            }
        }else {
            if (info != null) {
                String organId = info.getOrganSysNo();
                if (!StringUtils.isEmpty(organId)) {
                    offset = 1;
                    loadType = 1;
                    getOrderList(organId, type, orderSourceType, limit + "", offset + "");
                } else {
                    Toasty.warning(getActivity(), "机构编号为空!").show();
                }
            }
        }
    }

    @Override
    public void onButtonOnClick(int position) {

    }

    /**
     * 查看详情按钮
     */
    @Override
    public void onItemOnClick(int position) {
        // The position comes from mAdapter and indexes the same list that adapter displays. The
        // order's id is passed on under the key "orderId".
        PropretyOrdersBean orderBean = mRegimentalOrderBeanList.get(position);
        if (orderBean != null) {
            Bundle bundle = new Bundle();
            String orderId = orderBean.getId() + "";
            int orderState = orderBean.getOrderState();
            // Tabs 1 to 3 always open the plain detail screen without waiting for a result, so
            // returning from it does not reload this list.
            if (tabNo == 0) {
                // On the all-orders tab, an order in state 10 opens the return detail screen for a
                // result. Returning from it (request 10050) reloads this tab's list.
                if (orderState == 10) {
                    bundle.putString("orderId", orderId);
                    Intent intent = new Intent(getActivity(), SalesOrderReturnDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10050);
                } else {
                    bundle.putString("orderId", orderId);
                    goToActivity(getActivity(), SalesOrderDetailActivity.class, bundle);
                }
            } else {
                bundle.putString("orderId", orderId);
                goToActivity(getActivity(), SalesOrderDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onDeliveryMobile(int position) {

    }

    @Override
    public void onContactCellPhone(int position) {
        // The phone number is taken from the tapped order. An empty number shows an info toast
        // instead of dialing.
        PropretyOrdersBean orderBean = mRegimentalOrderBeanList.get(position);
        if (orderBean != null) {
            String mobile = orderBean.getCallContactCellPhone();
            if (!StringUtils.isEmpty(mobile)) {
                isCallPhone(mobile);
            } else {
                Toasty.info(getActivity(), "用户电话为空").show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10050 comes from both the order tab (state 10) and the return tab. In either
        // case the list shown on the current tab is reloaded.
        if (requestCode == 10050) {
            MechanismLoginReturnBean info = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
            if (info != null) {
                // Stored in the organId field, unlike the list loaders, which use a local copy.
                organId = info.getOrganSysNo();
                if (StringUtils.isEmpty(organId)) {
                    Toasty.warning(getActivity(), "机构编号为空").show();
                } else {
                    offset = 1;
                    loadType = 1;
                    if (tabNo == 4) {
                        getReturnOrderList(organId, userType, orderSourceType, limit + "", ((offset - 1) * limit + 1) + "");
                    } else {
                        getOrderList(organId, type, orderSourceType, limit + "", offset + "");
                    }
                }
            }
        }
    }

    /**
     * 按订单状态查找订单列表
     */
    private void getOrderList(String organId, String type, String orderSourceType, String limit, String offset) {
        // Example: the first page for tab 0 sends organId, type "1", orderSourceType "3", limit
        // "10" and offset "1", plus a sign over those five values.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("organId", organId);
        paramsMap.put("type", type);
        paramsMap.put("orderSourceType", orderSourceType);
        paramsMap.put("limit", limit);
        paramsMap.put("offset", offset);
        // The signature is computed before "sign" is put into the map, so it covers exactly the
        // five paging and filter values. Any parameter added after this line would be sent
        // unsigned.
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        // The map is posted as a JSON body with charset utf-8, not as form fields.
        String strEntity = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        OkGo.<String>post(UrlUtils.API_ORGANINCOME_GETORDERLIST)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed in both onSuccess and onError. The same
                // two handlers also stop the refresh and load-more indicators.
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A blank body shows a warning dialog and leaves the list and offset unchanged.
                if (StringUtils.isEmpty(response.body().toString())) {
                    String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                    MessageDialog.show(getActivity(), "温馨提示", tips);
                } else {
                    // The body is a NetJavaApi3 envelope whose rows field holds a JSON array as
                    // text. Only the statuses "OK" and "ERROR" are handled; any other status
                    // leaves the screen as it is.
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body().toString(), NetJavaApi3.class);
                    String status = netJavaApi3.getStatus();
                    String msg = netJavaApi3.getMessage();
                    if (status.equals("OK")) {
                        String rows = netJavaApi3.getRows();
                        // A null, empty or "[]" rows string counts as no data, the same as a
                        // parsed list of size zero.
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                            List<PropretyOrdersBean> rowdata = JSON.parseObject(rows, new TypeReference<List<PropretyOrdersBean>>() {
                            });
                            if (rowdata != null && rowdata.size() > 0) {
                                // The page counter advances only when rows arrive. An empty page
                                // leaves offset where it was, so the next load-more asks for the
                                // same start index.
                                PropretyOrderFragment.this.offset++;
                                // A first-page load clears old rows before adding, so a refresh
                                // never duplicates entries. It also hides the empty hint and shows
                                // the list.
                                if (loadType == 1) {
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if (mRegimentalOrderBeanList != null && mRegimentalOrderBeanList.size() > 0) {
                                        mRegimentalOrderBeanList.clear();
                                    }
                                    mRegimentalOrderBeanList.addAll(rowdata);
                                } else if (loadType == 2) {
                                    mRegimentalOrderBeanList.addAll(rowdata);
                                }
                                // The adapter receives the whole accumulated list each time, not
                                // just the new page.
                                mAdapter.addData(mRegimentalOrderBeanList);
                                mAdapter.notifyDataSetChanged();
                                // A page of 10 or more rows keeps load-more enabled. For example,
                                // a page of 7 rows tells the list there is nothing more to load.
                                if (rowdata.size()>=10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                // An empty first page clears the list. An empty load-more page
                                // only switches load-more off.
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
                    } else if (status.equals("ERROR")) {
                        String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(msg)) {
                            tips = msg;
                        }
                        MessageDialog.show(getActivity(), "", "\n" + tips);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure the list and offset keep their previous values, and a
                // network notice dialog is shown.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(getActivity(),"网络提示","网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * 获取机构的退货订单列表
     *
     * @param organId           机构ID
     * @param limit             每页返回条数
     */
    private void getReturnOrderList(String organId, String userType, String orderSourceType, String limit, String offset) {
        // Mirrors getOrderList but sends userType instead of type. Example: the first page sends
        // limit "10" and offset "1", and after one full page a load-more sends offset "11".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("organId", organId);
        paramsMap.put("userType", userType);
        paramsMap.put("orderSourceType", orderSourceType);
        paramsMap.put("limit", limit);
        paramsMap.put("offset", offset);
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        String strEntity = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        final String mUrl = UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST;
        // The request is tagged with its own URL string.
        OkGo.<String>post(mUrl).tag(mUrl)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (StringUtils.isEmpty(response.body().toString())) {
                    String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                    MessageDialog.show(getActivity(), "温馨提示", tips);
                } else {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body().toString(), NetJavaApi3.class);
                    String status = netJavaApi3.getStatus();
                    String msg = netJavaApi3.getMessage();
                    if (status.equals("OK")) {
                        String rows = netJavaApi3.getRows();
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                            List<RefundAfterBean> rowdata = JSON.parseObject(rows, new TypeReference<List<RefundAfterBean>>() {
                            });
                            if (rowdata != null && rowdata.size() > 0) {
                                // The same paging rule as the order list applies: offset grows
                                // only for a non-empty page.
                                PropretyOrderFragment.this.offset++;
                                if (loadType == 1) {
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if (mRefundAfterBeanList != null && mRefundAfterBeanList.size() > 0) {
                                        mRefundAfterBeanList.clear();
                                    }
                                    mRefundAfterBeanList.addAll(rowdata);
                                } else if (loadType == 2) {
                                    mRefundAfterBeanList.addAll(rowdata);
                                }
                                orderReturnPropretyAdapter.addData(mRefundAfterBeanList);
                                orderReturnPropretyAdapter.notifyDataSetChanged();
                                if (rowdata.size()>=10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                // Unlike the order list, an empty first page of returns also shows
                                // the empty hint and hides the list.
                                if (loadType == 1) {
                                    mRefundAfterBeanList.clear();
                                    orderReturnPropretyAdapter.addData(mRefundAfterBeanList);
                                    orderReturnPropretyAdapter.notifyDataSetChanged();
                                    ivEmpty.setImageResource(R.mipmap.no_order_info);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            if (loadType == 1) {
                                mRefundAfterBeanList.clear();
                                orderReturnPropretyAdapter.addData(mRefundAfterBeanList);
                                orderReturnPropretyAdapter.notifyDataSetChanged();
                                ivEmpty.setImageResource(R.mipmap.no_order_info);
                                rlEmptShow.setVisibility(View.VISIBLE);
                                swipeTarget.setVisibility(View.GONE);
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else if (status.equals("ERROR")) {
                        String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(msg)) {
                            tips = msg;
                        }
                        MessageDialog.show(getActivity(), "", "\n" + tips);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(getActivity(),"网络提示","网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    @Override
    public void onReturnButtonOnClick(int position) {
        MechanismLoginReturnBean info = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
        // The position comes from orderReturnPropretyAdapter, which displays mRefundAfterBeanList.
        RefundAfterBean bean = mRefundAfterBeanList.get(position);
        // The assignment inside the condition stores the organization number in the field. Without
        // login info or with an empty number, the tap does nothing.
        if (info != null && !StringUtils.isEmpty(organId = info.getOrganSysNo())) {
            if (bean != null) {
                int state = bean.getReturnState();
                orderId = bean.getOrderId() + "";
                returnId = bean.getId() + "";
                orderCode = bean.getOrderCode();
                refundVerifyFailReason = bean.getRefundReason();
                // The action depends on the return's state. State 10 asks to approve or reject,
                // state 21 opens the item dialog for receiving goods, and state 24 confirms the
                // driver's pickup; any other state does nothing.
                if (state == 10) {
                    SelectDialog.show(getActivity(), "", "\n您确定同意退货吗?", "同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Approve posts order state "8" and reject posts "18". The captured
                            // fields are read when the button is pressed, not when the dialog is
                            // built.
                            returnedOrderVerify(orderId, returnId, refundVerifyFailReason, "8", allOrderHandler);
                        }
                    }, "不同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            returnedOrderVerify(orderId, returnId, refundVerifyFailReason, "18", allOrderHandler);
                        }
                    }, true).setOkCanleTextColor();
                } else if (state == 21) {
                    // State 21: an empty item list does nothing. Otherwise the shared list is
                    // cleared, the dialog is built with the shared adapter, and then this return's
                    // items are added to the list that adapter was created over.
                    List<RefundAfterChildBean> beanList = bean.getReturnOrderItemList();
                    if (beanList.size() > 0) {
                        if (mRefundAfterChildBeanList != null && mRefundAfterChildBeanList.size() > 0) {
                            mRefundAfterChildBeanList.clear();
                        }
                        showShoppingCatDialog();
                        mRefundAfterChildBeanList.addAll(beanList);
                    }
                } else if (state == 24) {
                    SelectDialog.show(getActivity(), "", "\n机构司机确认取货?", "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The pickup confirmation is sent only when both captured ids are
                            // non-empty.
                            if (StringUtils.isEmpty(orderId)) {
                                Toasty.warning(getActivity(), "订单编号为空").show();
                            } else {
                                if (StringUtils.isEmpty(returnId)) {
                                    Toasty.warning(getActivity(), "退货编号为空").show();
                                } else {
                                    getGoodsOrgan(orderId, returnId, allOrderHandler);
                                }
                            }
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setOkCanleTextColor();
                }
            } else {
                Toasty.warning(getActivity(), "机构编号为空").show();
            }
        }
    }


    @Override
    public void onReturnItemOnClick(int position) {
        // The return's own id, not its order id, is passed under the key "orderId". Request code
        // 10050 makes onActivityResult reload the return list.
        RefundAfterBean orderBean = mRefundAfterBeanList.get(position);
        if (orderBean != null) {
            Bundle bundle = new Bundle();
            String orderId = orderBean.getId() + "";
            bundle.putString("orderId", orderId);
            Intent intent = new Intent(getActivity(), SalesOrderReturnDetailActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10050);
        }
    }

    @Override
    public void onReturnDeliveryMobile(int position) {

    }

    @Override
    public void onReturnContactCellPhone(int position) {
        // The phone number is taken from the tapped return. An empty number shows an info toast.
        RefundAfterBean orderBean = mRefundAfterBeanList.get(position);
        String mobile = orderBean.getCallContactCellPhone();
        if (!StringUtils.isEmpty(mobile)) {
            isCallPhone(mobile);
        } else {
            Toasty.info(getActivity(), "用户电话为空").show();
        }
    }

    /**
     * 机构司机接单
     */
    private void getGoodsOrgan(String orderId, String returnId, Handler handler) {
        // Posts the captured order and return ids with a sign over both. On "OK" it sends 10026 so
        // the handler reloads the return list, and it shows the server's message as a toast.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("returnId", returnId);
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        String strEntity = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        final String mUrl = UrlUtils.API_SOPHOUSINGORDER_GETGOODSORGAN;
        OkGo.<String>post(mUrl).tag(mUrl)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (StringUtils.isEmpty(response.body().toString())) {
                    String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                    MessageDialog.show(getActivity(), "温馨提示", tips);
                } else {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body().toString(), NetJavaApi3.class);
                    String status = netJavaApi3.getStatus();
                    String msg = netJavaApi3.getMessage();
                    if (status.equals("OK")) {
                        if (status.equals("OK")) {
                            handler.sendEmptyMessage(10026);
                            Toasty.success(getActivity(), msg + "").show();
                        } else if (status.equals("ERROR")) {
                            String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                            if (!StringUtils.isEmpty(msg)) {
                                tips = msg;
                            }
                            MessageDialog.show(getActivity(), "", "\n" + tips);
                        }
                    } else if (status.equals("ERROR")) {
                        String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(msg)) {
                            tips = msg;
                        }
                        MessageDialog.show(getActivity(), "", "\n" + tips);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(getActivity(),"网络提示","网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //退货审核 8=机构同意 18=机构不同意
    private void returnedOrderVerify(String orderId, String returnId, String refundVerifyFailReason, String orderState, Handler handler) {
        // Posts the return decision. Example: approval sends orderId, returnId and orderState "8";
        // rejection also sends refundVerifyFailReason, which holds the reason read from the return
        // in onReturnButtonOnClick.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("returnId", returnId);
        // The reason is added only for "18", before signing, so the signature covers it only on
        // rejection.
        if (orderState.equals("18")) {
            paramsMap.put("refundVerifyFailReason", refundVerifyFailReason);
        }
        paramsMap.put("orderState", orderState);
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        String strEntity = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        final String mUrl = UrlUtils.API_SOPHOUSINGORDER_RETURNEDORDERVERIFY;
        OkGo.<String>post(mUrl).tag(mUrl)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (StringUtils.isEmpty(response.body().toString())) {
                    String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                    MessageDialog.show(getActivity(), "温馨提示", tips);
                } else {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body().toString(), NetJavaApi3.class);
                    String status = netJavaApi3.getStatus();
                    String msg = netJavaApi3.getMessage();
                    if (status.equals("OK")) {
                        // On success the return list is reloaded through the handler, and the
                        // server's message is shown as a toast.
                        handler.sendEmptyMessage(10026);
                        Toasty.success(getActivity(), msg + "").show();
                    } else if (status.equals("ERROR")) {
                        String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(msg)) {
                            tips = msg;
                        }
                        MessageDialog.show(getActivity(), "", "\n" + tips);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(getActivity(),"网络提示","网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 机构同意退货
     *
     * @param orderCode         订单编号
     */
    private void returnedOrderConfirm(String orderCode, List<RefundAfterChildBean> mRefundAfterChildBeanList, Handler handler) {
        // Confirms the goods received for the order code captured from the tapped return. The body
        // holds orderCode and productReturnInfo.
        Map paramsMap = new HashMap();
        paramsMap.put("orderCode", orderCode);
        StringBuilder reBuilder = new StringBuilder();
        List<String> stSListNo = new ArrayList<>();
        //拼成 "产品ID&数量" 并以逗号分隔
        if (mRefundAfterChildBeanList != null && mRefundAfterChildBeanList.size() > 0) {
            // Items are joined as productId&virProductNum separated by commas. For example, items
            // (5, 2) and (7, 1) give "5&2,7&1", and an empty or null list gives "".
            for (int i = 0; i < mRefundAfterChildBeanList.size(); i++) {
                RefundAfterChildBean bean = mRefundAfterChildBeanList.get(i);
                // Only the first item is written without a leading comma, so the string never
                // starts or ends with a separator.
                if (i == 0) {
                    int productId = bean.getProductId();
                    int virProductNum = bean.getVirProductNum();
                    String reBean = productId + "&" + virProductNum;
                    reBuilder.append(reBean);
                } else {
                    int productId = bean.getProductId();

                    int virProductNum = bean.getVirProductNum();
                    String reBean = productId + "&" + virProductNum;
                    reBuilder.append("," + reBean);
                }
            }
        }
        paramsMap.put("productReturnInfo", reBuilder.toString());
        String strEntity = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        final String mUrl = UrlUtils.API_SOPHOUSINGORDER_RETURNORDERORGANCONFIRM;
        OkGo.<String>post(mUrl).upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (StringUtils.isEmpty(response.body().toString())) {
                            String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                            MessageDialog.show(getActivity(), "温馨提示", tips);
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body().toString(), NetJavaApi3.class);
                            String status = netJavaApi3.getStatus();
                            String msg = netJavaApi3.getMessage();
                            if (status.equals("OK")) {
                                // A success reloads the return list; when the server sends no
                                // message, a fixed success text is shown.
                                handler.sendEmptyMessage(10026);
                                if (StringUtils.isEmpty(msg)) {
                                    msg = "机构收货成功";
                                }
                                Toasty.success(getActivity(), msg + "").show();
                            } else if (status.equals("ERROR")) {
                                String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                                if (!StringUtils.isEmpty(msg)) {
                                    tips = msg;
                                }
                                MessageDialog.show(getActivity(), "", "\n" + tips);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(getActivity(),"网络提示","网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }


    private void showShoppingCatDialog() {
        // A new dialog and a new view tree are created on each call, and the field is replaced.
        // The view fields above then point at the newest dialog.
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.regimental_float_shop_item, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content is sized to the full screen width and half its height. For example, a 1080
        // by 1920 pixel display gives a 1080 by 960 pixel panel, anchored to the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        ivMiniSearchClosed = contentView.findViewById(R.id.iv_mini_search_closed);
        btnShoppingCartSettlement2 = contentView.findViewById(R.id.btn_shopping_cart_settlement2);
        smrvShoppingCart = contentView.findViewById(R.id.smrv_shopping_cart);
        // The settle and close views both route to this fragment's onClick, which tells them apart
        // by view id.
        btnShoppingCartSettlement2.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        LinearLayoutManager cartLinearLayoutManager = new LinearLayoutManager(getActivity());
        cartLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(
                getActivity(),
                LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_device_list_1dp));
        smrvShoppingCart.setLayoutManager(cartLinearLayoutManager);
        // The shared adapter is attached, so its items come from mRefundAfterChildBeanList.
        smrvShoppingCart.setAdapter(shoppingCartMiniRecyclerAdapter);
    }

    @Override
    public void onClick(View view) {
        // The close view dismisses the dialog and clears the field, so later checks treat it as
        // gone.
        if (view.getId() == R.id.iv_mini_search_closed) {
            if (bottomDialog != null) {
                bottomDialog.dismiss();
                bottomDialog = null;
            }
        } else if (view.getId() == R.id.btn_shopping_cart_settlement2) {
            // Settling needs at least one item in the dialog's adapter; otherwise a warning toast
            // explains that the return cannot be accepted.
            if (shoppingCartMiniRecyclerAdapter.getData().size() > 0) {
                List<RefundAfterChildBean> beanList = shoppingCartMiniRecyclerAdapter.getData();
                MechanismLoginReturnBean info = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMechanismInfo();
                if (info != null) {
                    organId = info.getOrganSysNo();
                    // orderCode was captured from the tapped return in onReturnButtonOnClick. If
                    // it is empty, nothing is posted.
                    if (!StringUtils.isEmpty(orderCode)) {
                        returnedOrderConfirm(orderCode, beanList, allOrderHandler);
                        // The dialog is closed as soon as the request is started, without waiting
                        // for its result. The list refresh comes later through the handler.
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                            bottomDialog = null;
                        }
                    } else {
                        Toasty.info(getActivity(), "订单编号为空").show();
                    }
                } else {
                    Toasty.warning(getActivity(), "机构编号为空").show();
                }
            } else {
                Toasty.warning(getActivity(), "购物车产品为空，无法同意退货！").show();
            }
        }
    }

    /**
     * 操作成功后刷新退货订单列表
     */
    @SuppressLint("HandlerLeak")
    public class AllOrderHandler extends Handler {
        /**
         * Runs on the handler's looper after a return action succeeds.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
            // Only message 10026 is handled. The three return actions send it, and all of them
            // start from the return tab.
            if (msg.what == 10026) {
                MechanismLoginReturnBean info = application.getMechanismInfo();
                if (info != null) {
                    organId = info.getOrganSysNo();
                    if (StringUtils.isEmpty(organId)) {
                        Toasty.warning(getActivity(), "机构编号为空").show();
                    } else {
                        // Paging is reset so the reload replaces the return list with page one,
                        // sending offset "1".
                        offset=1;
                        loadType=1;
                        getReturnOrderList(organId, userType, orderSourceType, limit + "", ((offset - 1) * limit + 1) + "");
                    }
                }
            }
        }
    }


}
