// Stand-in for com.inmobi.media.vc of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class vc {
    public com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig config;

    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig config, vc cache, android.content.Context context) { cache.config = config; }
}
