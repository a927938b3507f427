// Stand-in for the Moloco SDK's listener that follows an ad container's window attachment
// (compiled into the app under this name). Nothing is started here.
package com.ixvonix.lib;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public static final AttachStateListener INSTANCE = new AttachStateListener();

    private AttachStateListener() {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
