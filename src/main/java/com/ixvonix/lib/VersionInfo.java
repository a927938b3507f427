/*
 * Holds a fixed version, 1.9.22, with its precomputed versionCode 67862. Equality, hashing and
 * ordering use only that code, and toString prints the dotted form.
 */
package com.ixvonix.lib;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VersionInfo implements Comparable<VersionInfo> {

    public final int major;
    public final int minor;
    public final int patch;
    /**
     * 67862 is 1·65536 + 9·256 + 22, one byte for each component. This is why every component must
     * lie between 0 and 255.
     */
    public final int versionCode;

    public VersionInfo() {
        this.major = 1;
        this.minor = 9;
        this.patch = 22;
        String complaint = "Version components are out of range: " + major + '.' + minor + '.' + patch;
        // The message is built before the check, so it exists even when the check passes. Any
        // component outside 0..255 throws IllegalArgumentException.
        if (new IntRange(0, 255).contains(major) && new IntRange(0, 255).contains(minor) && new IntRange(0, 255).contains(patch)) {
            versionCode = 67862;
        } else {
            throw new IllegalArgumentException(complaint.toString());
        }
    }

    @Override
    public final int compareTo(VersionInfo info) {
        KotlinChecks.checkNotNullParameter(info, "other");
        // Subtraction cannot overflow, since codes stay below 2^24.
        return this.versionCode - info.versionCode;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        VersionInfo info = null;
        if (object instanceof VersionInfo) {
            info = (VersionInfo) object;
        }
        if (info == null) {
            return false;
        }
        return this.versionCode == info.versionCode;

    }

    @Override
    public final int hashCode() {
        return this.versionCode;
    }

    @Override
    @NotNull
    public final String toString() {
        String sb = this.major + "." + this.minor + "." + this.patch;

        return sb;
    }

    @NotNull
    public static final VersionInfo CURRENT = new VersionInfo();
}
