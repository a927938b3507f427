// Stand-in for Amazon APS's view ids (compiled into the app under this name). The stand-in's screens
// hold no close indicator view, so its id finds none.
package com.ixvonix.lib;

import android.view.View;

public final class ViewIds {
    public static final int mraid_close_indicator = View.NO_ID;

    private ViewIds() {
    }
}
