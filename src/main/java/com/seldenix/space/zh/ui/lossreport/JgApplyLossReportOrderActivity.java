/*
 * Builds a loss report for one store from goods, pictures and an optional video, and sends it in
 * one signed request. Goods reach the adapter's list from two places: a scan result, whose product
 * id is looked up with queryReportProductDetail, and the search screen, whose picks are copied in
 * directly. isHasProduct keeps one entry per product id, and every change to the list or to a
 * count ends in calculateTotal. Each picture and the video are uploaded to OSS as soon as they are
 * chosen, and only their public URLs are kept, so addDamageReport sends whatever uploads have
 * finished by the time of submission.
 */
package com.seldenix.space.zh.ui.lossreport;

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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.adapter.aftermarket.LossReportUploadPicAdapter;
import com.seldenix.space.zh.adapter.lossreport.JgLossReportGoodAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.aftermarket.LossReportUploadPicBean;
import com.seldenix.space.zh.bean.lossreport.LossReportGoodBean;
import com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ChooseImageUtil;
import com.seldenix.space.zh.utils.FileUtil;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.PermissionsCommonUtils;
import com.seldenix.space.zh.utils.StrUtils;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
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

/**
 * 机构报损申请
 * Opened from JgSelectLossReportStoreActivity with the chosen store (storeId, storeName,
 * storeAddress). Goods come from the scanner or the search screen, each with a count; pictures
 * and one video are uploaded to OSS, and the report is submitted with API_addDamageReport. A
 * successful submission returns RESULT_OK.
 */
public class JgApplyLossReportOrderActivity extends NormalActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.damaged_top_layout)
    RelativeLayout damagedTopLayout;
    @BindView(R.id.damagedOrderRecycler)
    RecyclerView damagedOrderRecycler;
    @BindView(R.id.damaged_upload_Recycler)
    RecyclerView damagedUploadRecycler;
    @BindView(R.id.damagedGoodNumTv)
    TextView damagedGoodNumTv;
    @BindView(R.id.damagedGoodBeansTv)
    TextView damagedGoodBeansTv;
    @BindView(R.id.damagedReasonEt)
    EditText damagedReasonEt;
    @BindView(R.id.commitTv)
    TextView commitTv;
    @BindView(R.id.loss_report_scrollView)
    NestedScrollView lossReportScrollView;
    @BindView(R.id.loss_report_bottom_layout)
    RelativeLayout lossReportBottomLayout;
    @BindView(R.id.iv_add_damaged_video)
    ImageView ivAddDamagedVideo;
    /**
     * Player for the uploaded video; hidden in initView and shown only after an upload succeeds.
     */
    @BindView(R.id.damaged_video_show)
    JzvdStd damagedVideoShow;
    @BindView(R.id.damaged_data_layout)
    RelativeLayout damagedDataLayout;
    /**
     * Shown in place of damagedDataLayout while the goods list is empty.
     */
    @BindView(R.id.damaged_no_data_layout)
    RelativeLayout damagedNoDataLayout;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.tv_storeAddress)
    TextView tvStoreAddress;

    /**
     * onActivityResult tells results apart only by request code, so all codes must differ:
     * VOID_REQUEST is 6144 and REQUEST_VIDEO_CAPTURE is 6400, next to 6401 and 6402.
     */
    private static final int LOSS_REPORT_SCAN = 6402;//扫码
    public static final int REQUEST_SEARCH_GOOD = 6401;//搜索商品
    private static final int PIC_REQUEST = 188;//选择图片
    private static final int VOID_REQUEST = 6 * 1024;//选择视频
    private static final int REQUEST_VIDEO_CAPTURE = 100 * 64;//录制视频

    /**
     * Read from the extras and sent to the search screen, to the product lookup and with the final
     * report; it stays null if the extra is missing.
     */
    private String storeId;//门店ID
    private String storeName;
    private String storeAddress;

    private JgLossReportGoodAdapter lossReportGoodAdapter;
    /**
     * Handed to the goods adapter; the code here always reads goods back through
     * lossReportGoodAdapter.getDatas().
     */
    private final List<LossReportGoodBean> goodList = new ArrayList<>();
    private LossReportUploadPicAdapter lossReportUploadPicAdapter;
    /**
     * Starts with the single type 0 add slot from initView; each uploaded picture is appended as a
     * type 1 entry.
     */
    private final List<LossReportUploadPicBean> uploadPics = new ArrayList<>();
    /**
     * An empty value means no video. Each successful upload replaces it, so only the latest video
     * is submitted.
     */
    private String videoUrl = "";//上传后的视频地址
    /**
     * Used for the camera, audio and storage requests before picking pictures or a video.
     */
    private RxPermissions mRxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jg_apply_loss_report_order);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);

        showIvMenu(true, false, "申请报损");
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        setNavBarColor(getWindow());
        // ibRight becomes the scan button and ibRightomemenu the search button; initClick attaches
        // their handlers.
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.new_black_scan);
        getIblefthomemenu().setVisibility(View.INVISIBLE);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.new_black_search);
        getIbRightomemenu().setBackground(null);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            storeId = bundle.getString("storeId");
            storeName = bundle.getString("storeName");
            storeAddress = bundle.getString("storeAddress");
        }
        tvStoreName.setText(StringUtils.isEmpty(storeName) ? "" : storeName);
        tvStoreAddress.setText(StringUtils.isEmpty(storeAddress) ? "" : storeAddress);

        mRxPermissions = new RxPermissions(this);
        // The preview that showBigPic opens loads its picture through this loader.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // initView must run before showGoodsLayout, because showGoodsLayout reads the goods
        // adapter that initView creates.
        initView();
        initClick();
        showGoodsLayout();
    }

    private void initView() {
        lossReportGoodAdapter = new JgLossReportGoodAdapter(this, goodList);
        damagedOrderRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        damagedOrderRecycler.setAdapter(lossReportGoodAdapter);
        // A count change in any row recomputes both totals; the list and empty layouts are not
        // switched here.
        lossReportGoodAdapter.setOnItemAddOrMinusListener(new JgLossReportGoodAdapter.OnItemAddOrMinusListener() {
            @Override
            public void addGoodNum() {
                calculateTotal();
            }

            @Override
            public void minumGoodNum() {
                calculateTotal();
            }
        });

        // A type 0 entry is the add slot of the picture grid.
        LossReportUploadPicBean uploadPicBean = new LossReportUploadPicBean();
        uploadPicBean.setType(0);
        // Added before the adapter is built, so the grid starts with the add slot as its only
        // cell.
        uploadPics.add(uploadPicBean);
        lossReportUploadPicAdapter = new LossReportUploadPicAdapter(this, uploadPics);
        // Three picture cells per row.
        damagedUploadRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        damagedUploadRecycler.setAdapter(lossReportUploadPicAdapter);
        lossReportUploadPicAdapter.setOnItemClickListener(new LossReportUploadPicAdapter.OnItemClickAddPicListener() {
            @Override
            public void addPic() {
                // The check counts every adapter entry, add slot included; the picker itself
                // limits each batch through choosePic.
                if (lossReportUploadPicAdapter.getDatas().size() > 6) {
                    Toasty.error(JgApplyLossReportOrderActivity.this, "最多上传6张图片").show();
                    return;
                }
                String[] strs = {"拍照", "从相册选择"};
                BottomMenu.show(JgApplyLossReportOrderActivity.this, strs, (text, index) -> {
                    if (index == 0) {
                        // Both choices open the same picker; true adds a camera entry to it, so a
                        // photo can be taken from there.
                        choosePic(true, 6);
                    } else if (index == 1) {
                        choosePic(false, 6);
                    }
                }, true);
            }

            @Override
            public void deletePic(int position) {
                // Only the cell is removed and no delete request is sent; the picture simply drops
                // out of the submission.
                lossReportUploadPicAdapter.removeItems(position);
            }

            @Override
            public void seePic(String pic, ImageView imageView) {
                showBigPic(pic, imageView);
            }
        });
        // Stays hidden until upVideoFile succeeds.
        damagedVideoShow.setVisibility(View.GONE);
    }

    private void initClick() {
        //扫码添加商品
        getibRight().setOnClickListener(view -> PermissionsCommonUtils.request(this,
                new String[]{Manifest.permission.CAMERA}, "相机",
                () -> startActivityForResult(new Intent(this, LossReportScanActivity.class), LOSS_REPORT_SCAN)));

        //搜索添加商品
        getIbRightomemenu().setOnClickListener(view -> {
            // Passes the store id to the search screen; its picks come back to onActivityResult
            // under REQUEST_SEARCH_GOOD as damagedGoodList.
            Bundle bundle = new Bundle();
            bundle.putString("storeId", storeId);
            gotoActivity(JgApplyLossReportOrderActivity.this, JgSearchDamagedGoodActivity.class,
                    bundle, true, REQUEST_SEARCH_GOOD);
        });

        // The video menu opens only after the permission request in showVideoDialog.
        ivAddDamagedVideo.setOnClickListener(v -> showVideoDialog());

        commitTv.setOnClickListener(view -> {
            // A second tap in quick succession is dropped, so one double tap cannot submit the
            // report twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Checks run in a fixed order: goods, then reason, then confirmation. The first one
            // that fails shows a toast and stops the submission.
            if (lossReportGoodAdapter.getDatas().size() == 0) {
                Toasty.normal(this, "请添加报损商品").show();
                return;
            }
            // The text after StringUtil.trimAll is both the value checked for emptiness and the
            // reason that gets sent.
            String inputStr = StringUtil.trimAll(damagedReasonEt.getText().toString());
            if (TextUtils.isEmpty(inputStr)) {
                Toasty.normal(this, "请输入报损原因").show();
                return;
            }
            // Only the confirm button submits; cancel closes the dialog and does nothing else.
            SelectDialog.show(JgApplyLossReportOrderActivity.this, "\n", "\n您确定要提交吗？",
                    "确定", (dialog, which) -> addDamageReport(inputStr),
                    "取消", (dialog, which) -> {
                    });
        });
    }

    /**
     * Shows the goods area when there are goods, the empty view otherwise, and refreshes the totals.
     */
    private void showGoodsLayout() {
        // Called after every change to the goods list, so exactly one of the data and empty
        // layouts is visible.
        boolean hasGoods = lossReportGoodAdapter.getDatas().size() > 0;
        damagedDataLayout.setVisibility(hasGoods ? View.VISIBLE : View.GONE);
        damagedNoDataLayout.setVisibility(hasGoods ? View.GONE : View.VISIBLE);
        damagedOrderRecycler.setVisibility(hasGoods ? View.VISIBLE : View.GONE);
        calculateTotal();
    }

    /**
     * Total count is the sum of the chosen counts; the beans total is the sum of price × count.
     */
    private void calculateTotal() {
        int totalNum = 0;
        BigDecimal totalBeans = BigDecimal.ZERO;
        // Example: a price of 2.50 with count 3 and a price of 1 with count 2 give 5 items and
        // 7.50 + 2 = 9.50, shown as 9.5 after stripTrailingZeros.
        for (LossReportGoodBean bean : lossReportGoodAdapter.getDatas()) {
            int num = bean.getSelectGoodNum();
            totalNum += num;
            // A missing or unparsable price adds nothing to the beans total, but that item's count
            // still goes into the item total.
            if (!StringUtils.isEmpty(bean.getProductPrice())) {
                try {
                    totalBeans = totalBeans.add(new BigDecimal(bean.getProductPrice()).multiply(new BigDecimal(num)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        damagedGoodNumTv.setText(String.format("共%s件", totalNum));
        damagedGoodBeansTv.setText(String.format("合计：%s", totalBeans.stripTrailingZeros().toPlainString()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled before the RESULT_OK check, so a cancelled picker is caught
        // only by the empty-selection test.
        if (requestCode == PIC_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            for (LocalMedia media : selectList) {
                // The compressed copy is uploaded, not the original. An item without one is
                // skipped, and each picture starts its own upload.
                String path = media.getCompressPath();
                if (!StringUtils.isEmpty(path)) {
                    upFile(path);
                }
            }
            return;
        }
        if (requestCode == VOID_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // Only the first video is used, which matches maxSelectNum(1) in showVideoDialog.
            String selectPath = selectList.get(0).getPath();
            if (TextUtils.isEmpty(selectPath)) {
                return;
            }
            // A content URI is turned into a file path first, because upVideoFile requires a file
            // that exists on disk.
            if (selectPath.contains("content://")) {
                selectPath = FileUtil.getFilePathByUri_BELOWAPI11(Uri.parse(selectPath), this);
            }
            upVideoFile(selectPath);
            return;
        }
        // Camera, search and scan results are used only when the other screen returned RESULT_OK
        // with data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_VIDEO_CAPTURE:
                // The recorded video's URI is resolved to a file path before the upload.
                upVideoFile(ChooseImageUtil.getPath(JgApplyLossReportOrderActivity.this, data.getData()));
                break;
            case REQUEST_SEARCH_GOOD:
                Bundle bundles = data.getExtras();
                // Search picks arrive as a serialized list of LossReportSearchGoodBean.
                if (bundles != null && bundles.getSerializable("damagedGoodList") != null) {
                    List<LossReportSearchGoodBean> searchGoodList =
                            (List<LossReportSearchGoodBean>) bundles.getSerializable("damagedGoodList");
                    List<LossReportGoodBean> goodDetailList = new ArrayList<>();
                    for (LossReportSearchGoodBean goodItemBean : searchGoodList) {
                        // Products already in the list are skipped, so picking one again keeps its
                        // existing count.
                        if (isHasProduct(String.valueOf(goodItemBean.getProductId()))) {
                            continue;
                        }
                        LossReportGoodBean goodBean = new LossReportGoodBean();
                        goodBean.setProductImgUrl(goodItemBean.getProductImgUrl());
                        goodBean.setMaxCount(goodItemBean.getMaxCount());
                        goodBean.setProductName(goodItemBean.getProductName());
                        goodBean.setProductPrice(goodItemBean.getProductPrice());
                        // The search result's productId fills both storeProductId and productId;
                        // addDamageReport sends productId.
                        goodBean.setStoreProductId(goodItemBean.getProductId());
                        goodBean.setProductId(goodItemBean.getProductId());
                        // Newly added goods start with a count of 1.
                        goodBean.setSelectGoodNum(1);
                        goodDetailList.add(goodBean);
                    }
                    // The new goods are appended in one batch, and the layout and totals are
                    // refreshed once.
                    lossReportGoodAdapter.addDataAll(goodDetailList);
                    showGoodsLayout();
                }
                break;
            case LOSS_REPORT_SCAN:
                String bcResult = data.getStringExtra("lossReportScanResult");
                // Only the part after the first ? is used; a result without ? is ignored.
                if (bcResult == null || !bcResult.contains("?")) {
                    return;
                }
                // Example: abc?ProductSysNo=1024&x=y yields ProductSysNo 1024, which is looked up
                // unless it is already listed.
                Map<String, String> maps = Split(bcResult.substring(bcResult.indexOf("?") + 1));
                if (maps.containsKey("ProductSysNo")) {
                    String productSysNo = maps.get("ProductSysNo");
                    if (!isHasProduct(productSysNo)) {
                        queryReportProductDetail(storeId, productSysNo);
                    } else {
                        Toasty.normal(this, "该商品已加入").show();
                    }
                }
                break;
            default:
                break;
        }
    }

    //根据扫码得到的商品ID查询商品详情
    private void queryReportProductDetail(String storeNo, String productNo) {
        // Both requests share this shape: the payload sits under data, the sign is computed from
        // the map while it holds only data, and the sign is then added under sign.
        Map<String, Object> mapReq = new HashMap<String, Object>();
        JSONObject sendJson = new JSONObject();
        sendJson.put("storeId", storeNo);
        sendJson.put("productId", productNo);
        mapReq.put("data", sendJson);
        String sign = ApiSignGateway.getSignAll(mapReq, this, 2, getAuthorizationAccessToken(), true);
        mapReq.put("sign", sign);

        String url = UrlUtils.API_queryDamageReportProductDetail;
        // The progress dialog opens in onStart, just before the request is sent.
        OkGo.<String>post(url, true, true, this).tag(url)
                .upRequestBody(mapToBody(mapReq))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // A null parse result, as from an empty body, shows the back-end error
                        // dialog.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        if (gatewayReturnBean == null) {
                            MessageDialog.show(JgApplyLossReportOrderActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        String detailData = gatewayReturnBean.getData();
                        // Code 99204 means the login has lapsed; it is checked before the success
                        // test.
                        if (code == 99204) {
                            showLoginInvalid();
                        } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                            if (!TextUtils.isEmpty(detailData)) {
                                LossReportGoodBean detailBean = JSON.parseObject(detailData, LossReportGoodBean.class);
                                if (detailBean != null) {
                                    // A scanned product starts at a count of 1. The caller has
                                    // already checked isHasProduct before making the request.
                                    detailBean.setSelectGoodNum(1);
                                    lossReportGoodAdapter.addData(detailBean);
                                    showGoodsLayout();
                                }
                            }
                        } else {
                            MessageDialog.show(JgApplyLossReportOrderActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only closes the dialog and shows no message.
                        super.onError(response);
                        dismissProgressDialog();
                    }
                });
    }

    //提交报损订单
    private void addDamageReport(String applyReason) {
        // Only productId and the chosen count are sent for each product.
        JSONArray productArray = new JSONArray();
        for (LossReportGoodBean bean : lossReportGoodAdapter.getDatas()) {
            JSONObject product = new JSONObject();
            product.put("productId", bean.getProductId());
            product.put("count", bean.getSelectGoodNum());
            productArray.add(product);
        }
        List<String> imageList = new ArrayList<>();
        for (LossReportUploadPicBean picBean : lossReportUploadPicAdapter.getDatas()) {
            // Skips the type 0 add slot and any cell without a URL.
            if (picBean.getType() == 1 && !TextUtils.isEmpty(picBean.getPic())) {
                imageList.add(picBean.getPic());
            }
        }
        // Holds at most the one uploaded video URL, or nothing at all.
        List<String> audioList = new ArrayList<>();
        if (!TextUtils.isEmpty(videoUrl)) {
            audioList.add(videoUrl);
        }

        Map<String, Object> mapReq = new HashMap<String, Object>();
        JSONObject sendJson = new JSONObject();
        sendJson.put("storeId", storeId);
        // userCode comes from the organisation login info held by the application.
        sendJson.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        sendJson.put("applyReason", applyReason);
        sendJson.put("productList", productArray);
        sendJson.put("imageList", imageList);
        sendJson.put("audioList", audioList);
        mapReq.put("data", sendJson);
        String sign = ApiSignGateway.getSignAll(mapReq, this, 2, getAuthorizationAccessToken(), true);
        mapReq.put("sign", sign);

        String url = UrlUtils.API_addDamageReport;
        // Here the dialog opens before the call is made, not in onStart.
        showProgressDialog();
        OkGo.<String>post(url, true, true, this).tag(url)
                .upRequestBody(mapToBody(mapReq))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // An empty body is reported before any parsing is attempted.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(JgApplyLossReportOrderActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        if (gatewayReturnBean.getCode() == 99204) {
                            showLoginInvalid();
                            return;
                        }
                        // Unlike the product lookup, success here depends only on status OK, not
                        // on code 2000.
                        if (!"OK".equals(gatewayReturnBean.getStatus())) {
                            String dialogBody = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n请联系相关人员！" : message;
                            MessageDialog.show(JgApplyLossReportOrderActivity.this, "", "\n" + dialogBody);
                            return;
                        }
                        Toasty.normal(JgApplyLossReportOrderActivity.this, StringUtils.isEmpty(message) ? "提交成功" : message).show();
                        // RESULT_OK tells the screen that opened this one that the report was
                        // filed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        // After a network failure the form stays as it was, so the user can submit
                        // again.
                        MessageDialog.show(JgApplyLossReportOrderActivity.this, "网络提示", "网络不佳");
                    }
                });
    }

    private void showLoginInvalid() {
        // Closes any wait dialog before the login prompt appears.
        WaitDialog.dismiss();
        MessageDialog.show(JgApplyLossReportOrderActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                (dialog, which) -> {
                    // On confirm, the organisation is marked as logged out, every activity tracked
                    // by AppManager is closed, and the login screen opens.
                    dialog.dismiss();
                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                    AppManager.getAppManager().finishAllActivity();
                    gotoActivity(JgApplyLossReportOrderActivity.this, LoginMechanismActivity.class);
                });
    }

    private void showVideoDialog() {
        // Camera and audio permissions are needed for recording, and storage permissions for
        // reading the chosen file.
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false value only shows the permission toast; no menu opens.
                if (aBoolean) {
                    String[] strs = {"录制视频", "选取视频"};
                    BottomMenu.show(JgApplyLossReportOrderActivity.this, strs, (text, index) -> {
                        if (index == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            // Capture limits: quality 1 means high quality, 20971520 bytes is 20 ×
                            // 1024 × 1024, and the duration limit is 45 seconds.
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20971520L);
                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 45);
                            startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
                        } else if (index == 1) {
                            // A single-choice video gallery without a camera entry; its result
                            // comes back as VOID_REQUEST.
                            PictureSelector.create(JgApplyLossReportOrderActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .imageEngine(com.seldenix.space.zh.app.GlideEngine.createGlideEngine())
                                    .maxSelectNum(1)
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCamera(false)
                                    .forResult(VOID_REQUEST);
                        }
                    }, true);
                } else {
                    Toast.makeText(JgApplyLossReportOrderActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    private void choosePic(boolean isCamera, int maxPicNum) {
        mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // Pictures already chosen (all entries but the add slot) count against the limit.
                    int left = maxPicNum - (lossReportUploadPicAdapter.getDatas().size() - 1);
                    // Example: with two pictures listed, the adapter holds 3 entries, so left = 6
                    // − 2 = 4. Math.max keeps the maximum at 1 even when left reaches 0 or below.
                    PictureSelector.create(JgApplyLossReportOrderActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(com.seldenix.space.zh.app.GlideEngine.createGlideEngine())
                            .maxSelectNum(Math.max(left, 1))
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(isCamera)
                            .compress(true)
                            .forResult(PIC_REQUEST);
                } else {
                    Toast.makeText(JgApplyLossReportOrderActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    private OSS createOss() {
        // Each upload builds its own client with these settings.
        ClientConfiguration conf = new ClientConfiguration();
        // Connecting may take up to 15 s. The socket timeout is 8 × 60 × 60 × 1000 = 28,800,000
        // ms, eight hours, so a long upload is not cut off. At most 5 requests run at once, with 2
        // retries.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(8 * 60 * 60 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        BackendStandInInterceptor.apply(conf);
        OSSCustomSignerCredentialProvider provider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", content);
            }
        };
        String endpoint = "https://oss-cn-shanghai.aliyuncs.com/";
        OSSLog.enableLog();
        return new OSSClient(getApplicationContext(), endpoint, provider, conf);
    }

    //上传视频
    private void upVideoFile(String videoPath) {
        Log.e("fxg", "videoPath:" + videoPath);
        // An empty path, or a file that does not exist, stops here with an error toast.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toasty.error(JgApplyLossReportOrderActivity.this, "文件不存在").show();
            return;
        }
        File file = new File(videoPath);
        OSS mOss = createOss();
        // The video goes to the bucket root under its local file name; pictures use the images/
        // prefix.
        final String objectKey = file.getName();//视频文件的名称
        PutObjectRequest request = new PutObjectRequest("zhkjappupload", objectKey, videoPath);
        showProgressDialog();
        // Both results are posted with runOnUiThread, because they change views and show toasts.
        mOss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> {
                    Toasty.success(JgApplyLossReportOrderActivity.this, "上传成功").show();
                    dismissProgressDialog();
                    // The URL is built from the bucket and the key; it is not taken from the
                    // upload result.
                    videoUrl = mOss.presignPublicObjectURL("zhkjappupload", objectKey);
                    damagedVideoShow.setVisibility(View.VISIBLE);
                    // The poster is the frame at 1,000,000 microseconds, one second into the
                    // video.
                    Glide.with(JgApplyLossReportOrderActivity.this)
                            .setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop())
                            .load(videoUrl)
                            .into(damagedVideoShow.posterImageView);
                    // The player is set up with the uploaded URL and an empty title.
                    damagedVideoShow.setUp(videoUrl, "");
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(() -> {
                    // On failure, videoUrl keeps its earlier value.
                    Toasty.error(JgApplyLossReportOrderActivity.this, "视频上传失败").show();
                    dismissProgressDialog();
                });
            }
        });
    }

    //上传图片
    private void upFile(String localImgPath) {
        if (StrUtils.isEmpty(localImgPath) || !new File(localImgPath).exists()) {
            Toasty.error(JgApplyLossReportOrderActivity.this, "文件不存在").show();
            return;
        }
        File file = new File(localImgPath);
        OSS mOss = createOss();
        // Pictures are keyed as images/ followed by the local file name.
        final String objectKey = "images/" + file.getName();//图片文件的名称
        PutObjectRequest request = new PutObjectRequest("zhkjappupload", objectKey, file.getPath());
        showProgressDialog();
        mOss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    String picPath = mOss.presignPublicObjectURL("zhkjappupload", objectKey);
                    if (!TextUtils.isEmpty(picPath)) {
                        LossReportUploadPicBean lossReportUploadPicBean = new LossReportUploadPicBean();
                        lossReportUploadPicBean.setType(1);
                        lossReportUploadPicBean.setPic(picPath);
                        // A successful upload appends a type 1 cell holding the public URL, and
                        // the submission reads these URLs.
                        lossReportUploadPicAdapter.addItems(lossReportUploadPicBean);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(() -> {
                    Toasty.error(SwapSpaceApplication.getInstance(), "文件上传失败").show();
                    dismissProgressDialog();
                });
            }
        });
    }

    private void showBigPic(String pic, ImageView imageView) {
        if (TextUtils.isEmpty(pic)) {
            Toasty.normal(JgApplyLossReportOrderActivity.this, "没有图片无法查看哦～").show();
            return;
        }
        List<ThumbViewInfo> infos = new ArrayList<>();
        ThumbViewInfo thumbViewInfo = new ThumbViewInfo(pic);
        // The thumbnail's on-screen rectangle is passed so the preview can open from it; without a
        // view, no bounds are set.
        if (imageView != null) {
            Rect bounds = new Rect();
            imageView.getGlobalVisibleRect(bounds);
            thumbViewInfo.setBounds(bounds);
        }
        infos.add(thumbViewInfo);
        // Opens ImageLookActivity with this single picture at index 0.
        GPreviewBuilder.from(this)
                .to(ImageLookActivity.class)
                .setData(infos)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    //是否已经添加过该商品
    private boolean isHasProduct(String productId) {
        // String.valueOf turns each stored id into text, so it can be compared with the string ids
        // from scan and search.
        for (LossReportGoodBean reportGoodBean : lossReportGoodAdapter.getDatas()) {
            if (String.valueOf(reportGoodBean.getProductId()).equals(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses "k=v&k2=v2" into a map; pairs without exactly one "=" are dropped.
     */
    public Map<String, String> Split(String s) {
        // Example: a=1&b=2&c yields {a=1, b=2}. The pair a=1=2 is dropped because it splits into
        // three parts, and a= is dropped because it splits into one.
        Map<String, String> map = new HashMap<>();
        for (String s1 : s.split("&")) {
            String[] split1 = s1.split("=");
            if (split1.length == 2) {
                map.put(split1[0], split1[1]);
            }
        }
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player when the screen leaves the foreground, so the video
        // does not keep playing.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void backFinish() {
        // Toolbar back closes at once; goods, pictures and reason are discarded without asking.
        finish();
    }

    /**
     * These toolbar callbacks do nothing on this screen.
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
}
