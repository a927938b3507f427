// Stand-in for com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.locationaware;

public class LocationAwareLgpdImpl {
    private boolean checked;

    /** No location here: the check only records that it ran. */
    public void checkConsentCountry() {
        checked = true;
    }
}
