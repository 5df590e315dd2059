/*
 * Stand-in for the conversion service client's ApiClient (not served by a registry). It only
 * holds what app.network.ApiClientFactory and App.saveApiKey set: default headers (b), the
 * authentications by name (c), the OkHttp client (d) and the JSON settings (e). Nothing here
 * goes to the network; p4_2 converts on this machine.
 */
package com.cloudmersive.client.invoker;

import com.cloudmersive.client.invoker.auth.ApiKeyAuth;
import com.squareup.okhttp.OkHttpClient;

import java.util.Map;

public class ApiClient {
    public Map b;
    public Map c;
    public OkHttpClient d;
    public JSON e;

    public ApiClient(int kind, boolean flag) {
    }

    public Map getAuthentications() {
        return c;
    }

    public OkHttpClient getHttpClient() {
        return d;
    }

    /** The key of the "Apikey" authentication; calls without one are refused like the service does. */
    public String requireApiKey() throws ApiException {
        Object auth = c == null ? null : c.get("Apikey");
        String key = auth instanceof ApiKeyAuth ? ((ApiKeyAuth) auth).getApiKey() : null;
        if (key == null || key.isEmpty()) {
            throw new ApiException(401, "Unauthorized: no API key");
        }
        return key;
    }
}
