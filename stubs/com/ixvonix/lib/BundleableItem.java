// Stand-in for the media player's bundleable values (compiled into the app under this name): a value
// that can be rebuilt from a Bundle by its Creator.
package com.ixvonix.lib;

import android.os.Bundle;

public interface BundleableItem {
    interface Creator {
        BundleableItem createFromBundle(Bundle bundle);
    }
}
