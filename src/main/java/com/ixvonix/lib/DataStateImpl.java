package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the most recent state as one immutable value, so readers never see fields from two
 * different updates. It starts as Defaults.EMPTY until update is first called.
 */
public final class DataStateImpl implements DataState {

    @NotNull
    public EntryInfo state = Defaults.EMPTY;

    @Override
    public final void update(@NotNull String levelId, @NotNull String hintDataStore, boolean z, boolean z2) {
        // Replaces the whole state at once; the previous values are not merged.
        this.state = new EntryInfo(levelId, hintDataStore, z, z2);
    }

    @Override
    public final boolean getSecondaryFlag() {
        return this.state.secondaryFlag;
    }

    @Override
    @NotNull
    public final String getLevelId() {
        return this.state.levelId;
    }

    @Override
    public final boolean getPrimaryFlag() {
        return this.state.primaryFlag;
    }

    @Override
    @NotNull
    public final String getHintDataStore() {
        return this.state.hintDataStore;
    }
}
