/*
 * Holds one badge quest's keys, text, reward, ordering and three id lists, and derives progress
 * and the earned-date text from them. Being Serializable, it travels whole in bundles.
 */
package com.ixvonix.lib;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A badge quest: colouring all of its pictures earns the badge. It names its pictures, which of
 * them are collected, what it rewards and where it is listed (passed in bundles as "badge_info").
 */
public final class BadgeInfo implements Serializable {
    /**
     * Fixed, so a serialized badge stays readable while its fields remain compatible.
     */
    private static final long serialVersionUID = 1L;

    @NotNull
    public String id = "";
    /** The key the screens and the analytics name the badge by. */
    @NotNull
    public String key = "";
    @Nullable
    public String title;
    @Nullable
    public String imageUrl;
    /** The reference key of the GIF that shows the badge in the library. */
    @Nullable
    public String referenceKey;
    /** The key of the reward the badge's detail page hands out. */
    @Nullable
    public String rewardKey;
    /** Hints the badge's reward gives. */
    public int hintReward;
    /** A higher priority is listed first. */
    public int priority;
    /** The ids of the quest's pictures, the ones coloured so far and the ones begun and not done. */
    @NotNull
    public List<String> taskIds = new ArrayList<>();
    @NotNull
    public List<String> collectedIds = new ArrayList<>();
    @NotNull
    public List<String> unfinishedIds = new ArrayList<>();
    /** When the badge was earned (milliseconds), 0 while it is not. */
    public long collectedTime;

    /** The pictures of the quest coloured so far. */
    public final int getProgress() {
        // Clamped to the task count: 5 collected ids against 3 tasks give 3, and with no tasks the
        // result is 0.
        return Math.min(collectedIds.size(), getMaxProgress());
    }

    /** The pictures the quest asks for. */
    public final int getMaxProgress() {
        return taskIds.size();
    }

    /** The day the badge was earned (with the time of day when withTime), empty while it is not. */
    @NotNull
    public final String getDateText(boolean withTime) {
        // Zero or negative times mean the badge is not earned.
        if (collectedTime <= 0) {
            return "";
        }
        String pattern = withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        // Uses the device locale and time zone, unlike AttributeKeyFactory's US-locale formatting;
        // withTime adds hours and minutes after the day.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(collectedTime));
    }
}
