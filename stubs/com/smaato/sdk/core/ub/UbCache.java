// Stand-in for com.smaato.sdk.core.ub.UbCache of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.ub;

public class UbCache {
    /** A markup is expired once its time is past. */
    public static boolean a(AdMarkup markup) {
        return markup.expiresAt() <= System.currentTimeMillis();
    }
}
