/*
 * An interface for a holder of four values that update sets together and the getters read back one
 * by one.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * A level id, a hint data store name and two flags, replaced together by update.
 */
public interface DataState {
    void update(@NotNull String levelId, @NotNull String hintDataStore, boolean primaryFlag, boolean secondaryFlag);

    @NotNull
    String getLevelId();

    @NotNull
    String getHintDataStore();

    boolean getPrimaryFlag();

    boolean getSecondaryFlag();
}
