// Stand-in for com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public final class NativeAdOrtbRequestRequirements {
    /** What a native ad's OpenRTB request asks for. */
    public static final class Requirements {
    }
}
