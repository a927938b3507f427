// Stand-in for io.bidmachine.analytics.tracker.network.e of the BidMachine SDK: a plain local replacement with only the members the app calls - an internal network-tracker result.
package io.bidmachine.analytics.tracker.network;

public class e {
}
