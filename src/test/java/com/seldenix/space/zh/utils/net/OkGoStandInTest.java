/*
 * Tests OkGo request building against a BackendStandIn server that serves answers this class
 * writes to a temporary folder. startStandIn writes one answer file per endpoint, starts the
 * server and puts its base URL in the `backend.standin` system property, and stopStandIn clears
 * that property. Before each test, a login bean with fixed tokens is set on the application and
 * the server journal is reset, so sent() sees only that test's requests. execute() runs each
 * asynchronous request and pumps the main looper until its callbacks have finished. Tests then
 * inspect the parsed reply and what the server recorded: headers, body and query.
 */
package com.seldenix.space.zh.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import standin.BackendStandIn;

/**
 * Gateway POSTs and a .NET GET through OkGo to the back-end stand-in, with data written here.
 */
@RunWith(RobolectricTestRunner.class)
public class OkGoStandInTest {

    /**
     * write() and sent() trim the URL, so the file path and the journal comparison match without
     * the space, while the request itself is built with it.
     */
    private static final String OK_URL = UrlUtils.API_gateway_getStoreListBySeller; // ends in a space
    private static final String ERROR_URL = UrlUtils.API_gateway_getAuditRecord;
    private static final String EXPIRED_URL = UrlUtils.API_gateway_queryMonthAmount;
    /**
     * No answer file is written for this endpoint, so the server must answer it from its own miss
     * handling.
     */
    private static final String MISSING_URL = UrlUtils.API_gateway_cancel;
    private static final String GET_URL = UrlUtils.API_JUDGE_ACTIVITY_PRODUCT;
    /**
     * This endpoint gets a plain-text answer, to show that a non-JSON body passes through
     * unchanged.
     */
    private static final String TEXT_URL = UrlUtils.API_gateway_getSmallPdInformationStatus;

    private static BackendStandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // write() lays files out as host/path-segments.json under this folder.
        Path data = Files.createTempDirectory("standin-test");
        write(data, OK_URL, "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\",\"data\":[{\"storeId\":\"S1\"}]}");
        write(data, ERROR_URL, "{\"code\":5001,\"status\":\"ERROR\",\"message\":\"门店不存在\",\"data\":\"\"}");
        write(data, EXPIRED_URL, "{\"code\":99204,\"status\":\"ERROR\",\"message\":\"登录已失效\",\"data\":\"\"}");
        write(data, TEXT_URL, "msg: 系统繁忙");
        write(data, GET_URL, "{\"Result\":{\"code\":1001,\"msg\":\"调用成功\"},\"Content\":{\"JudgeActivity\":\"1\"}}");
        standIn = BackendStandIn.start(0, data);
        // The property is set only after start, from the running server's own baseUrl().
        System.setProperty("backend.standin", standIn.baseUrl());
    }

    @AfterClass
    public static void stopStandIn() {
        System.clearProperty("backend.standin");
        // The null check covers a startStandIn that failed before the server was assigned.
        if (standIn != null) standIn.stop();
    }

    @Before
    public void login() {
        MechanismLoginReturnBean info = new MechanismLoginReturnBean();
        info.setAuthorizationAccessToken("AT-1");
        info.setUserToken("UT-1");
        // AT-1 feeds signedBody through OkGo.getAuthorizationAccessToken, and both tokens reappear
        // in the header test.
        SwapSpaceApplication.getInstance().setLoginReturnMechanismBean(info);
        // Resetting per test keeps journal index 0 pointing at this test's first request.
        standIn.reset();
    }

    @Test
    public void gatewaySuccessEnvelope() {
        // The header tests show what the flags do: the third argument decides whether the token
        // headers are sent.
        Response<String> response = execute(OkGo.<String>post(OK_URL, true, true, null)
                .tag(OK_URL).upRequestBody(OkGo.mapToBody(signedBody(2))));
        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
        assertEquals(2000, bean.getCode());
        assertEquals("OK", bean.getStatus());
        // The envelope's data is a JSON string that holds an array, so it is parsed a second time.
        assertEquals("S1", JSON.parseArray(bean.getData()).getJSONObject(0).getString("storeId"));
        // Exactly one journal entry: the call was sent once, with no retry or duplicate.
        assertEquals(1, sent(OK_URL).size());
    }

    @Test
    public void gatewayErrorEnvelope() {
        Response<String> response = execute(OkGo.<String>post(ERROR_URL, true, true, null)
                .upRequestBody(OkGo.mapToBody(signedBody(2))));
        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
        assertEquals("ERROR", bean.getStatus());
        assertEquals("门店不存在", bean.getMessage());
    }

    @Test
    public void loginExpiredCode() {
        Response<String> response = execute(OkGo.<String>post(EXPIRED_URL, true, true)
                .upRequestBody(OkGo.mapToBody(signedBody(2))));
        assertEquals(99204, JSON.parseObject(response.body(), GatewayReturnBean.class).getCode());
    }

    @Test
    public void unknownPathGetsStandInErrorEnvelope() {
        Response<String> response = execute(OkGo.<String>post(MISSING_URL, true, true)
                .upRequestBody(OkGo.mapToBody(signedBody(2))));
        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
        assertEquals("ERROR", bean.getStatus());
        // The server marks answers it had no file for with this header.
        assertEquals("miss", response.headers().get("X-Stand-In"));
    }

    @Test
    public void answerThatIsNotJsonReachesTheCaller() {
        Response<String> response = execute(OkGo.<String>post(TEXT_URL, true, true)
                .upRequestBody(OkGo.mapToBody(signedBody(2))));
        assertEquals("msg: 系统繁忙", response.body());
    }

    @Test
    public void signCoversBodyAndToken() {
        Map<String, Object> body = signedBody(2);
        execute(OkGo.<String>post(OK_URL, true, true).upRequestBody(OkGo.mapToBody(body)));
        JSONObject posted = JSON.parseObject(sent(OK_URL).get(0).body);
        // The sign is removed and recomputed over the remaining fields with the same token in mode
        // 2; recomputing with AT-2 must give a different value, which shows the token is part of
        // the sign.
        String sign = (String) posted.remove("sign");
        assertEquals(ApiSignGateway.getSignAll(posted, null, 2, "AT-1", true), sign);
        assertFalse(sign.equals(ApiSignGateway.getSignAll(posted, null, 2, "AT-2", true)));
    }

    @Test
    public void tokenHeadersSentWhenAsked() {
        execute(OkGo.<String>post(OK_URL, true, true, null).upRequestBody(OkGo.mapToBody(signedBody(2))));
        BackendStandIn.Exchange sent = sent(OK_URL).get(0);
        // These header values are the ones the server received for the gateway call.
        assertEquals("2017", sent.header("sys-id"));
        assertEquals("AT-1", sent.header("Authorization-accessToken"));
        assertEquals("UT-1", sent.header("user-token"));
    }

    @Test
    public void noTokenHeadersWithoutTokenFlag() {
        // Mode 1 signs with an empty token; the two calls hit the same URL, so journal index 0 is
        // the flagged call and index 1 is the plain one.
        execute(OkGo.<String>post(OK_URL, true, false).upRequestBody(OkGo.mapToBody(signedBody(1))));
        execute(OkGo.<String>post(OK_URL).upRequestBody(OkGo.mapToBody(signedBody(1))));
        BackendStandIn.Exchange gateway = sent(OK_URL).get(0);
        assertEquals("2017", gateway.header("sys-id"));
        assertNull(gateway.header("Authorization-accessToken"));
        assertNull(gateway.header("user-token"));
        assertNull(sent(OK_URL).get(1).header("sys-id"));
    }

    @Test
    public void getSendsSignedParams() {
        // The parameters are copied into a HashMap so more entries can be added; the sign is
        // computed over every parameter before the sign itself is put in.
        Map<String, String> params = new HashMap<>(CommanParameter.getParameterData2("20260101120000"));
        params.put("product_SysNo", "42");
        params.put("sign", SingUtils.getSing(params));
        Response<String> response = execute(OkGo.<String>get(GET_URL).params(params));
        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
        assertEquals(1001, bean.getResult().getCode());
        assertEquals("1", JSON.parseObject(bean.getContent()).getString("JudgeActivity"));
        String query = sent(GET_URL).get(0).query;
        // The query is checked as raw text for the parameter and its sign.
        assertTrue(query.contains("product_SysNo=42"));
        assertTrue(query.contains("sign=" + params.get("sign")));
    }

    /** What the stand-in received for this endpoint, oldest first (the stand-in keeps the original URL). */
    private static List<BackendStandIn.Exchange> sent(String url) {
        List<BackendStandIn.Exchange> list = new ArrayList<>();
        for (BackendStandIn.Exchange exchange : standIn.journal()) {
            if (exchange.url.split("\\?")[0].equals(url.trim())) list.add(exchange);
        }
        return list;
    }

    private static Map<String, Object> signedBody(int mode) {
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", "S1");
        map.put("data", data);
        map.put("page", 1);
        // The arguments are evaluated before put runs, so the sign covers only data and page; mode
        // 2 signs with the current access token, any other mode with an empty one.
        map.put("sign", ApiSignGateway.getSignAll(map, null, mode, mode == 2 ? OkGo.getAuthorizationAccessToken() : "", true));
        return map;
    }

    /** Runs the request and idles the main looper until its callbacks have run. */
    private static Response<String> execute(Request<String, ?> request) {
        // Arrays let the anonymous callback write results that the method reads; result holds
        // either the response or the exception from onError.
        final Object[] result = new Object[1];
        final boolean[] state = new boolean[2]; // started, finished
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> r) {
                state[0] = true;
            }

            @Override
            public void onSuccess(Response<String> response) {
                result[0] = response;
            }

            @Override
            public void onError(Response<String> response) {
                result[0] = response.getException();
            }

            @Override
            public void onFinish() {
                state[1] = true;
            }
        });
        // The loop waits up to ten seconds, idling the main looper where the callbacks are posted
        // and sleeping 5ms so the network thread can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!state[1] && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // After a timeout, onFinish is false and the test fails here instead of hanging.
        assertTrue("onStart", state[0]);
        assertTrue("onFinish", state[1]);
        // An error callback becomes an AssertionError whose cause is the request's exception.
        if (result[0] instanceof Throwable) throw new AssertionError((Throwable) result[0]);
        assertNotNull(result[0]);
        @SuppressWarnings("unchecked")
        Response<String> response = (Response<String>) result[0];
        return response;
    }

    private static void write(Path root, String url, String json) throws Exception {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        Path file = root.resolve(httpUrl.host() + "/" + String.join("/", httpUrl.pathSegments()) + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }
}
