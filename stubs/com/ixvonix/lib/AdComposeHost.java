// Stand-in for the Moloco SDK's host of an ad's media in a Compose view (compiled into the app under
// this name): its events, start and destroy. No media plays here, so no events come.
package com.ixvonix.lib;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AdComposeHost {
    public final Flow<Object> events = FlowKt.emptyFlow();

    public void start() {
    }

    public void destroy() {
    }
}
