/*
 * Value type built with AutoValue that carries a task's primary and secondary ids, its start, end
 * and update times, image and extra info, a raw byte payload and a label. Its nested builder
 * declares no setters.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueTaskInfo {

    @Nullable
    public abstract PrimaryIdInfo getPrimaryId();

    @Nullable
    public abstract Integer getSecondaryId();

    /**
     * The start, end and update times are primitive longs and so are never null, unlike every
     * other property here.
     */
    public abstract long getStartTime();

    public abstract long getEndTime();

    @Nullable
    public abstract ImageInfo getImageInfo();

    @Nullable
    public abstract ExtraInfo getExtraInfo();

    @Nullable
    public abstract byte[] getPayload();

    @Nullable
    public abstract String getLabel();

    public abstract long getUpdateTime();

    @AutoValue.Builder
    public static abstract class Builder {
    }

}
