// Stand-in for the Moloco SDK's handler of an ad's outside links, compiled into the app under this
// name.
package com.ixvonix.lib;

public interface ExternalLinkHandler {
    /** Opens the link outside the ad. */
    void open(String url);
}
