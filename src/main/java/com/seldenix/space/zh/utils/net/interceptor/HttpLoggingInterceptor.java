/*
 * An OkHttp interceptor that logs each request and response at a chosen level and, at Level.BODY,
 * also rewrites plaintext response bodies and manages session tokens. intercept logs the request,
 * proceeds, and passes the response and chain to logForResponse. That method reads the body, turns
 * some JSON error shapes into a status/message object, and copies access and refresh tokens from
 * the response headers into the application's MechanismLoginReturnBean. On code 99203 it calls
 * getNewToken and replays the original request signed again; on code 99207 it shows a dialog that
 * leads back to login. All of this runs only when printLevel is BODY.
 */
package com.seldenix.space.zh.utils.net.interceptor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.https.HttpsUtils;
import com.seldenix.space.zh.utils.net.utils.IOUtils;
import com.seldenix.space.zh.utils.net.utils.OkLogger;
import com.seldenix.space.zh.view.dialog.UserExitDialog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.apache.commons.lang3.StringUtils;

public class HttpLoggingInterceptor implements Interceptor {

    /**
     * Volatile so a level set by setPrintLevel on one thread is seen by intercept running on
     * OkHttp worker threads. The default NONE makes intercept a pure pass-through, with no
     * logging, body rewriting or token handling.
     */
    private volatile Level printLevel = Level.NONE;
    /**
     * The java.util.logging level handed to every logger.log call; it stays unset until
     * setColorLevel is called.
     */
    private java.util.logging.Level colorLevel;
    private Logger logger;
    /**
     * Tag for the android.util.Log calls, which are written separately from the java.util.logging
     * output that log() produces.
     */
    private String TAG = HttpLoggingInterceptor.class.getName();
    /**
     * Non-null while the code-99207 dialog is showing. It is checked before a new dialog is
     * created and cleared in that dialog's OK handler, so the field is shared across every
     * response this instance handles.
     */
    UserExitDialog userExitDialog = null;

    /**
     * Only the logger is created here; printLevel stays NONE until setPrintLevel is called.
     */
    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    /**
     * Change the level at which this interceptor logs.
     */
    public void setPrintLevel(Level level) {
        // Rejecting null keeps every later equality check against Level values meaningful.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        printLevel = level;
    }

    /**
     * 设置打印的颜色
     */
    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    /**
     * Levels are compared by equality, not ordering. BASIC prints only the request line, status
     * line and END markers. HEADERS adds headers. BODY also logs headers and bodies, and it is the
     * only level at which response bodies are read and rewritten.
     */
    public enum Level {
        NONE,       //不显示
        BASIC,      //只显示 请求URL 请求方式 响应码 花费时间
        HEADERS,    //显示请求头  响应头 + BASIC
        BODY        //显示请求体   响应体 + BASIC
    }

    /**
     * Fallback charset used by getCharset when a content type is missing or names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Every logging line goes through this one logger at colorLevel.
     */
    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE the call goes straight through, so none of the token refresh or body rewriting
        // in logForResponse happens at this level.
        if (printLevel == Level.NONE) return chain.proceed(request);

        // chain.connection() is null when this runs as an application interceptor; logForRequest
        // then prints HTTP_1_1 as the protocol.
        logForRequest(request, chain.connection());

        // Timing starts after the request is logged, so tookMs covers only chain.proceed and the
        // rest of the chain.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // The failure is logged and rethrown unchanged, so callers still receive the original
            // exception.
            log("<-- HTTP FAILED: " + e);
            throw e;
        }

        // The chain is passed along so logForResponse can send the request again after a token
        // refresh.
        return logForResponse(response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs), chain);
    }

    /**
     * Writes the request line, then headers and body depending on printLevel. Any exception is
     * swallowed so logging never stops the request, and the END marker is always printed.
     */
    private void logForRequest(Request request, Connection connection) throws IOException {
        boolean logBody = (printLevel == Level.BODY);
        boolean logHeaders = (printLevel == Level.BODY || printLevel == Level.HEADERS);
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // When there is no connection, the protocol shown falls back to HTTP_1_1 and is not read
        // from the wire.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {
            log("--> " + request.method() + ' ' + request.url() + ' ' + protocol);
            if (logHeaders) {
                if (hasRequestBody) {
                    // Request body headers are only present when installed as a network interceptor. Force
                    // them to be included (when available) so there values are known.
                    if (requestBody.contentType() != null) {
                        log("\tContent-Type: " + requestBody.contentType());
                    }
                    // A content length of -1 means the length is unknown, so it is left out of the
                    // log.
                    if (requestBody.contentLength() != -1) {
                        log("\tContent-Length: " + requestBody.contentLength());
                    }
                }
                Headers headers = request.headers();
                int count = headers.size();
                for (int i = 0; i < count; i++) {
                    String name = headers.name(i);
                    // Skip headers from the request body as they are explicitly logged above.
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        log("\t" +name + ": " + headers.value(i));
                    }
                }
                // A blank line separates the headers from the body in the log.
                log(" ");
                if (logBody && hasRequestBody) {
                    // Only text-like bodies, as judged by isPlaintext, are written out; others are
                    // reported as omitted and never read.
                    if (isPlaintext(requestBody.contentType())) {
                        bodyToString(request);
                    } else {
                        log("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            // Errors while logging are only printed, so a body that cannot be read does not fail
            // the call.
            OkLogger.printStackTrace(e);
        } finally {
            // Runs on every path, including BASIC and after an exception.
            log("--> END " + request.method());
        }
    }

    /**
     * Returns one of three things: the original response, a copy carrying a rebuilt body, or the
     * response to a replayed request. A response body can be read only once, so every path that
     * reads it must attach a new ResponseBody built from the bytes it read.
     */
    private Response logForResponse(Response response, long tookMs, Chain chain) {
        Response.Builder builder = response.newBuilder();
        // Response.Builder copies the body reference, so clone and response share one body stream,
        // and reading clone's body consumes the original.
        Response clone = builder.build();
        ResponseBody responseBody = clone.body();
        boolean logBody = printLevel == Level.BODY;
        boolean logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS;
        // Holds the raw body once it has been read, so the fallback after the try block can still
        // return a readable response if an exception occurs later.
        byte[] bytes = null;
        try {
            log("  ");
            log("< ***************http响应参数******************** ");
            log(clone.code() + " " + clone.message() + ' ' + clone.request().url() + " (" + tookMs + "ms）");
            if (logHeaders) {
                Headers headers = clone.headers();
                int count = headers.size();
                for (int i = 0; i < count; i++) {
                    log("\t" + headers.name(i) + ": " + headers.value(i));
                }
                if (logBody) {
                    // With no body there is nothing to rewrite; the finally block still prints the
                    // end marker.
                    if (responseBody == null) return response;
                    if (isPlaintext(responseBody.contentType())) {
                        // The whole body is buffered in memory before any inspection.
                        bytes = IOUtils.toByteArray(responseBody.byteStream());
                        MediaType contentType = responseBody.contentType();
                        String body = new String(bytes, getCharset(contentType));
                        log("\tbody:" + body);
                        // The test is a substring check on the raw text, not on JSON keys. For
                        // example, {"msg":"bad"} becomes {"status": "ERROR","message": "bad"},
                        // while {"msg":"调用成功"} is left as is. Any body containing the text
                        // "status" skips normalization entirely.
                        if (!body.contains("status") && body.contains("msg")) {
                            // A body that is not a JSON object makes parseObject throw; the outer
                            // catch then leads to the fallback that returns the raw bytes.
                            JSONObject bodyObj = JSONObject.parseObject(body);
                            if (bodyObj != null && bodyObj.containsKey("msg")) {
                                String msg = bodyObj.getString("msg");
                                if (!StringUtils.isEmpty(msg)) {
                                    if (!msg.equals("调用成功")) {
                                        body = "{\"status\": \"ERROR\",\"message\": \"" + msg + "\"}";
                                    }
                                } else {
                                    body = "{\"status\": \"ERROR\",\"message\": \"" + "未知错误" + "\"}";

                                }
                            } else if (bodyObj.containsKey("Result")) {
                                String msg = bodyObj.getString("Result");
                                if (!StringUtils.isEmpty(msg)) {
                                    JSONObject ResultObj = JSONObject.parseObject(msg);
                                    if (ResultObj != null && ResultObj.containsKey("msg")) {
                                        msg = ResultObj.getString("msg");
                                        if (!StringUtils.isEmpty(msg)) {
                                            if (!msg.equals("调用成功")) {
                                                body = "{\"status\": \"ERROR\",\"message\": \"" + msg + "\"}";
                                            }
                                        } else {
                                            body = "{\"status\": \"ERROR\",\"message\": \"" + "未知错误" + "\"}";

                                        }
                                    }
                                }
                            } else {
                                // A body with neither a top-level "msg" nor a "Result" key is
                                // replaced by the generic unknown-error object.
                                body = "{\"status\": \"ERROR\",\"message\": \"" + "未知错误" + "\"}";
                            }
                        }

                        if (!StringUtils.isEmpty(body)) {
                            // Assumes SwapSpaceApplication.getContext() returns the application
                            // instance itself; a different Context would make the cast throw,
                            // which the outer catch absorbs.
                            SwapSpaceApplication application = (SwapSpaceApplication) SwapSpaceApplication.getContext();
                            // Token capture and the code-based branches run only while the
                            // application reports a logged-in mechanism user.
                            if (application.getMechanismIsLogin()) {
                                MechanismLoginReturnBean mechanismInfo = application.getMechanismInfo();
                                // A fresh bean is used when none is stored, so tokens from this
                                // response are still saved.
                                if (mechanismInfo == null) {
                                    mechanismInfo = new MechanismLoginReturnBean();
                                }
                                String headAATK = response.headers().get("Authorization-accessToken");
                                String headART = response.headers().get("Authorization-refreshToken");
                                if (StringUtils.isEmpty(headAATK))
                                    headAATK = response.headers().get("authorization-accesstoken");
                                if (StringUtils.isEmpty(headART))
                                    headART = response.headers().get("authorization-refreshtoken");

                                // Only non-empty header values overwrite the stored tokens, so a
                                // response without token headers keeps the previous ones.
                                if (!StringUtils.isEmpty(headAATK))
                                    mechanismInfo.setAuthorizationAccessToken(headAATK);
                                if (!StringUtils.isEmpty(headART))
                                    mechanismInfo.setAuthorizationRefreshToken(headART);
                                // Storing the bean here is what later lets getuserToken,
                                // getAuthorizationRefreshToken and getAuthorizationAccessToken see
                                // these values.
                                application.setLoginReturnMechanismBean(mechanismInfo);

                                try {
                                    // The code is read from the body after normalization. A
                                    // normalized error body has no "code" key, so it goes to the
                                    // default return further down.
                                    JSONObject obj = JSONObject.parseObject(body);
                                    if (obj != null && obj.containsKey("code")) {
                                        int code = obj.getIntValue("code");
                                        if (code == 99203) {
                                            Log.e("====", "logForResponse:   进入99203  分支");
                                            // The refresh is a blocking call made on the current
                                            // network thread; getNewToken returns null if it fails
                                            // with an IOException.
                                            Response newToken = getNewToken();
                                            if (newToken != null) {
                                                // Reading the refresh body here consumes it; only
                                                // the bytes saved in results are used after this
                                                // point.
                                                Response refreshClone = newToken.newBuilder().build();
                                                ResponseBody refreshBody = refreshClone.body();
                                                byte[] refreshBytes = IOUtils.toByteArray(refreshBody.byteStream());
                                                MediaType refreshContentType = refreshBody.contentType();
                                                String results = new String(refreshBytes, getCharset(refreshContentType));
                                                Log.e("===", "刷新token 返回结果 == " + results);
                                                if (!StringUtils.isEmpty(results)) {
                                                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(results, GatewayReturnBean.class);
                                                    if (gatewayReturnBean != null) {
                                                        // Only a GatewayReturnBean code of 2000 leads to
                                                        // replaying the original request; any other code
                                                        // hands the refresh result back to the caller in
                                                        // place of the original body.
                                                        if (gatewayReturnBean.getCode() == 2000) {
                                                            Log.e("==", "刷新返回的Header数据=======");
                                                            Headers refreshHeaders = newToken.headers();
                                                            int refreshHeaderCount = refreshHeaders.size();
                                                            for (int i = 0; i < refreshHeaderCount; i++) {
                                                                log("\t" + refreshHeaders.name(i) + ": " + refreshHeaders.value(i));
                                                            }

                                                            Headers tokenHeaders = newToken.headers();
                                                            String authorization_accessToken = tokenHeaders.get("Authorization-accessToken");
                                                            String authorization_refreshToken = tokenHeaders.get("Authorization-refreshToken");

                                                            // If the refresh response has no token, the value is
                                                            // taken from the original response's lowercase
                                                            // header instead.
                                                            if (StringUtils.isEmpty(authorization_accessToken))
                                                                authorization_accessToken = response.headers().get("authorization-accesstoken");
                                                            if (StringUtils.isEmpty(authorization_refreshToken))
                                                                authorization_refreshToken = response.headers().get("authorization-refreshtoken");

                                                            if (!StringUtils.isEmpty(authorization_accessToken))
                                                                mechanismInfo.setAuthorizationAccessToken(authorization_accessToken);
                                                            if (!StringUtils.isEmpty(authorization_refreshToken))
                                                                mechanismInfo.setAuthorizationRefreshToken(authorization_refreshToken);
                                                            // The new tokens must be stored before the request
                                                            // is rebuilt, because getAuthorizationAccessToken
                                                            // below reads the stored bean.
                                                            application.setLoginReturnMechanismBean(mechanismInfo);

                                                            Request secondRequest = null;
                                                            // The retry starts from the original request. Its
                                                            // body is replaced only for a POST whose body parses
                                                            // as a non-empty JSON map; every other request is
                                                            // resent with its original body and only the token
                                                            // header changed.
                                                            Request.Builder newBuilder = chain.request().newBuilder();
                                                            try {
                                                                // The body is copied into a Buffer, which only works
                                                                // for a body that can be written more than once.
                                                                Request pendingRequest = chain.request().newBuilder().build();
                                                                RequestBody pendingBody = pendingRequest.body();
                                                                if (pendingRequest != null && pendingRequest.method().toString().equals("POST") && pendingBody != null) {
                                                                    Buffer duffer = new Buffer();
                                                                    pendingBody.writeTo(duffer);
                                                                    String requestBody = duffer.readString(getCharset(pendingBody.contentType()));
                                                                    Log.e(TAG, "\t之前未完成的请求 body:" + requestBody);
                                                                    Headers requestHeaders = pendingRequest.headers();
                                                                    int headerCount = requestHeaders.size();
                                                                    for (int i = 0; i < headerCount; i++) {
                                                                        Log.e(TAG, "\t  之前未完成的请求 header" + requestHeaders.name(i) + ": " + requestHeaders.value(i));
                                                                    }
                                                                    if (!StringUtils.isEmpty(requestBody)) {
                                                                        // For a JSON object, fastjson's JSON.parse returns a
                                                                        // JSONObject, which implements Map, so the
                                                                        // parameters can be edited in place.
                                                                        Map pendingParams = (Map) JSON.parse(requestBody);
                                                                        if (pendingParams != null && pendingParams.size() > 0) {
                                                                            for (Object key : pendingParams.keySet()) {
                                                                                Log.e(TAG, "替换之前 :   key = " + key + "  value = " + pendingParams.get(key));
                                                                            }
                                                                            // The old "sign" entry is removed first so it is not
                                                                            // part of the input to the new signature.
                                                                            if (pendingParams != null && pendingParams.containsKey("sign"))
                                                                                pendingParams.remove("sign");
                                                                            // The signature is computed with the access token
                                                                            // just received, so it matches the header the retry
                                                                            // will carry.
                                                                            String sign = ApiSignGateway.getSignAll(pendingParams, SwapSpaceApplication.getContext(), 2, authorization_accessToken, true);
                                                                            pendingParams.put("sign", sign);
                                                                            for (Object key : pendingParams.keySet()) {
                                                                                Log.e(TAG, "logForResponse:   key = " + key + "  value = " + pendingParams.get(key));

                                                                            }
                                                                            String newRequestBody = JSON.toJSONString(pendingParams);
                                                                            // The rebuilt body is always sent as UTF-8 JSON,
                                                                            // whatever content type the original body had.
                                                                            newBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), newRequestBody));
                                                                        }
                                                                    }
                                                                }
                                                                // removeHeader matches names without regard to case,
                                                                // so any spelling of the old access-token header is
                                                                // dropped before the lowercase one with the stored
                                                                // token is added.
                                                                newBuilder.removeHeader("Authorization-accessToken");
                                                                newBuilder.addHeader("authorization-accesstoken", getAuthorizationAccessToken());
                                                                secondRequest = newBuilder.build();
                                                                Log.e(TAG, "之前未完成的请求：  newRequest.url() ==  " + secondRequest.url());
                                                            } catch (Exception e) {
                                                                Log.e(TAG, "logForResponse:   重新发起请求异常  信息如下：" + e.getMessage());
                                                            }
                                                            Headers retryHeaders = secondRequest.headers();
                                                            int retryHeaderCount = retryHeaders.size();
                                                            for (int i = 0; i < retryHeaderCount; i++) {
                                                                Log.e(TAG, "\t  重新发起请求 header" + retryHeaders.name(i) + ": " + retryHeaders.value(i));
                                                            }
                                                            // OkHttp allows a second chain.proceed only from an
                                                            // application interceptor; a network interceptor
                                                            // must call it exactly once. The replayed response
                                                            // is returned as is, without logging or
                                                            // normalization.
                                                            Response secondResponse = chain.proceed(secondRequest);
                                                            return secondResponse;
                                                        } else {
                                                            // The refresh call returned a code other than 2000,
                                                            // so the caller receives the refresh response's body
                                                            // under the original response's status and headers.
                                                            responseBody = ResponseBody.create(responseBody.contentType(), results.getBytes());
                                                        }
                                                    } else {
                                                        // The refresh result did not parse into a
                                                        // GatewayReturnBean, so the caller gets the
                                                        // normalized original body.
                                                        responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                                    }
                                                } else {
                                                    responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                                }
                                            } else {
                                                responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                            }
                                            return response.newBuilder().body(responseBody).build();
                                        } else if (code == 99207) {
                                            // MessageDialog.setAloowDialog is set to false here
                                            // and set back to true only in this dialog's OK
                                            // handler.
                                            MessageDialog.setAloowDialog(false);
                                            Activity activity = AppManager.getAppManager().currentActivity();
                                            if (activity != null) {
                                                // Dialogs must be shown on the UI thread, while the
                                                // interceptor runs on an OkHttp thread, so the work
                                                // is posted to the activity.
                                                activity.runOnUiThread(() -> {
                                                        String currentLoginTime = "";
                                                        String currentLoginDeviceModel = "";
                                                        // "message" is expected to hold a JSON string with
                                                        // currentLoginTime and currentLoginDeviceModel; if
                                                        // either is missing, the tip text uses an empty
                                                        // string in its place.
                                                        if (obj.containsKey("message")) {
                                                            String message = obj.getString("message");
                                                            if (!StringUtils.isEmpty(message)) {
                                                                JSONObject msgObj = JSONObject.parseObject(message);
                                                                if (msgObj != null && msgObj.containsKey("currentLoginTime")) {
                                                                    currentLoginTime = msgObj.getString("currentLoginTime");
                                                                }
                                                                if (msgObj != null && msgObj.containsKey("currentLoginDeviceModel")) {
                                                                    currentLoginDeviceModel = msgObj.getString("currentLoginDeviceModel");
                                                                }

                                                            }
                                                        }
                                                        WaitDialog.dismiss();
                                                        // The null check stops several responses with code
                                                        // 99207 from stacking dialogs; only the first one
                                                        // creates and shows one.
                                                        if (userExitDialog == null && activity != null) {
                                                            UserExitDialog.Builder builderDialog = new UserExitDialog.Builder(activity);
                                                            userExitDialog = builderDialog.create();
                                                            userExitDialog.show();
                                                            builderDialog.getTv_show_tip().setText("你的账号于" + currentLoginTime + "在" +  currentLoginDeviceModel + "设备上登陆。如果这不是你的操作，请尽快修改登陆密码。");
                                                            // OK clears the shared dialog field, marks the user
                                                            // as logged out, finishes all activities and starts
                                                            // LoginMechanismActivity. FLAG_ACTIVITY_NEW_TASK is
                                                            // needed because the application context, not an
                                                            // activity, starts it.
                                                            builderDialog.getBtn_ok().setOnClickListener(v1 -> {
                                                                userExitDialog.dismiss();
                                                                userExitDialog = null;
                                                                MessageDialog.setAloowDialog(true);
                                                                SwapSpaceApplication applications = (SwapSpaceApplication) SwapSpaceApplication.getContext();
                                                                applications.setMechanismIsLogin(false);
                                                                AppManager.getAppManager().finishAllActivity();
                                                                Intent intent = new Intent();
                                                                intent.setClass(applications, LoginMechanismActivity.class);
                                                                intent.putExtras(new Bundle());
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                applications.startActivity(intent);
                                                            });
                                                        } else if (activity == null) {
                                                            UserExitDialog.Builder builderDialog = new UserExitDialog.Builder(activity);
                                                            userExitDialog = builderDialog.create();
                                                            userExitDialog.show();
                                                            builderDialog.getTv_show_tip().setText("你的账号于" + currentLoginTime + "在" +  currentLoginDeviceModel + "设备上登陆。如果这不是你的操作，请尽快修改登陆密码。");
                                                            builderDialog.getBtn_ok().setOnClickListener(v1 -> {
                                                                userExitDialog.dismiss();
                                                                userExitDialog = null;
                                                                MessageDialog.setAloowDialog(true);
                                                                SwapSpaceApplication applications = (SwapSpaceApplication) SwapSpaceApplication.getContext();
                                                                applications.setMechanismIsLogin(false);
                                                                AppManager.getAppManager().finishAllActivity();
                                                                Intent intent = new Intent();
                                                                intent.setClass(applications, LoginMechanismActivity.class);
                                                                intent.putExtras(new Bundle());
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                applications.startActivity(intent);
                                                            });
                                                        }
                                                    }
                                                );
                                            }
                                            // The dialog is shown asynchronously, so the response
                                            // still goes back to the caller with its body rebuilt.
                                            Log.e(TAG, "【99207分支】");
                                            responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                            return response.newBuilder().body(responseBody).build();
                                        } else {
                                            // Any other code leaves the body content unchanged; it
                                            // only has to be rebuilt because it was already read.
                                            Log.e(TAG, "【直接返回】");
                                            responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                            return response.newBuilder().body(responseBody).build();
                                        }
                                    }
                                } catch (Exception e) {
                                    // A parse failure here is logged and execution falls through
                                    // to the default return below.
                                    Log.e("OkGO", "拦截器JSON解析异常，请及时处理 " + " 详细信息  = " + e.getMessage());
                                }
                            }
                        }
                        // Reached when the user is not logged in, the body has no "code" key, or
                        // parsing failed; the caller gets the normalized body.
                        Log.e(TAG, "【默认 返回】");
                        ResponseBody defaultBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                        return response.newBuilder().body(defaultBody).build();
                    } else {
                        // Binary bodies are never read, so the original response is returned
                        // untouched after the try block.
                        Log.e(TAG, "\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            // If the body bytes were read before the exception, the fallback below gives the
            // caller those raw bytes without normalization.
            OkLogger.printStackTrace(e);
        } finally {
            // finally runs even when the try block returns, so the end marker appears on every
            // path.
            log("<****************************************** end HTTP");
        }
        Log.e(TAG, "logForResponse:  最终的返回");
        if (bytes != null) {
            // The original body is already consumed, so a new one is built from the saved bytes;
            // otherwise the caller would get a spent stream.
            return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), bytes)).build();
        }
        return response;
    }

    /**
     * Sends the refresh call on its own OkHttpClient rather than through the chain, so this
     * interceptor does not see it. Returns the raw response, or null on an IOException; the caller
     * reads the body and headers.
     */
    private Response getNewToken() {
        new UrlUtils();
        log(" 刷新token  ========= 请求的 url为 = " + UrlUtils.api_gateway_refreshToken);
        OkHttpClient.Builder newBuilder = new OkHttpClient.Builder();
        int connectTimeout = 40000;
        newBuilder.readTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        newBuilder.writeTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        newBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        HttpsUtils.SSLParams sslSocketFactory = HttpsUtils.getSslSocketFactory();
        newBuilder.sslSocketFactory(sslSocketFactory.sSLSocketFactory, sslSocketFactory.trustManager);
        // BackendStandInInterceptor.apply receives the builder before the client is built, so
        // whatever it configures applies to the refresh call.
        BackendStandInInterceptor.apply(newBuilder);
        // This readTimeout call comes last, so the read timeout is 10 seconds, replacing the 40000
        // ms set above; the connect and write timeouts stay at 40000 ms.
        OkHttpClient clent = newBuilder.readTimeout(10, TimeUnit.SECONDS).build();
        // A GET that carries the stored user token and refresh token, read from the application's
        // bean at call time, along with a fixed sys-id header.
        Request request = new Request.Builder()
                .url(UrlUtils.api_gateway_refreshToken)
                .get()
                .addHeader("user-token", getuserToken())
                .addHeader("Authorization-refreshToken", getAuthorizationRefreshToken())
                .addHeader("sys-id", "2017")
                .build();
        Call call = clent.newCall(request);
        //得到返回结果
        Response Response = null;
        try {
            // execute blocks the calling thread until the refresh completes or times out.
            Response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Response;

    }

    /**
     * Returns an empty string when no bean is stored; otherwise it returns whatever the bean
     * holds, which may itself be null.
     */
    public String getuserToken() {
        SwapSpaceApplication application = (SwapSpaceApplication) SwapSpaceApplication.getContext();
        MechanismLoginReturnBean mechanismInfo = application.getMechanismInfo();
        if (mechanismInfo != null) {
            return mechanismInfo.getUserToken();
        }
        return "";
    }

    /**
     * Same lookup as getuserToken; this value becomes the Authorization-refreshToken header in
     * getNewToken.
     */
    public String getAuthorizationRefreshToken() {
        SwapSpaceApplication application = (SwapSpaceApplication) SwapSpaceApplication.getContext();
        MechanismLoginReturnBean mechanismInfo = application.getMechanismInfo();
        if (mechanismInfo != null) {
            return mechanismInfo.getAuthorizationRefreshToken();
        }
        return "";
    }

    /**
     * Read after the new tokens are stored, so during a retry it returns the token from the
     * refresh.
     */
    public String getAuthorizationAccessToken() {
        SwapSpaceApplication application = (SwapSpaceApplication) SwapSpaceApplication.getContext();
        MechanismLoginReturnBean mechanismInfo = application.getMechanismInfo();
        if (mechanismInfo != null) {
            return mechanismInfo.getAuthorizationAccessToken();
        }
        return "";
    }

    /**
     * For example, "text/plain; charset=GBK" gives GBK, while "application/json" with no charset,
     * or a null type, gives UTF-8.
     */
    private static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        // Guards against charset() returning null even when a default is passed, so callers always
        // get a usable Charset.
        if (charset == null) charset = UTF8;
        return charset;
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }

    /**
     * Logs the request body by writing it into a Buffer; the copy shares the same RequestBody, so
     * this only works for a body that can be written more than once. Failures are printed and
     * ignored.
     */
    private void bodyToString(final Request request) {
        try {
            Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            // A request with no body logs nothing here.
            if (body == null) return;
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            log("\tbody:" + buffer.readString(getCharset(body.contentType())));
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        }
    }
}
