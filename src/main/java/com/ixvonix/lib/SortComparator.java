/*
 * Orders objects in one of two ways chosen by mode: mode 0 sorts by score from highest to lowest,
 * and any other mode lets the VAST processor compare companions against the stored ad dimensions.
 */
package com.ixvonix.lib;

import java.util.Comparator;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;
import net.pubnative.lite.sdk.vpaid.models.vpaid.AdSpotDimensions;
import net.pubnative.lite.sdk.vpaid.response.VastProcessor;

public final class SortComparator implements Comparator {
        public final int mode;
        public final Object scorer;

        public SortComparator(Object scorer, int mode) {
            this.mode = mode;
            this.scorer = scorer;
        }

        @Override
        public final int compare(Object object1, Object object2) {
            switch (this.mode) {
                case 0:
                    ItemScores.Scorer scorer = (ItemScores.Scorer) this.scorer;
                    // Higher scores sort first; with scores 3 and 7 the result is 4, so the object
                    // scoring 3 goes after the one scoring 7.
                    return scorer.getScore(object2) - scorer.getScore(object1);
                default:
                    return VastProcessor.a((AdSpotDimensions) this.scorer, (Companion) object1, (Companion) object2);
            }
        }
    }
