/*
 * Posts a signed request carrying the payment id. The listener gets the number from a response
 * whose status is OK, or null on any other status, a parse failure or a network error. The call is
 * asynchronous, and the listener is optional.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;

import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 收款管家：按收款单号查询对方的明文手机号（列表里显示的是脱敏号码）。
 */
public class PlainCellPhoneUtils {

    /**
     * 查询成功时把手机号交给 listener，失败时交 null。
     */
    public static void getPlainCellPhone(Context context, String paymentId, PlainCellPhoneListener listener) {
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("paymentId", paymentId);
        map.put("data", object);
        // The signature is computed over the map while it holds only data and is added afterwards,
        // so this step must come before map.put("sign").
        String sign = ApiSignGateway.getSignAll(map, context, 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.API_getPaymentCellPhone;
        // A context that is not an activity is passed to OkGo.post as null.
        SkiActivity activity = context instanceof SkiActivity ? (SkiActivity) context : null;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, activity).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String tel = null;
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    // Any status other than "OK", including a missing one, leaves tel null; a null
                    // bean from an empty body throws inside the try and also ends with null.
                    if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                        tel = bean.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.plainCellPhone(tel);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (listener != null) {
                    listener.plainCellPhone(null);
                }
            }
        });
    }
}
