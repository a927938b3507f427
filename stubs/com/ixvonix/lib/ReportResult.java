// Stand-in for Crashlytics' report with its session id (compiled into the app under this name): the id
// and the file of a report handed to the transport.
package com.ixvonix.lib;

import java.io.File;

public final class ReportResult {
    private final String reportId;
    private final File file;

    public ReportResult(String reportId, File file) {
        this.reportId = reportId;
        this.file = file;
    }

    public String getReportId() {
        return reportId;
    }

    public File getFile() {
        return file;
    }
}
