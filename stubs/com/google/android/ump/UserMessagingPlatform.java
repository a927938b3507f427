// Stand-in for com.google.android.ump.UserMessagingPlatform of the Google User Messaging Platform (UMP) SDK: no network; only the members that the app's code uses.
package com.google.android.ump;

public final class UserMessagingPlatform {
    /** No consent form is needed without a network: the listener hears at once that it is done. */
    public static void loadAndShowConsentFormIfRequired(android.app.Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Real UMP may show a form first; never here.
        if (listener != null) listener.onConsentFormDismissed(null);
    }
}
