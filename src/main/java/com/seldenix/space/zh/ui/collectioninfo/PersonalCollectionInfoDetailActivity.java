/*
 * Shows a store's saved collection bank-card registration as a read-only page. onCreate binds the
 * views, hides the submit and editing controls, then posts a signed JSON request for the store
 * with payChannel "2". On an OK status, updateData copies each non-empty field into the views,
 * masking card, ID and phone numbers, and loads the image URLs with Glide through updatePicture.
 * Tapping an image opens a one-image preview, and the title button, shown only when the response
 * allows modification, opens PersonalCollectionInfoActivity in edit mode and closes this screen.
 * The image URL fields are shared by updateData and the click handlers, so a tap before the data
 * arrives does nothing.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.MaskNumberUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Describe: 绑定收款银行卡 进入详情页
 */
public class PersonalCollectionInfoDetailActivity extends NormalActivity {

    @BindView(R.id.upload_bank_card_iv)
    ImageView uploadBankCardIv;
    @BindView(R.id.upload_bank_card_close_iv)
    ImageView uploadBankCardCloseIv;
    @BindView(R.id.account_name_et)
    EditText accountNameEt;
    @BindView(R.id.bank_card_et)
    EditText bankCardEt;
    @BindView(R.id.settle_bank_name_et)
    EditText settleBankNameEt;
    @BindView(R.id.bank_hang_no_et)
    EditText bankHangNoEt;
    @BindView(R.id.card_positive_iv)
    ImageView cardPositiveIv;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;
    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;
    @BindView(R.id.card_positive_rl)
    RelativeLayout cardPositiveRl;
    @BindView(R.id.card_side_iv)
    ImageView cardSideIv;
    @BindView(R.id.card_side_camera_iv)
    ImageView cardSideCameraIv;
    @BindView(R.id.card_side_camera_close_iv)
    ImageView cardSideCameraCloseIv;
    @BindView(R.id.card_side_rl)
    RelativeLayout cardSideRl;
    @BindView(R.id.personal_card_number_et)
    EditText personalCardNumberEt;
    @BindView(R.id.personal_card_validity_date_et)
    TextView personalCardValidityDateEt;
    @BindView(R.id.personal_phone_number_et)
    EditText personalPhoneNumberEt;
    @BindView(R.id.upload_confirm_letter_iv)
    ImageView uploadConfirmLetterIv;
    @BindView(R.id.upload_confirm_letter_close_iv)
    ImageView uploadConfirmLetterCloseIv;
    @BindView(R.id.upload_handle_confirm_letter_iv)
    ImageView uploadHandleLetterIv;
    @BindView(R.id.upload_handle_confirm_letter_close_iv)
    ImageView upLoadHandleLetterCloseIv;
    @BindView(R.id.btn_submit_collection)
    TextView btnSubmitCollection;
    @BindView(R.id.detail_bottom_tip_tv)
    TextView detailBottomTipTv;
    @BindView(R.id.ll_submit_collection)
    LinearLayout llSubmitCollection;
    @BindView(R.id.tv_queryHanghao)
    TextView tvQueryHanghao;

    /**
     * Hidden in initView and never shown again on this page.
     */
    @BindView(R.id.layout_confirm_template_down)
    LinearLayout ConfirmTemplateDownLayout;
    /**
     * Image URLs taken from the response; while one is null or empty, tapping its view opens
     * nothing.
     */
    private String bankCardUrl;
    private String cardPositiveImageUrl;
    private String cardSideImageUrl;
    private String confirmLetterImg;
    private String handleConfirmLetterImg;
    /**
     * Raw start and end dates as received, kept only when both are present; until then they stay
     * empty strings.
     */
    private String mLegalCardStartTime = "";
    private String mLegalCardEndTime = "";

    /**
     * Unmasked values from the response; the views show masked forms of the card, ID and phone
     * numbers, so these fields hold the full values.
     */
    private String storeSettlementName;
    private String storeSettlementAccount;
    private String storeSettlementBankName;
    private String storeSettlementBankNum;

    private String storeLegalCardNum;
    private String storeLegalPhone;

    /**
     * Shared Glide options for every picture: the default icon is shown while loading and on
     * failure, and images are scaled to fit inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)//图片加载出来前，显示的图片
            .error(R.mipmap.default_icon)//图片加载失败后，显示的图片
            .priority(Priority.HIGH).fitCenter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_collection_info);
        // Must follow setContentView, since the bindings look up views in the content just set.
        ButterKnife.bind(this);
        // Sets the image loader used by the preview library before any preview can be opened from
        // a tap.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        initView();
        initClick();
        // The request runs asynchronously; the views keep their layout content until the response
        // reaches updateData.
        queryPayChannelRegistrationDetail(CheckOrderCommonUtils.getCheckOrderStoreId());

    }

    private void initView() {
        showIvMenu(true, false, "绑定收款银行卡");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.group_merchant_main_color);
        setToolbarColor(R.color.group_merchant_main_color);
        setNavBarColor(getWindow());
        // Hides the submit area, the bottom tip and the query and template items so the page
        // starts view-only; updateData may show the tip again.
        detailBottomTipTv.setVisibility(View.GONE);
        llSubmitCollection.setVisibility(View.GONE);
        tvQueryHanghao.setVisibility(View.GONE);
        ConfirmTemplateDownLayout.setVisibility(View.GONE);
        // Runs again at the end of updateData, because updatePicture makes close icons visible
        // that this page must not show.
        setShowInfoDetail();
    }

    private void initClick() {
        // The title button is hidden until updateData finds modification allowed; it reopens the
        // form with isEdit true and finishes this page, so Back from the form does not return
        // here.
        getBtnTitleSave2().setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEdit", true);
            gotoActivity(this, PersonalCollectionInfoActivity.class, bundle);
            finish();
        });
        // Each handler opens a preview only when its URL is set.
        uploadBankCardIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bankCardUrl)) {
                showBigPic(bankCardUrl,uploadBankCardIv);
            }
        });
        // The click is taken on the container layout, but the bounds come from the inner image
        // view.
        cardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                showBigPic(cardPositiveImageUrl,cardPositiveIv);
            }
        });
        cardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                showBigPic(cardSideImageUrl,cardSideIv);
            }
        });
        uploadConfirmLetterIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(confirmLetterImg)) {
                showBigPic(confirmLetterImg,uploadConfirmLetterIv);
            }
        });
        uploadHandleLetterIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(handleConfirmLetterImg)) {
                showBigPic(handleConfirmLetterImg,uploadHandleLetterIv);
            }
        });
    }

    /**
     * Builds a list holding one item, records the thumbnail's visible rectangle on screen as that
     * item's bounds, and starts ImageLookActivity at index 0 with a dot indicator.
     */
    private void showBigPic(String imgUrl, ImageView view) {
        if (!TextUtils.isEmpty(imgUrl)) {
            List<ThumbViewInfo> imageUrls = new ArrayList<>();
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(imgUrl);
            imageUrls.add(thumbViewInfo);
            if (imageUrls.size() > 0) {
                for (int j = 0; j < imageUrls.size(); j++) {
                    Rect bounds = new Rect();
                    // A null view leaves the item without bounds, and the preview still opens.
                    if (null != view) {
                        view.getGlobalVisibleRect(bounds);
                        imageUrls.get(j).setBounds(bounds);
                    }
                }
            }
            if (imageUrls.size() > 0) {
                GPreviewBuilder.from(PersonalCollectionInfoDetailActivity.this).to(ImageLookActivity.class).setData(imageUrls).setCurrentIndex(0).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Dot).start();
            }
        } else {
            // Reached only for an empty URL; the handlers in initClick never pass one.
            Toasty.normal(PersonalCollectionInfoDetailActivity.this, "没有图片无法查看哦～").show();
        }
    }

    private void queryPayChannelRegistrationDetail(String storeId){
        // Request shape: {"data": {"storeId": ..., "payChannel": "2"}, "sign": ...}.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        data.put("payChannel", "2");
        paramsMap.put("data", data);
        // The signature is computed over the map while it holds only data, then added to it, so
        // the sign is not part of its own input.
        String appInfo = ApiSignGateway.getSignAll(paramsMap, PersonalCollectionInfoDetailActivity.this, 1, "",true);
        paramsMap.put("sign", appInfo);

        // The serialized body carries both data and sign.
        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json);

        OkGo.post(UrlUtils.api_payChannelRegistrationDetail, true)
                .tag(UrlUtils.api_payChannelRegistrationDetail)
                .paramsObject(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog is dismissed in onSuccess and onError rather than
                        // onFinish, so both outcomes close it.
                        WaitDialog.dismiss();
                        try {
                            // A null or malformed body throws here, lands in the catch below, and
                            // leaves the page unchanged with no message.
                            GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String dataBody = returnBean.getData();
                            String message = returnBean.getMessage();
                            // Only the exact status "OK" counts as success; any other or missing
                            // status shows the server message and changes nothing.
                            if (StringUtils.isEmpty(returnBean.getStatus()) || !returnBean.getStatus().equals("OK")) {
                                Toasty.normal(PersonalCollectionInfoDetailActivity.this, message).show();
                                return;
                            }
                            // An OK response with empty data leaves the views as they were.
                            if (!TextUtils.isEmpty(dataBody)) {
                                RegistrationInfoDataBean.RegistrationInfoBean infoDataBean = JSON.parseObject(dataBody, RegistrationInfoDataBean.RegistrationInfoBean.class);
                                if (null != infoDataBean) {
                                    updateData(infoDataBean);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown at request start and closed in onSuccess or onError.
                        WaitDialog.show(PersonalCollectionInfoDetailActivity.this,"");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }
    /**
     * Each value overwrites its view only when non-empty, so a field missing from the response
     * keeps whatever the layout already shows.
     */
    private void updateData(RegistrationInfoDataBean.RegistrationInfoBean infoBeanData){
        if(!TextUtils.isEmpty(infoBeanData.getAccountName())){
            storeSettlementName = infoBeanData.getAccountName();
            accountNameEt.setText(storeSettlementName);
        }
        if(!TextUtils.isEmpty(infoBeanData.getAccountCardNo())){
            storeSettlementAccount = infoBeanData.getAccountCardNo();
            // The full number is kept in storeSettlementAccount, and only the masked form is
            // displayed.
            bankCardEt.setText(MaskNumberUtils.maskBankCard(storeSettlementAccount));
        }
        if(!TextUtils.isEmpty(infoBeanData.getAccountBankName())){
            storeSettlementBankName = infoBeanData.getAccountBankName();
            settleBankNameEt.setText(storeSettlementBankName);
        }
        if(!TextUtils.isEmpty(infoBeanData.getAccountBankNo())){
            storeSettlementBankNum = infoBeanData.getAccountBankNo();
            bankHangNoEt.setText(storeSettlementBankNum);
        }

        if(!TextUtils.isEmpty(infoBeanData.getIdentityNo())){
            storeLegalCardNum = infoBeanData.getIdentityNo();
            personalCardNumberEt.setText(MaskNumberUtils.maskIDCard(storeLegalCardNum));
        }
        // The validity range is shown only when both dates exist. Each is read as yyyyMMdd and
        // rewritten as yyyy-MM-dd, e.g. 20190305 and 20390305 become "2019-03-05 至 2039-03-05".
        if(!TextUtils.isEmpty(infoBeanData.getStartDate()) && !TextUtils.isEmpty(infoBeanData.getEndDate())){
            mLegalCardStartTime = infoBeanData.getStartDate();
            mLegalCardEndTime = infoBeanData.getEndDate();
            String startDate = DateUtils.parseServerTime(infoBeanData.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
            String endDate = DateUtils.parseServerTime(infoBeanData.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
            personalCardValidityDateEt.setText(startDate + " 至 " + endDate);
        }
        if(!TextUtils.isEmpty(infoBeanData.getLegalPhone())){
            storeLegalPhone = infoBeanData.getLegalPhone();
            personalPhoneNumberEt.setText(MaskNumberUtils.maskPhone(storeLegalPhone));
        }

        // With no image, the bank-card and held-letter views are hidden. The ID front, ID back and
        // confirmation-letter views stay visible and keep their layout content.
        if(!TextUtils.isEmpty(infoBeanData.getAccountCardImg())){
            bankCardUrl = infoBeanData.getAccountCardImg();
            updatePicture(bankCardUrl, 5001);
        }else{
            uploadBankCardIv.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(infoBeanData.getFaceImg())){
            cardPositiveImageUrl = infoBeanData.getFaceImg();
            updatePicture(cardPositiveImageUrl, 5002);
        }
        if(!TextUtils.isEmpty(infoBeanData.getBackImg())){
            cardSideImageUrl = infoBeanData.getBackImg();
            updatePicture(cardSideImageUrl, 5003);
        }
        if(!TextUtils.isEmpty(infoBeanData.getConfirmLetterImg())){
            confirmLetterImg = infoBeanData.getConfirmLetterImg();
            updatePicture(confirmLetterImg, 5004);
        }
        if(!TextUtils.isEmpty(infoBeanData.getHoldConfirmLetterImg())){
            handleConfirmLetterImg = infoBeanData.getHoldConfirmLetterImg();
            updatePicture(handleConfirmLetterImg, 5005);
        }else{
            uploadHandleLetterIv.setVisibility(View.GONE);
        }

        // Only the value 1 enables editing. The left title text is set but kept invisible, and the
        // visible edit entry is the second save button; any other value shows the bottom tip
        // instead.
        if (infoBeanData.getIsEnableModifyVirtualAccount() == 1) {
            getLeftTv().setText("修改");
            getLeftTv().setVisibility(View.INVISIBLE);
            getBtnTitleSave2().setVisibility(View.VISIBLE);
            getBtnTitleSave2().setText("修改");
            getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
            detailBottomTipTv.setVisibility(View.GONE);
        } else {
            detailBottomTipTv.setVisibility(View.VISIBLE);
        }
        // Must come after the updatePicture calls above, which made the close icons visible; this
        // hides them again.
        setShowInfoDetail();
    }
    /**
     * Disables every text input and hides every close icon, leaving the page read-only; the camera
     * icons are left as they are.
     */
    private void setShowInfoDetail(){
        llSubmitCollection.setVisibility(View.GONE);
        accountNameEt.setEnabled(false);
        bankCardEt.setEnabled(false);
        settleBankNameEt.setEnabled(false);
        bankHangNoEt.setEnabled(false);
        personalCardNumberEt.setEnabled(false);
        personalCardValidityDateEt.setEnabled(false);
        personalPhoneNumberEt.setEnabled(false);
        uploadBankCardCloseIv.setVisibility(View.GONE);
        cardPositiveCameraCloseIv.setVisibility(View.GONE);
        cardSideCameraCloseIv.setVisibility(View.GONE);
        uploadConfirmLetterCloseIv.setVisibility(View.GONE);
        upLoadHandleLetterCloseIv.setVisibility(View.GONE);
    }
    // type: 5001 bank card, 5002 ID front, 5003 ID back, 5004 confirmation letter, 5005 held confirmation letter
    private void updatePicture(String path, int type) {
        // Stores the path in its URL field, loads it into the matching view, and shows that slot's
        // close icon. For the two ID sides it also hides the camera icon. A type outside 5001 to
        // 5005 does nothing.
        switch (type) {
            case 5001:
                bankCardUrl = path;
                refreshPic(bankCardUrl, uploadBankCardIv);
                uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5002:
                cardPositiveImageUrl = path;
                refreshPic(cardPositiveImageUrl, cardPositiveIv);
                cardPositiveCameraIv.setVisibility(View.GONE);
                cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5003:
                cardSideImageUrl = path;
                refreshPic(cardSideImageUrl, cardSideIv);
                cardSideCameraIv.setVisibility(View.GONE);
                cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5004:
                confirmLetterImg = path;
                refreshPic(confirmLetterImg, uploadConfirmLetterIv);
                uploadConfirmLetterCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5005:
                handleConfirmLetterImg = path;
                refreshPic(handleConfirmLetterImg, uploadHandleLetterIv);
                upLoadHandleLetterCloseIv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void refreshPic(String path, ImageView view) {
        // The response can arrive after the page is closed, and Glide rejects a request bound to a
        // destroyed activity, so loading is skipped then.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(path)
                    .apply(options)
                    .into(view);
        }
    }

    /**
     * The menu, save and cancel callbacks do nothing on this page.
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
        // Back only closes this page, with nothing saved or sent.
        finish();
    }

}
