// Stand-in for io.bidmachine.TrackEventType of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

public enum TrackEventType {
    Load, Show, Impression, Click, Close, Destroy, Expired;
}
