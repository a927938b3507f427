// Stand-in for the generated encoder configuration of the metrics record (compiled into the app
// under this name): registers the encoder that writes MetricsEvent's fields.
package com.ixvonix.lib;

public final class MetricsEventEncoder {
    public static final MetricsEventEncoder CONFIG = new MetricsEventEncoder();

    private MetricsEventEncoder() {
    }

    public void configure(JsonEncoderBuilder builder) {
        builder.registerEncoder(MetricsEvent.class, (value, context) -> {
            MetricsEvent event = (MetricsEvent) value;
            ((EncoderContext) context).add("action", event.action()).add("category", event.category())
                    .add("name", event.name()).add("timestamp", event.timestamp()).add("value", event.value());
        });
    }
}
