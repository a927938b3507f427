// Stand-in for com.inmobi.sdk.InMobiSdk of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.sdk;

public final class InMobiSdk {
    private static boolean initialized;

    /** Initialisation needs no network here: it reports success. */
    public static void init(android.content.Context context, String accountId, org.json.JSONObject consent, SdkInitializationListener listener) {
        // Success comes at once here, with no network; the InMobi SDK can instead hand this
        // listener an Error.
        initialized = true;
        if (listener != null) listener.onInitializationComplete(null);
    }

    public static boolean isSDKInitialized() { return initialized; }

    /** Reports the end of initialisation: an error message, if any. */
    public static void c(SdkInitializationListener listener, String errorMessage) {
        if (listener != null) listener.onInitializationComplete(errorMessage == null ? null : new Error(errorMessage));
    }
}
