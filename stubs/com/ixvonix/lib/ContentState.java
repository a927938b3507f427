// Stand-in for an ad SDK's ad-content state (compiled into the app under this name): what a VAST
// ad view shows at a moment, published on a StateFlow.
package com.ixvonix.lib;

public class ContentState {
}
