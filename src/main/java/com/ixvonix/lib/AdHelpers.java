/*
 * Keeps two RewardAdHelper instances, each built on its first access through Kotlin's lazy. That
 * lazy is synchronized by default, so all callers share one helper per ad name.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The rewarded ads of the discover page, made once and shared. */
public final class AdHelpers {
    /** Played before an exhibition picture opens. */
    public static final Lazy<RewardAdHelper> exhibitionHelper = LazyKt.lazy(() -> new RewardAdHelper("reward_exhibition"));
    /** Played for one more lucky flop card. */
    public static final Lazy<RewardAdHelper> luckyFlopHelper = LazyKt.lazy(() -> new RewardAdHelper("reward_lucky_flop"));

    private AdHelpers() {
    }
}
