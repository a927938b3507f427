// Stand-in for Amazon APS's banner listener (com.amazon.device.ads.DTBAdBannerListener): a listener
// that carries the slot it listens for.
package com.amazon.device.ads;

public interface DTBAdBannerListener extends DTBAdListener {
    String getSlotId();

    void setSlotId(String slotId);

    DTBAdListener getAdListener();
}
