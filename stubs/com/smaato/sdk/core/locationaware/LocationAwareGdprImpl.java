// Stand-in for com.smaato.sdk.core.locationaware.LocationAwareGdprImpl of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.locationaware;

public class LocationAwareGdprImpl {
    private boolean checked;

    /** No location here: the check only records that it ran. */
    public void checkConsentCountry() {
        checked = true;
    }
}
