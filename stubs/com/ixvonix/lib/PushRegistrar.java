// Stand-in for the push SDK's token registrar (compiled into the app under this name): there is no
// push server, so registering a token keeps it as the SDK's stored id ("gcmid") and reports the
// registration to the app's PushHelper listener.
package com.ixvonix.lib;

import com.smartcross.app.SmartCross;

public class PushRegistrar {
    /** Keeps the token; firstToken tells whether no token had been stored before. */
    public void registerToken(String token, boolean firstToken) {
        SmartCross.getSharedPrefs().getPreferences().edit().putString("gcmid", token).apply();
        PushHelper.report("push", "push_reg_fcm_id_success", "", null);
    }
}
