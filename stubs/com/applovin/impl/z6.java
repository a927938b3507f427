// Stand-in for com.applovin.impl.z6 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public class z6 {
    public static class a {
        public z6 item;
        public Exception error;

        public static void f(a holder, z6 item, Exception error) {
            holder.item = item;
            holder.error = error;
        }
    }
}
