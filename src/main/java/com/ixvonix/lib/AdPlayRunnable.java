/*
 * Runnable that holds one of two static calls on a fullscreen Vungle ad for later: mode 0 calls
 * BaseFullscreenAd$play$2.e, and every other mode calls c, each with the stored ad.
 */
package com.ixvonix.lib;

import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;

public final class AdPlayRunnable implements Runnable {
    public final int mode;
    public final BaseFullscreenAd ad;

    public AdPlayRunnable(BaseFullscreenAd ad, int mode) {
        this.mode = mode;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseFullscreenAd$play$2.e(this.ad);
                return;
            default:
                BaseFullscreenAd$play$2.c(this.ad);
                return;
        }
    }
}
