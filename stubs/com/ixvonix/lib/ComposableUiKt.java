// Stand-in for the Moloco SDK's composable of an ad's two text lines and action (compiled into the
// app under this name): no ad content is drawn here.
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableUiKt {
    private ComposableUiKt() {
    }

    public static void render(Modifier modifier, String firstText, String secondText, long colorA, long colorB,
            Function0<Unit> onAction, Composer composer, int changed, int defaults) {
    }
}
