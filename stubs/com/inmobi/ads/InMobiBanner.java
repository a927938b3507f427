// Stand-in for com.inmobi.ads.InMobiBanner of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.ads;

public class InMobiBanner extends android.widget.RelativeLayout {
    // A banner: loading puts a blank ad (a plain view) in it and tells the listener.
    private final long placementId;
    private com.inmobi.ads.listeners.BannerAdEventListener listener;
    private kotlin.jvm.functions.Function0<?> pending;

    public InMobiBanner(android.content.Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public long getPlacementId() { return placementId; }

    public void setListener(com.inmobi.ads.listeners.BannerAdEventListener listener) { this.listener = listener; }

    public void load(android.content.Context context) {
        // Always succeeds with a blank view and reports an impression at once; a real banner can
        // fail to load.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(new android.view.View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdLoadSucceeded(this, new AdMetaInfo("blank", 0));
                listener.onAdImpression(this);
            }
        });
    }

    /** Holds the callback that the banner's load hands it. */
    @SuppressWarnings("unchecked")
    public static void a(InMobiBanner banner, kotlin.jvm.functions.Function0<?> callback) { banner.pending = callback; }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
