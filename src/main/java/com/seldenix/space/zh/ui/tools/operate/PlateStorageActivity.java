/*
 * Runs the stock-check (盘库) screen for one special-sale activity: it pages the activity's product
 * list into a pull-to-refresh list, and on confirmation asks the server whether stock can be put
 * in automatically. The activity id and the driver details come from a PromotionListBean passed in
 * the launching Intent. Control runs from the confirm button through a yes/no dialog to tryPutIn.
 * If the server reports manual put-in, showLocationDialog collects driver details; sendMsg
 * requests an SMS code and starts a shared 60-second countdown, and putIn submits everything and
 * closes the screen with a result code. All four requests use the same signed-POST pattern and the
 * same wait-dialog handling.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.just.agentweb.R;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.PlateStorageAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.PlateStorageBean;
import com.seldenix.space.zh.bean.operate.PromotionListBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh.view.PlateStorageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the screen, the adapter's button callback target and the refresh listener; the adapter
 * callbacks ryClickDetails, btnSave and btnCancle do nothing here.
 */
public class PlateStorageActivity extends NormalActivity implements PlateStorageAdapter.IButtonClick, OnRefreshListener {
    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until the layout
     * has been set and bound.
     */
    @BindView(com.seldenix.space.zh3721.organization.R.id.tv_tips)
    TextView tvTips;
    @BindView(com.seldenix.space.zh3721.organization.R.id.lin_sign)
    LinearLayout linSign;
    @BindView(com.seldenix.space.zh3721.organization.R.id.tv_sure)
    TextView tvSure;
    @BindView(com.seldenix.space.zh3721.organization.R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(com.seldenix.space.zh3721.organization.R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(com.seldenix.space.zh3721.organization.R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(com.seldenix.space.zh3721.organization.R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(com.seldenix.space.zh3721.organization.R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(com.seldenix.space.zh3721.organization.R.id.ivSpeed)
    ImageView ivSpeed;
    /**
     * Backing list shared with the adapter by reference, so it is changed in place and then
     * announced with notifyDataSetChanged rather than replaced.
     */
    ArrayList<PlateStorageBean> promotionListBeanList = new ArrayList<>();
    PlateStorageAdapter promotionAdapter = null;

    /**
     * Paging cursor sent to the server; it starts at 1 and grows by limit after each non-empty
     * page, so successive requests send 1, 11, 21 and so on.
     */
    int offset = 1;
    int limit = 10;
    /**
     * Tells the shared response handler whether to replace the list (1) or append to it (2); it is
     * set just before each request.
     */
    int loadType = 1;//1下拉刷新 2上拉加载
    int showType = 1;//显示类型
    private String activityId = "";
    private String activityCode = "";
    /**
     * Stays null when the Intent carries no promotionListBean, and then activityId stays empty and
     * the sign-in row keeps its layout visibility.
     */
    PromotionListBean promotionListBean = null;
    private String driverName = "";
    private String driverPhone = "";
    private String driverCarNo = "";
    private String warehouseInId = "";
    /**
     * Holds the server's isAutoPutIn answer from tryPutIn; "0" means the driver dialog must be
     * filled in by hand.
     */
    String isAutoPutIn = "0";
    public String phone;
    public String phoneCode;

    /**
     * 验证码倒计时
     */
    static Timer countdownTimer;
    /**
     * Seconds left on the SMS countdown; both it and the timer are static, so they are shared by
     * every instance of this class, not held per screen.
     */
    static int CURR_COUNT = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate, so the base class reads it while it
        // builds its own layout.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(com.seldenix.space.zh3721.organization.R.layout.activity_outbound_order_details);
        ButterKnife.bind(this);
        showIvMenu(true, false, "盘库");
        setIvLeftMenuIcon();
        setStatusBarColor(this, com.seldenix.space.zh3721.organization.R.color.merchanism_main_title);
        setToolbarColor(com.seldenix.space.zh3721.organization.R.color.merchanism_main_title);

        tvSure.setText("盘库");
        // Copies the driver fields into this activity so they can prefill the driver dialog later;
        // the activityId is turned into a string by concatenation.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("promotionListBean")) {
            promotionListBean = bundle.getParcelable("promotionListBean");
            if (promotionListBean != null) {
                activityId = promotionListBean.getActivityId() + "";
                activityCode = promotionListBean.getActivityCode();
                driverName = promotionListBean.getDriverName();
                driverPhone = promotionListBean.getDriverPhone();
                driverCarNo = promotionListBean.getDriverCarNo();

                warehouseInId = promotionListBean.getWarehouseInId();
                // The sign-in row is shown only when no warehouse-in record id exists yet, and it
                // is hidden once one exists.
                if (StringUtils.isEmpty(warehouseInId)) {
                    linSign.setVisibility(View.VISIBLE);
                } else {
                    linSign.setVisibility(View.GONE);
                }
            }
        }

        // A tap first asks for confirmation; only the "是" choice triggers tryPutIn, and "否" closes
        // the dialog without doing anything.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectDialog.show(PlateStorageActivity.this, "", "\n确认特卖活动商品库存与系统库存一致？", "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tryPutIn();
                    }
                }, "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        });

        initView();
        setNavBarColor(getWindow());
    }

    /**
     * Wires the list once and then loads the first page; it runs at the end of onCreate, after the
     * views are bound.
     */
    private void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        MyDividerItemDecoration2 divider = new MyDividerItemDecoration2(this, llm.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(this, com.seldenix.space.zh3721.organization.R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(divider);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(llm);// 布局管理器。
        // Load-more is enabled before any data arrives; loadMoreFinish(false, true) marks the list
        // as non-empty with more pages, so scrolling to the end can trigger onLoadMore.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        // Load-more sends the current offset, which the last successful page has already moved
        // forward, and sets loadType 2 so the reply is appended.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                getActivityProductList(offset + "");

            }
        });

        // The adapter receives this activity both as context and as its button-click listener.
        promotionAdapter = new PlateStorageAdapter(this, this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);

        // Resets paging so the first request replaces any list contents.
        offset = 1;
        loadType = 1;
        getActivityProductList(offset + "");
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void ryClickDetails(int position) {

    }

    /**
     * Pull-to-refresh restarts from offset 1 with loadType 1, so the next reply replaces the list
     * instead of appending to it.
     */
    @Override
    public void onRefresh() {
        offset = 1;
        loadType = 1;
        getActivityProductList(offset + "");
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
    /**
     * 启动验证码倒计时
     */
    public void startCountdown() {
        // The timer is created lazily and reused; after it finishes, the handler cancels it and
        // sets it to null, so the next call builds a new one.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // Restarts from 60 seconds on each call, including a resend.
        CURR_COUNT = 60;
        // The task runs at once and then every 1000 ms, so the first message carries 60.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                // Posts the current count and then lowers it: messages carry 60, 59 … 0, which is
                // 61 ticks. The timer thread only sends messages; the handler changes the views on
                // the main thread.
                message.what = CURR_COUNT--;
                handler.sendMessage(message);
            }
        }, 0, 1000);
    }

    /**
     * Drives the send-code button from countdown ticks; it changes the button only while a driver
     * dialog exists.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A count of 0 ends the countdown: the timer is cancelled and cleared, and the button
            // is re-enabled with its original label.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                if (mSeePriceDialog != null) {
                    mSeePriceDialogBuilder.getTvSendMsg().setText("获取验证码");
                    mSeePriceDialogBuilder.getTvSendMsg().setTextColor(getResources().getColor(R.color.white));
                    mSeePriceDialogBuilder.getTvSendMsg().setEnabled(true);
                }
            } else {
                // Any other count shows the remaining seconds, for example "42s", and keeps the
                // button disabled so no second code can be requested mid-countdown.
                if (mSeePriceDialog != null) {
                    mSeePriceDialogBuilder.getTvSendMsg().setText(msg.what + "s");
                    mSeePriceDialogBuilder.getTvSendMsg().setEnabled(false);
                    mSeePriceDialogBuilder.getTvSendMsg().setTextColor(getResources().getColor(R.color.white));
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The dialog and its builder are kept as fields so the countdown handler and putIn can reach
     * them after showLocationDialog returns.
     */
    PlateStorageDialog mSeePriceDialog = null;
    PlateStorageDialog.Builder mSeePriceDialogBuilder = null;

    /**
     * Builds a new driver-details dialog on each call, prefills it from the fields copied in
     * onCreate, and wires its three buttons.
     */
    private void showLocationDialog() {
        mSeePriceDialogBuilder = new PlateStorageDialog.Builder(PlateStorageActivity.this);
        mSeePriceDialog = mSeePriceDialogBuilder.create();
        if (mSeePriceDialog != null) {
            mSeePriceDialog.dismiss();
            mSeePriceDialog.show();
        } else {
            mSeePriceDialog.show();
        }
        mSeePriceDialogBuilder.getEtDriverName().setText(driverName);
        mSeePriceDialogBuilder.getEtDriverPhone().setText(driverPhone);
        mSeePriceDialogBuilder.getEeLicenseCode().setText(driverCarNo);
        // Sends the code to whatever number is in the phone field at tap time, so an edited number
        // is used rather than the prefilled driverPhone.
        mSeePriceDialogBuilder.getTvSendMsg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fPhone = mSeePriceDialogBuilder.getEtDriverPhone().getText().toString();
                if (!StringUtils.isEmpty(fPhone)) {
                    sendMsg(fPhone);
                }else{
                    Toasty.normal(PlateStorageActivity.this, "请输入司机号码").show();
                }
            }
        });
        mSeePriceDialogBuilder.getImgDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSeePriceDialog != null) {
                    mSeePriceDialog.dismiss();
                }
            }
        });
        // Validates name, phone, plate number and SMS code in that order and stops at the first
        // empty one with a toast; the note is optional.
        mSeePriceDialogBuilder.getBtnKonw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These locals shadow the fields of the same name, so the submitted values come
                // from the dialog while the fields keep the prefill values.
                String driverName = mSeePriceDialogBuilder.getEtDriverName().getText().toString();
                if (StringUtils.isEmpty(driverName)) {
                    Toasty.normal(PlateStorageActivity.this, "请输入司机姓名").show();
                    return;
                }
                String driverPhone = mSeePriceDialogBuilder.getEtDriverPhone().getText().toString();
                if (StringUtils.isEmpty(driverPhone)) {
                    Toasty.normal(PlateStorageActivity.this, "请输入司机号码").show();
                    return;
                }
                String driverCarNo = mSeePriceDialogBuilder.getEeLicenseCode().getText().toString();
                if (StringUtils.isEmpty(driverCarNo)) {
                    Toasty.normal(PlateStorageActivity.this, "请输入车牌号").show();
                    return;
                }
                String authCode = mSeePriceDialogBuilder.getEtMsgCode().getText().toString();
                if (StringUtils.isEmpty(authCode)) {
                    Toasty.normal(PlateStorageActivity.this, "请输入验证码").show();
                    return;
                }
                String note = mSeePriceDialogBuilder.getEtNote().getText().toString();
                putIn(driverName, driverPhone, driverCarNo, authCode, note);
            }
        });
    }

    /**
     * 特卖活动商品列表
     */
    public void getActivityProductList(final String offset) {
        // Requests one page of the activity's products. The reply either replaces or extends
        // promotionListBeanList depending on loadType, and the load-more state is updated from the
        // page size.
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        // The page size is sent as a literal "10", which matches limit, so the offset step and the
        // "full page" check stay in line with what the server returns.
        map.put("limit", "10");
        map.put("activityId", activityId);
        // Every request parameter is put into the map before it is passed to
        // ApiSign.getSignObject, and the sign entry is added last.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        PostRequest request = OkGo.<String>post(UrlUtils.API_replenishment_getActivityProductList).upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog opened in onStart is dismissed here and in onError, and the
                // refresh spinner is stopped in both paths.
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // An empty body is reported to the user and processing stops before any JSON
                // parsing.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PlateStorageActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The envelope carries status, message and a rows string; only status "OK" is
                // treated as success, and otherwise message is shown in a dialog.
                NetJavaApi3 netJavaAPi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netJavaAPi.getMessage();
                String rows = netJavaAPi.getRows();
                if (netJavaAPi.getStatus().equals("OK")) {
                    // Both an empty rows string and the literal "[]" count as no data and skip the
                    // list parsing.
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<PlateStorageBean> tempMerInfoList = JSONObject.parseObject(rows, new TypeReference<List<PlateStorageBean>>() {
                        });
                        if (tempMerInfoList != null && tempMerInfoList.size() > 0) {
                            // The offset advances only when a non-empty page arrives, so a failed
                            // or empty load-more retries the same offset.
                            PlateStorageActivity.this.offset = PlateStorageActivity.this.offset + limit;
                            // On refresh the old items are cleared before the new page is added;
                            // on load-more the page is appended.
                            if (loadType == 1) {
                                if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                                    promotionListBeanList.clear();
                                }
                                promotionListBeanList.addAll(tempMerInfoList);
                            } else if (loadType == 2) {
                                promotionListBeanList.addAll(tempMerInfoList);
                            }
                            promotionAdapter.notifyDataSetChanged();
                            // A full page (10 items) keeps load-more enabled, while a shorter one,
                            // for example 7 items, marks the end of the list.
                            if (tempMerInfoList.size() >= limit) {
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            // A parsed but empty list clears the display whatever the loadType.
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // With no rows, a refresh empties the list, while a load-more keeps the
                        // current items and only marks the end of the data.
                        if (loadType == 1) {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                            promotionAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    MessageDialog.show(PlateStorageActivity.this, "温馨提示", msg + "");
                }
            }

            // Any transport failure is reported as a network timeout, whatever the actual cause.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(PlateStorageActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // onStart opens the wait dialog that both the success and error paths close.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PlateStorageActivity.this, "加载中");
            }
        });
    }

    /**
     * 司机信息发送短信
     */
    public void sendMsg(String driverPhone ) {
        // Requests an SMS code for the given phone under this activity; the countdown starts only
        // after the server answers "OK", so a rejected request leaves the button active.
        Map<String, Object> map = new HashMap<>();
        map.put("driverPhone", driverPhone);
        map.put("activityId", activityId);
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        PostRequest request = OkGo.<String>post(UrlUtils.API_warehouseIn_sendMsg).upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PlateStorageActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaAPi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netJavaAPi.getMessage();
                if (netJavaAPi.getStatus().equals("OK")) {
                    startCountdown();
                } else {
                    MessageDialog.show(PlateStorageActivity.this, "温馨提示", msg + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(PlateStorageActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PlateStorageActivity.this, "加载中");
            }
        });
    }

    /**
     * 司机信息入库
     */
    public void putIn(String driverName,
                      String driverPhone,
                      String driverCarNo,
                      String authCode,
                      String note
    ) {
        // Submits the driver details and the SMS code together with the user and activity ids; the
        // server's status decides whether the screen closes.
        Map<String, Object> map = new HashMap<>();
        map.put("driverName", driverName);
        map.put("driverPhone", driverPhone);
        map.put("driverCarNo", driverCarNo);
        map.put("authCode", authCode);
        // The note key is left out of the request entirely when the field is empty.
        if (!StringUtils.isEmpty(note)) {
            map.put("note", note);
        }
        // The user id comes from the base activity's getReallyUserId.
        map.put("userId", getReallyUserId());
        map.put("activityId", activityId);
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        PostRequest request = OkGo.<String>post(UrlUtils.API_warehouseIn_putIn).upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PlateStorageActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaAPi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netJavaAPi.getMessage();
                // On success the dialog is closed, the server message is toasted, and the screen
                // returns result code 10079 to the caller before finishing.
                if (netJavaAPi.getStatus().equals("OK")) {
                    if (mSeePriceDialog != null) {
                        mSeePriceDialog.dismiss();
                    }
                    Toasty.normal(PlateStorageActivity.this, msg + "").show();
                    setResult(10079);
                    finish();
                } else {
                    MessageDialog.show(PlateStorageActivity.this, "温馨提示", msg + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(PlateStorageActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PlateStorageActivity.this, "加载中");
            }
        });

    }

    /**
     * 盘库，需手动入库时弹出司机信息框
     */
    public void tryPutIn() {
        // Asks the server to run the stock check for this activity and user; the answer decides
        // between the manual driver dialog and an immediate success toast.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getReallyUserId());
        map.put("activityId", activityId);
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        PostRequest request = OkGo.<String>post(UrlUtils.API_warehouseIn_tryPutIn).upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PlateStorageActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaAPi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netJavaAPi.getMessage();
                if (netJavaAPi.getStatus().equals("OK")) {
                    // For this endpoint the message field holds a JSON object rather than display
                    // text, and its isAutoPutIn value is read from it.
                    JSONObject jobject = JSONObject.parseObject(msg);
                    isAutoPutIn = jobject.getString("isAutoPutIn");
                    // "0" opens the driver dialog so stock can be put in by hand; any other value
                    // ends with a success toast, and the screen stays open.
                    if(isAutoPutIn.equals("0")){
                        showLocationDialog();
                    }else{
                        Toasty.success(PlateStorageActivity.this, "盘库成功").show();
                    }
                } else {
                    MessageDialog.show(PlateStorageActivity.this, "温馨提示", msg + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(PlateStorageActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PlateStorageActivity.this, "加载中");
            }
        });
    }
}
