// Stand-in for Google Play services' deferred lifecycle callback (onCreate), compiled into the app under
// this name.
package com.ixvonix.lib;

import android.os.Bundle;

public interface CreateCallback {
    void onCreate(Bundle bundle);
}
