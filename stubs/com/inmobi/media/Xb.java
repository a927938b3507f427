// Stand-in for com.inmobi.media.Xb of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class Xb {
    public boolean done;

    public static void a(Xb task) { task.done = true; }
}
