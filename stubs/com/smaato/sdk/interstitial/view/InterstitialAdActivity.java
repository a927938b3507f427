// Stand-in for com.smaato.sdk.interstitial.view.InterstitialAdActivity of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.interstitial.view;

import android.app.Activity;
import android.view.View;

public class InterstitialAdActivity extends Activity {
    /** The close button finishes the activity. */
    public static void a(InterstitialAdActivity activity, View view) {
        activity.finish();
    }
}
