// Stand-in for the Open Measurement SDK's obstruction purpose, as bundled with Amazon APS
// (com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose).
package com.iab.omid.library.amazon.adsession;

public enum FriendlyObstructionPurpose {
    /**
     * The OM SDK also has VIDEO_CONTROLS, NOT_VISIBLE and OTHER.
     */
    CLOSE_AD
}
