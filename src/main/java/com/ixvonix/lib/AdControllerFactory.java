/*
 * Each call makes a new controller, and all of them use the ad name "reward".
 */
package com.ixvonix.lib;

/** Makes the hint dialogs' rewarded ad controllers. */
public final class AdControllerFactory {
    private AdControllerFactory() {
    }

    public static AdController create() {
        return new AdController("reward");
    }
}
