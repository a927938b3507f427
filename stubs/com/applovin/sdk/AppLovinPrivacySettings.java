// Stand-in for com.applovin.sdk.AppLovinPrivacySettings of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.sdk;

public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;

    /**
     * Held in memory only, unlike the SDK.
     */
    public static void setHasUserConsent(boolean consent, android.content.Context context) { hasUserConsent = consent; }

    public static boolean hasUserConsent(android.content.Context context) { return Boolean.TRUE.equals(hasUserConsent); }
}
