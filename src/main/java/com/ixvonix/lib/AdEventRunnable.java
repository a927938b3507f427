/*
 * Packs a MAX ad, its listener and a flag into a Runnable, so the event can be queued and later
 * forwarded to one of three static methods of fc, chosen by kind.
 */
package com.ixvonix.lib;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdEventRunnable implements Runnable {
    public final MaxAd ad;
    public final int kind;
    public final MaxAdListener listener;
    public final boolean mainThread;

    public AdEventRunnable(boolean z, MaxAdListener maxAdListener, MaxAd maxAd, int i) {
        this.kind = i;
        this.mainThread = z;
        this.listener = maxAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        // Kind 0 goes to K and kind 1 goes to B; every other value, negative ones included, falls
        // through to n.
        switch (this.kind) {
            case 0:
                com.applovin.impl.fc.K(this.mainThread, this.listener, this.ad);
                return;
            case 1:
                com.applovin.impl.fc.B(this.mainThread, this.listener, this.ad);
                return;
            default:
                com.applovin.impl.fc.n(this.mainThread, this.listener, this.ad);
                return;
        }
    }
}
