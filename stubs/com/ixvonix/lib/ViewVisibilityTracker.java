// Stand-in for the Moloco SDK's tracker of an ad view's visibility on screen (compiled into the app
// under this name). Nothing is tracked here.
package com.ixvonix.lib;

public interface ViewVisibilityTracker {
}
