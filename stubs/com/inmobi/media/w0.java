// Stand-in for com.inmobi.media.w0 of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.media;

public class w0 {
    // An ad unit; it holds what its callbacks hand it.
    public mb event;
    public org.json.JSONObject json;
    public R9 response;
    public java.lang.ref.WeakReference<?> reference;
    public boolean done;

    public static void a(w0 unit, mb event) { unit.event = event; }

    public static void a(w0 unit, org.json.JSONObject json) { unit.json = json; }

    public static void b(w0 unit, R9 response) { unit.response = response; }

    public static void c(w0 unit, R9 response) { unit.response = response; }
}
