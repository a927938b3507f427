// Stand-in for the Moloco SDK's scope handed to the factory of an ad's Android view inside Compose
// (compiled into the app under this name).
package com.ixvonix.lib;

public interface ViewScope {
}
