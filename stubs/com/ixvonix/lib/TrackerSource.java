// Stand-in for the Moloco SDK's source of the ad a user event tracker follows (compiled into the
// app under this name).
package com.ixvonix.lib;

public interface TrackerSource {
}
