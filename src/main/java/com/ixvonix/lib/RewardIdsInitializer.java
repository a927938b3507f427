/*
 * Lazy initializer for a NewsAdapter's list of rewarded news post ids, read from preferences as a
 * JSON list of strings.
 */
package com.ixvonix.lib;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** The ids of the news posts whose reward was taken, as stored ("prefNewsGetRewardList"). */
public final class RewardIdsInitializer implements Function0<ArrayList<String>> {
    public final NewsAdapter adapter;

    public RewardIdsInitializer(NewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final ArrayList<String> invoke() {
        String json = PrefUtils.getString(this.adapter.context, "prefNewsGetRewardList");
        // A missing value and unparsable JSON both give an empty, mutable list, so the caller can
        // add ids either way.
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<>(LoganSquare.parseList(json, String.class));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
