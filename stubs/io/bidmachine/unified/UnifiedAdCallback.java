// Stand-in for io.bidmachine.unified.UnifiedAdCallback of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.unified;

import io.bidmachine.utils.BMError;

public interface UnifiedAdCallback {
    void onAdLoadFailed(BMError error);

    void onAdShowFailed(BMError error);
}
