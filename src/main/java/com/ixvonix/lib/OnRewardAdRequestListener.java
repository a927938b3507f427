/*
 * Carries no data, so the implementer supplies the ad and its reward.
 */
package com.ixvonix.lib;

/** Told that the user asked for a rewarded ad (to double a reward). */
public interface OnRewardAdRequestListener {
    void onRewardAdRequested();
}
