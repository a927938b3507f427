// Stand-in for Unity Ads' SCAR ad types (compiled into the app under this name).
package com.ixvonix.lib;

public enum ScarAdType {
    INTERSTITIAL, REWARDED, BANNER
}
