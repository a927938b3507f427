/*
 * A plain holder of the splash container, set and read by its users.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;

/** The splash screen's views. */
public final class SplashHolder {
    public ViewGroup allContainer;
}
