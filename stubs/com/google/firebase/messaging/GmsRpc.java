// Stand-in for Firebase Messaging's link to Play services (com.google.firebase.messaging):
// holds the cloud messaging Rpc stand-in as field c.
package com.google.firebase.messaging;

import com.google.android.gms.cloudmessaging.Rpc;

public final class GmsRpc {
    public final Rpc c = new Rpc();
}
