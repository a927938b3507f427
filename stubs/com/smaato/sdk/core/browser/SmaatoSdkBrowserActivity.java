// Stand-in for com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.view.View;

public class SmaatoSdkBrowserActivity extends Activity {
    /** Enables or disables a toolbar button. */
    public static void f(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
