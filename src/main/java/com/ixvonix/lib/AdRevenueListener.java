/*
 * Spreads each paid ad event, converted from micros to whole units (1,500,000 micros becomes 1.5),
 * to several sinks. USD amounts join AdRevenueTracker's total. SingularRevenueReporter gets an
 * "AdMob" RevenueEvent when AppConfig.enableSingular is set. Every event is logged and passed to
 * AdRevenueTracker.reportRevenue.
 */
package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdRevenueListener implements OnPaidEventListener {
    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(adValue, "it");
        float f = AdRevenueTracker.totalRevenue;
        adValue.getValueMicros();
        adValue.getCurrencyCode();
        // Other currencies skip the running total but still reach reportRevenue below with their
        // own code.
        if (Intrinsics.areEqual(adValue.getCurrencyCode(), "USD")) {
            AdRevenueTracker.addUsdRevenue(((float) adValue.getValueMicros()) / 1000000.0f);
        }
        Boolean enableSingular = AppConfig.enableSingular;
        Intrinsics.checkNotNullExpressionValue(enableSingular, "enableSingular");
        // Unboxes the flag; the check just above makes a null config value fail fast instead.
        if (enableSingular) {
            SingularRevenueReporter.report(new RevenueEvent("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0d));
        }
        AppLog.logEvent("MediaBuyReporter", "reportAdRevenue " + (adValue.getValueMicros() / 1000000.0d) + ' ' + adValue.getCurrencyCode());
        float valueMicros = (float) (adValue.getValueMicros() / 1000000.0d);
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "adValue.currencyCode");
        AdRevenueTracker.reportRevenue(valueMicros, currencyCode);
    }
}
