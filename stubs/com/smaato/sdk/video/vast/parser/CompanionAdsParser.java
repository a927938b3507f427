// Stand-in for com.smaato.sdk.video.vast.parser.CompanionAdsParser of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.parser;

public final class CompanionAdsParser {
    private CompanionAdsParser() {
    }

    /** Reads the "required" attribute value. */
    public static Object c(String value) {
        return value == null ? null : value.trim().toLowerCase(java.util.Locale.ROOT);
    }
}
