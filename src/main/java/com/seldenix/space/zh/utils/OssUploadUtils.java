/*
 * Uploads a local file to object storage and reports the object's public address. The activity's
 * progress dialog opens before the asynchronous put and is closed on the main thread in both
 * callbacks; then the listener gets the URL, or an error toast is shown. A new client,
 * configuration and signer are built on every call.
 */
package com.seldenix.space.zh.utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;

import es.dmoral.toasty.Toasty;

import java.io.File;

/**
 * 文件上传到 OSS（桶 zhkjappupload，对象名为 目录 + 本地文件名），上传时显示页面的进度框，
 * 成功后在主线程把公开地址交给页面；失败提示“文件上传失败”。
 */
public class OssUploadUtils {

    public interface OnUploadListener {
        void onUploaded(String url);
    }

    /**
     * @param dir 对象目录，如 "images/"、"video/"、"audio/"
     */
    public static void upFile(SkiActivity activity, String filePath, String dir, OnUploadListener listener) {
        File file = new File(filePath);
        // A missing file only shows a toast: no dialog is opened and the listener is never called.
        if (!file.exists()) {
            Toasty.error(activity, "文件不存在").show();
            return;
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        // The socket timeout is 8 * 60 * 60 * 1000 = 28,800,000 ms (eight hours); the connection
        // timeout is 15 s, with at most 5 requests at once and 2 retries.
        conf.setSocketTimeout(8 * 60 * 60 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        BackendStandInInterceptor.apply(conf);
        // Each request is signed on the device by OSSUtils.sign over the content the SDK passes
        // in.
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", content);
            }
        };
        OSS oss = new OSSClient(activity.getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com/", credentialProvider, conf);
        // The object key is dir plus the file name; for example, "images/" and a.jpg give
        // images/a.jpg, and the same name in the same dir always gives the same key.
        String fileName = dir + file.getName();
        PutObjectRequest put = new PutObjectRequest("zhkjappupload", fileName, file.getPath());
        activity.showProgressDialog();
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The SDK calls back off the main thread, so the UI work and the listener run
                // through runOnUiThread; listener must not be null.
                activity.runOnUiThread(() -> {
                    activity.dismissProgressDialog();
                    listener.onUploaded(oss.presignPublicObjectURL("zhkjappupload", fileName));
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                activity.runOnUiThread(() -> {
                    activity.dismissProgressDialog();
                    Toasty.error(SwapSpaceApplication.getInstance(), "文件上传失败").show();
                });
            }
        });
    }
}
