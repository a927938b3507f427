// Stand-in for com.mobilefuse.sdk.MobileFuse of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public final class MobileFuse {
    /** Initialisation needs no network here: it reports success. */
    public static void a(SdkInitListener listener) {
        if (listener != null) listener.onInitSuccess();
    }
}
