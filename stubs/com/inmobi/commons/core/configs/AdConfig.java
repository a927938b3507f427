// Stand-in for com.inmobi.commons.core.configs.AdConfig of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
