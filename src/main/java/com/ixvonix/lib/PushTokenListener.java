/*
 * Receives the result of a token task and forwards the token to a PushRegistrar, checking the
 * stored gcmid preference first.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.smartcross.app.SmartCross;

public final class PushTokenListener implements OnCompleteListener<TokenProvider> {
    public final PushRegistrar receiver;

    public PushTokenListener(PushRegistrar pushRegistrar) {
        this.receiver = pushRegistrar;
    }

    @Override
    public final void onComplete(@NonNull Task<TokenProvider> task) {
        // A failed task is ignored, with no logging and no retry.
        if (task.isSuccessful()) {
            String token = task.getResult().getToken();
            PushRegistrar registrar = this.receiver;
            // A null registrar throws here, outside the try block, so that failure is not
            // swallowed.
            registrar.getClass();
            // Any exception from reading the preference or from registering is swallowed, so a
            // token can go unregistered without notice.
            try {
                // The second argument tells whether no token has been stored yet
                if (TextUtils.isEmpty((String) PreferenceValues.read("gcmid", "", String.class, SmartCross.getSharedPrefs().getPreferences()))) {
                    registrar.registerToken(token, true);
                } else {
                    registrar.registerToken(token, false);
                }
            } catch (Exception e) {
            }
        }
    }
}
