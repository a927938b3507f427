// Stand-in for the Singular SDK's config store (compiled into the app under this name): what a
// config request reports to.
package com.ixvonix.lib;

public final class ConfigRepository {
    private ConfigRepository() {
    }

    public interface ConfigCallback extends HttpClientBase.ResponseCallback {
    }
}
