/*
 * Static wrappers that pass a contextual flag to a notification action builder and a visibility
 * value to a view's transition visibility.
 */
package com.ixvonix.lib;

import android.app.Notification;
import android.view.View;

public final class CompatHelper {

    public static void setContextualAction(Notification.Action.Builder builder, boolean isContextual) {
        builder.setContextual(isContextual);
    }

    public static void applyTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }
}
