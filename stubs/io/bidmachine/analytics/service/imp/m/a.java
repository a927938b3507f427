// Stand-in for io.bidmachine.analytics.service.imp.m.a of the BidMachine SDK: a plain local replacement with only the members the app calls - an internal analytics receiver service.
package io.bidmachine.analytics.service.imp.m;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class a {
    /** A registered receiver. */
    public static class b extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /** A receiver owner. */
    public static class a_2 {
        public final List<b> receivers = new ArrayList<>();
    }

    /** Stops a receiver: nothing is registered here, so nothing to undo. */
    public static void f(b receiver) {
    }

    /** Adds the receiver to its owner. */
    public static void g(a_2 owner, b receiver) {
        owner.receivers.add(receiver);
    }
}
