/*
 * Shows a paged list of after-sales return orders for the logged-in organisation and handles the
 * actions offered on each row. onLazyInitView, onRefresh, regetData, onActivityResult and the
 * load-more listener all call getMyOrders. getMyOrders posts a signed request and merges the
 * returned page into mMyOrderInfoBeanList according to loadType, then refreshes the adapter and
 * switches between the list and the empty view. buttonOperate and gotoDetailed implement the
 * adapter's callback interface. Cancelling, arbitration and a RESULT_OK from the detail or
 * delivery screens all end in onRefresh, so the list reloads from page 1. The offset and loadType
 * fields are shared by every load path.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.aftermarket.AfterMarketTabAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.OrderReturnListBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.aftermarket.SaleServiceOrderDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.DeliverGoodsActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.LogisticsAfterActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Registered in onCreateView both as the adapter's row callback and as the swipe layout's refresh
 * listener.
 */
public class AfterMarketTabFragment extends BaseFragment implements AfterMarketTabAdapter.IHomeGoodCallBack ,OnRefreshListener{

    /**
     * Read from the arguments in onCreateView, defaulting to 0, and passed to the adapter.
     */
    private int tabNumber = 0;
    private Unbinder unbinder;
    /**
     * Only tabNumber is read back from these arguments, in onCreateView before the adapter is
     * built.
     */
    public static AfterMarketTabFragment newInstance(int tabNumber,String search) {
        final Bundle args = new Bundle();
        args.putInt("tabNumber", tabNumber);
        args.putString("search", search);
        final AfterMarketTabFragment fragment = new AfterMarketTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sent as the page size. The end-of-list test in getMyOrders compares against a fixed 10
     * rather than this field.
     */
    private int limit =10;
    /**
     * Page number for the next load-more request. Every fresh load resets it to 1, and each
     * non-empty page adds 1. For example, after page 1 returns rows, offset is 2, so the next
     * load-more asks for page 2.
     */
    private int offset =0;
    /**
     * Kind of load in flight: 1 for the first load and regetData, 2 for load-more, 3 for refresh.
     * Types 1 and 3 replace the list and 2 appends to it. onLazyInitView does not set it, so the
     * first load replaces the list because the field still starts at 1.
     */
    private int loadType = 1;
    private int orderState = 0;
    private AfterMarketTabAdapter orderSecondAdapter = null;
    private final int SDK_PAY_FLAG = 1;
    private OrderHandler orderHandler = new OrderHandler();
    /**
     * Handed to the adapter when it is created. getMyOrders fills it in place with clear and
     * addAll, and the row callbacks index into it by the position the adapter reports.
     */
    private ArrayList<OrderReturnListBean> mMyOrderInfoBeanList = new ArrayList<>();
    /**
     * Set to true only by the onAttach(Activity) overload and by isOnAttach().
     */
    private boolean isOnAttach = false;
    private String purchaseCode = "";
    private int beforeProcess = 100;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isOnAttach = true;
    }

    @Override
    public void buttonOperate(int position, String type) {
        final OrderReturnListBean orderReturnListBean = mMyOrderInfoBeanList.get(position);
        if(orderReturnListBean==null){
            return ;
        }
        final NormalActivity nbActivity = (NormalActivity) getActivity();
        // An empty label returns here. A label that matches no branch also does nothing.
        if(StringUtils.isEmpty(type)) return ;
        if (type.equals("联系平台")) {
            nbActivity.isCallPhones("400-0000000");
        } else if (type.equals("联系卖家")) {
            nbActivity.isCallPhones(orderReturnListBean.getCustomerServicePhone());
        } else if (type.equals("发货")) {
            Bundle bundle = new Bundle();
            bundle.putString("returnId", "" + orderReturnListBean.getOrderReturnId());
            Intent intent = new Intent(getActivity(), DeliverGoodsActivity.class);
            intent.putExtras(bundle);
            // Goes through requestDeliverLauncher, whose callback calls onRefresh when delivery
            // returns RESULT_OK.
            requestDeliverLauncher.launch(intent);

        } else if (type.equals("取消售后")) {
            // Only the confirm button calls cancelAfter; the cancel listener is empty, so
            // dismissing changes nothing.
            SelectDialog.show((NormalActivity) getActivity(), "", "\n确定取消售后吗？", "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelAfter(orderReturnListBean);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        } else if (type.equals("申请平台仲裁")) {
            // Same confirm pattern as cancellation, but the confirm button leads to
            // applyArbitration.
            SelectDialog.show((NormalActivity) getActivity(), "", "\n确定申请平台仲裁吗？", "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            applyArbitration(orderReturnListBean);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        } else if (type.equals("查看物流")) {
            Bundle bundle = new Bundle();
            bundle.putString("returnId", "" + orderReturnListBean.getOrderReturnId());
            // Logistics and delivery receive the id under "returnId", while the detail screen in
            // gotoDetailed receives it under "orderReturnId".
            goToActivity(getActivity(), LogisticsAfterActivity.class, bundle);
        }

    }

    /**
     * Posts the return id to the arbitration endpoint. On gateway code 2000 with status "OK" it
     * shows a toast and reloads from page 1. Any other outcome shows the gateway message in a
     * dialog.
     */
    private void applyArbitration(OrderReturnListBean mMyOrderInfoBean) {
        final NormalActivity nbActivity = (NormalActivity) getActivity();
        // Returns when the fragment has no host activity, so no request is sent.
        if (nbActivity == null) {
            return;
        }
        Map<String, Object> mapData = new HashMap<String, Object>();

        final JSONObject data = new JSONObject();
        data.put("orderReturnId", mMyOrderInfoBean.getOrderReturnId());

        mapData.put("data", data);
        // The signature is computed while the map holds only "data", then stored under "sign" in
        // the same map that becomes the request body.
        mapData.put("sign", ApiSignGateway.getSignAll(mapData,getContext(),2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),true));

        String urlShopping = UrlUtils.API_geteway_returnApplyArbitration;
        // The progress dialog shown here is dismissed in both onSuccess and onError.
        nbActivity.showProgressDialog();
        OkGo.<String>post(urlShopping,true,true, nbActivity).tag(urlShopping)
                .upRequestBody(nbActivity.mapToBody(mapData))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        nbActivity.dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        final String msg = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // A 2000 code alone is not enough; the status must also equal "OK",
                        // otherwise the same message dialog as the default branch appears.
                        switch (code) {
                            case 2000:
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                                    String responseData = gatewayReturnBean.getData();
                                    ToastManage.s(nbActivity, "申请平台仲裁成功！");
                                    onRefresh();
                                } else {
                                    MessageDialog.show(getContext(), "", "\n" + msg);
                                }
                                break;

                            default:
                                MessageDialog.show(getContext(), "", "\n" + msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only hides the progress dialog; no message is shown and
                        // the list is not reloaded.
                        nbActivity.dismissProgressDialog();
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
     * Works like applyArbitration, but also sends the organisation id taken from the host activity
     * and posts to the cancel endpoint.
     */
    private void cancelAfter(OrderReturnListBean mMyOrderInfoBean) {
        final NormalActivity nbActivity = (NormalActivity) getActivity();
        if (nbActivity == null) {
            return;
        }
        Map<String, Object> mapData = new HashMap<String, Object>();

        final JSONObject data = new JSONObject();
        data.put("organId", nbActivity.getMechanismOrganSysNo());
        data.put("orderReturnId", mMyOrderInfoBean.getOrderReturnId());

        mapData.put("data", data);
        mapData.put("sign", ApiSignGateway.getSignAll(mapData,getContext(),2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),true));

        String urlShopping = UrlUtils.API_geteway_orderReturnCancel;
        nbActivity.showProgressDialog();
        OkGo.<String>post(urlShopping,true,true, nbActivity).tag(urlShopping)
                .upRequestBody(nbActivity.mapToBody(mapData))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        nbActivity.dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        final String msg = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        switch (code) {
                            case 2000:
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                                    String responseData = gatewayReturnBean.getData();
                                    ToastManage.s(nbActivity, "取消成功！");
                                    // Reloads page 1 with loadType 3, so the cancelled row's new
                                    // state replaces the current list.
                                    onRefresh();
                                } else {
                                    MessageDialog.show(getContext(), "", "\n" + msg);
                                }
                                break;

                            default:
                                MessageDialog.show(getContext(), "", "\n" + msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        nbActivity.dismissProgressDialog();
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

    @Override
    public void gotoDetailed(int position) {
        OrderReturnListBean orderReturnListBean = mMyOrderInfoBeanList.get(position);
        if(orderReturnListBean!=null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderReturnId", orderReturnListBean.getOrderReturnId());
            Intent intent = new Intent(getActivity(), SaleServiceOrderDetailActivity.class);
            intent.putExtras(bundle);
            requestDataLauncher.launch(intent);
        }
    }

    /**
     * Returns true in every case and sets the flag as a side effect, so it never reports the
     * field's earlier value.
     */
    public boolean isOnAttach() {
        isOnAttach = true;
        return true;
    }


    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Both launchers are registered in onCreateView, and both callbacks reload the list only on
     * RESULT_OK.
     */
    private ActivityResultLauncher requestDataLauncher;
    private ActivityResultLauncher requestDeliverLauncher;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_supplier_organ_direct_order_tab, null);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        final DividerItemDecorationBottom dividerItemDecoration = new DividerItemDecorationBottom(getActivity(),
                mLayoutManager.getOrientation(),false);
        Drawable mDividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_f5_10);
        dividerItemDecoration.setDrawable(mDividerDrawable);
        swipeTarget.addItemDecoration(dividerItemDecoration);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        // tabNumber has to be read before the adapter is constructed, because the adapter receives
        // it as an argument.
        if (getArguments() != null) {
            tabNumber = getArguments().getInt("tabNumber", 0);
        }
        orderSecondAdapter = new AfterMarketTabAdapter(
                getActivity(),  mMyOrderInfoBeanList,getActivity(), this,tabNumber);
        swipeTarget.setAdapter(orderSecondAdapter);
        orderSecondAdapter.iHomeGoodCallBack(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.useDefaultLoadMore();
        // With SwipeMenuRecyclerView's (dataEmpty, hasMore) arguments, this marks the list as
        // non-empty with more to load, so scrolling to the end can fire the listener below.
        swipeTarget.loadMoreFinish(false, true);

        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more appends the page numbered by offset instead of replacing the list.
                loadType = 2;
                getMyOrders(limit,offset);
            }
        });
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    //You will get result here in result.data
                    if(result.getResultCode()==Activity.RESULT_OK){
                        onRefresh();
                    }
                });
        requestDeliverLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    //You will get result here in result.data
                    if(result.getResultCode()==Activity.RESULT_OK){
                        onRefresh();
                    }
                });
        // This text appears in the empty view that getMyOrders shows when the list has no rows.
        tvTips.setText("暂无订单");
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        offset = 1;
        getMyOrders(limit, 1);
    }

    /**
     * Posts size, page, the organisation id and a signature, then applies the response. Code 99204
     * ends the session. Code 2000 with status "OK" merges rows by loadType, sets the load-more
     * state and toggles the empty view. Any other code shows the gateway message.
     */
    private void getMyOrders(final int size, int page) {
        MechanismLoginReturnBean mLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mLoginReturnBean != null) {
            String organSysNo = mLoginReturnBean.getOrganSysNo();
        }
        final NormalActivity nbActivity = (NormalActivity) getActivity();
        if (nbActivity == null) {
            return;
        }
        Map<String, Object> mapData = new HashMap<String, Object>();

        final JSONObject data = new JSONObject();
        data.put("organId",nbActivity.getMechanismOrganSysNo());

        mapData.put("size", size);
        mapData.put("page", page);
        mapData.put("data", data);
        mapData.put("sign", ApiSignGateway.getSignAll(mapData,getContext(),2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),true));

        String urlShopping = UrlUtils.API_geteway_queryOrderReturnList;
        nbActivity.showProgressDialog();
        OkGo.<String>post(urlShopping,true,true, nbActivity).tag(urlShopping)
                .upRequestBody(nbActivity.mapToBody(mapData))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        nbActivity.dismissProgressDialog();
                        // Once the bound views are gone, the response is dropped without touching
                        // the list or the adapter.
                        if(swipeToLoadLayout==null){
                            return ;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        final String msg = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        switch (code) {
                            // Session expired: confirming marks the organisation as logged out,
                            // opens the login screen and finishes the activities tracked by
                            // AppManager.
                            case 99204:
                                MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                                nbActivity.startActivity(new Intent(nbActivity, LoginMechanismActivity.class));
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                                break;
                            case 2000:
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                                    String responseData = gatewayReturnBean.getData();

                                    // An empty body and the literal "[]" both count as no rows and
                                    // go to the else branch below.
                                    if (!StringUtils.isEmpty(responseData)&&!responseData.equals("[]")) {

                                        List<OrderReturnListBean> list = JSON.parseObject(responseData, new TypeReference<List<OrderReturnListBean>>() {
                                        });

                                        // Only a non-empty page advances offset, so an empty
                                        // load-more repeats the same page number next time.
                                        if (list != null && list.size() > 0) {
                                            offset++;

                                            swipeTarget.setVisibility(View.VISIBLE);
                                            if (loadType == 1 || loadType == 3) {
                                                mMyOrderInfoBeanList.clear();

                                                mMyOrderInfoBeanList.addAll(list);
                                            } else if (loadType == 2) {
                                                mMyOrderInfoBeanList.addAll(list);
                                            }
                                            // A short page ends load-more. Example: 25 rows in
                                            // pages of 10 arrive as 10, 10 and 5. After the third
                                            // page offset is 4 and hasMore is false, so no fourth
                                            // request is made.
                                            if (list.size()<10) {
                                                if(swipeTarget!=null) {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }
                                            } else {
                                                if(swipeTarget!=null) {
                                                    swipeTarget.loadMoreFinish(false, true);
                                                }
                                            }
                                        }
                                    } else {
                                        // An empty result on a first load or refresh clears the
                                        // rows already shown. On load-more the existing rows are
                                        // kept.
                                        if (loadType == 1 ||loadType == 3) {
                                            mMyOrderInfoBeanList.clear();
                                            swipeToLoadLayout.setLoadingMore(false);
                                        } else if (loadType == 2) {
                                            swipeToLoadLayout.setLoadingMore(false);
                                        }
                                    }
                                    // Runs after both branches, so the empty-view check below
                                    // always sees the merged list.
                                    orderSecondAdapter.notifyDataSetChanged();
                                    if (mMyOrderInfoBeanList.size() == 0) {
                                        swipeTarget.setVisibility(View.GONE);
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmptShow.setVisibility(View.GONE);
                                        swipeTarget.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    MessageDialog.show(getContext(), "", "\n" + msg);
                                }
                                break;

                            default:
                                MessageDialog.show(getContext(), "", "\n" + msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Stops both the refresh and load-more indicators so the user can retry.
                        // The list is left unchanged.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        nbActivity.dismissProgressDialog();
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
     * Stores the code and reloads page 1 with loadType 1, replacing the list. The stored code is
     * not part of the request that getMyOrders builds.
     */
    public void regetData(String code) {
        purchaseCode = code;
        loadType = 1;
        offset = 1;
        getMyOrders(limit, 1);
    }

    @Override
    public void onRefresh() {
        loadType = 3;
        offset = 1;
        getMyOrders(limit, 1);
    }

    /**
     * Reads the system brightness setting and returns 0 when the setting does not exist.
     */
    public static int getScreenBrightness(Activity activity) {
        int value = 0;
        ContentResolver cr = activity.getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return value;
    }

    /**
     * 设置当前屏幕亮度值 0--255
     */
    private void setScreenBrightness(int paramInt) {
        // Converts the 0–255 value to the window's 0–1 fraction, for example 128 / 255F ≈ 0.502.
        // This changes only this activity's window, not the system setting.
        WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
        localLayoutParams.screenBrightness = paramInt / 255F;
        getActivity().getWindow().setAttributes(localLayoutParams);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                loadType = 3;
                offset = 1;
                getMyOrders(limit, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
