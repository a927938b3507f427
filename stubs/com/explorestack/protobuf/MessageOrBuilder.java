// Stand-in for com.explorestack.protobuf.MessageOrBuilder of BidMachine's repackaged protobuf runtime: a plain local replacement with only the members the app calls.
package com.explorestack.protobuf;

public interface MessageOrBuilder {
}
