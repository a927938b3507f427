// Stand-in for an ad SDK's feature spec (compiled into the app under this name): the values its
// builder is given.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public final class FeatureSpec {
    public final List<Object> values;

    FeatureSpec(List<Object> values) {
        this.values = values;
    }

    public static final class Builder {
        private final List<Object> values = new ArrayList<>();

        public Builder setValues(List<?> newValues) {
            values.clear();
            values.addAll(newValues);
            return this;
        }

        public FeatureSpec build() {
            return new FeatureSpec(new ArrayList<>(values));
        }
    }
}
