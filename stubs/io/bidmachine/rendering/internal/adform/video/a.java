// Stand-in for io.bidmachine.rendering.internal.adform.video.a of the BidMachine SDK: a plain local replacement with only the members the app calls - the internal video ad form.
package io.bidmachine.rendering.internal.adform.video;

import android.net.Uri;

public class a {
    public static class b {
        private Uri uri;

        /** Keeps the cached video uri. */
        public static void a(b holder, Uri uri) {
            holder.uri = uri;
        }
    }
}
