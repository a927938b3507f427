/*
 * Immutable settings object: the enabled flag is fixed when the config is created.
 */
package com.ixvonix.lib;

/** Settings of MetricsRepository: whether records are kept at all. */
public final class RepositoryConfig {
    public final boolean enabled;

    public RepositoryConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
