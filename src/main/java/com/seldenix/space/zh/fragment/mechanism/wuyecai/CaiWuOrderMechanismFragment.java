/*
 * Shows one organization's order list for the selected status tab, loads it page by page from the
 * gateway, and handles the per-order buttons the adapter reports back. getOrderList is the single
 * loader: onRefresh and initData reload from page 1, loadMoreData asks for the page held in
 * mOffset, and the shared mMyOrderInfoBeanList is replaced or appended according to mLoadType
 * before the adapter is notified. Paying fetches a pay string, runs the Alipay PayTask on a worker
 * thread and hands the result to PayHandler. Cancelling runs a confirm request, then a reason
 * query, then a picker. Confirming receipt, a successful payment, an OK result from the detail
 * screen and any AllOrderHandler message each end in onRefresh.
 */
package com.seldenix.space.zh.fragment.mechanism.wuyecai;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.adapter.mechanism.purchaseBM.MechanismBMOrdersAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.DoPayOrderBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.bean.PayResult;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.CancelReasonBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.LogisticsActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismCaiGouOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismGoodsListActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowMenberTipDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the adapter's button listener, the load-more listener and the pull-to-refresh listener,
 * so every list action comes back to this class.
 */
public class CaiWuOrderMechanismFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Selected tab, expected 0 to 3; initView and reDate map it to OrderStatus.
     */
    private int tabNo = 0;
    /**
     * Status filter sent to the server as a string: -1 for tab 0, otherwise the same number as tab
     * 1, 2 or 3. A tab outside 0 to 3 leaves the previous value in place.
     */
    private int OrderStatus = -1;
    /**
     * Order source, 9 unless the arguments or reDate give another. The value 8 hides the adapter's
     * buttons and marks rows as sell orders, and 9 is sent to the server as "9,33".
     */
    private int sourceType = 9;
    /**
     * The same list instance the adapter was built with, so it is cleared and refilled in place
     * and never reassigned.
     */
    private ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    private MechanismBMOrdersAdapter mAdapter = null;
    private AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Page to request next. Refresh sets it to 1 and each non-empty page adds one, so after page 1
     * loads it is 2 and loadMoreData asks for page 2.
     */
    private int mOffset = 0;        //页标
    /**
     * Page size sent to the server; a page with fewer rows than this ends loading more.
     */
    private int mSize = 10;
    /**
     * How the next result is merged into the list: 1 (initial) and 3 (refresh) replace it, 2 (load
     * more) appends to it.
     */
    private int mLoadType = 1;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Empty-state container; getOrderList shows it and hides the list whenever the list ends up
     * with no rows.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Kept in a field because the dialog's own button listeners dismiss it, and those listeners
     * are built before create() returns the dialog.
     */
    private ShowMenberTipDialog mShowMenberTipDialog = null;

    /**
     * 选择原因
     */
    private OptionsPickerView pvNoLinkOptions;

    /**
     * Opens the order detail screen; a RESULT_OK coming back reloads the list.
     */
    private ActivityResultLauncher requestDataLauncher;

    /**
     * 所有订单支付
     *
     * @param groupId
     */
    private void doPayOrder(String groupId) {
        // Returns without a request when the fragment has no host activity, since the progress
        // dialog and the request are bound to that activity.
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        Map<String, Object> paramsJson = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", groupId);
        paramsJson.put("data", jsonObject);
        // The sign is computed from the map once data is in place and then added to the same map.
        paramsJson.put("sign", ApiSignGateway.getSignAll(paramsJson, mActivity, 2, OkGo.getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_doPayOrder;

        PostRequest postRequest = OkGo.<String>post(url, true, true, mActivity).tag(url);
        mActivity.showProgressDialog();
        postRequest.upRequestBody(OkGo.mapToBody(paramsJson)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                mActivity.dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String orderData = gatewayReturnBean.getData();
                // An empty data field means no pay string came back, so a failure dialog is shown
                // instead of starting the SDK.
                if (!StringUtils.isEmpty(orderData)) {
                    DoPayOrderBean doPayOrderBean = JSON.parseObject(orderData, DoPayOrderBean.class);
                    // The server-built pay string goes to the Alipay SDK unchanged.
                    payV2(doPayOrderBean.getPayInfo());
                } else {
                    MessageDialog.show(mActivity, "支付提示", "支付失败，请稍后再试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Starts an Alipay payment for a server-made order string. PayTask.payV2 blocks until the user
     * finishes in the SDK, so it runs on a new thread, and the result map is posted to mPayHandler
     * rather than handled on that thread.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(getActivity());
                Map<String, String> result = aliPay.payV2(payStr, true);
                // what carries SDK_PAY_FLAG so PayHandler can tell the pay result from other
                // messages; obj carries the raw result map.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message tag shared by payV2 and PayHandler for pay results.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Reloads from the first page: load type 3 makes getOrderList replace the list and page 1 is
     * requested. Used by pull-to-refresh and after payment, receipt, detail results and handler
     * messages.
     */
    @Override
    public void onRefresh() {
        mLoadType = 3;
        mOffset = 1;
        getOrderList(sourceType, "" + OrderStatus, mOffset);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment; the pay thread only posts to it.
     */
    PayHandler mPayHandler = new PayHandler();

    class PayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only SDK_PAY_FLAG messages are treated as pay results; others are ignored.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                // Success reloads the list so the paid order shows as the server now reports it;
                // any other status goes to the failure branch.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功
                    //手动刷新页面
                    onRefresh();
                    Toasty.success(mContext, "支付成功").show();
                } else {
                    //支付失败
                    Toasty.success(mContext, "支付失败").show();
                }
            }
        }
    }

    /**
     * The position is not read and no arguments are set, so the fragment starts with tab 0 and
     * source 9 unless arguments are added or reDate is called.
     */
    public static CaiWuOrderMechanismFragment newInstance(int position) {
        return new CaiWuOrderMechanismFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the layout's root parameters are not resolved against a
        // container.
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        tvTips.setText("暂时没有订单信息");
        // Text and image shown by the empty-state container when no order comes back.
        ivEmpty.setImageResource(R.mipmap.no_order_info);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLinearLayoutManager);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        swipeToLoadLayout.setRefreshEnabled(true);
        // The layout's own pull-up load-more is off; further pages are requested through
        // loadMoreData instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

        Bundle bundle = this.getArguments();
        // Arguments are optional; without them tabNo 0 and sourceType 9 stay.
        if (bundle != null && bundle.containsKey("tabNo")) {
            tabNo = bundle.getInt("tabNo", 0);
        }

        if (bundle != null && bundle.containsKey("sourceType")) {
            sourceType = bundle.getInt("sourceType", 0);
        }

        // The adapter holds mMyOrderInfoBeanList itself, so getOrderList only changes that list
        // and calls notifyDataSetChanged.
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);
        // Source 8 hides the order buttons and switches the rows to sell-order mode; both flags
        // are set only here.
        mAdapter.setHideButton(sourceType == 8 ? true : false);
        mAdapter.setSellOrder(sourceType == 8 ? true : false);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);

        // Maps the tab to the status filter: tab 0 means all (-1), tabs 1 to 3 use their own
        // number. No request is sent here; initData does the first load.
        if (tabNo == 0) {
            OrderStatus = -1;
            initViewDate();
        } else if (tabNo == 1) {
            OrderStatus = 1;
            initViewDate();
        } else if (tabNo == 2) {
            OrderStatus = 2;
            initViewDate();
        } else if (tabNo == 3) {
            OrderStatus = 3;
            initViewDate();
        }

        // Only RESULT_OK from the launched screen reloads the list; other results leave it as it
        // is.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                onRefresh();
            }
        });


    }

    /**
     * Resets paging to the initial load type. The mOffset of 0 set here is replaced by 1 as soon
     * as onRefresh runs.
     */
    private void initViewDate() {

        mOffset = 0;
        mLoadType = 1;
    }

    /**
     * Lazy-load hook: isLoadData stops repeat loads, so only the first call reaches onRefresh.
     */
    @Override
    protected void initData() {
        if (!isLoadData) {
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Handles the adapter's action buttons by their label: 删除订单 asks for confirmation and then
     * deletes, 取消订单 starts the cancel check, 确认收货 asks and then confirms receipt. A position
     * outside the list, an empty list or an unknown label does nothing.
     */
    @Override
    public void onDeleteClick(View v, int position, String name) {
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 &&
                position < mMyOrderInfoBeanList.size()) {
            MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
            if (myOrderInfoBean != null) {
                String order_SysNo = "" + myOrderInfoBean.getGroupOrderSysNo();
                ((MechanismCaiGouOrdersActivity) getActivity()).getStorePurchaseCustomer();

                if (!StringUtils.isEmpty(name) && name.equals("删除订单")) {
                    ShowMenberTipDialog.Builder mBBuilder = new ShowMenberTipDialog.Builder(getActivity(), 1);
                    mBBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mShowMenberTipDialog.dismiss();
                            // The delete request is sent only while login info is present;
                            // otherwise the dialog just closes.
                            if (((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnInfoBean() != null) {
                                String orderId = "" + myOrderInfoBean.getGroupOrderSysNo();
                                // allOrderHandler is passed along; any message it receives reloads
                                // the list.
                                deleteOrderMechanismBM(orderId, allOrderHandler);
                            }
                        }
                    });
                    mBBuilder.setNagetiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mShowMenberTipDialog.dismiss();
                        }
                    });

                    mShowMenberTipDialog = mBBuilder.create();
                    mShowMenberTipDialog.show();
                } else if (!StringUtils.isEmpty(name) && name.equals("取消订单")) {
                    getOrganOrderCancelConfirm(order_SysNo, allOrderHandler);
                } else if (!StringUtils.isEmpty(name) && name.equals("确认收货")) {
                    SelectDialog.show(mContext, "", "\n确定确认收货吗？", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the order from the list at click time, by the same position.
                            receiptGoods("" + mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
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
     * 订单取消确认
     *
     * @param orderNo 订单编号
     * @param allOrderHandler
     */
    private void getOrganOrderCancelConfirm(String orderNo, AllOrderHandler allOrderHandler) {
        // Asks the server whether the order may be cancelled, then acts on the code: 0 goes
        // straight to choosing a reason, 1 warns that other pending orders without paid postage
        // will be cancelled too and continues only on confirm, 2 and 3 show the unmet threshold
        // from data and stop. With status OK and any other code nothing is shown.
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        Map<String, Object> paramsJson = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", orderNo);
        paramsJson.put("data", jsonObject);
        // Signed with the organization login's access token, so getMechanismInfo must return
        // non-null here; queryCancelReason does the same.
        paramsJson.put("sign", ApiSignGateway.getSignAll(paramsJson, getContext()
                , 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_getOrganOrderCancelConfirm;
        PostRequest postRequest = OkGo.<String>post(url, true, true, mActivity).tag(url);
        mActivity.showProgressDialog();
        postRequest.upRequestBody(mActivity.mapToBody(paramsJson)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Nothing is shown once the host activity is gone or destroyed, since the dialogs
                // need a live activity.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                mActivity.dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                String returnStatus = gatewayReturnBean.getStatus();
                // A status other than OK shows the server message and skips the code checks.
                if (!StringUtils.isEmpty(returnStatus) && returnStatus.equals("OK")) {
                    if (code == 0) {
                        //订单可取消
                        queryCancelReason(orderNo, allOrderHandler);

                    } else if (code == 1) {
                        SelectDialog.show(getActivity(), "温馨提示", "系统检测到您存在其他没有付邮费的待发货订单，若您确定要取消本单，则系统会同步取消您的其他待发货订单。您确定要取消本订单吗？"
                                , "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        queryCancelReason(orderNo, allOrderHandler);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    } else if (code == 2) {
                        // data holds the threshold amount that is put into the text; the only
                        // button closes the dialog without cancelling.
                        SelectDialog.show(getActivity(), "温馨提示", "剩余商品不满足包邮门槛" + data + "豆，无法取消哦，您可联系仓库处理下"
                                , "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    } else if (code == 3) {
                        SelectDialog.show(getActivity(), "温馨提示", "剩余商品不满足起购门槛" + data + "豆，无法取消哦，您可联系仓库处理下"
                                , "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                } else {
                    MessageDialog.show(getActivity(), "温馨提示", "\n" + msg, "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 查询取消订单原因（type = 1）
     *
     * @param orderNo
     * @param allOrderHandler
     */
    private void queryCancelReason(String orderNo, AllOrderHandler allOrderHandler) {
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }

        Map<String, Object> paramsJson = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // type 1 asks for the list of cancel reasons.
        jsonObject.put("type", 1);
        paramsJson.put("data", jsonObject);
        paramsJson.put("sign", ApiSignGateway.getSignAll(paramsJson, getContext()
                , 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_queryCancelReason;
        PostRequest postRequest = OkGo.<String>post(url, true, true, mActivity).tag(url);
        mActivity.showProgressDialog();
        postRequest.upRequestBody(mActivity.mapToBody(paramsJson)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                mActivity.dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                // An empty data field or the literal "[]" means no reasons, and the server message
                // is toasted instead of opening the picker.
                if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                    List<CancelReasonBean> mCancelReasonBeans = JSON.parseObject(data,
                            new TypeReference<List<CancelReasonBean>>() {
                            });
                    // A list that parses to empty opens nothing and shows nothing.
                    if (mCancelReasonBeans != null && mCancelReasonBeans.size() > 0) {
                        cancleOrderDialog(orderNo, mCancelReasonBeans, allOrderHandler);
                    }
                } else {
                    ToastManage.s(mContext, "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 选择取消原因后取消订单
     */
    private void cancleOrderDialog(final String orderSysNo, List<CancelReasonBean> mCancelReasonBeans, final Handler handler) {

        // Display names and their values are kept in step by index, so the picker's row index maps
        // to the value that is sent.
        final ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
        final LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<Integer, String>();

        for (int i = 0; i < mCancelReasonBeans.size(); i++) {
            CancelReasonBean cancelReasonBean = mCancelReasonBeans.get(i);
            mReasonStrListMenuShow.add(cancelReasonBean.getName());
            // Example: for reasons named A with value x and B with value y, picking the second row
            // (index 1) sends y.
            reasonMap.put(i, cancelReasonBean.getValue());
        }

        // Button and title colours for the picker, read from the application's resources.
        int colorBtn = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int colorTitle = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        //条件选择器初始化
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {

                    // options1 is the chosen row; reasonMap turns it into the reason value for
                    // cancelOrder, and the same handler is passed on.
                    cancelOrder(orderSysNo, reasonMap.get(options1), handler);

                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() { //选中回调
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setSubmitColor(colorBtn)//确定按钮文字颜色
                .setCancelColor(colorBtn)//取消按钮文字颜色
                .setTitleBgColor(colorTitle).build();//标题背景颜色
        // Only the first column is filled and the other two are null, so this is a single-column
        // picker, preselected on row 0.
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();
    }

    @Override
    public void onDetailsClick(View v, int position) {
        // Opens the order detail with the order number and the current source; going through
        // requestDataLauncher lets a RESULT_OK return reload the list.
        Bundle mBundle = new Bundle();
        mBundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
        mBundle.putInt("sourceType", sourceType);
        Intent mIntent = new Intent(getActivity(), OrderDetailMerchantActivity.class);
        mIntent.putExtras(mBundle);
        requestDataLauncher.launch(mIntent);
    }

    @Override
    public void onGoodsClick(int position) {
        Bundle mBundle = new Bundle();
        mBundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
        // The goods screen also gets the order's status along with its number.
        mBundle.putInt("orderStatus", mMyOrderInfoBeanList.get(position).getStatus());
        goToActivity(getActivity(), MechanismGoodsListActivity.class, mBundle);
    }

    @Override
    public void onPictureClick(String name) {

    }

    @Override
    public void lookLogistics(int position) {
        MyOrderInfoBean mMyOrderInfoBean = mMyOrderInfoBeanList.get(position);
        Bundle mBundle = new Bundle();
        // The logistics screen is keyed by the group order number as a string.
        mBundle.putString("orderId", "" + mMyOrderInfoBean.getGroupOrderSysNo());
        goToActivity(mContext, LogisticsActivity.class, mBundle);
    }

    @Override
    public void pay(int position) {
        // The group order number is the groupId the pay request sends.
        doPayOrder("" + mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
    }

    @Override
    public void yuCaiCallPhone(String phone) {
        isCallPhone(phone);
    }

    /**
     * 用户确认收货
     */
    private void receiptGoods(String orderSysNo) {
        // Confirms receipt for the logged-in organization user. Code 99204 forces a new login,
        // code 2000 with status OK sets two app-level refresh flags to 2 and reloads, and anything
        // else shows the server message.
        NormalActivity activity = (NormalActivity) getActivity();

        Map<String, Object> paramsJson = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupOrderSysNo", orderSysNo);
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        paramsJson.put("data", jsonObject);
        paramsJson.put("sign", ApiSignGateway.getSignAll(paramsJson, mContext
                , 2, OkGo.getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_confirmOrganPurchaseOrder;
        PostRequest postRequest = OkGo.<String>post(url, true, true, activity).tag(url);
        activity.showProgressDialog();
        postRequest.upRequestBody(OkGo.mapToBody(paramsJson)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                activity.dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                // 99204 means the login expired: the login flag is cleared, every activity is
                // finished and the organization login screen opens.
                if (code == 99204) {
                    MessageDialog.show(mContext, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) mContext.getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(mContext, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    String returnStatus = gatewayReturnBean.getStatus();
                    if (!StringUtils.isEmpty(returnStatus) && returnStatus.equals("OK")) {
                        ((SwapSpaceApplication) mContext.getApplicationContext()).setMenberOrderIsRefreshUserInfoOne(2);
                        ((SwapSpaceApplication) mContext.getApplicationContext()).setMenberOrderIsRefreshUserInfoThree(2);
                        onRefresh();
                    } else {
                        MessageDialog.show(mContext, "", "\n" + msg);
                    }
                } else {
                    MessageDialog.show(mContext, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                activity.dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * 总单列表
     *
     * @param sources     来源
     * @param orderStatus 订单状态
     * @param page        分页索引
     */
    private void getOrderList(int sources, String orderStatus, int page) {
        // Loads one page for the given source and status. The organization number and token come
        // from the organization login if present; otherwise an empty number and the general access
        // token are used.
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        String organSysNo = "";
        if (mechanismInfo!=null && !StringUtils.isEmpty(mechanismInfo.getOrganSysNo())){
            organSysNo = mechanismInfo.getOrganSysNo();
        }
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }

        Map<String, Object> paramsJson = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organSysNo", organSysNo);
        jsonObject.put("orderStatus", orderStatus);
        // Source 9 is widened to the string "9,33"; any other source is sent as a plain number.
        if (sources==9){
            jsonObject.put("sources", sources+","+33);
        }else{
            jsonObject.put("sources", sources);
        }

        // size and page sit beside data at the top level and are put in before the sign is
        // computed from the map.
        paramsJson.put("size", mSize);
        paramsJson.put("page", page);
        paramsJson.put("data", jsonObject);
        paramsJson.put("sign", ApiSignGateway.getSignAll(paramsJson, getContext()
                , 2, mechanismInfo != null ? mechanismInfo.getAuthorizationAccessToken() : OkGo.getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_getOrganOrderList;
        PostRequest postRequest = OkGo.<String>post(url, true, true, mActivity).tag(url);
        mActivity.showProgressDialog();
        postRequest.upRequestBody(mActivity.mapToBody(paramsJson)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                mActivity.dismissProgressDialog();

                // After onDestroyView the bound views are null, so the response is dropped once
                // the progress dialog is closed.
                if (swipeToLoadLayout == null) {
                    return;
                }
                // Both spinners stop whatever the outcome of the response.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = mGatewayReturnBean.getCode();
                String msg = mGatewayReturnBean.getMessage();
                // Same expired-login handling as receiptGoods, but the login screen is started
                // before the other activities are finished.
                if (code == 99204) {
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                    return;
                }

                // Any code other than 2000, or a status other than OK, shows the message and
                // leaves the list untouched.
                if (code != 2000) {
                    MessageDialog.show(getContext(), "", "\n" + msg);
                    return;
                }
                String returnStatus = mGatewayReturnBean.getStatus();
                if (StringUtils.isEmpty(returnStatus) || !returnStatus.equals("OK")) {
                    MessageDialog.show(getContext(), "", "\n" + msg);
                    return;
                }
                String data = mGatewayReturnBean.getData();
                // Non-empty data is parsed into a page; the next page number advances only when
                // that page has rows.
                if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                    List<MyOrderInfoBean> mMyOrderInfoBeans = JSON.parseObject(data, new TypeReference<List<MyOrderInfoBean>>() {
                    });
                    if (mMyOrderInfoBeans != null && mMyOrderInfoBeans.size() > 0) {
                        mOffset = mOffset + 1;
                        swipeTarget.setVisibility(View.VISIBLE);
                        // Example: a refresh (type 3) that returns 10 rows replaces the list and
                        // sets mOffset to 2; a later load more (type 2) that returns 4 rows
                        // appends them, giving 14, and sets mOffset to 3.
                        if (mLoadType == 1 || mLoadType == 3) {
                            mMyOrderInfoBeanList.clear();
                            mMyOrderInfoBeanList.addAll(mMyOrderInfoBeans);
                        } else if (mLoadType == 2) {
                            mMyOrderInfoBeanList.addAll(mMyOrderInfoBeans);
                        }

                        // A short page means the end: with mSize 10, the 4-row page above turns
                        // off hasMore and shows the last-row state, while a full 10-row page keeps
                        // loading on.
                        if (mMyOrderInfoBeans.size() < mSize) {
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                        } else {
                            mAdapter.setHasMore(true);
                            mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                        }
                    }
                } else {
                    // Empty data on an initial or refresh load clears the list; on load more it
                    // only stops loading and keeps the rows already shown.
                    if (mLoadType == 1 || mLoadType == 3) {    //表示没有数据
                        mMyOrderInfoBeanList.clear();
                        swipeToLoadLayout.setLoadingMore(false);
                        mAdapter.setHasMore(false);
                    } else if (mLoadType == 2) {
                        swipeToLoadLayout.setLoadingMore(false);
                        mAdapter.setHasMore(false);
                    }
                }
                // Visibility follows the final list size, so the empty view appears only when
                // there are no rows at all.
                mAdapter.notifyDataSetChanged();
                if (mMyOrderInfoBeanList.size() == 0) {
                    swipeTarget.setVisibility(View.GONE);
                    rlEmptShow.setVisibility(View.VISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.GONE);
                    swipeTarget.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On error the spinners stop and the list is left as it was.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    @Override
    public void loadMoreData() {
        // Type 2 appends; the page requested is mOffset, which has already moved past the last
        // page loaded.
        mLoadType = 2;
        getOrderList(sourceType, "" + OrderStatus, mOffset);
    }

    /**
     * Any message, whatever its what, marks data as loaded and reloads from page 1; this handler
     * is given to the delete and cancel calls.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isLoadData = true;
            onRefresh();
        }
    }

    /**
     * Switches to another tab and source from outside the fragment, applies the same tab-to-status
     * mapping as initView and reloads at once instead of waiting for initData.
     */
    public void reDate(int tabNo, int sourceType) {
        this.tabNo = tabNo;
        this.sourceType = sourceType;
        if (tabNo == 0) {
            OrderStatus = -1;
            initViewDate();
        } else if (tabNo == 1) {
            OrderStatus = 1;
            initViewDate();
        } else if (tabNo == 2) {
            OrderStatus = 2;
            initViewDate();
        } else if (tabNo == 3) {
            OrderStatus = 3;
            initViewDate();
        }
        onRefresh();
    }
}
