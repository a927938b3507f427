// Stand-in for the Moloco SDK's ad view theme (colours and shapes of its Compose ad views),
// compiled into the app under this name.
package com.ixvonix.lib;

public interface ComposeTheme {
}
