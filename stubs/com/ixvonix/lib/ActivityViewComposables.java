// Stand-in for the Moloco SDK's composable that hosts an ad's Android view in an activity's
// Compose content (compiled into the app under this name). No view is hosted here.
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.runtime.Composer;

public final class ActivityViewComposables {
    private ActivityViewComposables() {
    }

    public static void hostView(Activity activity, ViewStyle style, Function2Interface<Context, ViewScope, View> content,
            ViewOptions options, Composer composer, int changed, int defaults) {
    }
}
