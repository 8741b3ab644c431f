/*
 * Builds an SSL socket factory paired with the platform's default X509 trust manager, so both can
 * be handed to an OkHttpClient builder together.
 */
package com.seldenix.space.zh.utils.net.https;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 配置。getSslSocketFactory() 不带参数时使用系统默认证书校验（主机名校验仍由 okhttp 默认完成）。
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory() {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The context trusts only that manager, and it uses the default key managers and
            // random source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            // Any failure becomes an unchecked AssertionError, so callers handle no checked
            // exceptions.
            throw new AssertionError(e);
        }
    }
}
