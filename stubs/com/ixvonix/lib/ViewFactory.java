// Stand-in for the Moloco SDK's factory of an ad's views, compiled into the app under this name.
package com.ixvonix.lib;

import android.content.Context;

public final class ViewFactory {
    public final Context context;
    public final Object options;

    public ViewFactory(Context context, Object options) {
        this.context = context;
        this.options = options;
    }
}
