// Stand-in for Amazon APS's MRAID controller (com.amazon.device.ads.DTBAdMRAIDController): it holds
// the ad view's measurement session.
package com.amazon.device.ads;

public class DTBAdMRAIDController {
    private final DtbOmSdkSessionManager dtbOmSdkSessionManager = new DtbOmSdkSessionManager();

    public DtbOmSdkSessionManager getDtbOmSdkSessionManager() {
        return dtbOmSdkSessionManager;
    }
}
