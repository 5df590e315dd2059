/*
 * Stand-in for the conversion service client's API key authentication: it only holds the key
 * that App.saveApiKey sets; p4_2 refuses calls while it is empty.
 */
package com.cloudmersive.client.invoker.auth;

public class ApiKeyAuth {
    private String apiKey;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
