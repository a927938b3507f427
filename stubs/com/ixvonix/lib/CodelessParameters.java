// Stand-in for the Facebook SDK's codeless parameter reader (compiled into the app under this
// name): the parameters of an event read off the clicked view; no parameter paths are configured
// here, so none are read.
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

public final class CodelessParameters {
    private CodelessParameters() {
    }

    public static Bundle getParameters(EventMapping mapping, View rootView, View hostView) {
        return new Bundle();
    }
}
