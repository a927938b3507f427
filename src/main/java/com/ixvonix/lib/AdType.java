/*
 * Ad formats the library distinguishes: interstitial, rewarded and banner.
 */
package com.ixvonix.lib;

public enum AdType {
    INTERSTITIAL,
    REWARDED,
    BANNER,
}
