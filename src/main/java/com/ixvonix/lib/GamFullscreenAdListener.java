/*
 * Adapts GAM fullscreen ad events to BidMachine's UnifiedFullscreenAdCallback. It fetches that
 * callback from the AdCallbackAdapter base each time an event arrives and casts it to the
 * fullscreen callback type.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public class GamFullscreenAdListener<GAMAdType extends InternalGAMFullscreenAd> extends AdCallbackAdapter<GAMAdType, UnifiedFullscreenAdCallback> implements InternalGAMFullscreenAdPresentListener
{
    public GamFullscreenAdListener(@NonNull final UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        super(unifiedFullscreenAdCallback);
    }
    
    @Override
    public void onAdClosed() {
        ((UnifiedFullscreenAdCallback)this.getCallback()).onAdClosed();
    }
    
    /**
     * A completed ad is reported as onAdFinished, not as a close; closing is reported separately
     * by onAdClosed.
     */
    @Override
    public void onAdComplete() {
        ((UnifiedFullscreenAdCallback)this.getCallback()).onAdFinished();
    }
    
    /**
     * The loaded ad object is not forwarded; only the load signal reaches the callback.
     */
    @Override
    public void onAdLoaded(@NonNull final GAMAdType gamAdType) {
        ((UnifiedFullscreenAdCallback)this.getCallback()).onAdLoaded();
    }
}
