/*
 * Routes clicks by kind. The one listener class casts target to the type that its kind expects, so
 * a target of any other type throws ClassCastException. Kind 14 needs a FinishBannerAdView, kind
 * 23 needs a NewsInfo, and every other kind does nothing.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.ad.FinishBannerAdView;

/** One click listener for several views of the app; {@code kind} tells which click it is. */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 14:
                // The finish banner's continue button: the banner goes away.
                ((FinishBannerAdView) target).setBannerVisible(false);
                break;
            case 23: {
                // A news post that opens nothing from its row: the click is logged with its key.
                com.norsalix.art.model.NewsInfo post = (com.norsalix.art.model.NewsInfo) target;
                // Posts whose id is invalid_id are not logged. The constant is written first, so a
                // null id does not throw and is logged with a null PostKey.
                if (!"invalid_id".equals(post.getId())) {
                    android.os.Bundle bundle = new android.os.Bundle();
                    bundle.putString("PostKey", post.getId());
                    AnalyticsTracker.logEvent(bundle, "Newspage_post_onClick");
                }
                break;
            }
            default:
                break;
        }
    }
}
