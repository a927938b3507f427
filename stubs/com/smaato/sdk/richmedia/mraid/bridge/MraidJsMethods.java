// Stand-in for com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;

public class MraidJsMethods {
    /** Hands a JS command with its (empty) parameters to the handler. */
    public static void g(String command, BiConsumer handler) {
        handler.accept(command, java.util.Collections.emptyMap());
    }
}
