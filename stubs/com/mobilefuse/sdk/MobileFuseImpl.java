// Stand-in for com.mobilefuse.sdk.MobileFuseImpl of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public final class MobileFuseImpl {
    public Object lastResult;

    /** Holds an init step's result and hands it back. */
    public static Object a(MobileFuseImpl impl, com.mobilefuse.sdk.exception.Either<?, ?> result) {
        impl.lastResult = result;
        return kotlin.Unit.INSTANCE;
    }
}
