/*
 * Sends POST requests over HttpURLConnection. post opens a direct connection that skips any proxy,
 * applies the configured timeouts, turns off caches and user interaction, and enables chunked
 * streaming. For HTTPS it then installs d_2.a as the socket factory, adds each header pair and
 * sets the method. It returns a b_2 built from this requestor and the configured connection.
 */
package net.jalvovia;

import b1.b_2;

import net.jalvovia.a_2;
import net.jalvovia.d_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

public final class StandardHttpRequestor extends HttpRequestor {

    public static final Logger logger;
    public static final StandardHttpRequestor DEFAULT_INSTANCE;
    /**
     * Static and volatile, so every instance and thread sees that the warning has already been
     * logged.
     */
    public static volatile boolean certificatePinningWarned;
    public final RequestConfig config;

    public StandardHttpRequestor(RequestConfig requestConfig) {
        this.config = requestConfig;
    }

    @Override // net.jalvovia.HttpRequestor
    public final b_2 post(String str, List list) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection(Proxy.NO_PROXY);
        // The long millisecond values are cast to int; the defaults, 20000 and 120000, fit easily.
        httpURLConnection.setConnectTimeout((int) this.config.connectTimeoutMillis);
        httpURLConnection.setReadTimeout((int) this.config.readTimeoutMillis);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setAllowUserInteraction(false);
        // Chunked streaming in 16384-byte chunks lets the body be sent without knowing its length
        // in advance and without buffering it whole.
        httpURLConnection.setChunkedStreamingMode(16384);
        // Pin certificates through the shared socket factory; warn once when that is not possible.
        if (httpURLConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(d_2.a);
        } else if (!certificatePinningWarned) {
            certificatePinningWarned = true;
            logger.warning("Certificate pinning disabled for HTTPS connections. This is likely because your JRE does not return javax.net.ssl.HttpsURLConnection objects for https network connections. Be aware your app may be prone to man-in-the-middle attacks without proper SSL certificate validation. If you are using Google App Engine, please configure DbxRequestConfig to use GoogleAppEngineRequestor.");
        }
        // Headers are added rather than set, so a repeated name sends several values.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            a_2 header = (a_2) it.next();
            httpURLConnection.addRequestProperty(header.a, header.b);
        }
        // The connection is configured but not opened here; it is handed back inside the b_2.
        httpURLConnection.setRequestMethod("POST");
        return new b_2(this, httpURLConnection);
    }

    static {
        Logger requestLogger = Logger.getLogger(StandardHttpRequestor.class.getCanonicalName());
        certificatePinningWarned = false;
        DEFAULT_INSTANCE = new StandardHttpRequestor(RequestConfig.DEFAULT);
        logger = requestLogger;
    }
}
