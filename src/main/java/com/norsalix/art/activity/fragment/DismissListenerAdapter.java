package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Callback2;
import com.ixvonix.lib.Unit;

/**
 * Adapts a no-argument callback to the dialog dismiss listener.
 */
public final class DismissListenerAdapter implements BaseDialogFragment.OnDismissListener {
    public final Callback2<Unit> callback;

    public DismissListenerAdapter(Callback2<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        callback.invoke();
    }
}
