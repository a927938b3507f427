/*
 * A Kotlin one-argument function object that receives the latest remove-ads state; a true value
 * makes AdManager drop its ads, and any other value does nothing.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.ad.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer body for the remove-ads state of a store screen: once the user owns it, the banners and
 * native ads kept ahead are dropped.
 */
public final class RemoveAdsHandler extends ComposeLambdaBase implements Function1 {
    public final BasePromotionActivity activity;

    public RemoveAdsHandler(BasePromotionActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Boolean.TRUE.equals is false for null, false and anything not a Boolean, so only a real
        // true value drops the ads.
        if (Boolean.TRUE.equals(value)) {
            AdManager.INSTANCE.handleAdsDisabled();
        }
        // Unit is returned because the Kotlin function type expects a value.
        return Unit.INSTANCE;
    }
}
