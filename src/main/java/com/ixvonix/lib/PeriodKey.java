/*
 * Immutable value key whose equals compares all five fields and whose hashCode combines the same
 * five, so equal keys always hash alike. The two-argument constructor fills every index with -1,
 * and isAd looks only at adGroupIndex. periodUid must not be null, because equals and hashCode
 * call methods on it directly.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * A key made of a period uid, ad indices and a window sequence number.
 * An index of -1 means it is unset.
 */
public class PeriodKey {

    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    /**
     * Creates a key without ad indices.
     */
    public PeriodKey(Object periodUid, long windowSequenceNumber) {
        // Sets adGroupIndex, adIndexInAdGroup and nextAdGroupIndex to -1, so isAd returns false
        // for such keys.
        this(periodUid, -1, -1, windowSequenceNumber,
                -1);
    }

    public PeriodKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup,
                      long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public PeriodKey(final PeriodKey periodKey) {
        this.periodUid = periodKey.periodUid;
        this.adGroupIndex = periodKey.adGroupIndex;
        this.adIndexInAdGroup = periodKey.adIndexInAdGroup;
        this.windowSequenceNumber = periodKey.windowSequenceNumber;
        this.nextAdGroupIndex = periodKey.nextAdGroupIndex;
    }

    public final boolean isAd() {
        // Only adGroupIndex decides this, so a key with adGroupIndex -1 but a set adIndexInAdGroup
        // still counts as not an ad.
        return adGroupIndex != -1;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodKey)) {
            return false;
        }
        PeriodKey periodKey = (PeriodKey) obj;
        // periodUid is compared with equals, while the other four fields are compared as numbers.
        return periodUid.equals(periodKey.periodUid)
                && adGroupIndex == periodKey.adGroupIndex
                && adIndexInAdGroup == periodKey.adIndexInAdGroup
                && windowSequenceNumber == periodKey.windowSequenceNumber
                && nextAdGroupIndex == periodKey.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        // Standard 17/31 combining, applied in the same field order that equals checks.
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // The cast keeps only the low 32 bits. For example, sequence numbers 1 and 4294967297 both
        // add 1 here, so they hash alike but stay unequal.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }
}
