// Stand-in for BidMachine's provider of a value read off a protobuf message (compiled into the app
// under this name). No field is read here, so there is no value (null).
package com.ixvonix.lib;

import com.explorestack.protobuf.MessageOrBuilder;

public final class ProtoValueProvider {
    private ProtoValueProvider() {
    }

    public static Object provide(String name, MessageOrBuilder message) {
        return null;
    }
}
