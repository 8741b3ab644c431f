/*
 * Screen for filing an after-sales request against one group order, whose id arrives in the intent
 * extras as orderId. On creation it loads the returnable items and the reason list from the
 * gateway, and each request carries a signature computed over its data. The item adapter reports
 * quantity changes back, so the goods count and refund total are recomputed each time. Pictures
 * and videos are uploaded to an OSS bucket as soon as they are picked, and their public URLs are
 * kept in the two media adapters. submit checks type, reason, items and pictures, posts
 * everything, and on success opens the detail screen for the new return.
 */
package com.seldenix.space.zh.ui.aftermarket;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.adapter.aftermarket.AfterMarketSelectVideoAdapter;
import com.seldenix.space.zh.adapter.aftermarket.CanReturnItemInfoAdapter;
import com.seldenix.space.zh.adapter.aftermarket.DeliverGoodsAdapter;
import com.seldenix.space.zh.adapter.aftermarket.LossReportUploadPicAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.aftermarket.CanReturnItemInfoBean;
import com.seldenix.space.zh.bean.aftermarket.DeliverGoodsBean;
import com.seldenix.space.zh.bean.aftermarket.LossReportUploadPicBean;
import com.seldenix.space.zh.bean.aftermarket.OrderReturnSubmitBean;
import com.seldenix.space.zh.bean.aftermarket.ReturnItemsBean;
import com.seldenix.space.zh.bean.aftermarket.SupplyChainAfterMarketDialogBean;
import com.seldenix.space.zh.bean.newmerchanism.CancelReasonBean;
import com.seldenix.space.zh.bean.shoppingguide.SignOutVideoBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.SignOutVideoDetailActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ChooseImageUtil;
import com.seldenix.space.zh.utils.FileUtil;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.StrUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.SelectDeliverGoodsTypeDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ApplyAfterMarketActivity extends NormalActivity {

    @BindView(R.id.apply_goods_num_tv)
    TextView apply_goods_num_tv;

    @BindView(R.id.apply_back_money_tv)
    TextView apply_back_money_tv;

    @BindView(R.id.apply_after_type_rl)
    RelativeLayout apply_after_type_rl;
    @BindView(R.id.apply_after_type_tv)
    TextView apply_after_type_tv;

    @BindView(R.id.apply_reason_rl)
    RelativeLayout apply_reason_rl;
    @BindView(R.id.apply_reason_tv)
    TextView apply_reason_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;

    /**
     * Compressed path of the picture most recently handed to upFile from a gallery result; it is
     * overwritten for each selected image.
     */
    private String choosePicPathStr;
    /**
     * Comma-joined public URLs of uploaded pictures, appended in upFile; the submitted picture
     * list is built from the picture adapter by getReturnImages.
     */
    private StringBuilder images = new StringBuilder();

    /**
     * Backing list of the video grid. Its last element is the type-1 add entry from
     * initVideoRecycler, and each upload is inserted just before it.
     */
    private List<SignOutVideoBean> signOutVideoBeans = new ArrayList<>();
    private AfterMarketSelectVideoAdapter afterMarketSelectVideoAdapter;

    private CanReturnItemInfoAdapter canReturnItemInfoAdapter;
    /**
     * Returnable items from the server. A successful load replaces the whole list and hands it to
     * the item adapter, whose per-item curNum drives both the totals and getReturnItems.
     */
    private List<CanReturnItemInfoBean> canReturnItemInfoBeanList;
    /**
     * Reason choices converted from the server's cancel reasons. It stays null until that load
     * succeeds, and the reason row checks this to decide whether to retry.
     */
    private List<DeliverGoodsBean> deliverGoodsBeanList;
    private DeliverGoodsAdapter deliverGoodsAdapter;
    private RxPermissions mRxPermissions;
    /**
     * Request code for the gallery video pick, 6 * 1024 = 6144. REQUEST_VIDEO_CAPTURE is 100 * 64
     * = 6400, so onActivityResult can tell the two apart.
     */
    private static final int VOID_REQUEST = 6 * 1024;
    private static final int REQUEST_VIDEO_CAPTURE = 100 * 64;
    private String orderId;
    /**
     * Chosen after-sales type code. It starts as "2", so the type dialog opens with that entry
     * marked and submit passes the type check even if the dialog is never opened.
     */
    private String returnType = "2";
    /**
     * Chosen reason code. It stays empty until a reason is tapped, and until then submit stops
     * with a prompt.
     */
    private String returnReason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_after_market);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false,
                "申请售后", com.just.agentweb.R.color.white);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        mRxPermissions = new RxPermissions(this);
        canReturnItemInfoBeanList = new ArrayList<>();
        // orderId stays null when the extras lack it. It is read once here and reused by the item
        // query and by submit.
        Bundle bd = getIntent().getExtras();
        if (bd != null && bd.containsKey("orderId")) {
            orderId = bd.getString("orderId", "");
        }
        // Registers the image loader that the preview library draws with; showBigPic's
        // GPreviewBuilder depends on it.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // initData and initVideoRecycler build the two media adapters that getReturnImages and
        // getReturnAudio read, so they must run before any submit. The two queries run last and
        // finish asynchronously.
        initData();
        initListener();
        initVideoRecycler();
        queryCanReturnItemInfo();
        queryCancelReason();
    }

    @BindView(R.id.after_goods_rcv)
    RecyclerView after_goods_rcv;

    /**
     * Called only after the item list arrives, so the adapter is created with the freshly parsed
     * list. Before that call the recycler has no adapter.
     */
    private void initGoodsAdapter() {
        after_goods_rcv.setLayoutManager(new LinearLayoutManager(this));
        canReturnItemInfoAdapter = new CanReturnItemInfoAdapter(this, this, canReturnItemInfoBeanList,
                new CanReturnItemInfoAdapter.ButtonCallBack() {
                    @Override
                    public void cartChange(int pageView) {
                        // cartChange fires when the adapter changes a quantity; the guard skips
                        // the recompute while no items are loaded.
                        if (canReturnItemInfoBeanList == null || canReturnItemInfoBeanList.size() == 0) {
                            return;
                        }
                        beansCanGoods();
                    }
                });
        after_goods_rcv.setAdapter(canReturnItemInfoAdapter);
    }

    /**
     * Recomputes the selected count and the refund total from every item's curNum and price.
     * Example: items priced "12.50" x2 and "3" x1 give 25.00 + 3 = 28.00 and a count of 3. The
     * total is shown as ¥ followed by MoneyUtils' formatting of 28.0. A price that is not a
     * numeric string makes new BigDecimal throw NumberFormatException.
     */
    private void beansCanGoods() {
        BigDecimal bigDecimal1 = new BigDecimal("0");
        int goodsNum = 0;
        for (int i = 0; i < canReturnItemInfoBeanList.size(); i++) {
            CanReturnItemInfoBean canReturnItemInfoBean = canReturnItemInfoBeanList.get(i);
            String price = canReturnItemInfoBean.getPrice();
            int curNum = canReturnItemInfoBean.getCurNum();
            BigDecimal bigDecimal = new BigDecimal(price);
            // curNum is turned into a BigDecimal through its decimal string, so the sum stays
            // exact until the final doubleValue used for display.
            bigDecimal1 = bigDecimal1.add(bigDecimal.multiply(new BigDecimal(curNum + "")));
            goodsNum += curNum;
        }
        apply_goods_num_tv.setText(goodsNum + "");
        apply_back_money_tv.setText("¥" + MoneyUtils.formatDouble(bigDecimal1.doubleValue()));
    }

    /**
     * 查询可退商品
     */
    private void queryCanReturnItemInfo() {
        final String url = UrlUtils.API_geteway_queryCanReturnItemInfo;
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupOrderSysNo", orderId);
        params.put("data", jsonObject);
        // The signature is computed over a map that holds only data, so sign has to be added after
        // data and before the body is built from the map.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        showProgressDialog();
        final NormalActivity normalActivity = this;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog is closed on success and on error alike; on success
                        // the WaitDialog is dismissed as well.
                        normalActivity.dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String bizCode = String.valueOf(gatewayReturnBean.getCode());
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        String consumerIdentityInfo = gatewayReturnBean.getData();
                        // The gateway's data field is itself a JSON string. An empty string or
                        // "[]" means no returnable items, which leaves the empty list from
                        // onCreate in place with no adapter attached.
                        if (StringUtils.isEmpty(consumerIdentityInfo) || consumerIdentityInfo.equals("[]")) {
                            return;
                        }
                        // The parsed list replaces the field, so the adapter built next and
                        // beansCanGoods both work on this new list.
                        canReturnItemInfoBeanList = JSON.parseObject(consumerIdentityInfo, new TypeReference<List<CanReturnItemInfoBean>>() {
                        });
                        initGoodsAdapter();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        normalActivity.dismissProgressDialog();
                    }
                });

    }

    //查询取消原因
    private void queryCancelReason() {
        final String url = UrlUtils.API_geteway_queryCancelReason;
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The request carries a fixed type of 2 inside data and is signed the same way as the item
        // query.
        jsonObject.put("type", 2);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        showProgressDialog();
        final NormalActivity normalActivity = this;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        normalActivity.dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String bizCode = String.valueOf(gatewayReturnBean.getCode());
                        String message = gatewayReturnBean.getMessage();
                        String consumerIdentityInfo = gatewayReturnBean.getData();
                        // An empty result shows the gateway message as a toast and leaves
                        // deliverGoodsBeanList null, so the next tap on the reason row queries
                        // again.
                        if (StringUtils.isEmpty(consumerIdentityInfo) || consumerIdentityInfo.equals("[]")) {
                            ToastManage.s(normalActivity, "\n" + message);
                            return;
                        }
                        List<CancelReasonBean> cancelReasonBeans = JSON.parseObject(consumerIdentityInfo, new TypeReference<List<CancelReasonBean>>() {
                        });
                        if (cancelReasonBeans == null || cancelReasonBeans.size() <= 0) {
                            return;
                        }

                        // Each reason becomes an unselected DeliverGoodsBean whose type is the
                        // reason's value. That value is what becomes returnReason and is
                        // submitted.
                        deliverGoodsBeanList = new ArrayList<>();
                        for (int i = 0; i < cancelReasonBeans.size(); i++) {
                            CancelReasonBean cancelReasonBean = cancelReasonBeans.get(i);
                            deliverGoodsBeanList.add(
                                    new DeliverGoodsBean(cancelReasonBean.getName(),
                                            false, cancelReasonBean.getValue()));
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        normalActivity.dismissProgressDialog();
                    }
                });

    }

    private void initListener() {
        // The two type choices are rebuilt each time the dialog opens, and the entry whose type
        // equals returnType is marked before it is shown.
        apply_after_type_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDeliverGoodsTypeDialog.Builder builder = new SelectDeliverGoodsTypeDialog.Builder(ApplyAfterMarketActivity.this);
                final SelectDeliverGoodsTypeDialog dialog = builder.create();
                builder.getRcv().setLayoutManager(new LinearLayoutManager(ApplyAfterMarketActivity.this));
                builder.getTv_title().setText("选择售后类型");
                final List<DeliverGoodsBean> lists = new ArrayList<>();
                lists.add(new DeliverGoodsBean("退货退款", false, "2"));
                lists.add(new DeliverGoodsBean("仅退款", false, "1"));
                for (int i = 0; i < lists.size(); i++) {
                    DeliverGoodsBean d = lists.get(i);
                    if (returnType.equals(d.getType())) {
                        d.setSelect(true);
                    }
                }
                // A tap records the type at once and moves the single selection mark. The confirm
                // button below sets returnType again from the marked entry, copies its name into
                // the row label and closes.
                deliverGoodsAdapter = new DeliverGoodsAdapter(ApplyAfterMarketActivity.this, lists, i -> {
                    final DeliverGoodsBean deliverGoodsBean = lists.get(i);
                    //获取售后类型 1：仅退款  2：退货退款
                    returnType = deliverGoodsBean.getType();
                    for (int j = 0; j < lists.size(); j++) {
                        DeliverGoodsBean d = lists.get(j);
                        d.setSelect(false);
                    }
                    deliverGoodsBean.setSelect(true);
                    deliverGoodsAdapter.notifyDataSetChanged();
                });
                builder.getRcv().setAdapter(deliverGoodsAdapter);
                builder.getSureTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < lists.size(); i++) {
                            DeliverGoodsBean d = lists.get(i);
                            if (d.isSelect()) {
                                returnType = d.getType();
                                apply_after_type_tv.setText(d.getName());
                            }
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        apply_reason_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deliverGoodsBeanList is null until queryCancelReason succeeds. In that case the
                // tap starts a new query instead of opening an empty dialog.
                if (deliverGoodsBeanList == null) {
                    ToastManage.s(ApplyAfterMarketActivity.this, "申请原因获取失败，请稍后重试~");
                    queryCancelReason();
                    return;
                }
                SelectDeliverGoodsTypeDialog.Builder builder = new SelectDeliverGoodsTypeDialog.Builder(ApplyAfterMarketActivity.this);
                final SelectDeliverGoodsTypeDialog dialog = builder.create();
                builder.getRcv().setLayoutManager(new LinearLayoutManager(ApplyAfterMarketActivity.this));
                builder.getTv_title().setText("选择申请原因");
                // The same reason objects are reused each time the dialog opens, so their flags
                // carry over. This loop only sets the flag for the current returnReason and relies
                // on the click handler below to clear the others.
                for (int i = 0; i < deliverGoodsBeanList.size(); i++) {
                    DeliverGoodsBean d = deliverGoodsBeanList.get(i);
                    if (returnReason.equals(d.getType())) {
                        d.setSelect(true);
                    }
                }
                // As in the type dialog, a tap sets returnReason at once, and confirm writes the
                // name of the marked entry into the reason row.
                deliverGoodsAdapter = new DeliverGoodsAdapter(ApplyAfterMarketActivity.this, deliverGoodsBeanList, i -> {
                    final DeliverGoodsBean deliverGoodsBean = deliverGoodsBeanList.get(i);
                    returnReason = deliverGoodsBean.getType();
                    for (int j = 0; j < deliverGoodsBeanList.size(); j++) {
                        DeliverGoodsBean d = deliverGoodsBeanList.get(j);
                        d.setSelect(false);
                    }
                    deliverGoodsBean.setSelect(true);
                    deliverGoodsAdapter.notifyDataSetChanged();
                });
                builder.getRcv().setAdapter(deliverGoodsAdapter);
                builder.getSureTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < deliverGoodsBeanList.size(); i++) {
                            DeliverGoodsBean d = deliverGoodsBeanList.get(i);
                            if (d.isSelect()) {
                                returnReason = deliverGoodsBeanList.get(i).getType();
                                apply_reason_tv.setText(deliverGoodsBeanList.get(i).getName());
                            }
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        submit_tv.setOnClickListener((v) -> {

                    // Submission happens only through this dialog's confirm button. The cancel
                    // listener is empty, so the dialog closes and nothing is sent.
                    SelectDialog.show(ApplyAfterMarketActivity.this,"","\n" +
                                    "确定后，会提交平台审核。"
                            + "您确认要提交申请吗？",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submit();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                }

        );
    }

    /**
     * 申请售后
     */
    final void submit() {
        // The checks run in the order type, reason, items, pictures, and the first failure shows
        // its prompt and stops. The videos and the explanation text are optional.
        if (TextUtils.isEmpty(returnType)) {
            ToastManage.s(ApplyAfterMarketActivity.this, "请选择售后类型");
            return;
        }
        if (TextUtils.isEmpty(returnReason)) {
            ToastManage.s(ApplyAfterMarketActivity.this, "请选择申请原因");
            return;
        }

        String returnItems = getReturnItems();
        // getReturnItems yields "[]" when items are loaded but every curNum is zero.
        if ("[]".equals(returnItems)) {
            ToastManage.s(ApplyAfterMarketActivity.this, "请选择商品");
            return;
        }
        // getReturnImages skips entries whose pic is empty or the text "null", so this check needs
        // at least one uploaded picture URL.
        if (TextUtils.isEmpty(getReturnImages())) {
            ToastManage.s(ApplyAfterMarketActivity.this, "请上传图片");
            return;
        }


        final String url = UrlUtils.API_geteway_orderReturnSubmit;
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupOrderSysNo", orderId);
        jsonObject.put("returnType", returnType);
        jsonObject.put("returnReason", returnReason);
        // returnItems is already JSON text, so it is placed inside data as a string rather than as
        // a nested array.
        jsonObject.put("returnItems", returnItems);
        jsonObject.put("returnExplain", damagedReasonEt.getText().toString().trim());
        jsonObject.put("returnImages", getReturnImages());
        jsonObject.put("returnAudio", getReturnAudio());

        params.put("data", jsonObject);
        // As in the queries, sign is computed over a map that already holds the complete data
        // object.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        showProgressDialog();
        final NormalActivity normalActivity = this;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBodyNew(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        normalActivity.dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String bizCode = String.valueOf(gatewayReturnBean.getCode());
                        String message = gatewayReturnBean.getMessage();
                        String consumerIdentityInfo = gatewayReturnBean.getData();
                        WaitDialog.dismiss();
                        // Success needs the status "OK". Any other or missing status shows the
                        // gateway message in a dialog and keeps the screen open so the user can
                        // try again.
                        if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                            MessageDialog.show(normalActivity, "", "\n" + message);
                            return;
                        }

                        // When data is present, the id of the new return opens its detail screen.
                        // A data string that parses to null still reports success and only closes
                        // this screen. Empty data shows the gateway message instead.
                        if (!TextUtils.isEmpty(consumerIdentityInfo)) {
                            OrderReturnSubmitBean orderReturnSubmitBean = JSON.parseObject(consumerIdentityInfo, OrderReturnSubmitBean.class);
                            if (orderReturnSubmitBean != null) {
                                ToastManage.s(ApplyAfterMarketActivity.this, "申请售后成功！");
                                Bundle bundle = new Bundle();
                                bundle.putString("orderReturnId", orderReturnSubmitBean.getOrderReturnId());
                                gotoActivity(ApplyAfterMarketActivity.this, SaleServiceOrderDetailActivity.class, bundle);
                                finish();
                            } else {
                                ToastManage.s(ApplyAfterMarketActivity.this, "申请售后成功！");
                                finish();
                            }
                        } else {
                            MessageDialog.show(normalActivity, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        normalActivity.dismissProgressDialog();
                    }
                });


    }

    /**
     * 得到视频地址
     */
    private String getReturnAudio() {
        StringBuffer retruAudios = new StringBuffer();
        // Entries whose url is empty or the text "null" are skipped, and a url at the last
        // position gets no trailing semicolon. Example: urls "a", "b", "c" join to "a;b;c".
        List<SignOutVideoBean> videoBeans = afterMarketSelectVideoAdapter.getDatas();
        if (videoBeans == null || videoBeans.size() == 0) {
            return retruAudios.toString();
        }
        for (int i = 0; i < videoBeans.size(); i++) {
            SignOutVideoBean signOutVideoBean = videoBeans.get(i);
            if (i == videoBeans.size() - 1) {//不加分号
                if (!TextUtils.isEmpty(signOutVideoBean.getUrl()) && !"null".equals(signOutVideoBean.getUrl())) {
                    retruAudios.append(signOutVideoBean.getUrl());
                }
            } else {
                if (!TextUtils.isEmpty(signOutVideoBean.getUrl()) && !"null".equals(signOutVideoBean.getUrl())) {
                    retruAudios.append(signOutVideoBean.getUrl() + ";");
                }
            }
        }
        return retruAudios.toString();
    }


    /**
     * 得到图片
     */
    private String getReturnImages() {
        StringBuffer retuanImages = new StringBuffer();
        // Applies the same joining rule as getReturnAudio to each entry's pic: a non-empty pic is
        // followed by ";" unless it sits at the last position.
        List<LossReportUploadPicBean> reportUploadPicBeans = lossReportUploadPicAdapter.getDatas();
        if (reportUploadPicBeans == null || reportUploadPicBeans.size() == 0) {
            return retuanImages.toString();
        }
        for (int i = 0; i < reportUploadPicBeans.size(); i++) {
            LossReportUploadPicBean lossReportUploadPicBean = reportUploadPicBeans.get(i);
            if (i == reportUploadPicBeans.size() - 1) {//不加分号
                if (!TextUtils.isEmpty(lossReportUploadPicBean.getPic()) && !"null".equals(lossReportUploadPicBean.getPic()))
                    retuanImages.append(lossReportUploadPicBean.getPic());
            } else {
                if (!TextUtils.isEmpty(lossReportUploadPicBean.getPic()) && !"null".equals(lossReportUploadPicBean.getPic()))
                    retuanImages.append(lossReportUploadPicBean.getPic() + ";");
            }
        }
        return retuanImages.toString();
    }

    /**
     * 得到商品名字和数量
     */
    private String getReturnItems() {
        // Builds the submitted list from items with curNum above zero, each as its item id plus
        // the quantity as a string. Example: item A with 2 and item B with 0 give one entry, for
        // A, with quantity "2".
        if (canReturnItemInfoBeanList == null || canReturnItemInfoBeanList.size() == 0) {
            return "";
        }
        ReturnItemsBean returnItemsBean;
        List<ReturnItemsBean> returnItemsBeans = new ArrayList<>();
        for (int i = 0; i < canReturnItemInfoBeanList.size(); i++) {
            CanReturnItemInfoBean orderSettingDetailGoodsBean = canReturnItemInfoBeanList.get(i);
            if (orderSettingDetailGoodsBean.getCurNum()>0) {
                returnItemsBean = new ReturnItemsBean(orderSettingDetailGoodsBean.getItemId(), orderSettingDetailGoodsBean.getCurNum() + "");
                returnItemsBeans.add(returnItemsBean);
            }

        }
        // Gson serializes the beans, and the text is parsed and re-serialized through fastjson, so
        // the result is fastjson's rendering of the same array. An empty selection comes out as
        // "[]".
        String returnItems = new Gson().toJson(returnItemsBeans);
        Object parse1 = JSON.parse(returnItems);
        return parse1.toString();
    }

    /**
     * Two fixed goods-status labels, filled in initData.
     */
    private List<SupplyChainAfterMarketDialogBean> goodsStatusLists;

    @BindView(R.id.damagedReasonEt)
    EditText damagedReasonEt;
    /**
     * Backing list for the picture grid. It starts with one type-0 entry, and upFile adds each
     * uploaded picture as type 1.
     */
    private List<LossReportUploadPicBean> uploadPics;
    private LossReportUploadPicAdapter lossReportUploadPicAdapter;

    @BindView(R.id.damaged_upload_Recycler)
    RecyclerView damagedUploadRecycler;
    @BindView(R.id.damaged_video_show)
    JzvdStd damagedVideoShow;

    /**
     * Builds the picture grid in three columns and wires its add, delete and view callbacks to the
     * picker, the adapter and the preview.
     */
    private void initData() {
        goodsStatusLists = new ArrayList<>();
        goodsStatusLists.add(new SupplyChainAfterMarketDialogBean("未收到货"));
        goodsStatusLists.add(new SupplyChainAfterMarketDialogBean("已收到货"));


        //初始化上传
        uploadPics = new ArrayList<>();
        LossReportUploadPicBean uploadPicBean = new LossReportUploadPicBean();
        uploadPicBean.setType(0);
        uploadPics.add(uploadPicBean);
        lossReportUploadPicAdapter = new LossReportUploadPicAdapter(this, uploadPics);
        damagedUploadRecycler.setAdapter(lossReportUploadPicAdapter);
        damagedUploadRecycler.setLayoutManager(new GridLayoutManager(this, 3));


        lossReportUploadPicAdapter.setOnItemClickListener(new LossReportUploadPicAdapter.OnItemClickAddPicListener() {
            @Override
            public void addPic() {
                // The limit is checked against the adapter's item count. Below the limit, each
                // picker launch allows 7 minus that count: 4 items allow 3 more, and the starting
                // single entry allows 6.
                if (lossReportUploadPicAdapter.getDatas().size() > 6) {
                    Toasty.error(ApplyAfterMarketActivity.this, "最多上传6张图片").show();
                    return;
                }
                String[] strs = {"拍照", "从相册选择"};
                // The picker offers only as many pictures as are left of the six.
                BottomMenu.show(ApplyAfterMarketActivity.this, strs, (text, index) -> {
                    // Index 0 opens the picker with camera capture turned on in its grid and index
                    // 1 without it. Both go through the same permission request in choosePic.
                    if (index == 0) {
                        choosePic(true, 7 - lossReportUploadPicAdapter.getDatas().size());
                    } else if (index == 1) {
                        choosePic(false, 7 - lossReportUploadPicAdapter.getDatas().size());
                    }
                }, true);
            }

            @Override
            public void deletePic(int position) {
                lossReportUploadPicAdapter.removeItems(position);
            }

            @Override
            public void seePic(String pic, ImageView imageView) {
                // Opens a full-screen preview of the tapped picture, starting from the thumbnail's
                // position on screen.
                showBigPic(pic, imageView);
            }
        });
    }

    private void initVideoRecycler() {
        // Three-column video grid. The type-1 entry appended at the end of this method is the cell
        // the adapter offers for adding a video.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ApplyAfterMarketActivity.this, 3);
        videoRecycler.setLayoutManager(gridLayoutManager);

        afterMarketSelectVideoAdapter = new AfterMarketSelectVideoAdapter(ApplyAfterMarketActivity.this, signOutVideoBeans, true);
        afterMarketSelectVideoAdapter.setLimitNum(3);//视频数上限
        videoRecycler.setAdapter(afterMarketSelectVideoAdapter);
        afterMarketSelectVideoAdapter.setOnItemClickListener(new AfterMarketSelectVideoAdapter.OnItemClickListener() {
            @Override
            public void addVideo() {
                showVideoDialog();
            }

            @Override
            public void seeBigVideo(String url) {
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", url);
                gotoActivity(ApplyAfterMarketActivity.this, SignOutVideoDetailActivity.class, bundle);
            }

            @Override
            public void delete() {

            }
        });
        // The type-1 entry goes last, and upVideoFile inserts each uploaded video just before it
        // so that it stays at the end.
        SignOutVideoBean signOutVideoBean = new SignOutVideoBean();
        signOutVideoBean.setType(1);//添加视频
        signOutVideoBeans.add(signOutVideoBean);
        afterMarketSelectVideoAdapter.notifyDataSetChanged();
    }

    private void showVideoDialog() {
        // Camera, microphone and storage access are requested together. The single Boolean that
        // reaches onNext decides between the record-or-pick menu and a refusal toast.
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    String[] strs = {"录制视频", "选取视频"};
                    BottomMenu.show(ApplyAfterMarketActivity.this, strs, (text, index) -> {
                        if (index == 0) {
                            //录制小视频
                            recordVideo();
                        } else if (index == 1) {
                            //选择小视频
                            chooseVideo();
                        }
                    }, true);
                } else {
                    // 权限拒绝
                    Toast.makeText(ApplyAfterMarketActivity.this, getString(com.seldenix.space.zh3721.organization.R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void chooseVideo() {
        // Single-video gallery pick returning under VOID_REQUEST; onActivityResult uses only the
        // first result.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(com.seldenix.space.zh.app.GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .compress(true)
                .isDragFrame(false)
                .forResult(VOID_REQUEST);
    }

    /**
     * 录制小视频
     */
    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 设置录制视频质量,0低质量适合发彩信，1高质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //设置视频大小上限，20MB
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20971520L);
        //设置录制视频的长度，s单位
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 45);
        // The recording comes back under REQUEST_VIDEO_CAPTURE with its content Uri in the result
        // Intent's data.
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }


    /**
     * Opens the multi-select image picker once permission is granted, capped at maxPicNum.
     * compress(true) is why onActivityResult uploads getCompressPath.
     */
    private void choosePic(boolean isCamera, int maxPicNum) {
        mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean data) {
                if (data) {
                    PictureSelector.create(ApplyAfterMarketActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(com.seldenix.space.zh.app.GlideEngine.createGlideEngine())
                            .maxSelectNum(maxPicNum)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(isCamera)
                            .imageFormat(".JPEG")
                            .isZoomAnim(true)
                            .compress(true)
                            .isDragFrame(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // 权限拒绝
                    Toast.makeText(ApplyAfterMarketActivity.this, getString(com.seldenix.space.zh3721.organization.R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Handles three kinds of result: picked images, a picked video and a recorded video.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each selected image is uploaded, using its compressed path.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // Each image starts its own upload. An entry without a compressed path is skipped with
            // a toast, and the rest still upload.
            for (LocalMedia media : selectList) {
                choosePicPathStr = media.getCompressPath();
                if (!StringUtils.isEmpty(choosePicPathStr)) {
                    upFile(choosePicPathStr);
                } else {
                    Toasty.normal(ApplyAfterMarketActivity.this, "图片路径为空了").show();
                }
            }
        } else if (requestCode == VOID_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            String selectPath = selectList.get(0).getPath();
            if (TextUtils.isEmpty(selectPath)) {
                return;
            }
            if (selectPath.contains("content://")) {
                selectPath = FileUtil.getFilePathByUri_BELOWAPI11(Uri.parse(selectPath), this);
            }
            upVideoFile(selectPath);
        }
        // This check stands apart from the chain above. The camera result is used only when the
        // recorder returned RESULT_OK, and its Uri is turned into a file path for upload.
        if (requestCode == REQUEST_VIDEO_CAPTURE) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                String pathStr = ChooseImageUtil.getPath(ApplyAfterMarketActivity.this, uri);
                Log.e("fxg", "pathStr:" + pathStr);
                upVideoFile(pathStr);
            }
        }

    }

    /**
     * Shows the progress dialog first, so every early return below must dismiss it. The object key
     * is the bare file name.
     */
    private void upVideoFile(String videoPath) {
        //上传视频
        Log.e("fxg", "videoPath:" + videoPath);
        showProgressDialog();
        if (TextUtils.isEmpty(videoPath)) {
            Toasty.error(ApplyAfterMarketActivity.this, "文件不存在").show();
            dismissProgressDialog();
            return;
        }
        File file = new File(videoPath);
        if (!file.exists()) {
            Toasty.error(ApplyAfterMarketActivity.this, "文件不存在").show();
            dismissProgressDialog();
            return;
        }
        // Client settings: a 15 s connect timeout, a socket timeout of 8 * 60 * 60 * 1000 =
        // 28,800,000 ms (eight hours), at most 5 parallel requests and 2 retries. The config goes
        // through BackendStandInInterceptor.apply before the client is built.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(8 * 60 * 60 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        BackendStandInInterceptor.apply(conf);

        // Each content string the SDK hands over is signed locally with OSSUtils.sign.
        OSSCustomSignerCredentialProvider provider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign("YOUR_ACCESS_KEY_ID",
                        "YOUR_ACCESS_KEY_SECRET", content);
            }
        };
        String endpoint = "https://oss-cn-shanghai.aliyuncs.com/";
        OSS mOss = new OSSClient(getApplicationContext(), endpoint, provider, conf);
        OSSLog.enableLog();
        final String objectKey = file.getName();//视频文件的名称
        PutObjectRequest request = new PutObjectRequest("zhkjappupload", objectKey, videoPath);
        // The SDK runs these callbacks off the main thread, so each view change is posted with
        // runOnUiThread; Android throws when views are changed from another thread.
        mOss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 在主线程中操作
                runOnUiThread(() -> {
                    Toasty.success(ApplyAfterMarketActivity.this, "上传成功").show();
                    dismissProgressDialog();
                    // presignPublicObjectURL builds an unsigned URL for the key. That URL is what
                    // the grid shows and what getReturnAudio later submits.
                    String picPath = mOss.presignPublicObjectURL("zhkjappupload", objectKey);
                    SignOutVideoBean signOutVideoBean = new SignOutVideoBean();
                    signOutVideoBean.setType(0);
                    signOutVideoBean.setUrl(picPath);
                    // Inserting at size() - 1 keeps the add entry last. The list must already hold
                    // that entry, which initVideoRecycler ensures.
                    signOutVideoBeans.add(signOutVideoBeans.size() - 1, signOutVideoBean);
                    afterMarketSelectVideoAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(() -> {
                    Toasty.error(ApplyAfterMarketActivity.this, "视频上传失败").show();
                    dismissProgressDialog();
                });
            }
        });
    }


    /**
     * Unlike upVideoFile, validation runs before the progress dialog appears, and the key gets an
     * images/ prefix.
     */
    private void upFile(String local_img_path) {
        if (StrUtils.isEmpty(local_img_path)) {
            Toasty.error(ApplyAfterMarketActivity.this, "文件不存在").show();
            return;
        }
        File file = new File(local_img_path);
        if (!file.exists()) {
            Toasty.error(ApplyAfterMarketActivity.this, "文件不存在").show();
            return;
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(8 * 60 * 60 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        BackendStandInInterceptor.apply(conf);

        OSSCustomSignerCredentialProvider provider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {

                return OSSUtils.sign("YOUR_ACCESS_KEY_ID",
                        "YOUR_ACCESS_KEY_SECRET", content);
            }
        };
        String endpoint = "https://oss-cn-shanghai.aliyuncs.com/";
        OSS mOss = new OSSClient(getApplicationContext(), endpoint, provider, conf);
        OSSLog.enableLog();
        final String objectKey = "images/" + file.getName();//图片文件的名称
        PutObjectRequest request = new PutObjectRequest("zhkjappupload", objectKey, file.getPath());
        showProgressDialog();
        mOss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 在主线程中操作
                runOnUiThread(() -> {
                    Toasty.success(ApplyAfterMarketActivity.this, "上传成功").show();
                    dismissProgressDialog();
                    String picPath = mOss.presignPublicObjectURL("zhkjappupload", objectKey);
                    Log.e("fxg", "picPath:" + picPath);
                    // Only a non-empty URL becomes a type-1 picture entry. The URL is also
                    // appended to images, with a comma before every URL except the first.
                    if (!TextUtils.isEmpty(picPath)) {
                        LossReportUploadPicBean lossReportUploadPicBean = new LossReportUploadPicBean();
                        lossReportUploadPicBean.setType(1);
                        lossReportUploadPicBean.setPic(picPath);
                        if (!TextUtils.isEmpty(images.toString())) {
                            images.append(",");
                        }
                        images.append(picPath);
                        lossReportUploadPicAdapter.addItems(lossReportUploadPicBean);
                    }
                });


            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(() -> {
                    // The failure toast uses the application context, and the client exception's
                    // message, if any, goes to the log.
                    Log.e("onFailure1", (clientExcepion != null ? clientExcepion.getMessage() : null) + "++");
                    Toasty.error(SwapSpaceApplication.getInstance(), "文件上传失败").show();
                    dismissProgressDialog();
                });
            }
        });


    }

    /**
     * Wraps the one picture in a single-element list for the preview library, so the loop and the
     * size checks each run once.
     */
    private void showBigPic(String local_img_path, ImageView imageView) {
        if (!TextUtils.isEmpty(local_img_path)) {//不为空
            List<ThumbViewInfo> infos = new ArrayList<>();
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(local_img_path);
            infos.add(thumbViewInfo);

            if (infos.size() > 0) {
                for (int i = 0; i < infos.size(); i++) {
                    Rect imageViewPosition = new Rect();
                    if (imageView != null) {
                        // The thumbnail's global visible rect becomes the entry's bounds, which
                        // the preview uses as its start position. With a null ImageView the bounds
                        // stay unset.
                        imageView.getGlobalVisibleRect(imageViewPosition);
                        infos.get(i).setBounds(imageViewPosition);
                    }
                }
            }
            //预览大图
            if (infos.size() > 0) {
                GPreviewBuilder.from(this)
                        .to(ImageLookActivity.class)
                        .setData(infos)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();//启动
            }
        } else {
            Toasty.normal(ApplyAfterMarketActivity.this, "没有图片无法查看哦～").show();
        }
    }


    /**
     * Overrides of NormalActivity's toolbar callbacks. Cancel, save and the right menu do nothing
     * here, while backFinish closes the screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Video grid recycler bound by ButterKnife in onCreate. initVideoRecycler runs after the bind,
     * so the field is set by then.
     */
    @BindView(R.id.video_recycler)
    RecyclerView videoRecycler;
}
