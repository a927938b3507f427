// Stand-in for HyBid's back button listener (net.pubnative.lite.sdk.vpaid.BackButtonClickabilityListener).
package net.pubnative.lite.sdk.vpaid;

public interface BackButtonClickabilityListener {
    void onBackButtonClickable();
}
