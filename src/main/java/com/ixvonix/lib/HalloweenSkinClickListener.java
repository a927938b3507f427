/*
 * Opens the Halloween promotion store from the skin settings row and tags the intent with "from" =
 * "settings_skin"; every tap does this, whatever kind holds.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.HalloweenPromotionStoreActivity;

/**
 * The Halloween skin row of the skin dialog: the skin comes with the Halloween promotion, so kind 2
 * opens its store.
 */
public final class HalloweenSkinClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int kind;

    public HalloweenSkinClickListener(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, HalloweenPromotionStoreActivity.class);
        intent.putExtra("from", "settings_skin");
        // The intent is started from the given activity, so no new-task flag is needed.
        activity.startActivity(intent);
    }
}
