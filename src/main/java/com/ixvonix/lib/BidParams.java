/*
 * Reads three string mediation parameters, ad unit id, score and price, when built. During
 * validation it reports the first one that is missing or empty to the ad callback as a not-found
 * error.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.unified.UnifiedParams;
import io.bidmachine.utils.BMError;

public final class BidParams extends UnifiedParams {
    @Nullable
    public final String adUnitId;
    @Nullable
    public final String price;
    @Nullable
    public final String score;

    /**
     * Values are read once here; getStringOrNull leaves a field null when its key is absent.
     */
    public BidParams(@NonNull UnifiedMediationParams unifiedMediationParams) {
        super(unifiedMediationParams);
        this.adUnitId = unifiedMediationParams.getStringOrNull("ad_unit_id");
        this.score = unifiedMediationParams.getStringOrNull("score");
        this.price = unifiedMediationParams.getStringOrNull("price");
    }

    @Override // io.bidmachine.unified.UnifiedParams
    public boolean isValid(@NonNull UnifiedAdCallback unifiedAdCallback) {
        if (TextUtils.isEmpty(this.adUnitId)) {
            unifiedAdCallback.onAdLoadFailed(BMError.notFound("ad_unit_id"));
            return false;
        } else if (TextUtils.isEmpty(this.score)) {
            unifiedAdCallback.onAdLoadFailed(BMError.notFound("score"));
            return false;
        } else if (TextUtils.isEmpty(this.price)) {
            unifiedAdCallback.onAdLoadFailed(BMError.notFound("price"));
            return false;
        } else {
            return true;
        }
    }
}
