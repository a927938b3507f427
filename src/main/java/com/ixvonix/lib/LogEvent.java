/*
 * Holds one logged event as an immutable value and exposes it through the getters of
 * AutoValueTaskInfo. The getters map the fields onto the superclass's names. The primary id is
 * complianceData, the secondary id is eventCode, the start time is eventTimeMs and the end time is
 * eventUptimeMs. The update time is timezoneOffsetSeconds, the payload is sourceExtension and the
 * label is the JSON string. equals compares against any AutoValueTaskInfo through those getters,
 * and hashCode folds the same nine values in field order. The nested Builder keeps boxed copies of
 * the fields.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class LogEvent extends AutoValueTaskInfo {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final PrimaryIdInfo complianceData;
    public final long eventUptimeMs;
    /**
     * The constructor keeps the caller's array reference. A later change to that array therefore
     * changes this event's payload, equality and hash code.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final ExtraInfo networkConnectionInfo;
    public final ImageInfo experimentIds;

    /**
     * Nothing is validated here; every reference argument may be null.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, PrimaryIdInfo complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, ExtraInfo networkConnectionInfo, ImageInfo experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    @Nullable
    public final PrimaryIdInfo getPrimaryId() {
        return this.complianceData;
    }

    @Override
    @Nullable
    public final Integer getSecondaryId() {
        return this.eventCode;
    }

    @Override
    public final long getStartTime() {
        return this.eventTimeMs;
    }

    @Override
    public final long getEndTime() {
        return this.eventUptimeMs;
    }

    @Override
    @Nullable
    public final ImageInfo getImageInfo() {
        return this.experimentIds;
    }

    /**
     * An object of another class can equal this one if it is an AutoValueTaskInfo whose getters
     * return matching values. The payload arrays are compared by content, so two events holding
     * different arrays with the same bytes are equal. The reference fields are compared in a
     * null-safe way.
     */
    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof AutoValueTaskInfo) {
            AutoValueTaskInfo other = (AutoValueTaskInfo) o;
            // For another LogEvent the array is read straight from its field; for any other
            // subtype it is read through getPayload.
            if (this.eventTimeMs == other.getStartTime() && ((this.eventCode == null ? other.getSecondaryId() == null : this.eventCode.equals(other.getSecondaryId())) && ((this.complianceData == null ? other.getPrimaryId() == null : this.complianceData.equals(other.getPrimaryId())) && this.eventUptimeMs == other.getEndTime() && Arrays.equals(this.sourceExtension, other instanceof LogEvent
                    ? ((LogEvent) other).sourceExtension
                    : other.getPayload()) && ((this.sourceExtensionJsonProto3 == null ? other.getLabel() == null : this.sourceExtensionJsonProto3.equals(other.getLabel())) && this.timezoneOffsetSeconds == other.getUpdateTime() && (this.networkConnectionInfo == null ? other.getExtraInfo() == null : this.networkConnectionInfo.equals(other.getExtraInfo())) && (this.experimentIds == null ? other.getImageInfo() == null : this.experimentIds.equals(other.getImageInfo())))))) {
                return equal;
            }
        }
        equal = false;
        return equal;
    }

    @Override
    @Nullable
    public final ExtraInfo getExtraInfo() {
        return this.networkConnectionInfo;
    }

    @Override
    @Nullable
    public final byte[] getPayload() {
        return this.sourceExtension;
    }

    @Override
    @Nullable
    public final String getLabel() {
        return this.sourceExtensionJsonProto3;
    }

    /**
     * Starts from the event time and, for each later value, multiplies the running hash by 1000003
     * and xors that value's hash in. A null reference contributes 0.
     */
    @Override
    public final int hashCode() {
        long eventTime = eventTimeMs;
        Integer eventCode = this.eventCode;
        // A long is folded to an int by xoring its high and low halves. For example, 2^32 + 5
        // gives 1 xor 5, which is 4.
        int hashValue = (int) (eventTime ^ eventTime >>> 32);
        int h = ((hashValue ^ 1000003) * 1000003 ^ (eventCode == null ? 0 : eventCode.hashCode())) * 1000003;
        PrimaryIdInfo complianceData = this.complianceData;
        int hashCode2 = (h ^ (complianceData == null ? 0 : complianceData.hashCode())) * 1000003;
        long eventUptime = this.eventUptimeMs;
        // Arrays.hashCode hashes the payload by content, which matches the content comparison in
        // equals.
        int hashCode3 = ((hashCode2 ^ ((int) (eventUptime ^ (eventUptime >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension);

        int hashCode4 = (hashCode3 * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode());
        // The timezone offset is folded the same way, but the running hash is widened to long for
        // this step and cast back to int before the next multiply.
        long network = hashCode4 * 1000003 ^ (long) ((int) (timezoneOffsetSeconds >>> 32 ^ timezoneOffsetSeconds));
        int hashCode5 = (int) network * 1000003;
        int hashCode6 = (hashCode5 ^ (this.networkConnectionInfo == null ? 0 : this.networkConnectionInfo.hashCode())) * 1000003;
        ImageInfo experimentIds = this.experimentIds;
        return hashCode6 ^ (experimentIds != null ? experimentIds.hashCode() : 0);
    }

    @Override
    public final long getUpdateTime() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public final String toString() {
        // The payload is printed element by element through Arrays.toString rather than as an
        // array reference.
        return StringUtils.newBuilder("LogEvent{eventTimeMs=").append(this.eventTimeMs).append(", eventCode=").append(this.eventCode).append(", complianceData=").append(this.complianceData).append(", eventUptimeMs=").append(this.eventUptimeMs).append(", sourceExtension=").append(Arrays.toString(this.sourceExtension)).append(", sourceExtensionJsonProto3=").append(this.sourceExtensionJsonProto3).append(", timezoneOffsetSeconds=").append(this.timezoneOffsetSeconds).append(", networkConnectionInfo=").append(this.networkConnectionInfo).append(", experimentIds=").append(this.experimentIds).append("}").toString();
    }

    /**
     * Uses boxed Long fields so that null can mark a value as not yet set, which the primitive
     * longs of LogEvent cannot.
     */
    public static final class Builder extends AutoValueTaskInfo.Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public PrimaryIdInfo complianceData;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public ExtraInfo networkConnectionInfo;
        public ImageInfo experimentIds;
    }
}
