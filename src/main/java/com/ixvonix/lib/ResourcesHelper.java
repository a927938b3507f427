/*
 * Static helpers that get a view's resources, show the promotion store dialog, find a view by a
 * resource name looked up at run time, and fold a long into a hash code. All three view lookups
 * end in the same call: look up the resource id, then call findViewById on the given root. The
 * combine steps build a hash one long field at a time, with each result passed back in as the
 * hash.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/**
 * Views found by resource name, a view's resources, and one step of a hash code. The String
 * arguments named "expression" only name the value that the caller checked for null.
 */
public final class ResourcesHelper {
    private ResourcesHelper() {
    }

    public static Resources getResourcesFromView(View view, String expression) {
        return view.getContext().getResources();
    }

    /** Shows the promotion store dialog, opened from the place "from", in manager under the tag. */
    public static void showPurchaseDialog(androidx.fragment.app.FragmentManager checked, String expression, String from,
                                          androidx.fragment.app.FragmentManager manager, String tag) {
        com.norsalix.art.activity.fragment.PromotionStoreDialog.newInstance(from).show(manager, tag);
    }

    /** The view inside root whose id is the resource name of that type in the activity's package. */
    public static View findViewByName(Resources checked, String expression, Activity activity, Resources resources,
                                      String name, String type, View root) {
        // getIdentifier yields 0 when the package has no resource of that name and type, so a
        // missing name turns into a lookup by id 0 rather than an exception.
        return root.findViewById(resources.getIdentifier(name, type, activity.getPackageName()));
    }

    public static View findViewByIdentifier(Resources checked, String expression, Activity activity, Resources resources,
                                            String name, String type, View root) {
        return findViewByName(checked, expression, activity, resources, name, type, root);
    }

    public static View findViewByResource(Resources checked, String expression, Activity activity, Resources resources,
                                          String name, String type, View root) {
        return findViewByName(checked, expression, activity, resources, name, type, root);
    }

    /** One step of a hash code: the hash so far times 31 plus the long's hash. */
    public static int combineLong(long value, int hash) {
        // Example: hash 7 and value 5 give 7 * 31 + 5 = 222; int arithmetic wraps on overflow
        // instead of failing.
        return hash * 31 + Long.hashCode(value);
    }

    /** The hash so far plus the long's hash, times the multiplier. */
    public static int combineLong(long value, int hash, int multiplier) {
        // Unlike the two-argument step, the long's hash is added before multiplying: hash 7, value
        // 5 and multiplier 31 give (7 + 5) * 31 = 372.
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
