// Stand-in for com.inmobi.sdk.SdkInitializationListener of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** Called with null when initialisation succeeded. */
    void onInitializationComplete(Error error);
}
