/*
 * Holds only the Callback type; the private constructor means the class is never instantiated.
 */
package com.norsalix.art.activity;

/** What a plan-picking promotion screen ({@link PromotionActivity}) tells its host. */
public final class PromotionController {
    private PromotionController() {
    }

    /** Told when the user picked a plan. */
    public interface Callback {
        void onSelected();
    }
}
