/*
 * Copies the placement list and walks it with a Waterfall, whose next(i) turns each entry into an
 * ad unit id and SDK type, skips entries that cannot load, and moves on after each load failure
 * until one loads or the list runs out. A loaded ad lives on as a LoadedAd, which holds the SDK
 * object and the state of one show: the listener and the reward granted so far. The show callbacks
 * of both SDKs lead into notifyShown and closed, so the app's listener hears the same events from
 * either SDK.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ixvonix.lib.AdEventTracker;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.AdTypeUtils;
import com.ixvonix.lib.CrashReporter;
import com.ixvonix.lib.RevenueTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the app's full-screen ads (rewarded and interstitial) through the ad SDKs for {@link
 * AdManager#loadAd}: the placements of a name are tried in order until one loads, and AdManager
 * is told how the load ended ({@link AdManager#onLoaded}, {@link AdManager#onLoadFailed}). A
 * loaded ad is kept in AdManager as a {@link LoadedAd}, which shows it and tells the app's
 * listener. A placement is an {@link AdPlacement}, or a name or ad unit id: a name's configured
 * ad unit id is used when it has one.
 */
public final class FullScreenAdLoader {
    private FullScreenAdLoader() {
    }

    /**
     * Because the list is copied, later changes to the caller's list cannot shift the walk; index
     * 0 starts it.
     */
    public static void start(Context context, String name, List<?> placements) {
        new Waterfall(context, name, new ArrayList<>(placements)).next(0);
    }

    /**
     * One walk through the placements of one load request. Its fields never change, and each step
     * after the first starts from the previous attempt's failure callback.
     */
    private static final class Waterfall {
        final Context context;
        final String name;
        final List<?> placements;

        Waterfall(Context context, String name, List<?> placements) {
            this.context = context;
            this.name = name;
            this.placements = placements;
        }

        /**
         * Tries placements[index] and, on a skip or a failure, calls next(index + 1). Past the end
         * it reports the name as failed, so an empty list fails at once. Skips recurse directly,
         * so each unusable entry in a row adds a stack frame.
         */
        void next(int index) {
            if (index >= placements.size()) {
                AdManager.onLoadFailed(name);
                return;
            }
            Object placement = placements.get(index);
            String adId;
            int type;
            if (placement instanceof AdPlacement) {
                adId = ((AdPlacement) placement).getPlacementId();
                type = ((AdPlacement) placement).getAdType();
            } else {
                // A plain entry is looked up in AdIdRegistry, and an empty result means the entry
                // is itself the ad unit id.
                String key = String.valueOf(placement);
                String configured = AdIdRegistry.getAdId(key);
                adId = configured.isEmpty() ? key : configured;
                // A plain entry's SDK follows the context: an Activity gets MAX types and any
                // other context gets AdMob types. Its format follows whether the name starts with
                // "interstitial", as AdPreloader's keys do.
                boolean interstitial = name.startsWith("interstitial");
                boolean max = context instanceof Activity;
                type = interstitial
                        ? (max ? AdTypeUtils.MAX_INTERSTITIAL : AdTypeUtils.ADMOB_INTERSTITIAL)
                        : (max ? AdTypeUtils.MAX_REWARDED : AdTypeUtils.ADMOB_REWARDED);
            }
            // An entry is skipped for an empty id, a type that is not full screen, or a MAX type
            // without an Activity, because the MAX ads are built from an Activity cast. An
            // AdPlacement can carry a MAX type even when the context is not an Activity.
            if (adId == null || adId.isEmpty() || !AdTypeUtils.isFullScreen(type)
                    || (!(context instanceof Activity)
                    && (type == AdTypeUtils.MAX_REWARDED || type == AdTypeUtils.MAX_INTERSTITIAL))) {
                next(index + 1);
                return;
            }
            // Each attempt gets a fresh LoadedAd; only the one that loads reaches AdManager.
            LoadedAd ad = new LoadedAd(adId, type);
            ad.load(context, new Result() {
                @Override
                public void loaded() {
                    AdEventTracker.INSTANCE.trackAdReady();
                    AdManager.onLoaded(name, ad);
                }

                @Override
                public void failed(String error) {
                    // The error is logged and the next placement tried; only running off the end
                    // of the list reports failure to AdManager.
                    CrashReporter.logError("FullScreenAdLoader", name + ": " + error);
                    next(index + 1);
                }
            });
        }
    }

    /**
     * The outcome of one load attempt: loaded hands the LoadedAd to AdManager, and failed moves
     * the walk on.
     */
    interface Result {
        void loaded();

        void failed(String error);
    }

    /** The AdMob rewarded ad's load callback: hands the loaded ad to its {@link LoadedAd}. */
    static final class LoadCallback extends RewardedAdLoadCallback {
        final LoadedAd target;
        final Result result;

        LoadCallback(LoadedAd target, Result result) {
            this.target = target;
            this.result = result;
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            // The ad is stored before result.loaded, so the LoadedAd handed to AdManager can
            // already show it.
            target.ad = ad;
            // Paid events go to the shared listener from AdSettings, as for the AdMob interstitial
            // below, while MAX ads report revenue through RevenueTracker.
            ad.setOnPaidEventListener(AdSettings.INSTANCE.getPaidEventListener());
            result.loaded();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            result.failed(String.valueOf(error));
        }
    }

    /** One loaded full-screen ad of an SDK, shown once. */
    public static final class LoadedAd {
        public final String adId;
        public final int type;
        /**
         * The SDK object: MAX ads set it before loading, AdMob ads only once loaded, and while it
         * is null show falls to its last branch.
         */
        Object ad;
        /** The app's listener of the show under way. */
        Object showListener;
        /**
         * Reset at each show and set by granted; a failed show clears it again, so closed reports
         * no reward.
         */
        boolean rewarded;
        /** The reward the SDK granted in the show under way. */
        int rewardAmount;
        String rewardType;
        /**
         * Set for each load and cleared by MaxListener on the first load outcome, so any later
         * load event from the same MAX object is ignored.
         */
        Result loadResult;

        LoadedAd(String adId, int type) {
            this.adId = adId;
            this.type = type;
        }

        /**
         * Builds and loads the SDK ad for type; the Activity casts rely on the walk having skipped
         * MAX types without an Activity.
         */
        void load(Context context, Result result) {
            loadResult = result;
            switch (type) {
                case AdTypeUtils.MAX_REWARDED: {
                    MaxRewardedAd max = MaxRewardedAd.getInstance(adId, (Activity) context);
                    ad = max;
                    // One MaxListener takes both load and show events of this ad.
                    max.setListener(new MaxListener());
                    max.setRevenueListener(RevenueTracker.INSTANCE.createListener());
                    max.loadAd();
                    break;
                }
                case AdTypeUtils.MAX_INTERSTITIAL: {
                    MaxInterstitialAd max = new MaxInterstitialAd(adId, (Activity) context);
                    ad = max;
                    max.setListener(new MaxListener());
                    max.setRevenueListener(RevenueTracker.INSTANCE.createListener());
                    max.loadAd();
                    break;
                }
                case AdTypeUtils.ADMOB_REWARDED:
                    RewardedAd.load(context, adId, new AdRequest.Builder().build(), new LoadCallback(this, result));
                    break;
                // Any type other than the three above loads as an Ad Manager interstitial.
                default:
                    AdManagerInterstitialAd.load(context, adId, new AdManagerAdRequest.Builder().build(),
                            new AdManagerInterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(AdManagerInterstitialAd loaded) {
                                    ad = loaded;
                                    loaded.setOnPaidEventListener(AdSettings.INSTANCE.getPaidEventListener());
                                    result.loaded();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError error) {
                                    result.failed(String.valueOf(error));
                                }
                            });
                    break;
            }
        }

        /** Shows the ad on the activity; the listener hears it shown, rewarded (rewarded ads) and closed. */
        public void show(Activity activity, Object listener) {
            // The listener is kept until closed hands it on, and rewarded starts false, so a show
            // that grants nothing reports no reward.
            showListener = listener;
            rewarded = false;
            if (ad instanceof MaxRewardedAd) {
                ((MaxRewardedAd) ad).showAd();
            } else if (ad instanceof MaxInterstitialAd) {
                ((MaxInterstitialAd) ad).showAd();
            } else if (ad instanceof RewardedAd) {
                RewardedAd rewardedAd = (RewardedAd) ad;
                rewardedAd.setFullScreenContentCallback(new GoogleShowCallback());
                // AdMob reports the reward through this show callback and MAX through
                // onUserRewarded; both end in granted.
                rewardedAd.show(activity, reward -> granted(reward.getAmount(), reward.getType()));
            } else if (ad instanceof AdManagerInterstitialAd) {
                AdManagerInterstitialAd interstitial = (AdManagerInterstitialAd) ad;
                interstitial.setFullScreenContentCallback(new GoogleShowCallback());
                interstitial.show(activity);
            } else {
                // Without a usable SDK object, for example an AdMob ad still null, the listener is
                // told at once of a close with no reward.
                AdManager.notifyClosed(listener, false, 0, null);
            }
        }

        void granted(int amount, String type) {
            rewarded = true;
            rewardAmount = amount;
            rewardType = type;
        }

        /**
         * The listener is taken and cleared before notifying, so a second close event passes null
         * instead of the same listener again.
         */
        void closed() {
            Object listener = showListener;
            showListener = null;
            AdManager.notifyClosed(listener, rewarded, rewardAmount, rewardType);
        }

        final class GoogleShowCallback extends FullScreenContentCallback {
            @Override
            public void onAdShowedFullScreenContent() {
                // Goes to the listener of the current show, which is null outside a show.
                AdManager.notifyShown(showListener);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                closed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // A failed show drops any reward before it reports the close.
                rewarded = false;
                closed();
            }
        }

        final class MaxListener implements MaxRewardedAdListener {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // MAX sends load events through the same listener as show events; taking and
                // clearing loadResult lets only the first outcome of each load reach the walk.
                if (loadResult != null) {
                    Result result = loadResult;
                    loadResult = null;
                    result.loaded();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (loadResult != null) {
                    Result result = loadResult;
                    loadResult = null;
                    result.failed(adUnitId + " " + error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AdManager.notifyShown(showListener);
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
                granted(reward.getAmount(), reward.getLabel());
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                closed();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                rewarded = false;
                closed();
            }
        }
    }
}
