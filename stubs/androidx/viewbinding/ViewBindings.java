// Stand-in for androidx.viewbinding.ViewBindings (the view-binding runtime of the Android build tools,
// not served by the registry here): the child lookup that generated binding code uses.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Finds the direct child of {@code rootView} with the given id, or, failing that, the first view
     * with that id anywhere below one of its children; null when there is none or the root holds no
     * children.
     */
    /** The same lookup, under the short name that the app's compiled binding code calls. */
    @Nullable
    public static <T extends View> T a(@IdRes int id, View rootView) {
        return findChildViewById(rootView, id);
    }

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
