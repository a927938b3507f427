// Stand-in for io.bidmachine.tracking.EventData of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.tracking;

public class EventData {
}
