/*
 * Shows one tab of operator-side orders in a paged, pull-to-refresh list and lets the user act on
 * an order depending on its state. initView picks the order-state filter from the tab number, and
 * initData, onRefresh, regetData, the load-more listener, the reload handler and onActivityResult
 * all funnel into getUserOrders, which posts a signed JSON request and merges the returned page
 * into the list shared with the adapter. offset and loadType are shared state: callers set them
 * before a request, and the success callback reads loadType to decide between replacing and
 * appending, then advances offset. Item taps either open the QR scanner, after a camera permission
 * check, or confirm goods arrival, and a successful confirmation sends message 10026 to
 * AllOrderHandler to reload page one.
 */
package com.seldenix.space.zh.fragment.operate.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.OrderRegimentalAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.RegimentalOrdersBean;
import com.seldenix.space.zh.fragment.operate.OperateHomeFragment;
import com.seldenix.space.zh.ui.qr.code.ScanneraQrWidthInputActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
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
import org.jetbrains.annotations.NotNull;

/**
 * Lazy-loading list fragment that also receives row taps and phone-button taps from
 * OrderRegimentalAdapter through ButtonInterface.
 */
public class OperateOrderFragment extends BaseLazyFragment implements OnRefreshListener, OrderRegimentalAdapter.ButtonInterface {
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    Unbinder unbinder;
    /**
     * Tab index read from the "tabNo" argument in initView; it selects the orderState filter and
     * is passed to the adapter and to the application's per-tab reload flag.
     */
    private int tabNo = 0;
    public static final String USER_ROLE_TYPE = "USER_ROLE_TYPE";
    private int limit = 10;//默认加载10条
    /**
     * One-based number of the next page to fetch; reset to 1 before each full reload and
     * incremented only when a request returns at least one row.
     */
    private int offset = 1;
    int loadType = 1;//1 下拉刷新  2 加载更多
    /**
     * Comma-separated state filter sent to the server; initView overwrites it for tabs 0 to 3, so
     * this default stays only for other tab numbers.
     */
    private String orderState = "0,1,14";
    private String userType = "2";
    /**
     * Taken from the parent OperateHomeFragment in onAttach and replaced by regetData.
     */
    private int orderSourceType = 0;
    /**
     * Backing list shared with the adapter; row positions from adapter callbacks index into it, so
     * it must stay in step with what the adapter shows.
     */
    private ArrayList<RegimentalOrdersBean> mRegimentalOrderBeanList = new ArrayList<>();
    private OrderRegimentalAdapter mAdapter = null;
    /**
     * Created with the fragment, so it posts to the Looper of the thread that constructs the
     * fragment.
     */
    private AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Set to the tapped order's id in onItemOnClick.
     */
    private int orderId = 0;//下单id

    public OperateOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty Bundle so getArguments is never null; tabNo and orderSourceType stay at 0
     * unless the caller adds those keys.
     */
    public static OperateOrderFragment newInstance() {

        Bundle args = new Bundle();

        OperateOrderFragment fragment = new OperateOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // An "orderSourceType" argument is read first, but the parent's value assigned just below
        // always replaces it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("orderSourceType")) {
                orderSourceType = bundle.getInt("orderSourceType", 0);
            }
        }
        // Requires the parent fragment to be an OperateHomeFragment; any other parent, or none,
        // throws here.
        orderSourceType = ((OperateHomeFragment) getParentFragment()).getOrderSourceType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound views here, which is why the list request's success
        // callback checks swipeToLoadLayout for null before touching the UI.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View bindLayout(@NonNull @NotNull LayoutInflater inflater) {
        // Inflated without a parent; the view is bound to the annotated fields right away so
        // initView can use them.
        mRootView = inflater.inflate(R.layout.fg_operate_order, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // Reads the tab before the filter is chosen below; a missing key keeps tab 0.
            if (arguments.containsKey("tabNo")) {

                tabNo = arguments.getInt("tabNo", 0);
            }
        }

        // 按标签页选择要查询的订单状态
        if (tabNo == 0) {
            orderState = "0,1,14,16,17";
        } else if (tabNo == 1) {
            orderState = "14";
        } else if (tabNo == 2) {
            orderState = "6,10,13,15";
        } else if (tabNo == 3) {
            orderState = "5,7";
        }

        // 1. 初始化一个LinearLayoutManager。
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Divider between rows, drawn with divider_device_list and sized to the layout manager's
        // orientation.
        final MyDividerItemDecoration2 itemDecoration2 = new MyDividerItemDecoration2(getActivity(), manager.getOrientation(), false);
        itemDecoration2.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(itemDecoration2);
        swipeTarget.useDefaultLoadMore();
        // The second argument marks more pages as available, so load-more is active before the
        // first page arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more converts the page number into a one-based row offset: with limit 10
                // and offset 2 after the first page, it sends (2 - 1) * 10 + 1 = 11.
                loadType = 2;
                getUserOrders(orderState, "" + limit, "" + (((offset - 1) * limit) + 1) + "");
            }
        });
        swipeTarget.setLayoutManager(manager);
        //2. 设置Adapter。
        mAdapter = new OrderRegimentalAdapter(getActivity(), mRegimentalOrderBeanList, tabNo, ((NormalActivity) getActivity()));
        swipeTarget.setAdapter(mAdapter);
        //3。 设置监听器。
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter.setButtonSetOnclick(this);


    }


    /**
     * Lazy-load hook: the first call always loads page one, and later calls reload only when the
     * application's flag for this tab equals 1.
     */
    @Override
    protected void initData() {
        //用于判断是否需要刷新数据
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        if (!isLoadData) {
            isLoadData = true;
            offset = 1;
            loadType = 1;
            getUserOrders(orderState, "" + limit, "" + offset);
        } else {
            if (application.imdata.getRegBuyingOrder(tabNo) == 1) {
                // The flag is reset to 0 after the reload is started, so a later return to this
                // tab does not fetch again unless something sets it back to 1.
                isLoadData = true;
                offset = 1;
                loadType = 1;
                getUserOrders(orderState, "" + limit, "" + offset);
                application.imdata.setRegBuyingOrder(tabNo, 0);
            }
        }
    }

    /**
     * Pull-to-refresh: starts again from page one and replaces the list in the success callback.
     */
    @Override
    public void onRefresh() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        offset = 1;
        loadType = 1;
        getUserOrders(orderState, "" + limit, "" + offset);

    }

    /**
     * Stores a new source type from outside and reloads page one with the same tab filter.
     */
    public void regetData(int orderSourceType) {
        this.orderSourceType = orderSourceType;
        offset = 1;
        loadType = 1;
        getUserOrders(orderState, "" + limit, "" + offset);
    }

    /**
     * 获取个人订单信息
     *
     * @param orderState
     * @param limit
     * @param offset
     */
    private void getUserOrders(String orderState, String limit, String offset) {
        // Requires the host activity to be a NormalActivity, which supplies the user name.
        NormalActivity activity = (NormalActivity) getActivity();

        Map<String, String> params = new HashMap<>();

        String userName = activity.getUserName();

        params.put("userId", getUserId());
        params.put("orderState", orderState);
        params.put("userName", userName);
        params.put("limit", limit);
        params.put("offset", offset);
        //签名
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);

        String s = JSON.toJSONString(params);
        // Parameters go out as a JSON body rather than form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        PostRequest<String> api = (PostRequest<String>) OkGo.<String>post(UrlUtils.API_SOPHOUSINGORDER_GETUSERORDERS_operate).upRequestBody(body);
        api.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The view may be gone by the time the response arrives; returning here avoids
                // touching unbound views.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // An empty body shows an alert and leaves the list and offset as they were.
                boolean empty = StringUtils.isEmpty(response.body());

                if (empty) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                try {

                    NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = netJavaApi.getStatus();
                    String message = netJavaApi.getMessage();
                    if (status.equals("OK")) {
                        //数据解析
                        String rows = netJavaApi.getRows();
                        // A null, empty or literal "[]" rows string is treated as no data.
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                            List<RegimentalOrdersBean> regimentalOrderBeanList = JSON.parseObject(rows, new TypeReference<List<RegimentalOrdersBean>>() {
                            });
                            if (regimentalOrderBeanList != null && regimentalOrderBeanList.size() > 0) {
                                // The page counter moves forward only when rows arrive, so an
                                // empty page leaves load-more asking for the same offset.
                                OperateOrderFragment.this.offset = OperateOrderFragment.this.offset + 1;
                                // Refresh replaces the list and brings the list view back from the
                                // empty state; load-more appends to what is shown.
                                if (loadType == 1) {
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if (mRegimentalOrderBeanList != null && mRegimentalOrderBeanList.size() > 0) {
                                        mRegimentalOrderBeanList.clear();
                                    }
                                    mRegimentalOrderBeanList.addAll(regimentalOrderBeanList);
                                } else if (loadType == 2) {
                                    mRegimentalOrderBeanList.addAll(regimentalOrderBeanList);
                                }

                                // The adapter is handed the whole backing list, not just the new
                                // page, and then redrawn.
                                mAdapter.addData(mRegimentalOrderBeanList);
                                mAdapter.notifyDataSetChanged();

                                // More pages are assumed while a page is full: 10 rows keeps
                                // load-more on, and 7 rows turns it off. The test uses the literal
                                // 10, which matches limit's value.
                                if (regimentalOrderBeanList.size() >= 10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }

                            } else {
                                // A parsed but empty page on refresh clears the list; on load-more
                                // it only turns off further loading.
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
                        // A failed load-more keeps load-more enabled so the user can try the same
                        // page again.
                        if (loadType == 2) {//加载更多
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                    // The empty view follows the final list size, whichever branch ran above.
                    if (mRegimentalOrderBeanList.size() == 0) {
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }


                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network failure during load-more leaves load-more enabled so it can be
                // retried.
                if (loadType == 2) {//加载更多
                    swipeTarget.loadMoreFinish(false, true);
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed in both onSuccess and onError.
                WaitDialog.show(getActivity(), "加载中");
            }


        });
    }


    @Override
    public void onItemOnClick(int position) {

        // The tapped row is looked up in the backing list, so position must be within its current
        // size.
        RegimentalOrdersBean regimentalOrdersBean = mRegimentalOrderBeanList.get(position);

        // This local value comes from the tapped order and hides the field of the same name.
        int orderSourceType = regimentalOrdersBean.getOrderSourceType();
        String orderGroupCode = regimentalOrdersBean.getOrderGroupCode();

        if (regimentalOrdersBean != null) {
            int orderState = regimentalOrdersBean.getOrderState();

            orderId = regimentalOrdersBean.getId();
            // Action depends on the order's numeric state: 2 asks for pickup confirmation, 14
            // opens the QR scanner, and 17 with source type 4 confirms arrival; other states do
            // nothing.
            if (orderState == 2) {
                SelectDialog.show(getActivity(), "\n",
                        "\n请确认配送员已经取货",
                        "确认取货", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            } else if (orderState == 14) {

                int orderID = mRegimentalOrderBeanList.get(position).getId();

                // Runtime permission checks apply only from API 23 up; older versions open the
                // scanner directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                        requestCamera(orderGroupCode);//去请求权限
                    } else {
                        useCamera(orderGroupCode);
                    }
                } else {
                    useCamera(orderGroupCode);
                }
            } else if (orderState == 17) {
                // Only orders whose own source type is 4 get the arrival dialog.
                if (orderSourceType == 4) {
                    SelectDialog.show(getActivity(), "\n", "\n确认商品到店？", "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //商品到店
                            confirmAdviceGood(regimentalOrdersBean.getId() + "", allOrderHandler);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }

            }


        }
    }


    /**
     * 请求相机
     */
    private void requestCamera(String orderGroupCode) {
        // Granting starts the scanner with the same group code; denying, or denying with "never
        // ask again", shows the same toast and nothing else.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                useCamera(orderGroupCode);
            }

            @Override
            public void onDenied() {
                Toasty.normal(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();

            }

            @Override
            public void onNeverAsk() {
                Toasty.normal(getActivity(), "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }
        });
    }

    /**
     * 相机
     */
    private void useCamera(String orderGroupCode) {
        // The scanner receives the order's group code under "orderGroupCode"; request code 188 is
        // what onActivityResult checks to reload the list.
        Intent intent = new Intent(getActivity(), ScanneraQrWidthInputActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderGroupCode", orderGroupCode);
        intent.putExtras(bundle);
        startActivityForResult(intent, 188);
    }

    @Override
    public void onButtonOnClick(int position, String type, int orderId, String verCode, String goods) {


    }

    @Override
    public void onContactCellPhone(int position) {
        // Rows are read from the backing list by adapter position; an empty number shows a toast
        // instead of going on to isCallPhone.
        RegimentalOrdersBean orderBean = mRegimentalOrderBeanList.get(position);
        if (orderBean != null) {
            String contactCellPhone = orderBean.getContactCellPhone();
            if (!StringUtils.isEmpty(contactCellPhone)) {
                isCallPhone(contactCellPhone);
            } else {
                Toasty.normal(getActivity(), "下单用户电话为空").show();
            }
        }
    }

    @Override
    public void onDeliveryMobile(int position) {
        // Same flow as onContactCellPhone, using the delivery number and its own empty-number
        // toast.
        RegimentalOrdersBean orderBean = mRegimentalOrderBeanList.get(position);
        if (orderBean != null) {
            String deliveryMobile = orderBean.getDeliveryMobile();
            if (!StringUtils.isEmpty(deliveryMobile)) {
                isCallPhone(deliveryMobile);
            } else {
                Toasty.normal(getActivity(), "配送员电话为空").show();
            }
        }
    }

    /**
     * 修改订单状态
     *
     * @param userCode
     * @param orderId
     * @param orderState
     */
    private void modifyOrderState(String userCode, String orderId, String orderState, Handler updateOrderStateHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("orderId", orderId);
        params.put("orderState", orderState);
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        String jsonString = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        PostRequest<String> api = (PostRequest<String>) OkGo.<String>post(UrlUtils.API_SOPHOUSINGORDER_MODIFYORDERSTATE).upRequestBody(body);
        api.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Unlike the list request, this callback has no check for a destroyed view and
                // touches swipeToLoadLayout directly.
                boolean empty = StringUtils.isEmpty(response.body().toString());

                if (empty) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    // The reload is posted through the handler instead of being run in this
                    // callback.
                    updateOrderStateHandler.sendEmptyMessage(10026);
                    Toasty.success(getActivity(), "" + message).show();
                } else if (status.equals("ERROR")) {
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }


    /**
     * Reloads page one when it receives message 10026, the code sent by modifyOrderState and
     * confirmAdviceGood after an "OK" response; other message codes are ignored.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
            if (message.what == 10026) {
                offset = 1;
                loadType = 1;
                // Setting isLoadData keeps initData from starting a second first-time load.
                isLoadData = true;
                getUserOrders(orderState, "" + limit, "" + offset);

            }
        }
    }


    /**
     * 确认商品到店
     */
    private void confirmAdviceGood(String orderID, Handler updateOrderStateHandler) {//orderID  订单ID
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderID);

        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        String jsonString = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        PostRequest<String> api = (PostRequest<String>) OkGo.<String>post(UrlUtils.API_sopHousingOrder_confirmAdviceGood).upRequestBody(body);
        api.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Empty bodies stop before parsing, so the status checks below only see a
                // non-empty body.
                boolean empty = StringUtils.isEmpty(response.body().toString());
                if (empty) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    updateOrderStateHandler.sendEmptyMessage(10026);
                    Toasty.success(getActivity(), "" + message).show();
                } else if (status.equals("ERROR")) {
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either test is enough: any return from the scanner started with request code 188 reloads
        // page one, whatever its result, and so does resultCode 189 from any request.
        if (resultCode == 189 || requestCode == 188) {
            offset = 1;
            loadType = 1;
            getUserOrders(orderState, "" + limit, "" + offset);
        }
    }
}
