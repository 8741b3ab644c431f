/*
 * Collects one-channel merchant onboarding data for either an individual business (memberType 3,
 * spinner position 0) or an enterprise (memberType 2, position 1), then submits it to the gateway.
 * onCreate reads the launch flags, builds the spinner and click listeners, and calls
 * queryRegisterInfo to prefill fields and photos from earlier data. A photo slot tap records
 * selectPicType and opens the bottom menu; then choosePic, onActivityResult and certificatesUpload
 * run, and the uploaded path lands in that slot. The commit button runs checkInputValue, which
 * sends through submitRegisterInfo or resubmitOrganRegisterInfo depending on againSubmit.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.allinpay.RegisterInfoBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Description: 一通道商户资料
 */
public class ChannelOneMerchantInfoActivity extends NormalActivity {

    /**
     * Item order set in initView fixes the mapping: position 0 is the individual form with
     * memberType 3, and position 1 is the enterprise form with memberType 2.
     */
    @BindView(R.id.sp_merchant_style)
    Spinner spMerchantStyle;
    /**
     * Enterprise field group; the spinner listener and queryRegisterInfo toggle it against
     * merchantPersonLayout so only one form is visible at a time.
     */
    @BindView(R.id.merchant_company_layout)
    LinearLayout merchantCompanyLayout;
    @BindView(R.id.merchant_person_layout)
    LinearLayout merchantPersonLayout;
    /**
     * Commit button; its only action is checkInputValue, which may end in a network submit.
     */
    @BindView(R.id.tv_channel_one_commit)
    TextView tvChannelOneCommit;


    /**
     * Enterprise text inputs; checkInputValue trims them into the matching *Value fields, which
     * the submit methods then send.
     */
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_unified_social_credit)
    EditText etUnifiedSocialCredit;
    @BindView(R.id.et_authentication_type)
    EditText etAuthenticationType;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_legal_person_ID_card)
    EditText etLegalPersonIDCard;
    @BindView(R.id.et_legal_person_authentication_phone)
    EditText etLegalPersonAuthenticationPhone;
    /**
     * Losing focus here triggers queryOrganRegisterBankNo, whose response writes into
     * etSubBranchBankNo below.
     */
    @BindView(R.id.et_open_account_bank_name)
    EditText etOpenAccountBankName;
    @BindView(R.id.et_sub_branch_bank_No)
    EditText etSubBranchBankNo;
    @BindView(R.id.et_company_to_public_account)
    EditText etCompanyToPublicAccount;

    /**
     * Individual text inputs, read by the memberType 3 branch of checkInputValue.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_verificationPhone)
    EditText etVerificationPhone;
    @BindView(R.id.et_ID_Card)
    EditText etIDCard;
    @BindView(R.id.et_bankcardNo)
    EditText etBankcardNo;


    /**
     * Each of the five photo slots uses the same set of views: a tappable layout, a placeholder
     * icon, a preview ImageView, a close button, and a frame around the preview. Filling a slot
     * hides the placeholder and shows the frame; the close button does the reverse.
     */
    @BindView(R.id.person_positive_layout)
    LinearLayout personPositiveLayout;
    @BindView(R.id.person_positive_iv)
    ImageView personPositiveIv;
    @BindView(R.id.person_positive_imgV)
    ImageView personPositiveImgV;
    /**
     * Close buttons 1 and 2 belong to the individual front and back slots; 3, 4 and 5 belong to
     * the enterprise front, back and licence slots.
     */
    @BindView(R.id.iv_closed1)
    ImageView ivClosed1;
    @BindView(R.id.person_positive_imgV_layout)
    FrameLayout personPositiveImgVLayout;
    @BindView(R.id.person_back_layout)
    LinearLayout personBackLayout;
    @BindView(R.id.person_back_iv)
    ImageView personBackIv;
    @BindView(R.id.person_back_imgV)
    ImageView personBackImgV;
    @BindView(R.id.iv_closed2)
    ImageView ivClosed2;
    @BindView(R.id.person_back_imgV_layout)
    FrameLayout personBackImgVLayout;

    @BindView(R.id.company_positive_layout)
    LinearLayout companyPositiveLayout;
    @BindView(R.id.company_positive_iv)
    ImageView companyPositiveIv;
    @BindView(R.id.company_positive_imgV)
    ImageView companyPositiveImgV;
    @BindView(R.id.iv_closed3)
    ImageView ivClosed3;
    @BindView(R.id.company_positive_imgV_layout)
    FrameLayout companyPositiveImgVLayout;

    @BindView(R.id.company_back_layout)
    LinearLayout companyBackLayout;
    @BindView(R.id.company_back_iv)
    ImageView companyBackIv;
    @BindView(R.id.company_back_imgV)
    ImageView companyBackImgV;
    @BindView(R.id.iv_closed4)
    ImageView ivClosed4;
    @BindView(R.id.company_back_imgV_layout)
    FrameLayout companyBackImgVLayout;

    @BindView(R.id.company_license_layout)
    LinearLayout companyLicenseLayout;
    @BindView(R.id.company_license_iv)
    ImageView companyLicenseIv;
    @BindView(R.id.company_license_imgV)
    ImageView companyLicenseImgV;
    @BindView(R.id.iv_closed5)
    ImageView ivClosed5;
    @BindView(R.id.company_license_imgV_layout)
    FrameLayout companyLicenseImgVLayout;


    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    @BindView(R.id.business_layout)
    LinearLayout businessLayout;
    @BindView(R.id.person_layout)
    LinearLayout personLayout;

    /**
     * Read from the "changeNetPay" extra; in the shown code it only affects the title text passed
     * to showIvMenu.
     */
    private boolean changeNetPay;//变更入网
    /**
     * Read from the "againSubmit" extra; defaults to false when the extra is absent, which selects
     * submitRegisterInfo over resubmitOrganRegisterInfo.
     */
    private boolean againSubmit;//true 重新入网  false  首次入网


    /**
     * Filled by queryRegisterInfo; the spinner listener copies this and faceImg into whichever
     * form is selected, so earlier images reappear after switching forms.
     */
    private String backImg;//身份证反面照片
    private String faceImg;//身份证正面照片


    //一通道商户证件图片存放路径
    private String personPositiveImg;//个人（身份证正面）
    /**
     * The five *Img fields hold what the server returned from certificatesUpload, or an image
     * address from the earlier registration. checkInputValue requires them to be non-empty, the
     * submit payloads send them, and the close buttons reset them to "".
     */
    private String personBackImg;//个人（身份证反面）

    /**
     * Enterprise slots; only checked and sent when memberType is 2.
     */
    private String companyPositiveImg;//企业（法人身份证正面）
    private String companyBackImg;//企业（法人身份证反面）
    private String companyLicenseImg;//企业（企业营业执照）

    //公司营业执照url
    private String businessLicenseImg;


    //本地路径
    private String personPositiveImgLocal;//（本地）（个人（身份证正面））
    /**
     * The *Local fields hold what the slot previews: a picked file path or a prefilled address. A
     * non-empty value makes a tap open the preview instead of the picker, so a picture must be
     * removed with its close button before another can be chosen.
     */
    private String personBackImgLocal;//（本地）（个人（身份证反面））

    private String companyPositiveImgLocal;//（本地）（企业（法人身份证正面））
    private String companyBackImgLocal;//（本地）（企业（法人身份证反面））
    private String companyLicenseImgLocal;//（本地）（企业（企业营业执照））


    /**
     * Set by a slot's click handler just before the picker opens, and read when the upload
     * succeeds to decide which slot receives the result. The values run from 1 to 5, in the order
     * given in this field's comment.
     */
    private int selectPicType;//选择图片的类型（1为（企业（法人身份证正面）），2为（企业（法人身份证反面），3为企业（企业营业执照），

    // 4为（个人（身份证正面）），5为（个人（身份证反面）））
    private String choosePicPathStr;//选择的图片路径

    //页面详细参数（入网费信息）
    private int memberType = 3;//（用户类型（2为企业，3为个体户））

    /**
     * The fields from here to companyToPublicAccountValue are copies of the edit texts, taken
     * inside checkInputValue. The submit methods read these copies, not the views, so they only
     * hold current text after checkInputValue has run.
     */
    private String idCardValue;//（身份证号）
    private String nameValue;//（姓名）
    private String verificationPhoneValue;//（实名认证手机号）
    private String bankcardNoValue;//（银行卡号）

    private String legalPersonIDCardValue;//（法人身份证号）
    private String legalPersonNameValue;//（法人姓名）

    private String companyNameValue;//（企业名称）
    private String unifiedSocialCreditValue;//（统一社会信用号）
    private String legalPersonAuthenticationPhoneValue;//（法人认证手机号码）
    private String openAccountBankNameValue;//（开户银行名称(支行)）
    private String subBranchBankNoValue;//（支行银行行号）
    private String companyToPublicAccountValue;//（企业对公账号）


    /**
     * These constants carry the same values as selectPicType. The click handlers and
     * certificatesUpload compare against the literals 1–5, not these names, so the two must stay
     * in step.
     */
    private static final int SELECT_COMPANY_POSITIVE_PIC = 1;//选择了 企业（法人身份证正面）
    private static final int SELECT_COMPANY_BACK_PIC = 2;//选择了 企业（法人身份证反面）
    private static final int SELECT_COMPANY_LICENSE_PIC = 3;//选择了 企业（企业营业执照）
    private static final int SELECT_PERSONAL_POSITIVE_PIC = 4;//选择了 个人（身份证正面）
    private static final int SELECT_PERSONAL_BACK_PIC = 5;//选择了 个人（身份证反面）

    /**
     * 设置界面布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_one_merchant_info);
        // The @BindView fields stay null until this runs, and binding needs the layout inflated by
        // setContentView just above.
        ButterKnife.bind(this);
        showIvMenu(true, false, "提交入网资料");
        setIvLeftMenuIcon();

        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        // Both flags stay false when the Intent carries no extras or lacks either key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("againSubmit")) {
            againSubmit = bundle.getBoolean("againSubmit");
        }
        if (bundle != null && bundle.containsKey("changeNetPay")) {
            changeNetPay = bundle.getBoolean("changeNetPay");
        }


        if (changeNetPay) {
            showIvMenu(true, false, "变更入网信息");
        }
        showIvMenu(true, false, "收款信息");
        // Gives the preview library its image loader; showBigPic depends on this having run before
        // the first preview opens.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        //初始化页面
        initView();
        // initView must run before queryRegisterInfo: the query's response handler calls the
        // spinner's listener directly, and that listener only exists once initView has set it.
        initListener();
        //请求一通道信息
        queryRegisterInfo();
    }

    /**
     * Builds the two-item merchant type spinner and its listener. The listener switches the
     * visible form, sets memberType, and fills the photo slots from the stored faceImg, backImg
     * and businessLicenseImg.
     */
    private void initView() {
        List<String> businessNature = new ArrayList<>();
        businessNature.add("个体户");
        businessNature.add("企业");
        ArrayAdapter<String> typeArray = new ArrayAdapter<>(ChannelOneMerchantInfoActivity.this, R.layout.item_store_spinner, businessNature);
        typeArray.setDropDownViewResource(R.layout.item_spinner_drop_show);
        spMerchantStyle.setAdapter(typeArray);
        spMerchantStyle.setSelection(0);
        spMerchantStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Individual form. Each stored image is written to both the server field and the
                // local field, so validation passes and a tap previews the image rather than
                // reopening the picker. Glide loads the stored address directly.
                if (position == 0) {
                    memberType = 3;
                    merchantCompanyLayout.setVisibility(View.GONE);
                    merchantPersonLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(faceImg)) {
                        personPositiveImg = faceImg;
                        personPositiveImgLocal = faceImg;
                        personPositiveIv.setVisibility(View.GONE);
                        personPositiveImgVLayout.setVisibility(View.VISIBLE);
                        Glide.with(ChannelOneMerchantInfoActivity.this).load(faceImg).into(personPositiveImgV);
                    }
                    if (!TextUtils.isEmpty(backImg)) {
                        personBackImg = backImg;
                        personBackImgLocal = backImg;
                        personBackIv.setVisibility(View.GONE);
                        personBackImgVLayout.setVisibility(View.VISIBLE);
                        Glide.with(ChannelOneMerchantInfoActivity.this).load(backImg).into(personBackImgV);
                    }
                } else if (position == 1) {
                    memberType = 2;
                    merchantPersonLayout.setVisibility(View.GONE);
                    merchantCompanyLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(faceImg)) {
                        companyPositiveImg = faceImg;
                        companyPositiveImgLocal = faceImg;
                        companyPositiveIv.setVisibility(View.GONE);
                        companyPositiveImgVLayout.setVisibility(View.VISIBLE);
                        Glide.with(ChannelOneMerchantInfoActivity.this).load(faceImg).into(companyPositiveImgV);
                    }
                    if (!TextUtils.isEmpty(backImg)) {
                        companyBackImg = backImg;
                        companyBackImgLocal = backImg;
                        companyBackIv.setVisibility(View.GONE);
                        companyBackImgVLayout.setVisibility(View.VISIBLE);
                        Glide.with(ChannelOneMerchantInfoActivity.this).load(backImg).into(companyBackImgV);
                    }
                    if (!TextUtils.isEmpty(businessLicenseImg)) {
                        companyLicenseImg = businessLicenseImg;
                        companyLicenseImgLocal = businessLicenseImg;
                        companyLicenseIv.setVisibility(View.GONE);
                        companyLicenseImgVLayout.setVisibility(View.VISIBLE);
                        Glide.with(ChannelOneMerchantInfoActivity.this).load(businessLicenseImg).into(companyLicenseImgV);
                    }
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * 检测输入信息
     */
    private void checkInputValue() {
        // Reads the current inputs for the selected form, then checks photos before text, in a
        // fixed order. The first empty item shows its toast and returns, so only one message
        // appears per tap and no request goes out. Example: an enterprise with all three photos
        // and an empty company name gets "请填写公司名称" and nothing is submitted.
        if (memberType == 2) {//如果所选为企业

            companyNameValue = etCompanyName.getText().toString().trim();
            unifiedSocialCreditValue = etUnifiedSocialCredit.getText().toString().trim();
            legalPersonNameValue = etLegalPersonName.getText().toString().trim();
            legalPersonIDCardValue = etLegalPersonIDCard.getText().toString().trim();
            legalPersonAuthenticationPhoneValue = etLegalPersonAuthenticationPhone.getText().toString().trim();
            openAccountBankNameValue = etOpenAccountBankName.getText().toString().trim();
            subBranchBankNoValue = etSubBranchBankNo.getText().toString().trim();
            companyToPublicAccountValue = etCompanyToPublicAccount.getText().toString().trim();

            if (TextUtils.isEmpty(companyPositiveImg)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请上传法人身份证正面照片").show();
                return;
            }
            if (TextUtils.isEmpty(companyBackImg)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请上传法人身份证反面照片").show();
                return;
            }
            if (TextUtils.isEmpty(companyLicenseImg)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请上传营业执照照片").show();
                return;
            }


            if (TextUtils.isEmpty(companyNameValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写公司名称").show();
                return;
            }
            if (TextUtils.isEmpty(unifiedSocialCreditValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写统一社会信用号").show();
                return;
            }
            if (TextUtils.isEmpty(legalPersonNameValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写法人姓名").show();
                return;
            }
            if (TextUtils.isEmpty(legalPersonIDCardValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写法人身份证号").show();
                return;
            }
            if (TextUtils.isEmpty(legalPersonAuthenticationPhoneValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写法人认证手机号码").show();
                return;
            }
            if (TextUtils.isEmpty(openAccountBankNameValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写开户银行名称(支行)").show();
                return;
            }
            if (TextUtils.isEmpty(subBranchBankNoValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写支行行号").show();
                return;
            }
            if (TextUtils.isEmpty(companyToPublicAccountValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写企业对公账号").show();
                return;
            }

        } else if (memberType == 3) {
            // Individual branch: the two identity card photos and four text fields must all be
            // non-empty. Content is not checked for format, only for emptiness.
            idCardValue = etIDCard.getText().toString().trim();//（身份证号）
            nameValue = etName.getText().toString().trim();//（姓名）
            verificationPhoneValue = etVerificationPhone.getText().toString().trim();//（实名认证手机号）
            bankcardNoValue = etBankcardNo.getText().toString().trim();//（银行卡号


            if (TextUtils.isEmpty(personPositiveImg)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请上传身份证正面照片").show();
                return;
            }
            if (TextUtils.isEmpty(personBackImg)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请上传身份证反面照片").show();
                return;
            }

            if (TextUtils.isEmpty(idCardValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写身份证号").show();
                return;
            }
            if (TextUtils.isEmpty(nameValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写姓名").show();
                return;
            }
            if (TextUtils.isEmpty(verificationPhoneValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写实名认证手机号").show();
                return;
            }
            if (TextUtils.isEmpty(bankcardNoValue)) {
                Toasty.normal(ChannelOneMerchantInfoActivity.this, "请填写银行卡号").show();
                return;
            }

        }

        //填写信息没有问题，提交信息
        if (againSubmit) {//重新入网
            // Both paths send the same payload built from the fields just captured; only the
            // endpoint differs, chosen by againSubmit.
            resubmitOrganRegisterInfo();
        } else {//首次入网
            submitRegisterInfo();
        }
    }

    /**
     * Wires the bank-name lookup, the five photo slots, their close buttons and the commit button.
     * Each slot decides between preview and picker from its *Local field.
     */
    private void initListener() {

        etOpenAccountBankName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only on focus loss. The trimmed text is sent as-is, so an empty bank name
                // still produces a lookup request.
                if (!hasFocus) {
                    String bankName = etOpenAccountBankName.getText().toString().trim();
                    queryOrganRegisterBankNo(bankName);
                }
            }
        });

        //（企业（法人身份证正面））
        companyPositiveLayout.setOnClickListener(v -> {
            // A filled slot opens the full-screen preview of its local image. An empty slot
            // records its type number for certificatesUpload and then opens the camera/album menu.
            if (!TextUtils.isEmpty(companyPositiveImgLocal)) {
                showBigPic(companyPositiveImgLocal, companyPositiveImgV);
            } else {
                selectPicType = 1;
                showBottomMenus();
            }

        });

        //（企业（法人身份证反面））
        companyBackLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(companyBackImgLocal)) {
                showBigPic(companyBackImgLocal, companyBackImgV);
            } else {
                selectPicType = 2;
                showBottomMenus();
            }
        });
        //（企业（企业营业执照））
        companyLicenseLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(companyLicenseImgLocal)) {
                showBigPic(companyLicenseImgLocal, companyLicenseImgV);
            } else {
                selectPicType = 3;
                showBottomMenus();
            }
        });
        //（个人（身份证正面））
        personPositiveLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(personPositiveImgLocal)) {
                showBigPic(personPositiveImgLocal, personPositiveImgV);
            } else {
                selectPicType = 4;
                showBottomMenus();
            }
        });
        //（个人（身份证反面））
        personBackLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(personBackImgLocal)) {
                showBigPic(personBackImgLocal, personBackImgV);
            } else {
                selectPicType = 5;
                showBottomMenus();
            }
        });

        //移除（企业（法人身份证正面））
        ivClosed3.setOnClickListener(v -> {
            // Clearing both fields makes checkInputValue reject the form again and lets the next
            // tap on the slot open the picker. Nothing is sent to the server on removal.
            companyPositiveImg = "";
            companyPositiveImgLocal = "";
            companyPositiveImgVLayout.setVisibility(View.GONE);
            companyPositiveIv.setVisibility(View.VISIBLE);
        });

        //移除（企业（法人身份证反面））
        ivClosed4.setOnClickListener(v -> {
            companyBackImg = "";
            companyBackImgLocal = "";
            companyBackImgVLayout.setVisibility(View.GONE);
            companyBackIv.setVisibility(View.VISIBLE);
        });

        //移除（企业（企业营业执照））
        ivClosed5.setOnClickListener(v -> {
            companyLicenseImg = "";
            companyLicenseImgLocal = "";
            companyLicenseImgVLayout.setVisibility(View.GONE);
            companyLicenseIv.setVisibility(View.VISIBLE);
        });

        //移除（个人（身份证正面））
        ivClosed1.setOnClickListener(v -> {
            personPositiveImg = "";
            personPositiveImgLocal = "";
            personPositiveImgVLayout.setVisibility(View.GONE);
            personPositiveIv.setVisibility(View.VISIBLE);
        });

        //移除（个人（身份证反面））
        ivClosed2.setOnClickListener(v -> {
            personBackImg = "";
            personBackImgLocal = "";
            personBackImgVLayout.setVisibility(View.GONE);
            personBackIv.setVisibility(View.VISIBLE);
        });

        // Validation and submission happen only through this button.
        tvChannelOneCommit.setOnClickListener(v -> {
            checkInputValue();
        });
    }


    /**
     * 查看图片
     *
     * @param imgUrl
     * @param imageView
     */
    private void showBigPic(String imgUrl, ImageView imageView) {
        // Wraps the single image in a one-item ThumbViewInfo list whose bounds are the ImageView's
        // on-screen rectangle. It then opens ImageLookActivity at index 0. An empty address shows
        // a toast instead.
        if (!TextUtils.isEmpty(imgUrl)) {
            ArrayList<ThumbViewInfo> list = new ArrayList<>();
            list.add(new ThumbViewInfo(imgUrl));

            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Rect bounds = new Rect();
                    if (imageView != null) {
                        // Fills bounds with the view's visible area in screen coordinates, which
                        // the preview uses as the starting rectangle of its zoom.
                        imageView.getGlobalVisibleRect(bounds);
                        list.get(i).setBounds(bounds);
                    }
                }
            }
            if (list.size() > 0) {
                GPreviewBuilder.from(ChannelOneMerchantInfoActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(list)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        } else {
            Toasty.normal(ChannelOneMerchantInfoActivity.this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * 底部选择菜单 ： 相册拍照
     */
    private void showBottomMenus() {
        // Menu index 0 is "拍照" (take a photo) and leads to choosePic(true); index 1 is "从相册选择"
        // (choose from album) and leads to choosePic(false). Any other index does nothing.
        BottomMenu.show(ChannelOneMerchantInfoActivity.this, new String[]{"拍照", "从相册选择"}, (text, index) -> {
            if (index == 0) {
                choosePic(true);
            } else if (index == 1) {
                choosePic(false);
            }
        }, true);
    }

    /**
     * 选择图片  isCamera true 相机  false   相册
     */
    private void choosePic(boolean isCamera) {
        // Requests the storage permission first. If granted, it opens a single-selection picker
        // limited to one image with compression on; the result comes back to onActivityResult
        // under CHOOSE_REQUEST. If denied, only a toast is shown. The isCamera flag controls
        // whether the picker offers the camera.
        RxPermissions rxPermissions = new RxPermissions(ChannelOneMerchantInfoActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureSelector.create(ChannelOneMerchantInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(isCamera)
                            .imageFormat(".JPEG")
                            .isZoomAnim(true)
                            .compress(true)
                            .isDragFrame(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // A denied permission leaves selectPicType set but opens no picker, so the
                    // next slot tap overwrites it.
                    Toast.makeText(ChannelOneMerchantInfoActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
     * 选择图片结果返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored, leaving every slot as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Takes the compressed path of the first selection; this path is filled
                    // because choosePic turns compression on. An empty path shows a toast and
                    // skips the upload.
                    choosePicPathStr = selectList.get(0).getCompressPath();
                    if (!StringUtils.isEmpty(choosePicPathStr)) {
                        //选择的图片结果
                        certificatesUpload(choosePicPathStr);
                    } else {
                        Toasty.normal(ChannelOneMerchantInfoActivity.this, "图片路径为空了").show();
                    }
                    break;
            }

        }
    }


    /**
     * 一通道查询已填写的商户信息
     */
    private void queryRegisterInfo() {
        //创建参数
        Map<String, Object> params = new HashMap<>();
        // Every request in this class uses the same envelope: a map with "data" holding the JSON
        // parameters, then "sign", computed by ApiSignGateway.getSignAll from the map before
        // "sign" is added. The map is serialised to a UTF-8 JSON body.
        JSONObject paramsObjChild1 = new JSONObject();
        paramsObjChild1.put("organId", getMechanismOrganSysNo());
        params.put("data", paramsObjChild1);
        //创建Sign，传递params
        String signAllParams = ApiSignGateway.getSignAll(params, ChannelOneMerchantInfoActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", signAllParams);


        //创建参数
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.api_queryRegisterInfo, true, true)
                .tag(UrlUtils.api_queryRegisterInfo)
                .paramsObject(params)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body shows a dialog and leaves the form blank.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" + "请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        // Fields are filled only when the status is "OK" and data is neither empty
                        // nor "{}". An "OK" with "{}" leaves the form untouched and shows no
                        // dialog.
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            if (!StringUtils.isEmpty(data)) {
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    RegisterInfoBean registerInfoBean = JSONObject.parseObject(data, RegisterInfoBean.class);
                                    if (registerInfoBean != null) {
                                        registerInfoBean.getProgress();
                                        String bankCardNum = registerInfoBean.getBankCardNum();
                                        String customerIdcard = registerInfoBean.getCustomerIdcard();
                                        String customerName = registerInfoBean.getCustomerName();
                                        String memberType = registerInfoBean.getMemberType();
                                        String realnameAuthPhone = registerInfoBean.getRealnameAuthPhone();
                                        String bankNo = registerInfoBean.getBankNo();
                                        // These three go into fields, not views, because the
                                        // spinner listener places them into whichever form ends up
                                        // selected.
                                        businessLicenseImg = registerInfoBean.getBusinessLicenseImg();
                                        String companyName = registerInfoBean.getCompanyName();
                                        String depositBank = registerInfoBean.getDepositBank();
                                        backImg = registerInfoBean.getIdcardBackImg();
                                        faceImg = registerInfoBean.getIdcardFrontImg();
                                        String licenseCode = registerInfoBean.getLicenseCode();
                                        String toPublicAccount = registerInfoBean.getToPublicAccount();

                                        if (!TextUtils.isEmpty(memberType)) {
                                            // The spinner starts at position 0, so setSelection(0)
                                            // may not fire the listener; calling it by hand makes
                                            // sure faceImg and backImg reach the individual slots.
                                            if (memberType.equals("3")) {//身份类型：（2为企业，3为个体户）
                                                spMerchantStyle.setSelection(0);
                                                spMerchantStyle.getOnItemSelectedListener().onItemSelected(spMerchantStyle, spMerchantStyle.getSelectedView(), 0, spMerchantStyle.getItemIdAtPosition(0));
                                                ChannelOneMerchantInfoActivity.this.memberType = 3;
                                                merchantCompanyLayout.setVisibility(View.GONE);
                                                merchantPersonLayout.setVisibility(View.VISIBLE);
                                                etIDCard.setText(customerIdcard + "");
                                                etName.setText(customerName + "");
                                                etVerificationPhone.setText(realnameAuthPhone + "");
                                                etBankcardNo.setText(bankCardNum + "");
                                            } else if (memberType.equals("2")) {
                                                // This moves the selection away from the default
                                                // position 0, so the spinner delivers onItemSelected
                                                // itself, and that callback fills the enterprise
                                                // photo slots from the stored images.
                                                spMerchantStyle.setSelection(1);
                                                ChannelOneMerchantInfoActivity.this.memberType = 2;
                                                merchantPersonLayout.setVisibility(View.GONE);
                                                merchantCompanyLayout.setVisibility(View.VISIBLE);
                                                etCompanyName.setText(companyName + "");
                                                etUnifiedSocialCredit.setText(licenseCode + "");

                                                etLegalPersonName.setText(customerName + "");
                                                etLegalPersonIDCard.setText(customerIdcard + "");
                                                etLegalPersonAuthenticationPhone.setText(realnameAuthPhone + "");

                                                // Setting this text does not move focus, so the bank
                                                // number lookup is not triggered; the stored branch
                                                // number is written directly below.
                                                etOpenAccountBankName.setText(depositBank + "");
                                                etSubBranchBankNo.setText(bankNo + "");

                                                etCompanyToPublicAccount.setText(toPublicAccount + "");
                                            }
                                        }

                                    }
                                }

                            } else {
                                // Status "OK" with empty data: shows the server message, or a
                                // fixed fallback text when the message is empty.
                                message = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n" + "请联系相关人员！" : message;
                                MessageDialog.show(ChannelOneMerchantInfoActivity.this, "", "\n" + message);
                            }

                        } else {
                            message = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n" + "请联系相关人员！" : message;
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "", "\n" + message);
                        }
                    }

                    // Network failures show nothing here, and the form stays empty.
                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 一通道商户信息查询接口（已审核过）
     */
    private void queryRegisterSuccessedInfo() {
        //创建参数
        Map<String, Object> params = new HashMap<>();
        // Same envelope and organId as queryRegisterInfo, with a progress dialog. On success it
        // checks the status and data and only shows a dialog for an error or empty data; usable
        // data changes nothing on screen.
        JSONObject paramsObjChild1 = new JSONObject();
        paramsObjChild1.put("organId", getMechanismOrganSysNo());
        params.put("data", paramsObjChild1);
        //创建Sign，传递params
        String signAllParams = ApiSignGateway.getSignAll(params, ChannelOneMerchantInfoActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", signAllParams);

        //创建参数
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_queryRegisterSuccessedInfo, true, true)
                .tag(UrlUtils.api_queryRegisterSuccessedInfo)
                .paramsObject(params)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();

                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" + "请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            if (!StringUtils.isEmpty(data)) {
                                if (!TextUtils.isEmpty(data)) {
                                    if (!data.equals("{}")) {
                                    }
                                }

                            } else {
                                message = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n" + "请联系相关人员！" : message;
                                MessageDialog.show(ChannelOneMerchantInfoActivity.this, "", "\n" + message);
                            }
                        } else {
                            message = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n" + "请联系相关人员！" : message;
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 通过一通道查询开户银行名称(支行)银行号( 间连)
     */
    private void queryOrganRegisterBankNo(String bankName) {
        //创建参数
        Map<String, Object> params = new HashMap<>();
        // Sends the branch bank name typed by the user and puts the returned "bankNo" into the
        // branch number field. The progress dialog is dismissed in both onSuccess and onError.
        JSONObject paramsObjChild1 = new JSONObject();
        paramsObjChild1.put("bankName", bankName);
        params.put("data", paramsObjChild1);
        //创建Sign，传递params
        String signAllParams = ApiSignGateway.getSignAll(params, ChannelOneMerchantInfoActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", signAllParams);

        //创建参数
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_queryOrganRegisterBankNo, true, true)
                .tag(UrlUtils.api_queryOrganRegisterBankNo)
                .paramsObject(params)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();

                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" + "请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            if (!StringUtils.isEmpty(data)) {
                                if (!TextUtils.isEmpty(data)) {
                                    if (!data.equals("{}")) {
                                        JSONObject jsonObject = JSONObject.parseObject(data);
                                        // A response without "bankNo" leaves the branch number
                                        // field as the user left it.
                                        if (jsonObject != null && jsonObject.containsKey("bankNo")) {
                                            String bankNo = jsonObject.getString("bankNo");
                                            etSubBranchBankNo.setText(bankNo + "");
                                        }
                                    }
                                }

                            } else {
                                message = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n" + "请联系相关人员！" : message;
                                MessageDialog.show(ChannelOneMerchantInfoActivity.this, "", "\n" + message);
                            }
                        } else {
                            message = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n" + "请联系相关人员！" : message;
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 提交注册信息（首次入网）
     */
    private void submitRegisterInfo() {
        //创建参数
        Map<String, Object> params = new HashMap<>();
        // Builds the first-time registration payload from the values captured in checkInputValue,
        // so it must only run after that method passes. Both forms use the keys idcardFrontImg and
        // idcardBackImg, filled from the person or company slots depending on memberType.
        JSONObject paramsObjChild1 = new JSONObject();
        paramsObjChild1.put("organId", getMechanismOrganSysNo());//（商户ID）
        paramsObjChild1.put("memberType", memberType + "");//（用户类型（2为企业，3为个体户））
        if (memberType == 3) {//自然人相关信息
            paramsObjChild1.put("idcardFrontImg", personPositiveImg);//（自然人（身份证正面））
            paramsObjChild1.put("idcardBackImg", personBackImg);//（个人（身份证反面）））
            paramsObjChild1.put("customerIdcard", idCardValue);//（身份证号）
            paramsObjChild1.put("customerName", nameValue);//（姓名）
            paramsObjChild1.put("realnameAuthPhone", verificationPhoneValue);//（实名认证手机号）
            paramsObjChild1.put("bankCardNum", bankcardNoValue);//（银行卡号）
        } else if (memberType == 2) {//企业相关信息
            paramsObjChild1.put("idcardFrontImg", companyPositiveImg);//（企业（法人身份证正面））
            paramsObjChild1.put("idcardBackImg", companyBackImg);//（企业（法人身份证反面））
            paramsObjChild1.put("businessLicenseImg", companyLicenseImg);//（企业（企业营业执照））
            paramsObjChild1.put("companyName", companyNameValue);//（企业名称）
            paramsObjChild1.put("licenseCode", unifiedSocialCreditValue);//（统一社会信用号）
            paramsObjChild1.put("customerName", legalPersonNameValue);//（法人姓名）
            paramsObjChild1.put("customerName", legalPersonNameValue);//（法人姓名）
            paramsObjChild1.put("customerIdcard", legalPersonIDCardValue);//（法人身份证号）
            paramsObjChild1.put("realnameAuthPhone", legalPersonAuthenticationPhoneValue);//（法人认证手机号码）
            paramsObjChild1.put("depositBank", openAccountBankNameValue);//（开户银行名称(支行)）
            paramsObjChild1.put("bankNo", subBranchBankNoValue);//（支行银行行号）
            paramsObjChild1.put("toPublicAccount", companyToPublicAccountValue);//（企业公账号）
        }
        params.put("data", paramsObjChild1);
        //创建Sign，传递params
        String signAllParams = ApiSignGateway.getSignAll(params, ChannelOneMerchantInfoActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", signAllParams);

        //创建参数
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_submitRegisterInfo, true, true)
                .tag(UrlUtils.api_submitRegisterInfo)
                .paramsObject(params)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();

                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" + "请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        // On "OK" it shows the server message, opens CollectionChannelOneActivity,
                        // and finishes this screen so Back does not return to the submitted form.
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            Toasty.normal(ChannelOneMerchantInfoActivity.this, message).show();

                            //跳转页面
                            gotoActivity(ChannelOneMerchantInfoActivity.this, CollectionChannelOneActivity.class);
                            finish();
                        } else {
                            // A non-OK status keeps the user on the form with the server message,
                            // or the fallback text, in a dialog.
                            message = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n" + "请联系相关人员！" : message;
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 重新提交注册信息（重新入网）
     */
    private void resubmitOrganRegisterInfo() {
        //创建参数
        Map<String, Object> params = new HashMap<>();
        // Same payload as submitRegisterInfo, sent to the re-registration endpoint; any change to
        // the fields must be made in both methods.
        JSONObject paramsObjChild1 = new JSONObject();
        paramsObjChild1.put("organId", getMechanismOrganSysNo());//（商户ID）
        paramsObjChild1.put("memberType", memberType + "");//（用户类型（2为企业，3为个体户））
        if (memberType == 3) {//自然人相关信息
            paramsObjChild1.put("idcardFrontImg", personPositiveImg);//（自然人（身份证正面））
            paramsObjChild1.put("idcardBackImg", personBackImg);//（个人（身份证反面）））
            paramsObjChild1.put("customerIdcard", idCardValue);//（身份证号）
            paramsObjChild1.put("customerName", nameValue);//（姓名）
            paramsObjChild1.put("realnameAuthPhone", verificationPhoneValue);//（实名认证手机号）
            paramsObjChild1.put("bankCardNum", bankcardNoValue);//（银行卡号）
        } else if (memberType == 2) {//企业相关信息
            paramsObjChild1.put("idcardFrontImg", companyPositiveImg);//（企业（法人身份证正面））
            paramsObjChild1.put("idcardBackImg", companyBackImg);//（企业（法人身份证反面））
            paramsObjChild1.put("businessLicenseImg", companyLicenseImg);//（企业（企业营业执照））
            paramsObjChild1.put("companyName", companyNameValue);//（企业名称）
            paramsObjChild1.put("licenseCode", unifiedSocialCreditValue);//（统一社会信用号）
            paramsObjChild1.put("customerName", legalPersonNameValue);//（法人姓名）
            paramsObjChild1.put("customerName", legalPersonNameValue);//（法人姓名）
            paramsObjChild1.put("customerIdcard", legalPersonIDCardValue);//（法人身份证号）
            paramsObjChild1.put("realnameAuthPhone", legalPersonAuthenticationPhoneValue);//（法人认证手机号码）
            paramsObjChild1.put("depositBank", openAccountBankNameValue);//（开户银行名称(支行)）
            paramsObjChild1.put("bankNo", subBranchBankNoValue);//（支行银行行号）
            paramsObjChild1.put("toPublicAccount", companyToPublicAccountValue);//（企业公账号）
        }
        params.put("data", paramsObjChild1);
        //创建Sign，传递params
        String signAllParams = ApiSignGateway.getSignAll(params, ChannelOneMerchantInfoActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", signAllParams);

        //创建参数
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_resubmitOrganRegisterInfo, true, true)
                .tag(UrlUtils.api_resubmitOrganRegisterInfo)
                .paramsObject(params)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();

                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" + "请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        // Success handling matches first-time submission: toast, move to
                        // CollectionChannelOneActivity, finish.
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            Toasty.normal(ChannelOneMerchantInfoActivity.this, message).show();

                            //跳转页面
                            gotoActivity(ChannelOneMerchantInfoActivity.this, CollectionChannelOneActivity.class);
                            finish();
                        } else {
                            message = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n" + "请联系相关人员！" : message;
                            MessageDialog.show(ChannelOneMerchantInfoActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 上传证件
     */
    private void certificatesUpload(String picPath) {

        // Takes the extension from the last dot and lowercases it. Example: "IMG_1.JPEG" gives
        // ".jpeg", which maps to fileSuffix ".jpg". A ".png" file keeps ".png"; any other
        // extension sends an empty suffix and an empty base64 string.
        int positionPoint = picPath.lastIndexOf(".");
        String suffixName = picPath.substring(positionPoint);// 图片后缀名
        suffixName = suffixName.toLowerCase(); // 转换成小写
        String fileSuffix = ".jpg";
        String fileBase64 = "";
        // （图像后缀名为：.jpg，.jpeg）
        if (suffixName.equals(".jpg") || suffixName.equals(".jpeg")) {

            fileSuffix = ".jpg";
            // The file is decoded, scaled by BitmapUtil.scaleImage, and encoded as base64 for the
            // "fileBase64" field.
            Bitmap bitmap = BitmapUtil.scaleImage(BitmapFactory.decodeFile(picPath));
            fileBase64 = BitmapUtil.bitmapToBase64(bitmap); // 将图片转化成base64格式字符串
        } else if (suffixName.equals(".png")) {// （图像后缀名为：.png）

            fileSuffix = ".png";
            Bitmap bitmap = BitmapUtil.scaleImage(BitmapFactory.decodeFile(picPath));
            fileBase64 = BitmapUtil.bitmapToBase64(bitmap); // 将图片转化成base64格式字符串
        } else {
            fileSuffix = "";
        }
        //创建参数
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsObjChild1 = new JSONObject();
        paramsObjChild1.put("fileBase64", fileBase64);//base64字符串
        paramsObjChild1.put("fileSuffix", fileSuffix);//图片后缀名
        params.put("data", paramsObjChild1);
        //创建Sign，传递params
        String signAllParams = ApiSignGateway.getSignAll(params, ChannelOneMerchantInfoActivity.this, 3, "", true);
        params.put("sign", signAllParams);

        //创建参数
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>postUploadPic(UrlUtils.API_certificatesUpload, true, false)
                .tag(UrlUtils.API_certificatesUpload)
                .paramsObject(params)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    // The progress dialog opened in onStart closes here or in onError. A status
                    // other than "OK", missing data, or no "imagePath" leaves every slot
                    // unchanged.
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // Any exception while parsing or applying the response is printed and
                        // swallowed, so the slot simply stays empty.
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                                if (gatewayReturnBean.getStatus().equals("OK")) {//请求成功
                                    if (!TextUtils.isEmpty(data)) {
                                        JSONObject jsonObject = JSONObject.parseObject(data);
                                        if (jsonObject != null && jsonObject.containsKey("imagePath")) {
                                            String imagePath = jsonObject.getString("imagePath");
                                            // The server's imagePath goes into the *Img field used
                                            // for validation and submission. The local picPath
                                            // goes into the *Local field and the preview, so the
                                            // displayed image comes from the device, not the
                                            // server.
                                            if (selectPicType == 1) {//企业（法人身份证正面）
                                                companyPositiveImg = imagePath;
                                                companyPositiveImgLocal = picPath;
                                                companyPositiveIv.setVisibility(View.GONE);
                                                companyPositiveImgVLayout.setVisibility(View.VISIBLE);
                                                Glide.with(ChannelOneMerchantInfoActivity.this).load(picPath).into(companyPositiveImgV);
                                            } else if (selectPicType == 2) {//企业（法人身份证反面）
                                                companyBackImg = imagePath;
                                                companyBackImgLocal = picPath;
                                                companyBackIv.setVisibility(View.GONE);
                                                companyBackImgVLayout.setVisibility(View.VISIBLE);
                                                Glide.with(ChannelOneMerchantInfoActivity.this).load(picPath).into(companyBackImgV);
                                            } else if (selectPicType == 3) {//企业（企业营业执照）
                                                companyLicenseImg = imagePath;
                                                companyLicenseImgLocal = picPath;
                                                companyLicenseIv.setVisibility(View.GONE);
                                                companyLicenseImgVLayout.setVisibility(View.VISIBLE);
                                                Glide.with(ChannelOneMerchantInfoActivity.this).load(picPath).into(companyLicenseImgV);
                                            } else if (selectPicType == 4) {//个人（身份证正面）
                                                personPositiveImg = imagePath;
                                                personPositiveImgLocal = picPath;
                                                personPositiveIv.setVisibility(View.GONE);
                                                personPositiveImgVLayout.setVisibility(View.VISIBLE);
                                                Glide.with(ChannelOneMerchantInfoActivity.this).load(picPath).into(personPositiveImgV);
                                            } else if (selectPicType == 5) {
                                                personBackImg = imagePath;
                                                personBackImgLocal = picPath;
                                                personBackIv.setVisibility(View.GONE);
                                                personBackImgVLayout.setVisibility(View.VISIBLE);
                                                Glide.with(ChannelOneMerchantInfoActivity.this).load(picPath).into(personBackImgV);
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // The dialog opens when the upload starts, since this method does not show one
                    // before calling execute.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * These NormalActivity callbacks take no action on this screen.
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
     * Back closes the screen without saving: typed text and uploaded images are not submitted.
     */
    @Override
    public void backFinish() {
        finish();
    }
}
