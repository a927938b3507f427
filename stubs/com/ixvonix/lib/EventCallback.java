// Stand-in for Firebase Analytics' connector callback: receives forwarded events with an id.
package com.ixvonix.lib;

import android.os.Bundle;

public interface EventCallback {
    void dispatch(int id, Bundle extras);
}
