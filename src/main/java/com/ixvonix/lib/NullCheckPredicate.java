/*
 * A stateless one-argument function that returns true only when its argument is null.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

public final class NullCheckPredicate extends ComposeLambdaBase implements Function1
{
    /**
     * Created once in the static block and reused, since the function holds no state.
     */
    public static final NullCheckPredicate INSTANCE;

    @Override
    public final Object invoke(Object it)
    {
        return it == null;
    }

    static
    {
        INSTANCE = new NullCheckPredicate();
    }

    public NullCheckPredicate()
    {
        super(1);
    }
}
