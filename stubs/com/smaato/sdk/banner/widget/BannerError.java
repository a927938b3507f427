// Stand-in for com.smaato.sdk.banner.widget.BannerError of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NO_AD_AVAILABLE, NETWORK_ERROR, INTERNAL_ERROR;
}
