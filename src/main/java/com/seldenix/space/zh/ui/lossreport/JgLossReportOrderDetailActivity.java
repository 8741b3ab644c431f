/*
 * Shows one loss report fetched from the server and lets the user agree to it or reject it.
 * onCreate reads the report id and an income-page flag from the launching intent, binds the views,
 * and sets up the two lists and the agree/reject clicks before calling queryReportDetail. On an OK
 * reply, that request fills the text fields and uses the report's numeric status to show or hide
 * sections. It also builds the goods list, the image grid and the video player. Both buttons call
 * storeConfirm with the same report id, which posts a confirm type and closes the screen when the
 * server answers OK.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.lossreport.LossReportGoodInfoAdapter;
import com.seldenix.space.zh.adapter.lossreport.LossReportOrderPicAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.lossreport.LossReportDetailBean;
import com.seldenix.space.zh.ui.welcom.PhotoViewActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 报损单详情
 */
public class JgLossReportOrderDetailActivity extends NormalActivity {


    @BindView(R.id.examineStatusTv)
    TextView examineStatusTv;
    @BindView(R.id.examineRejectReasonTv)
    TextView examineRejectReasonTv;
    @BindView(R.id.damagedGoodListRecycler)
    RecyclerView damagedGoodListRecycler;
    @BindView(R.id.reportGoodTotalNumTv)
    TextView reportGoodTotalNumTv;
    @BindView(R.id.reportBeanTotalNumTv)
    TextView reportBeanTotalNumTv;
    @BindView(R.id.applyTimeTv)
    TextView applyTimeTv;
    @BindView(R.id.applyPersonNameTv)
    TextView applyPersonNameTv;
    @BindView(R.id.reportReasonTv)
    TextView reportReasonTv;
    @BindView(R.id.damagedOrderNoTv)
    TextView damagedOrderNoTv;
    @BindView(R.id.damagedPicRecycler)
    RecyclerView damagedPicRecycler;
    @BindView(R.id.getGoodTotalNumTv)
    TextView getGoodTotalNumTv;
    @BindView(R.id.getGoodBeanTotalNumTv)
    TextView getGoodBeanTotalNumTv;
    @BindView(R.id.driverNameTv)
    TextView driverNameTv;
    @BindView(R.id.driverPhoneTv)
    TextView driverPhoneTv;
    @BindView(R.id.tv_no_agree)
    TextView tvNoAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.agreeStatusLayout)
    LinearLayout agreeStatusLayout;
    @BindView(R.id.reportOrderScrollView)
    NestedScrollView reportOrderScrollView;
    @BindView(R.id.damagedOrder_detail_pic_layout)
    LinearLayout damagedOrderDetailPicLayout;
    @BindView(R.id.damaged_video_show)
    JzvdStd damagedVideoShow;
    @BindView(R.id.damagedOrder_detail_video_layout)
    LinearLayout damagedOrderDetailVideoLayout;
    @BindView(R.id.ll_loss_good_info)
    LinearLayout ll_loss_good_info;
    @BindView(R.id.ll_income_info)
    LinearLayout ll_income_info;
    @BindView(R.id.reportTotalAmountTv)
    TextView reportTotalAmountTv;
    @BindView(R.id.organPurchaseTotalAmountTv)
    TextView organPurchaseTotalAmountTv;
    @BindView(R.id.organIncomeTv)
    TextView organIncomeTv;


    /**
     * Assigned only after a successful detail load, and replaced on each one; it is null until
     * then. The picture adapter below is created only when the report has images.
     */
    LossReportGoodInfoAdapter adapter;
    LossReportOrderPicAdapter lossReportOrderPicAdapter;

    /**
     * Id of the report to show and confirm, read from the intent extra keyed by REPORT_CODE and
     * passed unchanged to both server calls. It is null if the launching intent has no such extra.
     */
    private String reportId;
    /**
     * Intent extra key under which callers must put the report id.
     */
    public static final String REPORT_CODE = "reportCode";
    /**
     * When true, the income block replaces the lost-goods block. The flag is also handed to the
     * goods adapter.
     */
    private boolean isFromIncomePage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_report_order_detail);
        // Binding must follow setContentView so the annotated fields can be found in the inflated
        // layout. Every later use of those fields relies on it.
        ButterKnife.bind(this);
        showIvMenu(true, false, "报损单详情");
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        setNavBarColor(getWindow());
        reportId = getIntent().getStringExtra(REPORT_CODE);
        isFromIncomePage = getIntent().getBooleanExtra("isFromIncomePage", false);
        // Layouts only switch one way: when the flag is false, both blocks keep the visibility set
        // in the layout.
        if (isFromIncomePage) {
            ll_income_info.setVisibility(View.VISIBLE);
            ll_loss_good_info.setVisibility(View.GONE);
        }
        // initView runs before the request so both lists already have layout managers when the
        // response sets their adapters.
        initView();
        queryReportDetail(reportId);
    }


    /**
     * Toolbar and button hooks of the base activity; this screen does nothing for any of them.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Back in the title bar just closes the screen without sending any confirmation.
     */
    @Override
    public void backFinish() {
        this.finish();
    }

    private void initView() {
        // Goods are listed one per row, and images three per row in a grid.
        damagedGoodListRecycler.setLayoutManager(new LinearLayoutManager(JgLossReportOrderDetailActivity.this, RecyclerView.VERTICAL, false));
        damagedPicRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Agree sends confirm type "1" and reject sends "2". Both use the report id read in
        // onCreate, not a value from the loaded details.
        tvAgree.setOnClickListener(view -> {
            storeConfirm(reportId, "1");

        });
        tvNoAgree.setOnClickListener(view -> {
            storeConfirm(reportId, "2");
        });
    }



    /**
     * The body is a map holding the request under "data". The signature is computed while the map
     * holds only "data", and then the "sign" key is added. The whole map, sign included, is sent
     * as a UTF-8 JSON body. The request is tagged with its own URL.
     */
    private void queryReportDetail(String reportId) {
        Map<String, Object> logincheckParams = new HashMap<>();
        JSONObject mdataJson = new JSONObject();
        mdataJson.put("reportId", reportId);
        logincheckParams.put("data", mdataJson);
        String md5Sign = ApiSignGateway.getSignAll(logincheckParams, this, 1, "", true);
        logincheckParams.put("sign", md5Sign);
        String json = JSON.toJSONString(logincheckParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest postRequest = OkGo.post(UrlUtils.API_queryReportDetail, true, true).tag(UrlUtils.API_queryReportDetail)
                .paramsObject(logincheckParams).upRequestBody(body);


        // Wait dialog handling: onStart shows it, and each of onSuccess, onError and onFinish
        // dismisses it.
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Any parse or view error below is caught and printed. The screen keeps whatever
                // was filled before the error, and the user sees no message.
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = bean.getData();
                    String err = bean.getMessage();

                    // A missing status, or any status other than "OK", counts as failure. The
                    // server message is toasted only if it is non-empty; otherwise the failure is
                    // silent.
                    if (StringUtils.isEmpty(bean.getStatus()) || !bean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(err)) {
                            Toasty.error(JgLossReportOrderDetailActivity.this, err).show();
                        }
                    } else {
                        // An empty data string or the literal "{}" is treated as no report, and
                        // nothing is filled in.
                        if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                            LossReportDetailBean reportDetailBean = JSON.parseObject(data, LossReportDetailBean.class);
                            if (reportDetailBean != null) {

                                // The status picks the sections: 2 shows the refuse reason, 4
                                // shows the driver, and 5 to 7 show the driver plus the pickup
                                // totals. For example, status 6 hides the refuse reason and fills
                                // the driver name, the driver phone and both pickup totals.
                                int status = reportDetailBean.getStatus();
                                if (status == 2) {
                                    examineRejectReasonTv.setVisibility(View.VISIBLE);
                                    examineRejectReasonTv.setText(reportDetailBean.getRefuseReason());
                                }else {
                                    examineRejectReasonTv.setVisibility(View.GONE);
                                }
                                examineStatusTv.setText(reportDetailBean.getStatusName());
                                // These checks never hide the driver or pickup views for other
                                // statuses; those views keep the visibility set in the layout.
                                if (status == 4) {
                                    driverNameTv.setVisibility(View.VISIBLE);
                                    driverPhoneTv.setVisibility(View.VISIBLE);
                                    driverNameTv.setText(String.format("司机姓名:%s", reportDetailBean.getDriverName()));
                                    driverPhoneTv.setText(String.format("司机电话:%s", reportDetailBean.getDriverPhone()));
                                }
                                if (status == 5 || status == 6 || status == 7) {
                                    driverNameTv.setVisibility(View.VISIBLE);
                                    driverPhoneTv.setVisibility(View.VISIBLE);
                                    getGoodTotalNumTv.setVisibility(View.VISIBLE);
                                    getGoodBeanTotalNumTv.setVisibility(View.VISIBLE);
                                    driverNameTv.setText(String.format("司机姓名:%s", reportDetailBean.getDriverName()));
                                    driverPhoneTv.setText(String.format("司机电话:%s", reportDetailBean.getDriverPhone()));
                                    getGoodTotalNumTv.setText(String.format("取货商品总数:%s", reportDetailBean.getRealTotalCount()));
                                    getGoodBeanTotalNumTv.setText(String.format("取货总金额(豆):%s", reportDetailBean.getRealTotalBean()));

                                }

                                // Status 5 hides the agree/reject bar. Any other status leaves the
                                // bar's visibility alone and sets the scroll view's bottom margin
                                // to 0. The cast requires the scroll view's parent to be a
                                // RelativeLayout.
                                if (status==5) {
                                    agreeStatusLayout.setVisibility(View.GONE);
                                }else {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) reportOrderScrollView.getLayoutParams();
                                    params.bottomMargin = 0;  //动态修改底部距离
                                    reportOrderScrollView.setLayoutParams(params);
                                }
                                // The goods adapter receives the status and the income flag along
                                // with the product list.
                                adapter = new LossReportGoodInfoAdapter(JgLossReportOrderDetailActivity.this, reportDetailBean.getProductList(),status,isFromIncomePage);
                                damagedGoodListRecycler.setAdapter(adapter);

                                //报损图片
                                if (null != reportDetailBean.getImageList() && reportDetailBean.getImageList().size() > 0) {
                                    damagedOrderDetailPicLayout.setVisibility(View.VISIBLE);
                                    // Cleared first so a repeat load does not append duplicates.
                                    // It then mirrors the image list for the full-screen viewer.
                                    mUrls.clear();
                                    for (String imageUrl : reportDetailBean.getImageList()) {
                                        mUrls.add(imageUrl);
                                    }

                                    lossReportOrderPicAdapter = new LossReportOrderPicAdapter(JgLossReportOrderDetailActivity.this, reportDetailBean.getImageList());
                                    damagedPicRecycler.setAdapter(lossReportOrderPicAdapter);
                                    // A tap opens the photo viewer at the tapped position, with
                                    // the whole URL list available.
                                    lossReportOrderPicAdapter.setOnItemClickListener(new LossReportOrderPicAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClickItem(int position) {
                                            PhotoViewActivity.gotoPhotoViewActivity(JgLossReportOrderDetailActivity.this, position, mUrls);
                                        }
                                    });
                                } else {
                                    damagedOrderDetailPicLayout.setVisibility(View.GONE);
                                }
                                //报损视频
                                if (null != reportDetailBean.getAudioList() && reportDetailBean.getAudioList().size() > 0) {
                                    String videoUrl = reportDetailBean.getAudioList().get(0);
                                    JgLossReportOrderDetailActivity.this.runOnUiThread(() -> {
                                        damagedOrderDetailVideoLayout.setVisibility(View.VISIBLE);
                                        // The poster is the video frame at 1,000,000 microseconds
                                        // (one second in), since Glide's frame option takes
                                        // microseconds, and it is center-cropped.
                                        Glide.with(JgLossReportOrderDetailActivity.this)
                                                .setDefaultRequestOptions(new RequestOptions()
                                                        .frame(1000000)
                                                        .centerCrop())
                                                .load(videoUrl)
                                                .into(damagedVideoShow.posterImageView);
                                        // The second argument is the player's title, left empty.
                                        damagedVideoShow.setUp(videoUrl, ""
                                        );

                                    });
                                } else {
                                    damagedOrderDetailVideoLayout.setVisibility(View.GONE);
                                }

                                // These texts are set for every loaded report, whether or not
                                // their blocks are visible.
                                reportGoodTotalNumTv.setText(String.format("报损商品总数:%s", reportDetailBean.getTotalCount()));
                                reportBeanTotalNumTv.setText(String.format("报损总金额(豆):%s", reportDetailBean.getTotalBean()));
                                applyTimeTv.setText(String.format("申请时间:%s", reportDetailBean.getReportDate()));
                                applyPersonNameTv.setText(String.format("申请人:%s", reportDetailBean.getCreateUserName()));
                                reportReasonTv.setText(String.format("报损原因:%s", reportDetailBean.getApplyReason()));
                                damagedOrderNoTv.setText(String.format("报损编号:%s", reportDetailBean.getReportCode()));
                                reportTotalAmountTv.setText(String.format("商户报损总额:%s", reportDetailBean.getStoreDamageBean()));
                                organPurchaseTotalAmountTv.setText(String.format("机构采购总额:%s", reportDetailBean.getOrganDamageBean()));
                                organIncomeTv.setText(String.format("机构收益:%s", reportDetailBean.getOrganProfit()));


                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // A network error only closes the wait dialog; no message is shown.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(JgLossReportOrderDetailActivity.this, "加载中");
            }


            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }

        });

    }

    /**
     * Image URLs of the current report, kept in step with the picture grid. They are filled in
     * queryReportDetail and handed to the photo viewer.
     */
    private ArrayList<String> mUrls = new ArrayList<>();


    /**
     * 商户报损确认
     */
    private void storeConfirm(String reportId, String confirmType) {

        // Sends the agree or reject decision for this report together with the store id from the
        // base activity. The signing and the body follow the same steps as queryReportDetail.
        Map<String, Object> logincheckParams = new HashMap<>();
        JSONObject mdataJson = new JSONObject();
        mdataJson.put("storeId", getStoreId());
        mdataJson.put("reportId", reportId);
        mdataJson.put("confirmType", confirmType);
        logincheckParams.put("data", mdataJson);
        String md5Sign = ApiSignGateway.getSignAll(logincheckParams, this, 1, "", true);
        logincheckParams.put("sign", md5Sign);
        String json = JSON.toJSONString(logincheckParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest postRequest = OkGo.post(UrlUtils.API_storeConfirm, true, true).tag(UrlUtils.API_storeConfirm)
                .paramsObject(logincheckParams).upRequestBody(body);


        // Unlike the detail load, this call shows no wait dialog.
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    bean.getData();
                    String err = bean.getMessage();

                    // On failure, the server message is toasted, or a generic failure text if that
                    // message is empty. The screen stays open.
                    if (StringUtils.isEmpty(bean.getStatus()) || !bean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(err)) {
                            Toasty.error(JgLossReportOrderDetailActivity.this, err).show();
                        } else {
                            Toasty.error(JgLossReportOrderDetailActivity.this, "操作失败").show();
                        }
                    } else {
                        // On success the screen closes right after the toast. Nothing here
                        // refreshes the screen it returns to.
                        Toasty.normal(JgLossReportOrderDetailActivity.this, "操作成功").show();
                        JgLossReportOrderDetailActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // A network error here produces no toast.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases JzvdStd playback so the video player does not keep running after the
        // screen is gone.
        JzvdStd.releaseAllVideos();
    }
}
