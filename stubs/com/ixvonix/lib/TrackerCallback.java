// Stand-in for the Moloco SDK's callback of a user event tracker (compiled into the app under this
// name).
package com.ixvonix.lib;

public interface TrackerCallback {
}
