// Stand-in for com.applovin.impl.n8 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public interface n8 {
    /** A factory of media extractors. */
    j8[] a();
}
