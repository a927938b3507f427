// Stand-in for Google Play services cloud messaging's CloudMessage
// (com.google.android.gms.cloudmessaging): a message delivered as an Intent.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public final class CloudMessage {
    private final Intent intent;

    public CloudMessage(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
