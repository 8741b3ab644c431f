/*
 * Shows the operations center's refund-request orders as a paged list with pull-to-refresh and
 * load-more. It also lets the user confirm receipt of returned goods or confirm a driver pickup.
 * getReturnOrderList posts a signed JSON request and parses the rows into RefundAfterBean objects.
 * It then replaces or extends mRegimentalOrderBeanAllList, depending on loadType, and redraws
 * RefundAfterListAdapter. Row taps arrive in onItemOnClick: "确认收货" opens a bottom dialog of return
 * items whose button calls returnedOrderConfirm, and "确认司机取货" calls getGoods. When either call
 * succeeds, message 10026 goes to AllOrderHandler, which reloads the list from the first page.
 */
package com.seldenix.space.zh.fragment.operate.order;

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
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.RefundAfterListAdapter;
import com.seldenix.space.zh.adapter.operate.ShoppingCartRegForSearchRecyclerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.RefundAfterBean;
import com.seldenix.space.zh.bean.property.RefundAfterChildBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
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
 * 营运中心 订单处理 申请退款
 */
public class OperateRefuseOrderFragment extends BaseLazyFragment implements RefundAfterListAdapter.ButtonInterface,OnRefreshListener,View.OnClickListener, ShoppingCartRegForSearchRecyclerAdapter.ButtonInterface{
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Holds the ButterKnife binding made in bindLayout for the views annotated above.
     */
    Unbinder unbinder;
    private RefundAfterListAdapter mAdapter = null;
    /**
     * Page size sent with each list request. The load-more check in onSuccess compares against the
     * literal 10, not this field.
     */
    private int limit = 10;
    /**
     * One-based page counter. It is reset to 1 before each refresh and advanced only when a
     * request returns at least one row. It is turned into a row start as (offset - 1) * limit + 1.
     */
    private int offset = 1;
    /**
     * Tells the shared list callbacks whether to replace the list (1) or append to it (2). Every
     * caller must set it before calling getReturnOrderList.
     */
    private int loadType = 1;//标识：1：刷新   2：加载更多
    /**
     * Backing list for the main adapter. It accumulates rows across pages and is also read by
     * position in the click handlers.
     */
    private ArrayList<RefundAfterBean> mRegimentalOrderBeanAllList = new ArrayList<>();
    /**
     * Return items of the order the user last tapped. This same list object is handed to the
     * dialog adapter in initView, so it is refilled in place rather than replaced.
     */
    private ArrayList<RefundAfterChildBean> mRegimentalChildOrdersBeanList = new ArrayList<>();
    /**
     * Adapter for the item list in the bottom dialog. It is created once in initView and
     * reattached each time the dialog is built.
     */
    private ShoppingCartRegForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;
    /**
     * Receives message 10026 after a successful confirm and triggers a full refresh.
     */
    private AllOrderHandler allOrderHandler = new OperateRefuseOrderFragment.AllOrderHandler();

    public static final String USER_ROLE_TYPE = "USER_ROLE_TYPE";

    /**
     * Creates the fragment with an empty argument bundle. No arguments are read in the code shown
     * here.
     */
    public static OperateRefuseOrderFragment newInstance() {
        Bundle args = new Bundle();
        OperateRefuseOrderFragment fragment = new OperateRefuseOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates the layout and binds the annotated views. The binding must happen first because
        // the empty-state views are set up right after it.
        mRootView = inflater.inflate(R.layout.fg_operate_order, null);
        unbinder = ButterKnife.bind(this, mRootView);

        // Prepares the text and image of the empty-state panel, which onSuccess shows when the
        // list has no rows.
        tvTips.setText("暂无订单信息！");
        ivEmpty.setImageResource(R.mipmap.no_order_info);
        return mRootView;

    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 dividerItemDecoration2 = new MyDividerItemDecoration2(getActivity(), linearLayoutManager2.getOrientation(), false);
        dividerItemDecoration2.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(dividerItemDecoration2);

        //加载更多
        swipeTarget.useDefaultLoadMore();
        // Starts the list as not empty and with more data to load, so the default load-more footer
        // responds to scrolling.
        swipeTarget.loadMoreFinish(false, true);

        swipeTarget.setLoadMoreListener(new com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append so onSuccess adds to the existing rows. With
                // offset 2 and limit 10, the start sent is (2 - 1) * 10 + 1 = 11.
                loadType = 2;
                getReturnOrderList(limit, (offset - 1) * limit + 1);
            }
        });
        swipeTarget.setLayoutManager(linearLayoutManager2);
        // The adapter receives mRegimentalOrderBeanAllList itself, so later addAll or clear calls
        // on that list, followed by notifyDataSetChanged, update what is shown.
        mAdapter = new RefundAfterListAdapter(getActivity(),mRegimentalOrderBeanAllList, (NormalActivity)getActivity());
        swipeTarget.setAdapter(mAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter.setButtonSetOnclick(this);
        // Built here so it can be bound to the dialog's RecyclerView whenever
        // showShoppingCatDialog runs.
        shoppingCartMiniRecyclerAdapter = new ShoppingCartRegForSearchRecyclerAdapter(getActivity(), mRegimentalChildOrdersBeanList, false);
        shoppingCartMiniRecyclerAdapter.buttonSetOnclick(this);

    }

    @Override
    protected void initData() {
        // The isLoadData flag makes the first load run only once per instance. Later reloads come
        // from onRefresh, regetData or the handler.
        if (!isLoadData) {
            isLoadData = true;
            offset = 1;
            loadType = 1;
            getReturnOrderList(limit, (offset - 1) * limit + 1);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts at the first page, so the start sent is (1 - 1) * 10 + 1
        // = 1.
        offset = 1;
        loadType = 1;
        getReturnOrderList(limit, (offset - 1) * limit + 1);
    }

    /**
     * Row button clicks from RefundAfterListAdapter are accepted but nothing is done with them.
     */
    @Override
    public void onButtonOnClick(int position, String title, int id, String btnType, String status) {

    }

    @Override
    public void onItemOnClick(int position, String title) {
        // The position indexes mRegimentalOrderBeanAllList, so it must match the adapter's current
        // contents.
        RefundAfterBean paidOrdersBean = mRegimentalOrderBeanAllList.get(position);
        if (paidOrdersBean != null) {
            if (title.equals("确认收货")){
                List<RefundAfterChildBean> mRegimentalChildOrdersBeanList = paidOrdersBean.getReturnOrderItemList();
                if (mRegimentalChildOrdersBeanList.size() > 0) {
                    // Clears the shared item list before refilling it, so the dialog never shows
                    // items from an earlier order.
                    if (this.mRegimentalChildOrdersBeanList != null && this.mRegimentalChildOrdersBeanList.size() > 0) {
                        this.mRegimentalChildOrdersBeanList.clear();
                    }
                    // The dialog is shown before the items are added. The adapter works on the
                    // same list object, which is filled on the next line.
                    showShoppingCatDialog(position);
                    this.mRegimentalChildOrdersBeanList.addAll(mRegimentalChildOrdersBeanList);
                }else{
                    Toasty.normal(getActivity(), "商品为空").show();
                }
            }else if (title.equals("确认司机取货")){
                // The numeric ids are turned into strings by concatenation, and allOrderHandler is
                // passed in so success can trigger a refresh.
                getGoods(""+paidOrdersBean.getId(),  allOrderHandler, ""+paidOrdersBean.getOrderId());
            }
        }else{
            Toasty.normal(getActivity(), "商户ID为空").show();
        }
    }

    @Override
    public void onContactCellPhone(int position) {
        RefundAfterBean paidOrdersBean = mRegimentalOrderBeanAllList.get(position);
        if (paidOrdersBean != null) {
            String callContactCellPhone = paidOrdersBean.getCallContactCellPhone();
            // Dials only when the phone text is non-empty. Otherwise a toast reports that the
            // customer's phone is empty.
            if (!StringUtils.isEmpty(callContactCellPhone)){
                isCallPhone(callContactCellPhone);
            }else{
                Toasty.normal(getActivity(), "下单用户电话为空").show();
            }
        }
    }

    /**
     * 获取营运中心管理用户的“申请退款中”订单列表
     * @param limit
     * @param offset
     */
    private void getReturnOrderList(int limit, int offset) {
        // Casts to NormalActivity to read the user name, so this fragment must be hosted by that
        // activity.
        NormalActivity activity = (NormalActivity) getActivity();
        Map<String, Object> param = new HashMap<String, Object>();// 存放参数
        param.put("userId", getUserId());
        param.put("userName", activity.getUserName());
        param.put("limit", limit);
        param.put("offset", offset);

        // The signature is computed over userId, userName, limit and offset before the "sign"
        // entry is added, so the signature never covers itself.
        String signTemp = ApiSign.getSignObject(param, "YOUR_API_SIGN_KEY");//密钥

        param.put("sign", signTemp);// 签名

        String jsonStu = JSON.toJSONString(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStu);
        String requestURL = UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERLIST_operate;
        // The request carries the JSON body and also the parameter map, and is tagged with its own
        // URL.
        PostRequest postRequest = OkGo.post(requestURL).tag(requestURL).upRequestBody(body).paramsObject(param);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A failed load-more puts the footer back into the "more available" state so the
                // user can scroll to retry.
                if (loadType == 2) {//加载更多
                    swipeTarget.loadMoreFinish(false, true);
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(
                        getActivity(),
                        "网络提示",
                        "网络不佳"
                );
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // An empty response body shows a warning and stops, leaving the list and paging
                // state unchanged.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(
                            getActivity(),
                            "温馨提示",
                            "后台异常，未返回任何数据，" + "\n请联系相关人员！"
                    );
                    return;
                }
                // Expects a wrapper with status, message and a rows string. Only the statuses "OK"
                // and "ERROR" get specific handling.
                NetJavaApi3 mNetJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = mNetJavaApi3.getStatus();
                String message = mNetJavaApi3.getMessage();
                if (status.equals("OK")) {//操作成功
                    String RegimentalOrderBeanlistString = mNetJavaApi3.getRows();
                    // Treats an empty rows string and a literal "[]" the same: both count as no
                    // data.
                    if (!StringUtils.isEmpty(RegimentalOrderBeanlistString) && !RegimentalOrderBeanlistString.equals("[]")) {
                        List<RefundAfterBean> mRegimentalOrderBeanList = JSON.parseObject(RegimentalOrderBeanlistString, new TypeReference<List<RefundAfterBean>>() {
                        });
                        if (mRegimentalOrderBeanList != null && mRegimentalOrderBeanList.size() > 0) {
                            // The page counter advances only when rows arrive, so an empty page
                            // does not skip ahead.
                            OperateRefuseOrderFragment.this.offset++;
                            // A refresh also swaps the empty-state panel for the list before
                            // replacing all rows with the first page.
                            if (loadType == 1) {//刷新
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (mRegimentalOrderBeanAllList != null && mRegimentalOrderBeanAllList.size() > 0) {
                                    mRegimentalOrderBeanAllList.clear();
                                }
                                mRegimentalOrderBeanAllList.addAll(mRegimentalOrderBeanList);
                            } else if (loadType == 2) {//加载更多
                                mRegimentalOrderBeanAllList.addAll(mRegimentalOrderBeanList);
                            }
                            // After either branch, the adapter is given the whole accumulated
                            // list, not just the new page, and redrawn.
                            mAdapter.addData(mRegimentalOrderBeanAllList);
                            mAdapter.notifyDataSetChanged();
                            // Compares with a fixed 10. A full page keeps load-more enabled, and a
                            // page of, say, 7 rows marks the end of data.
                            if (mRegimentalOrderBeanList.size() >= 10) {
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            // An empty first page clears the list so stale rows disappear. An
                            // empty later page only marks the end of data.
                            if (loadType == 1) {//刷新
                                mRegimentalOrderBeanAllList.clear();
                                mAdapter.addData(mRegimentalOrderBeanAllList);
                                mAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {//加载更多
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else {
                        if (loadType == 1) {//刷新
                            mRegimentalOrderBeanAllList.clear();
                            mAdapter.addData(mRegimentalOrderBeanAllList);
                            mAdapter.notifyDataSetChanged();
                        } else if (loadType == 2) {//加载更多
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    }
                } else if (status.equals("ERROR")) {//操作失败
                    // On a server error during load-more, the footer is re-enabled so another
                    // scroll can retry the same page.
                    if (loadType == 2) {//加载更多
                        swipeTarget.loadMoreFinish(false, true);
                    }
                    String tips;
                    if (!StringUtils.isEmpty(message)) {
                        tips = message;
                    } else {
                        tips = "后台异常，未返回任何数据，" + "\n请联系相关人员！";
                    }
                    MessageDialog.show(
                            getActivity(),
                            "",
                            "\n" + tips
                    );
                }
                // Runs for every non-empty response. It shows the empty panel when no rows are
                // held, otherwise it makes sure the list container is visible.
                if (mRegimentalOrderBeanAllList.size() == 0) {
                    rlEmptShow.setVisibility(View.VISIBLE);
                } else {
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    rlEmptShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 确认司机取货
     *
     * @param returnId
     * @param handler
     * @param orderId
     */
    private void getGoods(String returnId, Handler handler,String orderId) {
        // Sends the return record id as returnId together with the order id. The signature is
        // computed over these two fields before "sign" is added.
        Map<String, Object> param = new HashMap<String, Object>();// 存放参数
        param.put("returnId", returnId);
        param.put("orderId", orderId);

        String signTemp = ApiSign.getSignObject(param, "YOUR_API_SIGN_KEY");//密钥

        param.put("sign", signTemp);// 签名

        String jsonStu = JSON.toJSONString(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStu);
        // Unlike the list request, this one has no tag and sends only the JSON body.
        PostRequest postRequest = OkGo.post(UrlUtils.API_SOPHOUSINGORDER_GETGOODS).upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(
                        getActivity(),
                        "网络提示",
                        "网络不佳"
                );
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(
                            getActivity(),
                            "温馨提示",
                            "后台异常，未返回任何数据，" + "\n请联系相关人员！"
                    );
                    return;
                }
                NetJavaApi3 mNetJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = mNetJavaApi3.getStatus();
                String message = mNetJavaApi3.getMessage();
                // On "OK", posts 10026 so the list reloads from page one, then toasts the server's
                // message.
                if (status.equals("OK")) {//操作成功
                    SwapSpaceApplication mrkdApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                    handler.sendEmptyMessage(10026);
                    Toasty.success(getActivity(), message+ "").show();
                } else if (status.equals("ERROR")) {//操作失败
                    String tips;
                    if (!StringUtils.isEmpty(message)) {
                        tips = message;
                    } else {
                        tips = "后台异常，未返回任何数据，" + "\n请联系相关人员！";
                    }
                    MessageDialog.show(
                            getActivity(),
                            "",
                            "\n" + tips
                    );
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The dialog currently on screen. It is set to null when closed so the click handler can tell
     * whether one is open.
     */
    Dialog bottomDialog  = null;
    /**
     * Position of the tapped order in mRegimentalOrderBeanAllList. The confirm button uses it to
     * find that order's orderId.
     */
    private int userClickeItem = 0;
    /**
     * 显示退货商品底部对话框
     *
     * @param position
     */
    private void showShoppingCatDialog(int position) {
        // Saved before the dialog is built because the button click that needs it arrives later,
        // through onClick.
        this.userClickeItem = position;
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.regimental_float_shop_item, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The dialog spans the full screen width and half its height. For example, a 1080 by 1920
        // screen gives a 1080 by 960 panel.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        ImageView iv_mini_search_closed = contentView.findViewById(R.id.iv_mini_search_closed);//关闭
        Button btn_shopping_cart_settlement = contentView.findViewById(R.id.btn_shopping_cart_settlement2);//同意退款
        RecyclerView smrv_shopping_cart = contentView.findViewById(R.id.smrv_shopping_cart);
        // Both dialog controls are routed to this fragment's onClick, which tells them apart by
        // view id.
        btn_shopping_cart_settlement.setOnClickListener(this);
        iv_mini_search_closed.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrv_shopping_cart.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,  R.drawable.divider_device_list_1dp));
        smrv_shopping_cart.setLayoutManager(linearLayoutManager);
        smrv_shopping_cart.setAdapter(shoppingCartMiniRecyclerAdapter);
    }

    @Override
    public void onClick(View v) {
        //关闭对话框
        if (v.getId() == R.id.iv_mini_search_closed) {
            // Closing dismisses the dialog and drops the reference so a later dialog starts fresh.
            if (bottomDialog != null) {
                bottomDialog.dismiss();
                bottomDialog = null;
            }
        }else if(v.getId() == R.id.btn_shopping_cart_settlement2) {//同意退款
            // Confirming needs at least one item, a logged-in mechanism from the application and a
            // non-empty orderId. Each missing piece gets its own toast.
            if (shoppingCartMiniRecyclerAdapter.getData().size() > 0) {
                List<RefundAfterChildBean> mRegimentalChildOrdersBeanList = shoppingCartMiniRecyclerAdapter.getData();
                SwapSpaceApplication mrkdApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                MechanismLoginReturnBean mechanismInfo = mrkdApplication.getMechanismInfo();
                // Reads the order id through userClickeItem, so the main list must not have been
                // reordered or reloaded since the dialog opened.
                String orderId = "" + mRegimentalOrderBeanAllList.get(userClickeItem).getOrderId();
                // The dialog is closed only after the confirm request has been started. Missing
                // data leaves it open.
                if (mechanismInfo != null) {
                    if (!StringUtils.isEmpty(orderId)){
                        returnedOrderConfirm(mechanismInfo.getOrganuserid(), orderId, mRegimentalChildOrdersBeanList, allOrderHandler);
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                            bottomDialog = null;
                        }
                    }else{
                        Toasty.normal(getActivity(), "订单编号为空").show();
                    }
                }else{
                    Toasty.normal(getActivity(), "用户编号为空").show();
                }
            } else {
                Toasty.normal(getActivity(), "购物车产品为空，无法同意退货！").show();
            }
        }
    }

    /**
     * Inner, non-static handler that runs on the thread that created the fragment. It calls the
     * fragment's own getReturnOrderList.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Resets to page one in refresh mode, the same way onRefresh does, so the
                // confirmed order's new state is fetched.
                case 10026: {//操作成功后重新刷新列表
                    offset = 1;
                    loadType = 1;
                    getReturnOrderList(limit, (offset - 1) * limit + 1);
                    break;
                }
            }
        }
    }

    /**
     * 同意退款
     *
     * @param organUserId
     * @param orderId
     * @param mRegimentalChildOrdersBeanList
     * @param handler
     */
    private void returnedOrderConfirm(String organUserId, String orderId, List<RefundAfterChildBean> mRegimentalChildOrdersBeanList, Handler handler) {
        // Sends the mechanism's organUserId as userId, with the host activity's user name and the
        // order id.
        Map<String, Object> param = new HashMap<String, Object>();// 存放参数
        NormalActivity activity = (NormalActivity) getActivity();
        param.put("userId", organUserId);
        param.put("userName", activity.getUserName());
        param.put("orderId", orderId);
        List<Object> orderItemsList = new ArrayList<Object>();
        // Builds one map per non-null item, holding its amount and productId. A null or empty list
        // sends an empty productItems array.
        if (mRegimentalChildOrdersBeanList != null && mRegimentalChildOrdersBeanList.size() > 0) {
            for (int i = 0; i < mRegimentalChildOrdersBeanList.size(); i++) {
                RefundAfterChildBean shopCartChildBean = mRegimentalChildOrdersBeanList.get(i);
                if (shopCartChildBean != null) {
                    Map<String, Object> statusItems = new HashMap<String, Object>();
                    statusItems.put("amount", shopCartChildBean.getVirProductNum());
                    statusItems.put("productId", shopCartChildBean.getProductId());
                    orderItemsList.add(statusItems);
                }
            }
        }
        // The item list is added before signing, so the signature covers the nested item maps as
        // well.
        param.put("productItems", orderItemsList);

        String signTemp = ApiSign.getSignObject(param, "YOUR_API_SIGN_KEY");//密钥

        param.put("sign", signTemp);// 签名

        String jsonStu = JSON.toJSONString(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStu);
        PostRequest postRequest = OkGo.post(UrlUtils.API_SOPHOUSINGORDER_RETURNEDORDERCONFIRM).upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(
                        getActivity(),
                        "网络提示",
                        "网络不佳"
                );
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(
                            getActivity(),
                            "温馨提示",
                            "后台异常，未返回任何数据，" + "\n请联系相关人员！"
                    );
                    return;
                }
                NetJavaApi3 mNetJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = mNetJavaApi3.getStatus();
                String message = mNetJavaApi3.getMessage();
                if (status.equals("OK")) {//操作成功
                    SwapSpaceApplication mrkdApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                    // On "OK", records the values 4 and 1 through the application's
                    // imdata.setRegBuyingOrder, then posts 10026 to reload the list.
                    mrkdApplication.imdata.setRegBuyingOrder(4, 1);
                    handler.sendEmptyMessage(10026);
                } else if (status.equals("ERROR")) {//操作失败
                    String tips;
                    if (!StringUtils.isEmpty(message)) {
                        tips = message;
                    } else {
                        tips = "后台异常，未返回任何数据，" + "\n请联系相关人员！";
                    }
                    MessageDialog.show(
                            getActivity(),
                            "",
                            "\n" + tips
                    );
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Public entry point for reloading from the first page. It does the same as onRefresh, without
     * the swipe gesture.
     */
    public void regetData() {
        offset = 1;
        loadType = 1;
        getReturnOrderList(limit, (offset - 1) * limit + 1);
    }
}
