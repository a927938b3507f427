/*
 * Wraps a single Merchandise as a value object whose equality, hash and string form all come from
 * that merchandise.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.Merchandise;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Reward {
    @NotNull
    public final Merchandise merchandise;

    public Reward(@NotNull Merchandise merchandise) {
        this.merchandise = merchandise;
    }

    @Override
    @NotNull
    public String toString() {
        return "Reward(merchandise=" + merchandise + ')';
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Reward)) return false;
        Reward that = (Reward) other;
        // Two rewards are equal exactly when their merchandise compares equal, which keeps equals
        // consistent with hashCode.
        if (!Intrinsics.areEqual(this.merchandise, that.merchandise)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates directly to the merchandise, relying on the constructor's non-null contract.
        return this.merchandise.hashCode();
    }
}
