// Stand-in for an SDK's status source (compiled into the app under this name).
package com.ixvonix.lib;

public interface StatusProvider {
}
