// Stand-in for Google's transport runtime client metrics (compiled into the app under this name):
// the dropped events by log source.
package com.ixvonix.lib;

import java.util.Map;

public final class MetricsReport {
    public final Map droppedByLogSource;

    MetricsReport(Map droppedByLogSource) {
        this.droppedByLogSource = droppedByLogSource;
    }

    public static final class Builder {
        public Map droppedByLogSource;

        public MetricsReport build() {
            return new MetricsReport(droppedByLogSource);
        }
    }
}
