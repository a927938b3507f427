// Stand-in for com.inmobi.media.Y5 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class Y5 {
    public android.content.Context context;

    public static void a(Y5 holder, android.content.Context context) { holder.context = context; }
}
