// Stand-in for com.inmobi.media.q5 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class q5 {
    public String key;
    public String value;

    public static void a(q5 holder, String key, String value) {
        holder.key = key;
        holder.value = value;
    }

    public static void e(q5 holder, String key, String value) {
        holder.key = key;
        holder.value = value;
    }
}
