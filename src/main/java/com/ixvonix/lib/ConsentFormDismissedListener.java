/*
 * Adapts the UMP form-dismissed callback to ConsentHelper.Listener, passing the error through
 * unchanged. Nothing else happens here, so the listener alone decides what follows a failed form.
 */
package com.ixvonix.lib;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Ends the consent gathering once the consent form was dismissed (or was not needed): the listener
 * is told with the form's error, null when there was none.
 */
public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHelper.Listener listener;

    public ConsentFormDismissedListener(ConsentHelper.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        listener.onConsentFormLoaded(error);
    }
}
