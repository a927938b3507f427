/*
 * An immutable pair of unlock type and optional label, both set once in the constructor.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/**
 * How a picture unlocks: 0 by ad (or for free), 3 by the promotion's subscription, any other type
 * through its own unlock (the label names it).
 */
public final class TaskLockState {
    public final int unlockType;
    @Nullable
    public final String unlockLabel;

    public TaskLockState(int unlockType, @Nullable String unlockLabel) {
        this.unlockType = unlockType;
        this.unlockLabel = unlockLabel;
    }
}
