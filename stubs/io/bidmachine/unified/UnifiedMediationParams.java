// Stand-in for io.bidmachine.unified.UnifiedMediationParams of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.unified;

import java.util.Map;

public class UnifiedMediationParams {
    private final Map<String, Object> values;

    public UnifiedMediationParams(Map<String, Object> values) {
        this.values = values;
    }

    public String getStringOrNull(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
