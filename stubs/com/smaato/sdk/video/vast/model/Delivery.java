// Stand-in for com.smaato.sdk.video.vast.model.Delivery of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.model;

public enum Delivery {
    PROGRESSIVE, STREAMING;
}
