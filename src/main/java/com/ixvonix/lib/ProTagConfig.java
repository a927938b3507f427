/*
 * isEnabled is fixed at false, so every check of it takes the no-tag path.
 */
package com.ixvonix.lib;

/**
 * Whether pictures of the pro set (subscript -8) carry the pro tag in the lists. A build switch
 * like those of FeatureFlags: this build is the plain events app, so the tag is off.
 */
public final class ProTagConfig {
    private ProTagConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
