/*
 * POST request type. It sends an explicit RequestBody when one was set, and otherwise sends params
 * as a form body, with the shared headers and tag.
 */
package com.seldenix.space.zh.utils.net.request;

import com.seldenix.space.zh.utils.net.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * post 请求。有 upRequestBody 时只发该请求体（params 不再提交）；没有时 params 作为表单提交。
 */
public class PostRequest<T> extends Request<T, PostRequest> {

    private static final long serialVersionUID = 1L;

    /**
     * transient, so a serialised request keeps its params but loses any explicit body.
     */
    protected transient RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upRequestBody(RequestBody requestBody) {
        // A later call replaces the body, and passing null falls back to the form.
        this.requestBody = requestBody;
        return this;
    }

    // 返回原始类型，便于不写类型参数的链式调用和赋值
    @Override
    public PostRequest gateway(boolean isGateway, boolean withToken) {
        return super.gateway(isGateway, withToken);
    }

    @Override
    public PostRequest tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public PostRequest headers(String key, String value) {
        return super.headers(key, value);
    }

    @Override
    public PostRequest params(Map<String, ?> params) {
        return super.params(params);
    }

    @Override
    public PostRequest paramsObject(Map<String, ?> params) {
        return super.paramsObject(params);
    }

    @Override
    public PostRequest timeout(long millis) {
        return super.timeout(millis);
    }

    @Override
    public okhttp3.Request generateRequest() {
        RequestBody body = requestBody;
        if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            // Request.valueOf has already turned params into strings, so a list value goes out as
            // its JSON text, for example ids=[1,2].
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        // baseBuilder(false) keeps params out of the url; with an explicit body set, they are not
        // sent at all.
        return baseBuilder(false).post(body).build();
    }
}
