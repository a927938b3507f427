/*
 * Adapts a Kotlin no-argument function to the dialog dismiss listener, so each onDismiss call runs
 * the wrapped callback.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissListenerAdapter implements BaseDialogFragment.OnDismissListener {
    public final Function0<Unit> callback;

    public DismissListenerAdapter(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        callback.invoke();
    }
}
