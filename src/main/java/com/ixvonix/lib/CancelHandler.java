/*
 * Subclasses supply cancel; invoke adapts it to Function1, casting the argument to Throwable and
 * returning Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A handler run once when a job is cancelled, with the cause (null when there is none). */
public abstract class CancelHandler implements Function1<Object, Object> {
    public abstract void cancel(Throwable cause);

    @Override
    public Object invoke(Object cause) {
        // A non-null argument of another type makes this cast throw ClassCastException.
        cancel((Throwable) cause);
        return Unit.INSTANCE;
    }
}
