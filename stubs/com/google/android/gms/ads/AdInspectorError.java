// Stand-in for com.google.android.gms.ads.AdInspectorError of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads;

public final class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message, String domain) { super(code, message, domain); }
}
