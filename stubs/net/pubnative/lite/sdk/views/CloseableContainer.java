// Stand-in for HyBid's closeable ad frame (net.pubnative.lite.sdk.views.CloseableContainer): a plain
// view that a tap on its close button hides.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CloseableContainer extends FrameLayout {
    public CloseableContainer(Context context) {
        super(context);
    }

    public static void a(CloseableContainer container, View closeButton) {
        container.setVisibility(View.GONE);
    }
}
