// Stand-in for Fetch2's FileSlice: one byte range of a download that is fetched in parallel.
package com.ixvonix.lib;

public class FileSlice {
    public int downloadId;
    public int position;
    public long startBytes;
    public long endBytes;
    public long downloadedBytes;

    @Override
    public String toString() {
        return "FileSlice(id=" + downloadId + ", position=" + position + ", start=" + startBytes + ", end=" + endBytes
                + ", downloaded=" + downloadedBytes + ")";
    }
}
