/*
 * Shows one after-sale (return) order and the actions its status allows. onCreate reads
 * orderReturnId from the intent, binds the views and prepares three lists (returned goods, voucher
 * pictures, voucher videos), then posts a signed gateway request for the order detail. A
 * successful response is stored in orderReturnDetailBean, which every click handler later reads.
 * countGoods totals quantity and price, updateData fills the text rows, and updateBotton shows the
 * buttons allowed for returnState. Cancel and arbitration each post their own signed request, and
 * on success set RESULT_OK and finish; a RESULT_OK coming back from the deliver-goods screen also
 * ends this screen with RESULT_OK.
 */
package com.seldenix.space.zh.ui.aftermarket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.adapter.AfterDetailPicAdapter;
import com.seldenix.space.zh.adapter.aftermarket.AfterMarketDetailVideoAdapter;
import com.seldenix.space.zh.adapter.aftermarket.SaleServiceGoodAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.aftermarket.OrderReturnDetailBean;
import com.seldenix.space.zh.bean.aftermarket.ReturnGoodItem;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.SignOutVideoDetailActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.DeliverGoodsActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.LogisticsAfterActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.view.ExamineSaleOrderDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Relies on NormalActivity for the progress dialog, request body building, navigation and phone
 * dialing; the empty overrides near the end satisfy hooks of that base class.
 */
public class SaleServiceOrderDetailActivity extends NormalActivity {

    @BindView(R.id.ll_back_goods_info)
    LinearLayout llBackGoodsInfo;
    @BindView(R.id.rv_back_goods)
    RecyclerView rvBackGoods;
    @BindView(R.id.tv_apply_goods_total_num)
    TextView tvApplyGoodsTotalNum;
    @BindView(R.id.tv_apply_refund_amount)
    TextView tvApplyRefundAmount;
    /**
     * Return-address block; updateBotton shows it only for return states 4 and 5.
     */
    @BindView(R.id.ll_back_address_info)
    LinearLayout llBackAddressInfo;
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_back_detail_address)
    TextView tvBackDetailAddress;
    @BindView(R.id.ll_refund_info)
    LinearLayout llRefundInfo;
    /**
     * Arbitration button; updateBotton shows it only in return state 3 (rejected).
     */
    @BindView(R.id.tv_apply_arbitration)
    TextView tv_apply_arbitration;
    @BindView(R.id.tv_cancel_after)
    TextView tv_cancel_after;
    @BindView(R.id.tv_logistics)
    TextView tv_logistics;
    @BindView(R.id.tv_deliver_goods)
    TextView tv_deliver_goods;
    @BindView(R.id.iv_contact_phone)
    ImageView ivContactPhone;
    @BindView(R.id.tv_contact_platform)
    TextView tv_contact_platform;
    @BindView(R.id.tv_contact_seller)
    TextView tv_contact_seller;
    @BindView(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @BindView(R.id.tv_apply_refuse_reason)
    TextView tvApplyRefuseReason;
    @BindView(R.id.tv_sale_service_order_No)
    TextView tvSaleServiceOrderNo;
    @BindView(R.id.tv_caigou_order_No)
    TextView tvCaigouOrderNo;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.tv_detail_description)
    TextView tvDetailDescription;
    @BindView(R.id.voucher_pic_rv)
    RecyclerView voucherPicRv;
    @BindView(R.id.voucher_video_rv)
    RecyclerView voucherVideoRv;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.rl_actual_refund_amount)
    RelativeLayout rlActualRefundAmount;
    @BindView(R.id.tv_actual_refund_amount)
    TextView tvActualRefundAmount;
    @BindView(R.id.rl_modify_reason)
    RelativeLayout rlModifyReason;
    @BindView(R.id.tv_modify_reason)
    TextView tvModifyReason;
    @BindView(R.id.tv_sale_service_order_No_copy)
    TextView tvSaleServiceOrderNoCopy;
    @BindView(R.id.rl_apply_goods_total_num)
    RelativeLayout rlApplyGoodsTotalNum;
    @BindView(R.id.rl_apply_refund_amount)
    RelativeLayout rlApplyRefundAmount;
    /**
     * Shown only in state 3 when the bean carries an allow-arbitration date; it then tells the
     * user when the arbitration entry closes.
     */
    @BindView(R.id.allow_arbitration_date_tv)
    TextView allow_arbitration_date_tv;


    //==============================Data=========================================
    private List<ReturnGoodItem> mList = new ArrayList<>();
    /**
     * Rebuilt by initBackGoodsAdapter each time mList is replaced.
     */
    private SaleServiceGoodAdapter saleServiceGoodAdapter;

    /**
     * Passed only to ExamineSaleOrderDialog; this class keeps it at -1.
     */
    private int examineSaleOrderType = -1;
    /**
     * Starts empty so initPicAdapter can bind it in onCreate. updateData swaps in the server list
     * and calls initPicAdapter again, which builds a new adapter over the new reference.
     */
    private List<String> returnImages=new ArrayList<>();
    /**
     * Holds video URLs despite the name; it is handled the same way as returnImages, through
     * initVideoAdapter.
     */
    private List<String> returnAudios=new ArrayList<>();
    private AfterDetailPicAdapter afterDetailPicAdapter;
    private AfterMarketDetailVideoAdapter afterMarketDetailVideoAdapter;

    /**
     * Null until the detail request succeeds. The copy and phone handlers check for null. The
     * deliver, logistics, cancel and arbitration handlers do not; their buttons only become
     * visible through updateBotton, which runs after this is set.
     */
    OrderReturnDetailBean  orderReturnDetailBean;
    private String  orderReturnId;
    /**
     * Registered in initListener during onCreate, because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private ActivityResultLauncher requestDataLauncher;

    //====================================lifeCycle===================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the title layout type is already set when the base
        // class's onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_service_order_detail);
        // Must follow setContentView, because binding looks up the view ids in the inflated
        // layout.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "售后单详情", com.just.agentweb.R.color.white);
        AppManager.getAppManager().addActivity(this);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(SaleServiceOrderDetailActivity.this, R.color.merchanism_main_title);

        // May be null if the caller omitted the extra; it is sent to the gateway unchanged.
        orderReturnId = getIntent().getStringExtra("orderReturnId");

        // The preview library needs an image loader before showBigPic opens ImageLookActivity.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // initListener must run before the request so the launcher is registered early enough.
        initView();
        initListener();
        initPicAdapter();
        initVideoAdapter();
        // Runs last, so all adapters and listeners exist by the time the callback fills them.
        getOrderReturnDetail();
    }

    /**
     * Three-column grid over returnAudios. It runs once from onCreate with an empty list and again
     * from updateData with the server list; each call replaces the layout manager and adapter.
     */
    private void initVideoAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        voucherVideoRv.setLayoutManager(gridLayoutManager);
        afterMarketDetailVideoAdapter = new AfterMarketDetailVideoAdapter( this, returnAudios);
        voucherVideoRv.setAdapter(afterMarketDetailVideoAdapter);
        // addVideo and delete stay empty because this screen is read-only; only tapping to watch
        // does anything.
        afterMarketDetailVideoAdapter.setOnItemClickListener(new AfterMarketDetailVideoAdapter.OnItemClickListener() {
            @Override
            public void addVideo() {
            }

            @Override
            public void delete() {
            }

            @Override
            public void seeBigVideo(String bean) {
                // The video URL is handed over under the key "videoUrl" for
                // SignOutVideoDetailActivity to play.
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", bean);
                gotoActivity(SaleServiceOrderDetailActivity.this, SignOutVideoDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Three-column grid of voucher pictures, rebuilt the same way as initVideoAdapter when the
     * server list arrives.
     */
    private void initPicAdapter() {
        voucherPicRv.setLayoutManager(new GridLayoutManager(this, 3));
        afterDetailPicAdapter = new AfterDetailPicAdapter(this, returnImages);
        voucherPicRv.setAdapter(afterDetailPicAdapter);
        afterDetailPicAdapter.setOnItemClickListener(new AfterDetailPicAdapter.OnItemClickAddPicListener() {
            // Add and delete do nothing here, because vouchers can only be viewed on this screen.
            @Override
            public void addPic() {

            }

            @Override
            public void deletePic(int position) {

            }

            @Override
            public void seePic(String msg, ImageView iv) {
                // Passes the tapped ImageView so the preview can start from the thumbnail's
                // on-screen position.
                showBigPic(msg,iv);
            }
        });
    }

    /**
     * Request body is {"data": {"orderReturnId": id}, "sign": signature}, posted to the detail
     * endpoint. The same envelope is used by applyArbitration and cancelAfter.
     */
    private void getOrderReturnDetail() {

        Map<String, Object> params = new HashMap<>();
        JSONObject dataJsonObject = new JSONObject();
        dataJsonObject.put("orderReturnId",orderReturnId);
        params.put("data", dataJsonObject);
        // The signature is computed while the map holds only "data", using the organisation's
        // access token. The "sign" key is added afterwards, so the signature does not cover it.
        String sign = ApiSignGateway.getSignAll(params, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        final String rechargeUrl = UrlUtils.API_geteway_getOrderReturnDetail;
        // Dismissed in both onSuccess and onError, so the spinner clears whichever way the call
        // ends.
        showProgressDialog();
        // Captured because "this" inside the anonymous callback refers to the callback, not the
        // activity.
        NormalActivity normalActivity=this;
        OkGo.<String>post(rechargeUrl, true, true, this).tag(rechargeUrl).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(final com.seldenix.space.zh.utils.net.model.Response<String> response) {
                normalActivity.dismissProgressDialog();
                GatewayReturnBean getTokenInforBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = getTokenInforBean.getCode();
                String msg = getTokenInforBean.getMessage();
                // Success needs code 2000 and a status of exactly "OK"; any other combination
                // shows the gateway message in a dialog instead.
                if (code == 2000 && !StringUtils.isEmpty(getTokenInforBean.getStatus()) && "OK".equals(getTokenInforBean.getStatus())) {
                    String data = getTokenInforBean.getData();
                    // With empty data nothing on screen changes and no message is shown.
                    if ("OK".equals(getTokenInforBean.getStatus()) && !TextUtils.isEmpty(data)) {
                        orderReturnDetailBean= JSON.parseObject(data,OrderReturnDetailBean.class);
                        // A null item list leaves the goods list and totals untouched, but the
                        // detail fields and buttons are still updated below.
                        if (null!=orderReturnDetailBean.getReturnItems()) {
                            mList=orderReturnDetailBean.getReturnItems();
                            countGoods(mList);
                            // A new adapter is built because mList now points to the server's list
                            // object.
                            initBackGoodsAdapter();
                        }
                        // updateData runs before updateBotton; the two set separate views, so
                        // their order does not change what is shown.
                        updateData(orderReturnDetailBean);
                        updateBotton(orderReturnDetailBean);
                    }
                }
                else {
                    // The leading newline pushes the message below the dialog's empty title.
                    MessageDialog.show(normalActivity, "", "\n"+msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // A transport failure only removes the spinner; the screen keeps its empty layout
                // and shows no message.
                normalActivity.dismissProgressDialog();
            }
        });
    }

    /**
     * Totals the items being returned, using BigDecimal so cents add exactly. For example, price
     * "12.50" × 2 plus "3.10" × 1 gives 28.10 with a quantity of 3. Each price must be a decimal
     * string that BigDecimal can parse.
     */
    private void countGoods(List<ReturnGoodItem> returnItems) {
        int amount=0;
        BigDecimal returnPriceAmount=new BigDecimal("0");
        for (int i=0;i< returnItems.size();i++){
            ReturnGoodItem returnGoodItem=returnItems.get(i);
            String price = returnGoodItem.getPrice();
            int returnNum = returnGoodItem.getReturnNum();
            BigDecimal price_total = new BigDecimal(price).multiply(new BigDecimal("" + returnNum));
            returnPriceAmount=returnPriceAmount.add(price_total);
            amount=amount+returnNum;
        }
        tvApplyGoodsTotalNum.setText(""+amount);
        // Converted to double only at the end, for MoneyUtils formatting behind a "¥" prefix.
        tvApplyRefundAmount.setText("¥"+MoneyUtils.formatDouble(returnPriceAmount.doubleValue()));
    }

    /**
     * Every action is hidden first, so each state shows only its own set. A null returnState
     * leaves all of them hidden. tv_contact_seller is not touched here.
     */
    private void updateBotton(OrderReturnDetailBean orderReturnDetailBean) {
        tv_contact_platform.setVisibility(View.GONE);
        tv_deliver_goods.setVisibility(View.GONE);
        tv_cancel_after.setVisibility(View.GONE);
        tv_apply_arbitration.setVisibility(View.GONE);
        tv_logistics.setVisibility(View.GONE);
        llBackAddressInfo.setVisibility(View.GONE);
        // 按售后状态显示可用的操作按钮
        Integer returnState = orderReturnDetailBean.getReturnState();
        if (null!=returnState){
            switch (returnState) {
                // A pending application (state 0) offers only cancellation, without contacting the
                // platform.
                case 0:
                    tv_cancel_after.setVisibility(View.VISIBLE);
                    break;
                // States 1 and 2 both allow contacting the platform or cancelling.
                case 1:
                    tv_contact_platform.setVisibility(View.VISIBLE);
                    tv_cancel_after.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tv_contact_platform.setVisibility(View.VISIBLE);
                    tv_cancel_after.setVisibility(View.VISIBLE);
                     break;
                case 3:
//                    驳回：联系平台  申请平台仲裁
                    tv_contact_platform.setVisibility(View.VISIBLE);
                    tv_apply_arbitration.setVisibility(View.VISIBLE);
                    break;
                case 4:
//                    取消售后  联系平台  发货  退货地址
                    tv_contact_platform.setVisibility(View.VISIBLE);
                    tv_deliver_goods.setVisibility(View.VISIBLE);
                    tv_cancel_after.setVisibility(View.VISIBLE);
                    llBackAddressInfo.setVisibility(View.VISIBLE);
                    break;
                case 5:
//                    联系平台  物流  退货地址
                    tv_logistics.setVisibility(View.VISIBLE);
                    tv_contact_platform.setVisibility(View.VISIBLE);
                    llBackAddressInfo.setVisibility(View.VISIBLE);
                    break;
                // States 6, 7 and 8 share a contact-only bottom bar.
                case 6:
                case 7:
                case 8:
                    tv_contact_platform.setVisibility(View.VISIBLE);
                    break;
                // Unknown state values leave every action hidden.
                default:
                    break;
            }
        }
    }


    /**
     * Wraps the single tapped URL in a one-item preview list opened at index 0. An empty URL shows
     * a toast saying there is no picture to view.
     */
    private void showBigPic(String msg,ImageView iv) {
        if (!TextUtils.isEmpty(msg)) {
            ArrayList<ThumbViewInfo> voucharPicList = new ArrayList<>();
            voucharPicList.add(new ThumbViewInfo(msg));
            int index = 0;
            if (voucharPicList.size() > 0) {
                //  遍历集合 获取每项中的imageUrl（图片资源）对应的 imageBounds属性（该图片控件）
                for (int i = 0; i < voucharPicList.size(); i++) {
                    Rect bounds = new Rect();

                    ImageView thumbView = iv;
                    if (thumbView != null) {
                        // Records the thumbnail's visible rectangle in screen coordinates so the
                        // preview can animate out of it.
                        thumbView.getGlobalVisibleRect(bounds);
                        voucharPicList.get(i).setBounds(bounds);
                    }
                }
            }
            if (voucharPicList.size() > 0) { //单张图片查看
                // Opens ImageLookActivity with dot indicators, closing on a single fling.
                GPreviewBuilder.from(this)
                        .to(ImageLookActivity.class)
                        .setData(voucharPicList)
                        .setCurrentIndex(index)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();//启动
            }
        } else {
            Toasty.normal(this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * Fills the detail rows and builds one state-specific line (tempTxt) for tvApplyRefuseReason.
     * The status text is only replaced when the server supplies one.
     */
    private void updateData(OrderReturnDetailBean orderReturnDetailBean) {
        if(null!=orderReturnDetailBean.getReturnStateText())
        tvApplyStatus.setText(orderReturnDetailBean.getReturnStateText());
        String tempTxt="";
        Integer returnState = orderReturnDetailBean.getReturnState();
        if (null!=returnState){
        // Both optional rows are reset first, but only when a state is known; a null state keeps
        // their earlier visibility.
        rlActualRefundAmount.setVisibility(View.GONE);
        rlModifyReason.setVisibility(View.GONE);
        switch (returnState) {
            case 0:
                tempTxt="";
                // State 0 hides the reason line completely instead of leaving it blank.
                tvApplyRefuseReason.setVisibility(View.GONE);
                break;
            case 1:
//                申请平台仲裁
                tempTxt="申请仲裁时间："+(orderReturnDetailBean.getApplyArbitrationDate()==null?"":orderReturnDetailBean.getApplyArbitrationDate());
                break;
            case 2:   //初审通过
                tempTxt="初审通过时间："+(orderReturnDetailBean.getFirstAuditDate()==null?"":orderReturnDetailBean.getFirstAuditDate());
                // In states 2, 5 and 7 this VISIBLE is then overridden by setTxtTop, so the
                // modify-reason row appears only when a platform audit reason exists.
                rlModifyReason.setVisibility(View.VISIBLE);
                setTxtTop(orderReturnDetailBean);
                break;
            case 3:   //拒绝
                tempTxt="拒绝理由："+(orderReturnDetailBean.getReturnAuditRefuseReason()==null?"":orderReturnDetailBean.getReturnAuditRefuseReason());
                // States 3, 6 and 8 keep the row visible without setTxtTop, so tvModifyReason
                // keeps its layout text.
                rlModifyReason.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderReturnDetailBean.getAllowArbitrationDate())){
                    // Appends "后会关闭平台仲裁入口", meaning the platform arbitration entry closes after
                    // that date.
                    allow_arbitration_date_tv.setText((orderReturnDetailBean.getAllowArbitrationDate()+"后会关闭平台仲裁入口"));
                    allow_arbitration_date_tv.setVisibility(View.VISIBLE);

                }
                break;
            case 4:
                // State 4 has no timestamp line; only the platform refund and audit rows may
                // appear.
                tempTxt="";
                setTxtTop(orderReturnDetailBean);
                break;
            case 5:
                // Shows the return shipping date ("发货时间").
                tempTxt="发货时间："+(orderReturnDetailBean.getReturnDeliverDate()==null?"":orderReturnDetailBean.getReturnDeliverDate());
                rlModifyReason.setVisibility(View.VISIBLE);
                setTxtTop(orderReturnDetailBean);
                break;
            case 7:   //退款成功
                // Shows the refund success time.
                tempTxt="退款成功时间："+(orderReturnDetailBean.getRefundDate()==null?"":orderReturnDetailBean.getRefundDate());
                rlModifyReason.setVisibility(View.VISIBLE);
                setTxtTop(orderReturnDetailBean);
                break;
            case 6:
            case 8:   //已关闭
                // States 6 and 8 read the closing reason from returnAuditRefuseReason, the same
                // field used for the rejection reason in state 3.
                tempTxt="关闭理由："+(orderReturnDetailBean.getReturnAuditRefuseReason()==null?"":orderReturnDetailBean.getReturnAuditRefuseReason());
                rlModifyReason.setVisibility(View.VISIBLE);
                break;
            default:
                tempTxt="";
                break;
        }
        }
        // Either branch leaves the line equal to tempTxt; the explicit "" clears text from the
        // layout when no line was built.
        if (!TextUtils.isEmpty(tempTxt)) {
            tvApplyRefuseReason.setText(tempTxt);
        }else {
            tvApplyRefuseReason.setText("");
        }
        // The label always shows; the address is appended only when present.
        if (!TextUtils.isEmpty(orderReturnDetailBean.getSupplierStoreAddress())) {
            tvBackDetailAddress.setText("详细地址："+orderReturnDetailBean.getSupplierStoreAddress());
        }else {
            tvBackDetailAddress.setText("详细地址：");
        }
        if (!TextUtils.isEmpty(orderReturnDetailBean.getSupplierContact())) {
            // Produces "联系人：" + contact + "(" + phone + ")". The phone is only checked for null,
            // so an empty phone still adds the parentheses.
            tvContactName.setText("联系人："+orderReturnDetailBean.getSupplierContact()+(orderReturnDetailBean.getSupplierContactPhone()!=null?"("+orderReturnDetailBean.getSupplierContactPhone()+")":""));
        }else {
            tvContactName.setText("联系人：");
        }
        // Each of these rows keeps its layout text when the server value is empty.
        if (!TextUtils.isEmpty(orderReturnDetailBean.getOrderReturnCode())) {
            tvSaleServiceOrderNo.setText(orderReturnDetailBean.getOrderReturnCode());
        }
        if (!TextUtils.isEmpty(orderReturnDetailBean.getReturnTypeText())) {
            tvCaigouOrderNo.setText(orderReturnDetailBean.getReturnTypeText());
        }
        if (!TextUtils.isEmpty(orderReturnDetailBean.getReturnApplyDate())) {
            tvApplyTime.setText(orderReturnDetailBean.getReturnApplyDate());
        }
        if (!TextUtils.isEmpty(orderReturnDetailBean.getReturnReason())) {
            tvApplyReason.setText(orderReturnDetailBean.getReturnReason());
        }
        if (!TextUtils.isEmpty(orderReturnDetailBean.getReturnExplain())) {
            tvDetailDescription.setText(orderReturnDetailBean.getReturnExplain());
        }
        // Replaces the picture list and rebuilds its adapter so the grid shows the server's
        // images.
        if (null!=orderReturnDetailBean.getReturnImages()){
            returnImages=orderReturnDetailBean.getReturnImages();
            initPicAdapter();
        }
        if (null!=orderReturnDetailBean.getReturnAudios()){
            returnAudios=orderReturnDetailBean.getReturnAudios();
            initVideoAdapter();
        }
    }

    /**
     * Used for states 2, 4, 5 and 7. It shows the platform's actual refund amount and its audit
     * (modification) reason, each only when present, and hides the row otherwise.
     */
    private void setTxtTop(OrderReturnDetailBean orderReturnDetailBean) {
        if (!TextUtils.isEmpty(orderReturnDetailBean.getPlatformRealReturnAmount())) {
            rlActualRefundAmount.setVisibility(View.VISIBLE);
            tvActualRefundAmount.setText(MoneyUtils.formatDouble(orderReturnDetailBean.getPlatformRealReturnAmount()));
        }else {
            rlActualRefundAmount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderReturnDetailBean.getPlatformAuditReason())) {
            rlModifyReason.setVisibility(View.VISIBLE);
            tvModifyReason.setText(orderReturnDetailBean.getPlatformAuditReason());
        }else {
            rlModifyReason.setVisibility(View.GONE);
        }
    }

    private void initListener() {

        // Copies the after-sale order number only after the detail has loaded and the code is
        // non-empty.
        tvSaleServiceOrderNoCopy.setOnClickListener(v->{
            if (null!=orderReturnDetailBean && !TextUtils.isEmpty(orderReturnDetailBean.getOrderReturnCode())) {
                copyTxt(orderReturnDetailBean.getOrderReturnCode());
            }
        });

        tv_contact_platform.setOnClickListener((v)->{
            // The platform hotline is fixed in code; isCallPhones from the base class handles the
            // dialing.
            isCallPhones("400-0000000");
        });

        ivContactPhone.setOnClickListener((v)->{
            // The buyer's phone is only dialed when the detail is loaded and the number is
            // non-empty.
            if (null!=orderReturnDetailBean && !TextUtils.isEmpty(orderReturnDetailBean.getBuyUserPhone())) {
            isCallPhones(orderReturnDetailBean.getBuyUserPhone());
            }
        });


        tv_contact_seller.setOnClickListener((v)->{
            if (null!=orderReturnDetailBean) {
            // Passes the customer-service phone even when it is null or empty; only the bean
            // itself is checked.
            isCallPhones(orderReturnDetailBean.getCustomerServicePhone());
            }
        });

        tv_deliver_goods.setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            // Converted with ""+ so a numeric id becomes the string extra that
            // DeliverGoodsActivity reads.
            bundle.putString("returnId", ""+orderReturnDetailBean.getOrderReturnId());
            Intent intent = new Intent(SaleServiceOrderDetailActivity.this, DeliverGoodsActivity.class);
            intent.putExtras(bundle);
            // Started through the launcher rather than gotoActivity, so a finished shipment can
            // report back.
            requestDataLauncher.launch(intent);
        });

        tv_cancel_after.setOnClickListener((v)->{
            // Cancellation needs confirmation; the "取消" button only closes the dialog.
            SelectDialog.show(SaleServiceOrderDetailActivity.this, "", "\n确定取消售后吗？", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelAfter(orderReturnDetailBean);
                    }
                },"取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        });

        tv_apply_arbitration.setOnClickListener((v)->{
            // Arbitration also needs confirmation before applyArbitration is sent.
            SelectDialog.show(SaleServiceOrderDetailActivity.this, "", "\n确定申请平台仲裁吗？", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyArbitration(orderReturnDetailBean);
                    }
                },"取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        });

        tv_logistics.setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            bundle.putString("returnId", ""+orderReturnDetailBean.getOrderReturnId());
            // Logistics is view-only, so it is opened without waiting for a result.
            gotoActivity(SaleServiceOrderDetailActivity.this, LogisticsAfterActivity.class, bundle);
        });

        // When DeliverGoodsActivity returns RESULT_OK, this screen passes RESULT_OK to its own
        // caller and closes instead of reloading the detail.
        requestDataLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });

    }

    /**
     * Posts the order id to the arbitration endpoint using the same signed envelope as the detail
     * request. On success it toasts, sets RESULT_OK and finishes; on a gateway error it shows the
     * message and stays.
     */
    final void applyArbitration(OrderReturnDetailBean orderReturnDetailBean) {

        Map<String, Object> params = new HashMap<>();
        JSONObject dataJsonObject = new JSONObject();
        dataJsonObject.put("orderReturnId",orderReturnDetailBean.getOrderReturnId());
        params.put("data", dataJsonObject);
        // As in the detail request, the signature covers only "data".
        String sign = ApiSignGateway.getSignAll(params, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        final String rechargeUrl = UrlUtils.API_geteway_returnApplyArbitration;
        showProgressDialog();
        NormalActivity normalActivity=this;
        OkGo.<String>post(rechargeUrl, true, true, this).tag(rechargeUrl).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(final com.seldenix.space.zh.utils.net.model.Response<String> response) {
                normalActivity.dismissProgressDialog();
                GatewayReturnBean getTokenInforBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = getTokenInforBean.getCode();
                String msg = getTokenInforBean.getMessage();
                WaitDialog.dismiss();
                if (code == 2000 && !StringUtils.isEmpty(getTokenInforBean.getStatus()) && "OK".equals(getTokenInforBean.getStatus())) {
                    String data = getTokenInforBean.getData();
                    // The toast text means platform arbitration was applied for successfully.
                    ToastManage.s(normalActivity, "申请平台仲裁成功！");
                    setResult(RESULT_OK);
                    finish();
                }
                else {
                    MessageDialog.show(normalActivity, "", "\n"+msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // A network error only clears the spinner, leaving the user on this screen with no
                // message.
                normalActivity.dismissProgressDialog();
            }
        });

    }

    //    取消售后
    final void cancelAfter(OrderReturnDetailBean orderReturnDetailBean) {

        // Unlike arbitration, the cancel request also carries the organisation id from
        // getMechanismOrganSysNo.
        Map<String, Object> params = new HashMap<>();
        JSONObject dataJsonObject = new JSONObject();
        dataJsonObject.put("organId",getMechanismOrganSysNo());
        dataJsonObject.put("orderReturnId",orderReturnDetailBean.getOrderReturnId());
        params.put("data", dataJsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        final String rechargeUrl = UrlUtils.API_geteway_orderReturnCancel;
        NormalActivity normalActivity=this;
        showProgressDialog();
        OkGo.<String>post(rechargeUrl, true, true, this).tag(rechargeUrl).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(final com.seldenix.space.zh.utils.net.model.Response<String> response) {
                normalActivity.dismissProgressDialog();
                GatewayReturnBean getTokenInforBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = getTokenInforBean.getCode();
                String msg = getTokenInforBean.getMessage();
                WaitDialog.dismiss();
                if (code == 2000 && !StringUtils.isEmpty(getTokenInforBean.getStatus()) && "OK".equals(getTokenInforBean.getStatus())) {
                    String data = getTokenInforBean.getData();
                    // The toast text means cancellation succeeded; RESULT_OK then tells the caller
                    // the order's state has changed.
                    ToastManage.s(normalActivity, "取消成功！");
                    setResult(RESULT_OK);
                    finish();
                }
                else {
                    MessageDialog.show(normalActivity, "", "\n"+msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                normalActivity.dismissProgressDialog();
            }
        });

    }



    /**
     * Puts plain text on the clipboard through the older text ClipboardManager service, then
     * confirms with a toast.
     */
    private void copyTxt(String copyTxt) {
        ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cbm.setText(copyTxt);
        ToastManage.s(this,"复制成功！");
    }

    private void initView() {
        // Binds the still-empty goods list so the RecyclerView has an adapter before data arrives.
        initBackGoodsAdapter();
    }

    /**
     * Vertical list of returned goods over the current mList; it is called again whenever mList is
     * replaced.
     */
    private void initBackGoodsAdapter() {
        rvBackGoods.setLayoutManager(new LinearLayoutManager(this));
        saleServiceGoodAdapter = new SaleServiceGoodAdapter(this, mList);
        rvBackGoods.setAdapter(saleServiceGoodAdapter);
    }

    /**
     * The base class's menu, save and cancel hooks have no behaviour on this screen.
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

    @Override
    public void backFinish() {
        // No result is set here, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    /**
     * 查看申请退货弹窗
     */
    public void showExamineSaleDialog() {
        // Builds and shows the return-review dialog configured by examineSaleOrderType.
        new ExamineSaleOrderDialog.Builder(this,examineSaleOrderType)
                .create()
                .show();
    }
}
