// Stand-in for the Singular SDK's config fetcher base (compiled into the app under this name): a
// fetch reports the fetched config, or the failure, to its callback.
package com.ixvonix.lib;

public abstract class AttributionHandler {
    public interface Callback {
        void onSuccess(com.singular.sdk.internal.a config);

        void onError();
    }

    public abstract void fetch(Callback callback);

    public abstract void applyConfig(com.singular.sdk.internal.a config);
}
