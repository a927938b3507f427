// Stand-in for the Moloco SDK's native ad layout composable (compiled into the app under this
// name): lays out an ad's image, texts, icon, rating and button. No ad content is drawn here.
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class NativeAdLayout {
    private NativeAdLayout() {
    }

    public static void render(Modifier modifier, NativeAdContent content, Composer composer, int changed, int defaults) {
    }
}
