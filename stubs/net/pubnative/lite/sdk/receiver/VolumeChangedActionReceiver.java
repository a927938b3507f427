// Stand-in for HyBid's volume receiver (net.pubnative.lite.sdk.receiver.VolumeChangedActionReceiver).
// No ad player runs here, so it holds the last volume broadcast it received.
package net.pubnative.lite.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VolumeChangedActionReceiver extends BroadcastReceiver {
    public Intent lastIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastIntent = intent;
    }
}
