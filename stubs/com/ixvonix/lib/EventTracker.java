// Stand-in for the Moloco SDK's ad event tracker (impression and click URLs), compiled into the app
// under this name. Nothing is sent here.
package com.ixvonix.lib;

public interface EventTracker {
}
