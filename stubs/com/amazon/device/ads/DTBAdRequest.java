// Stand-in for Amazon APS's bid request (com.amazon.device.ads.DTBAdRequest). No network: a load
// answers on the main thread with a blank bid for the sizes set.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    public void loadAd(DTBAdCallback callback) {
        DTBAdResponse response = new DTBAdResponse(new ArrayList<>(sizes));
        // Always answers onSuccess, unlike the real request, which calls onFailure on no bid.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(response));
    }
}
