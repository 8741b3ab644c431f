/*
 * Lets the user pick up to 30 agreement photos for a smart-container store, uploads each one to
 * OSS storage as soon as it is picked, and submits the resulting URL list to the backend. The
 * picker result arrives in onActivityResult, which hands each compressed path to upFile. Each
 * successful upload adds a row to the adapter and a URL to uploadStr. The confirm button then
 * joins uploadStr with commas in commitUploadFile. The pendingUploads counter, shared by upFile
 * and the confirm handler, blocks submission while any upload is still running, and deleting a row
 * removes its URL so the submitted list matches the grid.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.seldenix.space.zh.adapter.bd.PosAgreementAdapter;
import com.seldenix.space.zh.adapter.bd.PosAgreementPicBean;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StrUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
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

public class ContainerUploadAgreementActivity extends NormalActivity {

    public static final String STORE_ID_TAG = "STORE_ID_TAG"; // 机构id
    public static final String STATUS = "STATUS"; // 审核状态
    public static final String REASON = "REASON"; // 审核原因
    public static final String TYPE = "TYPE"; // 0 隐藏原因，2 显示审核原因

    @BindView(R.id.tv_container_examine_reason)
    TextView tvContainerExamineReason;
    @BindView(R.id.ll_container_top_reason)
    LinearLayout llContainerTopReason;
    @BindView(R.id.containerPicRecyclerView)
    RecyclerView containerPicRecyclerView;
    @BindView(R.id.tv_confirm_upload)
    TextView tvConfirmUpload;
    private PosAgreementAdapter posAgreementAdapter;
    /**
     * Backing list handed to the adapter. It starts with one type-0 entry that the count limits
     * treat as not a picture, so a size of 31 means 30 pictures.
     */
    private List<PosAgreementPicBean> posAgreementPicBeans = new ArrayList<>();
    /**
     * URLs of successful uploads, in completion order; this list, not the adapter list, is what
     * commitUploadFile submits.
     */
    private List<String> uploadStr = new ArrayList<>();
    /**
     * Number of uploads started but not finished. It is incremented in upFile before the async put
     * and decremented in either callback on the UI thread, so it only changes on the main thread.
     */
    private int pendingUploads = 0;
    private String mStoreId = ""; // 机构id
    private String reason = ""; // 审核原因
    private String status = ""; // 审核状态
    /**
     * Chooses whether the review-reason bar is shown; see initView.
     */
    private String type = "";

    private RxPermissions mRxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_upload_agreement);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // annotated views.
        ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(this);
        showIvMenuHasBack(false, false, "智能货柜协议", R.color.color_fedb01);
        setNavBarColor(getWindow());
        getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        // Without extras, all four fields keep their empty-string defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreId = bundle.getString(STORE_ID_TAG);
            status = bundle.getString(STATUS);
            reason = bundle.getString(REASON);
            type = bundle.getString(TYPE);
        }
        initView();
    }

    private void initView() {
        containerPicRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // 初始化：只有一张初始图片
        PosAgreementPicBean posAgreementPicBean = new PosAgreementPicBean();
        posAgreementPicBean.setType(0);
        posAgreementPicBeans.add(posAgreementPicBean);
        posAgreementAdapter = new PosAgreementAdapter(this, posAgreementPicBeans);
        containerPicRecyclerView.setAdapter(posAgreementAdapter);

        // Only "0" and "2" are handled, and any other value leaves the reason bar as the layout
        // declares it. With "2", an empty reason leaves the text view's existing text.
        if (type.equals("0")) {
            llContainerTopReason.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            llContainerTopReason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(reason)) {
                tvContainerExamineReason.setText(reason);
            }
        }

        posAgreementAdapter.setOnItemClickListener(new PosAgreementAdapter.OnItemClickAddPicListener() {
            @Override
            public void addPic() {
                int flag = 5;
                // Sizes include the type-0 entry, so 31 entries means 30 pictures are already
                // present.
                if (posAgreementAdapter.getList().size() >= 31) {
                    Toasty.error(ContainerUploadAgreementActivity.this, "最多支持30张图片").show();
                } else {
                    // Near the cap the batch shrinks so the total stays at 31 entries: with 28
                    // entries, flag = 31 - 28 = 3. At 26 or fewer entries the batch stays 5, since
                    // 26 + 5 = 31.
                    if (posAgreementAdapter.getList().size() > 26 && posAgreementAdapter.getList().size() < 31)
                        flag = 31 - posAgreementAdapter.getList().size();
                    else { // 默认情况
                        flag = 5;
                    }

                    // 实例化底部菜单
                    String[] strings = {"拍照", "从相册选择"};
                    int maxSelect = flag; // 能选取几张图片
                    // Both choices open the gallery picker; index 0 differs only by passing true
                    // for isCamera.
                    BottomMenu.show(ContainerUploadAgreementActivity.this, strings, (text, index) -> {
                        if (index == 0) { // 拍照
                            choosePic(true, maxSelect);
                        } else if (index == 1) { // 从相册选择
                            choosePic(false, maxSelect);
                        }
                    }, true);
                }
            }

            @Override
            public void deletePic(int position) {
                // The deleted image's URL is dropped from uploadStr along with its adapter row.
                uploadStr.remove(posAgreementAdapter.getList().get(position).getPic());
                posAgreementAdapter.deleteItem(position);
                // One remaining entry means only the type-0 entry is left, so confirm is greyed
                // and disabled; otherwise it is re-enabled.
                if (posAgreementAdapter.getList().size() == 1) {
                    tvConfirmUpload.setBackgroundResource(R.drawable.bg_round_5_e1e1e1);
                    tvConfirmUpload.setTextColor(getResources().getColor(R.color.color_66000000));
                    tvConfirmUpload.setEnabled(false);
                } else {
                    tvConfirmUpload.setBackgroundResource(R.drawable.bg_btn_base_theme_5);
                    tvConfirmUpload.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
                    tvConfirmUpload.setEnabled(true);
                }

            }
        });

        tvConfirmUpload.setOnClickListener(view -> {
            // Submits only once every started upload has finished.
            if (pendingUploads > 0) {
                Toasty.error(ContainerUploadAgreementActivity.this, "图片上传中，请稍候").show();
                return;
            }
            // An empty list sends nothing and shows no message.
            if (uploadStr != null && uploadStr.size() > 0) {
                commitUploadFile(uploadStr);
            }
        });
    }

    private void choosePic(boolean isCamera, int maxSelect) {
        // The picker opens only when the permission observable emits true; errors and completion
        // are ignored.
        mRxPermissions.request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The result comes back through onActivityResult with CHOOSE_REQUEST.
                            // maxSelectNum caps the batch to the count computed in addPic.
                            PictureSelector.create(ContainerUploadAgreementActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(maxSelect)
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.MULTIPLE) // 多选
                                    .isCamera(isCamera)
                                    .imageFormat(".JPEG")
                                    .isZoomAnim(true)
                                    .compress(true)
                                    .isDragFrame(false)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            Toast.makeText(ContainerUploadAgreementActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    private void commitUploadFile(List<String> picFiles) {
        // Repeats the confirm handler's check, so a direct call with an empty list also sends
        // nothing.
        if (picFiles == null || picFiles.size() == 0) return;
        Map<String, Object> map = new HashMap<>();
        JSONObject dataX = new JSONObject();
        dataX.put("storeId", mStoreId); // 机构id
        dataX.put("imgUrlList", getPicStr(picFiles));
        dataX.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getJavaUserId());
        // Runs after the other data fields are set, so an override can add or replace keys before
        // signing.
        putDeviceType(dataX);

        map.put("data", dataX);
        // The signature is computed over a map holding only "data", so it must be put after data;
        // it covers everything submitted except itself.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String urlUploadPicStr = UrlUtils.uploadPosAgreement;
        String postString = urlUploadPicStr;
        OkGo.post(postString, true, true, this)
                .tag(postString)
                .upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // The wait dialog opened in onStart is closed before any branch is taken.
                WaitDialog.dismiss();
                // 99204 means the login has expired. On confirm, the login flag is cleared, every
                // activity is finished and the login screen is opened.
                if (code == 99204) { // 登录失效
                    MessageDialog.show(ContainerUploadAgreementActivity.this, "", "\n登录已失效，请重新登录！", "确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(ContainerUploadAgreementActivity.this, LoginMechanismActivity.class);
                    });
                    return;
                }

                // Success needs both code 2000 and status "OK". It leaves the page open and shows
                // no message.
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) { // 返回成功
                    return;
                }
                // 其余情况弹提示，点击确定关闭当前页面
                MessageDialog.show(ContainerUploadAgreementActivity.this, "", "\n" + message, "确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors only close the wait dialog. The page and uploadStr stay as they were, so
                // confirm can be tapped again.
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ContainerUploadAgreementActivity.this, "上传中。。。");
            }
        });
    }

    /**
     * 设备类型：2 智能货柜；POS 协议上传（PosAgreementActivity）不带这一项。
     */
    protected void putDeviceType(JSONObject dataX) {
        dataX.put("deviceType", "2");
    }

    /**
     * Joins with commas and no trailing comma: ["a","b","c"] gives "a,b,c", a single item gives
     * just that item, and an empty list gives "".
     */
    private String getPicStr(List<String> uploadStr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < uploadStr.size(); i++) {
            stringBuilder.append(uploadStr.get(i));
            if (i != uploadStr.size() - 1) { // 除掉最后一条
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 上传文件到 OSS，成功后加入图片列表
     */
    private void upFile(String filePath) {
        // A missing path and a missing file both show the same toast and start no upload, leaving
        // pendingUploads unchanged.
        if (StrUtils.isEmpty(filePath)) {
            Toasty.error(this, "文件不存在").show();
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            Toasty.error(this, "文件不存在").show();
            return;
        }
        // A new configuration and client are built for every file. The socket timeout is 8 * 60 *
        // 60 * 1000 = 28,800,000 ms, which fits in an int.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时 15 秒
        conf.setSocketTimeout(8 * 60 * 60 * 1000); // socket 超时 8 小时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        BackendStandInInterceptor.apply(conf);
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {

            @Override
            public String signContent(String content) {
                // Each request is signed locally by this provider, using OSSUtils.sign over the
                // content the SDK passes in.
                return OSSUtils.sign("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", content);
            }
        };
        OSS mOss;
        // 默认自定义加签方式签名
        mOss = new OSSClient(getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com/", credentialProvider, conf);
        // 开启日志，建议开发调试时使用
        OSSLog.enableLog();
        // The object key is images/ plus the file's own name, and the same key is used for the URL
        // built on success.
        String fileName = "images/" + file.getName();
        PutObjectRequest put = new PutObjectRequest("zhkjappupload", fileName, file.getPath());

        // Each upload opens its own progress dialog and closes it in whichever callback runs.
        showProgressDialog();
        pendingUploads++;
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Work is posted to the UI thread, which keeps view updates and changes to
                // uploadStr and pendingUploads on the main thread.
                ContainerUploadAgreementActivity.this.runOnUiThread(() -> {
                    dismissProgressDialog();
                    // Builds the object's public URL from bucket and key. That URL is both shown
                    // in the grid and submitted.
                    String fileUrl = mOss.presignPublicObjectURL("zhkjappupload", fileName);
                    PosAgreementPicBean posAgreementPicBean = new PosAgreementPicBean();
                    posAgreementPicBean.setType(1);
                    posAgreementPicBean.setPic(fileUrl);
                    posAgreementAdapter.addItem(posAgreementPicBean);
                    uploadStr.add(fileUrl);
                    pendingUploads--;
                    // A success enables confirm even while other uploads may still be pending; the
                    // pendingUploads check in the click handler covers that.
                    tvConfirmUpload.setBackgroundResource(R.drawable.bg_btn_base_theme_5);
                    tvConfirmUpload.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
                    tvConfirmUpload.setEnabled(true);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ContainerUploadAgreementActivity.this.runOnUiThread(() -> {
                    // A failed file adds no row and no URL, so it must be picked again.
                    Toasty.error(SwapSpaceApplication.getInstance(), "文件上传失败").show();
                    dismissProgressDialog();
                    pendingUploads--;
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data, which is ignored.
        if (data == null) return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // The button is enabled when an upload succeeds, not when the pick arrives.
                for (int i = 0; i < selectList.size(); i++) {
                    String picPath = selectList.get(i).getCompressPath();
                    Log.e("fxg", "picPath:" + picPath);
                    // Items without a compressed path are skipped. Every other item starts its own
                    // async upload, so picking three files runs three uploads at once.
                    if (picPath != null) {
                        upFile(picPath);

                    }
                }
            }
        }
    }

    /**
     * The back button just finishes the page; nothing in uploadStr is submitted.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The remaining title-bar callbacks do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }
}
