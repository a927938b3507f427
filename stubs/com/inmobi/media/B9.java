// Stand-in for com.inmobi.media.B9 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class B9 {
    public T5 item;
    public org.json.JSONObject json;

    public static void a(B9 holder, T5 item, org.json.JSONObject json) {
        holder.item = item;
        holder.json = json;
    }
}
