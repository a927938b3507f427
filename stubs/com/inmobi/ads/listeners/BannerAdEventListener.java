// Stand-in for com.inmobi.ads.listeners.BannerAdEventListener of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.ads.listeners;

public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiBanner banner, com.inmobi.ads.AdMetaInfo info) {}

    public void onAdLoadFailed(com.inmobi.ads.InMobiBanner banner, com.inmobi.ads.InMobiAdRequestStatus status) {}

    public void onAdDisplayed(com.inmobi.ads.InMobiBanner banner) {}

    public void onAdDismissed(com.inmobi.ads.InMobiBanner banner) {}

    public void onAdClicked(com.inmobi.ads.InMobiBanner banner, java.util.Map<Object, Object> params) {}

    public void onAdImpression(com.inmobi.ads.InMobiBanner banner) {}
}
