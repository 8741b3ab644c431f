/*
 * Runs an identity verification form with three modes, chosen by paired buttons and checkboxes:
 * personal details (authType 0), enterprise with a unified credit code (authType 1), and
 * enterprise with registration, organization and tax numbers (authType 2). Each mode shows its own
 * table rows. Up to three photos are picked, uploaded as Base64, and their returned server paths
 * are kept for the request. The next button validates the fields for the current mode, shows a
 * confirmation dialog, and then posts checkVerify. The response either opens the success screen
 * directly, or stores ids on the application object and shows a code dialog with a 60-second
 * countdown driven by a Timer and a Handler. The entered code then goes to checkVcodeVerify. When
 * either success screen returns RESULT_OK, this activity passes RESULT_OK back and finishes.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.bean.signcontract.AuthenticationInfoBean;
import com.seldenix.space.zh.bean.signcontract.OcrInfoBean;
import com.seldenix.space.zh.bean.signcontract.VerifyInfoBean;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.IdCarUtils;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.PhoneUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.ShowEnterpriseCertificationDialog;
import com.seldenix.space.zh.view.ShowVerificationCodeDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * The form's state lives in plain fields: the text snapshots taken on each next click, the three
 * uploaded image paths with their local counterparts, and the two mode integers. Every dialog and
 * request reads these fields rather than the views.
 */
public class IdentityAuthenticationActivity extends NormalActivity implements View.OnClickListener {//身份认证
    /**
     * The three photo slots map to imgType 0, 1 and 2 and to imgUrl, imgUrl1 and imgUrl2 in that
     * order. A slot holding a server path opens the preview on tap; an empty slot opens the
     * picker.
     */
    @BindView(R.id.ib_picture1)
    ImageView ibPicture1;
    @BindView(R.id.ib_picture2)
    ImageView ibPicture2;
    @BindView(R.id.ib_picture3)
    ImageView ibPicture3;
    /**
     * A close icon becomes visible only after an upload for its slot succeeds and the image is
     * shown. Tapping it clears that slot's server path and restores the camera placeholder.
     */
    @BindView(R.id.iv_closed1)
    ImageView ivClosed1;
    @BindView(R.id.iv_closed2)
    ImageView ivClosed2;
    @BindView(R.id.iv_closed3)
    ImageView ivClosed3;
    @BindView(R.id.btn_certification)
    Button btnCertification;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_registered)
    EditText etRegistered;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_card_info)
    TextView tvCardInfo;
    @BindView(R.id.tv_card_info1)
    TextView tvCardInfo1;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tab_phone1)
    TableRow tabPhone1;
    @BindView(R.id.tab_id)
    TableRow tabId;
    /**
     * The checkboxes are driven from code by their sibling buttons, so they mirror which mode
     * button was tapped last. initView and the company button read the credit and commercial
     * checkboxes to decide authType.
     */
    @BindView(R.id.btn_individual)
    Button btnIndividual;
    @BindView(R.id.cb_individual)
    CheckBox cbIndividual;
    @BindView(R.id.btn_company)
    Button btnCompany;
    @BindView(R.id.cb_company)
    CheckBox cbCompany;
    /**
     * The credit and commercial pairs choose between authType 1 and authType 2. Only one of the
     * two is left checked after any of the mode buttons runs.
     */
    @BindView(R.id.btn_credit)
    Button btnCredit;
    @BindView(R.id.cb_credit)
    CheckBox cbCredit;
    @BindView(R.id.btn_commercial)
    Button btnCommercial;
    @BindView(R.id.cb_commercial)
    CheckBox cbCommercial;
    @BindView(R.id.tab_name)
    TableRow tabName;
    @BindView(R.id.tab_zch)
    TableRow tabZch;
    @BindView(R.id.tab_shxydm)
    TableRow tabShxydm;
    @BindView(R.id.tab_legal_name)
    TableRow tabLegalName;
    @BindView(R.id.tab_legal_id)
    TableRow tabLegalId;
    @BindView(R.id.tab_legal_phone)
    TableRow tabLegalPhone;
    @BindView(R.id.tab_zzjgdm)
    TableRow tabZzjgdm;
    @BindView(R.id.tab_swdjh)
    TableRow tabSwdjh;
    @BindView(R.id.et_phone1)
    EditText etPhone1;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.tab_merchant_name)
    TableRow tabMerchantName;
    @BindView(R.id.lin_gsrz)
    LinearLayout linGsrz;
    @BindView(R.id.view_gsrz)
    View viewGsrz;
    @BindView(R.id.lin_gsrz1)
    LinearLayout linGsrz1;
    @BindView(R.id.et_commercial)
    EditText etCommercial;
    @BindView(R.id.et_organization)
    EditText etOrganization;
    @BindView(R.id.et_tax)
    EditText etTax;
    @BindView(R.id.tab_gszch)
    TableRow tabGszch;

    /**
     * Starts at 0 and is overwritten in onCreate by the "type" extra and then by the "authType"
     * extra, so the later key wins when both are present. It is sent as verifyType and picks the
     * operator or legal-person wording in Visibility2, Visibility3 and the confirm dialog.
     */
    int verifyType = 0;// 0:个人  1:企业
    /**
     * Chooses the validation branch in onClick, the rows shown in the confirm dialog, and the
     * businessType sent by checkVerify. Value 1 becomes "0" with creditCode; value 2 becomes "1"
     * with the three codes; value 0 sends no businessType at all.
     */
    int authType = 0;// 0:个人;1:授信认证;2:全量认证;
    @BindView(R.id.btn_last_step)
    Button btnLastStep;

    /**
     * Closes the screen without calling setResult, so the caller receives RESULT_CANCELED rather
     * than the RESULT_OK set after a successful verification.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @BindView(R.id.et_credit)
    EditText etCredit;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_legal_id)
    EditText etLegalId;
    @BindView(R.id.et_legal_phone)
    EditText etLegalPhone;
    /**
     * Read from the intent extra and possibly replaced by queryOcrInfo once isOpenVip arrives. It
     * decides whether the agreement row is shown and which rule fills openVip on the confirm
     * click.
     */
    private boolean againSignContract;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Read only when againSignContract is false at confirm time. Its checked state becomes openVip
     * "1", and unchecked becomes "0".
     */
    @BindView(R.id.checked_store_value_agreement)
    CheckBox checkedStoreValueAgreement;
    @BindView(R.id.ll_store_value_agreement)
    LinearLayout llStoreValueAgreement;

    /**
     * Receives every click registered in initView. The view id selects a branch that either
     * changes the mode and visibility, works on a photo slot, or validates and confirms.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each branch copies the current EditText values into the string fields at click time
            // and checks them in order. It stops at the first failure with a toast, so the dialog
            // and the request only ever see values that passed this click. For example, with
            // authType 1 and an empty credit code, the toast "请输入统一的社会信用代码" shows and no dialog
            // opens.
            case R.id.btn_certification://下一步
                // In personal mode the registration number is checked first, then name, phone and
                // ID number. Only the ID number gets a format check; the phone only has to be
                // non-empty.
                if (authType == 0) {
                    name = etName.getText().toString();
                    regCode = etRegistered.getText().toString();//注册号
                    phone1 = etPhone1.getText().toString();
                    idCode = etId.getText().toString();
                    if (StringUtils.isEmpty(regCode)) {
                        Toasty.normal(this, ("请输入注册号")).show();
                        return;
                    }
                    //姓名
                    if (StringUtils.isEmpty(name)) {
                        Toasty.normal(this, ("请输入姓名")).show();
                        return;
                    }
                    //手机号
                    if (StringUtils.isEmpty(phone1)) {
                        Toasty.normal(this, ("请输入手机号")).show();
                        return;
                    }
                    //身份证号
                    if (StringUtils.isEmpty(idCode)) {
                        Toasty.normal(this, ("请输入您的身份证号码")).show();
                        return;
                    }
                    // An ID number such as "12345678901234567X" passes personIdValidation. A value
                    // like "12345" fails it even though it is non-empty.
                    if (!personIdValidation(idCode)) {
                        Toasty.normal(this, ("请输入您正确的身份证号码")).show();
                        return;
                    }
                    ShowEnterpriseCertification(authType);
                } else if (authType == 1) {
                    merchantName = etMerchantName.getText().toString();
                    if (StringUtils.isEmpty(merchantName)) {
                        Toasty.normal(this, ("请输入企业名称")).show();
                        return;
                    }
                    credit = etCredit.getText().toString();
                    if (StringUtils.isEmpty(credit)) {
                        Toasty.normal(this, ("请输入统一的社会信用代码")).show();
                        return;
                    }
                    legalName = etLegalName.getText().toString();
                    if (StringUtils.isEmpty(legalName)) {
                        Toasty.normal(this, ("请输入法定代表人姓名")).show();
                        return;
                    }
                    legalId = etLegalId.getText().toString();
                    if (StringUtils.isEmpty(legalId)) {
                        Toasty.normal(this, ("请输入法定代表人身份证号码")).show();
                        return;
                    }
                    if (!personIdValidation(legalId)) {
                        Toasty.normal(this, ("请输入正确的法定代表人身份证号码")).show();
                        return;
                    }
                    legalPhone = etLegalPhone.getText().toString();
                    if (StringUtils.isEmpty(legalPhone)) {
                        Toasty.normal(this, ("请输入法定代表人手机号码")).show();
                        return;
                    }
                    ShowEnterpriseCertification(authType);
                } else if (authType == 2) {
                    merchantName = etMerchantName.getText().toString();
                    if (StringUtils.isEmpty(merchantName)) {
                        Toasty.normal(this, ("请输入企业名称")).show();
                        return;
                    }
                    //注册号
                    commercial = etCommercial.getText().toString();
                    if (StringUtils.isEmpty(commercial)) {
                        Toasty.normal(this, ("请输入工商注册号")).show();
                        return;
                    }
                    //组织机构代码
                    organization = etOrganization.getText().toString();
                    if (StringUtils.isEmpty(organization)) {
                        Toasty.normal(this, ("请输入组织机构代码")).show();
                        return;
                    }
                    //税务登记号
                    tax = etTax.getText().toString();
                    if (StringUtils.isEmpty(tax)) {
                        Toasty.normal(this, ("请输入税务登记号")).show();
                        return;
                    }
                    legalName = etLegalName.getText().toString();
                    if (StringUtils.isEmpty(legalName)) {
                        Toasty.normal(this, ("请输入法定代表人姓名")).show();
                        return;
                    }
                    legalId = etLegalId.getText().toString();
                    if (StringUtils.isEmpty(legalId)) {
                        Toasty.normal(this, ("请输入法定代表人身份证号码")).show();
                        return;
                    }
                    if (!personIdValidation(legalId)) {
                        Toasty.normal(this, ("请输入正确的法定代表人身份证号码")).show();
                        return;
                    }
                    legalPhone = etLegalPhone.getText().toString();
                    if (StringUtils.isEmpty(legalPhone)) {
                        Toasty.normal(this, ("请输入法定代表人手机号码")).show();
                        return;
                    }
                    ShowEnterpriseCertification(authType);
                }
                break;
            // Switches to authType 2 and the full-mode rows without touching verifyType or the
            // individual/company checkboxes.
            case R.id.btn_commercial:
                cbCredit.setChecked(false);
                cbCommercial.setChecked(true);
                Visibility3();
                authType = 2;
                break;
            // Prefills the legal name and phone from userName and userPhone, then keeps whichever
            // enterprise sub-mode is already checked. When credit is checked, the first block
            // unchecks commercial, so the second block cannot also run. When neither is checked,
            // authType and the visible rows stay as they were.
            case R.id.btn_company://1 企业
                cbIndividual.setChecked(false);
                cbCompany.setChecked(true);
                verifyType = 1;
                etLegalName.setText(userName);
                etLegalPhone.setText(userPhone);
                if (cbCredit.isChecked()) {
                    cbCredit.setChecked(true);
                    cbCommercial.setChecked(false);
                    Visibility2();
                    authType = 1;
                }
                if (cbCommercial.isChecked()) {
                    cbCredit.setChecked(false);
                    cbCommercial.setChecked(true);
                    Visibility3();
                    authType = 2;
                }
                break;
            // Switches to authType 1 and the credit-code rows. verifyType is left unchanged, so
            // the operator or legal-person labels follow the last individual/company choice.
            case R.id.btn_credit:
                cbCredit.setChecked(true);
                cbCommercial.setChecked(false);
                Visibility2();
                authType = 1;
                break;
            // Returns to personal mode and its rows. The credit and commercial checkboxes keep
            // their state, so a later tap on the company button restores the same enterprise
            // sub-mode.
            case R.id.btn_individual://0 个人
                cbIndividual.setChecked(true);
                cbCompany.setChecked(false);
                verifyType = 0;
                authType = 0;
                Visibility1();
                break;
            case R.id.btn_last_step://取消
                finish();
                break;
            // imgType records which slot the pending pick and upload belong to. It is read again
            // when the uploaded image's bitmap arrives, so it must still hold this slot's index at
            // that point.
            case R.id.ib_picture1://选择图片
                imgType = 0;
                // imgUrl can already be set from the "frontUrl" extra. In that case the tap goes
                // to showPic, which looks at the local path in imgUrlOld instead and shows a toast
                // if that is empty.
                if (StringUtils.isEmpty(imgUrl)) {
                    showSlectPhoto();
                } else {
                    showPic(imgType);
                }
                break;
            case R.id.ib_picture2:
                imgType = 1;
                if (StringUtils.isEmpty(imgUrl1)) {
                    showSlectPhoto();
                } else {
                    showPic(imgType);
                }
                break;
            case R.id.ib_picture3:
                imgType = 2;
                if (StringUtils.isEmpty(imgUrl2)) {
                    showSlectPhoto();
                } else {
                    showPic(imgType);
                }
                break;
            // Clears only the server path; imgUrlOld keeps the old local path. showPic is reached
            // again only after a new upload sets imgUrl, and that upload also rewrites imgUrlOld.
            case R.id.iv_closed1://删除图片
                imgUrl = "";
                ivClosed1.setVisibility(View.GONE);
                ibPicture1.setImageResource(R.mipmap.sign_camera);
                break;
            case R.id.iv_closed2:
                imgUrl1 = "";
                ivClosed2.setVisibility(View.GONE);
                ibPicture2.setImageResource(R.mipmap.sign_camera);
                break;
            case R.id.iv_closed3:
                imgUrl2 = "";
                ivClosed3.setVisibility(View.GONE);
                ibPicture3.setImageResource(R.mipmap.sign_camera);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new builder and dialog on every call and shows the dialog. It then sets row
     * visibility and text through the builder's getters. The final confirm button runs checkVerify
     * with the values captured by the last next click.
     */
    private void ShowEnterpriseCertification(final int type) {
        showEnterpriseCertificationDialogBuilder = new ShowEnterpriseCertificationDialog.Builder(this);
        showEnterpriseCertificationDialog = showEnterpriseCertificationDialogBuilder.create();
        showEnterpriseCertificationDialog.show();
        // Personal mode shows the name, ID, phone and registration rows, with the ID and phone
        // masked by IdCarUtils and PhoneUtils. Modes 1 and 2 show the legal person's ID and phone
        // as typed.
        if (type == 0) {
            showEnterpriseCertificationDialogBuilder.getMsg1().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg2().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg6().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg7().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg8().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg9().setVisibility(View.VISIBLE);
            showEnterpriseCertificationDialogBuilder.getMsg3().setText("姓名：" + name);
            showEnterpriseCertificationDialogBuilder.getMsg4().setText("证件号：" + IdCarUtils.encryptionIdCard(idCode));
            showEnterpriseCertificationDialogBuilder.getMsg5().setText("手机号：" + PhoneUtils.encryptionPhone(phone1));
            showEnterpriseCertificationDialogBuilder.getMsg9().setText("注册号：" + regCode);
        } else if (type == 1) {
            showEnterpriseCertificationDialogBuilder.getMsg1().setVisibility(View.VISIBLE);
            showEnterpriseCertificationDialogBuilder.getMsg2().setVisibility(View.VISIBLE);
            showEnterpriseCertificationDialogBuilder.getMsg6().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg7().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg8().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg9().setVisibility(View.GONE);
            // The label reads operator name when verifyType is 0 and legal-person name otherwise,
            // matching the hint text set by Visibility2 and Visibility3.
            showEnterpriseCertificationDialogBuilder.getMsg3().setText((verifyType == 0 ? "经营者姓名：" : "法人姓名：") + legalName);
            showEnterpriseCertificationDialogBuilder.getMsg4().setText("证件号：" + legalId);
            showEnterpriseCertificationDialogBuilder.getMsg5().setText("手机号：" + legalPhone);
        } else if (type == 2) {
            showEnterpriseCertificationDialogBuilder.getMsg1().setVisibility(View.VISIBLE);
            showEnterpriseCertificationDialogBuilder.getMsg2().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg6().setVisibility(View.VISIBLE);
            showEnterpriseCertificationDialogBuilder.getMsg7().setVisibility(View.VISIBLE);
            showEnterpriseCertificationDialogBuilder.getMsg8().setVisibility(View.VISIBLE);
            showEnterpriseCertificationDialogBuilder.getMsg9().setVisibility(View.GONE);
            showEnterpriseCertificationDialogBuilder.getMsg3().setText((verifyType == 0 ? "经营者姓名：" : "法人姓名：") + legalName);
            showEnterpriseCertificationDialogBuilder.getMsg4().setText("证件号：" + legalId);
            showEnterpriseCertificationDialogBuilder.getMsg5().setText("手机号：" + legalPhone);
        }
        // These five texts are set in every mode, including rows that stay hidden. Values left
        // over from another mode can sit in these fields, but checkVerify only sends the codes
        // that match businessType.
        showEnterpriseCertificationDialogBuilder.getMsg1().setText("企业名称：" + merchantName);
        showEnterpriseCertificationDialogBuilder.getMsg2().setText("统一社会信用代码：" + credit);
        showEnterpriseCertificationDialogBuilder.getMsg6().setText("工商注册号：" + commercial);
        showEnterpriseCertificationDialogBuilder.getMsg7().setText("组织机构代码：" + organization);
        showEnterpriseCertificationDialogBuilder.getMsg8().setText("税务登记号：" + tax);

        showEnterpriseCertificationDialogBuilder.getExitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEnterpriseCertificationDialog.dismiss();
            }
        });
        // Dismisses the dialog, starts the request, and then fills a new VerifyInfoBean with the
        // same values. The bean is read only in the response handlers of checkVerify and
        // checkVcodeVerify, where it is passed to the success screen.
        showEnterpriseCertificationDialogBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {// 完成
            @Override
            public void onClick(final View view) {
                showEnterpriseCertificationDialog.dismiss();

                verifyInfoBean = new VerifyInfoBean();

                // Personal mode sends the personal name, ID and phone, while modes 1 and 2 send
                // the legal person's. regCode and all three picture paths are passed in every
                // mode.
                if (type == 0) {
                    checkVerify(verifyType, name, idCode, regCode, phone1,
                            imgUrl, imgUrl1, imgUrl2,
                            merchantName, authType, credit, commercial, organization, tax);
                    verifyInfoBean.setUserName(name);
                    verifyInfoBean.setUserCard(idCode);
                    verifyInfoBean.setRegCode(regCode);
                    verifyInfoBean.setUserPhone(phone1);

                } else if (type == 1) {
                    checkVerify(verifyType, legalName, legalId, regCode, legalPhone,
                            imgUrl, imgUrl1, imgUrl2,
                            merchantName, authType, credit, commercial, organization, tax);
                    verifyInfoBean.setUserName(legalName);
                    verifyInfoBean.setUserCard(legalId);
                    verifyInfoBean.setRegCode(regCode);
                    verifyInfoBean.setUserPhone(legalPhone);
                } else if (type == 2) {
                    checkVerify(verifyType, legalName, legalId, regCode, legalPhone,
                            imgUrl, imgUrl1, imgUrl2,
                            merchantName, authType, credit, commercial, organization, tax);
                    verifyInfoBean.setUserName(legalName);
                    verifyInfoBean.setUserCard(legalId);
                    verifyInfoBean.setRegCode(regCode);
                    verifyInfoBean.setUserPhone(legalPhone);
                }

                verifyInfoBean.setVerifyType(verifyType);
                verifyInfoBean.setPicture0(imgUrl);
                verifyInfoBean.setPicture1(imgUrl1);
                verifyInfoBean.setPicture2(imgUrl2);
                verifyInfoBean.setEnterpriName(merchantName);
                verifyInfoBean.setBusinessType(authType);
                verifyInfoBean.setCreditCode(credit);
                verifyInfoBean.setBusinessCode(commercial);
                verifyInfoBean.setOrganizaCode(organization);
                verifyInfoBean.setTaxCode(tax);

                // openVip follows these rules. When the contract is being signed again and
                // isOnlyUpdateSettled is true, it is "0". When signed again without that flag,
                // mIsOpenVip "1" gives "0" and any other non-empty value gives "1"; a null or
                // empty mIsOpenVip leaves openVip unset. For a first signing, the agreement
                // checkbox decides.
                if (againSignContract) {
                    if (isOnlyUpdateSettled) {
                        verifyInfoBean.setOpenVip("0");
                    } else {
                        if (!TextUtils.isEmpty(mIsOpenVip)) {
                            if (mIsOpenVip.equals("1")) {
                                verifyInfoBean.setOpenVip("0");
                            } else {
                                verifyInfoBean.setOpenVip("1");
                            }
                        }
                    }
                } else {
                    verifyInfoBean.setOpenVip(checkedStoreValueAgreement.isChecked() ? "1" : "0");
                }
            }
        });
    }

    /**
     * Created in onCreate and used by choosePic to request the camera and storage permissions
     * before opening the picker.
     */
    private RxPermissions mRxPermissions;
    //选择照片类型
    private int imgType = 0;
    /**
     * Server paths returned by certificatesUpload or passed in extras; they are sent as picture0
     * to picture2. The imgUrlOld fields hold the local file paths of the same uploads, which
     * showPic uses for the preview.
     */
    private String imgUrl = "";
    private String imgUrl1 = "";
    private String imgUrlOld = "";
    private String imgUrlOld1 = "";
    private String imgUrlOld2 = "";
    private String imgUrl2 = "";

    /**
     * Snapshots of the form taken by the next-button validation. The confirm dialog, checkVerify,
     * the resend action and the code dialog's phone choice all read these instead of the
     * EditTexts.
     */
    String name = "";
    String regCode = "";
    String phone1 = "";
    String idCode = "";

    String merchantName = "";
    String credit = "";
    String legalName = "";
    String legalId = "";
    String legalPhone = "";

    String commercial = "";
    String organization = "";
    String tax = "";

    /**
     * Copied into the legal name and phone inputs whenever the company mode is entered, both in
     * initView and on the company button.
     */
    String userName = "";
    String userPhone = "";
    int verifyAuthType = 0;

    /**
     * Stays null until the confirm button in the certification dialog is tapped. It is then handed
     * to the success screen as a Parcelable extra named "VerifyInfoBean".
     */
    VerifyInfoBean verifyInfoBean = null;

    @Override
    public void rightMenu() {

    }

    ShowVerificationCodeDialog showMerchantLoginInfoDialog = null;
    /**
     * Static so that the static MyHanlder class can update the resend label through it without
     * holding the activity.
     */
    static ShowVerificationCodeDialog.Builder showMerchantLoginInfoDialogBuilder;

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    private LinearLayoutManager layoutManager = null;

    /**
     * The title layout type is set before super.onCreate, and ButterKnife binds after
     * setContentView. Extras are read before initView, so verifyType from the intent decides the
     * starting mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_identity_authentication);
        // Must follow setContentView; the @BindView fields stay null until this runs, and
        // everything below uses them.
        ButterKnife.bind(this);
        //设置标题参数
        showIvMenu(true, false, "身份认证");
        //设置左侧菜单图标
        setIvLeftMenuIcon();
        //设置标题背景颜色（可无）
        getToolbar().setBackgroundColor(getResources().getColor(R.color.group_merchant_main_color));
        //设置状态栏背景颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.group_merchant_main_color));
        setNavBarColor(this.getWindow());

        // Registers the activity with the app-wide AppManager.
        AppManager.getAppManager().addActivity(this);
        mRxPermissions = new RxPermissions(this);

        // Both "type" and "authType" write verifyType, and "authType" is read later, so it wins
        // when both are present. The individual checkbox is pre-checked only when the "type" value
        // is 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("type")) {
                verifyType = extras.getInt("type");
                if (verifyType == 0) {
                    cbIndividual.setChecked(true);
                }
            }
            if (extras.containsKey("frontUrl")) {
                imgUrl = extras.getString("frontUrl");
            }
            if (extras.containsKey("backUrl")) {
                imgUrl1 = extras.getString("backUrl");
            }
            if (extras.containsKey("businessLicense")) {
                imgUrl2 = extras.getString("businessLicense");
            }
            if (extras.containsKey("authType")) {
                verifyType = extras.getInt("authType");
            }
            if (extras.containsKey("againSignContract")) {
                againSignContract = extras.getBoolean("againSignContract");
            }
            if (extras.containsKey("isOnlyUpdateSettled")) {
                isOnlyUpdateSettled = extras.getBoolean("isOnlyUpdateSettled");
            }
        }

        // This initial visibility comes from the extra; queryOcrInfo can flip it later once the
        // server reports isOpenVip.
        llStoreValueAgreement.setVisibility(againSignContract ? View.GONE : View.VISIBLE);

        // Sets up the image loader used by GPreviewBuilder before showPic can open a preview.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        initView();

        // Asynchronous. When it returns OK, it overwrites the enterprise name, credit code, legal
        // ID and legal name inputs, including anything typed in the meantime.
        queryOcrInfo();
    }

    private boolean isOnlyUpdateSettled;

    /**
     * Registers this activity as the click listener for all mode buttons, photo slots, close icons
     * and bottom buttons. With verifyType 0 it starts in credit mode (authType 1 and Visibility2).
     * Otherwise the layout's initial checkbox states decide; if neither is checked, authType stays
     * 0 and no visibility method runs.
     */
    private void initView() {
        btnIndividual.setOnClickListener(this);
        btnCompany.setOnClickListener(this);
        btnCredit.setOnClickListener(this);
        btnCommercial.setOnClickListener(this);

        ibPicture1.setOnClickListener(this);
        ibPicture2.setOnClickListener(this);
        ibPicture3.setOnClickListener(this);

        ivClosed1.setOnClickListener(this);
        ivClosed2.setOnClickListener(this);
        ivClosed3.setOnClickListener(this);

        btnLastStep.setOnClickListener(this);
        btnCertification.setOnClickListener(this);

        if (verifyType == 0) {//个人
            authType = 1;
            cbCredit.setChecked(true);
            cbCommercial.setChecked(false);
            Visibility2();
        } else {
            etLegalName.setText(userName);
            etLegalPhone.setText(userPhone);
            if (cbCredit.isChecked()) {
                authType = 1;
                cbCredit.setChecked(true);
                cbCommercial.setChecked(false);
                Visibility2();
            }
            if (cbCommercial.isChecked()) {
                authType = 2;
                cbCredit.setChecked(false);
                cbCommercial.setChecked(true);
                Visibility3();
            }
        }
    }

    /**
     * Personal layout: hides every enterprise and legal-person row and shows the registration,
     * name, ID and phone rows. It also relabels the ID-card captions for the operator.
     */
    private void Visibility1() {
        tabMerchantName.setVisibility(View.GONE);
        linGsrz.setVisibility(View.GONE);
        linGsrz1.setVisibility(View.GONE);
        viewGsrz.setVisibility(View.GONE);

        tabShxydm.setVisibility(View.GONE);
        tabGszch.setVisibility(View.GONE);
        tabZzjgdm.setVisibility(View.GONE);
        tabSwdjh.setVisibility(View.GONE);

        tabZch.setVisibility(View.VISIBLE);
        tabName.setVisibility(View.VISIBLE);
        tabId.setVisibility(View.VISIBLE);
        tabPhone1.setVisibility(View.VISIBLE);
        tvPhone1.setText("实名认证手机号");
        tabLegalName.setVisibility(View.GONE);
        tabLegalId.setVisibility(View.GONE);
        tabLegalPhone.setVisibility(View.GONE);

        tvCardInfo.setText("经营者身份证");
        tvCardInfo1.setText("经营者身份证");
    }

    /**
     * Credit-code layout: shows the enterprise name, credit code and legal-person rows and hides
     * the personal rows and the three registration-code rows.
     */
    private void Visibility2() {
        tabMerchantName.setVisibility(View.VISIBLE);
        linGsrz.setVisibility(View.VISIBLE);
        linGsrz1.setVisibility(View.VISIBLE);
        viewGsrz.setVisibility(View.VISIBLE);

        tabShxydm.setVisibility(View.VISIBLE);
        tabGszch.setVisibility(View.GONE);
        tabZzjgdm.setVisibility(View.GONE);
        tabSwdjh.setVisibility(View.GONE);

        tabZch.setVisibility(View.GONE);
        tabName.setVisibility(View.GONE);
        tabId.setVisibility(View.GONE);
        tabPhone1.setVisibility(View.GONE);
        tabLegalName.setVisibility(View.VISIBLE);
        tabLegalId.setVisibility(View.VISIBLE);
        tabLegalPhone.setVisibility(View.VISIBLE);

        tvCardInfo.setText("法人身份证");
        tvCardInfo1.setText("法人身份证");
        // verifyType 0 words the title and hints for an operator and any other value for a legal
        // representative. The same split is used for the labels in the confirm dialog.
        if (verifyType == 0) {
            tvNameTitle.setText("经营者姓名");
            etLegalName.setHint("请输入经营者姓名");
            etLegalId.setHint("请输入经营者身份证号码");
            etLegalPhone.setHint("请输入经营者手机号码");
        } else {
            tvNameTitle.setText("法人姓名");
            etLegalName.setHint("请输入法定代表人姓名");
            etLegalId.setHint("请输入法定代表人身份证号码");
            etLegalPhone.setHint("请输入法定代表人手机号码");
        }
    }

    /**
     * Full layout: like Visibility2 but with the registration, organization and tax rows visible
     * in place of the credit-code row.
     */
    private void Visibility3() {
        tabMerchantName.setVisibility(View.VISIBLE);
        linGsrz.setVisibility(View.VISIBLE);
        linGsrz1.setVisibility(View.VISIBLE);
        viewGsrz.setVisibility(View.VISIBLE);

        tabShxydm.setVisibility(View.GONE);
        tabGszch.setVisibility(View.VISIBLE);
        tabZzjgdm.setVisibility(View.VISIBLE);
        tabSwdjh.setVisibility(View.VISIBLE);

        tabZch.setVisibility(View.GONE);
        tabName.setVisibility(View.GONE);
        tabId.setVisibility(View.GONE);
        tabPhone1.setVisibility(View.GONE);
        tabLegalName.setVisibility(View.VISIBLE);
        tabLegalId.setVisibility(View.VISIBLE);
        tabLegalPhone.setVisibility(View.VISIBLE);

        tvCardInfo.setText("法人身份证");
        tvCardInfo1.setText("法人身份证");
        if (verifyType == 0) {
            tvNameTitle.setText("经营者姓名");
            etLegalName.setHint("请输入经营者姓名");
            etLegalId.setHint("请输入经营者身份证号码");
            etLegalPhone.setHint("请输入经营者手机号码");
        } else {
            tvNameTitle.setText("法人姓名");
            etLegalName.setHint("请输入法定代表人姓名");
            etLegalId.setHint("请输入法定代表人身份证号码");
            etLegalPhone.setHint("请输入法定代表人手机号码");
        }
    }

    /**
     * Index 0 of the bottom menu calls choosePic with true and index 1 with false. Both open the
     * same gallery picker, differing only in whether the camera entry is shown.
     */
    private void showSlectPhoto() {
        String[] items = new String[]{"拍照", "从相册选择"};
        BottomMenu.show(IdentityAuthenticationActivity.this, items, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if (index == 0) {
                    choosePic(true);
                } else if (index == 1) {
                    choosePic(false);
                }
            }
        });
    }

    /**
     * Requests the camera and both storage permissions together, and the subscriber receives a
     * single Boolean. On true the picker opens for exactly one image with compression on,
     * returning through onActivityResult with CHOOSE_REQUEST. On false a toast explains the
     * missing permission.
     */
    private void choosePic(final boolean type) {
        mRxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Boolean permission) {
                        if (permission) {
                            PictureSelector.create(IdentityAuthenticationActivity.this)
                                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(1)
                                    .minSelectNum(1)
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .isCamera(type)// 是否显示拍照按钮
                                    .imageFormat(".JPEG")// 拍照保存图片格式后缀
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .compress(true)// 是否压缩 true or false
                                    .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            Toast.makeText(IdentityAuthenticationActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 选图及认证页面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker returns at most one item because maxSelectNum is 1. Compression
                    // is on, so the compressed path is the file that gets uploaded.
                    String picPath = selectList.get(0).getCompressPath();
                    if (!StringUtils.isEmpty(picPath)) {
                        certificatesUpload(picPath);
                    } else {
                        Toasty.normal(IdentityAuthenticationActivity.this, "图片路径为空了").show();
                    }
                }
                // 100 is the request code used when checkVerify succeeds directly, and 3003 the
                // one passed to gotoActivity after a code is verified.
                if (requestCode == 100 || requestCode == 3003) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            // A result code of 100 from any launched screen only resets the next button's label.
            case 100:
                btnCertification.setText("下一步");
                break;
        }
    }

    /**
     * Null until queryOcrInfo receives a non-empty isOpenVip. Afterwards it holds "1" or "0" and
     * feeds the openVip rule in the confirm handler.
     */
    private String mIsOpenVip;// 是否开通储值协议：1开通；0未开通

    // 查询ocr结果回显
    private void queryOcrInfo() {
        final Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        map.put("data", data);
        // The signature is computed while the map holds only "data", so the signed content never
        // includes the sign entry itself.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 1, "", true));
        String jsonObject = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        PostRequest postRequest = OkGo.post(UrlUtils.API_queryOcrInfo, true)
                .tag(UrlUtils.API_queryOcrInfo)
                .paramsObject(map)
                .upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    GatewayReturnBean taskBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String rows = taskBean.getData();
                    if (!StringUtils.isEmpty(taskBean.getStatus()) && taskBean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(rows)) {
                            final OcrInfoBean ocrInfoBean = JSONObject.parseObject(rows, OcrInfoBean.class);
                            if (ocrInfoBean != null) {
                                String name = ocrInfoBean.getName();// 姓名
                                String idCard = ocrInfoBean.getIdentityNo();// 身份证
                                String creditCode = ocrInfoBean.getLicenseNo();// 营业执照号
                                String merchantName = ocrInfoBean.getCompanyName();// 商户名称
                                String isOpenVip = ocrInfoBean.getIsOpenVip();// 是否是付费会员：1是；0否

                                // A value of "1" hides the agreement row and switches the screen
                                // to againSignContract true; any other non-empty value shows the
                                // row and sets it false. An empty value leaves the extra-derived
                                // state untouched.
                                if (!TextUtils.isEmpty(isOpenVip)) {
                                    if (isOpenVip.equals("1")) {
                                        mIsOpenVip = "1";
                                        llStoreValueAgreement.setVisibility(View.GONE);
                                        againSignContract = true;// 已购买过会员标志就不展示储值协议
                                    } else {
                                        mIsOpenVip = "0";
                                        llStoreValueAgreement.setVisibility(View.VISIBLE);
                                        againSignContract = false;// false：需要展示储值协议
                                    }
                                }

                                // Null or empty values become empty text. The personal-mode inputs
                                // (name, ID, phone, registration number) are not filled from this
                                // result.
                                etMerchantName.setText(TextUtils.isEmpty(merchantName) ? "" : merchantName);
                                etCredit.setText(TextUtils.isEmpty(creditCode) ? "" : creditCode);
                                etLegalId.setText(TextUtils.isEmpty(idCard) ? "" : idCard);
                                etLegalName.setText(TextUtils.isEmpty(name) ? "" : name);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure is only printed, so the form keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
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

    //证件上传
    private void certificatesUpload(final String picPath) {
        String fileBase64 = "";
        String suffix = picPath.substring(picPath.lastIndexOf("."), picPath.length()).toLowerCase();
        String doc;
        if (suffix.equals(".jpg") || picPath.substring(picPath.lastIndexOf("."), picPath.length()).toLowerCase().equals(".jpeg")) {
            doc = ".jpg";
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            Bitmap mBitmap = BitmapUtil.scaleImageZeroEight(bitmap);
            fileBase64 = BitmapUtil.bitmapToBase64(mBitmap);
        } else if (picPath.substring(picPath.lastIndexOf("."), picPath.length()).toLowerCase().equals(".png")) {
            doc = ".png";
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            Bitmap mBitmap = BitmapUtil.scaleImageZeroEight(bitmap);
            fileBase64 = BitmapUtil.bitmapToBase64(mBitmap);
        } else {
            // Any other suffix still sends the request, but with an empty fileBase64 and an empty
            // fileSuffix.
            doc = "";
        }
        final Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("fileBase64", fileBase64);
        data.put("fileSuffix", doc);
        map.put("data", data);
        // As in queryOcrInfo, the sign is computed over the map before it is inserted.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 1, "", true));
        String jsonObject = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        PostRequest postRequest = OkGo.post(UrlUtils.API_certificatesUpload, true)
                .tag(UrlUtils.API_certificatesUpload)
                .paramsObject(map)
                .upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the progress dialog opened in onStart; onError closes it too, so both
                // outcomes clear it.
                dismissProgressDialog();
                try {
                    GatewayReturnBean taskBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String rows = taskBean.getData();
                    if (!StringUtils.isEmpty(taskBean.getStatus()) && taskBean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(rows)) {
                            JSONObject jsonObject = JSONObject.parseObject(rows);
                            // The server path is stored only inside onResourceReady, after Glide
                            // has decoded the local file. If the local decode fails, the slot
                            // shows icon_dinner and its path and close icon stay as they were.
                            if (jsonObject != null && jsonObject.containsKey("imagePath")) {
                                 String imagePath = jsonObject.getString("imagePath");
                                 Glide.with(IdentityAuthenticationActivity.this).asBitmap()
                                    .load(picPath)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            if (bitmap != null) {
                                                // imgType is read at callback time to choose both
                                                // the ImageView and the pair of path fields, so the
                                                // bitmap and paths land in whichever slot was tapped
                                                // last.
                                                if (imgType == 0) {
                                                    ibPicture1.setImageBitmap(bitmap);
                                                } else if (imgType == 1) {
                                                    ibPicture2.setImageBitmap(bitmap);
                                                } else if (imgType == 2) {
                                                    ibPicture3.setImageBitmap(bitmap);
                                                }
                                                if (imgType == 0) {
                                                    imgUrlOld = picPath;
                                                    imgUrl = imagePath;
                                                    ivClosed1.setVisibility(View.VISIBLE);
                                                } else if (imgType == 1) {
                                                    imgUrlOld1 = picPath;
                                                    imgUrl1 = imagePath;
                                                    ivClosed2.setVisibility(View.VISIBLE);
                                                } else if (imgType == 2) {
                                                    imgUrlOld2 = picPath;
                                                    imgUrl2 = imagePath;
                                                    ivClosed3.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }

                                        // Shows the error icon in the current slot without
                                        // touching the stored paths.
                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            if (imgType == 0) {
                                                ibPicture1.setImageResource(R.mipmap.icon_dinner);
                                            } else if (imgType == 1) {
                                                ibPicture2.setImageResource(R.mipmap.icon_dinner);
                                            } else if (imgType == 2) {
                                                ibPicture3.setImageResource(R.mipmap.icon_dinner);
                                            }
                                        }
                                    });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * String.matches needs the whole string to match. It accepts 17 digits followed by an
     * uppercase X, exactly 15 digits, or exactly 18 digits. For example, "12345678901234567x" with
     * a lowercase x fails, and no checksum is verified.
     */
    public boolean personIdValidation(String idCard) {
        String regex = "[0-9]{17}X";
        if (idCard.matches(regex)) return true;
        regex = "[0-9]{15}";
        if (idCard.matches(regex)) return true;
        regex = "[0-9]{18}";
        return idCard.matches(regex);
    }

    /**
     * Sends a flat, signed JSON body; the sign is computed over all other entries before it is
     * added. On status "OK", code 2000 leads to the code dialog and code 0 goes straight to the
     * success screen. On "ERROR" the server message, or a default text, is shown in a dialog.
     */
    private void checkVerify(int verifyType,
                             String userName, String userCard, String regCode, String userPhone,
                             String picture0, String picture1, String picture2,
                             String enterpriName, int businessType,
                             String creditCode,
                             String businessCode, String organizaCode, String taxCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("verifyType", verifyType);
        params.put("enterpriName", enterpriName);
        // authType 1 is sent as businessType "0" with only the credit code, and 2 as "1" with the
        // three registration codes. authType 0 sends neither businessType nor any code.
        if (businessType == 1) { // 0个体;1企业
            params.put("businessType", "0");
            params.put("creditCode", creditCode);
        } else if (businessType == 2) {
            params.put("businessType", "1");
            params.put("businessCode", businessCode);
            params.put("organizaCode", organizaCode);
            params.put("taxCode", taxCode);
        }
        params.put("userName", userName);
        params.put("userCard", userCard);
        params.put("userPhone", userPhone);
        params.put("picture0", picture0);
        params.put("picture1", picture1);
        params.put("picture2", picture2);

        params.put("sysCode", "1006");
        params.put("sign", ApiSign.getSignObject(params, "YOUR_API_SIGN_KEY"));
        String jsonObject = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        // Unlike the gateway calls above, only the JSON body is attached here, without
        // paramsObject.
        PostRequest postRequest = OkGo.post(UrlUtils.API_group_store_checkVerify)
                .tag(UrlUtils.API_group_store_checkVerify)
                .upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart before any result dialog or toast is
                // shown.
                com.kongzue.dialog.v2.WaitDialog.dismiss();

                boolean isEmpty = StringUtils.isEmpty(response.body().toString());
                if (isEmpty) {
                    MessageDialog.show(IdentityAuthenticationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 api3 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = api3.getStatus();
                    String message = api3.getMessage();
                    int rows = api3.getCode();
                    // Only codes 2000 and 0 under status "OK" lead anywhere; any other code ends
                    // the request with only the wait dialog closed.
                    if (status.equals("OK")) {
                        if (rows == 2000) {
                            AuthenticationInfoBean api2 = JSONObject.parseObject(message, new TypeReference<AuthenticationInfoBean>() {
                            });

                            // The verify id and key are kept on the application object so that
                            // checkVcodeVerify can send them once the user enters the code. The
                            // code path therefore only works after this branch has run.
                            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                            app.imdata.setCheckVerifyId(api2.getVerifyId());
                            app.imdata.setCheckPersonalKey(api2.getPersonalIdentity3Key());
                            app.imdata.setCheckTaskId(api2.getTaskId());

                            showVerificationCode();
                            startCountdown();
                        } else if (rows == 0) {
                            // The success screen opens with verifyAuthType 1 and request code 100,
                            // which onActivityResult turns into this screen's own RESULT_OK and
                            // finish.
                            Toasty.success(IdentityAuthenticationActivity.this, "" + message).show();
                            Intent intent = new Intent(IdentityAuthenticationActivity.this, AuthenticationSuccessfulActivity.class);
                            intent.putExtra("verifyAuthType", 1);
                            intent.putExtra("VerifyInfoBean", verifyInfoBean);
                            startActivityForResult(intent, 100);
                        }
                    } else if (status.equals("ERROR")) {
                        String err = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(message)) {
                            err = message;
                        }
                        MessageDialog.show(IdentityAuthenticationActivity.this, "", "\n" + err);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                // Network failures show a fixed message in a dialog.
                MessageDialog.show(IdentityAuthenticationActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                com.kongzue.dialog.v2.WaitDialog.show(IdentityAuthenticationActivity.this, "认证中");
            }
        });
    }

    /**
     * Shared across instances. startCountdown creates a timer when none exists, and MyHanlder
     * cancels it and sets it back to null when the count reaches 0.
     */
    static Timer cTimer = null;
    //计时器
    static int CURR_COUNT = 60;

    /**
     * Resets the count to 60 and schedules a task that fires at once and then every 1000 ms. Each
     * tick posts the current count to the handler before decrementing it, so the label goes 60,
     * 59, ... down to 0: 61 messages over 60 seconds.
     */
    public void startCountdown() { //获取验证码计时
        if (cTimer == null) {
            cTimer = new Timer();
        }
        CURR_COUNT = 60;
        cTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                final Message msg2 = new Message();
                // Post-decrement: the message carries the value before it is lowered, so the first
                // message is 60 and the last is 0.
                msg2.what = CURR_COUNT--;
                hanlder.sendMessage(msg2);
            }
        }, 0, 1000);
    }

    //handler类接收消息，用于修改ui
    private MyHanlder hanlder = new MyHanlder(this);

    //定义handler类，继承Handler
    private static class MyHanlder extends Handler {
        private WeakReference<IdentityAuthenticationActivity> weakReference;

        public MyHanlder(IdentityAuthenticationActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IdentityAuthenticationActivity activity = weakReference.get();
            if (activity != null) {
                super.handleMessage(msg);
                // At 0 the timer is cancelled and set to null so the next countdown gets a fresh
                // one, and the label becomes tappable as "重新获取". Any other value disables the
                // label and shows the seconds; for example, 42 shows "42S重新发送".
                if (msg.what == 0) {
                    if (cTimer != null) {
                        cTimer.cancel();
                        cTimer = null;
                    }
                    showMerchantLoginInfoDialogBuilder.getMsg2().setText("重新获取");
                    showMerchantLoginInfoDialogBuilder.getMsg2().setEnabled(true);
                } else {
                    showMerchantLoginInfoDialogBuilder.getMsg2().setText(msg.what + "S重新发送");
                    showMerchantLoginInfoDialogBuilder.getMsg2().setEnabled(false);
                }
            }
        }
    }

    /**
     * Creates a new code dialog each time. Its exit button only dismisses it, the resend label
     * runs checkVerify again, and the confirm button sends the entered code to checkVcodeVerify.
     */
    private void showVerificationCode() { //填入验证码
        showMerchantLoginInfoDialogBuilder = new ShowVerificationCodeDialog.Builder(this);
        showMerchantLoginInfoDialog = showMerchantLoginInfoDialogBuilder.create();
        showMerchantLoginInfoDialog.show();

        // phone1 is used whenever it holds text; otherwise the legal person's phone is shown.
        // phone1 is filled only by the personal-mode validation.
        String phoneNumber = "";
        if (!TextUtils.isEmpty(phone1)) {
            phoneNumber = phone1;
        } else {
            phoneNumber = legalPhone;
        }
        showMerchantLoginInfoDialogBuilder.getMsg1().setText("系统已将验证码发送到+" + PhoneUtils.encryptionPhone(phoneNumber)
                + "   输入验证码意味着您确认合同内容并且签订此合同！");
        showMerchantLoginInfoDialogBuilder.getExitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMerchantLoginInfoDialog.dismiss();
            }
        });
        // The resend label submits the same data to checkVerify again, which requests a new code
        // and reopens this dialog with a fresh countdown.
        showMerchantLoginInfoDialogBuilder.getMsg2().setOnClickListener(view -> {
            showMerchantLoginInfoDialog.dismiss();
            // authType 0 resends the personal fields and any other mode the legal-person fields,
            // matching the branches in the confirmation dialog.
            if (authType == 0) {
                checkVerify(verifyType, name, idCode, regCode, phone1,
                        imgUrl, imgUrl1, imgUrl2,
                        merchantName, authType, credit, commercial, organization, tax);
            } else {
                checkVerify(verifyType, legalName, legalId, regCode, legalPhone,
                        imgUrl, imgUrl1, imgUrl2,
                        merchantName, authType, credit, commercial, organization, tax);
            }
        });
        // 完成
        showMerchantLoginInfoDialogBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is only checked for being non-empty. The dialog closes before the
                // request, so a wrong code is reported in a separate message dialog.
                final String code = showMerchantLoginInfoDialogBuilder.getEtCode().getText().toString();
                if (!StringUtils.isEmpty(code)) {
                    showMerchantLoginInfoDialog.dismiss();
                    checkVcodeVerify(code);
                } else {
                    Toasty.normal(IdentityAuthenticationActivity.this, "请输入验证码").show();
                }
            }
        });
    }

    /**
     * Posts the phone number, token and a fixed type to the SMS code endpoint, signed over the
     * other three entries. A server "OK" shows its message as a success toast, and "ERROR" shows
     * the message or a default in a dialog.
     */
    private void getVerification(String cellPhone, String token) {

        Map<String, String> params = new HashMap<>();
        params.put("cellPhone", cellPhone);
        params.put("type", "125");
        params.put("token", token);
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        String jsonObject = com.alibaba.fastjson.JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        PostRequest postRequest = OkGo.post(UrlUtils.API_commonController_getmsAuthCode)
                .tag(UrlUtils.API_commonController_getmsAuthCode)
                .upRequestBody(body);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();

                boolean isEmpty = StringUtils.isEmpty(response.body().toString());
                if (isEmpty) {
                    MessageDialog.show(IdentityAuthenticationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 api3 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = api3.getStatus();
                    String message = api3.getMessage();
                    if (status.equals("OK")) {
                        api3.getRows();
                        Toasty.success(IdentityAuthenticationActivity.this, message).show();
                    } else if (status.equals("ERROR")) {
                        String err = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(message)) {
                            err = message;
                        }
                        MessageDialog.show(IdentityAuthenticationActivity.this, "", "\n" + err);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                MessageDialog.show(IdentityAuthenticationActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                com.kongzue.dialog.v2.WaitDialog.show(IdentityAuthenticationActivity.this, "发送中...");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the entered code together with the verify id and key that checkVerify stored on the
     * application object. On status "OK", gotoActivity opens the success screen with
     * verifyAuthType 0 and request code 3003, which onActivityResult turns into RESULT_OK and
     * finish.
     */
    private void checkVcodeVerify(String code) {
        Map<String, String> params = new HashMap<>();
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        String verifyId = app.imdata.getCheckVerifyId();
        String idKey = app.imdata.getCheckPersonalKey();
        params.put("verifyId", verifyId);// 签署id
        params.put("personalIdentity3Key", idKey);// 身份key
        params.put("vcode", code);

        params.put("sysCode", "1006");
        // Signed over verifyId, personalIdentity3Key, vcode and sysCode before the sign itself is
        // added.
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        String jsonObject = com.alibaba.fastjson.JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        PostRequest postRequest = OkGo.post(UrlUtils.API_group_store_checkVcodeVerify)
                .tag(UrlUtils.API_group_store_checkVcodeVerify)
                .upRequestBody(body);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();

                boolean isEmpty = StringUtils.isEmpty(response.body().toString());
                if (isEmpty) {
                    MessageDialog.show(IdentityAuthenticationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 api3 = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = api3.getStatus();
                    String message = api3.getMessage();
                    if (status.equals("OK")) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("verifyAuthType", 0);
                        mBundle.putParcelable("VerifyInfoBean", verifyInfoBean);
                        gotoActivity(IdentityAuthenticationActivity.this,
                                AuthenticationSuccessfulActivity.class, mBundle, true, 3003);
                    } else if (status.equals("ERROR")) {
                        String err = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(message)) {
                            err = message;
                        }
                        MessageDialog.show(IdentityAuthenticationActivity.this, "", "\n" + err);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                MessageDialog.show(IdentityAuthenticationActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                com.kongzue.dialog.v2.WaitDialog.show(IdentityAuthenticationActivity.this, "加载中...");
            }
        });
    }

    /**
     * Previews the local file path kept from the upload, not the server path. A slot filled only
     * from an intent extra therefore has no local path and gets the "no image" toast.
     */
    private void showPic(int type) {//展示大图
        String picurl = "";
        if (type == 0) {
            picurl = imgUrlOld;
        } else if (type == 1) {
            picurl = imgUrlOld1;
        } else if (type == 2) {
            picurl = imgUrlOld2;
        }
        if (!StringUtils.isEmpty(picurl)) {
            // The list always holds one entry, so the loop below runs once and the preview starts
            // at index 0.
            ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
            ThumbViewInfo mThumbViewInfo = new ThumbViewInfo(picurl);
            mThumbViewInfoList.add(mThumbViewInfo);
            if (mThumbViewInfoList != null && mThumbViewInfoList.size() > 0) {
                for (int i = 0; i < mThumbViewInfoList.size(); i++) {
                    Rect bounds = new Rect();
                    ImageView thumbView = null;
                    if (type == 0) {
                        thumbView = findViewById(R.id.ib_picture1);
                    } else if (type == 1) {
                        thumbView = findViewById(R.id.ib_picture2);
                    } else if (type == 2) {
                        thumbView = findViewById(R.id.ib_picture3);
                    }
                    if (thumbView != null) {
                        // Records where the thumbnail sits on screen, so the preview can start its
                        // zoom from that position.
                        thumbView.getGlobalVisibleRect(bounds);
                        mThumbViewInfoList.get(i).setBounds(bounds);
                    }
                }
            }
            if (mThumbViewInfoList != null && mThumbViewInfoList.size() > 0) {
                GPreviewBuilder.from(this)
                        .to(ImageLookActivity.class) // 自定义的预览页面
                        .setData(mThumbViewInfoList)// 图片组
                        .setCurrentIndex(0)// 当前预览的图片，可以控制图片位置
                        .setSingleFling(true)//是否在黑屏区域点击返回
                        .setType(GPreviewBuilder.IndicatorType.Dot) // 小圆点  IndicatorType.Number  数字
                        .start();//启动
            }
        } else {
            Toasty.normal(IdentityAuthenticationActivity.this, "没有图片无法查看哦～").show();
        }
    }

    //图片加载配置
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_dinner)
            .error(R.mipmap.icon_dinner)
            .priority(Priority.HIGH);
    /**
     * Rebuilt on every call to ShowEnterpriseCertification; the confirm and exit listeners reach
     * the current dialog through these fields.
     */
    ShowEnterpriseCertificationDialog showEnterpriseCertificationDialog = null;
    ShowEnterpriseCertificationDialog.Builder showEnterpriseCertificationDialogBuilder = null;
}
