/*
 * Shows one delivery-exception work order, fetched by the sheet id passed in the launching Intent,
 * and offers the one next action its status allows. onCreate reads the extras. initView binds the
 * photo grid and the three lists to adapters over lists this class owns.
 * getStoreDeliveryErrorSheet then posts a signed request and, on success, refills those same
 * lists, the text views and the photo data, and sets the action button's label. The button's click
 * handler picks its action from that label: backOut, driverConfirm, getCreateUserPhone, or opening
 * AddDeliveryErrorOrderActivity. backOut and driverConfirm reload the detail on success, so the
 * label follows the new status.
 */
package com.seldenix.space.zh.ui.delivery;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.adapter.GridViewAddImgesAdpter;
import com.seldenix.space.zh.adapter.delivery.DeliveryGoodListAdapter;
import com.seldenix.space.zh.adapter.delivery.StoreDeliveryLogInfoListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.delivery.StoreDeliveryErrorSheetBean;
import com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.GridViewForScrollView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 配送异常工单详情
 */
public class DeliveryErrorWorkOrderDetailActivity extends NormalActivity {


    /**
     * Read from the "sheetId" extra in onCreate and left at 0 when the extra is absent. It is sent
     * as an int in the detail request but as a decimal string (sheetId + "") to backOut,
     * driverConfirm and getCreateUserPhone.
     */
    int sheetId;//工单id
    /**
     * Photo grid for the sheet's images. Its adapter reads datasBase, which the detail callback
     * fills from the comma-separated imageUrl.
     */
    @BindView(R.id.good_pic_recycler)
    GridViewForScrollView goodPicRecycler;
    @BindView(R.id.tv_pick_good_title)
    TextView tvPickGoodTitle;
    @BindView(R.id.tv_pick_good_line)
    TextView tvPickGoodLine;
    /**
     * Tapping this tab calls showPickUpGoodView. The detail callback hides the tab when the sheet
     * has no pick-up products.
     */
    @BindView(R.id.ll_pick_good_tab)
    LinearLayout llPickGoodTab;//提货商品tab
    @BindView(R.id.tv_delivery_good_title)
    TextView tvDeliveryGoodTitle;
    @BindView(R.id.tv_delivery_good_line)
    TextView tvDeliveryGoodLine;
    /**
     * Tapping this tab calls showDeliveryGoodView. It is hidden when the delivery product list
     * comes back empty.
     */
    @BindView(R.id.ll_delivery_good_tab)
    LinearLayout llDeliveryGoodTab;//配送商品tab
    @BindView(R.id.pick_good_recyclerView)
    RecyclerView pickGoodRecyclerView;
    @BindView(R.id.delivery_good_recyclerView)
    RecyclerView deliveryGoodRecyclerView;
    /**
     * Container for the single action button. Its visibility and the label in tvSubmit are set
     * only in the detail callback from errorSheetStatus and isDeliveryTaskDetail.
     */
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_fenpei_time)
    TextView tvFenPeiTime;
    @BindView(R.id.tv_des_input)
    TextView tvDesInput;
    @BindView(R.id.tv_taskDetail_type)
    TextView tvTaskDetailType;
    @BindView(R.id.tv_taskDetail_storeName)
    TextView tvTaskDetailStoreName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_delivery_type)//类型
            TextView tvDeliveryType;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;//门店名
    /**
     * Header shown when the page is opened from the order side (isDeliveryTaskDetail false);
     * initView shows exactly one of this and llTopTaskDetail.
     */
    @BindView(R.id.ll_top_delivery_order)
    LinearLayout llTopDeliveryOrder;
    /**
     * Header shown when opened from a delivery task. It uses tvTaskDetailType,
     * tvTaskDetailStoreName, tvAddress and tvFenPeiTime, which the callback fills alongside the
     * order-side fields.
     */
    @BindView(R.id.ll_top_taskDetail)
    LinearLayout llTopTaskDetail;
    /**
     * Its text is both what the user sees and the key the click handler in initClick compares
     * against, so any label change here must be matched in both places.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Lists the status log entries; its wrapper llHandleProgressRecycler is hidden when opened
     * from a delivery task.
     */
    @BindView(R.id.handle_progress_recycler)
    RecyclerView handleProgressRecycler;
    @BindView(R.id.ll_handle_progress_recycler)
    LinearLayout llHandleProgressRecycler;
    /**
     * When the action button is hidden, the callback resets this view's margins to zero. It casts
     * the params to RelativeLayout.LayoutParams, so the view's parent must stay a RelativeLayout.
     */
    @BindView(R.id.delivery_order_scrollView)
    NestedScrollView deliveryOrderScrollView;


    /**
     * Set to true again in initView and passed to the grid adapter there, so the grid only shows
     * existing photos and never offers an add slot.
     */
    private boolean onlyShow = true;//是否只是查看,不是新增, 配置添加九宫格需要
    /**
     * Read from the "isDeliveryTaskDetail" extra; false when absent. It picks which header is
     * shown and which status-to-button table the detail callback applies.
     */
    private boolean isDeliveryTaskDetail;//是否是从配送任务详情
    /**
     * Created in initView over datasBase; the detail callback calls notifyDataSetChanged on it
     * after refilling that list.
     */
    private GridViewAddImgesAdpter gridViewAddImgesAdpterBase = null;
    /**
     * The adapter created in initView holds this list, so the callback clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<LossReportSearchGoodBean> pickUpGoodItemBeans = new ArrayList<>();//提货商品
    private DeliveryGoodListAdapter pickUpGoodListAdapter;
    /**
     * Same in-place rule as pickUpGoodItemBeans: cleared and refilled by the detail callback, then
     * shown by deliveryGoodListAdapter.
     */
    private List<LossReportSearchGoodBean> deliveryGoodItemBeans = new ArrayList<>();//配送商品
    private DeliveryGoodListAdapter deliveryGoodListAdapter;
    /**
     * Last status returned by the detail request. 0 and 3 give the revoke label, 1 and 2 resubmit,
     * 4 contact driver (or confirm from a task), 5 hides the button. Any other value leaves the
     * button as it was.
     */
    private int errorSheetStatus;//异常单状态
    /**
     * Backs storeDeliveryLogInfoListAdapter and is refilled in place on every successful detail
     * load.
     */
    List<StoreDeliveryErrorSheetBean.StatusLogInfoListItemBean> statusLogInfoList = new ArrayList<>();//处理进展
    private StoreDeliveryLogInfoListAdapter storeDeliveryLogInfoListAdapter;


    //====================点击大小图===============================================
    //大图
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();//点击九宫格时加载的大图数据
    //===================点击大小图===============================================
    private List<Map<String, Object>> datasBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title layout type is already set when the base
        // class runs its own onCreate.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_work_order_detail);//布局设置
        // Must run after setContentView and before initView, since every @BindView field is null
        // until the layout is bound.
        ButterKnife.bind(this);//注册

        showIvMenuHasBack(true, false, "详情", R.color.merchanism_main_title);
        setIvLeftMenuIcon();

        setNavBarColor(getWindow());//虚拟按键
        setStatusBarColor(this, R.color.merchanism_main_title);//设置颜色
        setToolbarColor(R.color.merchanism_main_title);//设置顶部toolbar颜色

        // Sets up the preview library's image loader before showPic can open a GPreviewBuilder
        // preview.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        Bundle bundle = getIntent().getExtras();
        // Both extras are optional. Without "sheetId" the request is sent for sheet 0, and without
        // "isDeliveryTaskDetail" the page behaves as the order-side view.
        if (bundle != null && bundle.containsKey("sheetId")) {
            sheetId = bundle.getInt("sheetId");
        }

        if (bundle != null && bundle.containsKey("isDeliveryTaskDetail")) {
            isDeliveryTaskDetail = bundle.getBoolean("isDeliveryTaskDetail");
        }

        // Order matters. initView must create the adapters before getStoreDeliveryErrorSheet's
        // callback calls notifyDataSetChanged on them, and it needs isDeliveryTaskDetail already
        // read from the extras to choose the header.
        initView();
        initClick();
        getStoreDeliveryErrorSheet();
    }

    private void initClick() {
        // Each tab click only switches which product list is visible. No data is reloaded.
        llPickGoodTab.setOnClickListener(v -> showPickUpGoodView());

        llDeliveryGoodTab.setOnClickListener(v -> showDeliveryGoodView());

        rlSubmit.setOnClickListener(v -> {
            // The action is chosen by the button's current text, which the detail callback set
            // from the sheet status. If no request has succeeded yet, the text matches no branch
            // and a click does nothing.
            String s = tvSubmit.getText().toString();
            if (s.equals("撤销申请")) {
                // The revoke label appears for statuses 0 and 3. The request is sent only after
                // the user confirms; the cancel listener does nothing, so the dialog just closes.
                SelectDialog.show(this,
                        "\n",
                        "\n确定撤销申请吗?",
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                               // The int id is turned into a decimal string here, e.g. 42 becomes
                               // "42", which backOut puts in its request body.
                               backOut(sheetId+"");
                            }
                        },
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            } else if (s.equals("重新提交")) {
                // Opens the add/edit screen with the same sheetId so it can edit this sheet, then
                // finishes this page. Going back therefore does not land on a detail view that is
                // now out of date.
                Bundle bundle = new Bundle();
                bundle.putInt("sheetId", sheetId);
                gotoActivity(DeliveryErrorWorkOrderDetailActivity.this, AddDeliveryErrorOrderActivity.class, bundle);
                finish();
            } else if (s.equals("联系司机")) {

                // Shown for status 4 on the order side. It fetches the driver's phone, and the
                // call is started from that request's success callback.
                getCreateUserPhone(sheetId + "");
            } else if (s.equals("确认完成")) {
                // Shown only when opened from a delivery task and the status is 4. On success the
                // detail is reloaded, which sets the button for the new status.
                driverConfirm(sheetId + "");
            }

        });


    }

    /**
     * 切换tab显示状态
     */
    private void showPickUpGoodView() {

        // Shows the pick-up list and its underline and greys the delivery tab. It is the exact
        // mirror of showDeliveryGoodView, so together they keep one list visible at a time.
        tvPickGoodLine.setVisibility(View.VISIBLE);
        tvDeliveryGoodLine.setVisibility(View.GONE);

        pickGoodRecyclerView.setVisibility(View.VISIBLE);
        deliveryGoodRecyclerView.setVisibility(View.GONE);

        tvPickGoodTitle.setTextColor(getResources().getColor(R.color.color_333333));
        tvDeliveryGoodTitle.setTextColor(getResources().getColor(R.color.color_666666));
    }

    /**
     * 切换tab显示状态
     */
    private void showDeliveryGoodView() {
        // Mirror of showPickUpGoodView. The detail callback calls it first when delivery products
        // exist, so it is the default only when there are no pick-up products.
        tvPickGoodLine.setVisibility(View.GONE);
        tvDeliveryGoodLine.setVisibility(View.VISIBLE);

        pickGoodRecyclerView.setVisibility(View.GONE);
        deliveryGoodRecyclerView.setVisibility(View.VISIBLE);


        tvPickGoodTitle.setTextColor(getResources().getColor(R.color.color_666666));
        tvDeliveryGoodTitle.setTextColor(getResources().getColor(R.color.color_333333));
    }


    /**
     * 初始化
     */
    private void initView() {
        // Exactly one header is visible. The handle-progress list is shown only on the order side.
        if (isDeliveryTaskDetail) {
            llTopTaskDetail.setVisibility(View.VISIBLE);
            llTopDeliveryOrder.setVisibility(View.GONE);
            llHandleProgressRecycler.setVisibility(View.GONE);
        } else {
            llTopDeliveryOrder.setVisibility(View.VISIBLE);
            llTopTaskDetail.setVisibility(View.GONE);
            llHandleProgressRecycler.setVisibility(View.VISIBLE);
        }


        // Starts empty, so the grid shows nothing until the detail callback adds one path map per
        // image.
        datasBase = new ArrayList<>();
        onlyShow = true;
        // onlyShow is forced to true just above, so the adapter is built in view-only mode
        // whatever the field held before.
        gridViewAddImgesAdpterBase = new GridViewAddImgesAdpter(datasBase, this, 2, onlyShow, null, 1);
        gridViewAddImgesAdpterBase.setMaxImages(6);
        goodPicRecycler.setAdapter(gridViewAddImgesAdpterBase);
        goodPicRecycler.setSelector(new ColorDrawable(Color.TRANSPARENT));//透明的点击背景
        // Grid taps go to showPic with the tapped index and the grid itself, used to find a
        // thumbnail for the preview's start bounds.
        goodPicRecycler.setOnItemClickListener((parent, view, position, id) -> {
            showPic(position, parent);
        });


        LinearLayoutManager billboardLinearLayoutManager = new LinearLayoutManager(this);
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager cannot be
        // shared between two RecyclerViews.
        pickUpGoodListAdapter = new DeliveryGoodListAdapter(this, pickUpGoodItemBeans, true);
        pickGoodRecyclerView.setLayoutManager(billboardLinearLayoutManager);
        pickGoodRecyclerView.setAdapter(pickUpGoodListAdapter);

        LinearLayoutManager billboardLinearLayoutManager1 = new LinearLayoutManager(this);
        deliveryGoodListAdapter = new DeliveryGoodListAdapter(this, deliveryGoodItemBeans, true);
        deliveryGoodRecyclerView.setLayoutManager(billboardLinearLayoutManager1);
        deliveryGoodRecyclerView.setAdapter(deliveryGoodListAdapter);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        // Holds the statusLogInfoList field itself, so the in-place clear and addAll in the
        // callback are what it displays.
        storeDeliveryLogInfoListAdapter = new StoreDeliveryLogInfoListAdapter(this, statusLogInfoList);
        handleProgressRecycler.setLayoutManager(linearLayoutManager2);
        handleProgressRecycler.setAdapter(storeDeliveryLogInfoListAdapter);

    }

    /**
     * 获取配送异常工单详情接口
     */
    private void getStoreDeliveryErrorSheet() {

        // The body is a map holding "data" ({sheetId}) and then "sign". The signature is computed
        // while the map holds only "data", so "sign" is added after signing and is not part of
        // what was signed.
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject params = new JSONObject();
        params.put("sheetId", sheetId);
        map.put("data", params);

        String apiSign = ApiSignGateway.getSignAll(map, this, 2, SwapSpaceApplication.getInstance()
                .getMechanismInfo().getAuthorizationAccessToken(), true);


        map.put("sign", apiSign);
        String urlString = UrlUtils.API_geteway_getStoreDeliveryErrorSheet;//门店配送异常申报工单接口
        // The progress dialog is dismissed in both onSuccess and onError, so each way the request
        // ends closes it.
        showProgressDialog();//显示加载对话框
        OkGo.<String>post(urlString, true, true, this)
                .tag(urlString)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(final Response<String> response) {
                        try {
                            // Dismissed first, before any parsing, so a parse exception caught
                            // below still leaves the dialog closed.
                            dismissProgressDialog();//取消对话框显示
                            boolean aBoolean = StringUtils.isEmpty(response.body());
                            String warningInfo = "后台异常，未返回任何数据，\n请联系相关人员！";
                            // An empty body shows the fixed fallback warning. With a body, the
                            // gateway status must be exactly "OK". Otherwise the server message is
                            // shown, or the fallback text when the message is empty, e.g. status
                            // "FAIL" with message "x" shows "\nx".
                            if (aBoolean) {
                                MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this, "温馨提示", warningInfo);
                            } else {

                                String receiveStr = response.body();
                                GatewayReturnBean gatewayReturnBean = JSON.parseObject(receiveStr, GatewayReturnBean.class);
                                String message = gatewayReturnBean.getMessage();//提示信息
                                String status = gatewayReturnBean.getStatus();//状态标识
                                if (StringUtils.isEmpty(status) || !status.equals("OK")) {//代表网关异常判断
                                    if (!StringUtils.isEmpty(message)) {
                                        warningInfo = message;
                                    }
                                    MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this,
                                            "",
                                            "\n" + warningInfo);
                                    return;//网关直接结束
                                }


                                String data = gatewayReturnBean.getData();
                                // Reads the same status field as the gateway check above.
                                String resultStatus = gatewayReturnBean.getStatus();
                                if (StringUtils.isEmpty(resultStatus) || !resultStatus.equals("OK")) {//判断返回的结果
                                    Toasty.normal(DeliveryErrorWorkOrderDetailActivity.this, message).show();
                                    return;///如果判断失败直接结束方法
                                }
                                // An empty data string skips all UI updates, leaving the previous
                                // values and button state on screen.
                                if (!TextUtils.isEmpty(data)) {
                                    StoreDeliveryErrorSheetBean storeDeliveryErrorSheetBean = JSONObject.parseObject(data, StoreDeliveryErrorSheetBean.class);

                                    if (null != storeDeliveryErrorSheetBean) {
                                        //设置显示按钮逻辑
                                        errorSheetStatus = storeDeliveryErrorSheetBean.getStatus();
                                        // Order-side status table: 0 and 3 revoke, 1 and 2
                                        // resubmit, 4 contact driver, 5 hides the button and
                                        // zeroes the scroll view margins. Delivery-task side: only
                                        // 4 shows confirm, anything else hides the button.
                                        if (!isDeliveryTaskDetail) {//非配送任务详情进入的详情页面
                                            switch (errorSheetStatus) {
                                                case 0:
                                                    rlSubmit.setVisibility(View.VISIBLE);
                                                    tvSubmit.setText("撤销申请");
                                                    break;
                                                case 1:
                                                case 2:
                                                    rlSubmit.setVisibility(View.VISIBLE);
                                                    tvSubmit.setText("重新提交");
                                                    break;
                                                case 3:
                                                    rlSubmit.setVisibility(View.VISIBLE);
                                                    tvSubmit.setText("撤销申请");
                                                    break;
                                                case 4:

                                                    rlSubmit.setVisibility(View.VISIBLE);
                                                    tvSubmit.setText("联系司机");
                                                    break;
                                                case 5:
                                                    //隐藏提交按钮, scroll view margins 置为0
                                                    ((RelativeLayout.LayoutParams) deliveryOrderScrollView.getLayoutParams()).setMargins(0, 0, 0, 0);
                                                    rlSubmit.setVisibility(View.GONE);
                                                    break;
                                            }
                                        } else {
                                            //配送任务 只能看 或者 确认
                                            if (errorSheetStatus == 4) {//状态为4才有 确认完成按钮
                                                rlSubmit.setVisibility(View.VISIBLE);
                                                tvSubmit.setText("确认完成");
                                            } else {
                                                ((RelativeLayout.LayoutParams) deliveryOrderScrollView.getLayoutParams()).setMargins(0, 0, 0, 0);
                                                rlSubmit.setVisibility(View.GONE);
                                            }


                                        }


                                        String storeName = storeDeliveryErrorSheetBean.getStoreName();
                                        String typeName = storeDeliveryErrorSheetBean.getTypeName();
                                        String imageUrl = storeDeliveryErrorSheetBean.getImageUrl();
                                        String description = storeDeliveryErrorSheetBean.getDescription();
                                        String address = storeDeliveryErrorSheetBean.getAddress();
                                        String deliveryTime = storeDeliveryErrorSheetBean.getDeliveryTime();
                                        //商品列表
                                        pickUpGoodItemBeans.clear();
                                        deliveryGoodItemBeans.clear();
                                        List<LossReportSearchGoodBean> takeProductList = storeDeliveryErrorSheetBean.getTakeProductList();
                                        List<LossReportSearchGoodBean> deliverProductList = storeDeliveryErrorSheetBean.getDeliverProductList();
                                        pickUpGoodItemBeans.addAll(takeProductList);
                                        deliveryGoodItemBeans.addAll(deliverProductList);
                                        // Delivery is shown first and pick-up second, so when both
                                        // lists are non-empty the pick-up list ends up visible.
                                        // For example, 2 pick-up and 3 delivery items leaves both
                                        // tabs shown, with pick-up selected.
                                        if (deliveryGoodItemBeans.size() > 0) {
                                            llDeliveryGoodTab.setVisibility(View.VISIBLE);//显示tab
                                            showDeliveryGoodView();//默认显示配送商品列表
                                        } else {
                                            llDeliveryGoodTab.setVisibility(View.GONE);//隐藏tab
                                        }
                                        if (pickUpGoodItemBeans.size() > 0) {
                                            llPickGoodTab.setVisibility(View.VISIBLE);//显示tab
                                            showPickUpGoodView();
                                        } else {
                                            llPickGoodTab.setVisibility(View.GONE);//隐藏tab
                                        }

                                        // Notified after the tab visibility is decided, so both
                                        // lists redraw with the new contents whichever one is
                                        // visible.
                                        pickUpGoodListAdapter.notifyDataSetChanged();
                                        deliveryGoodListAdapter.notifyDataSetChanged();
                                        //界面赋值
                                        tvStoreName.setText(storeName);
                                        tvDeliveryType.setText(typeName);
                                        tvDesInput.setText(description);


                                        tvTaskDetailType.setText(typeName);
                                        tvTaskDetailStoreName.setText(storeName);
                                        tvAddress.setText(address);
                                        tvFenPeiTime.setText(deliveryTime);

                                        //图片
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            // Splits the comma-separated URLs: "a.jpg,b.jpg" gives
                                            // two maps, {path=a.jpg} and {path=b.jpg}. When
                                            // imageUrl is empty this block is skipped and
                                            // datasBase keeps its earlier images.
                                            String[] split = imageUrl.split(",");
                                            datasBase.clear();
                                            for (int i = 0; i < split.length; i++) {
                                                Map<String, Object> stringObjectMap = new HashMap<>();
                                                stringObjectMap.put("path", split[i]);
                                                datasBase.add(stringObjectMap);
                                            }
                                            gridViewAddImgesAdpterBase.notifyDataSetChanged();
                                        }


                                        //处理进程
                                        statusLogInfoList.clear();
                                        List<StoreDeliveryErrorSheetBean.StatusLogInfoListItemBean> statusLogInfoList1 = storeDeliveryErrorSheetBean.getStatusLogInfoList();
                                        statusLogInfoList.addAll(statusLogInfoList1);
                                        storeDeliveryLogInfoListAdapter.notifyDataSetChanged();


                                    }

                                }

                            }

                        } catch (Exception e) {
                            // Any exception in parsing or updating the UI is only printed. Views
                            // set before the failure keep their new values, and the rest keep
                            // their old ones.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // Network failure shows a generic dialog and closes the progress dialog.
                        // The screen keeps whatever it last showed.
                        MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this, "网络提示", "网络不佳");

                        //关闭加载对话框
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        // No extra handling beyond the base callback. The progress dialog is
                        // closed in onSuccess and onError, not here.
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /***
     * 点击图片的时候加载大图
     * @param position
     */
    private void showPic(int position, AdapterView<?> parent) {
        // Rebuilds the preview list from datasBase on each tap, adding one entry per map that has
        // a "path" key, in datasBase order. With no images it shows an info toast instead of
        // opening the preview.
        if (mThumbViewInfoList != null && mThumbViewInfoList.size() > 0) {
            mThumbViewInfoList.clear();
        }
        if (datasBase != null && datasBase.size() > 0) {
            for (int i = 0; i < datasBase.size(); i++) {
                Map<String, Object> stringObjectMap = datasBase.get(i);
                if (stringObjectMap != null && stringObjectMap.containsKey("path")) {
                    String imgURL = (String) stringObjectMap.get("path");
                    ThumbViewInfo beanTemp = new ThumbViewInfo(imgURL);
                    mThumbViewInfoList.add(beanTemp);
                }
            }

            // Takes the on-screen rectangle of the iv_image view found inside the grid and
            // attaches it to the tapped entry, giving the preview a starting rectangle. If no such
            // view is found, no bounds are set.
            Rect bounds = new Rect();
            if (null != parent) {
                View thumbView = parent.findViewById(R.id.iv_image);
                if (null != thumbView) {
                    if (null != thumbView) {
                        thumbView.getGlobalVisibleRect(bounds);
                        mThumbViewInfoList.get(position).setBounds(bounds);
                    }
                }
            }
            if (mThumbViewInfoList.size() > 0) {//有可以点击的图片
                // Opens ImageLookActivity on all images, starting at the tapped index. It uses dot
                // indicators, and a single tap in the empty area closes it.
                GPreviewBuilder.from(this)
                        .to(ImageLookActivity.class)
                        .setData(mThumbViewInfoList)//ThumbViewInfo为自己定义的实体类
                        .setCurrentIndex(position)
                        .setSingleFling(true)//是否在黑屏区域点击返回
                        .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型:Dot,Number
                        .start();
            }
        } else {
            Toasty.info(this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * 撤销申请
     */
    final void backOut(String sheetId) {

        // The body is "data" with sheetId (as a string) and the logged-in organUserCode. It is
        // signed exactly like the detail request before "sign" is added.
        String organUserCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject params = new JSONObject();
        params.put("sheetId", sheetId);
        params.put("userCode", organUserCode);
        map.put("data", params);

        String apiSign = ApiSignGateway.getSignAll(map, this, 2, SwapSpaceApplication.getInstance()
                .getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", apiSign);
        String urlString = UrlUtils.API_geteway_backOut;//撤销申请-配送异常申请工单接口
        showProgressDialog();//显示加载对话框
        OkGo.<String>post(urlString, true, true, this)
                .tag(urlString)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(final Response<String> response) {
                        try {
                            // Same response checks as the detail request: an empty body, a status
                            // that is not "OK", then the same result-status check.
                            dismissProgressDialog();//取消对话框显示
                            boolean aBoolean = StringUtils.isEmpty(response.body());
                            String warningInfo = "后台异常，未返回任何数据，\n请联系相关人员！";
                            if (aBoolean) {
                                MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this, "温馨提示", warningInfo);
                            } else {

                                String receiveStr = response.body();
                                GatewayReturnBean gatewayReturnBean = JSON.parseObject(receiveStr, GatewayReturnBean.class);
                                String message = gatewayReturnBean.getMessage();//提示信息
                                String status = gatewayReturnBean.getStatus();//状态标识
                                if (StringUtils.isEmpty(status) || !status.equals("OK")) {//代表网关异常判断
                                    if (!StringUtils.isEmpty(message)) {
                                        warningInfo = message;
                                    }
                                    MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this,
                                            "",
                                            "\n" + warningInfo);
                                    return;//网关直接结束
                                }


                                String data = gatewayReturnBean.getData();
                                String resultStatus = gatewayReturnBean.getStatus();
                                if (StringUtils.isEmpty(resultStatus) || !resultStatus.equals("OK")) {//判断返回的结果
                                    Toasty.normal(DeliveryErrorWorkOrderDetailActivity.this, message).show();
                                    return;///如果判断失败直接结束方法
                                }
                                // On success, shows a toast and reloads the detail, so the button
                                // label and visibility follow the sheet's new status.
                                Toasty.normal(DeliveryErrorWorkOrderDetailActivity.this, "操作成功").show();
                                //更新界面
                                getStoreDeliveryErrorSheet();


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // On network failure nothing is reloaded, and the button keeps its revoke
                        // label so the user can retry.
                        MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this, "网络提示", "网络不佳");

                        //关闭加载对话框
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        // Only calls the base implementation; cleanup happens in onSuccess and
                        // onError.
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * 配送确认完成
     * @param sheetId
     */
    private void driverConfirm(String sheetId) {

        // Same request shape as backOut (sheetId string plus organUserCode) sent to the
        // driver-confirm endpoint. It is reached only from a delivery task with status 4.
        String organUserCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject params = new JSONObject();
        params.put("sheetId", sheetId);
        params.put("userCode", organUserCode);
        map.put("data", params);

        String apiSign = ApiSignGateway.getSignAll(map, this, 2, SwapSpaceApplication.getInstance()
                .getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", apiSign);
        String urlString = UrlUtils.API_geteway_driverConfirm;//配送确认完成
        showProgressDialog();//显示加载对话框
        OkGo.<String>post(urlString, true, true, this)
                .tag(urlString)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(final Response<String> response) {
                        try {
                            // Same response checks as backOut. On success it shows a toast and
                            // reloads the detail, so the confirm button disappears unless the
                            // status is still 4.
                            dismissProgressDialog();//取消对话框显示
                            boolean aBoolean = StringUtils.isEmpty(response.body());
                            String warningInfo = "后台异常，未返回任何数据，\n请联系相关人员！";
                            if (aBoolean) {
                                MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this, "温馨提示", warningInfo);
                            } else {

                                String receiveStr = response.body();
                                GatewayReturnBean gatewayReturnBean = JSON.parseObject(receiveStr, GatewayReturnBean.class);
                                String message = gatewayReturnBean.getMessage();//提示信息
                                String status = gatewayReturnBean.getStatus();//状态标识
                                if (StringUtils.isEmpty(status) || !status.equals("OK")) {//代表网关异常判断
                                    if (!StringUtils.isEmpty(message)) {
                                        warningInfo = message;
                                    }
                                    MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this,
                                            "",
                                            "\n" + warningInfo);
                                    return;//网关直接结束
                                }


                                String data = gatewayReturnBean.getData();
                                String resultStatus = gatewayReturnBean.getStatus();
                                if (StringUtils.isEmpty(resultStatus) || !resultStatus.equals("OK")) {//判断返回的结果
                                    Toasty.normal(DeliveryErrorWorkOrderDetailActivity.this, message).show();
                                    return;///如果判断失败直接结束方法
                                }
                                Toasty.normal(DeliveryErrorWorkOrderDetailActivity.this, "操作成功").show();
                                //更新界面
                                getStoreDeliveryErrorSheet();


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // On network failure the confirm button stays, because no reload runs.
                        MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this, "网络提示", "网络不佳");

                        //关闭加载对话框
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        // Adds nothing to the base onFinish.
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /***
     * 获取司机手机号码接口
     */
    private void getCreateUserPhone(String sheetId) {

        // The body holds only sheetId under "data", with no user code. On success the data
        // object's "driverPhone" is passed to isCallPhones.
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject params = new JSONObject();
        params.put("sheetId", sheetId);
        map.put("data", params);

        String apiSign = ApiSignGateway.getSignAll(map, this, 2, SwapSpaceApplication.getInstance()
                .getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", apiSign);
        String urlString = UrlUtils.API_geteway_getCreateUserPhone;//获取司机手机号码
        showProgressDialog();//显示加载对话框
        OkGo.<String>post(urlString, true, true, this)
                .tag(urlString)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(final Response<String> response) {
                        try {
                            // Same dialog dismissal and gateway checks as the other requests. Only
                            // the handling of the data differs.
                            dismissProgressDialog();//取消对话框显示
                            boolean aBoolean = StringUtils.isEmpty(response.body());
                            String warningInfo = "后台异常，未返回任何数据，\n请联系相关人员！";
                            if (aBoolean) {
                                MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this, "温馨提示", warningInfo);
                            } else {

                                String receiveStr = response.body();
                                GatewayReturnBean gatewayReturnBean = JSON.parseObject(receiveStr, GatewayReturnBean.class);
                                String message = gatewayReturnBean.getMessage();//提示信息
                                String status = gatewayReturnBean.getStatus();//状态标识
                                if (StringUtils.isEmpty(status) || !status.equals("OK")) {//代表网关异常判断
                                    if (!StringUtils.isEmpty(message)) {
                                        warningInfo = message;
                                    }
                                    MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this,
                                            "",
                                            "\n" + warningInfo);
                                    return;//网关直接结束
                                }


                                String data = gatewayReturnBean.getData();
                                String resultStatus = gatewayReturnBean.getStatus();
                                if (StringUtils.isEmpty(resultStatus) || !resultStatus.equals("OK")) {//判断返回的结果
                                    Toasty.normal(DeliveryErrorWorkOrderDetailActivity.this, message).show();
                                    return;///如果判断失败直接结束方法
                                }
                                // Nothing happens unless data is non-empty JSON containing a
                                // "driverPhone" key. A missing key ends the callback with no
                                // message to the user.
                                if (!TextUtils.isEmpty(data)) {
                                    JSONObject jsonObject = JSONObject.parseObject(data);
                                    if (null != jsonObject) {
                                        if (jsonObject.containsKey("driverPhone")) {
                                            String driverPhone = jsonObject.getString("driverPhone");

                                            isCallPhones(driverPhone);
                                        }
                                    }
                                }


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // A network failure only shows the generic dialog; no call is attempted.
                        MessageDialog.show(DeliveryErrorWorkOrderDetailActivity.this, "网络提示", "网络不佳");

                        //关闭加载对话框
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        // Adds nothing to the base onFinish.
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * Left empty: this page has no right-hand menu action.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * Left empty: this screen has nothing to save.
     */
    @Override
    public void btnSave() {

    }

    /**
     * The back control in the title bar just closes this page.
     */
    @Override
    public void backFinish() {

        finish();
    }

    /**
     * Left empty: this screen has no cancel action.
     */
    @Override
    public void btnCancle() {

    }
}
