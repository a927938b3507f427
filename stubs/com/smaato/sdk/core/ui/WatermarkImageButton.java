// Stand-in for com.smaato.sdk.core.ui.WatermarkImageButton of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public class WatermarkImageButton extends ImageButton {
    public WatermarkImageButton(Context context) {
        super(context);
    }

    /** A click on the watermark is passed on as a click on the button. */
    public static void a(WatermarkImageButton button, View view) {
        button.performClick();
    }
}
