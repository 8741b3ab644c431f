/*
 * Shows a merchant's promotional material images in a vertical list, fetched by a signed POST for
 * the store id passed in the launching intent, and lets the user save each image to the gallery or
 * send it to a WeChat chat. onCreate wires the adapter's two item callbacks and then calls
 * getPublicityMaterial, whose callback refills the shared list and refreshes the adapter. Both
 * item actions first download the image as a bitmap through Glide with the shared options. The
 * bitmap is then either written to MediaStore on a worker thread or compressed into a WeChat image
 * message. A progress dialog covers each network step and is dismissed on both success and
 * failure.
 */
package com.seldenix.space.zh.ui.materials;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.materials.ProductMaterialsAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.materials.ProductMaterialsBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ImgFileUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.WebChatUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 产品宣传物料类
 */

public class ProductMaterialsActivity extends NormalActivity {
    /**
     * WeChat API handle created in onCreate; sendWxUrl dispatches share requests through it.
     */
    private IWXAPI api;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * Passed to the adapter at construction; the request callback clears and refills this same
     * list and then calls notifyDataSetChanged, rather than assigning a new list.
     */
    private List<ProductMaterialsBean> mProductMaterialsBeanList = new ArrayList<>();
    private ProductMaterialsAdapter productMaterialsAdapter;

    /**
     * Store whose materials are requested; read from the intent extra "storeId", and 0 when the
     * extra is absent.
     */
    private int storeId;

    /**
     * Shared by both item actions: the same shape drawable serves as placeholder and error image,
     * and loads run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the title layout type is already in place when
        // NormalActivity's onCreate runs.
        setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_materials);
        // Must follow setContentView, because the generated binding looks up views in the window's
        // decor view; until this call every @BindView field is null.
        ButterKnife.bind(this);

        showIvMenu(true, false, "商户品宣物料");
        setToolbarColor(R.color.group_merchant_main_color);//设置toolbar颜色
        //设置状态栏颜色
        setStatusBarColor(this, R.color.group_merchant_main_color);
        //修改设置底部导航条的颜色
        setNavBarColor(getWindow());

        storeId = getIntent().getIntExtra("storeId", 0);

        //实例化IWXAPI
        api = WXAPIFactory.createWXAPI(ProductMaterialsActivity.this, "YOUR_WECHAT_APP_ID", false);

        // Pull-to-refresh is disabled, so the list is loaded once from onCreate and again only
        // through the retry button of the error dialog.
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeToLoadLayout.setRefreshEnabled(false);//【停用下拉刷新：true表示启用、false表示禁用】

        productMaterialsAdapter = new ProductMaterialsAdapter(this, mProductMaterialsBeanList);
        swipeTarget.setAdapter(productMaterialsAdapter);

        productMaterialsAdapter.setOnItemClickListener(new ProductMaterialsAdapter.OnItemClickListener() {

            @Override
            public void downloadSave(ProductMaterialsBean productModuleBean) {
                // Glide decodes the URL into a full Bitmap; its callbacks run on the main thread,
                // so the dialog and toasts can be handled directly.
                String imgUrl = productModuleBean.getUrl();

                showProgressDialog();
                Glide.with(ProductMaterialsActivity.this)
                        .asBitmap()
                        .load(imgUrl)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                dismissProgressDialog();
                                // A null bitmap ends the action silently once the dialog is gone.
                                if (null != resource) {
                                    // Below Android 10 (Q), writing to shared storage needs
                                    // WRITE_EXTERNAL_STORAGE; from Q on, inserting through
                                    // MediaStore needs no permission. When the permission is
                                    // missing, only the request with code 0 is made and this
                                    // bitmap is dropped, so the user taps download again after
                                    // granting.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(ProductMaterialsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(ProductMaterialsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                                    } else {
                                        SaveImage(resource);
                                    }
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                dismissProgressDialog();
                                Toasty.normal(ProductMaterialsActivity.this, "图片加载失败，请检查网络后重试！").show();
                            }
                        });
            }

            @Override
            public void relayWx(ProductMaterialsBean productModuleBean) {
                String imgUrl = productModuleBean.getUrl();

                showProgressDialog();
                Glide.with(ProductMaterialsActivity.this)
                        .asBitmap()
                        .load(imgUrl)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                dismissProgressDialog();
                                if (null != resource) {
                                    // Sharing needs WeChat to be installed; otherwise a dialog
                                    // says so and nothing is sent.
                                    if (WebChatUtils.INSTANCE.isWeChatAvailable(ProductMaterialsActivity.this)) {
                                        sendWxUrl(resource);
                                    } else {
                                        MessageDialog.show(ProductMaterialsActivity.this, "", "\n您还没有安装微信，请安装后，再分享！");
                                    }
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                dismissProgressDialog();
                                Toasty.normal(ProductMaterialsActivity.this, "图片加载失败，请检查网络后重试！").show();
                            }
                        });
            }
        });

        // The request starts only after the adapter is attached, so the success callback always
        // has productMaterialsAdapter to notify.
        getPublicityMaterial();

    }

    /**
     * Builds a WeChat image message from one bitmap. ImgFileUtils.compressByQuality is called
     * twice: with a 400*1024 = 409,600-byte target for the full image and a 30*1024 = 30,720-byte
     * target for the thumbnail. The request goes to a one-to-one chat (WXSceneSession) and carries
     * a timestamped transaction id.
     */
    public void sendWxUrl(Bitmap bitmap) {
        byte[] imageData = ImgFileUtils.compressByQuality(bitmap, 400 * 1024, false);

        WXImageObject imgObj = new WXImageObject(imageData);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        thumbDatas = ImgFileUtils.compressByQuality(bitmap, 30 * 1024, false);
        msg.thumbData = thumbDatas;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // With type "img" and a clock reading of 1234 ms this gives "img1234", so repeated shares
        // get distinct ids.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//分享到好友会话
        api.sendReq(req);//分享到微信
    }

    /**
     * Holds the thumbnail bytes from the latest sendWxUrl call; each share overwrites it.
     */
    private byte[] thumbDatas = null;

    /**
     * Appends the current time in milliseconds to the type; a null type yields the time string
     * alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * A new thread keeps the MediaStore insert and the JPEG encoding off the main thread; each
     * result returns to the user as a toast through runOnUiThread.
     */
    private void SaveImage(Bitmap resource) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Bitmap finalBitmap = resource;
                    ContentValues values = new ContentValues();
                    // No metadata is supplied; the returned content Uri is the row that the JPEG
                    // bytes are then written to.
                    Uri url = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (url == null || TextUtils.isEmpty(url.toString())) {
                        // Toasts are shown on the UI thread, so this worker thread ends after each
                        // result.
                        runOnUiThread(() -> Toast.makeText(ProductMaterialsActivity.this, "保存失败！", Toast.LENGTH_SHORT).show());
                        return;
                    }
                    // Quality 90 of 100 in JPEG. The result depends only on whether compress
                    // reports success; the stream is closed before it is reported.
                    boolean saved;
                    try (OutputStream outStream = getContentResolver().openOutputStream(url)) {
                        saved = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                    }
                    if (saved) {
                        runOnUiThread(() -> Toast.makeText(ProductMaterialsActivity.this, "保存成功！", Toast.LENGTH_SHORT).show());
                        // The gallery is refreshed only after a successful write.
                        refreshAlbum(url);
                    } else {
                        runOnUiThread(() -> Toast.makeText(ProductMaterialsActivity.this, "保存失败！", Toast.LENGTH_SHORT).show());
                    }

                } catch (Exception e) {
                    // Any exception from the insert, stream opening or writing is only printed,
                    // with no toast; the progress dialog was already dismissed before the thread
                    // started.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 刷新相册
     */
    private void refreshAlbum(Uri url) {
        /* 通知图库更新 */
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Broadcasts the content Uri from the MediaStore insert to the media scanner, so gallery
        // apps list the new image.
        scannerIntent.setData(url);
        sendBroadcast(scannerIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches the request made in downloadSave. A grant shows only a toast and does not
        // save the pending image.
        if (requestCode == 0) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "授权成功，您可以保存战报到相册啦~", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "你拒绝了该权限，无法保存图片！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取物料信息
     */
    private void getPublicityMaterial() {
        // Builds the body {"data":{"storeId":...},"sign":...}. The sign is computed while the map
        // holds only "data", so it covers the data object and not itself; putting "sign" in
        // earlier would change what gets signed.
        Map<String, Object> jsonDictionaryAll = new HashMap<>();
        JSONObject jsonDataObjectAll = new JSONObject();
        jsonDataObjectAll.put("storeId", storeId);
        jsonDictionaryAll.put("data", jsonDataObjectAll);
        String signAll = ApiSignGateway.getSignAll(jsonDictionaryAll, this, 2, getAuthorizationAccessToken(), true);
        jsonDictionaryAll.put("sign", signAll);
        String jsonString = JSON.toJSONString(jsonDictionaryAll);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        new UrlUtils();
        String url = UrlUtils.API_geteway_getPublicityMaterial;
        // Tagged with the URL. The headers carry the fixed system id "2017", the access token and
        // the user token alongside the signed body.
        PostRequest<String> postRequest = OkGo.post(url, true, true, this);
        postRequest.tag(url).upRequestBody(body)
                .headers("sys-id", "2017")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", OkGo.getuserToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        try {
                            // Any parse or field error in this block falls to the catch and is
                            // only printed, leaving the current list unchanged.
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            // Code 2000 with status "OK" fills the list; 2000 with any other or
                            // empty status shows the message; 99204 sends the user to login; any
                            // other code shows the message under a tip title.
                            if (code == 2000) {//请求成功
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    String data = gatewayReturnBean.getData();
                                    // Empty data, or a null or empty parsed list, leaves the items
                                    // already shown in place rather than clearing them.
                                    if (!TextUtils.isEmpty(data)) {
                                        //【Json字符串转对象】
                                        List<ProductMaterialsBean> productMaterialsBeanList = JSON.parseObject(data, new TypeReference<List<ProductMaterialsBean>>() {
                                        });
                                        if (productMaterialsBeanList != null && productMaterialsBeanList.size() > 0) {
                                            mProductMaterialsBeanList.clear();
                                            mProductMaterialsBeanList.addAll(productMaterialsBeanList);
                                            productMaterialsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    MessageDialog.show(ProductMaterialsActivity.this, "", "\n" + message);
                                }
                            } else if (code == 99204) {//登录已失效，请重新登录
                                MessageDialog.show(ProductMaterialsActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(ProductMaterialsActivity.this, LoginMechanismActivity.class);
                                    }
                                });
                            } else {
                                MessageDialog.show(ProductMaterialsActivity.this, "温馨提示", "\n" + message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        // Retry resends the request. Cancel logs the user out the same way as an
                        // expired login.
                        SelectDialog.show(ProductMaterialsActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Calls the method again, which rebuilds the body and sign from
                                // the current storeId and access token.
                                getPublicityMaterial();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(ProductMaterialsActivity.this, LoginMechanismActivity.class);
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Adds nothing; the dialog is dismissed in onSuccess and onError instead.
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the progress dialog as the request starts; onSuccess and onError
                        // both dismiss it.
                        showProgressDialog();
                    }
                });
    }

    @Override
    public void backFinish() {
        // Back closes only this activity.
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
