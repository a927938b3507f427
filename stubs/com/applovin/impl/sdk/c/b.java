// Stand-in for com.applovin.impl.sdk.c.b of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk.c;

public interface b {
    void a(a value);
}
