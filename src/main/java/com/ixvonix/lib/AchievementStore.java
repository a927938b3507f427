/*
 * A static map shared by the whole app; AchievementTracker locks on it while it adds and updates
 * entries.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.Achievement;

import java.util.LinkedHashMap;

/** The achievements known to the app, by id, in the order they were added. */
public final class AchievementStore {
    public static final LinkedHashMap<String, Achievement> achievements = new LinkedHashMap<>();

    private AchievementStore() {
    }
}
