// Stand-in for HyBid's native ad (net.pubnative.lite.sdk.models.NativeAd). There is no click-through
// here: it counts the clicks.
package net.pubnative.lite.sdk.models;

import android.view.View;

public class NativeAd {
    public int clicks;

    public void onNativeClick(View view) {
        clicks++;
    }
}
