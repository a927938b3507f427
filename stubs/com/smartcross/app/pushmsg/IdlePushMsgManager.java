// Stand-in for the SmartCross push SDK's IdlePushMsgManager (com.smartcross.app.pushmsg): items
// queued for an idle push; check() asks the callback for each item's message and registers it
// with PushMsgManager.
package com.smartcross.app.pushmsg;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class IdlePushMsgManager {
    /** Supplies the push message (JSON) for a queued item, or null for none. */
    public interface GetItemCallback {
        String getItem(int type, int id);
    }

    private static final List<int[]> ITEMS = new ArrayList<>();
    private static GetItemCallback callback;
    private static long lastUpdate;

    private IdlePushMsgManager() {
    }

    public static synchronized void init() {
        ITEMS.clear();
        lastUpdate = 0L;
    }

    public static synchronized void setGetItemCallback(GetItemCallback getItemCallback) {
        callback = getItemCallback;
    }

    public static synchronized void addItem(int type, int id) {
        ITEMS.add(new int[] {type, id});
    }

    public static synchronized void update() {
        lastUpdate = System.currentTimeMillis();
    }

    public static void check() {
        List<int[]> due;
        GetItemCallback current;
        synchronized (IdlePushMsgManager.class) {
            if (lastUpdate == 0L || callback == null) {
                return;
            }
            due = new ArrayList<>(ITEMS);
            ITEMS.clear();
            current = callback;
        }
        for (int[] item : due) {
            String msg = current.getItem(item[0], item[1]);
            if (msg != null) {
                Bundle extras = new Bundle();
                extras.putString("msg", msg);
                PushMsgManager.onAction(PushMsgManager.ACTION_REG_MSG, extras);
            }
        }
    }
}
