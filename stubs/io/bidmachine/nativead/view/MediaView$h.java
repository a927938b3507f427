// Stand-in for io.bidmachine.nativead.view.MediaView$h of the BidMachine SDK: a plain local replacement with only the members the app calls - the media view's internal mode table.
package io.bidmachine.nativead.view;

import android.widget.ImageView;

public class MediaView$h {
    /** The scale type for a mode. */
    public static Object c(int mode) {
        ImageView.ScaleType[] types = ImageView.ScaleType.values();
        return mode >= 0 && mode < types.length ? types[mode] : ImageView.ScaleType.FIT_CENTER;
    }
}
