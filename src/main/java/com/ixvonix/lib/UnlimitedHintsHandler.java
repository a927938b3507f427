/*
 * Takes each observed value and, when it is not null, stores it through HintManager for this
 * activity.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.BasePromotionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer body for the unlimited-hints state of a store screen: the state the billing side
 * reports is kept as the hint state of the app.
 */
public final class UnlimitedHintsHandler extends ComposeLambdaBase implements Function1 {
    public final BasePromotionActivity activity;

    public UnlimitedHintsHandler(BasePromotionActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        if (value != null) {
            // The value is cast to Boolean, so a value of another type throws here; null was
            // skipped above.
            HintManager.INSTANCE.setUnlimitedHints(this.activity, (Boolean) value);
        }
        return Unit.INSTANCE;
    }
}
