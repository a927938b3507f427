/*
 * Holds the two values a subclass needs to show its ad; both are final, so they are fixed at
 * construction.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the helpers that show an ad of one type on behalf of an activity: keeps the activity and
 * the ad type it was made for.
 */
public class BaseAdHelper {
    public final FragmentActivity activity;
    public final String adtype;

    public BaseAdHelper(FragmentActivity activity, String adtype) {
        this.activity = activity;
        this.adtype = adtype;
    }
}
