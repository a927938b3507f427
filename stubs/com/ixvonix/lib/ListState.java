// Stand-in for the Moloco SDK's state of an ad renderer's content list (compiled into the app under
// this name).
package com.ixvonix.lib;

public interface ListState {
}
