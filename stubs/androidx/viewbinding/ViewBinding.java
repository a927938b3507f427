// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime of the Android build tools,
// not served by the registry here): the one interface that every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
