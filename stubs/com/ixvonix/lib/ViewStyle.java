// Stand-in for the Moloco SDK's style of an ad's Android view inside Compose (compiled into the app
// under this name).
package com.ixvonix.lib;

public interface ViewStyle {
}
