package com.seldenix.space.zh.ui.collectioninfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelOcrBean;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh3721.organization.R;
import java.math.BigDecimal;

public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    //营业执照号
    @BindView(R.id.business_license_code_et)
    EditText businessLicenseCodeEt;

    @BindView(R.id.business_license_address_et)
    EditText businessLicenseAddressEt;

    //营业执照名称
    @BindView(R.id.business_license_name_et)
    EditText businessLicenseNameEt;
    //营业执照有效期
    @BindView(R.id.business_license_validity_tv)
    TextView businessLicenseValidityTv;
    //注册资本
    @BindView(R.id.register_capital_et)
    EditText registerCapitalEt;
    //注册资本一栏
    @BindView(R.id.rl_register_capital)
    RelativeLayout rlRegisterCapital;
    //门店法人身份证号
    @BindView(R.id.store_legal_card_num_tv)
    EditText storeLegalCardNumTv;
    @BindView(R.id.store_legal_card_validity_tv)
    TextView storeLegalCardValidityTv;

    //对公结算账户
    @BindView(R.id.corpCardNo_ll)
    LinearLayout corpCardNoLl;
    @BindView(R.id.corpCardNo_et)
    EditText corpCardNoEt;
    //结算账户
    @BindView(R.id.store_settlement_account_tv)
    EditText storeSettlementAccountTv;


    private String businessLicenseImageUrl, bankCardUrl;
    private String handleSettleAuthorityUrl;

    //非门店法人
    @BindView(R.id.not_legal_person_card_positive_camera_close_iv)
    ImageView notLegalPersonCardPositiveCameraCloseIv;
    private String notLegalPersonPositiveUrl;

    //门店法人姓名
    @BindView(R.id.store_legal_user_name_tv)
    EditText storeLegalUserNameTv;
    @BindView(R.id.not_legal_person_store_legal_card_num_tv)
    EditText notLegalPersonStoreLegalCardNumTv;

    //门店法人身份证照片
    @BindView(R.id.card_positive_iv)
    ImageView cardPositiveIv;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;
    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;
    @BindView(R.id.card_side_iv)
    ImageView cardSideIv;
    @BindView(R.id.card_side_camera_iv)
    ImageView cardSideCameraIv;
    @BindView(R.id.card_side_camera_close_iv)
    ImageView cardSideCameraCloseIv;
    private String cardPositiveImageUrl, cardSideImageUrl;

    @BindView(R.id.contacts_name_tv)
    EditText contactsNameTv;
    @BindView(R.id.contacts_card_num_tv)
    EditText contactsCardNumTv;
    //联系人身份证照片
    @BindView(R.id.contacts_card_positive_iv)
    ImageView contactsCardPositiveIv;
    @BindView(R.id.contacts_card_positive_camera_iv)
    ImageView contactsCardPositiveCameraIv;
    @BindView(R.id.contacts_card_positive_camera_close_iv)
    ImageView contactsCardPositiveCameraCloseIv;
    @BindView(R.id.contacts_card_side_iv)
    ImageView contactsCardSideIv;
    @BindView(R.id.contacts_card_side_camera_iv)
    ImageView contactsCardSideCameraIv;
    @BindView(R.id.contacts_card_side_camera_close_iv)
    ImageView contactsCardSideCameraCloseIv;
    private String contactPositiveUrl, contactSideUrl;
    @BindView(R.id.contacts_card_validity_tv)
    TextView contactsCardValidityTv;

    //受益人
    private EditText firstBenefitNameEt;
    private EditText firstBenefitAddressEt;
    private EditText firstBenefitCardNumEt;
    private TextView firstBenefitCardValidityTv;
    private EditText secondBenefitNameEt;
    private EditText secondBenefitAddressEt;
    private EditText secondBenefitCardNumEt;
    private TextView secondBenefitCardValidityTv;
    private EditText thirdBenefitNameEt;
    private EditText thirdBenefitAddressEt;
    private EditText thirdBenefitCardNumEt;
    private TextView thirdBenefitCardValidityTv;

    //第一受益人身份证照片
    private ImageView firstBenefitPersonCardPositiveIv;
    private ImageView firstBenefitPersonCardCameraPositiveIv;
    private ImageView firstBenefitPersonPositiveCloseIv;
    private ImageView firstBenefitPersonCardSideIv;
    private ImageView firstBenefitPersonCardCameraSideIv;
    private ImageView firstBenefitPersonSideCloseIv;

    private String firstBenefitPositiveUrl, firstBenefitSideUrl;

    /**
     * 1 means personal settlement and 2 means corporate settlement. This value decides where a
     * 3008 OCR result is written.
     */
    private int merchantSettlementType = 2;//1是个人,2是对公
    private String registerAddress, corpCardNo;

    //各证件有效期
    private String mBusinessLicenseStartTime = "", mBusinessLicenseEndTime = "";
    private String mLegalCardStartTime = "", mLegalCardEndTime = "";
    private String mContactPersonStartTime = "", mContactPersonEndTime = "";
    private String mFirstBenefitPersonStartTime = "", mFirstBenefitPersonEndTime = "";
    private String mSecondBenefitPersonStartTime = "", mSecondBenefitPersonEndTime = "";
    private String mThirdBenefitPersonStartTime = "", mThirdBenefitPersonEndTime = "";

    /**
     * Copies one OCR result into the form. id selects which document it came from and therefore
     * which fields change. Each field is overwritten only when its OCR value is non-empty, so
     * manual edits survive blank results. An id outside the listed values changes nothing.
     */
    private void setOrcData(PayChannelOcrBean bean, int id) {
        if (id == 3006) {//营业执照
            if (!TextUtils.isEmpty(bean.getCompanyName())) {
                businessLicenseNameEt.setText(bean.getCompanyName());
            }
            if (!TextUtils.isEmpty(bean.getLicenseNo())) {
                businessLicenseCodeEt.setText(bean.getLicenseNo());
            }
            // The validity text and both mBusinessLicense* fields change only when both dates are
            // present. The fields keep the short yyyyMMdd form, while the TextView shows
            // yyyy-MM-dd joined by " 至 ".
            if (!TextUtils.isEmpty(bean.getEstablishDate()) &&
                    !TextUtils.isEmpty(bean.getValidPeriod())) {
                businessLicenseValidityTv.setText(DateUtils.parseServerTime(bean.getEstablishDate(), "yyyyMMdd", "yyyy-MM-dd")
                        + " 至 " + DateUtils.parseServerTime(bean.getValidPeriod(), "yyyyMMdd", "yyyy-MM-dd"));
                //短格式日期（yyyyMMdd）
                mBusinessLicenseStartTime = bean.getEstablishDate();
                mBusinessLicenseEndTime = bean.getValidPeriod();
            }
            if (!TextUtils.isEmpty(bean.getLegalPerson())) {
                storeLegalUserNameTv.setText(bean.getLegalPerson());
            }
            if (!TextUtils.isEmpty(bean.getRegisterAddress())) {
                registerAddress = bean.getRegisterAddress();
                businessLicenseAddressEt.setText(registerAddress);
            }

            if (!TextUtils.isEmpty(bean.getCapital())) {
                // The capital row is shown only when the OCR result has a capital value. Otherwise
                // its visibility is left untouched.
                rlRegisterCapital.setVisibility(View.VISIBLE);
                try {
                    // stripTrailingZeros plus toPlainString normalises the OCR amount. For
                    // example, "500.000" becomes "500" and "1.50E+3" becomes "1500" rather than
                    // scientific notation.
                    BigDecimal registerCapital = new BigDecimal(bean.getCapital());
                    String str = registerCapital.stripTrailingZeros().toPlainString();
                    registerCapitalEt.setText(str);
                } catch (Exception e) {
                    registerCapitalEt.setText(bean.getCapital());
                }
            }
        }
        // 3009 and 3010 are the front and back of the store legal person's card. Both go through
        // the same branch, because either side may carry the number or the dates.
        if (id == 3009 || id == 3010) {//门店法人--OCR法人身份证信息
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                storeLegalCardNumTv.setText(bean.getIdentityNo());
            }
            // Start and end are written only as a pair. If either is empty, the earlier text and
            // the mLegalCard* fields stay as they were.
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mLegalCardStartTime = bean.getStartDate();
                // An end date containing "永久" or "长期" is treated as open-ended, so the display and
                // mLegalCardEndTime both use 20991231 in yyyyMMdd form instead of the raw text.
                // DateUtils.parseServerTime is never given those words.
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    storeLegalCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mLegalCardEndTime = "20991231";
                } else {
                    storeLegalCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mLegalCardEndTime = bean.getEndDate();
                }
            }
        }
        // Only the card number is taken for the non-legal-person card. Name and dates from this
        // OCR result are ignored.
        if (id == 3014 ||
                id == 3015) {
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                notLegalPersonStoreLegalCardNumTv.setText(bean.getIdentityNo());
            }
        }
        // 4001 to 4008 come in front/back pairs for the contact and the three beneficiaries. Each
        // pair fills the fields of one person only.
        if (id == 4001 || id == 4002) {//联系人
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                contactsCardNumTv.setText(bean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(bean.getIdentityName())) {
                contactsNameTv.setText(bean.getIdentityName());
            }
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mContactPersonStartTime = bean.getStartDate();
                // Same open-ended rule as for the store legal person. An end date containing "永久"
                // or "长期" is stored as "20991231" so mContactPersonEndTime always keeps the
                // yyyyMMdd form.
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    contactsCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mContactPersonEndTime = "20991231";
                } else {
                    contactsCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mContactPersonEndTime = bean.getEndDate();
                }
            }
        }
        if (id == 4003 || id == 4004) {//第一受益人
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                firstBenefitCardNumEt.setText(bean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(bean.getIdentityName())) {
                firstBenefitNameEt.setText(bean.getIdentityName());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                firstBenefitAddressEt.setText(bean.getAddress());
            }
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mFirstBenefitPersonStartTime = bean.getStartDate();
                // Same open-ended rule for the first beneficiary. For example, "长期" is stored as
                // "20991231" and shown through the yyyyMMdd to yyyy-MM-dd conversion.
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    firstBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mFirstBenefitPersonEndTime = "20991231";
                } else {
                    firstBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mFirstBenefitPersonEndTime = bean.getEndDate();
                }
            }
        }
        if (id == 4005 || id == 4006) {//第二受益人
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                secondBenefitCardNumEt.setText(bean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(bean.getIdentityName())) {
                secondBenefitNameEt.setText(bean.getIdentityName());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                secondBenefitAddressEt.setText(bean.getAddress());
            }
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mSecondBenefitPersonStartTime = bean.getStartDate();
                // Same open-ended rule for the second beneficiary. It writes only the
                // mSecondBenefitPerson* fields.
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    secondBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mSecondBenefitPersonEndTime = "20991231";
                } else {
                    secondBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mSecondBenefitPersonEndTime = bean.getEndDate();
                }
            }
        }
        if (id == 4007 || id == 4008) {//第三受益人
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                thirdBenefitCardNumEt.setText(bean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(bean.getIdentityName())) {
                thirdBenefitNameEt.setText(bean.getIdentityName());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                thirdBenefitAddressEt.setText(bean.getAddress());
            }
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mThirdBenefitPersonStartTime = bean.getStartDate();
                // Same open-ended rule for the third beneficiary. It writes only the
                // mThirdBenefitPerson* fields.
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    thirdBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mThirdBenefitPersonEndTime = "20991231";
                } else {
                    thirdBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mThirdBenefitPersonEndTime = bean.getEndDate();
                }
            }
        }
        // The corporate account number lands in a different field depending on
        // merchantSettlementType. With 2 it fills corpCardNoEt and shows that row. With 1 it
        // overwrites the settlement account and hides the corporate row. Any other value changes
        // only corpCardNo.
        if (id == 3008) {//对公结算账户
            // corpCardNo is overwritten even when the OCR result is empty. Only the visible text
            // falls back to "".
            corpCardNo = bean.getCorpCardNo();
            if (merchantSettlementType == 2) {
                corpCardNoLl.setVisibility(View.VISIBLE);
                corpCardNoEt.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
            } else if (merchantSettlementType == 1) {
                storeSettlementAccountTv.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
                corpCardNoLl.setVisibility(View.GONE);
            }
        }

        // A bank card result also writes storeSettlementAccountTv. Whichever of 3007 and 3008
        // arrives last decides that field's text when the type is 1.
        if (id == 3007) {//银行卡
            if (!TextUtils.isEmpty(bean.getAccountCardNo())) {
                storeSettlementAccountTv.setText(bean.getAccountCardNo());
            }
        }

    }

    /**
     * Records the uploaded image URL for the document given by id and shows the image. For ID-card
     * sides, the camera placeholder is hidden and the close button is shown, so the image can be
     * removed. Unknown ids are ignored.
     */
    private void updatePicture(String url, int id) {
        switch (id) {
            case 3006:
                businessLicenseImageUrl = url;
                refreshPic(url, uploadBusinessLicenseIv);
                uploadBusinessLicenseCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3008:
                //开户许可证
                openingPermitImageUrl = url;
                refreshPic(url, uploadOpeningPermitIv);
                uploadOpeningPermitCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3007:
                //银行卡
                bankCardUrl = url;
                refreshPic(url, uploadBankCardIv);
                uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3009:
                //门店法人 身份证正面照
                cardPositiveImageUrl = url;
                refreshPic(url, cardPositiveIv);
                cardPositiveCameraIv.setVisibility(View.GONE);
                cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3010:
                //门店法人 身份证反面照
                cardSideImageUrl = url;
                refreshPic(url, cardSideIv);
                cardSideCameraIv.setVisibility(View.GONE);
                cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3014:
                //非门店法人 身份证正面照
                notLegalPersonPositiveUrl = url;
                refreshPic(url, notLegalPersonCardPositiveIv);
                notLegalPersonCardPositiveCameraIv.setVisibility(View.GONE);
                notLegalPersonCardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3015:
                //非门店法人 身份证反面照
                notLegalPersonSideUrl = url;
                refreshPic(url, notLegalPersonCardSideIv);
                notLegalPersonCardSideCameraIv.setVisibility(View.GONE);
                notLegalPersonCardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3011:
                //店铺门头照
                storeTopImageUrl = url;
                refreshPic(url, uploadStoreTopIv);
                uploadStoreTopCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3012:
                //结算授权书
                settleAuthorityUrl = url;
                refreshPic(url, upLoadSettleAuthorityIv);
                uploadSettleAuthorityCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3013:
                //手写签名照片
                handleSettleAuthorityUrl = url;
                refreshPic(url, uploadHandleSettleAuthIv);
                uploadHandleSettleAuthCloseIv.setVisibility(View.VISIBLE);
                break;
            // From here on the URL is stored after the image load is started. Glide loads
            // asynchronously, so this order does not change what is displayed.
            case 4001:
                refreshPic(url, contactsCardPositiveIv);
                contactsCardPositiveCameraIv.setVisibility(View.GONE);
                contactsCardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                contactPositiveUrl = url;
                break;
            case 4002:
                refreshPic(url, contactsCardSideIv);
                contactsCardSideCameraIv.setVisibility(View.GONE);
                contactsCardSideCameraCloseIv.setVisibility(View.VISIBLE);
                contactSideUrl = url;
                break;
            case 4003:
                refreshPic(url, firstBenefitPersonCardPositiveIv);
                firstBenefitPersonCardCameraPositiveIv.setVisibility(View.GONE);
                firstBenefitPersonPositiveCloseIv.setVisibility(View.VISIBLE);
                firstBenefitPositiveUrl = url;
                break;
            case 4004:
                refreshPic(url, firstBenefitPersonCardSideIv);
                firstBenefitPersonCardCameraSideIv.setVisibility(View.GONE);
                firstBenefitPersonSideCloseIv.setVisibility(View.VISIBLE);
                firstBenefitSideUrl = url;
                break;
            case 4005:
                refreshPic(url, secondBenefitPersonCardPositiveIv);
                secondBenefitPersonCardCameraPositiveIv.setVisibility(View.GONE);
                secondBenefitPersonPositiveCloseIv.setVisibility(View.VISIBLE);
                secondBenefitPositiveUrl = url;
                break;
            case 4006:
                refreshPic(url, secondBenefitPersonCardSideIv);
                secondBenefitPersonCardCameraSideIv.setVisibility(View.GONE);
                secondBenefitPersonSideCloseIv.setVisibility(View.VISIBLE);
                secondBenefitSideUrl = url;
                break;
            case 4007:
                refreshPic(url, thirdBenefitPersonCardPositiveIv);
                thirdBenefitPersonCardCameraPositiveIv.setVisibility(View.GONE);
                thirdBenefitPersonPositiveCloseIv.setVisibility(View.VISIBLE);
                thirdBenefitPositiveUrl = url;
                break;
            case 4008:
                refreshPic(url, thirdBenefitPersonCardSideIv);
                thirdBenefitPersonCardCameraSideIv.setVisibility(View.GONE);
                thirdBenefitPersonSideCloseIv.setVisibility(View.VISIBLE);
                thirdBenefitSideUrl = url;
                break;
            default:
                break;
        }
    }

    /**
     * The load is skipped once the activity is destroyed, because Glide.with on a destroyed
     * activity throws. In that case the URL has already been stored by the caller.
     */
    private void refreshPic(String url, ImageView imageView) {
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }
}
