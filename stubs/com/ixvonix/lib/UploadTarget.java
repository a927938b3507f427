// Stand-in for the Google datatransport runtime's TransportContext, compiled into the app under this name:
// the backend and priority events are uploaded to.
package com.ixvonix.lib;

public final class UploadTarget {
    public final String backendName;

    public UploadTarget(String backendName) {
        this.backendName = backendName;
    }
}
