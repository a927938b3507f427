/*
 * A single-method interface, so callers can pass a lambda.
 */
package com.ixvonix.lib;

import android.app.Activity;

/** Makes the finish screen's temporary output for the activity. */
public interface TmpGenerator {
    void generate(Activity activity);
}
