/*
 * Collects the qualification material for a takeaway store (five photos plus name, ID number and
 * credit code) and submits it for the store code passed in the intent. Each photo goes from a
 * bottom menu to a permission request and a single-image picker, keyed by a request code from 6001
 * to 6005, and comes back in onActivityResult. All five images are uploaded to the delivery
 * qualification endpoint, whose returned imgHash is stored in a field and shown in the matching
 * ImageView. The ID card sides and the business license are also uploaded to the certificate
 * endpoint, and the returned image paths feed an OCR call that prefills the text fields.
 * Submitting checks that every hash and text value is present, then posts them all and finishes
 * with RESULT_OK when the gateway status is "OK".
 */
package com.seldenix.space.zh.ui.takeaway;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelOcrBean;
import com.seldenix.space.zh.bean.takeaway.QualificationBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.seldenix.space.zh.utils.PermissionsCommonUtils;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 提交外卖资料页
 */
public class SubmitTakeawayInfoActivity extends NormalActivity {

    @BindView(R.id.idcard_front_iv)
    ImageView idcard_front_iv;
    @BindView(R.id.idcard_back_iv)
    ImageView idcard_back_iv;
    @BindView(R.id.hand_photo_iv)
    ImageView hand_photo_iv;
    @BindView(R.id.food_safety_iv)
    ImageView food_safety_iv;
    @BindView(R.id.submit_takeaway_tv)
    TextView submit_takeaway_tv;
    @BindView(R.id.idcard_business_license_iv)
    ImageView idcard_business_license_iv;
    @BindView(R.id.et_store_user_name)
    EditText et_store_user_name;
    @BindView(R.id.et_idcard_num)
    EditText et_idcard_num;
    @BindView(R.id.et_social_credit_code)
    EditText et_social_credit_code;

    /**
     * Store code from the launching intent; sent with every delivery upload and with the final
     * create request.
     */
    private String storeCode;
    /**
     * The five *Id fields hold the imgHash values returned by uploadFengniaoPic;
     * submitTakeawayData requires each of them to be non-empty, and submitNet sends them as the
     * picture hash fields.
     */
    private String cardIdFrontId;
    private String cardIdBackId;
    private String businessLicenseId;
    private String handleSettleAuthid;
    private String foodSafetyId;

    /**
     * Image paths returned by the certificate upload, set only for codes 6001 to 6003 and read by
     * ocrPicHandle and orcUpload.
     */
    private String cardIdFrontUrl;
    private String cardIdBackUrl;
    private String businessLicenseUrl;
    private String handleSettleAuthUrl;
    private String foodSafetyUrl;
    /**
     * Created lazily by hindSoftInput on first use.
     */
    private InputMethodManager imm;
    /**
     * These three are filled from the edit texts only inside submitTakeawayData, just before
     * submitNet reads them.
     */
    private String storeUserName;
    private String idCardNum;
    private String socialCreditCode;
    /**
     * Existing data passed in by the caller; it may be null, and it is used only to prefill the
     * text fields.
     */
    private QualificationBean qualificationBean;


    /**
     * Shared by refreshPic: the default icon is shown while loading and on failure, and the image
     * is fitted inside the view.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH).fitCenter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_takeaway_info);
        // Binding has to happen before initData and initLisener, since both touch the bound views.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "提交资料", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setNavBarColor(getWindow());//底部虚拟键盘背景
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        // Neither extra is checked; a missing storeCode stays null and is sent as such.
        Intent intent = getIntent();
        qualificationBean = (QualificationBean)intent.getSerializableExtra("qualificationBean");
        storeCode = intent.getStringExtra("storeCode");
        initView();
        initData();
        initLisener();

    }

    /**
     * Copies only non-empty values, so a blank field in the bean leaves the edit text as it is.
     */
    private void initData() {
        if (qualificationBean != null) {
            String contactName = qualificationBean.getContactName();
            if (!TextUtils.isEmpty(contactName)) {
                et_store_user_name.setText(contactName);
            }
            String idCard = qualificationBean.getIdCard();
            if (!TextUtils.isEmpty(idCard)) {
                et_idcard_num.setText(idCard);
            }
            String creditCode = qualificationBean.getCreditCode();
            if (!TextUtils.isEmpty(creditCode)) {
                et_social_credit_code.setText(creditCode);
            }
        }
    }

    /**
     * Each image view passes its own request code, which travels through photo, choosePic, the
     * picker result and both uploads until updatePicture maps it back: 6001 front of ID card, 6002
     * back, 6003 business license, 6004 hand-held photo, 6005 food safety license.
     */
    private void initLisener() {
        idcard_front_iv.setOnClickListener(view -> {
            photo(6001);
        });
        idcard_back_iv.setOnClickListener(view -> {
            photo(6002);
        });
        idcard_business_license_iv.setOnClickListener(view -> {
            photo(6003);
        });
        hand_photo_iv.setOnClickListener(view -> {
            photo(6004);
        });
        food_safety_iv.setOnClickListener(view -> {
            photo(6005);
        });
        submit_takeaway_tv.setOnClickListener(view -> {
            submitTakeawayData();
        });
    }

    /**
     * Checks run in form order, mixing photos and text, so only the first missing item is
     * reported; each failure shows a toast and returns without sending anything.
     */
    private void submitTakeawayData() {
        if (TextUtils.isEmpty(cardIdFrontId)) {
            Toasty.normal(this, "请上传身份证正面照").show();
            return;
        }
        if (TextUtils.isEmpty(cardIdBackId)) {
            Toasty.normal(this, "请上传身份证背面照").show();
            return;
        }
        // The cleaned text is stored in the field so submitNet sends exactly the value that was
        // checked.
        storeUserName = StringUtil.trimAll(et_store_user_name.getText().toString().trim());
        if (TextUtils.isEmpty(storeUserName)) {
            Toasty.normal(this, "请输入姓名").show();
            return;
        }
        idCardNum = StringUtil.trimAll(et_idcard_num.getText().toString().trim());
        if (TextUtils.isEmpty(idCardNum)) {
            Toasty.normal(this, "请输入身份证号").show();
            return;
        }
        if (TextUtils.isEmpty(businessLicenseId)) {
            Toasty.normal(this, "请上传营业执照").show();
            return;
        }
        socialCreditCode = StringUtil.trimAll(et_social_credit_code.getText().toString().trim());
        if (TextUtils.isEmpty(socialCreditCode)) {
            Toasty.normal(this, "请输入统一社会信用代码").show();
            return;
        }
        if (TextUtils.isEmpty(handleSettleAuthid)) {
            Toasty.normal(this, "请上传店主手持照片").show();
            return;
        }
        if (TextUtils.isEmpty(foodSafetyId)) {
            Toasty.normal(this, "请上传食品安全执照照片").show();
            return;
        }

        submitNet();

    }

    /**
     * Builds a map of {"data": {...}, "sign": ...}; the signature is computed over the map while
     * it holds only "data", so the sign key is not part of its own input.
     */
    private void submitNet() {
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeCode", storeCode);
        data.put("contactName", storeUserName);
        data.put("idCard", idCardNum);
        data.put("creditCode", socialCreditCode);
        data.put("ownerIdPicFrontHash", cardIdFrontId);
        data.put("ownerIdPicBackHash", cardIdBackId);
        data.put("businessLicencePicHash", businessLicenseId);
        data.put("handheldLicencePicHash", handleSettleAuthid);
        data.put("foodLicensePicHash", foodSafetyId);
        map.put("data", data);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String api = UrlUtils.API_fengNiaoDeliveryCreateShop;
        // onStart shows the progress dialog and both onSuccess and onError dismiss it, so the user
        // cannot submit twice while the request is in flight.
        OkGo.<String>post(api, true, true, this)
                .tag(api)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // A status that is empty or not "OK" shows the server message in a dialog
                        // and keeps the page open; "OK" shows the message as a toast, returns
                        // RESULT_OK to the caller and closes.
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                                MessageDialog.show(SubmitTakeawayInfoActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                            Toasty.normal(SubmitTakeawayInfoActivity.this, message).show();
                            setResult(Activity.RESULT_OK);
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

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
     * Finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Base class callbacks that this page does not need.
     */
    @Override
    public void btnSave() {

    }

    /**
     * Hides the keyboard before showing the camera and album menu; index 0 is the camera entry and
     * index 1 the album entry.
     */
    private void photo(int type) {
        hindSoftInput();//隐藏键盘
        //底部菜单弹窗
        String[] stringItems = {"拍照", "从相册选择"};
        BottomMenu.show(this, stringItems, (text, index) -> {
                    if (index == 0) {
                        choosePic(true, type);//拍照
                    } else if (index == 1) {
                        choosePic(false, type);//相册
                    }

                }, true
        );
    }

    /**
     * Requests camera and storage permission, then opens the picker limited to exactly one image
     * with compression on; the chosen file returns to onActivityResult with type as the request
     * code.
     */
    private void choosePic(boolean isCamera, int type) {
        //需要存储权限、需要相机权限
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsCommonUtils.request(this, permission, "相机/文件读写", () -> PictureSelector.create(SubmitTakeawayInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .compress(true) //压缩
                .isDragFrame(false)
                .forResult(type));
    }

    /**
     * The window token comes from the focused view, so nothing is hidden when no view has focus.
     */
    private void hindSoftInput() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so an earlier upload for the same slot stays in effect.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //身份证正面照片
                case 6001:
                case 6002:
                case 6003:
                case 6004:
                case 6005: {
                    //实例化集合单元
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // The picker allows exactly one image and compresses it, so the first item's
                    // compressed path is the file to upload.
                    String picPath = result.get(0).getCompressPath();
                    if (!StringUtils.isEmpty(picPath)) {
                        // Only the two ID card sides and the license also go to the certificate
                        // upload, which feeds OCR; all five go to the delivery upload. The two
                        // requests run independently.
                        if (requestCode == 6001 || requestCode == 6002 || requestCode == 6003) {
                            uploadPic(picPath, requestCode);//上传证件图片，用于识别
                        }
                        uploadFengniaoPic(picPath, requestCode);//上传蜂鸟后台
                    } else {
                        Toasty.normal(SubmitTakeawayInfoActivity.this, "图片路径为空").show();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Takes the suffix after the last dot, case-insensitively: "IMG_1.JPEG" gives ".jpeg", which
     * is sent as fileType ".jpg". Any suffix other than jpg, jpeg or png sends empty strings for
     * both type and content.
     */
    private void uploadFengniaoPic(String picPath, int requestCode) {
        String base64;
        String fileType;
        String suffix = picPath.substring(picPath.lastIndexOf(".")).toLowerCase();
        if (suffix.equals(".jpg") || suffix.equals(".jpeg")) {
            fileType = ".jpg";
            // The file is decoded, passed through BitmapUtil.scaleImage and then Base64 encoded
            // into the request.
            base64 = BitmapUtil.bitmapToBase64(BitmapUtil.scaleImage(BitmapFactory.decodeFile(picPath)));
        } else if (suffix.equals(".png")) {
            fileType = ".png";
            base64 = BitmapUtil.bitmapToBase64(BitmapUtil.scaleImage(BitmapFactory.decodeFile(picPath)));
        } else {
            fileType = "";
            base64 = "";
        }

        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("fileBase64String", base64);
        data.put("fileType", fileType);
        data.put("storeCode", storeCode);
        map.put("data", data);
        // Signed with mode 2 and the access token, like submitNet, unlike the certificate and OCR
        // calls, which use mode 1 and an empty token.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String api = UrlUtils.API_fengNiaoDeliveryUploadQualification;
        OkGo.<String>post(api, true, true, this)
                .tag(api)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    // The hash field and the preview are updated only after the gateway returns
                    // "OK" with a non-empty imgHash; on any other reply the previous hash and
                    // image for that slot are kept.
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = gatewayReturnBean.getMessage();
                            String data = gatewayReturnBean.getData();
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                                MessageDialog.show(SubmitTakeawayInfoActivity.this, "温馨提示", message, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            if (jsonObject != null && jsonObject.containsKey("imgHash")) {
                                String imgHash = jsonObject.getString("imgHash");
                                if (TextUtils.isEmpty(imgHash)) {
                                    return;
                                }
                                updatePicture(picPath, imgHash, requestCode);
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
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });


    }

    /**
     * Uses the same suffix and encoding rules as uploadFengniaoPic, but with the keys fileBase64
     * and fileSuffix and without the store code; failures here are silent and do not block
     * submission, which needs only the imgHash values.
     */
    private void uploadPic(String picPath, int requestCode) {
        String base64;
        String fileSuffix;
        String suffix = picPath.substring(picPath.lastIndexOf(".")).toLowerCase();
        if (suffix.equals(".jpg") || suffix.equals(".jpeg")) {
            fileSuffix = ".jpg";
            base64 = BitmapUtil.bitmapToBase64(BitmapUtil.scaleImage(BitmapFactory.decodeFile(picPath)));
        } else if (suffix.equals(".png")) {
            fileSuffix = ".png";
            base64 = BitmapUtil.bitmapToBase64(BitmapUtil.scaleImage(BitmapFactory.decodeFile(picPath)));
        } else {
            fileSuffix = "";
            base64 = "";
        }

        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("fileBase64", base64);
        data.put("fileSuffix", fileSuffix);
        map.put("data", data);
        String sign = ApiSignGateway.getSignAll(map, this, 1, "", true);
        map.put("sign", sign);

        String jsonStr = JSON.toJSONString(map);
        // The signed map is attached both as request params and as a JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        OkGo.<String>post(UrlUtils.API_certificatesUpload, true)
                .tag(UrlUtils.API_certificatesUpload)
                .paramsObject(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = gatewayReturnBean.getData();
                            // Any non-OK status or empty data ends here without telling the user;
                            // OCR then simply does not run for this image.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK") || TextUtils.isEmpty(data)) {
                                return;
                            }
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            if (jsonObject != null && jsonObject.containsKey("imagePath")) {
                                String imagePath = jsonObject.getString("imagePath");
                                if (TextUtils.isEmpty(imagePath)) {
                                    return;
                                }
                                // The path must be stored before ocrPicHandle runs, because that
                                // method decides from the stored paths whether OCR can start.
                                updatePicUrl(imagePath, requestCode);
                                ocrPicHandle(requestCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Codes 6004 and 6005 never reach this method and would be ignored by the switch.
     */
    private void updatePicUrl(String imagePath, int requestCode) {
        switch (requestCode) {
            case 6001:
                cardIdFrontUrl = imagePath;
                break;
            case 6002:
                cardIdBackUrl = imagePath;
                break;
            case 6003:
                businessLicenseUrl = imagePath;
                break;
        }
    }

    /**
     * Maps the request code to its hash field and image view; the local file path, not a server
     * path, is shown in the preview.
     */
    private void updatePicture(String picPath, String imgHash, int requestCode) {

        switch (requestCode) {
            case 6001:
                cardIdFrontId = imgHash;
                refreshPic(picPath, idcard_front_iv);
                break;
            case 6002:
                cardIdBackId = imgHash;
                refreshPic(picPath, idcard_back_iv);
                break;
            case 6003:
                businessLicenseId = imgHash;
                refreshPic(picPath, idcard_business_license_iv);
                break;
            case 6004:
                handleSettleAuthid = imgHash;
                refreshPic(picPath, hand_photo_iv);
                break;
            case 6005:
                foodSafetyId = imgHash;
                refreshPic(picPath, food_safety_iv);
                break;
        }

    }

    /**
     * The upload reply may arrive after the page is destroyed, and Glide refuses to load into a
     * destroyed activity, so the load is skipped then.
     */
    private void refreshPic(String positiveImgPath, ImageView imageView) {
        if (!isDestroyed()) {
            Glide.with(this).load(positiveImgPath).apply(options).into(imageView);
        }
    }

    /**
     * ID card OCR waits for both sides: if the front is uploaded first, the back path is still
     * null and nothing is sent; when the back's path arrives both are set and OCR runs with both.
     * Re-uploading either side later runs it again.
     */
    private void ocrPicHandle(int requestCode) {
        switch (requestCode) {
            case 6001:
            case 6002:
                if (!TextUtils.isEmpty(cardIdFrontUrl) && !TextUtils.isEmpty(cardIdBackUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 6003:
                if (!TextUtils.isEmpty(businessLicenseUrl)) {
                    orcUpload(requestCode);
                }
                break;
        }
    }

    /**
     * The body carries either the license path (6003) or both ID card paths (6001 or 6002),
     * matching the check in ocrPicHandle.
     */
    private void orcUpload(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        if (requestCode == 6003) {
            data.put("businessLicenseImg", businessLicenseUrl);
        }
        if (requestCode == 6001 || requestCode == 6002) {
            data.put("faceImg", cardIdFrontUrl);
            data.put("backImg", cardIdBackUrl);
        }
        map.put("data", data);
        String sign = ApiSignGateway.getSignAll(map, this, 1, "", true);
        map.put("sign", sign);

        String jsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        OkGo.<String>post(UrlUtils.api_payChannelOcr, true)
                .tag(UrlUtils.api_payChannelOcr)
                .paramsObject(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            // A failed OCR shows only a toast and leaves the text fields as they
                            // are.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(SubmitTakeawayInfoActivity.this, message).show();
                                return;
                            }
                            PayChannelOcrBean payChannelOcrBean = JSON.parseObject(data, PayChannelOcrBean.class);
                            if (payChannelOcrBean != null) {
                                setOrcData(payChannelOcrBean, requestCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Non-empty OCR results overwrite the fields, including values the user typed or that initData
     * prefilled; empty results leave a field unchanged. The ID card fills the number and the name,
     * and the license fills the credit code.
     */
    private void setOrcData(PayChannelOcrBean payChannelOcrBean, int requestCode) {

        if (requestCode == 6001 || requestCode == 6002) {
            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityNo())) {
                et_idcard_num.setText(payChannelOcrBean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityName())) {
                et_store_user_name.setText(payChannelOcrBean.getIdentityName());
            }
        }
        if (requestCode == 6003) {
            if (!TextUtils.isEmpty(payChannelOcrBean.getLicenseNo())) {
                et_social_credit_code.setText(payChannelOcrBean.getLicenseNo());
            }
        }


    }

    /**
     * Empty, like btnSave and rightMenu.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    private void initView() {


    }
}
