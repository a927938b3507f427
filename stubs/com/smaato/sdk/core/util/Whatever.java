// Stand-in for com.smaato.sdk.core.util.Whatever of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util;

public final class Whatever {
    public static final Whatever INSTANCE = new Whatever();

    private Whatever() {
    }
}
