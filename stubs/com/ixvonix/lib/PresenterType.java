// Stand-in for an ad SDK's presenter (compiled into the app under this name).
package com.ixvonix.lib;

public class PresenterType {
}
