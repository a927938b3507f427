/*
 * A value holder built once and read through public final fields. It does not override equals or
 * hashCode, so two instances with the same fields are not equal.
 */
package com.ixvonix.lib;

/**
 * One immutable state: a level id, the hint data store's name, and two flags.
 */
public final class EntryInfo {
    public final String levelId;
    public final String hintDataStore;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public EntryInfo(String levelId, String hintDataStore, boolean primaryFlag, boolean secondaryFlag) {
        this.levelId = levelId;
        this.hintDataStore = hintDataStore;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }
}
