/*
 * Adds nothing to BaseAdHelper; its constructor passes the activity and ad type straight through.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

public final class ActivityFragmentHelper extends BaseAdHelper {

    public ActivityFragmentHelper(FragmentActivity activity, String adtype) {
        super(activity, adtype);
    }
}
