// Stand-in for the Moloco SDK's ad view decorations (the Compose content placed over an ad),
// compiled into the app under this name.
package com.ixvonix.lib;

public interface ComposeModifier {
}
