/*
 * Packages a fetch of the fixed "/config" path with the caller's parameters, no headers and a
 * callback, so run can later pass all four to the client's request.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

public final class ConfigFetchTask implements Runnable {
    public final HttpClientBase.ResponseCallback callback;
    public final ConfigClient client;
    public final Map params;
    public final Map headers;
    public final String path;

    public ConfigFetchTask(ConfigClient configClient, HashMap hashMap, ConfigRepository.ConfigCallback configCallback) {
        this.client = configClient;
        this.path = "/config";
        // The map is kept by reference, so changes the caller makes before run are what get sent.
        this.params = hashMap;
        this.headers = null;
        this.callback = configCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.client.request(this.path, this.params, this.headers, this.callback);
    }
}
