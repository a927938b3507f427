// Stand-in for the Moloco SDK's asset entries of a native ad response (compiled into the app under
// this name).
package com.ixvonix.lib;

public final class AssetEntries {
    private AssetEntries() {
    }

    /** The ad's visual asset: an image or a video. */
    public static final class Visual {
        public final Object content;

        public Visual(Object content) {
            this.content = content;
        }
    }
}
