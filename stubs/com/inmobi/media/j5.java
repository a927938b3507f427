// Stand-in for com.inmobi.media.j5 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class j5 {
    public R9 response;

    public static void a(j5 holder, R9 response, android.content.Context context) { holder.response = response; }
}
