// Stand-in for com.smaato.sdk.video.fi.CheckedFunctionUtils of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.fi;

public final class CheckedFunctionUtils {
    private CheckedFunctionUtils() {
    }

    /** Applies first, then second to its result. */
    public static Object a(CheckedFunction first, CheckedFunction second, Object value) {
        try {
            return second.apply(first.apply(value));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Applies second, then first to its result. */
    public static Object b(CheckedFunction first, CheckedFunction second, Object value) {
        return a(second, first, value);
    }
}
