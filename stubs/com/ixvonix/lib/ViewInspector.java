// Stand-in for the Facebook SDK's view hierarchy helper (compiled into the app under this name):
// the click listener a view holds, read from the view's private listener info.
package com.ixvonix.lib;

import android.view.View;

import java.lang.reflect.Field;

public final class ViewInspector {
    private ViewInspector() {
    }

    public static View.OnClickListener getExistingOnClickListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
