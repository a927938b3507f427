// Stand-in for the Fetch2 download library: a group of downloads and the observers of the group.
package com.tonyodev.fetch2.model;

import com.tonyodev.fetch2.Download;

import java.util.ArrayList;
import java.util.List;

public class FetchGroupInfo {
    public final int id;
    public final String namespace;
    private List<Download> downloads = new ArrayList<>();

    public FetchGroupInfo(int id, String namespace) {
        this.id = id;
        this.namespace = namespace;
    }

    public List<Download> getDownloads() {
        return downloads;
    }

    /** Puts downloads into group as its new content. */
    public static void b(List<Download> downloads, FetchGroupInfo group) {
        group.downloads = new ArrayList<>(downloads);
    }
}
