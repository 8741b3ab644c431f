/*
 * Downloads an audio file and shares it to WeChat as a file message. dowloaAudioFile points
 * OkDownload's folder at the app's external cache directory, starts a task for the URL and
 * registers an Mp3DownloadListener that carries the share details. When the download finishes,
 * onFinish picks how to hand the file over. On Android 7.0 or later with a new enough WeChat it
 * copies the file and passes a FileProvider URI; otherwise it passes the raw path.
 * ShareFileToWeiXin then builds a SendMessageToWX request and sends it through the given IWXAPI.
 */
package com.seldenix.space.zh.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.content.FileProvider

import com.seldenix.space.zh.utils.net.OkGo
import com.seldenix.space.zh.utils.net.model.Progress
import com.seldenix.space.zh.utils.net.task.DownloadListener
import com.seldenix.space.zh.utils.net.task.OkDownload
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI

import java.io.File

object CommonShareUtils {
    fun dowloaAudioFile(
        context: Context,
        api: IWXAPI,
        audioUrl: String,
        secondTitle: String,
        format: String
    ) {
        val mp3Request = OkGo.get<File>(audioUrl)
        OkDownload.getInstance()
            .setFolder(context.externalCacheDir?.absolutePath)
        // The audio URL is passed as the task's tag, and the listener keeps the title text, API
        // handle and format that onFinish needs later.
        val task = OkDownload.request(audioUrl, mp3Request)
            .save()
            .register(Mp3DownloadListener(context, secondTitle, api, format))
        task.start()
    }

    class Mp3DownloadListener(
        var context: Context,
        var secondTitle: String, var api: IWXAPI, var format: String
    ) : DownloadListener("Mp3StoreDownloadListener") {

        override fun onStart(progress: Progress) {
        }

        override fun onProgress(progress: Progress) {}
        /**
         * A failed download only prints the stack trace, and nothing is shared.
         */
        override fun onError(progress: Progress) {
            progress.exception.printStackTrace()
        }

        override fun onFinish(file: File, progress: Progress) {
            Log.e("fxg", "file:${file.length()}")
            // Both checks must pass to use a content URI; if either fails, the absolute file path
            // is sent instead.
            if (checkVersionValid(context, api) && checkAndroidNotBelowN()) {
                val bac =
                    context.getExternalFilesDir(null).toString() + "/shareData/" + file.name
                val ret: Boolean = FileUtil.fileCpy(file.path, bac, true)
                if (ret) {
                    val file1 = File(bac)
                    // getFileUri returns null when the copied file is missing, and that null is
                    // still passed on as the file path.
                    val fileUri: String? = getFileUri(context, file1)
                    ShareFileToWeiXin(0, "", secondTitle, fileUri, api, format)
                }
            } else {
                val fileUri: String = file.absolutePath
                ShareFileToWeiXin(0, "", secondTitle, fileUri, api, format)
            }
        }

        override fun onRemove(progress: Progress) {
        }
    }

    private fun getFileUri(context: Context, file: File?): String? {
        if (file != null && file.exists()) {
            val uri = FileProvider.getUriForFile(
                context,
                "com.seldenix.space.zh3721.organization.fileprovider", file
            )
            // WeChat is given read access to the URI because it opens the file from its own
            // process.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString()

        }
        return null
    }

    private fun checkVersionValid(context: Context, api: IWXAPI): Boolean {
        // Compares the WeChat API level reported by the installed app against a fixed minimum.
        return api.wxAppSupportAPI >= 0x27000D00  // 微信API接口版本 >= 0x27000D00
    }

    private fun checkAndroidNotBelowN(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;//android7.0及以上
    }

    /*
    * 分享文件到微信
    * @param file 文件路径
    */
    private fun ShareFileToWeiXin(
        flang: Int, title: String?, des: String?,
        file: String?, api: IWXAPI, format: String
    ) {
        //初始化一个WXFileObject，filePath为本地文件路径
        val wxFileObject = WXFileObject()
        // 设置文件大小限制为10M
        wxFileObject.setContentLengthLimit(10 * 1024 * 1024)
        // filePath holds either a content URI string or an absolute path, depending on the branch
        // taken in onFinish.
        wxFileObject.setFilePath(file)
        //初始化一个WXMediaMessage对象
        val wxMediaMessage = WXMediaMessage(wxFileObject)
        // With the empty title both callers pass, des "Lesson 1" and format ".mp3" give a newline
        // followed by "Lesson 1.mp3". A null title or des would appear as the text null.
        wxMediaMessage.title = title + "\n" + des + format//标题
        wxMediaMessage.description = des
        //构造Req，并发送给微信
        val req = SendMessageToWX.Req()
        //transaction字段用与唯一标示一个请求
        req.transaction = System.currentTimeMillis().toString()
        req.message = wxMediaMessage
        // The scene comes from flang; both calls in onFinish pass 0.
        req.scene = flang
        api.sendReq(req)
    }
}
