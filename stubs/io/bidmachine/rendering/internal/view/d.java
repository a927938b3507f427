// Stand-in for io.bidmachine.rendering.internal.view.d of the BidMachine SDK: a plain local replacement with only the members the app calls - an internal rendering view.
package io.bidmachine.rendering.internal.view;

import android.view.View;

public class d {
    private View clickedView;

    /** Remembers the clicked view. */
    public static void a(d owner, View view) {
        owner.clickedView = view;
    }
}
