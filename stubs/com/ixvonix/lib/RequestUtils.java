// Stand-in for Fetch2's request helpers: the range request of one slice, and the file that keeps a
// slice's saved byte count.
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestUtils {
    private RequestUtils() {
    }

    /** A request for the bytes from rangeStart (to rangeEnd when above 0) of the download. */
    public static HttpDownloader.Request buildRequest(Download download, long rangeStart, long rangeEnd, String method, int segment, int flags) {
        Map<String, String> headers = new LinkedHashMap<>(download.getHeaders());
        // Fetch2 treats -1 as unset, so the start becomes 0 and the end stays open; here a
        // rangeEnd of 0 already leaves the end open.
        headers.put("Range", "bytes=" + rangeStart + "-" + (rangeEnd > 0 ? String.valueOf(rangeEnd) : ""));
        headers.put("Segment", String.valueOf(segment));
        return new HttpDownloader.Request(download.getId(), download.getUrl(), headers, download.e0());
    }

    public static String getSlicePath(int downloadId, int position, String tempDirectory) {
        return tempDirectory + File.separator + downloadId + "." + position + ".data";
    }
}
