// Stand-in for the Moloco SDK's external link handler as its banner views take it, compiled into
// the app under this name.
package com.ixvonix.lib;

public interface LinkSource extends ExternalLinkHandler {
}
