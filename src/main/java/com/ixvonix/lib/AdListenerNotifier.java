/*
 * Runnable that holds one ad listener call for later: mode 0 passes the flag, listener and ad to
 * fc.r, and any other mode passes them to fc.P.
 */
package com.ixvonix.lib;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdListenerNotifier implements Runnable {
    public final int mode;
    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public AdListenerNotifier(boolean flag, MaxAdListener listener, MaxAd ad, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // The mode is fixed at construction, so a notifier always takes the same branch, and
        // values other than 0, negatives included, fall to the second call.
        switch (this.mode) {
            case 0:
                com.applovin.impl.fc.r(this.flag, this.listener, this.ad);
                return;
            default:
                com.applovin.impl.fc.P(this.flag, this.listener, this.ad);
                return;
        }
    }
}
