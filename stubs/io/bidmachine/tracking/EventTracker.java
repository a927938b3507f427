// Stand-in for io.bidmachine.tracking.EventTracker of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.tracking;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.utils.BMError;

public interface EventTracker {
    void trackEvent(TrackingObject trackingObject, TrackEventType trackEventType, TrackEventInfo trackEventInfo, AdsType adsType, BMError error, EventData eventData);
}
