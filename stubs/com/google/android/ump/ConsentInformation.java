// Stand-in for com.google.android.ump.ConsentInformation of the Google User Messaging Platform (UMP) SDK: no network; only the members that the app's code uses.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
