/*
 * Lets a user collect photos of a signed authorization document for a store and submit them.
 * onCreate reads the store ID and an optional OperationProtocolBean from the extras, and shows the
 * rejection reason when that record's status is 2. Tapping the grid asks for permissions and opens
 * a single-image picker. upFile uploads each pick to object storage, and photoPath adds the
 * returned URL to datasBase. The confirm button joins those URLs with getImageUrl and posts them
 * to the gateway. The screen closes on code 2000 with status OK.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.adapter.GridViewAddImgesAdpter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.OperationProtocolBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StrUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.GridViewForScrollView;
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

/**
 * 上传授权委托文件
 */
public class AgencyOperationUploadActivity extends NormalActivity implements GridViewAddImgesAdpter.IDeleteCallBack{

    @BindView(R.id.good_pic_recycler)
    GridViewForScrollView goodPicRecycler;
    @BindView(R.id.tv_confirm_upload)
    TextView tvConfirmUpload;
    @BindView(R.id.agreementPicRecyclerView)
    RecyclerView agreementPicRecyclerView;
    @BindView(R.id.ll_top_reason)
    LinearLayout llTopReason;
    private RxPermissions mRxPermissions;
    /**
     * Each entry is a map whose "path" key holds one uploaded image URL; photoPath appends, delete
     * removes by grid position and getImageUrl reads the entries in the order they were added.
     */
    private List<Map<String, Object>> datasBase;//上传凭证
    /**
     * Only ever set to false here; when true, a grid tap would not open the picker.
     */
    private boolean onlyShow;
    private GridViewAddImgesAdpter gridViewAddImgesAdpterBase=null;//上传凭证的Adapter对象
    @BindView(R.id.tv_examine_reason)
    TextView tvExamineReason;

    public static final String TYPE = "TYPE";
    public static final String STATUS = "STATUS";
    public static final String REASON = "REASON";
    public static final String STORE_ID_TAG = "STORE_ID_TAG";

    private OperationProtocolBean operationProtocolBean;
    private String storeId;// 门店ID
    /**
     * Copied from the bean in onCreate; it stays 0 when no bean is passed, and only the value 2
     * changes the layout.
     */
    private int status;// 审核状态： 0：审核中，1：已完成，2：已拒绝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_agency_opereation_agreement);
        ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(AgencyOperationUploadActivity.this);
        showIvMenuHasBack(false, false, "人员代运营授权文件", R.color.color_fedb01);
        setNavBarColor(getWindow());
        //标题
        getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        Bundle mBundle = getIntent().getExtras();
        // The key read here is the literal "storeId", not STORE_ID_TAG; without it storeId stays
        // null.
        if (mBundle != null && mBundle.containsKey("storeId")){
            storeId = mBundle.getString("storeId");
        }

        if (mBundle != null && mBundle.containsKey("OperationProtocolBean")) {
            operationProtocolBean = (OperationProtocolBean) mBundle.getSerializable("OperationProtocolBean");
            // The extra must hold a non-null bean, since getStatus is called on it without a
            // check.
            status = operationProtocolBean.getStatus();
            String reason = operationProtocolBean.getAuditOpinion();//拒绝原因
            // Only status 2 shows the banner with the audit opinion; every other value hides it.
            if(status == 2){//拒绝
                llTopReason.setVisibility(View.VISIBLE);
                tvExamineReason.setText(reason);
            }else{
                llTopReason.setVisibility(View.GONE);
            }
        }

        initRecyclerView();
        initListener();
    }

    private void initListener(){
        // Sends whatever is in the grid when tapped. The button starts disabled (layout), is
        // enabled once a photo is picked and disabled again when the last image is deleted.
        tvConfirmUpload.setOnClickListener(v -> {
            String picPath = getImageUrl();//拼接图片path
            Log.e("fxg","imageUrl:"+picPath);
            uploadingOperationProtocol(picPath);
        });
    }

    private void initRecyclerView(){//实例化
        datasBase = new ArrayList<>();
            onlyShow = false;
            gridViewAddImgesAdpterBase = new GridViewAddImgesAdpter(datasBase, this, 3, onlyShow,this,1);
            // The adapter is given a cap of 7 images, while the picker itself returns at most one
            // image per opening.
            gridViewAddImgesAdpterBase.setMaxImages(7);
            goodPicRecycler.setAdapter(gridViewAddImgesAdpterBase);
                   //拍照上传图片
            goodPicRecycler.setSelector(new ColorDrawable(Color.TRANSPARENT));
            goodPicRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Any cell tap, whatever its position, opens the picker for one image with the
                    // camera option shown.
                    if (!onlyShow) {
                        choosePic(true, 1);
                    }
                }
            });

    }

    /**
     * Joins the "path" values with commas, e.g. two entries a and b give "a,b"; an empty or null
     * list gives "". The comma is placed by comparing the index with the list size, so it follows
     * every entry but the last.
     */
    private String getImageUrl(){
        StringBuffer stringBuffer = new StringBuffer();
        if (datasBase != null && datasBase.size() > 0){
            for (int i = 0; i < datasBase.size(); i++){
                Map<String,Object> map = datasBase.get(i);
                if (map != null && map.containsKey("path")){
                    stringBuffer.append((String) map.get("path"));
                    if (i != datasBase.size()-1){
                        stringBuffer.append(",");
                    }
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Joins the list with commas, e.g. ["x","y"] gives "x,y" and an empty list gives ""; a null
     * list throws on size().
     */
    private String getPicStr(List<String> list){
        StringBuilder picTokens = new StringBuilder();
        for (int i = 0;i < list.size();i ++){
            picTokens.append(list.get(i));
            if (i != list.size() - 1){
                picTokens.append(",");
            }
        }
        return picTokens.toString();
    }

    /** 确认上传协议接口 */
    private void uploadingOperationProtocol(String imgUrls) {
        // Only "data" is in the map when the signature is computed, so "sign" is added afterwards
        // and is not part of what is signed.
        Map<String,Object> mPrams = new HashMap<>();
        JSONObject map = new JSONObject();
        map.put("userId", getUserId_2());
        map.put("storeId", storeId);
        map.put("imgUrls", imgUrls);
        map.put("source", "1");
        mPrams.put("data", map);
        String sign = ApiSignGateway.getSignAll(mPrams, AgencyOperationUploadActivity.this, 2, getAuthorizationAccessToken(), true);
        mPrams.put("sign", sign);
        String url = UrlUtils.API_uploadingOperationProtocol;
        PostRequest request = OkGo.post(url, true, true, AgencyOperationUploadActivity.this).tag(url);
        // The callback shows the wait dialog in onStart and dismisses it in both onSuccess and
        // onError, so every finished request closes it.
        request.upRequestBody(mapToBody(mPrams)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean baseBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int errorCode = baseBean.getCode();
                String msg = baseBean.getMessage();
                baseBean.getData();
                WaitDialog.dismiss();
                // Code 99204 is handled as an expired login: confirming the dialog clears the
                // mechanism login flag, finishes every activity held by AppManager and opens
                // LoginMechanismActivity, and the rest of the response is ignored.
                if (baseBean.getCode() == 99204) {
                    MessageDialog.show(AgencyOperationUploadActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, v) -> {
                        ((SwapSpaceApplication) getApplicationContext()).imdata
                                .setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(AgencyOperationUploadActivity.this, LoginMechanismActivity.class);
                    });
                    return;
                }
               // Success needs both code 2000 and a status of exactly "OK"; that case toasts the
               // message and closes the screen, while any other combination keeps the screen open
               // and shows the message in a dialog.
               if(errorCode == 2000 ){
                   if(!StringUtils.isEmpty(baseBean.getStatus()) &&  ("OK").equals(baseBean.getStatus())){
                       Toasty.normal(AgencyOperationUploadActivity.this,msg).show();
                       finish();
                   }else{
                       MessageDialog.show(AgencyOperationUploadActivity.this, "","\n"+msg);
                   }
               }else{
                    MessageDialog.show(AgencyOperationUploadActivity.this, "","\n"+msg);
               }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AgencyOperationUploadActivity.this, "查询中");
            }
        });
    }

    /**
     * 照片选择
     *
     * @param maxSelectNum 选择照片最多张数
     */
    private void choosePic(boolean canCamera, int maxSelectNum) {
        // Only a true value opens the picker; false shows the permission toast, and errors are
        // ignored.
        mRxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // 用户同意使用权限
                        if (aBoolean) {
                            PictureSelector.create(AgencyOperationUploadActivity.this)
                                    .openGallery(PictureMimeType.ofImage())// 图片
                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                                    .isCamera(canCamera)// 是否显示拍照按钮 true or false
                                    .imageFormat(".JPEG")// 拍照保存图片格式后缀
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .compress(true)// 是否压缩 true or false
                                    .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            Toast.makeText(AgencyOperationUploadActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    @Override
    public void backFinish() {
        finish();
    }

    private void upFile(String filePath){
        // A blank path and a missing file both stop with the same toast, before any client is
        // built.
        if(StrUtils.isEmpty(filePath)){
            Toasty.error(this,"文件不存在").show();
            return;
        }

        final File file = new File(filePath);

        if(!file.exists()){
            Toasty.error(this,"文件不存在").show();
            return;
        }

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        // 15 * 1000 * 1920 ms works out to 28,800,000 ms.
        conf.setSocketTimeout(15 * 1000 * 1920); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        BackendStandInInterceptor.apply(conf);

        // The client calls signContent with each string it needs signed, so requests are signed on
        // the device.
        OSSCustomSignerCredentialProvider provider = new OSSCustomSignerCredentialProvider() {

            @Override
            public String signContent(String content) {
                return OSSUtils.sign("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", content);
            }
        };
        // A new client is built for every file, so each upload carries its own configuration and
        // concurrency limit.
        OSS oss = new OSSClient(getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com/", provider,conf);

        OSSLog.enableLog();

        // The key depends only on the file name, e.g. a path ending in x.jpg becomes images/x.jpg,
        // so two files with the same name get the same key.
        String objectKey = "images/" +file.getName();

        PutObjectRequest put = new PutObjectRequest( "zhkjappupload", objectKey,file.getPath());

        // The progress dialog is dismissed in both callbacks, so each upload start is matched by
        // one dismiss.
        showProgressDialog();
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Dialog and grid changes are posted with runOnUiThread because they touch views.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // The stored path is the public URL built for the same bucket and key; an
                    // empty result adds nothing to the grid.
                    String picPath =  oss.presignPublicObjectURL("zhkjappupload", objectKey);

                    Log.e("fxg","picPath:"+picPath);
                    if(!TextUtils.isEmpty(picPath)){
                        photoPath(picPath);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                // A failed upload only shows a toast; the image is not added, and the button
                // enabled in onActivityResult stays enabled.
                runOnUiThread(() -> {
                    Toasty.error(SwapSpaceApplication.getInstance(),"文件上传失败").show();
                    dismissProgressDialog();
                });

            }
        });
    }

    /**
     * Called once per successful upload, so the grid order follows the order in which uploads
     * complete, not the order of selection.
     */
    public void photoPath(String path){
        Map<String,Object> map = new HashMap<>();
        map.put("path",path);
        datasBase.add(map);
        gridViewAddImgesAdpterBase.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends handling here, leaving the button and grid unchanged.
        if(data == null){
            return;
        }

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList != null && selectList.size() > 0){
                    // The button is enabled as soon as a selection returns, before its uploads
                    // finish; an image joins datasBase only when its upload succeeds.
                    tvConfirmUpload.setEnabled(true);
                    tvConfirmUpload.setBackgroundResource(R.drawable.bg_btn_base_theme_5);
                    tvConfirmUpload.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
                    for (int i = 0; i < selectList.size(); i++) {
                        // Only the compressed path is used, matching compress(true) in choosePic;
                        // items with a null compressed path are skipped.
                        String realPath = selectList.get(i).getCompressPath();
                        if(realPath != null){
                            upFile(realPath);

                        }
                    }
                }
                break;
        }
    }

    @Override
    public void delete(int position, int type) {
        // position is the grid index of the deleted image and must be within datasBase's range.
        datasBase.remove(position);
        gridViewAddImgesAdpterBase.notifyDataSetChanged();
        // Emptying the grid greys out and disables the confirm button, reversing the styling
        // applied in onActivityResult.
        if(datasBase.size() == 0){
            tvConfirmUpload.setBackgroundResource(R.drawable.bg_round_5_e1e1e1);
            tvConfirmUpload.setTextColor(getResources().getColor(R.color.color_66000000));
            tvConfirmUpload.setEnabled(false);
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }
}
