/*
 * Holds one AdHelper under the ad name "reward". It is built on the first read of lazyAdHelper,
 * and every later caller gets that same instance.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The rewarded ad of the reward screens, made once and shared by them. */
public final class AdHelperProvider {
    /** The "reward" ad, the one the reward screens' ad buttons show. */
    public static final Lazy<AdHelper> lazyAdHelper = LazyKt.lazy(() -> new AdHelper("reward"));

    private AdHelperProvider() {
    }
}
