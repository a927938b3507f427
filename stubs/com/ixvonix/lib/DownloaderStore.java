// Stand-in for Fetch2's FileDownloaderManager map: the running downloader of each download id.
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

public class DownloaderStore {
    public final Object lock = new Object();
    public final Map<Integer, Downloader> values = new HashMap<>();
}
