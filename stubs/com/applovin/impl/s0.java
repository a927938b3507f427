// Stand-in for com.applovin.impl.s0 of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl;

public interface s0 {
    /** The dispatcher that passes a player's events on to its listeners; it holds what it is handed. */
    final class a {
    }
}
