// Stand-in for com.smaato.sdk.banner.widget.BannerView of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;
import com.smaato.sdk.banner.ad.BannerAdSize;

public class BannerView extends FrameLayout {
    private EventListener eventListener;
    private boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** No network here: the load completes at once with this blank view, which then counts as seen. */
    public void loadAd(String adSpaceId, BannerAdSize bannerAdSize) {
        EventListener listener = eventListener;
        if (listener == null || destroyed) {
            return;
        }
        // This stub never calls onAdFailedToLoad, onAdClicked or onAdTTLExpired, while the Smaato
        // SDK reports failed loads through onAdFailedToLoad.
        listener.onAdLoaded(this);
        listener.onAdImpression(this);
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
        removeAllViews();
    }
}
