// Stand-in for com.inmobi.media.A6 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class A6 {
    /** A click on an ad's view: this stand-in opens nothing. */
    public static void a(A6 ad, android.view.View view) {}
}
