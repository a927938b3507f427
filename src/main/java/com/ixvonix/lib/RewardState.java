/*
 * Mutable flag holder that lets a reward callback and a close callback share one value.
 */
package com.ixvonix.lib;

/** Whether one unlock ad paid its reward before it closed; its listener sets it, the close reads it. */
public final class RewardState {
    public boolean rewarded;
}
