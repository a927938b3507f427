// Stand-in for the Moloco SDK's native ad assets (compiled into the app under this name).
package com.ixvonix.lib;

public final class NativeAssets {
    private NativeAssets() {
    }

    public static final class TextAsset {
        public final String text;

        public TextAsset(String text) {
            this.text = text;
        }
    }

    public static final class IconAsset {
        public final String uri;

        public IconAsset(String uri) {
            this.uri = uri;
        }
    }

    public static final class ButtonAsset {
        public final String text;

        public ButtonAsset(String text) {
            this.text = text;
        }
    }
}
