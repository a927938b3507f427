// Stand-in for the Fetch2 download library: the stored record of a download.
package com.tonyodev.fetch2.database;

import com.ixvonix.lib.DownloadError;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadInfo implements Download {
    /** The id. */
    public int b;
    /** The namespace of the download manager that owns it. */
    public String c = "";
    public String url = "";
    public String file = "";
    public Status status = Status.NONE;
    public Map<String, String> headers = new LinkedHashMap<>();
    public String tag;
    public long identifier;
    public Extras extras = Extras.EMPTY;
    /** Why the download failed; NONE unless its status is FAILED. */
    public DownloadError error = DownloadError.NONE;

    @Override
    public int getId() {
        return b;
    }

    @Override
    public String getNamespace() {
        return c;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String e0() {
        return file;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public Extras getExtras() {
        return extras;
    }

    public DownloadError getError() {
        return error;
    }
}
