/*
 * Keeps, for each key, a count of shows and the time of the latest show in the app's preferences
 * through PrefUtils.
 */
package com.ixvonix.lib;

/** Counts the shows recorded under a frequency key, with the time of the last one (in the app's preferences). */
public final class FrequencyStore {
    /** Records one show of the kind (0 an ad ticket, 1 an ad) under the key. */
    public final void record(int kind, String key) {
        // A key never recorded counts from 0, so its first record stores 1; "<key>_time" then
        // holds the current epoch milliseconds.
        int count = PrefUtils.getPreferences().getInt(key, 0) + 1;
        PrefUtils.putInt(count, key);
        PrefUtils.setPref(key + "_time", System.currentTimeMillis());
    }
}
