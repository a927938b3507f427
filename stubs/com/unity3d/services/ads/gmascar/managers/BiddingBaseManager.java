// Stand-in for Unity Ads' bidding manager (com.unity3d.services.ads.gmascar.managers.BiddingBaseManager):
// it holds the token and signals it is handed.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public boolean started;
    public String token;
    public BiddingSignals signals;

    public static void a(BiddingBaseManager manager) {
        manager.started = true;
    }

    public static void b(BiddingBaseManager manager, String token) {
        manager.token = token;
    }

    public static void c(BiddingBaseManager manager, BiddingSignals signals) {
        manager.signals = signals;
    }
}
