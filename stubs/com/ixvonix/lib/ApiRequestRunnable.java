// Stand-in for the Singular SDK's config request task (compiled into the app under this name):
// sends the query to the config path through the client.
package com.ixvonix.lib;

import java.util.HashMap;

public final class ApiRequestRunnable implements Runnable {
    private final DefaultApiClient client;
    private final HashMap params;
    private final HttpClientBase.ResponseCallback callback;

    public ApiRequestRunnable(DefaultApiClient client, HashMap params, HttpClientBase.ResponseCallback callback) {
        this.client = client;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        client.request("/config", params, null, callback);
    }
}
