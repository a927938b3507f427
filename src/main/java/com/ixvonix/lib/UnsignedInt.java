/*
 * Wraps an int read as an unsigned 32-bit value, ordering and printing it as unsigned.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class UnsignedInt implements Comparable {

    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        int ownValue = this.value;
        // For example, -1 becomes 0x7FFFFFFF and 1 becomes 0x80000001, so -1 sorts above 1.
        int otherValue = ((UnsignedInt) obj).value;
        // Flipping the sign bit makes a signed comparison order the values as unsigned.
        return KotlinChecks.compare(ownValue ^ 0x80000000, otherValue ^ 0x80000000);
    }

    @Override
    public final boolean equals(Object obj) {
        int ownValue = this.value;
        // Equality compares raw bits, which keeps it consistent with hashCode.
        return (obj instanceof UnsignedInt) && ownValue == ((UnsignedInt) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        // Masking the widened long to its low 32 bits gives the unsigned value, so -1 prints
        // 4294967295.
        return String.valueOf(((long) this.value) & 4294967295L);
    }
}
