// Stand-in for com.moloco.sdk.publisher.NativeBanner of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public abstract class NativeBanner extends android.widget.FrameLayout implements AdLoad {
    // A native banner view; the app's subclass hosts the ad view.
    public NativeBanner(android.content.Context context) { super(context); }

    public abstract void destroy();

    public abstract BannerAdShowListener getAdShowListener();

    public abstract void setAdShowListener(BannerAdShowListener listener);

    public abstract NativeAdOrtbRequestRequirements.Requirements getNativeAdOrtbRequestRequirements();

    public abstract kotlinx.coroutines.flow.StateFlow<Boolean> isViewShown();
}
