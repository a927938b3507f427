// Stand-in for com.applovin.impl.be of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public class be {
    public static class a {
        public be last;
        public com.applovin.impl.td extra;

        public static void c(a holder, be value, com.applovin.impl.td extra) {
            holder.last = value;
            holder.extra = extra;
        }
    }
}
