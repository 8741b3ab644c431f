/*
 * Lets a merchant-side user pick one contract photo, upload it to OSS storage and then submit its
 * public URL together with a store id to the gateway. A tap on the text view checks permissions
 * and offers camera or album. The picker returns through onActivityResult, which hands the
 * compressed file to upFile. A successful upload stores the object's URL in mImagePath and shows
 * it; both the preview tap and the submit button test mImagePath for emptiness. Submission posts a
 * signed JSON body and closes the screen with RESULT_OK when the gateway accepts it.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.welcom.PhotoViewActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh.utils.StrUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UploadContractActivity extends NormalActivity {

    /**
     * Extras key under which the caller passes the store id that onCreate reads.
     */
    public static final String STORE_ID_TAG = "STORE_ID_TAG";

    @BindView(R.id.txt_update_contract_img)
    TextView mTxtContractImg;
    @BindView(R.id.img_update_contract_img)
    ImageView mImgContract;
    @BindView(R.id.btn_upload_contract_commint)
    ShapeButton mBtnCommint;

    private RxPermissions mRxPermissions;

    /**
     * Stays empty until an upload succeeds, then holds the remote object URL rather than the local
     * file path, so an empty value means nothing has been uploaded yet.
     */
    private String mImagePath = "";
    /**
     * Sent as storeId on submit; if the extras exist but lack the key, Bundle.getString returns
     * null and null is what gets sent.
     */
    private String mStoreId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置标题栏
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_contract);
        ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, the store id stays the empty string.
        if (bundle != null) {
            mStoreId = bundle.getString(STORE_ID_TAG);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true,false,"上传合同",R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        mTxtContractImg.setOnClickListener(v -> choose());
        // Preview opens only after an upload has set mImagePath; the viewer gets a one-element
        // list positioned at index 0.
        mImgContract.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mImagePath)) return;
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(mImagePath);
            PhotoViewActivity.gotoPhotoViewActivity(this, 0, imgList);
        });
        mBtnCommint.setOnClickListener(v -> {
            uploadContract();
        });
    }

    /**
     * 提交申请
     */
    private void uploadContract() {
        // No request goes out until an upload has succeeded and set mImagePath.
        if (TextUtils.isEmpty(mImagePath)) {
            Toasty.error(this, "请选择合同").show();
            return;
        }
        WaitDialog.show(this, "提交中");
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", mStoreId);
        jsonObject.put("imgUrl", mImagePath);
        map.put("data", jsonObject);
        String url = UrlUtils.API_gateway_uploadContract;
        // The signature is computed while the map holds only the data entry, so sign covers data
        // alone and never includes itself.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        OkGo.post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String msg = gatewayReturnBean.getMessage();
                        // Gateway code 99204 is handled as an expired login: the wait dialog
                        // closes, and confirming the message clears the login flag, finishes every
                        // activity held by the app manager and opens the login screen.
                        if (code == 99204) {
                            WaitDialog.dismiss();
                            MessageDialog.show(UploadContractActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                dialog.dismiss();
                                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(UploadContractActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // Success needs both code 2000 and a status of exactly "OK"; RESULT_OK is
                        // set before finish so the caller learns the contract was submitted.
                        if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                && "OK".equals(gatewayReturnBean.getStatus())) {
                            Toasty.success(UploadContractActivity.this, "提交成功").show();
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }
                        // Any other code, or 2000 without status OK, shows the gateway message and
                        // keeps the screen open so the user can submit again.
                        MessageDialog.show(UploadContractActivity.this, "", "\n" + msg);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        // The wait dialog is dismissed here as well as in onError; the non-success
                        // branches of onSuccess do not dismiss it themselves.
                        super.onFinish();
                        WaitDialog.dismiss();
                    }
                });
    }

    private void choose(){
        // Camera and both storage permissions are requested before the menu is offered; if they
        // are refused, only a toast appears and nothing is picked.
        mRxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // 已经获取权限
                    String helpTid = "拍照";
                    String articleTid = "从相册选择";
                    final String[] dutyTids = {helpTid, articleTid};
                    BottomMenu.show(UploadContractActivity.this, dutyTids, (text, index) -> {
                        // Index 0, take photo, opens the picker with its camera button; index 1,
                        // album, opens it without.
                        if(index==0){
                            choosePic(true);
                        }else if(index==1){
                            choosePic(false);
                        }
                    },true);
                } else {
                    // 未获取权限
                    Toast.makeText(UploadContractActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        });
    }

    private void choosePic(boolean showCammer){
        // Permissions are requested again here, right before the picker opens.
        mRxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(Boolean granted) {
                // The picker allows exactly one image, compresses it and delivers the result under
                // CHOOSE_REQUEST, the code onActivityResult matches.
                if (granted) {
                    // 已经获取权限
                    PictureSelector.create(UploadContractActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .maxSelectNum(1)// 最大图片选择数量 int
                            .minSelectNum(1)// 最小选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(PictureConfig.SINGLE)// 单选
                            .isCamera(showCammer)// 是否显示拍照按钮 true or false
                            .imageFormat(".JPEG")// 拍照保存图片格式后缀
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .compress(true)// 是否压缩 true or false
                            .isDragFrame(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                else {
                    // 未获取权限
                    Toast.makeText(UploadContractActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        });
    }

    /**
     * 上传文件
     * @param url
     */
    private void upFile(String url) {
        // An empty path and a file that does not exist abort with the same toast before any client
        // is built.
        if (StrUtils.isEmpty(url)) {
            Toasty.error(this, "文件不存在").show();
            return;

        }
        File uploadFile = new File(url);
        if (!uploadFile.exists()) {
            Toasty.error(this, "文件不存在").show();
            return;
        }
        String endPoint = "https://oss-cn-shanghai.aliyuncs.com/";
        String bucketName = "zhkjappupload";
        //设置访问密钥
        String ACCESSKEY = "YOUR_ACCESS_KEY_ID";
        String ACCESSKEYSECRET = "YOUR_ACCESS_KEY_SECRET";
        //配置类
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时
        conf.setConnectionTimeout(15 * 1000);
        //socket超时
        conf.setSocketTimeout(15 * 1000 * 32 * 60);
        //最大并发请求数
        conf.setMaxConcurrentRequest(5);
        //失败后最大重试次数
        conf.setMaxErrorRetry(2);
        // The configuration above allows 15 * 1000 = 15,000 ms to connect and 15 * 1000 * 32 * 60
        // = 28,800,000 ms, eight hours, for socket reads, with up to five concurrent requests and
        // two retries after a failure; conf is passed to apply before the client is built from it.
        BackendStandInInterceptor.apply(conf);
        //这里使用的是明文的accesskey secreykey，请注意安全
        OSS mOss;

        // Requests are signed on the device: for each content string the SDK passes in, the
        // signature is computed from the key pair declared above.
        OSSCustomSignerCredentialProvider signerCredentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ACCESSKEY, ACCESSKEYSECRET, content);
            }

        };
        // A new client is built on every call, using the application context.
        mOss = new OSSClient(getApplicationContext(), endPoint, signerCredentialProvider, conf);
        OSSLog.enableLog();
        // The key uses only the file name under images/, so a compressed file named abc.jpeg goes
        // to images/abc.jpeg, and two files with the same name map to the same key.
        String objectKey = "images/"+ uploadFile.getName();
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, url);
        // The progress dialog is dismissed in both the success and the failure callback.
        showProgressDialog();
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The upload callbacks switch to the UI thread before touching dialogs, views or
                // mImagePath.
                runOnUiThread(()->{
                    Toasty.success(SwapSpaceApplication.getInstance(), "文件上传成功").show();
                    dismissProgressDialog();
                    // The URL is built from bucket and key rather than taken from the result, and
                    // it replaces any earlier upload, so preview and submit now use this image.
                    mImagePath = mOss.presignPublicObjectURL(bucketName, objectKey);
                    GlideUtils.INSTANCE.loadImg(UploadContractActivity.this,mImagePath, mImgContract);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                runOnUiThread(()->{
                    // On failure mImagePath keeps any earlier value, so an image uploaded before
                    // can still be submitted.
                    Toasty.error(SwapSpaceApplication.getInstance(), "文件上传失败").show();
                    dismissProgressDialog();
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as from a picker closed without a choice, ends here before the
        // request code is examined.
        if(data==null) {
            return;
        }
        switch (requestCode){
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                // Only the first item's compressed path is used; when it is empty, nothing is
                // uploaded.
                if (TextUtils.isEmpty(resultList.get(0).getCompressPath())) {
                    return;
                }
                String imgPath = resultList.get(0).getCompressPath();
                upFile(imgPath);
                break;
        }
    }

    @Override
    public void backFinish() {
        // Closing without setResult leaves the caller with RESULT_CANCELED.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
