// Stand-in for com.mobilefuse.sdk.SdkInitListener of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public interface SdkInitListener {
    void onInitSuccess();

    void onInitError();
}
