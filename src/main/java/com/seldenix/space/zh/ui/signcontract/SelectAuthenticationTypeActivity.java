/*
 * Lets a merchant pick personal or company authentication, attach an ID front, an ID back and a
 * business license image, upload each one, and then submit the uploaded paths before moving to the
 * identity step. Tapping an empty slot records the slot in imgType, then the picker runs. The
 * chosen file comes back through onActivityResult to certificatesUpload. When that upload succeeds
 * and Glide has decoded the file, the slot named by imgType receives both the server path and the
 * local path. The next-step button checks the local paths and the agreement box, then calls
 * AddOcrInfo. That call sends the server paths and opens the identity screen with request code
 * 3004.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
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

import qiu.niorgai.StatusBarCompat;

/**
 * 选择认证方式
 */
public class SelectAuthenticationTypeActivity extends NormalActivity {


    @BindView(R.id.cb_personal_type)
    CheckBox cbPersonalType;
    @BindView(R.id.btn_personal_type)
    Button btnPersonalType;
    @BindView(R.id.cb_company_type)
    CheckBox cbCompanyType;
    @BindView(R.id.btn_company_type)
    Button btnCompanyType;

    @BindView(R.id.tv_card_info)
    TextView tvCardInfo;//身份证
    @BindView(R.id.ib_picture1)
    ImageView ibPicture1;
    @BindView(R.id.iv_closed1)
    ImageView ivClosed1;
    @BindView(R.id.tv_card_info1)
    TextView tvCardInfo1;//身份证反面
    @BindView(R.id.ib_picture2)
    ImageView ibPicture2;
    @BindView(R.id.iv_closed2)
    ImageView ivClosed2;
    @BindView(R.id.ib_picture3)
    ImageView ibPicture3;//营业执照
    @BindView(R.id.iv_closed3)
    ImageView ivClosed3;
    @BindView(R.id.tv_step)
    TextView tvStep;

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;


    @BindView(R.id.checked_login_mechainsm_xieyi)
    CheckBox checkedLoginMechainsmXieyi;
    @BindView(R.id.ll_mechainsm_xieyi)
    LinearLayout llMechainsmXieyi;


    /**
     * Created in onCreate and used by choosePic to ask for camera and storage permissions before
     * the picker opens.
     */
    private RxPermissions mRxPermissions;
    /**
     * The local paths drive the UI. They decide whether a tap previews or picks, and the next-step
     * button checks them. They are set only together with the matching server path below.
     */
    private String localFrontUrl;//正面
    private String localBackUrl;//反面
    private String localBusinessLicenseUrl;//营业执照
    /**
     * Server-side image paths returned by the upload call, sent by AddOcrInfo and passed on to the
     * identity screen. Clearing a slot empties only the local path, so an old value here stays
     * until a new upload replaces it.
     */
    private String frontUrl;//正面
    private String backUrl;//反面
    private String businessLicenseUrl;//营业执照

    /**
     * Set by each picture tap before the picker opens. It is read later, when the uploaded image
     * finishes loading, so it must still name the same slot at that moment.
     */
    private int imgType = 0;//0代表正面，1代表反面，2代表营业执照
    int authType = 0;//经营类型 0:个人认证 1:企业认证

    private boolean againSignContract;//是否是重新签约

    private boolean isOnlyUpdateSettled;//是否只更新入驻信息


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_authentication_type);
        ButterKnife.bind(this);
        showIvMenu(true, false, "选择认证方式");
        setIvLeftMenuIcon();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.group_merchant_main_color));
        StatusBarCompat.setStatusBarColor(this,
                getResources().getColor(R.color.group_merchant_main_color));
        setNavBarColor(getWindow());
        // 把当前Activity 压栈
        AppManager.getAppManager().addActivity(this);
        mRxPermissions = new RxPermissions(this);
        Bundle extras = getIntent().getExtras();
        // With a "type" extra, only the value 0 changes the views by checking the personal box;
        // any other value is just stored in authType. With no extras or no "type" key, company
        // mode is the default, with labels switched to the legal-representative wording.
        if (extras != null && extras.containsKey("type")) {
            authType = extras.getInt("type");
            if (authType == 0) {
                //个人
                cbPersonalType.setChecked(true);
            }
        } else {
            cbPersonalType.setChecked(false);
            cbCompanyType.setChecked(true);
            showCompanyTypeView();
            authType = 1;
        }
        if (extras != null && extras.containsKey("againSignContract")) {
            againSignContract = extras.getBoolean("againSignContract");
        }
        if (extras != null && extras.containsKey("isOnlyUpdateSettled")) {
            isOnlyUpdateSettled = extras.getBoolean("isOnlyUpdateSettled");
        }
        // The preview library needs an image loader before showPic starts ImageLookActivity.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // On a fresh start all three local paths are null, so this hides every close icon.
        initView();
        btnPersonalType.setOnClickListener(view -> {
            //个人
            cbPersonalType.setChecked(true);
            cbCompanyType.setChecked(false);
            showPersonalTypeView();
            authType = 0;
        });
        btnCompanyType.setOnClickListener(view -> {
            cbPersonalType.setChecked(false);
            cbCompanyType.setChecked(true);
            showCompanyTypeView();
            authType = 1;
        });
        // Each picture slot works the same way. An empty slot opens the photo source menu, and a
        // filled one opens a full-screen preview of the local file.
        ibPicture1.setOnClickListener(view -> {
            imgType = 0;
            if (TextUtils.isEmpty(localFrontUrl)) {
                showSelectPhoto();
            } else {
                showPic(imgType);
            }
        });
        ibPicture2.setOnClickListener(view -> {
            imgType = 1;
            if (TextUtils.isEmpty(localBackUrl)) {
                showSelectPhoto();
            } else {
                showPic(imgType);
            }
        });
        ibPicture3.setOnClickListener(view -> {
            imgType = 2;
            if (TextUtils.isEmpty(localBusinessLicenseUrl)) {
                showSelectPhoto();
            } else {
                showPic(imgType);
            }
        });
        // Clearing a slot resets only the local path and the thumbnail. That is enough to block
        // the next step until a new image is uploaded, because the step check reads the local
        // paths.
        ivClosed1.setOnClickListener(view -> {
            localFrontUrl = "";
            ivClosed1.setVisibility(View.GONE);
            ibPicture1.setImageResource(R.mipmap.sign_camera);
        });
        ivClosed2.setOnClickListener(view -> {
            localBackUrl = "";
            ivClosed2.setVisibility(View.GONE);
            ibPicture2.setImageResource(R.mipmap.sign_camera);
        });
        ivClosed3.setOnClickListener(view -> {
            localBusinessLicenseUrl = "";
            ivClosed3.setVisibility(View.GONE);
            ibPicture3.setImageResource(R.mipmap.sign_camera);
        });
        // Checks run in a fixed order and stop at the first one that fails: front, back, license,
        // then the agreement box. The license image is required for both auth types, and only the
        // toast wording depends on authType.
        tvStep.setOnClickListener(view -> {
            if (StringUtils.isEmpty(localFrontUrl)) {
                Toasty.normal(this, authType == 0 ? "请上传经营者身份证正面图片" : "请上传法人身份证正面图片").show();
            } else if (StringUtils.isEmpty(localBackUrl)) {
                Toasty.normal(this, authType == 0 ? "请上传经营者身份证反面图片" : "请上传法人身份证反面图片").show();
            } else if (StringUtils.isEmpty(localBusinessLicenseUrl)) {
                Toasty.normal(this, "请上营业执照图片").show();
            } else if (checkedLoginMechainsmXieyi.isChecked()) {
                AddOcrInfo();
            } else {
                Toasty.normal(this, "请同意《数字证书使用协议》").show();
            }
        });
        tvUserAgreement.setOnClickListener(view -> {
            gotoActivity(this, DigitalProtocalActivity.class);
        });
    }


    /**
     * Shows a close icon only for slots whose local path is non-empty. StringUtils.isEmpty treats
     * both null and "" as empty.
     */
    private void initView() {
        if (StringUtils.isEmpty(localFrontUrl)) {
            ivClosed1.setVisibility(View.GONE);
        } else {
            ivClosed1.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(localBackUrl)) {
            ivClosed2.setVisibility(View.GONE);
        } else {
            ivClosed2.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(localBusinessLicenseUrl)) {
            ivClosed3.setVisibility(View.GONE);
        } else {
            ivClosed3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both card labels get the same operator text; the front and back slots are told apart
     * elsewhere in the layout.
     */
    private void showPersonalTypeView() {
        tvCardInfo.setText("经营者身份证");
        tvCardInfo1.setText("经营者身份证");
    }

    private void showCompanyTypeView() {
        tvCardInfo.setText("法人身份证");
        tvCardInfo1.setText("法人身份证");
    }

    private void showSelectPhoto() {
        // Menu index 0 is the camera entry and 1 is the album entry; any other index does nothing.
        BottomMenu.show(this, new String[]{"拍照", "从相册选择"}, new OnMenuItemClickListener() {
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
     * The flag is not read in the body, so both menu entries open the same single-image picker.
     * That picker has a camera tile enabled. Its result arrives in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void choosePic(boolean b) {//true:拍照
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean b) {
                // The emitted value is true only when the permission request is granted. Otherwise
                // a toast is shown and no picker opens.
                if (b) {
                    // 进入相册
                    PictureSelector.create(SelectAuthenticationTypeActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .compress(true)
                            .isDragFrame(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    Toast.makeText(SelectAuthenticationTypeActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
     * Index 0, 1 and 2 map to front, back and license. Any other index leaves url as "" and ends
     * in the no-image toast.
     */
    private void showPic(int index) {
        String url = "";
        if (index == 0) {
            url = localFrontUrl;
        } else if (index == 1) {
            url = localBackUrl;
        } else if (index == 2) {
            url = localBusinessLicenseUrl;
        }
        if (!StringUtils.isEmpty(url)) {
            List<ThumbViewInfo> list = new ArrayList<>();
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(url);
            list.add(thumbViewInfo);
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // The thumbnail's on-screen rectangle is stored in the preview item so the
                    // preview can animate from where the image sits. If the view is not found, the
                    // bounds stay unset.
                    Rect bounds = new Rect();
                    ImageView thumbView = null;
                    if (index == 0) {
                        thumbView = findViewById(R.id.ib_picture1);
                    } else if (index == 1) {
                        thumbView = findViewById(R.id.ib_picture2);
                    } else if (index == 2) {
                        thumbView = findViewById(R.id.ib_picture3);
                    }
                    if (thumbView != null) {
                        thumbView.getGlobalVisibleRect(bounds);
                        list.get(i).setBounds(bounds);
                    }
                }
            }
            if (list.size() > 0) {
                GPreviewBuilder.from(this)
                        .to(ImageLookActivity.class)
                        .setData(list)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();//启动
            }
        } else {
            Toasty.normal(this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * Called only after all three local paths are filled, so each server path should already hold
     * the result of a successful upload.
     */
    private void AddOcrInfo() {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        jsonObject.put("faceImageUrl", frontUrl);
        jsonObject.put("backImageUrl", backUrl);
        jsonObject.put("licenseImageUrl", businessLicenseUrl);
        jsonObject.put("applyType", authType);//经营类型 0:个人认证 1:企业认证
        params.put("data", jsonObject);
        // The signature is computed over the map that already holds "data", so it has to be added
        // after the payload. The same map, signed, becomes the JSON body.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 1, "", true));

        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostRequest<String> request = OkGo.
                <String>post(UrlUtils.API_AddOcrInfo, true)
                .tag(UrlUtils.API_AddOcrInfo)
                .paramsObject(params)
                .upRequestBody(body);

        // The progress dialog opens in onStart and closes on both success and error. On success,
        // only status "OK" moves forward; any other status does nothing visible, and parse
        // failures are only printed.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                        Bundle b = new Bundle();
                        b.putString("frontUrl", frontUrl);
                        b.putString("backUrl", backUrl);
                        b.putString("businessLicense", businessLicenseUrl);
                        b.putInt("authType", authType);
                        b.putBoolean("againSignContract", againSignContract);
                        b.putBoolean("isOnlyUpdateSettled", isOnlyUpdateSettled);
                        // Request code 3004 is matched in onActivityResult, so finishing the
                        // identity step also closes this screen with RESULT_OK.
                        gotoActivity(SelectAuthenticationTypeActivity.this, IdentityAuthenticationActivity.class, b, true, 3004);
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
     * Placeholder and error image for the Glide load that shows an uploaded picture in its slot.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_dinner) // default image
            .error(R.mipmap.icon_dinner) // image for error
            .priority(Priority.HIGH);

    /**
     * Uploads one local image as Base64 and, on success, fills the slot chosen by imgType. That
     * slot receives the returned imagePath and the local path together.
     */
    private void certificatesUpload(String imgPath) {
        //证书上传接口
        String key1 = imgPath.substring(imgPath.lastIndexOf("."), imgPath.length()).toLowerCase();
        String base64 = "";
        String key2 = "";
        // Only .jpg, .jpeg and .png are encoded. Any other suffix leaves base64 and the suffix as
        // empty strings, and the request is still sent.
        if (key1.equals(".jpg") || key1.equals(".jpeg")) {//JPG图片 (.JPG .JPEG)
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            //缩小比例0.8
            bitmap = BitmapUtil.scaleImageZeroEight(bitmap);
            base64 = BitmapUtil.bitmapToBase64(bitmap);
            key2 = ".jpg";
        } else if (key1.equals(".png")) {//PNG图片
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            //缩小比例0.8
            bitmap = BitmapUtil.scaleImageZeroEight(bitmap);
            base64 = BitmapUtil.bitmapToBase64(bitmap);
            key2 = ".png";
        }
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fileBase64", base64);
        jsonObject.put("fileSuffix", key2);
        params.put("data", jsonObject);
        // As in AddOcrInfo, the signature is added after "data" so it covers the payload.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 1, "", true));

        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostRequest<String> request = OkGo.
                <String>post(UrlUtils.API_certificatesUpload, true)
                .tag(UrlUtils.API_certificatesUpload)
                .paramsObject(params)
                .upRequestBody(body);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = bean.getData();
                    // The gateway's data field is itself a JSON string. It must be non-empty and
                    // hold "imagePath" before anything is stored.
                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK") && !TextUtils.isEmpty(data)) {
                        JSONObject obj = JSONObject.parseObject(data);
                        if (obj != null && obj.containsKey("imagePath")) {
                            String imagePath = obj.getString("imagePath");
                            // The local file, not the server path, is loaded for the thumbnail.
                            // The paths are saved only once the bitmap is ready, so a decode
                            // failure leaves the slot empty for the step check.
                            Glide.with(SelectAuthenticationTypeActivity.this)
                                    .asBitmap()
                                    .load(imgPath)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                            if (bitmap != null) {
                                                // imgType is read when the image finishes loading,
                                                // not when the upload started. The slot filled is
                                                // therefore whichever one was tapped last.
                                                if (imgType == 0) {
                                                    ibPicture1.setImageBitmap(bitmap);
                                                    frontUrl = imagePath;
                                                    localFrontUrl = imgPath;
                                                    ivClosed1.setVisibility(View.VISIBLE);
                                                } else if (imgType == 1) {
                                                    ibPicture2.setImageBitmap(bitmap);
                                                    backUrl = imagePath;
                                                    localBackUrl = imgPath;
                                                    ivClosed2.setVisibility(View.VISIBLE);
                                                } else if (imgType == 2) {
                                                    ibPicture3.setImageBitmap(bitmap);
                                                    businessLicenseUrl = imagePath;
                                                    localBusinessLicenseUrl = imgPath;
                                                    ivClosed3.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            // A failed load shows a default image but stores no
                                            // paths, so the close icon stays hidden and the step
                                            // check still fails for this slot.
                                            if (imgType == 0) {
                                                ibPicture1.setImageResource(R.mipmap.default_200_200);
                                            } else if (imgType == 1) {
                                                ibPicture2.setImageResource(R.mipmap.default_200_200);
                                            } else if (imgType == 2) {
                                                ibPicture3.setImageResource(R.mipmap.default_200_200);
                                            }
                                        }
                                    });
                        }
                    }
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


    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Back closes only this screen and sets no result, so a caller waiting on it sees a
        // cancel.
        finish();
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker or identity screen is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //选择图片
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // The picker was limited to one image, so the first item is the choice. An empty
                // compress path stops the upload with a toast.
                LocalMedia localMedia = list.get(0);
                String path = localMedia.getCompressPath();
                if (!StringUtils.isEmpty(path)) {
                    certificatesUpload(path);
                } else {
                    Toasty.normal(this, "图片路径为空了").show();
                }
            }
            // The identity step finished successfully, so this screen passes RESULT_OK on to its
            // own caller and closes.
            if (requestCode == 3004) {
                //身份认证页面返回
                setResult(RESULT_OK);
                finish();
            }
        }
    }

}
