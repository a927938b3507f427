// Stand-in for an ad SDK's feature configuration hook (compiled into the app under this name):
// given the builder of a feature spec to fill in.
package com.ixvonix.lib;

public interface FeatureConfigurator {
    void configure(FeatureSpec.Builder builder);
}
