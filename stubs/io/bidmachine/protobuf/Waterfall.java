// Stand-in for io.bidmachine.protobuf.Waterfall of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.protobuf;

public final class Waterfall {
    private Waterfall() {
    }

    public static final class Configuration {
        public static final class AdUnit {
            public String id;
        }
    }

    public static final class Result {
        public static final class EstimatedPrice {
            public double price;
        }
    }
}
