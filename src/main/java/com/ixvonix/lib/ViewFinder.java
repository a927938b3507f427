/*
 * A single-method interface, so a lambda can implement it.
 */
package com.ixvonix.lib;

import android.view.View;

/** Finds a view of a screen part by id, or null where the part has none. */
public interface ViewFinder {
    View findView(int id);
}
