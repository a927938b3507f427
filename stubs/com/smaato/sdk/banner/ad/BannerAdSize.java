// Stand-in for com.smaato.sdk.banner.ad.BannerAdSize of the Smaato SDK: a plain local replacement with only the members the app calls - named by the app only through its own size table.
package com.smaato.sdk.banner.ad;

public enum BannerAdSize {
    XX_LARGE_320x50;
}
