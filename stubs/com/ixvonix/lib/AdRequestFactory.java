// Stand-in for Unity Ads' Google ad request factory (compiled into the app under this name).
package com.ixvonix.lib;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public AdRequest.Builder newRequestBuilder() {
        return new AdRequest.Builder();
    }
}
