// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
    // A blank rewarded ad: loading succeeds at once; showing reports shown, the reward, then closed.
    private final String adUnitId;
    private com.google.android.gms.ads.FullScreenContentCallback callback;
    private com.google.android.gms.ads.OnPaidEventListener paidEventListener;

    private RewardedAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static void load(android.content.Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, RewardedAdLoadCallback loadCallback) {
        final RewardedAd ad = new RewardedAd(adUnitId);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public String getAdUnitId() { return adUnitId; }

    public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) { this.callback = callback; }

    public void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener) { this.paidEventListener = listener; }

    public void show(android.app.Activity activity, com.google.android.gms.ads.OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidEventListener != null) paidEventListener.onPaidEvent(new com.google.android.gms.ads.AdValue(0, "USD", 0L));
        // The reward is always one of type reward, granted inside show before dismissal, while the
        // SDK grants the ad unit's own reward once earned.
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem() {
                @Override public int getAmount() { return 1; }

                @Override public String getType() { return "reward"; }
            });
        }
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
