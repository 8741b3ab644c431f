package com.seldenix.space.zh.ui.collectioninfo;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.utils.AnimUtil;
import com.seldenix.space.zh.utils.ParseJsonUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.task.OkDownload;
import com.seldenix.space.zh.view.SettleAuthDialog;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;
import java.util.List;

public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    private String mDownLoadPath;
    private String settleAuthorityUrl;//结算授权书
    private String handleSettleAuthorityUrl;// 经办结算授权书
    private String businessLicenseImageUrl;// 营业执照
    private String bankCardUrl;// 银行卡照片
    private String openingPermitImageUrl;// 开户许可证
    private String cardPositiveImageUrl;// 法人身份证正面
    private String cardSideImageUrl;// 法人身份证背面
    @BindView(R.id.store_business_license_info_expend_ll)
    LinearLayout storeBusinessLicenseInfoExpendLl;
    private ImageView firstItemTitleExpendIv;

    @BindView(R.id.business_license_name_et)
    EditText businessLicenseNameEt;
    @BindView(R.id.business_license_validity_tv)
    TextView businessLicenseValidityTv;
    @BindView(R.id.register_capital_et)
    EditText registerCapitalEt;
    @BindView(R.id.business_person_cb)
    CheckBox businessPersonCb;
    @BindView(R.id.business_company_cb)
    CheckBox businessCompanyCb;
    @BindView(R.id.fund_collect_group_yes_cb)
    CheckBox fundCollectGroupYesCb;
    @BindView(R.id.fund_collect_group_no_cb)
    CheckBox fundCollectGroupNoCb;
    @BindView(R.id.card_positive_rl)
    RelativeLayout cardPositiveRl;
    @BindView(R.id.card_positive_iv)
    ImageView cardPositiveIv;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;
    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;
    @BindView(R.id.card_side_rl)
    RelativeLayout cardSideRl;
    @BindView(R.id.card_side_iv)
    ImageView cardSideIv;
    @BindView(R.id.card_side_camera_iv)
    ImageView cardSideCameraIv;
    @BindView(R.id.card_side_camera_close_iv)
    ImageView cardSideCameraCloseIv;
    @BindView(R.id.btn_draft_collection)
    TextView btnDraftCollection;
    @BindView(R.id.btn_submit_collection)
    TextView btnSubmitCollection;

    @BindView(R.id.industry_tv)
    TextView industryTv;

    @BindView(R.id.contacts_card_positive_rl)
    RelativeLayout contactsCardPositiveRl;
    @BindView(R.id.contacts_card_positive_iv)
    ImageView contactsCardPositiveIv;
    @BindView(R.id.contacts_card_positive_camera_iv)
    ImageView contactsCardPositiveCameraIv;
    @BindView(R.id.contacts_card_positive_camera_close_iv)
    ImageView contactsCardPositiveCameraCloseIv;
    @BindView(R.id.contacts_card_side_rl)
    RelativeLayout contactsCardSideRl;
    @BindView(R.id.contacts_card_side_iv)
    ImageView contactsCardSideIv;
    @BindView(R.id.contacts_card_side_camera_iv)
    ImageView contactsCardSideCameraIv;
    @BindView(R.id.contacts_card_side_camera_close_iv)
    ImageView contactsCardSideCameraCloseIv;
    private String contactPositiveUrl;
    private String contactSideUrl;
    @BindView(R.id.not_legal_person_card_positive_rl)
    RelativeLayout notLegalPersonCardPositiveRl;
    @BindView(R.id.not_legal_person_card_positive_iv)
    ImageView notLegalPersonCardPositiveIv;
    @BindView(R.id.not_legal_person_card_positive_camera_iv)
    ImageView notLegalPersonCardPositiveCameraIv;
    @BindView(R.id.not_legal_person_card_positive_camera_close_iv)
    ImageView notLegalPersonCardPositiveCameraCloseIv;
    @BindView(R.id.not_legal_person_card_side_rl)
    RelativeLayout notLegalPersonCardSideRl;
    @BindView(R.id.not_legal_person_card_side_iv)
    ImageView notLegalPersonCardSideIv;
    @BindView(R.id.not_legal_person_card_side_camera_iv)
    ImageView notLegalPersonCardSideCameraIv;
    @BindView(R.id.not_legal_person_card_side_camera_close_iv)
    ImageView notLegalPersonCardSideCameraCloseIv;
    private String notLegalPersonPositiveUrl;
    private String notLegalPersonSideUrl;
    LinearLayout firstBenefitPersonAdd;
    LinearLayout firstBenefitPersonDelete;
    RelativeLayout benefitPersonFirstLayout;
    @BindView(R.id.benefitInfo_yes_cb)
    CheckBox benefitInfoYesCb;
    @BindView(R.id.benefitInfo_no_cb)
    CheckBox benefitInfoNoCb;
    @BindView(R.id.legal_person_receive_msg_yes_cb)
    CheckBox legalPersonReceiveMsgYesCb;
    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;
    @BindView(R.id.legal_person_receive_msg_info_ll)
    LinearLayout legalPersonReceiveMsgInfoLl;

    private void initListener() {

        // This activity is registered as the receiver for picked dates.
        setTimeSelectListener(this);
        // The flag records the section's current state, and the arrow icon is swapped to match
        // each time the section is toggled.
        storeBusinessLicenseInfoExpendLl.setOnClickListener(v -> {
            if (businessLicenseExpend) {
                businessLicenseExpend = false;
                AnimUtil.collapse(storeBusinessLicenseInfoLl);
                firstItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                firstItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                businessLicenseExpend = true;
                AnimUtil.expand(storeBusinessLicenseInfoLl);
            }
        });
        storeLegalInfoExpendLl.setOnClickListener(v -> {
            if (storeLegalExpend) {
                storeLegalExpend = false;
                AnimUtil.collapse(storeLegalInfoLl);
                storeLegalInfoExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                storeLegalInfoExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                storeLegalExpend = true;
                AnimUtil.expand(storeLegalInfoLl);
            }
        });
        storeSettlementInfoExpendLl.setOnClickListener(v -> {
            if (storeSettlementExpend) {
                storeSettlementExpend = false;
                AnimUtil.collapse(storeSettlementInfoLl);
                storeSettlementInfoExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                storeSettlementInfoExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                storeSettlementExpend = true;
                AnimUtil.expand(storeSettlementInfoLl);
            }
        });
        uploadBusinessLicenseIv.setOnClickListener(v -> {
            // A slot that already has a URL opens the preview, and an empty one opens the camera.
            // Clearing the URL to "" in the close handlers is what sends the next tap back to the
            // camera.
            if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
                //展示图片
                showBigPic(businessLicenseImageUrl, uploadBusinessLicenseIv);
            } else {
                // Each upload slot passes its own request code to photo(), from 3006 to 3015 and
                // 4001 to 4002. The code is what tells the result which field and image to fill,
                // so two slots must never share one.
                photo(3006);
            }
        });
        uploadStoreTopIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(storeTopImageUrl)) {
                //展示图片
                showBigPic(storeTopImageUrl, uploadStoreTopIv);
            } else {
                photo(3011);
            }
        });
        uploadBankCardIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bankCardUrl)) {
                //展示图片
                showBigPic(bankCardUrl, uploadBankCardIv);
            } else {
                photo(3007);
            }
        });
        uploadOpeningPermitIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(openingPermitImageUrl)) {
                //展示图片
                showBigPic(openingPermitImageUrl, uploadOpeningPermitIv);
            } else {
                photo(3008);
            }
        });
        cardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                //展示图片
                showBigPic(cardPositiveImageUrl, cardPositiveIv);
            } else {
                photo(3009);
            }
        });
        cardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                //展示图片
                showBigPic(cardSideImageUrl, cardSideIv);
            } else {
                photo(3010);
            }
        });
        uploadBusinessLicenseCloseIv.setOnClickListener(v -> {
            //清空图片
            businessLicenseImageUrl = "";
            uploadBusinessLicenseCloseIv.setVisibility(View.GONE);
            uploadBusinessLicenseIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        uploadStoreTopCloseIv.setOnClickListener(v -> {
            //清空图片
            storeTopImageUrl = "";
            uploadStoreTopCloseIv.setVisibility(View.GONE);
            uploadStoreTopIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        uploadBankCardCloseIv.setOnClickListener(v -> {
            //清空图片
            bankCardUrl = "";
            uploadBankCardCloseIv.setVisibility(View.GONE);
            uploadBankCardIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        uploadOpeningPermitCloseIv.setOnClickListener(v -> {
            //清空图片
            openingPermitImageUrl = "";
            uploadOpeningPermitCloseIv.setVisibility(View.GONE);
            uploadOpeningPermitIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        // The ID card slots also show their camera overlay again and go back to their front or
        // back placeholder artwork. The plain upload slots have no overlay.
        cardPositiveCameraCloseIv.setOnClickListener(v -> {
            cardPositiveImageUrl = "";
            cardPositiveCameraIv.setVisibility(View.VISIBLE);
            cardPositiveCameraCloseIv.setVisibility(View.GONE);
            cardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        cardSideCameraCloseIv.setOnClickListener(v -> {
            cardSideImageUrl = "";
            cardSideCameraIv.setVisibility(View.VISIBLE);
            cardSideCameraCloseIv.setVisibility(View.GONE);
            cardSideIv.setImageResource(R.mipmap.card_side_icon);
        });

        registerCapitalEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters are re-applied after every edit. They only act on text typed after this
                // call, so characters already in the field are not re-checked here.
                registerCapitalEt.setFilters(filters);
            }
        });
        //营业执照有效期
        businessLicenseValidityTv.setOnClickListener(v -> showDateDialog(1));

        //法人身份证有效期
        storeLegalCardValidityTv.setOnClickListener(v -> showDateDialog(2));

        //商家业务类型
        industryTv.setOnClickListener(v -> {
            // The industry list is read from easyIndustry.json on every tap. If the file is empty,
            // or parses to no items, nothing is shown.
            String jsonFile = ParseJsonUtils.getJson("easyIndustry.json", this);
            if (!TextUtils.isEmpty(jsonFile)) {
                List<ProvinceBean> options1Items = JSON.parseObject(jsonFile, new TypeReference<List<ProvinceBean>>() {
                });
                if (options1Items != null && options1Items.size() > 0) {
                    showStoreTypePickView(options1Items);
                }
            }
        });

        //1、受益所有人信息
        benefitInfoYesCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The Yes and No boxes work as a pair, like radio buttons. Checking one clears the
                // other. The cleared box then fires its own listener with false, which is ignored,
                // so the two listeners never loop. If the user unticks the checked box directly,
                // both boxes end up unticked.
                if (isChecked) {
                    // Choosing Yes shows the first beneficiary block in its starting state: Add is
                    // visible and Delete is hidden. The layout is then refreshed.
                    benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                    benefitInfoNoCb.setChecked(false);
                    firstBenefitPersonDelete.setVisibility(View.GONE);
                    firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                    updateBenefitPersonLayout();
                }
            }
        });
        benefitInfoNoCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Choosing No only hides the first block. Anything already typed in it is left in
                // place.
                if (isChecked) {
                    benefitPersonFirstLayout.setVisibility(View.GONE);
                    benefitInfoYesCb.setChecked(false);
                }
            }
        });
        //2、法人是否接收短信
        legalPersonReceiveMsgYesCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The extra SMS contact section appears only when the legal person will not
                // receive the messages. Choosing Yes hides it.
                if (isChecked) {
                    legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
                    legalPersonReceiveMsgNoCb.setChecked(false);
                }
            }
        });
        legalPersonReceiveMsgNoCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    legalPersonReceiveMsgInfoLl.setVisibility(View.VISIBLE);
                    legalPersonReceiveMsgYesCb.setChecked(false);
                }
            }
        });
        contactsCardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(contactPositiveUrl)) {
                //展示图片
                showBigPic(contactPositiveUrl, contactsCardPositiveIv);
            } else {
                photo(4001);
            }
        });
        contactsCardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(contactSideUrl)) {
                //展示图片
                showBigPic(contactSideUrl, contactsCardSideIv);
            } else {
                photo(4002);
            }
        });
        contactsCardPositiveCameraCloseIv.setOnClickListener(v -> {
            contactPositiveUrl = "";
            contactsCardPositiveCameraIv.setVisibility(View.VISIBLE);
            contactsCardPositiveCameraCloseIv.setVisibility(View.GONE);
            contactsCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        contactsCardSideCameraCloseIv.setOnClickListener(v -> {
            contactSideUrl = "";
            contactsCardSideCameraIv.setVisibility(View.VISIBLE);
            contactsCardSideCameraCloseIv.setVisibility(View.GONE);
            contactsCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        businessLicenseNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With public settlement (type 1), the settlement name follows the business
                // licence name on every edit. Other types leave it alone.
                String storeName = businessLicenseNameEt.getText().toString();
                if (merchantSettlementType == 1) {//对公
                    storeSettlementNameTv.setText(storeName);
                }
            }
        });
        storeLegalUserNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With private settlement (type 2), the settlement name follows the legal person's
                // name instead. So whichever type is active decides which field feeds the
                // settlement name.
                String legalName = storeLegalUserNameTv.getText().toString();
                if (merchantSettlementType == 2) {//对私
                    storeSettlementNameTv.setText(legalName);
                }
            }
        });

        storeSettlementBankNameTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The bank number is looked up only when the field loses focus, not on each
                // keystroke. Leaving the field empty still triggers a lookup with an empty string.
                if (!hasFocus) {
                    String bankNo = storeSettlementBankNameTv.getText().toString().trim();
                    payChannelBankNo(bankNo);
                }
            }
        });

        businessPersonCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                //个体工商户
                setBusinessPersonStatus();
            }
        });
        businessCompanyCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                setBusinessCompanyStatus();
            }
        });
        // The cash collection flag mirrors the Yes box. Unticking Yes sets it to false even when
        // No stays unticked.
        fundCollectGroupYesCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                isCashCollect = true;
                fundCollectGroupNoCb.setChecked(false);
            } else {
                isCashCollect = false;
            }
        });
        // Unticking No does not change the flag, because Yes is already unticked or is about to
        // be.
        fundCollectGroupNoCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                isCashCollect = false;
                fundCollectGroupYesCb.setChecked(false);
            }
        });
        //是否对公私结算
        storeSettlementPublicCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                //对公
                setStoreSettlementPublicStatus();
            }
        });
        storeSettlementPrivateCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                //对私
                setStoreSettlementPrivateStatus();
            }
        });

        //受益所有人是否为法人
        storeNoLegalPersonPrivateCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                setStoreSettlementNotLegalPersonPrivateStatus();
            }
        });
        notLegalPersonCardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(notLegalPersonPositiveUrl)) {
                showBigPic(notLegalPersonPositiveUrl, notLegalPersonCardPositiveIv);
            } else {
                photo(3014);
            }
        });
        notLegalPersonCardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(notLegalPersonSideUrl)) {
                showBigPic(notLegalPersonSideUrl, notLegalPersonCardSideIv);
            } else {
                photo(3015);
            }
        });
        notLegalPersonCardPositiveCameraCloseIv.setOnClickListener(v -> {
            notLegalPersonPositiveUrl = "";
            notLegalPersonCardPositiveCameraIv.setVisibility(View.VISIBLE);
            notLegalPersonCardPositiveCameraCloseIv.setVisibility(View.GONE);
            notLegalPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        notLegalPersonCardSideCameraCloseIv.setOnClickListener(v -> {
            notLegalPersonSideUrl = "";
            notLegalPersonCardSideCameraIv.setVisibility(View.VISIBLE);
            notLegalPersonCardSideCameraCloseIv.setVisibility(View.GONE);
            notLegalPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        tvQueryHanghao.setOnClickListener(v -> {
            // Request code 9027 marks the bank name search result when it returns.
            gotoActivity(this, SearchBankNameActivity.class, true, 9027);
        });
        upLoadSettleAuthorityIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(settleAuthorityUrl)) {
                showBigPic(settleAuthorityUrl, upLoadSettleAuthorityIv);
            } else {
                photo(3012);
            }
        });
        uploadSettleAuthorityCloseIv.setOnClickListener(v -> {
            settleAuthorityUrl = "";
            uploadSettleAuthorityCloseIv.setVisibility(View.GONE);
            upLoadSettleAuthorityIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        uploadHandleSettleAuthIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(handleSettleAuthorityUrl)) {
                showBigPic(handleSettleAuthorityUrl, uploadHandleSettleAuthIv);
            } else {
                photo(3013);
            }
        });
        uploadHandleSettleAuthCloseIv.setOnClickListener(v -> {
            handleSettleAuthorityUrl = "";
            uploadHandleSettleAuthCloseIv.setVisibility(View.GONE);
            // This slot resets to its own placeholder rather than the generic empty camera icon.
            uploadHandleSettleAuthIv.setImageResource(R.mipmap.handle_card_side_icon);
        });
        tvOperateGuide.setOnClickListener(v -> new SettleAuthDialog.Builder(this).create().show());
        tvSettleAuthorityTemplateDown.setOnClickListener(v -> {
            //下载结算授权书模板
            mDownLoadPath = "https://upload.example/test/%E5%95%86%E6%88%B7%E8%B5%84%E9%87%91%E6%B8%85%E7%AE%97%E6%8E%88%E6%9D%83%E4%B9%A6.doc";
            dowloadAudioFile("https://upload.example/test/%E5%95%86%E6%88%B7%E8%B5%84%E9%87%91%E6%B8%85%E7%AE%97%E6%8E%88%E6%9D%83%E4%B9%A6.doc", YishengSingleSubmitActivity.this);
        });
        btnDraftCollection.setOnClickListener(v -> {
            // Input is gathered into fields before checking. Draft saving (true) and submitting
            // (false) share the same check with different strictness.
            getInputData();
            checkData(true);
        });
        btnSubmitCollection.setOnClickListener(v -> {
            getInputData();
            checkData(false);
        });
    }

    /**
     * 下载文件
     */
    private void dowloadAudioFile(String audioUrl, Context context) {
        //下载地址
        GetRequest<File> ImgGetRequest = OkGo.get(audioUrl);
        //获取下载文件存放路径
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        Log.e("fxg", "audioUrl：" + audioUrl);
        //开始下载文件
        OkDownload.request(audioUrl, ImgGetRequest)//
                .save()//
                .register(new Mp3DownloadListener())
                .start();
    }


    /**
     * Shares a local file to WeChat. The flag picks the scene, either a chat session or the
     * timeline.
     */
    private void ShareFileToWeiXin(int flag, String title, String content, String filePath) {
        //flag = SendMessageToWX.Req.WXSceneSession //分享到会话
        //SendMessageToWX.Req.WXSceneTimeline //分享到朋友圈

        //初始化一个WXFileObject对象
        WXFileObject fileObject = new WXFileObject();
        //设置文件大小限制
        fileObject.setContentLengthLimit(10 * 1024 * 1024);
        //设置分享文件的本地地址
        fileObject.setFilePath(filePath);
        //用WXFileObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        //设置微信分享的文件名
        msg.title = title + "\n" + content;
        // The check runs on the combined title plus newline plus content. The ".docx" suffix is
        // therefore added unless the content itself ends with it.
        if (!msg.title.endsWith(".docx")) {//限制后缀
            msg.title += ".docx";
        }
        msg.description = content;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }


}
