// Stand-in for com.inmobi.media.b1 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class b1 {
    public boolean done;

    public static void a(b1 task) { task.done = true; }
}
