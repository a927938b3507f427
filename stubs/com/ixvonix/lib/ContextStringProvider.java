// Stand-in for Firebase's library version extractor (compiled into the app under this name): a
// version or name read from the context.
package com.ixvonix.lib;

import android.content.Context;

public interface ContextStringProvider {
    String provideName(Context context);
}
