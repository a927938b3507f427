package com.ixvonix.lib;

/** Told when a dialog's reward is claimed. */
public interface ClaimListener {
    void onClaim();
}
