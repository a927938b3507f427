// Stand-in for com.inmobi.media.z5 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class z5 {
    public boolean done;
    public J1 last;

    public static void a(z5 task) { task.done = true; }

    public static void a(z5 task, J1 value) { task.last = value; }
}
