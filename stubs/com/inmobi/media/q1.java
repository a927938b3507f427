// Stand-in for com.inmobi.media.q1 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class q1 {
    public boolean done;

    public static void c(q1 task) { task.done = true; }
}
