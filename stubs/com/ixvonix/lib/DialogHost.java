// Stand-in for the Moloco SDK's composable host of an ad renderer's screen (compiled into the app
// under this name). No screen is drawn here.
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DialogHost {
    private DialogHost() {
    }

    public static void show(boolean dismissOnBack, Function2 content, Composer composer, int changed, int defaults) {
    }
}
