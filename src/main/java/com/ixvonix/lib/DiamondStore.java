/*
 * Holds one live diamond count for observers.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * The live diamond count DiamondRewards updates after adding to the stored total.
 */
public final class DiamondStore {
    /**
     * Seeded once from the stored total; later values arrive only through update, whose postValue
     * accepts calls from any thread.
     */
    public final Count diamondCount = new Count(PrefUtils.getPreferences().getInt("prefDiamondCount", 0));

    /** The count as live data; update posts a new value from any thread. */
    public static final class Count extends MutableLiveData<Integer> {
        public Count(int value) {
            super(value);
        }

        public final void update(int value) {
            postValue(value);
        }
    }
}
