// Stand-in for com.inmobi.media.b2 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class b2 {
    /** A click on an ad's view: this stand-in opens nothing. */
    public static void a(b2 ad, android.view.View view) {}
}
