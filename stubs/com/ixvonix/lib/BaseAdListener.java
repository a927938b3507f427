// Stand-in for Amazon APS's base ad listener wrapper: holds the listener it wraps.
package com.ixvonix.lib;

import com.amazon.device.ads.DTBAdListener;

public abstract class BaseAdListener implements DTBAdListener {
    public final DTBAdListener listener;

    public BaseAdListener(DTBAdListener listener) {
        this.listener = listener;
    }

    public abstract String getSlotId();

    public abstract void setSlotId(String slotId);

    public abstract DTBAdListener getAdListener();
}
