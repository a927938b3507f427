// Stand-in for the Singular SDK's HTTP client (compiled into the app under this name): a request
// to the SDK's server, answered through its callback. There is no network here, so every request
// fails.
package com.ixvonix.lib;

import java.util.Map;

public class HttpClientBase {
    public interface ResponseCallback {
        void onResponse(int code, String body);

        void onFailure(String error);
    }

    public void request(String path, Map params, Map headers, ResponseCallback callback) {
        if (callback != null) {
            callback.onFailure("No network: " + path);
        }
    }
}
