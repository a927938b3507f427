// Stand-in for the Moloco SDK's item shown by an ad renderer's sheet and dialog slots (compiled
// into the app under this name).
package com.ixvonix.lib;

public interface DialogItem {
}
