// Stand-in for an ad SDK's ad view callbacks role (compiled into the app under this name): marks
// the objects an ad view reports its events to.
package com.ixvonix.lib;

public interface BaseCallbacks {
}
