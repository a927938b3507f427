// Stand-in for the Moloco SDK's factory of the host of an ad's media (compiled into the app under
// this name).
package com.ixvonix.lib;

import android.content.Context;

public final class AdHostFactory {
    private AdHostFactory() {
    }

    public static AdComposeHost create(Object content, AdAssetProvider provider, Context context,
            ComposeState customUserEventBuilderService, boolean mute, Boolean overrideMute, int skipAfter,
            int closeAfter, int progressDelay, boolean autoStore, boolean decGoNextAction) {
        return new AdComposeHost();
    }
}
