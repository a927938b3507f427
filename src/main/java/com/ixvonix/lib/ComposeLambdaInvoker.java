/*
 * Stores the arguments of one ActivityViewComposables.hostView call and repeats that call each
 * time it is invoked with a Composer. The 2 passed to ComposeLambdaBase is the arity, matching the
 * two arguments of invoke.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.runtime.Composer;

public final class ComposeLambdaInvoker extends ComposeLambdaBase implements Function2Interface {

    public final Activity activity;
    public final ViewStyle style;
    public final Function2Interface<Context, ViewScope, View> content;
    public final ViewOptions options;
    public final int changed;
    public final int flags;

    public ComposeLambdaInvoker(Activity activity, ViewStyle style, Function2Interface<? super Context, ? super ViewScope, ? extends View> callable, ViewOptions options, int changed, int flags) {
        super(2);
        this.activity = activity;
        this.style = style;
        this.content = (Function2Interface<Context, ViewScope, View>) callable;
        this.options = options;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is passed through to the call; the int argument after it is read but not
        // used.
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // changed | 1 sets the lowest bit of the stored mask, e.g. 4 becomes 5, while flags is
        // passed as stored.
        ActivityViewComposables.hostView(this.activity, this.style, this.content, this.options, composer, changed | 1, flags);
        return Unit.INSTANCE;
    }
}
