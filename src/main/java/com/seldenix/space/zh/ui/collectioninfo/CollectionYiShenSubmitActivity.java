/*
 * Runs a registration form whose beneficiary part is three copies of one included block, kept as
 * ordered slots. onCreate binds the annotated views, reads the edit extras, looks up each block's
 * views, wires the listeners and then numbers the titles; the listeners need the looked-up views,
 * so this order is fixed. Adding reveals the next slot. The nested delete handlers shift the text
 * and photo URLs of later slots up, then hide and clear the last slot. Every change in which
 * blocks show ends in updateBenefitPersonLayout, and photos reach a slot only through
 * updatePicture and its request codes.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.collectioninfo.NetWorkIndustryBean;
import com.seldenix.space.zh.utils.AnimUtil;
import com.seldenix.space.zh.utils.ParseJsonUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通道二（易生）批量变更/重新提交入网资料页。The twin of YishengSingleSubmitActivity for the
 * channel-two change flow, opened from CollectionChannelTwoActivity and SkiActivity with the extras
 * isEdit, resubmitType and jumpState. It shows the registration form and keeps the up-to-three
 * beneficiary blocks in order; the delete confirmations are the nested Delete...BenefitPersonListener
 * handlers at the end of this class, and their 取消 is the one CancelDeleteBenefitPersonListener.
 */
public class CollectionYiShenSubmitActivity extends NormalActivity {
    /**
     * Filled by ButterKnife.bind in onCreate from the content view set just before it. Each field
     * is null until that call, and an id missing from the layout makes the bind throw rather than
     * leave a field null.
     */
    @BindView(R.id.business_person_cb)
    CheckBox businessPersonCb;
    @BindView(R.id.business_company_cb)
    CheckBox businessCompanyCb;
    @BindView(R.id.upload_business_license_iv)
    ImageView uploadBusinessLicenseIv;
    @BindView(R.id.upload_business_license_close_iv)
    ImageView uploadBusinessLicenseCloseIv;
    @BindView(R.id.upload_business_license_ll)
    LinearLayout uploadBusinessLicenseLl;
    @BindView(R.id.business_license_code_et)
    EditText businessLicenseCodeEt;
    @BindView(R.id.business_license_name_et)
    EditText businessLicenseNameEt;
    @BindView(R.id.business_license_validity_tv)
    TextView businessLicenseValidityTv;
    @BindView(R.id.upload_store_top_iv)
    ImageView uploadStoreTopIv;
    @BindView(R.id.upload_store_top_close_iv)
    ImageView uploadStoreTopCloseIv;
    @BindView(R.id.upload_store_top_ll)
    LinearLayout uploadStoreTopLl;
    @BindView(R.id.store_business_license_info_ll)
    LinearLayout storeBusinessLicenseInfoLl;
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
    @BindView(R.id.store_legal_user_name_tv)
    EditText storeLegalUserNameTv;
    @BindView(R.id.store_legal_card_num_tv)
    EditText storeLegalCardNumTv;
    @BindView(R.id.store_legal_card_validity_tv)
    TextView storeLegalCardValidityTv;
    @BindView(R.id.store_legal_phone_tv)
    EditText storeLegalPhoneTv;
    @BindView(R.id.store_legal_info_ll)
    LinearLayout storeLegalInfoLl;
    @BindView(R.id.store_settlement_public_cb)
    CheckBox storeSettlementPublicCb;
    @BindView(R.id.store_settlement_private_cb)
    CheckBox storeSettlementPrivateCb;
    @BindView(R.id.store_settlement_account_tv)
    EditText storeSettlementAccountTv;
    @BindView(R.id.store_settlement_bank_num_tv)
    EditText storeSettlementBankNumTv;
    @BindView(R.id.store_settlement_bank_name_tv)
    EditText storeSettlementBankNameTv;
    @BindView(R.id.upload_opening_permit_iv)
    ImageView uploadOpeningPermitIv;
    @BindView(R.id.upload_opening_permit_close_iv)
    ImageView uploadOpeningPermitCloseIv;
    @BindView(R.id.upload_opening_permit_ll)
    LinearLayout uploadOpeningPermitLl;
    @BindView(R.id.store_settlement_info_ll)
    LinearLayout storeSettlementInfoLl;
    @BindView(R.id.btn_draft_collection)
    TextView btnDraftCollection;
    @BindView(R.id.btn_submit_collection)
    TextView btnSubmitCollection;
    @BindView(R.id.store_business_license_info_expend_iv)
    ImageView storeBusinessLicenseInfoExpendIv;
    @BindView(R.id.store_business_license_info_expend_ll)
    LinearLayout storeBusinessLicenseInfoExpendLl;
    @BindView(R.id.store_legal_info_expend_iv)
    ImageView storeLegalInfoExpendIv;
    @BindView(R.id.store_legal_info_expend_ll)
    LinearLayout storeLegalInfoExpendLl;
    @BindView(R.id.store_settlement_info_expend_iv)
    ImageView storeSettlementInfoExpendIv;
    @BindView(R.id.store_settlement_info_expend_ll)
    LinearLayout storeSettlementInfoExpendLl;
    @BindView(R.id.upload_bank_card_iv)
    ImageView uploadBankCardIv;
    @BindView(R.id.upload_bank_card_close_iv)
    ImageView uploadBankCardCloseIv;
    @BindView(R.id.upload_bank_card_ll)
    LinearLayout uploadBankCardLl;
    @BindView(R.id.store_settlement_name_tv)
    EditText storeSettlementNameTv;
    @BindView(R.id.store_legal_phone_title_tv)
    TextView storeLegalPhoneTitleTv;
    @BindView(R.id.confirm_store_legal_phone_title_tv)
    TextView confirmStoreLegalPhoneTitleTv;
    @BindView(R.id.confirm_store_legal_phone_tv)
    EditText confirmStoreLegalPhoneTv;
    @BindView(R.id.corpCardNo_ll)
    LinearLayout corpCardNoLl;
    @BindView(R.id.corpCardNo_et)
    EditText corpCardNoEt;
    @BindView(R.id.fund_collect_group_yes_cb)
    CheckBox fundCollectGroupYesCb;
    @BindView(R.id.fund_collect_group_no_cb)
    CheckBox fundCollectGroupNoCb;
    @BindView(R.id.ll_is_enable_cash_collect)
    LinearLayout llIsEnableCashCollect;
    @BindView(R.id.business_license_address_et)
    EditText businessLicenseAddressEt;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.register_capital_et)
    EditText registerCapitalEt;
    @BindView(R.id.rl_register_capital)
    RelativeLayout rlRegisterCapital;
    /**
     * These two boxes act as one yes/no choice through the listeners in initIncludeViewListener:
     * ticking no shows the contact section, and ticking yes hides it. updateBenefitPersonLayout
     * reads the no box to pick the starting number of the beneficiary titles, so the box shifts
     * them by one at the next renumbering.
     */
    @BindView(R.id.legal_person_receive_msg_yes_cb)
    CheckBox legalPersonReceiveMsgYesCb;
    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;
    @BindView(R.id.legal_person_receive_msg_info_title_expend_iv)
    ImageView legalPersonReceiveMsgInfoTitleExpendIv;
    @BindView(R.id.legal_person_receive_msg_info_title_ll)
    LinearLayout legalPersonReceiveMsgInfoTitleLl;
    @BindView(R.id.contacts_card_positive_iv)
    ImageView contactsCardPositiveIv;
    @BindView(R.id.contacts_card_positive_camera_iv)
    ImageView contactsCardPositiveCameraIv;
    @BindView(R.id.contacts_card_positive_camera_close_iv)
    ImageView contactsCardPositiveCameraCloseIv;
    @BindView(R.id.contacts_card_positive_rl)
    RelativeLayout contactsCardPositiveRl;
    @BindView(R.id.contacts_card_side_iv)
    ImageView contactsCardSideIv;
    @BindView(R.id.contacts_card_side_camera_iv)
    ImageView contactsCardSideCameraIv;
    @BindView(R.id.contacts_card_side_camera_close_iv)
    ImageView contactsCardSideCameraCloseIv;
    @BindView(R.id.contacts_card_side_rl)
    RelativeLayout contactsCardSideRl;
    @BindView(R.id.contacts_name_tv)
    EditText contactsNameTv;
    @BindView(R.id.contacts_card_num_tv)
    EditText contactsCardNumTv;
    @BindView(R.id.contacts_card_validity_tv)
    TextView contactsCardValidityTv;
    @BindView(R.id.contacts_phone_title_tv)
    TextView contactsPhoneTitleTv;
    @BindView(R.id.contacts_phone_tv)
    EditText contactsPhoneTv;
    @BindView(R.id.legal_person_receive_msg_info_content_ll)
    LinearLayout legalPersonReceiveMsgInfoContentLl;
    @BindView(R.id.legal_person_receive_msg_info_ll)
    LinearLayout legalPersonReceiveMsgInfoLl;
    /**
     * Yes/no pair for beneficiaries. Ticking no hides all three blocks and wipes the second and
     * third slots. Ticking yes shows only the first block, and its data survives a round trip
     * through no.
     */
    @BindView(R.id.benefitInfo_yes_cb)
    CheckBox benefitInfoYesCb;
    @BindView(R.id.benefitInfo_no_cb)
    CheckBox benefitInfoNoCb;
    @BindView(R.id.ll_legal_person_receive_msg)
    LinearLayout llLegalPersonReceiveMsg;
    @BindView(R.id.tv_queryHanghao)
    TextView tvQueryHanghao;
    @BindView(R.id.store_no_legal_person_settlement_private_ll)
    LinearLayout storeNoLegalPersonSettlementPrivateLl;
    @BindView(R.id.store_no_legal_person_settlement_private_cb)
    CheckBox storeNoLegalPersonPrivateCb;
    @BindView(R.id.ll_handle_settle_authority_block)
    LinearLayout llHandleSettleAuthorityBlock;
    @BindView(R.id.upload_settle_authority_ll)
    LinearLayout uploadSettleAuthorityLl;
    @BindView(R.id.upload_settle_authority_iv)
    ImageView upLoadSettleAuthorityIv;
    @BindView(R.id.upload_settle_authority_close_iv)
    ImageView uploadSettleAuthorityCloseIv;
    @BindView(R.id.upload_handle_settle_authority_iv)
    ImageView uploadHandleSettleAuthIv;
    @BindView(R.id.upload_handle_settle_authority_close_iv)
    ImageView uploadHandleSettleAuthCloseIv;
    @BindView(R.id.tv_operate_guide)
    TextView tvOperateGuide;
    @BindView(R.id.tv_settle_authority_template_down)
    TextView tvSettleAuthorityTemplateDown;
    @BindView(R.id.ll_upload_handle_settle_authority_tip)
    LinearLayout llUploadHandleSettleAuthTip;
    @BindView(R.id.ll_not_legal_person_card_info)
    LinearLayout llNotLegalPersonCardInfo;
    @BindView(R.id.not_legal_person_card_positive_iv)
    ImageView notLegalPersonCardPositiveIv;
    @BindView(R.id.not_legal_person_card_positive_camera_iv)
    ImageView notLegalPersonCardPositiveCameraIv;
    @BindView(R.id.not_legal_person_card_positive_camera_close_iv)
    ImageView notLegalPersonCardPositiveCameraCloseIv;
    @BindView(R.id.not_legal_person_card_positive_rl)
    RelativeLayout notLegalPersonCardPositiveRl;
    @BindView(R.id.not_legal_person_card_side_iv)
    ImageView notLegalPersonCardSideIv;
    @BindView(R.id.not_legal_person_card_side_camera_iv)
    ImageView notLegalPersonCardSideCameraIv;
    @BindView(R.id.not_legal_person_card_side_camera_close_iv)
    ImageView notLegalPersonCardSideCameraCloseIv;
    @BindView(R.id.not_legal_person_card_side_rl)
    RelativeLayout notLegalPersonCardSideRl;
    @BindView(R.id.not_legal_person_store_legal_card_num_tv)
    EditText notLegalPersonStoreLegalCardNumTv;
    @BindView(R.id.store_settlement_bank_card_phone_tv)
    EditText storeSettleBankCardPhoneTv;
    @BindView(R.id.store_settlement_bank_card_phone_ll)
    LinearLayout storeSettleBankCardPhoneLl;

    /**
     * Views of the first beneficiary block, found by initIncludeView rather than ButterKnife. The
     * add, delete and container fields of each block are package-private, and the nested delete
     * handlers change their visibility. The second and third groups below follow the same pattern.
     */
    LinearLayout firstBenefitPersonAdd;
    LinearLayout firstBenefitPersonDelete;
    RelativeLayout benefitPersonFirstLayout;
    private EditText firstBenefitNameEt;
    private EditText firstBenefitCardNumEt;
    private TextView firstBenefitCardValidityTv;
    private EditText firstBenefitAddressEt;
    private EditText firstBenefitRateEt;
    private ImageView firstBenefitPersonCardPositiveIv;
    private ImageView firstBenefitPersonCardCameraPositiveIv;
    private RelativeLayout firstBenefitPersonCardPositiveRl;
    private ImageView firstBenefitPersonPositiveCloseIv;
    private ImageView firstBenefitPersonCardSideIv;
    private ImageView firstBenefitPersonCardCameraSideIv;
    private RelativeLayout firstBenefitPersonCardSideRl;
    private ImageView firstBenefitPersonSideCloseIv;
    private ImageView firstItemTitleExpendIv;
    private LinearLayout firstBenefitInfoItemTitleLl;
    private LinearLayout firstBenefitInfoItemContentLl;
    private TextView firstItemTitleTv;

    LinearLayout secondBenefitPersonAdd;
    LinearLayout secondBenefitPersonDelete;
    RelativeLayout benefitPersonSecondLayout;
    private EditText secondBenefitNameEt;
    private EditText secondBenefitCardNumEt;
    private TextView secondBenefitCardValidityTv;
    private EditText secondBenefitAddressEt;
    private EditText secondBenefitRateEt;
    private ImageView secondBenefitPersonCardPositiveIv;
    private ImageView secondBenefitPersonCardCameraPositiveIv;
    private RelativeLayout secondBenefitPersonCardPositiveRl;
    private ImageView secondBenefitPersonPositiveCloseIv;
    private ImageView secondBenefitPersonCardSideIv;
    private ImageView secondBenefitPersonCardCameraSideIv;
    private RelativeLayout secondBenefitPersonCardSideRl;
    private ImageView secondBenefitPersonSideCloseIv;
    private ImageView secondItemTitleExpendIv;
    private LinearLayout secondBenefitInfoItemTitleLl;
    private LinearLayout secondBenefitInfoItemContentLl;
    private TextView secondItemTitleTv;

    LinearLayout thirdBenefitPersonAdd;
    LinearLayout thirdBenefitPersonDelete;
    RelativeLayout benefitPersonThirdLayout;
    private EditText thirdBenefitNameEt;
    private EditText thirdBenefitCardNumEt;
    private TextView thirdBenefitCardValidityTv;
    private EditText thirdBenefitAddressEt;
    private EditText thirdBenefitRateEt;
    private ImageView thirdBenefitPersonCardPositiveIv;
    private ImageView thirdBenefitPersonCardCameraPositiveIv;
    private RelativeLayout thirdBenefitPersonCardPositiveRl;
    private ImageView thirdBenefitPersonPositiveCloseIv;
    private ImageView thirdBenefitPersonCardSideIv;
    private ImageView thirdBenefitPersonCardCameraSideIv;
    private RelativeLayout thirdBenefitPersonCardSideRl;
    private ImageView thirdBenefitPersonSideCloseIv;
    private ImageView thirdItemTitleExpendIv;
    private LinearLayout thirdBenefitInfoItemTitleLl;
    private LinearLayout thirdBenefitInfoItemContentLl;
    private TextView thirdItemTitleTv;

    /**
     * Written only by updatePicture, by the slot-to-slot copies used when a beneficiary is
     * deleted, and by the clear methods. Each is null until a photo arrives and "" after a clear.
     * TextUtils.isEmpty treats both as no photo, and the copy methods use that to choose between
     * loading an image and showing the sample one.
     */
    private String firstBenefitPositiveUrl;//第一受益人身份证正面照片链接
    private String firstBenefitSideUrl;//第一受益人身份证反面照片链接
    private String secondBenefitPositiveUrl;//第二受益人身份证正面照片链接
    private String secondBenefitSideUrl;//第二受益人身份证反面照片链接
    private String thirdBenefitPositiveUrl;//第三受益人身份证正面照片链接
    private String thirdBenefitSideUrl;//第三受益人身份证反面照片链接

    /**
     * Each flag starts true because its content starts expanded, and a tap on the matching title
     * row flips it before the collapse or expand animation runs. The flag alone, not the view's
     * state, picks which animation the next tap runs.
     */
    private boolean contactPersonExpend = true;//负责人信息是否展开
    private boolean benefitPersonFirstExpend = true;//受益人1信息是否展开
    private boolean benefitPersonSecondExpend = true;//受益人2信息是否展开
    private boolean benefitPersonThirdExpend = true;//受益人3信息是否展开

    /**
     * Replaced with the id of the industry picked in showStoreTypePickView, and keeps the "02" set
     * here until a pick is made. industryTv shows the name; this field holds the id.
     */
    private String mIndustryCode = "02";//行业类别编码
    private boolean isEdit;//是否修改入网资料
    private int resubmitType;//重新提交类型
    private int jumpState;//提交后的去向

    /**
     * Used by every refreshPic load. The same default icon is the placeholder while loading and
     * the image on failure, so a bad URL looks the same as a photo that never arrived. fitCenter
     * keeps the whole picture inside the view.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
            .priority(Priority.HIGH).fitCenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, the same order BattlefieldReportActivity uses; keep it
        // there when editing.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_yi_shen_submit);
        // Must come after setContentView, because the bind looks up its ids in the content view
        // just set.
        ButterKnife.bind(this);
        showIvMenu(true, false, "提交入网资料");
        setToolbarColor(R.color.color_fedb01);
        setStatusBarColor(this, R.color.color_fedb01);
        getTvTitle().setTypeface(Typeface.DEFAULT_BOLD);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        // getExtras is null when the activity is started without extras, and isEdit, resubmitType
        // and jumpState then keep false, 0 and 0. CollectionChannelTwoResubmitListener passes
        // true, 3 and 4.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = bundle.getBoolean("isEdit", false);
            resubmitType = bundle.getInt("resubmitType", 0);
            jumpState = bundle.getInt("jumpState", 0);
        }
        // The order matters here. The listeners are attached to views that initIncludeView looks
        // up. The default ticks set at the end of initIncludeViewListener hide all three blocks,
        // so this first renumbering finds nothing visible and writes no title.
        initIncludeView();
        initIncludeViewListener();
        updateBenefitPersonLayout();
    }


    /**
     * Sets up industry picking, the four collapsible title rows, the two yes/no checkbox pairs,
     * and the add and delete buttons of the beneficiary blocks. It needs initIncludeView to have
     * filled the block fields first; otherwise it ends in a NullPointerException on the first
     * block's title row.
     */
    private void initIncludeViewListener() {
        //商家业务类型
        industryTv.setOnClickListener(v -> {
            // The list is read from easyIndustry.json through ParseJsonUtils on every tap and
            // parsed with IndustryListType. An empty string, a null result or an empty list opens
            // no picker, so the tap then shows nothing.
            String jsonFile = ParseJsonUtils.getJson("easyIndustry.json", this);
            if (!TextUtils.isEmpty(jsonFile)) {
                List<NetWorkIndustryBean> industryList = JSON.parseObject(jsonFile, new IndustryListType());
                if (industryList != null && industryList.size() > 0) {
                    showStoreTypePickView(industryList);
                }
            }
        });
        // Flips contactPersonExpend and animates the contact content. The up_whlite icon marks the
        // collapsed state and down_arrow_icon the expanded one, and the three beneficiary rows
        // below use the same pair.
        legalPersonReceiveMsgInfoTitleLl.setOnClickListener(view -> {
            if (contactPersonExpend) {
                contactPersonExpend = false;
                AnimUtil.collapse(legalPersonReceiveMsgInfoContentLl);
                legalPersonReceiveMsgInfoTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                contactPersonExpend = true;
                AnimUtil.expand(legalPersonReceiveMsgInfoContentLl);
                legalPersonReceiveMsgInfoTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
            }
        });
        // Each beneficiary row repeats the contact row's toggle with its own flag, content view
        // and icon, so collapsing one block leaves the other two as they are. Shifting data
        // between slots on delete does not touch these flags, so a slot keeps its collapsed or
        // expanded state while its content changes.
        firstBenefitInfoItemTitleLl.setOnClickListener(view -> {
            if (benefitPersonFirstExpend) {
                benefitPersonFirstExpend = false;
                AnimUtil.collapse(firstBenefitInfoItemContentLl);
                firstItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                firstItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                benefitPersonFirstExpend = true;
                AnimUtil.expand(firstBenefitInfoItemContentLl);
            }
        });
        secondBenefitInfoItemTitleLl.setOnClickListener(view -> {
            if (benefitPersonSecondExpend) {
                benefitPersonSecondExpend = false;
                AnimUtil.collapse(secondBenefitInfoItemContentLl);
                secondItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                secondItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                benefitPersonSecondExpend = true;
                AnimUtil.expand(secondBenefitInfoItemContentLl);
            }
        });
        thirdBenefitInfoItemTitleLl.setOnClickListener(view -> {
            if (benefitPersonThirdExpend) {
                benefitPersonThirdExpend = false;
                AnimUtil.collapse(thirdBenefitInfoItemContentLl);
                thirdItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                thirdItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                benefitPersonThirdExpend = true;
                AnimUtil.expand(thirdBenefitInfoItemContentLl);
            }
        });

        // As in YishengSingleSubmitActivity: the yes/no pairs show or hide the contact block and
        // the first beneficiary block, and the form opens with 法人接收短信 and 无受益人 ticked.
        legalPersonReceiveMsgYesCb.setOnCheckedChangeListener((v, isChecked) -> {
            // Unticking the other box fires its listener with isChecked false, which does nothing,
            // so the pair never loops. Tapping a ticked box off also fires only with false, which
            // leaves both boxes unticked and the contact section as it was.
            if (isChecked) {
                legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
                legalPersonReceiveMsgNoCb.setChecked(false);
            }
        });
        legalPersonReceiveMsgNoCb.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                legalPersonReceiveMsgInfoLl.setVisibility(View.VISIBLE);
                legalPersonReceiveMsgYesCb.setChecked(false);
            }
        });
        // Puts the first block in its single-slot state: add visible and delete hidden, so the
        // only remaining beneficiary offers no delete. The second and third blocks keep their
        // current visibility before the titles are renumbered.
        benefitInfoYesCb.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                // Unticking no fires its listener with false, so the hiding and wiping in the no
                // branch do not run here.
                benefitInfoNoCb.setChecked(false);
                firstBenefitPersonDelete.setVisibility(View.GONE);
                firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                updateBenefitPersonLayout();
            }
        });
        // Hides all three blocks and wipes the second and third slots; the first slot keeps its
        // text and photos for a later yes. secondBenefitPersonAdd is made visible again so the
        // second block can grow the list once it returns. No renumbering runs here, and with every
        // block hidden it would write no title anyway.
        benefitInfoNoCb.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                benefitPersonFirstLayout.setVisibility(View.GONE);
                benefitPersonSecondLayout.setVisibility(View.GONE);
                benefitPersonThirdLayout.setVisibility(View.GONE);
                secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                clearSecondBenefitInfoData();
                clearThirdBenefitInfoData();
                // Yes is unticked last. Its listener ignores false, so the first block's add and
                // delete buttons stay as they were.
                benefitInfoYesCb.setChecked(false);
            }
        });
        // setChecked(true) fires the listeners just attached, so these two calls must stay below
        // them. At start they tick the SMS yes box and the beneficiary no box, which hides the
        // contact section and all the beneficiary blocks.
        legalPersonReceiveMsgYesCb.setChecked(true);
        benefitInfoNoCb.setChecked(true);

        // Reveals the second block. The first and second blocks then both show delete, and the
        // first loses its add so slots fill in order. The second keeps the add visibility it had,
        // which the no-tick listener and the delete handlers set to visible. Example: the first
        // block alone with add, after a tap, becomes the first with delete and the second with
        // delete and add.
        firstBenefitPersonAdd.setOnClickListener(view -> {
            benefitPersonSecondLayout.setVisibility(View.VISIBLE);
            secondBenefitPersonDelete.setVisibility(View.VISIBLE);
            firstBenefitPersonDelete.setVisibility(View.VISIBLE);
            firstBenefitPersonAdd.setVisibility(View.GONE);
            updateBenefitPersonLayout();
        });
        // Reveals the third block, which shows delete but never add, so three blocks is the limit.
        // The second block swaps its add for delete. The third slot's fields are not reset here,
        // so they show whatever they last held.
        secondBenefitPersonAdd.setOnClickListener(view -> {
            benefitPersonThirdLayout.setVisibility(View.VISIBLE);
            thirdBenefitPersonAdd.setVisibility(View.GONE);
            thirdBenefitPersonDelete.setVisibility(View.VISIBLE);
            secondBenefitPersonDelete.setVisibility(View.VISIBLE);
            secondBenefitPersonAdd.setVisibility(View.GONE);
            updateBenefitPersonLayout();
        });
        // Each delete asks for confirmation first. A new confirm handler wrapping this activity is
        // made on every tap, and 取消 gets CancelDeleteBenefitPersonListener, which runs no code.
        firstBenefitPersonDelete.setOnClickListener(view -> SelectDialog.show(CollectionYiShenSubmitActivity.this, "温馨提示", "确认删除该受益人信息吗？",
                "确定", new DeleteFirstBenefitPersonListener(this), "取消", new CancelDeleteBenefitPersonListener()));
        secondBenefitPersonDelete.setOnClickListener(view -> SelectDialog.show(CollectionYiShenSubmitActivity.this, "温馨提示", "确认删除该受益人信息吗？",
                "确定", new DeleteSecondBenefitPersonListener(this), "取消", new CancelDeleteBenefitPersonListener()));
        thirdBenefitPersonDelete.setOnClickListener(view -> SelectDialog.show(CollectionYiShenSubmitActivity.this, "温馨提示", "确认删除该受益人信息吗？",
                "确定", new DeleteThirdBenefitPersonListener(this), "取消", new CancelDeleteBenefitPersonListener()));
    }

    /**
     * Builds a one-column picker from the industry list. Names are added in list order, so the
     * wheel index options1 in the confirm callback points into the same bean list with no extra
     * lookup.
     */
    private void showStoreTypePickView(final List<NetWorkIndustryBean> industryBeanList) {
        int customColor = getResources().getColor(R.color.color_333333);
        int backGroundColor = getResources().getColor(R.color.color_fedb01);
        List<String> itemNames = new ArrayList<>();
        for (int i = 0; i < industryBeanList.size(); i++) {
            itemNames.add(industryBeanList.get(i).getName());
        }
        // On confirm, the chosen bean's id goes to mIndustryCode and its name to industryTv, whose
        // text turns color_333333. The wheel opens on index 1, the second entry, not the first.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            mIndustryCode = industryBeanList.get(options1).getId();
            industryTv.setText(industryBeanList.get(options1).getName());
            industryTv.setTextColor(getResources().getColor(R.color.color_333333));
        }).setSelectOptions(1)
                .setCancelColor(customColor)
                .setSubmitColor(customColor)
                .setTitleBgColor(backGroundColor)
                .build();
        // Only the first wheel gets items. Passing null for the second and third leaves a single
        // column, and the options2 and options3 values passed back are not read.
        pvOptions.setNPicker(itemNames, null, null);
        pvOptions.setTitleText("选择行业类型");
        pvOptions.show();
    }

    /**
     * 受益人证件照片：4003/4004 第一受益人正反面，4005/4006 第二受益人，4007/4008 第三受益人
     */
    private void updatePicture(String url, int id) {
        // Example: updatePicture(u, 4005) stores u in secondBenefitPositiveUrl, loads it into the
        // second block's front image and swaps the camera icon for the close icon. An id outside
        // 4003 to 4008 falls to default and changes nothing. The copy methods call this with a
        // slot's own code to redraw a moved photo.
        switch (id) {
            case 4003:
                firstBenefitPositiveUrl = url;
                refreshPic(url, firstBenefitPersonCardPositiveIv);
                // Hiding the camera icon and showing the close icon marks the photo as present;
                // the clear methods undo both.
                firstBenefitPersonCardCameraPositiveIv.setVisibility(View.GONE);
                firstBenefitPersonPositiveCloseIv.setVisibility(View.VISIBLE);
                break;
            case 4004:
                firstBenefitSideUrl = url;
                refreshPic(url, firstBenefitPersonCardSideIv);
                firstBenefitPersonCardCameraSideIv.setVisibility(View.GONE);
                firstBenefitPersonSideCloseIv.setVisibility(View.VISIBLE);
                break;
            case 4005:
                secondBenefitPositiveUrl = url;
                refreshPic(url, secondBenefitPersonCardPositiveIv);
                secondBenefitPersonCardCameraPositiveIv.setVisibility(View.GONE);
                secondBenefitPersonPositiveCloseIv.setVisibility(View.VISIBLE);
                break;
            case 4006:
                secondBenefitSideUrl = url;
                refreshPic(url, secondBenefitPersonCardSideIv);
                secondBenefitPersonCardCameraSideIv.setVisibility(View.GONE);
                secondBenefitPersonSideCloseIv.setVisibility(View.VISIBLE);
                break;
            case 4007:
                thirdBenefitPositiveUrl = url;
                refreshPic(url, thirdBenefitPersonCardPositiveIv);
                thirdBenefitPersonCardCameraPositiveIv.setVisibility(View.GONE);
                thirdBenefitPersonPositiveCloseIv.setVisibility(View.VISIBLE);
                break;
            case 4008:
                thirdBenefitSideUrl = url;
                refreshPic(url, thirdBenefitPersonCardSideIv);
                thirdBenefitPersonCardCameraSideIv.setVisibility(View.GONE);
                thirdBenefitPersonSideCloseIv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initIncludeView() {
        // Each container is found once at activity level. Every view below is then looked up
        // inside its own container, because the three blocks repeat the same child ids and an
        // activity-wide lookup could reach only one copy.
        benefitPersonFirstLayout = findViewById(R.id.ll_benefit_person_first);
        benefitPersonSecondLayout = findViewById(R.id.ll_benefit_person_second);
        benefitPersonThirdLayout = findViewById(R.id.ll_benefit_person_third);

        /**
         * 受益人1
         */
        firstBenefitInfoItemTitleLl = benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_title_ll);
        firstBenefitInfoItemContentLl = benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_content_ll);
        // This is the title view that updateBenefitPersonLayout renumbers for the first slot; the
        // same id inside the other two containers gives their titles.
        firstItemTitleTv = benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_title_expend_tv);
        firstItemTitleExpendIv = benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_title_expend_iv);
        firstBenefitPersonCardPositiveRl = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_rl);
        firstBenefitPersonCardPositiveIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_iv);
        firstBenefitPersonCardCameraPositiveIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_camera_iv);
        // Unlike the lines around it, this assignment has no explicit cast. It relies on the
        // generic findViewById, so the target type is inferred from the field.
        firstBenefitPersonPositiveCloseIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_camera_close_iv);
        firstBenefitPersonCardSideRl = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_rl);
        firstBenefitPersonCardSideIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_iv);
        firstBenefitPersonCardCameraSideIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_camera_iv);
        firstBenefitPersonSideCloseIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_camera_close_iv);
        firstBenefitNameEt = benefitPersonFirstLayout.findViewById(R.id.benefit_person_name_tv);
        firstBenefitCardNumEt = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_num_tv);
        firstBenefitCardValidityTv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_validity_tv);
        firstBenefitRateEt = benefitPersonFirstLayout.findViewById(R.id.benefit_person_rate_tv);
        firstBenefitAddressEt = benefitPersonFirstLayout.findViewById(R.id.benefit_person_address_tv);
        // Delete and add are found inside each block, so every slot has its own pair, and the add
        // of one slot reveals the next slot.
        firstBenefitPersonDelete = benefitPersonFirstLayout.findViewById(R.id.ll_benefit_person_delete);
        firstBenefitPersonAdd = benefitPersonFirstLayout.findViewById(R.id.ll_benefit_person_add);

        /**
         * 受益人2
         */
        secondBenefitInfoItemTitleLl = benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_title_ll);
        secondBenefitInfoItemContentLl = benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_content_ll);
        secondItemTitleTv = benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_title_expend_tv);
        secondItemTitleExpendIv = benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_title_expend_iv);
        secondBenefitPersonCardPositiveRl = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_rl);
        secondBenefitPersonCardPositiveIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_iv);
        secondBenefitPersonCardCameraPositiveIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_camera_iv);
        secondBenefitPersonPositiveCloseIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_camera_close_iv);
        secondBenefitPersonCardSideRl = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_rl);
        secondBenefitPersonCardSideIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_iv);
        secondBenefitPersonCardCameraSideIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_camera_iv);
        secondBenefitPersonSideCloseIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_camera_close_iv);
        secondBenefitNameEt = benefitPersonSecondLayout.findViewById(R.id.benefit_person_name_tv);
        secondBenefitCardNumEt = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_num_tv);
        secondBenefitCardValidityTv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_validity_tv);
        secondBenefitRateEt = benefitPersonSecondLayout.findViewById(R.id.benefit_person_rate_tv);
        secondBenefitAddressEt = benefitPersonSecondLayout.findViewById(R.id.benefit_person_address_tv);
        secondBenefitPersonDelete = benefitPersonSecondLayout.findViewById(R.id.ll_benefit_person_delete);
        secondBenefitPersonAdd = benefitPersonSecondLayout.findViewById(R.id.ll_benefit_person_add);

        /**
         * 受益人3
         */
        thirdBenefitInfoItemTitleLl = benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_title_ll);
        thirdBenefitInfoItemContentLl = benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_content_ll);
        thirdItemTitleTv = benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_title_expend_tv);
        thirdItemTitleExpendIv = benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_title_expend_iv);
        thirdBenefitPersonCardPositiveRl = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_rl);
        thirdBenefitPersonCardPositiveIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_iv);
        thirdBenefitPersonCardCameraPositiveIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_camera_iv);
        thirdBenefitPersonPositiveCloseIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_camera_close_iv);
        thirdBenefitPersonCardSideRl = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_rl);
        thirdBenefitPersonCardSideIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_iv);
        thirdBenefitPersonCardCameraSideIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_camera_iv);
        thirdBenefitPersonSideCloseIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_camera_close_iv);
        thirdBenefitNameEt = benefitPersonThirdLayout.findViewById(R.id.benefit_person_name_tv);
        thirdBenefitCardNumEt = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_num_tv);
        thirdBenefitCardValidityTv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_validity_tv);
        thirdBenefitRateEt = benefitPersonThirdLayout.findViewById(R.id.benefit_person_rate_tv);
        thirdBenefitAddressEt = benefitPersonThirdLayout.findViewById(R.id.benefit_person_address_tv);
        thirdBenefitPersonDelete = benefitPersonThirdLayout.findViewById(R.id.ll_benefit_person_delete);
        thirdBenefitPersonAdd = benefitPersonThirdLayout.findViewById(R.id.ll_benefit_person_add);
    }

    /**
     * Copies the third slot's text into the second slot, trimmed, so a rate typed as " 30 "
     * arrives as "30". The photo URLs move with it, and the second slot's images are redrawn
     * through updatePicture with codes 4005 and 4006. The third slot is left unchanged; the delete
     * handlers hide and clear it after calling this.
     */
    final void setBenefitThirdDataToSecondData() {
        String thirdBenefitName = thirdBenefitNameEt.getText().toString().trim();
        String thirdBenefitCardNum = thirdBenefitCardNumEt.getText().toString().trim();
        String thirdBenefitCardValidity = thirdBenefitCardValidityTv.getText().toString().trim();
        String thirdBenefitRate = thirdBenefitRateEt.getText().toString().trim();
        String thirdBenefitAddress = thirdBenefitAddressEt.getText().toString().trim();

        // setText overwrites even with an empty third value, so empty fields carry over as empty.
        secondBenefitNameEt.setText(thirdBenefitName);
        secondBenefitCardNumEt.setText(thirdBenefitCardNum);
        secondBenefitCardValidityTv.setText(thirdBenefitCardValidity);
        secondBenefitRateEt.setText(thirdBenefitRate);
        secondBenefitAddressEt.setText(thirdBenefitAddress);

        // An empty or null URL on the third block resets the second block's image to the
        // placeholder, so a stale picture from the deleted beneficiary does not stay visible.
        secondBenefitPositiveUrl = thirdBenefitPositiveUrl;
        secondBenefitSideUrl = thirdBenefitSideUrl;
        // A non-empty URL goes through updatePicture, which also shows the close icon; the else
        // branch undoes that by hand.
        if (!TextUtils.isEmpty(secondBenefitPositiveUrl)) {
            updatePicture(secondBenefitPositiveUrl, 4005);
        } else {
            secondBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            secondBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        }
        if (!TextUtils.isEmpty(secondBenefitSideUrl)) {
            updatePicture(secondBenefitSideUrl, 4006);
        } else {
            secondBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            secondBenefitPersonSideCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        }
    }

    /**
     * Copies the second slot into the first in the same way. DeleteFirstBenefitPersonListener
     * calls this before setBenefitThirdDataToSecondData. In the other order the third slot's
     * values would reach the first slot too, and the second beneficiary would be lost.
     */
    final void setBenefitSecondDataToFirstData() {
        String secondBenefitName = secondBenefitNameEt.getText().toString().trim();
        String secondBenefitCardNum = secondBenefitCardNumEt.getText().toString().trim();
        String secondBenefitCardValidity = secondBenefitCardValidityTv.getText().toString().trim();
        String secondBenefitRate = secondBenefitRateEt.getText().toString().trim();
        String secondBenefitAddress = secondBenefitAddressEt.getText().toString().trim();

        firstBenefitNameEt.setText(secondBenefitName);
        firstBenefitCardNumEt.setText(secondBenefitCardNum);
        firstBenefitCardValidityTv.setText(secondBenefitCardValidity);
        firstBenefitRateEt.setText(secondBenefitRate);
        firstBenefitAddressEt.setText(secondBenefitAddress);

        // The request codes 4003 and 4004 passed to updatePicture match the ones the first block's
        // photo buttons use, so the picture lands in the first block's views.
        firstBenefitPositiveUrl = secondBenefitPositiveUrl;
        firstBenefitSideUrl = secondBenefitSideUrl;
        if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
            updatePicture(firstBenefitPositiveUrl, 4003);
        } else {
            firstBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            firstBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        }
        if (!TextUtils.isEmpty(firstBenefitSideUrl)) {
            updatePicture(firstBenefitSideUrl, 4004);
        } else {
            firstBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            firstBenefitPersonSideCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        }
    }

    /**
     * Copies the third slot straight into the first. It is used on delete when the second block is
     * hidden, so there is no slot in between to pass through.
     */
    final void setBenefitThirdDataToFirstData() {
        // The locals are named "first", but they hold the third beneficiary's values. They are
        // written into the first beneficiary's fields.
        String firstBenefitName = thirdBenefitNameEt.getText().toString().trim();
        String firstBenefitNum = thirdBenefitCardNumEt.getText().toString().trim();
        // Only the displayed validity text is copied. The third beneficiary's start and end time
        // fields are not copied to the first.
        String firstBenefitValidity = thirdBenefitCardValidityTv.getText().toString().trim();
        String firstBenefitRate = thirdBenefitRateEt.getText().toString().trim();
        String firstBenefitAddress = thirdBenefitAddressEt.getText().toString().trim();
        firstBenefitNameEt.setText(firstBenefitName);
        firstBenefitCardNumEt.setText(firstBenefitNum);
        firstBenefitCardValidityTv.setText(firstBenefitValidity);
        firstBenefitRateEt.setText(firstBenefitRate);
        firstBenefitAddressEt.setText(firstBenefitAddress);

        // The photo URLs are copied along with the text. After this, both slots refer to the same
        // pictures until the third slot is cleared.
        firstBenefitPositiveUrl = thirdBenefitPositiveUrl;
        firstBenefitSideUrl = thirdBenefitSideUrl;
        if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
            // The codes 4003 and 4004 pick which image slot updatePicture refreshes: the front and
            // back of the first beneficiary's ID.
            updatePicture(firstBenefitPositiveUrl, 4003);
        } else {
            firstBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            firstBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        }
        if (!TextUtils.isEmpty(firstBenefitSideUrl)) {
            updatePicture(firstBenefitSideUrl, 4004);
        } else {
            firstBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            firstBenefitPersonSideCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        }
    }

    /**
     * Empties the third slot and returns its photos to the empty state. Visibility is left to the
     * caller, which hides the block before or after calling this.
     */
    final void clearThirdBenefitInfoData() {
        thirdBenefitNameEt.setText("");
        thirdBenefitCardNumEt.setText("");
        thirdBenefitCardValidityTv.setText("");
        thirdBenefitRateEt.setText("");
        thirdBenefitAddressEt.setText("");
        // URLs are reset to "" rather than null. getBenefitInfoStr would then send empty strings
        // for faceImg and backImg.
        thirdBenefitPositiveUrl = "";
        thirdBenefitSideUrl = "";
        // Puts both photo slots back to the empty state: camera shown, close hidden, sample image
        // restored. The start and end time fields are left as they are.
        thirdBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
        thirdBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
        thirdBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        thirdBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
        thirdBenefitPersonSideCloseIv.setVisibility(View.GONE);
        thirdBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
    }

    /**
     * Empties the second slot the same way as clearThirdBenefitInfoData. It runs when no
     * beneficiary is ticked and when the second slot is the last visible one being deleted.
     */
    final void clearSecondBenefitInfoData() {
        secondBenefitNameEt.setText("");
        secondBenefitCardNumEt.setText("");
        secondBenefitCardValidityTv.setText("");
        secondBenefitRateEt.setText("");
        secondBenefitAddressEt.setText("");
        // The same reset as the third beneficiary. The time fields stay untouched.
        secondBenefitPositiveUrl = "";
        secondBenefitSideUrl = "";
        secondBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
        secondBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
        secondBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        secondBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
        secondBenefitPersonSideCloseIv.setVisibility(View.GONE);
        secondBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
    }

    /**
     * Runs after every change in which blocks show. It writes only the titles of visible blocks,
     * so a hidden block keeps whatever title it had. The first visible block always gets the start
     * number, and a lone visible block gets no suffix.
     */
    final void updateBenefitPersonLayout() {
        // The checkbox shifts every number by one. When it is checked, the beneficiary sections
        // start at 5; when it is not, they start at 4.
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            // Visible sections are numbered in order first, second, third, skipping hidden ones. A
            // suffix 1/2/3 is added only when more than one section shows. For example, with only
            // the second and third visible and the box checked, the titles read "5、受益人信息1" and
            // "6、受益人信息2".
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    firstItemTitleTv.setText("5、受益人信息1");
                    secondItemTitleTv.setText("6、受益人信息2");
                    // When the first and second sections are visible, the third is titled only if
                    // it is also visible. A hidden section keeps whatever title it had before.
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("7、受益人信息3");
                    }

                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        firstItemTitleTv.setText("5、受益人信息1");
                        thirdItemTitleTv.setText("6、受益人信息2");
                    } else {
                        // The first block alone gets no suffix, since only one beneficiary shows.
                        firstItemTitleTv.setText("5、受益人信息");
                    }
                }
            } else {
                // With the first block hidden, the second, when visible, takes the start number
                // and the third follows it. With the second hidden too, a visible third takes the
                // start number itself, and if all are hidden nothing is written.
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        secondItemTitleTv.setText("5、受益人信息1");
                        thirdItemTitleTv.setText("6、受益人信息2");
                    } else {
                        secondItemTitleTv.setText("5、受益人信息");
                    }
                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        // A third block that shows alone takes the start number and no suffix.
                        thirdItemTitleTv.setText("5、受益人信息");
                    }
                }
            }
        } else {
            // The same table starting at 4. Example: first and third visible with second hidden
            // gives "4、受益人信息1" and "5、受益人信息2"; the first alone gives "4、受益人信息" with no suffix.
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    firstItemTitleTv.setText("4、受益人信息1");
                    secondItemTitleTv.setText("5、受益人信息2");
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("6、受益人信息3");
                    }
                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        firstItemTitleTv.setText("4、受益人信息1");
                        thirdItemTitleTv.setText("5、受益人信息2");
                    } else {
                        firstItemTitleTv.setText("4、受益人信息");
                    }
                }
            } else {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        secondItemTitleTv.setText("4、受益人信息1");
                        thirdItemTitleTv.setText("5、受益人信息2");
                    } else {
                        secondItemTitleTv.setText("4、受益人信息");
                    }
                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("4、受益人信息");
                    }
                }
            }
        }
    }

    /**
     * Glide does not start a load for a destroyed activity, so the check skips it. The ImageView
     * then keeps its current picture and no error image is shown.
     */
    private void refreshPic(String url, ImageView imageView) {
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    @Override
    public void backFinish() {
        // Back closes the form with a plain finish; no prompt is shown here.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Empty subclass that keeps the generic type List<NetWorkIndustryBean> available at runtime for
     * fastjson to parse into.
     */
    static class IndustryListType extends TypeReference<List<NetWorkIndustryBean>> {
    }

    /**
     * Confirm handler for removing the first benefit person: the data of any later visible entries
     * shifts up one slot.
     */
    static class DeleteFirstBenefitPersonListener implements DialogInterface.OnClickListener {
        /**
         * The activity whose slots this handler changes. From inside the class it reaches the
         * package-private fields and final methods directly.
         */
        final CollectionYiShenSubmitActivity activity;

        DeleteFirstBenefitPersonListener(CollectionYiShenSubmitActivity activity) {
            this.activity = activity;
        }

        /**
         * Branches on what is visible: all three blocks, first and third, or first and second.
         * With only the first showing, nothing moves and only the renumbering runs. The first
         * block is never hidden here; it receives the data of the next visible slot instead.
         */
        public void onClick(DialogInterface dialogInterface, int i) {
            if (this.activity.benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                // With all three entries shown, the second moves to first and the third to second
                // before the third slot is hidden and cleared.
                if (this.activity.benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    // Example: slots A, B and C. The first takes B, the second takes C, and the
                    // third is hidden and cleared, leaving B and C in two slots. The order of
                    // these two copies matters; see setBenefitSecondDataToFirstData.
                    this.activity.setBenefitSecondDataToFirstData();
                    this.activity.setBenefitThirdDataToSecondData();
                    // The third block is hidden before clearThirdBenefitInfoData runs. Both steps
                    // touch only the third slot, so either order gives the same screen.
                    this.activity.benefitPersonThirdLayout.setVisibility(View.GONE);
                    // With two slots left, the second shows both delete and add, ready to reveal
                    // the third again.
                    this.activity.secondBenefitPersonDelete.setVisibility(View.VISIBLE);
                    this.activity.secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                    this.activity.clearThirdBenefitInfoData();
                } else {
                    // With the first and third showing, the third moves straight into the first,
                    // the third block hides, and the first returns to its single-slot state with
                    // add only.
                    this.activity.setBenefitThirdDataToFirstData();
                    this.activity.benefitPersonThirdLayout.setVisibility(View.GONE);
                    this.activity.firstBenefitPersonDelete.setVisibility(View.GONE);
                    this.activity.firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                    this.activity.clearThirdBenefitInfoData();
                }
            } else if (this.activity.benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                // With the first and second showing, the second moves up, its block hides and is
                // wiped, and the first returns to add only.
                this.activity.setBenefitSecondDataToFirstData();
                this.activity.benefitPersonSecondLayout.setVisibility(View.GONE);
                this.activity.firstBenefitPersonDelete.setVisibility(View.GONE);
                this.activity.firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                this.activity.clearSecondBenefitInfoData();
            }
            // Runs on every path, including when only the first entry is shown and nothing else
            // changed.
            this.activity.updateBenefitPersonLayout();
        }
    }

    /**
     * Dialog button handler that does nothing, so pressing it just dismisses the dialog.
     */
    static class CancelDeleteBenefitPersonListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialogInterface, int i) {
        }
    }

    /**
     * Confirm handler for removing the second benefit person.
     */
    static class DeleteSecondBenefitPersonListener implements DialogInterface.OnClickListener {
        final CollectionYiShenSubmitActivity activity;

        DeleteSecondBenefitPersonListener(CollectionYiShenSubmitActivity activity) {
            this.activity = activity;
        }

        /**
         * Both branches need the first block visible; otherwise nothing moves and only the
         * renumbering below runs.
         */
        public void onClick(DialogInterface dialogInterface, int i) {
            // When the third entry is shown, its data moves into the second slot and the third slot is
            // hidden, so the second layout stays visible.
            if (this.activity.benefitPersonThirdLayout.getVisibility() == View.VISIBLE && this.activity.benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                this.activity.setBenefitThirdDataToSecondData();
                // Only the second and third slots change here; the first block's buttons are left
                // as they are.
                this.activity.benefitPersonThirdLayout.setVisibility(View.GONE);
                this.activity.secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                this.activity.secondBenefitPersonDelete.setVisibility(View.VISIBLE);
                this.activity.clearThirdBenefitInfoData();
            } else if (this.activity.benefitPersonThirdLayout.getVisibility() == View.GONE && this.activity.benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                // The second is the last slot: it is wiped before it hides, and the first goes
                // back to add only.
                this.activity.clearSecondBenefitInfoData();
                this.activity.benefitPersonSecondLayout.setVisibility(View.GONE);
                this.activity.firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                this.activity.firstBenefitPersonDelete.setVisibility(View.GONE);
            }
            // Runs whether or not a branch above matched.
            this.activity.updateBenefitPersonLayout();
        }
    }

    /**
     * Confirm handler for removing the third benefit person; it only hides the slot and shows the
     * second entry's add button again.
     */
    static class DeleteThirdBenefitPersonListener implements DialogInterface.OnClickListener {
        final CollectionYiShenSubmitActivity activity;

        DeleteThirdBenefitPersonListener(CollectionYiShenSubmitActivity activity) {
            this.activity = activity;
        }

        /**
         * The third entry's data is not cleared here, unlike in the other delete handlers.
         */
        public void onClick(DialogInterface dialogInterface, int i) {
            // The second block's delete button keeps its visibility. The third slot's text and
            // URLs stay in its fields, so a later tap on the second block's add shows them again.
            this.activity.benefitPersonThirdLayout.setVisibility(View.GONE);
            // Showing the second block's add again lets the third block be revealed later.
            this.activity.secondBenefitPersonAdd.setVisibility(View.VISIBLE);
            // Renumbers from the new visibility, so the remaining blocks get titles without the
            // third.
            this.activity.updateBenefitPersonLayout();
        }
    }
}
