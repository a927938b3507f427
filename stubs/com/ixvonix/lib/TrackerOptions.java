// Stand-in for the Moloco SDK's options of a user event tracker (compiled into the app under this
// name).
package com.ixvonix.lib;

public interface TrackerOptions {
}
