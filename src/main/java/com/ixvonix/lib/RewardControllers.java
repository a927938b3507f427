/*
 * Factory for a fresh RewardController, so each dialog gets its own isActive and released flags.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/** Makes the rewarded-ad controller a dialog owns. */
public final class RewardControllers {
    private RewardControllers() {
    }

    @NotNull
    public static RewardController create() {
        return new RewardController();
    }
}
