/*
 * Builds a fresh Bundle on each call, holding one string entry under the given key.
 */
package com.ixvonix.lib;

import android.os.Bundle;

/** Analytics parameters: a bundle of one string. */
public final class BundleUtil {
    private BundleUtil() {
    }

    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
