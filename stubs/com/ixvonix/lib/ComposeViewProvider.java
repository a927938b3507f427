// Stand-in for an ad SDK's Compose ad-view role (compiled into the app under this name): marks
// the objects that put an ad's content into a Compose view.
package com.ixvonix.lib;

public interface ComposeViewProvider {
}
