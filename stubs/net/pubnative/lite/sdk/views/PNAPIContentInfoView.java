// Stand-in for HyBid's "about this ad" icon (net.pubnative.lite.sdk.views.PNAPIContentInfoView): a
// plain view that opens and closes.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.widget.FrameLayout;

public class PNAPIContentInfoView extends FrameLayout {
    public boolean open;

    public PNAPIContentInfoView(Context context) {
        super(context);
    }

    public void openLayout() {
        open = true;
    }

    public void closeLayout() {
        open = false;
    }
}
