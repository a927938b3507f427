// Stand-in for the SmartCross push SDK's PushMsgManager (com.smartcross.app.pushmsg): keeps the
// push messages the app registers through onAction and logs them; no notification is posted.
package com.smartcross.app.pushmsg;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class PushMsgManager {
    public static final String ACTION_REG_MSG = "action_reg_msg";
    private static final List<String> MESSAGES = new ArrayList<>();

    private PushMsgManager() {
    }

    public static synchronized void onAction(String action, Bundle extras) {
        if (ACTION_REG_MSG.equals(action) && extras != null && extras.getString("msg") != null) {
            MESSAGES.add(extras.getString("msg"));
            Log.i("PushMsgManager", "registered push message " + extras.getString("msg"));
        } else {
            Log.i("PushMsgManager", "ignored action " + action);
        }
    }

    public static synchronized List<String> getRegisteredMessages() {
        return new ArrayList<>(MESSAGES);
    }
}
