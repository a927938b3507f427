// Stand-in for Amazon APS's MRAID close button listener (com.amazon.device.ads.DTBMRAIDCloseButtonListener).
package com.amazon.device.ads;

public interface DTBMRAIDCloseButtonListener {
    void useCustomButtonUpdated();
}
