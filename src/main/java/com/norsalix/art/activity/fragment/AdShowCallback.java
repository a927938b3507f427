/*
 * Keeps the fragment and its activity so that, when one interstitial closes, it can start loading
 * the next one into the same interstitialAd.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager;

/**
 * The gallery's interstitial shown after the load wait ({@link AdLoadTimer}): once it closes, the
 * next one is loaded so it is ready for the next time.
 */
public final class AdShowCallback implements AdManager.AdListener {
    public final LibraryFragment fragment;
    public final FragmentActivity activity;

    public AdShowCallback(LibraryFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // A fragment that is no longer added skips the reload, so nothing is loaded for a gallery
        // that has already gone.
        if (fragment.isAdded()) {
            fragment.interstitialAd.load(activity, null);
        }
    }
}
