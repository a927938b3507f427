// Stand-in for Amazon APS's Open Measurement session (com.amazon.device.ads.DtbOmSdkSessionManager):
// it holds the friendly obstructions it is handed.
package com.amazon.device.ads;

import android.view.View;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import java.util.LinkedHashMap;
import java.util.Map;

public class DtbOmSdkSessionManager {
    public final Map<View, FriendlyObstructionPurpose> friendlyObstructions = new LinkedHashMap<>();

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        if (view != null) {
            friendlyObstructions.put(view, purpose);
        }
    }

    public static void c(DtbOmSdkSessionManager manager, View view, FriendlyObstructionPurpose purpose) {
        manager.addFriendlyObstruction(view, purpose);
    }
}
