// Stand-in for an SDK's event listener (compiled into the app under this name).
package com.ixvonix.lib;

public interface EventTarget {
}
