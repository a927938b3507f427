// Stand-in for io.bidmachine.rendering.internal.adform.html.a of the BidMachine SDK: a plain local replacement with only the members the app calls - the internal HTML ad form.
package io.bidmachine.rendering.internal.adform.html;

import com.explorestack.iab.mraid.MraidPlacementType;

public class a {
    private MraidPlacementType placementType;
    private String html;

    /** Keeps the placement type and the markup. */
    public static void o(a adForm, MraidPlacementType placementType, String html) {
        adForm.placementType = placementType;
        adForm.html = html;
    }
}
