// Stand-in for com.google.android.ump.ConsentForm of the Google User Messaging Platform (UMP) SDK: no network; only the members that the app's code uses.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
