// Stand-in for Unity Ads' banner (com.unity3d.services.banners.BannerView): a plain, blank view.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    /**
     * This constructor takes only a context, unlike Unity Ads' BannerView, which also needs an
     * activity, a placement id and a banner size.
     */
    public BannerView(Context context) {
        super(context);
    }

    /** Clears what the banner shows. */
    public static void a(BannerView view) {
        view.removeAllViews();
    }
}
