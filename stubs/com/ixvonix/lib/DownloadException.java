// Stand-in for Fetch2's FetchException: a download failure with the error's name as its message.
package com.ixvonix.lib;

public class DownloadException extends RuntimeException {
    public DownloadException(String message) {
        super(message);
    }
}
