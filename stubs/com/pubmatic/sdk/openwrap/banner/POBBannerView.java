// Stand-in for PubMatic's OpenWrap banner (com.pubmatic.sdk.openwrap.banner.POBBannerView): a plain,
// blank view. No network: a load reports the ad received to the listener on the main thread, so
// its failure event never comes.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;

public class POBBannerView extends FrameLayout {
    public final String publisherId;
    public final int profileId;
    public final String adUnitId;
    public final POBAdSize[] adSizes;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private POBBannerViewListener listener;
    private boolean destroyed;

    public POBBannerView(Context context, String publisherId, int profileId, String adUnitId, POBAdSize... adSizes) {
        super(context);
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.adUnitId = adUnitId;
        this.adSizes = adSizes;
    }

    public void setListener(POBBannerViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdReceived(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    /** The banner's events; a listener overrides those it wants. */
    public abstract static class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {
        }

        public void onAdFailed(POBBannerView view, POBError error) {
        }
    }
}
