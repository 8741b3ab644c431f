package com.seldenix.space.zh.ui.collectioninfo;
import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.PermissionsCommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    @BindView(R.id.business_license_validity_tv)//营业执照有效期
    TextView businessLicenseValidityTv;
    @BindView(R.id.contacts_card_validity_tv)//联系人身份证有效期
    TextView contactsCardValidityTv;
    @BindView(R.id.store_no_legal_person_settlement_private_ll)//非法人结算
            LinearLayout storeNoLegalPersonSettlementPrivateLl;
    @BindView(R.id.ll_is_enable_cash_collect)
    LinearLayout llIsEnableCahsCollect;
    @BindView(R.id.store_legal_card_validity_tv)//法人身份证有效期
    TextView storeLegalCardValidityTv;
    private TextView firstBenefitCardValidityTv;//第一受益人证件有效期
    private TextView secondBenefitCardValidityTv;//第二受益人证件有效期
    private TextView thirdBenefitCardValidityTv;//第三受益人证件有效期

    private String mBusinessLicenseStartTime = "";//--营业执照开始时间 yyyyMMdd
    private String mBusinessLicenseEndTime = "";//--营业执照结束时间 yyyyMMdd
    private String mLegalCardStartTime = "";//--法人身份证开始时间
    private String mLegalCardEndTime = "";//--法人身份证结束时间
    private String mContactPersonStartTime = "";//--联系人身份证开始时间
    private String mContactPersonEndTime = "";//--联系人身份证结束时间
    private String mFirstBenefitPersonStartTime = "";
    private String mFirstBenefitPersonEndTime = "";
    private String mSecondBenefitPersonStartTime = "";
    private String mSecondBenefitPersonEndTime = "";
    private String mThirdBenefitPersonStartTime = "";
    private String mThirdBenefitPersonEndTime = "";


    private int currentTimeType;//1:营业执照 2:法人身份证 3:联系人身份证 4-6:受益人1-3身份证
    private int registAccountType = 3;//--进件开户类型
    private int mIsEnableCashCollect;//-- 1为开通，-1为不开通,
    private int mIsEnableNonIndependentCashCollect;//1为开通，-1为不开通
    private int isEnableNonLegalSettlement;
    private int mIsIndependentDeploy;//0是没有独立部署，1是独立部署

    private InputMethodManager imm;
    private int childMerchantRegistAccountType;

    @Override
    public void timeChoose(String start, String end) {
        try {
            // Parsing errors are only logged, so a range that cannot be compared falls through and
            // is still accepted below.
            if (DateUtils.dateToStamp1(start) > DateUtils.dateToStamp1(end)) {
                Toasty.normal(YishengSingleSubmitActivity.this, "开始时间不能大于结束时间").show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // currentTimeType was set by showDateDialog just before the picker opened, so it decides
        // which field receives this range; any value outside 1 to 6 changes nothing.
        if (currentTimeType == 1) {
            // The picker hands back yyyy-MM-dd, but the stored fields keep yyyyMMdd, for example
            // 2024-03-05 becomes 20240305.
            mBusinessLicenseStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mBusinessLicenseEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                // The label shows the picker format, for example "2024-03-05 至 2030-03-05", while
                // the field keeps the compact form.
                start += " 至 " + end;
                businessLicenseValidityTv.setText(start);
            } else {
                businessLicenseValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 2) {
            mLegalCardStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mLegalCardEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                storeLegalCardValidityTv.setText(start);
            } else {
                storeLegalCardValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 3) {
            mContactPersonStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mContactPersonEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                contactsCardValidityTv.setText(start);
            } else {
                contactsCardValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 4) {
            mFirstBenefitPersonStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mFirstBenefitPersonEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                firstBenefitCardValidityTv.setText(start);
            } else {
                firstBenefitCardValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 5) {
            mSecondBenefitPersonStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mSecondBenefitPersonEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                secondBenefitCardValidityTv.setText(start);
            } else {
                secondBenefitCardValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 6) {
            mThirdBenefitPersonStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mThirdBenefitPersonEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                thirdBenefitCardValidityTv.setText(start);
            } else {
                thirdBenefitCardValidityTv.setText("- 至 -");
            }
        }
    }

    /**
     * which uses the same codes as currentTimeType, 1 to 6, and is stored before the picker opens
     * so timeChoose knows where to write the result.
     */
    private void showDateDialog(int which) {
        hindSoftInput();
        if (which == 1) {
            currentTimeType = which;
            // If either end is still unset, both ends start at today; a half-filled range is never
            // shown to the picker.
            if (TextUtils.isEmpty(mBusinessLicenseStartTime) || TextUtils.isEmpty(mBusinessLicenseEndTime)) {
                // timeStamp2Date is given seconds, hence the division of the millisecond clock by
                // 1000.
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                // parseServerTime takes the source format before the target format, so this call
                // turns yyyy-MM-dd into yyyyMMdd for the picker.
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "营业执照有效期");
            } else {
                // The saved yyyyMMdd values are passed in as they are, so the picker reopens on
                // the range chosen last time.
                initCustomTimePicker9(DateUtils.parseServerTime(mBusinessLicenseStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mBusinessLicenseEndTime, "yyyyMMdd", "yyyy-MM-dd"), "营业执照有效期");
            }
        } else if (which == 2) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mLegalCardStartTime) || TextUtils.isEmpty(mLegalCardEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "法人身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mLegalCardStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mLegalCardEndTime, "yyyyMMdd", "yyyy-MM-dd"), "法人身份证有效期");
            }
        } else if (which == 3) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mContactPersonStartTime) || TextUtils.isEmpty(mContactPersonEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "联系人身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mContactPersonStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mContactPersonEndTime, "yyyyMMdd", "yyyy-MM-dd"), "联系人身份证有效期");
            }
        } else if (which == 4) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mFirstBenefitPersonStartTime) || TextUtils.isEmpty(mFirstBenefitPersonEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人1身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mFirstBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mFirstBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人1身份证有效期");
            }
        } else if (which == 5) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mSecondBenefitPersonStartTime) || TextUtils.isEmpty(mSecondBenefitPersonEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人2身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mSecondBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mSecondBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人2身份证有效期");
            }
        } else if (which == 6) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mThirdBenefitPersonStartTime) || TextUtils.isEmpty(mThirdBenefitPersonEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人3身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mThirdBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mThirdBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人3身份证有效期");
            }
        }
    }

    /**
     * CodeType is the request code passed through to forResult, so the result handler can tell
     * which image slot the chosen picture belongs to.
     */
    private void photo(final int CodeType) {
        hindSoftInput();
        // Index 0 is the first menu entry, "拍照", and index 1 is "从相册选择"; any other index does
        // nothing.
        BottomMenu.show(this, new String[]{"拍照", "从相册选择"}, (text, index) -> {
            if (index == 0) {
                choosePic(true, CodeType);
            } else if (index == 1) {
                choosePic(false, CodeType);
            }
        }, true);
    }

    private void choosePic(boolean camera, final int CodeType) {
        // The picker opens only from the granted callback, after the camera and storage
        // permissions have all been requested together.
        PermissionsCommonUtils.request(YishengSingleSubmitActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "相机/文件读写",
                () -> PictureSelector.create(YishengSingleSubmitActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .isCamera(true)
                        .imageFormat(".JPEG")
                        .isZoomAnim(true)
                        .compress(true)
                        .isDragFrame(false)
                        .forResult(CodeType));


    }

    /**
     * The InputMethodManager is fetched once and kept; the keyboard is hidden only when there is a
     * focused view whose window token can be used.
     */
    private void hindSoftInput() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Loads the saved registration for storeId, sets the cash-collect and account-type state,
     * shows or hides the matching sections, then chains the pay channel query.
     */
    private void queryRegistrationInfo(String storeId) {
        Map<String, Object> requestData = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", storeId);
        // 最外层data对应参数
        requestData.put("data", jsonObject);
        // The sign is computed over the map while it holds only "data", so "sign" must be added
        // after "data" and not before.
        requestData.put("sign", ApiSignGateway.getSignAll(requestData, YishengSingleSubmitActivity.this, 1, "", true));
        //json字符串形式
        String s = JSON.toJSONString(requestData);
        //okgo请求  设置请求头内容为json 设置utf-8解码
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        OkGo.<String>post(UrlUtils.api_queryRegistrationInfo, true)
                .tag(UrlUtils.api_queryRegistrationInfo)                        // 设置请求的tag用于取消请求
                .paramsObject(requestData)//参数为json形式
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is closed here on success and in
                        // onError on failure, so each outcome needs its own dismiss.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean fastjBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = fastjBean.getData();
                            String message = fastjBean.getMessage();
                            // Only status "OK" continues; any other status shows the server's
                            // message, and an empty data field does nothing.
                            if (!StringUtils.isEmpty(fastjBean.getStatus()) && fastjBean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(data)) {
                                    RegistrationInfoDataBean fastjdataBean = JSON.parseObject(data, RegistrationInfoDataBean.class);
                                    if (null != fastjdataBean) {
                                        mIsEnableCashCollect = fastjdataBean.getIsEnableCashCollect();//1为开通，-1为不开通,
                                        mIsIndependentDeploy = fastjdataBean.getIsIndependentDeploy();
                                        mIsEnableCashCollect = fastjdataBean.getIsEnableCashCollect();
                                        mIsEnableNonIndependentCashCollect = fastjdataBean.getIsEnableNonIndependentCashCollect();//1为开通，-1为不开通
                                        //子商户且开通现金收时显示，子商户账号类型为2时隐藏
                                        if (CheckOrderCommonUtils.isChildMerchantStore() && mIsEnableCashCollect == 1) {
                                            if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                                                llIsEnableCahsCollect.setVisibility(View.GONE);
                                            } else {
                                                llIsEnableCahsCollect.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            llIsEnableCahsCollect.setVisibility(View.GONE);
                                        }

                                        // Account type comes from the two flags: both 1 gives 3,
                                        // only cash collect gives 2, only non-independent cash
                                        // collect gives 1.
                                        if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1) {
                                            registAccountType = 3;
                                        } else {
                                            if (mIsEnableCashCollect == 1) {
                                                registAccountType = 2;
                                            }
                                            if (mIsEnableNonIndependentCashCollect == 1) {
                                                registAccountType = 1;
                                            }
                                        }
                                        //-是否允许非法人结算1为允许
                                        isEnableNonLegalSettlement = fastjdataBean.getIsEnableNonLegalSettlement();
                                        //非法人结算开户
                                        if ((registAccountType == 1 || mIsIndependentDeploy == 1) && isEnableNonLegalSettlement == 1) {
                                            storeNoLegalPersonSettlementPrivateLl.setVisibility(View.VISIBLE);
                                            //子商户账号类型为2时不显示非法人结算
                                            if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                                                storeNoLegalPersonSettlementPrivateLl.setVisibility(View.GONE);
                                            }
                                        } else {
                                            storeNoLegalPersonSettlementPrivateLl.setVisibility(View.GONE);
                                        }
                                        // The form fields are filled only after the flags above
                                        // are set, and the pay channel query runs only after that,
                                        // never on failure or an empty response.
                                        updateData(fastjdataBean.getRegistrationInfo());//这里请求返回并更新数据
                                        //获取入驻通道的信息
                                        queryPayChannelRegistrationDetail(CheckOrderCommonUtils.getCheckOrderStoreId(), "2");
                                    }
                                }
                            } else {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged; the dialog was already dismissed at
                            // the top of onSuccess.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(YishengSingleSubmitActivity.this, "");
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

}
