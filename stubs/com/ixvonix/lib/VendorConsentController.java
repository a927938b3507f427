// Stand-in for an ad SDK's vendor consent state compiled into the app under a com.ixvonix.lib
// name: it keeps the TC string and the GDPR flag it is given.
package com.ixvonix.lib;

public final class VendorConsentController {
    public String tcString;
    public Boolean gdprApplies;

    public void onTcStringChanged(String tcString) {
        this.tcString = tcString;
    }
}
