// Stand-in for com.explorestack.iab.mraid.MraidView of BidMachine's IAB (MRAID/VAST) library: a plain local replacement with only the members the app calls.
package com.explorestack.iab.mraid;

import android.content.Context;
import android.widget.FrameLayout;

public class MraidView extends FrameLayout {
    public MraidView(Context context) {
        super(context);
    }
}
