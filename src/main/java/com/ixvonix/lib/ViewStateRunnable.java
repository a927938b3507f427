/*
 * run saves the key from AttributeKeyFactory.getDayKey(0L, 3) under "prefGetExhibitionRewardDate",
 * then clears the view's selected state. It must run on the main thread because it touches the
 * view.
 */
package com.ixvonix.lib;

import android.view.View;

/**
 * After the exhibition reward was claimed: today is kept as the day it was received, and the claim
 * icon is no longer selected (a later tap tells it was received).
 */
public final class ViewStateRunnable implements Runnable {
    public final View view;

    public ViewStateRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        PrefUtils.putString("prefGetExhibitionRewardDate", AttributeKeyFactory.getDayKey(0L, 3));
        view.setSelected(false);
    }
}
