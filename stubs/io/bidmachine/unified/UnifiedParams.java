// Stand-in for io.bidmachine.unified.UnifiedParams of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.unified;

public abstract class UnifiedParams {
    protected final UnifiedMediationParams mediationParams;

    protected UnifiedParams(UnifiedMediationParams mediationParams) {
        this.mediationParams = mediationParams;
    }

    public abstract boolean isValid(UnifiedAdCallback callback);
}
