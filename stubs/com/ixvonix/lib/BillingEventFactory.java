// Stand-in for Play Billing's diagnostic event builder (compiled into the app under this name):
// builds the record of a billing event from its kind, the operation and the result.
package com.ixvonix.lib;

public final class BillingEventFactory {
    private BillingEventFactory() {
    }

    public static Event create(int eventType, int operation, com.android.billingclient.api.a result) {
        return new Event(eventType, operation, result.a, result.b);
    }

    public static final class Event {
        public final int eventType;
        public final int operation;
        public final int responseCode;
        public final String debugMessage;

        public Event(int eventType, int operation, int responseCode, String debugMessage) {
            this.eventType = eventType;
            this.operation = operation;
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
        }
    }
}
