// Stand-in for com.applovin.impl.q1 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public class q1 {
    public static class a {
        public com.applovin.impl.e9 format;
        public com.applovin.impl.p5 data;

        public static void e(a holder, com.applovin.impl.e9 format, com.applovin.impl.p5 data) {
            holder.format = format;
            holder.data = data;
        }
    }
}
