// Stand-in for a dialog of the AppLovin MAX mediation debugger (its own name is lost to
// obfuscation): a click on one of its views closes it.
package com.ixvonix.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TestModeDialog extends Dialog {
    public TestModeDialog(Context context) {
        super(context);
    }

    public static void handleClick(TestModeDialog dialog, View view) {
        dialog.dismiss();
    }
}
