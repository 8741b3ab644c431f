/*
 * Downloads a URL synchronously with the OkHttp client held by OkGo and streams the body into a
 * file under the external storage root, creating the target directory when absent. Errors are
 * logged rather than thrown, and the same File is returned either way, so callers must check the
 * file themselves.
 */
package com.seldenix.space.zh.utils;

import android.os.Environment;
import android.util.Log;

import com.seldenix.space.zh.utils.net.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;

/**
 * 文件下载: fetches a URL through the net layer's OkHttp client into a file under the external
 * storage directory. It blocks, so callers run it off the main thread.
 */
public class HttpDownloader {

    private static final String TAG = "HttpDownloader";

    /**
     * @param urlStr   下载地址
     * @param path     保存的子目录（相对于外部存储根目录），如 "分润报表/"
     * @param fileName 保存的文件名
     * @return 保存的文件；下载失败时文件可能不存在或不完整
     */
    public File downloadFile(String urlStr, String path, String fileName) {
        // path is resolved against the storage root; for example, "reports/" and "a.xls" give
        // <root>/reports/a.xls.
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        okhttp3.Response response = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(urlStr).build()).execute();
            // A non-2xx status goes to the catch. The output file has not been opened yet at that
            // point, so an existing file of that name is left untouched.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            input = response.body().byteStream();
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
        } catch (IOException | IllegalArgumentException e) { // IllegalArgumentException: a malformed URL
            Log.e(TAG, "download failed: " + urlStr, e);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The response is closed last, after the streams; closing it releases its body and
            // connection.
            if (response != null) {
                response.close();
            }
        }
        return file;
    }
}
