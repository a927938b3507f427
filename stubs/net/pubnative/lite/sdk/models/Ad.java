// Stand-in for HyBid's ad model (net.pubnative.lite.sdk.models.Ad): only its content info icon click.
package net.pubnative.lite.sdk.models;

import android.view.View;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

public class Ad {
    /** A tap on the content info icon: EXPAND toggles the info open and closed; OPEN closes it. */
    public static void b(PNAPIContentInfoView infoView, ContentInfoIconAction action, View view) {
        if (infoView == null) {
            return;
        }
        if (action == ContentInfoIconAction.EXPAND && !infoView.open) {
            infoView.openLayout();
        } else {
            infoView.closeLayout();
        }
    }

    public static void e(PNAPIContentInfoView infoView, ContentInfoIconAction action, View view) {
        b(infoView, action, view);
    }
}
