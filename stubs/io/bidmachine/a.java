// Stand-in for io.bidmachine.a of the BidMachine SDK: a plain local replacement with only the members the app calls - an internal request holder.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public class a {
    public static final class d {
        private d() {
        }

        /** The request's placement id. */
        public static Object b(a request) {
            return request.placementId;
        }

        /** The request's price floor. */
        public static Object e(a request) {
            return request.priceFloor;
        }

        /** The error's message. */
        public static Object l(BMError error) {
            return error.getMessage();
        }
    }

    public String placementId;
    public Double priceFloor;
}
