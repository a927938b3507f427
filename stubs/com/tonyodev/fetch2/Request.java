// Stand-in for the Fetch2 download library: a request to download url into file.
package com.tonyodev.fetch2;

public class Request {
    /** The url. */
    public final String m;
    /** The path of the file to save to. */
    public final String n;
    /** The id: a hash of url and file, so the same pair always gets the same id. */
    public final int o;

    public Request(String url, String file) {
        this.m = url;
        this.n = file;
        this.o = (url.hashCode() * 31) + file.hashCode();
    }
}
