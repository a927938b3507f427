// Stand-in for io.bidmachine.unified.UnifiedBannerAdCallback of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.unified;

import android.view.View;

public interface UnifiedBannerAdCallback extends UnifiedAdCallback {
    void onAdLoaded(View view);

    void onAdShown();

    void onAdClicked();

    void onAdExpired();
}
