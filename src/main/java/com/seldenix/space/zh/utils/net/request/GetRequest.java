/*
 * GET request type that inherits headers, params and execute from Request and only decides how the
 * okhttp request is built.
 */
package com.seldenix.space.zh.utils.net.request;

import com.seldenix.space.zh.utils.net.request.base.Request;

import java.util.Map;

/**
 * get 请求，params 拼到 url 的查询串上。
 */
public class GetRequest<T> extends Request<T, GetRequest> {

    private static final long serialVersionUID = 1L;

    public GetRequest(String url) {
        super(url);
    }

    // 返回原始类型，便于不写类型参数的链式调用和赋值
    @Override
    public GetRequest gateway(boolean isGateway, boolean withToken) {
        return super.gateway(isGateway, withToken);
    }

    @Override
    public GetRequest tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public GetRequest headers(String key, String value) {
        return super.headers(key, value);
    }

    @Override
    public GetRequest params(Map<String, ?> params) {
        return super.params(params);
    }

    @Override
    public GetRequest paramsObject(Map<String, ?> params) {
        return super.paramsObject(params);
    }

    @Override
    public GetRequest timeout(long millis) {
        return super.timeout(millis);
    }

    @Override
    public okhttp3.Request generateRequest() {
        // baseBuilder(true) appends each param as a query pair, so params page=1 and size=10 give
        // ?page=1&size=10; it also sets the headers and the tag.
        return baseBuilder(true).get().build();
    }
}
