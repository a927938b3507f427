// Stand-in for the Singular SDK's config retry (compiled into the app under this name): fetches
// the config again with one attempt less.
package com.ixvonix.lib;

public final class ConfigRetryRunnable implements Runnable {
    private final ConfigFetcher fetcher;
    private final AttributionHandler.Callback callback;
    private final int attempts;

    public ConfigRetryRunnable(ConfigFetcher fetcher, AttributionHandler.Callback callback, int attempts) {
        this.fetcher = fetcher;
        this.callback = callback;
        this.attempts = attempts;
    }

    @Override
    public void run() {
        fetcher.fetchConfig(callback, attempts - 1);
    }
}
