// Stand-in for the Moloco SDK's data of one loaded ad (compiled into the app under this name).
package com.ixvonix.lib;

public interface AdData {
}
