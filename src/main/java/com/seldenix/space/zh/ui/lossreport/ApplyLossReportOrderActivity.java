/*
 * Builds and submits one loss-report application for a store. Products enter the list in two ways:
 * a search screen returns a list of chosen products, or a scanner returns a code whose query
 * string carries a product number that is then looked up on the server. Both routes end in
 * onActivityResult and skip any product already in the adapter. Tapping a row offers to delete it.
 * Submitting needs a non-empty reason and a confirmation, then joins all product ids into one
 * comma-separated string and posts it with the reason, closing the screen once the gateway answers
 * "OK".
 */
package com.seldenix.space.zh.ui.lossreport;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.adapter.lossreport.LossReportGoodAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.lossreport.LossReportGoodBean;
import com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.PermissionsCommonUtils;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 报损申请
 */
public class ApplyLossReportOrderActivity extends NormalActivity {
    @BindView(R.id.damagedOrderRecycler)
    RecyclerView damagedOrderRecycler;
    @BindView(R.id.damaged_data_layout)
    RelativeLayout damagedDataLayout;
    @BindView(R.id.damaged_no_data_layout)
    RelativeLayout damagedNoDataLayout;
    @BindView(R.id.loss_report_scrollView)
    NestedScrollView lossReportScrollView;
    @BindView(R.id.damagedReasonEt)
    EditText damagedReasonEt;
    @BindView(R.id.commitTv)
    TextView commitTv;
    @BindView(R.id.loss_report_bottom_layout)
    RelativeLayout lossReportBottomLayout;

    /**
     * Owns the rows shown in the list. Duplicate checks, submission and deletion all read or
     * change the rows through this adapter.
     */
    private LossReportGoodAdapter lossReportGoodAdapter;
    List<LossReportGoodBean> goodList = new ArrayList<>();

    /**
     * Request code for the scanner screen. It must differ from REQUEST_SEARCH_GOOD, because
     * onActivityResult tells the two results apart only by this value.
     */
    private static final int LOSS_REPORT_SCAN = 6402;//扫码
    private String storeId;//门店ID
    /**
     * Filled by calculateGoods just before sending, for example "12,34,56" for three rows.
     */
    private String products;//商品编码 多种商品用逗号分隔

    private List<String> productList = new ArrayList<>();
    /**
     * Request code for the product search screen, handled in the first case of onActivityResult.
     */
    public static final int REQUEST_SEARCH_GOOD = 6401;

    /**
     * Opened from the application list with the same "storeId" extra key that onCreate reads
     * below.
     */
    public static void gotoActivity(Context context, String storeId) {
        Intent intent = new Intent(context, ApplyLossReportOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already has the value during its own
        // onCreate.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_loss_report_order);
        ButterKnife.bind(this);

        showIvMenu(true, false, "申请");
        //设置状态栏:状态栏和页头背景颜色保持一致
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        setNavBarColor(getWindow());
        // The right image button is the scan button. Its click handler is attached in initClick.
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.new_black_scan);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("storeId")) {
            storeId = bundle.getString("storeId");
        }

        // The left home-menu button is hidden. The right home-menu button becomes the search
        // button that initClick wires to the search screen.
        getIblefthomemenu().setVisibility(View.INVISIBLE);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.new_black_search);
        getIbRightomemenu().setBackground(null);

        // initView must run before initClick, because the commit flow and the result handlers use
        // the adapter that initView creates.
        initView();
        initClick();
    }

    private void initView() {
        lossReportGoodAdapter = new LossReportGoodAdapter(this, goodList);
        damagedOrderRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        damagedOrderRecycler.setAdapter(lossReportGoodAdapter);
        // The listener passes the clicked position, so deletion works by position in the adapter's
        // list.
        lossReportGoodAdapter.setOnItemClickListener(position -> {
            showDeleteProductDialog(position);
        });
    }

    private void initClick() {
        getibRight().setOnClickListener(view -> {
            // Runtime camera permission exists only from Android M. Older versions open the
            // scanner straight away, and newer ones ask first when permission is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
                    requestCamera();
                } else {
                    useCamera();
                }
            } else {
                useCamera();
            }
        });

        getIbRightomemenu().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("storeId", storeId);
            // Passes the store id on and asks for a result with REQUEST_SEARCH_GOOD, so the chosen
            // products come back through onActivityResult.
            gotoActivity(ApplyLossReportOrderActivity.this, SearchDamagedGoodActivity.class,
                    bundle, true, REQUEST_SEARCH_GOOD);
        });

        commitTv.setOnClickListener(view -> {
            // Ignores a tap that follows the previous one too quickly, so one press cannot open
            // two confirmation dialogs.
            if (!DoubleUtils.isFastDoubleClick()) {
                String inputText = damagedReasonEt.getText().toString();
                String inputStr = StringUtil.trimAll(inputText);

                // The check uses the text after StringUtil.trimAll, and that trimmed text, not the
                // raw input, is what gets submitted.
                if (TextUtils.isEmpty(inputStr)) {
                    Toasty.normal(this, "请输入申请理由").show();
                    return;

                } else {
                    SelectDialog.show(ApplyLossReportOrderActivity.this, "\n", "\n您确定要提交吗？",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the confirm button continues to calculateGoods. Cancel
                                    // just closes the dialog.
                                    calculateGoods(inputStr);
                                }

                            },
                            "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                }
            }
        });
    }

    /**
     * Joins the adapter's product ids in list order and sends them. When the list is empty, the
     * method returns with no request and no message.
     */
    final void calculateGoods(String inputStr) {
        if (lossReportGoodAdapter != null) {
            if (lossReportGoodAdapter.getDatas().size() > 0) {
                StringBuffer productBuffer = new StringBuffer();
                List<LossReportGoodBean> list = lossReportGoodAdapter.getDatas();
                for (int i = 0; i < list.size(); i++) {
                    LossReportGoodBean goodBean = list.get(i);
                    productBuffer.append(goodBean.getProductId());
                    // Adds a comma only between items, so there is never a trailing comma. For ids
                    // 12 and 34 the loop gives "12" then "12," then "12,34".
                    if (i != list.size() - 1) {
                        productBuffer.append(",");
                    }
                }

                products = productBuffer.toString();
                applyDamageWhite(storeId, products, inputStr);
            }
        }
    }

    //删除商品
    private void showDeleteProductDialog(int productId) {
        SelectDialog.show(ApplyLossReportOrderActivity.this, "\n", "\n您确定要删除吗？",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lossReportGoodAdapter.delectGoodBean(productId);
                    }

                },
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    private void requestCamera() {
        // Asks for the camera permission under the label "相机". The callback opens the scanner once
        // the permission is granted.
        PermissionsCommonUtils.request(this, new String[]{Manifest.permission.CAMERA},
                "相机", () -> {
                    useCamera();
                });
    }

    private void useCamera() {
        // Starts the scanner for a result, so the scanned text comes back to onActivityResult
        // under LOSS_REPORT_SCAN.
        startActivityForResult(new Intent(this, LossReportScanActivity.class),
                LOSS_REPORT_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_SEARCH_GOOD://搜索商品列表
                    if (data != null) {
                        Bundle bundles = data.getExtras();
                        if (bundles != null) {
                            if (bundles.getSerializable("damagedGoodList") != null) {
                                List<LossReportSearchGoodBean> searchGoodList =
                                        (List<LossReportSearchGoodBean>)
                                                bundles.getSerializable("damagedGoodList");

                                // Turns each returned search item into a list row. A product whose
                                // id is already in the adapter is skipped, so adding the same
                                // product again from search has no effect.
                                if (searchGoodList != null && searchGoodList.size() > 0) {
                                    List<LossReportGoodBean> goodDetailList = new ArrayList<>();

                                    for (int i = 0; i < searchGoodList.size(); i++) {
                                        LossReportSearchGoodBean goodItemBean = searchGoodList.get(i);
                                        // Ids are compared as strings on both sides, so a numeric
                                        // id 12 matches a stored row whose id converts to "12".
                                        String productId = String.valueOf(goodItemBean.getProductId());
                                        //是否已经添加过该商品
                                        boolean isHas = isHasProduct(lossReportGoodAdapter.getDatas(), productId);
                                        if (!isHas) {
                                            LossReportGoodBean goodBean = new LossReportGoodBean();
                                            goodBean.setProductImgUrl(goodItemBean.getProductImgUrl());
                                            goodBean.setMaxCount(goodItemBean.getMaxCount());
                                            goodBean.setProductName(goodItemBean.getProductName());
                                            goodBean.setProductPrice(goodItemBean.getProductPrice());

                                            // The search item's product id fills both the store
                                            // product id and the product id of the new row.
                                            goodBean.setStoreProductId(goodItemBean.getProductId());
                                            goodBean.setProductId(goodItemBean.getProductId());
                                            goodDetailList.add(goodBean);
                                        }
                                    }

                                    // The data views are shown whenever the search returned at
                                    // least one item, even if every item was skipped as a
                                    // duplicate.
                                    damagedDataLayout.setVisibility(View.VISIBLE);
                                    damagedNoDataLayout.setVisibility(View.GONE);
                                    damagedOrderRecycler.setVisibility(View.VISIBLE);
                                    lossReportScrollView.setVisibility(View.VISIBLE);
                                    lossReportBottomLayout.setVisibility(View.VISIBLE);

                                    // Added as one batch after the loop. Rows added earlier in the
                                    // same loop are not in getDatas yet, so each item is checked
                                    // only against rows that were already in the list.
                                    lossReportGoodAdapter.addDataAll(goodDetailList);
                                }
                            }
                        }
                    }

                    break;

                case LOSS_REPORT_SCAN:
                    String bcResult = data.getStringExtra("lossReportScanResult");
                    // Only the part after the first "?" is read. For the text
                    // "a?ProductSysNo=123&n=2", substrings is "ProductSysNo=123&n=2", and Split
                    // then yields 123 as the product number.
                    int index = bcResult.indexOf("?");
                    if (bcResult.contains("?")) {
                        String substrings = bcResult.substring(index + 1);
                        Log.e("fxg", "scanParams:" + substrings);

                        // If there is no "?", the query part is empty, or there is no ProductSysNo
                        // key, the scan is dropped with no message.
                        if (!TextUtils.isEmpty(substrings)) {
                            Map<String, String> maps = Split(substrings);
                            if (maps.containsKey("ProductSysNo")) {
                                String prodocutSysNo = maps.get("ProductSysNo");
                                Log.e("fxg", "scanProductId:" + prodocutSysNo);

                                //是否已经添加过该商品
                                boolean isHas = isHasProduct(lossReportGoodAdapter.getDatas(),
                                        prodocutSysNo);
                                if (!isHas) {
                                    // A new product is not added here. It is fetched from the
                                    // server first, and the row is added in that request's success
                                    // handler.
                                    queryReportProductDetail(storeId, prodocutSysNo);
                                } else {
                                    Toasty.normal(this, "该商品已加入").show();
                                }
                            }
                        }
                    }

                    break;

            }
        }
    }

    //申请商品
    private void applyDamageWhite(String storeNo, String productNo, String inputText) {
        // The user code comes from the signed-in account's stored info and is sent with every
        // application.
        String organUserCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        Map<String, Object> mapReq = new HashMap<String, Object>();
        JSONObject sendJson = new JSONObject();

        sendJson.put("storeId", storeNo);
        sendJson.put("productIds", productNo);
        sendJson.put("applyReason", inputText);
        sendJson.put("userCode", organUserCode);

        // The gateway body has a "data" object holding the business fields and a "sign" entry. The
        // sign is computed over the map while it holds only "data", and is added afterwards.
        mapReq.put("data", sendJson);

        String sign = ApiSignGateway.getSignAll(mapReq, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        mapReq.put("sign", sign);
        String applyUrl = UrlUtils.API_geteway_applyDamageWhite;

        // Shown before the post. Both onSuccess and onError dismiss it, so the dialog always
        // closes when the request ends.
        showProgressDialog();

        OkGo.<String>post(applyUrl, true, true, this).tag(applyUrl)
                .upRequestBody(mapToBody(mapReq))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dismissProgressDialog();

                            // True when the response body is empty. In that case a fixed error
                            // message is shown and nothing is parsed.
                            boolean isJson = StringUtils.isEmpty(response.body());
                            //如果没有返回任何数据==展示后台异常
                            if (isJson) {
                                String dialogBody = "后台异常，未返回任何数据，\n请联系相关人员！";
                                MessageDialog.show(ApplyLossReportOrderActivity.this, "温馨提示", dialogBody);
                                return;
                            }

                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                                    GatewayReturnBean.class);
                            String message = gatewayReturnBean.getMessage();//提示信息
                            // Any status other than exactly "OK", including a missing one, shows
                            // the gateway's message, or the fixed text when that message is empty,
                            // and keeps the screen open.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                    || !gatewayReturnBean.getStatus().equals("OK")) {
                                String dialogBody = "后台异常，未返回任何数据，\n请联系相关人员！";
                                dialogBody = StringUtils.isEmpty(message) ? dialogBody : message;
                                MessageDialog.show(ApplyLossReportOrderActivity.this,
                                        "", "\n" + dialogBody);
                                return;
                            }
                            String data = gatewayReturnBean.getData();
                            String status = gatewayReturnBean.getStatus();//后台返回的状态，OK==成功
                            //申请成功
                            if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                                // On success the gateway's message is shown as a toast and the
                                // screen closes, back to the list that opened it.
                                Toasty.normal(ApplyLossReportOrderActivity.this, message).show();
                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any network failure shows the same generic dialog, whatever the cause.
                        String dialogTitle = "网络提示";
                        String dialogBody = "网络不佳";
                        MessageDialog.show(ApplyLossReportOrderActivity.this, dialogTitle, dialogBody);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });

    }

    //根据扫码得到的商品ID查询商品详情
    private void queryReportProductDetail(String storeNo, String productNo) {
        Map<String, Object> mapReq = new HashMap<String, Object>();
        JSONObject sendJson = new JSONObject();

        sendJson.put("storeId", storeNo);
        sendJson.put("productId", productNo);

        mapReq.put("data", sendJson);

        // Unlike applyDamageWhite, the token here comes from the base activity's
        // getAuthorizationAccessToken.
        String sign = ApiSignGateway.getSignAll(mapReq, this, 2,
                getAuthorizationAccessToken(), true);
        mapReq.put("sign", sign);

        String ProductDamagedDetailsUrl = UrlUtils.API_geteway_queryApplyProductDetail;
        //网络请求
        OkGo.<String>post(ProductDamagedDetailsUrl, true, true, this).tag(ProductDamagedDetailsUrl)
                .upRequestBody(mapToBody(mapReq))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        // Here the progress dialog opens in onStart, when the request actually
                        // begins, rather than before the post.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dismissProgressDialog();//隐藏弹出

                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                                    GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();//提示信息
                            String detailData = gatewayReturnBean.getData();

                            // Gateway code 99204 shows a login-expired message. On confirm, the
                            // app's login flag is cleared, every activity is closed and the login
                            // screen is opened.
                            if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(ApplyLossReportOrderActivity.this, "",
                                        "\n登录已失效，请重新登录！", "确定",
                                        (dialog, which) -> {
                                            dialog.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext())
                                                    .imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(ApplyLossReportOrderActivity.this,
                                                    LoginMechanismActivity.class);
                                        });

                            } else if (code == 2000 && !(StringUtils.isEmpty(gatewayReturnBean.getStatus()))
                                    && "OK".equals(gatewayReturnBean.getStatus())) {
                                if (!TextUtils.isEmpty(detailData)) {
                                    LossReportGoodBean detailBean =
                                            JSON.parseObject(detailData, LossReportGoodBean.class);
                                    if (detailBean != null) {
                                        damagedDataLayout.setVisibility(View.VISIBLE);
                                        damagedNoDataLayout.setVisibility(View.GONE);
                                        damagedOrderRecycler.setVisibility(View.VISIBLE);
                                        lossReportScrollView.setVisibility(View.VISIBLE);
                                        lossReportBottomLayout.setVisibility(View.VISIBLE);

                                        // Adds one row. The data views are made visible first,
                                        // because they may still be hidden if this is the first
                                        // product.
                                        lossReportGoodAdapter.addData(detailBean);
                                    }
                                }


                            } else {
                                String dialogTitle = "";
                                String dialogBody = "";
                                // For any other code, the gateway's message is shown as is, under
                                // an empty title.
                                dialogBody = message;
                                MessageDialog.show(ApplyLossReportOrderActivity.this,
                                        dialogTitle, "\n" + dialogBody);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures here only close the progress dialog, with no message to the
                        // user.
                        super.onError(response);
                        dismissProgressDialog();
                    }

                });

    }

    //是否已经添加过该商品
    public boolean isHasProduct(List<LossReportGoodBean> lossGoodList, String productId) {
        if (lossGoodList != null) {
            if (lossGoodList.size() > 0) {
                for (int i = 0; i < lossGoodList.size(); i++) {
                    LossReportGoodBean reportGoodBean = lossGoodList.get(i);
                    if (String.valueOf(reportGoodBean.getProductId()).equals(productId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Parses a query string into a map. "&" separates pairs and "=" splits each pair. A pair is
     * kept only if it splits into exactly two parts, so "flag", "k=" and "a=b=c" are dropped. For
     * a repeated key, the last value wins.
     */
    public Map<String, String> Split(String s) {
        Map<String, String> map = new HashMap<>();
        String[] split = s.split("&");
        for (String s1 : split) {
            String[] split1 = s1.split("=");
            if (split1.length == 2) {
                map.put(split1[0], split1[1]);
            }
        }
        return map;
    }

    /**
     * The title bar's back action closes the form, and any rows added so far are lost.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

}
