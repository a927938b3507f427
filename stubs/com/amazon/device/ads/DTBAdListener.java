// Stand-in for Amazon APS's ad listener (com.amazon.device.ads.DTBAdListener).
package com.amazon.device.ads;

public interface DTBAdListener {
}
