// Stand-in for the Fetch2 download library: progress of one byte range (block) of a download.
package com.tonyodev.fetch2core;

public class DownloadBlockInfo {
    /** The download's id. */
    public int b;
    /** The block's position within the download. */
    public int c;
    /** First byte of the block. */
    public long d;
    /** Last byte of the block. */
    public long f;
    /** Bytes of the block saved so far. */
    public long g;
}
