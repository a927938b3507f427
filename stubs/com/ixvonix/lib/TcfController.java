// Stand-in for an ad SDK's IAB TCF listener compiled into the app under a com.ixvonix.lib name:
// it holds the consent state the SDK reads; with no SDK here a refresh only records that it ran.
package com.ixvonix.lib;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class TcfController {
    public final VendorConsentController consentController = new VendorConsentController();

    /** The IAB TCF keys whose change makes the SDK refresh its consent. */
    public final Set<String> observedKeys = new HashSet<>(Arrays.asList(
            "IABTCF_TCString", "IABTCF_gdprApplies", "IABTCF_PurposeConsents", "IABTCF_VendorConsents"));

    public int refreshCount;

    public void refreshConsent() {
        refreshCount++;
    }
}
