/*
 * Holds a connect timeout and a read timeout in milliseconds; DEFAULT uses HttpRequestor's 20000
 * and 120000.
 */
package net.jalvovia;

import java.net.Proxy;

public final class RequestConfig {
    public static final RequestConfig DEFAULT;
    public final long connectTimeoutMillis;
    public final long readTimeoutMillis;

    static {
        Proxy NO_PROXY = Proxy.NO_PROXY;
        // Built once when the class loads and reused by StandardHttpRequestor.DEFAULT_INSTANCE.
        DEFAULT = new RequestConfig(HttpRequestor.CONNECT_TIMEOUT_MILLIS, HttpRequestor.READ_TIMEOUT_MILLIS);
    }

    public RequestConfig(long connectTimeoutMillis, long readTimeoutMillis) {
        Proxy NO_PROXY = Proxy.NO_PROXY;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }
}
