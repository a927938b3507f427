// Stand-in for com.smaato.sdk.core.linkhandler.LinkHandler of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.linkhandler;

import java.util.ArrayList;
import java.util.List;

public class LinkHandler {
    private final List<Object> resolved = new ArrayList<>();

    /** Keeps the resolved links. */
    public static void c(LinkHandler handler, List links) {
        handler.resolved.clear();
        handler.resolved.addAll(links);
    }

    /** Runs the follow-up of a handled link. */
    public static void d(Runnable onDone) {
        onDone.run();
    }
}
