/*
 * Requests remote SDK configuration over HTTP, hands the parsed result to a callback, and retries
 * on failure. fetch starts fetchConfig with 3 attempts. fetchConfig builds a query map from the
 * shared SdkInstance config and a stored retry counter, then runs the request on a background
 * thread. A 200 response with a body is parsed and passed to the callback, and the stored counter
 * is reset. Any other code, a null body, a JSON error or a transport failure goes to
 * scheduleRetry, which either schedules another attempt after 3 seconds or calls onError when no
 * attempts remain.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetcher extends AttributionHandler {
    public static final Logger3 TAG = new Logger3(ConfigFetcher.class.getSimpleName());
    public ApiClient httpClient;

    public ConfigFetcher() {
    }

    public ConfigFetcher(DefaultApiClient defaultApiClient) {
        this.httpClient = defaultApiClient;
    }

    // Retries the config request after 3 seconds while attempts remain, otherwise reports the failure
    public static void scheduleRetry(ConfigFetcher fetcher, AttributionHandler.Callback callback, int i) {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        if (i > 0) {
            newSingleThreadScheduledExecutor.schedule(new ConfigRetryRunnable(fetcher, callback, i), 3000, TimeUnit.MILLISECONDS);
        } else if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public final void fetch(AttributionHandler.Callback callback) {
        fetchConfig(callback, 3);
    }

    public final void fetchConfig(final AttributionHandler.Callback callback, final int attempts) {
        HashMap hashMap = new HashMap();
        SdkConfig sdkConfig = SdkInstance.instance.config;
        if (sdkConfig != null) {
            hashMap.put("sdk", sdkConfig.sdkVersion);
            hashMap.put("p", sdkConfig.platform);
            hashMap.put("n", sdkConfig.name);
            hashMap.put("i", sdkConfig.identifier);
            hashMap.put("v", sdkConfig.version);
        }
        // The stored retry counter for "config" is sent as "rc" only when it is above 3. A count
        // of 2 adds nothing, while a count of 5 adds rc=5.
        int d = SdkUtils.getRetryCount(SdkInstance.instance.context, "config");
        if (d > 3) {
            hashMap.put("rc", String.valueOf(d));
        }
        ApiClient.ResponseCallback responseCallback = new ApiClient.ResponseCallback() {
            @Override
            public void onResponse(int code, String body) {
                // Both conditions must hold for success. A 200 with a null body is treated like an
                // error code and goes to scheduleRetry.
                if (code == 200 && body != null) {
                    try {
                        com.singular.sdk.internal.a config = com.singular.sdk.internal.a.b(new JSONObject(body));
                        AttributionHandler.Callback listener = callback;
                        if (listener != null) {
                            listener.onSuccess(config);
                        }
                        // The counter is reset only after the listener has been told, and only on
                        // a parse that succeeds.
                        SdkUtils.resetRetryCount(SdkInstance.instance.context, "config");
                    } catch (JSONException e) {
                        // A body that is not valid JSON is logged and then retried with the same
                        // attempts value as a failed request.
                        ConfigFetcher.TAG.error(SdkUtils.formatException(e));
                        ConfigFetcher configFetcher = ConfigFetcher.this;
                        AttributionHandler.Callback retryCallback = callback;
                        int remaining = attempts;
                        e.getMessage();
                        ConfigFetcher.scheduleRetry(configFetcher, retryCallback, remaining);
                    }
                } else {
                    ConfigFetcher.scheduleRetry(ConfigFetcher.this, callback, attempts);
                }
            }

            @Override
            public void onFailure(String str) {
                ConfigFetcher.scheduleRetry(ConfigFetcher.this, callback, attempts);
            }
        };
        DefaultApiClient client = (DefaultApiClient) this.httpClient;
        // The request runs on a new single-thread executor, so fetchConfig returns before any
        // response callback fires.
        Executors.newSingleThreadExecutor().execute(new ApiRequestRunnable(client, hashMap, responseCallback));
    }

    @Override
    public final void applyConfig(com.singular.sdk.internal.a config) {
    }
}
