/*
 * Shows a document named by the "file_url" extra. It first downloads the file into the app's
 * external cache folder, showing a progress dialog meanwhile. When the download finishes, the
 * local file is opened in one of three viewers, tried in order. TbsReaderView is used if preOpen
 * accepts the file's extension. Otherwise PDFView is used when the path contains ".pdf", and a
 * WebView pointed at an online viewer is used for anything else.
 */
package com.seldenix.space.zh.discover;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.model.Progress;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.task.DownloadListener;
import com.seldenix.space.zh.utils.net.task.DownloadTask;
import com.seldenix.space.zh.utils.net.task.OkDownload;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class OpenFileActivity extends NormalActivity {

    @BindView(R.id.content_webview)
    WebView contentWebview;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    private String download_pdf_url = "http://files.example/document.docx";
    /**
     * Read from the "file_url" extra and stays null when the extra is absent. It is passed
     * unchanged to downloadFile.
     */
    private String file_url ;
    private DownloadTask downloadTask;

    private TbsReaderView tbsReaderView;
    /**
     * Actions reported by the reader view are not handled.
     */
    TbsReaderView.ReaderCallback readerCallback = new TbsReaderView.ReaderCallback() {
        @Override
        public void onCallBackAction(Integer actionType, Object args1, Object args2) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_file);

        ButterKnife.bind(this);
        showIvMenu(true, false,"资料");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            if(bundle.containsKey("file_url")){
                file_url = bundle.getString("file_url");
            }
        }

        initView();

    }

    /**
     * 初始化view
     */
    private void initView() {

        // The reader view is created in code and fills contentRl. The download starts right after,
        // so opening happens only from the download listener.
        tbsReaderView = new TbsReaderView(this, readerCallback);
        contentRl.addView(tbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        downloadFile(file_url, this);
    }

    /**
     * Opens the downloaded file. When the file is missing, the toast is shown but the open attempt
     * still goes ahead.
     */
    private void openFile(String filePath){
        File file = new File(filePath);
        if(!file.exists()){
            Toasty.normal(this, "文件不存在").show();
        }

        Bundle localBundle = new Bundle();
        /**
         * 加载本地存储的文件。
         */
        localBundle.putString("filePath", filePath);
        // The reader receives the app's external files directory as its "tempPath".
        localBundle.putString("tempPath",  getExternalFilesDir(null).getPath());

        // The format passed is the text after the last dot of the last path segment. Example:
        // "/cache/report.docx" gives "report.docx", then "docx".
        boolean pre = tbsReaderView.preOpen(parseFormat(parseName(filePath)), false);
        if(pre){
            tbsReaderView.openFile(localBundle);
        }else {
            // The check matches ".pdf" anywhere in the path, not only as the final extension.
            if(filePath.contains(".pdf")){
                contentWebview.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                pdfView.fromFile(file).load();
            }else{
                contentWebview.setWebViewClient(new AppWebViewClients());
                contentWebview.getSettings().setJavaScriptEnabled(true);
                contentWebview.getSettings().setUseWideViewPort(true);
                // The local file path is appended to the viewer URL as its src parameter.
                contentWebview.loadUrl("http://view.officeapps.live.com/op/view.aspx?src=" + filePath);
            }
        }
    }

    /**
     * When there is no dot, lastIndexOf returns -1 and the whole name is returned; "notes" stays
     * "notes".
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Takes the text after the last '/', or the whole string when there is none. If that is empty,
     * as with a trailing '/', the current time in milliseconds is used as the name.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName;
    }

    @Override
    public void backFinish() {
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

    /**
     * 文件下载监听
     */
    class Mp3DownloadListener extends DownloadListener {

        /**
         * The string passed to super is this listener's tag.
         */
        public Mp3DownloadListener() {
            super("Mp3StoreDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {
            // The dialog shown here is dismissed in onError or onFinish.
            showProgressDialog();
        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            throwable.printStackTrace();
            dismissProgressDialog();
            Toasty.normal(OpenFileActivity.this, "文件下载失败").show();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            dismissProgressDialog();
            // The file is opened only when the download produced one.
            if(file != null){
                Log.e("fxg","文件大小为："+file.length());
                openFile(file.getPath());
            }

        }

        @Override
        public void onRemove(Progress progress) {

        }

    }

    private void downloadFile(String download_url,Context context) {
        GetRequest<File> request = OkGo.get(download_url);
        // The folder is set on the shared OkDownload instance before the task is built, so the
        // file lands in the external cache directory.
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // The task is saved, gets this screen's listener, and then starts.
        downloadTask = OkDownload.request(download_url, request)
                .save()
                .register(new Mp3DownloadListener());
        downloadTask.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader view before the download task is dropped.
        tbsReaderView.onStop();
        // Stops the download and drops its task, so the task no longer holds this screen's listener.
        downloadTask.remove();
    }

    /**
     * Every link is loaded inside the same WebView, and returning true marks the navigation as
     * handled here.
     */
    public class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

}
