/*
 * Immutable holder of the files that make up one crash report, built by copying each field of a
 * mutable Builder. The nested ExitInfoHolder pairs an optional file with optional
 * ApplicationExitInfo. Builder fields start as null and have no checks, so any file the caller
 * never set stays null here.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

public final class CrashReportFiles {
    public final ExitInfoHolder exitInfo;
    public final File internalKeysFile;
    public final File metadataFile;
    public final File minidumpFile;
    public final File sessionFile;
    public final File userLogFile;

    /**
     * Copies references once; assigning new values to the builder later does not change this
     * object, though the File and holder objects themselves are shared.
     */
    public CrashReportFiles(Builder builder) {
        this.exitInfo = builder.exitInfo;
        this.internalKeysFile = builder.internalKeysFile;
        this.metadataFile = builder.metadataFile;
        this.minidumpFile = builder.minidumpFile;
        this.sessionFile = builder.sessionFile;
        this.userLogFile = builder.userLogFile;
    }

    /**
     * Either part may be null on its own, so readers must check file and exitInfo separately.
     */
    public static final class ExitInfoHolder {
        @Nullable
        public final CrashlyticsReport.ApplicationExitInfo exitInfo;
        @Nullable
        public final File file;

        public ExitInfoHolder(@Nullable File file2, @Nullable CrashlyticsReport.ApplicationExitInfo applicationExitInfo) {
            this.file = file2;
            this.exitInfo = applicationExitInfo;
        }
    }

    /**
     * Has no build method; fill the public fields, then pass the builder to the CrashReportFiles
     * constructor.
     */
    public static final class Builder {
        public ExitInfoHolder exitInfo;
        public File internalKeysFile;
        public File metadataFile;
        public File minidumpFile;
        public File sessionFile;
        public File userLogFile;
    }
}
