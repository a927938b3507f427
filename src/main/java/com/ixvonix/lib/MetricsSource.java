package com.ixvonix.lib;

/** Where the app's metrics records come from (MetricsRepository). */
public interface MetricsSource {
}
