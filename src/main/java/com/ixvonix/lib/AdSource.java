/*
 * A one-method contract for anything that can show itself on an activity.
 */
package com.ixvonix.lib;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

/** An ad slot that can be shown on an activity. */
public interface AdSource {
    void show(@NotNull Activity activity);
}
