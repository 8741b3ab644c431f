/*
 * Shows a contract-signing web page inside this screen and closes once signing is done. onCreate
 * reads authType, contractUrl and contractVerifyId from the intent. If a contract URL is present,
 * contractSign posts it straight away. Otherwise getPdf first fetches the store's PDF URL and then
 * calls contractSign with it. A successful sign response carries a page URL, which an AgentWeb
 * instance loads into llWebview. When that page navigates to the fixed return URL, the
 * WebViewClient opens SignSuccessfulActivity with request code 3001. Its result then makes
 * onActivityResult finish this screen with RESULT_OK. The return URL passed to the server must
 * match the string the client checks.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class PreviewContractActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.llWebview)
    LinearLayout llWebview;

    /**
     * Stays null until a contract-sign request succeeds, which is why backFinish and onKeyDown
     * test it for null before use.
     */
    private AgentWeb mAgentWeb = null;
    private String contractUrl;
    /**
     * Null when the intent lacks the extra; contractSign uses it only when the application holds
     * no stored contract id.
     */
    private String contractVerifyId;
    @BindView(R.id.btn_certification)
    Button btnCertification;
    /**
     * Stays 0 unless the intent supplies it; it is only forwarded in the bundle for
     * SignSuccessfulActivity.
     */
    int authType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_preview_contract);
        ButterKnife.bind(this);
        showIvMenu(true, false, "预览合同");
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        setNavBarColor(getWindow());

        AppManager.getAppManager().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("authType")) {
                this.authType = bundle.getInt("authType");
            }
            if (bundle.containsKey("contractUrl")) {
                this.contractUrl = bundle.getString("contractUrl");
            }
            if (bundle.containsKey("contractVerifyId")) {
                this.contractVerifyId = bundle.getString("contractVerifyId");
            }
        }

        // A missing or empty contractUrl sends the flow through getPdf, which ends in the same
        // contractSign request once the PDF URL is known.
        if (!StringUtils.isEmpty(this.contractUrl)) {
            contractSign(contractUrl, "http://contract.example/huodongs/index.html", this.contractVerifyId);
        } else {
            getPdf();
        }
    }


    @Override
    public void backFinish() {
        // AgentWeb's back() returns true when it stepped back in the page history, so the screen
        // finishes only if no web view exists yet or there is no earlier page.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Lets the web view consume keys such as back for its own history before the activity's
        // default handling.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadUrl() {

    }

    /**
     * The error, page-start, page-finish and intercept hooks only keep default behaviour; the two
     * shouldOverrideUrlLoading variants hold the logic that detects the end of signing.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // Not an override; it just hands the main-frame error straight to the given UI controller.
        public void onMainFrameError(AbsAgentWebUIController absAgentWebUIController, WebView webView, int i, String s, String s1) {
            absAgentWebUIController.onMainFrameError(webView, i, s, s1);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A null request or URL skips the match entirely and falls through to the string
            // variant below.
            if (request != null && request.getUrl() != null) {
                Uri url = request.getUrl();
                String scheme = url.getScheme().trim();
                String methodName = url.getEncodedSchemeSpecificPart();
                String url1 = scheme + ":" + methodName;

                Log.e("===", "shouldOverrideUrlLoading:  ============ url= " + url1);
                Log.e("===", "shouldOverrideUrlLoading:  ============ url= " + url1);
                Log.e("===", "shouldOverrideUrlLoading:  ============ url= " + url1);

                // Reaching the return URL means the web side finished signing, so the page is not
                // loaded and the success screen opens instead, with 3001 for onActivityResult to
                // recognise.
                if (url1.contains("http://contract.example/huodongs/index.html")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("authType", authType);

                    gotoActivity(PreviewContractActivity.this, SignSuccessfulActivity.class, bundle, true, 3001);
                    return true;
                }
            }
            // A non-matching request is passed to the string variant with a fixed other address;
            // that never contains the return URL, so it returns false and the WebView loads the
            // original request normally.
            return shouldOverrideUrlLoading(view, "http://www.baidu.com");
        }

        //用来拦截url的，这里面的url可能是重定向之后的url
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("----", "shouldOverrideUrlLoading:  ============ url = " + url);
            Log.e("----", "shouldOverrideUrlLoading:  ============ url = " + url);
            Log.e("----", "shouldOverrideUrlLoading:  ============ url = " + url);

            // Same match and redirect as the request-based variant, for callers that deliver the
            // URL as a string; anything else returns false so the WebView loads it itself.
            if (!StringUtils.isEmpty(url) && url.contains("http://contract.example/huodongs/index.html")) {
                Bundle bundle = new Bundle();
                bundle.putInt("authType", authType);
                gotoActivity(PreviewContractActivity.this, SignSuccessfulActivity.class, bundle, true, 3001);
                return true;
            }
            return false;
        }
    };

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title) && title.length() > 10) {
                title.substring(0, 10).concat("...");
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void rightMenu() {
    }

    /**
     * Builds a signed JSON body, posts it to the store contract-sign endpoint, and on an OK status
     * loads the returned page URL into a newly created AgentWeb.
     */
    private void contractSign(String contractUrl, String returnUrl, String contractVerifyId) {
        Map<String, String> maps = new HashMap<>();
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        String storeVerifyId = app.imdata.getCheckContractId();
        // An id stored in the application data takes precedence over the argument, so the argument
        // only matters when no stored id exists.
        if (TextUtils.isEmpty(storeVerifyId)) {
            maps.put("contractVerifyId", contractVerifyId);
        } else {
            maps.put("contractVerifyId", storeVerifyId);
        }
        maps.put("contractUrl", contractUrl);
        maps.put("returnUrl", returnUrl);
        maps.put("isSms", "1");
        maps.put("sysCode", "1006");
        // The signature is computed before the sign entry is added, so it covers every other
        // field; any field put into the map after this line would not be covered.
        String token = ApiSign.getSign(maps, "SIGN_KEY_PLACEHOLDER");
        maps.put("sign", token);
        String jsonString = JSON.toJSONString(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        String url = UrlUtils.API_group_store_contractSign;
        // Tagging the request with its URL groups it under that key in the HTTP client.
        OkGo.<String>post(url)
                .tag(url)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed at the start of both onSuccess and
                        // onError, so every completed request removes it.
                        WaitDialog.show(PreviewContractActivity.this, "加载中...");
                    }

                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(PreviewContractActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            // On OK, the message field holds the page URL to load; on ERROR, it
                            // holds the text shown to the user.
                            NetJavaApi3 json = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = json.getStatus();
                            String data = json.getMessage();
                            // A status other than OK or ERROR closes the wait dialog and shows
                            // nothing else.
                            if (status.equals("OK")) {
                                // This is the only place the web view is created; it fills
                                // llWebview, blocks opening other apps, and uses the WebViewClient
                                // above, which watches for the return URL.
                                mAgentWeb = AgentWeb.with(PreviewContractActivity.this)
                                        .setAgentWebParent(llWebview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                        .useDefaultIndicator(-1, 3)
                                        .setWebViewClient(mWebViewClient)
                                        .setWebChromeClient(mWebChromeClient)
                                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                                        .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                                        .interceptUnkownUrl() //拦截找不到相关页面的Url
                                        .createAgentWeb()
                                        .ready()
                                        .go(data);
                            } else if (status.equals("ERROR")) {
                                // Falls back to a generic server-error message so the dialog never
                                // shows an empty body.
                                if (StringUtils.isEmpty(data)) {
                                    data = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(PreviewContractActivity.this, "", "\n" + data);
                            }
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(PreviewContractActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Looks up the store's contract PDF by store code and, on success, continues into contractSign
     * with the PDF URL and the same return URL.
     */
    private void getPdf() {
        Map<String, String> maps = new HashMap<>();
        maps.put("storeCode", CheckOrderCommonUtils.getCheckOrderStoreCode());
        // The store code is signed alone, before the sign entry is added, as in contractSign.
        String token = ApiSign.getSign(maps, "SIGN_KEY_PLACEHOLDER");
        maps.put("sign", token);
        String jsonString = JSON.toJSONString(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        String url = UrlUtils.API_group_store_pdf;
        OkGo.<String>post(url)
                .tag(url)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(PreviewContractActivity.this, "加载中...");
                    }

                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(PreviewContractActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 json = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = json.getStatus();
                            String data = json.getMessage();
                            if (status.equals("OK")) {
                                // On OK the message is itself a JSON object; only its pdfUrl is
                                // forwarded to the next request.
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                String pdfUrl = jsonObject.getString("pdfUrl");
                                int page = jsonObject.getInteger("page");

                                // An empty verify id means contractSign will send the stored
                                // contract id if one exists, or an empty value otherwise.
                                contractSign(pdfUrl, "http://contract.example/huodongs/index.html", "");
                            } else if (status.equals("ERROR")) {
                                if (StringUtils.isEmpty(data)) {
                                    data = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(PreviewContractActivity.this, "", "\n" + data);
                            }
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(PreviewContractActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the request code used when opening SignSuccessfulActivity, so any return from
        // that screen finishes this one with RESULT_OK, whatever its result code.
        if (requestCode == 3001) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
