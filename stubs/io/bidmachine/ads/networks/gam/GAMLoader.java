// Stand-in for io.bidmachine.ads.networks.gam.GAMLoader of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.AdsFormat;

public class GAMLoader {
    /** Receives the loaded ad. */
    public interface c {
        void onLoaded(Object ad, AdsFormat format);
    }

    public static final class b {
        private b() {
        }

        /** No network here: the load completes at once with a blank ad for the format. */
        public static void a(b owner, AdsFormat format, c listener) {
            listener.onLoaded(format == AdsFormat.Banner ? new InternalGAMAd() : new InternalGAMFullscreenAd(), format);
        }
    }
}
