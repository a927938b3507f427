/*
 * Runs a 4 second countdown that moves a highlight to a random constellation on each tick and
 * redeems the last pick when the countdown ends. Each onTick sets the previous view back to state
 * 0, picks a random item other than the current one, and marks its view with state 1. onFinish
 * redeems the final pick, plays the fragment's reward animation and sets that view to state 2.
 * selected and selectedView carry the pick from one tick to the next.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.fragment.ConstellationsEventFragment;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.view.ConstellationView;

import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random;

import org.jetbrains.annotations.Nullable;

public final class ConstellationCountdownTimer extends CountDownTimer {
    @Nullable
    public ConstellationType selected;
    @Nullable
    public ConstellationView selectedView;
    public final List<ConstellationType> items;
    public final ConstellationsEventFragment fragment;


    public ConstellationCountdownTimer(ConstellationsEventFragment constellationsEventFragment,
                                ArrayList items) {
        // The countdown lasts 4000 ms and ticks every 250 ms, which gives roughly 16 reshuffles
        // before onFinish.
        super(4_000, 250);
        this.items = items;
        this.fragment = constellationsEventFragment;
    }

    @Override
    public void onFinish() {
        if (selected != null) {
            ConstellationInfo.Companion.getConstellationInfo().redeem(selected);
            fragment.playRewardAnimation(selected);
        }
        if (selectedView != null) {
            selectedView.setHighlightState(2);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (selectedView != null) {
            selectedView.setHighlightState(0);
        }
        // Pick a random constellation other than the currently selected one
        ArrayList remaining = new ArrayList<>();
        for (ConstellationType constellationType : items) {
            if (constellationType != selected) {
                remaining.add(constellationType);
            }
        }
        selected = (ConstellationType) CollectionUtils.randomOrNull(remaining, Random.Default);
        selectedView = fragment
                .getConstellationView(selected != null ? selected.ordinal() : 0);
        if (selectedView != null) {
            selectedView.setHighlightState(1);
        }
    }
}
