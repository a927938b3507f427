// Stand-in for com.smaato.sdk.video.ad.VerificationResourceMapper of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.ad;

import java.util.HashMap;
import com.smaato.sdk.video.vast.model.Verification;

public class VerificationResourceMapper {
    /** Files the verification under its position in the map. */
    public static Object b(Verification verification, HashMap map) {
        map.put(map.size(), verification);
        return map;
    }
}
