/*
 * Responds to the install click of the jigsaw install dialog by opening the store listing for a
 * fixed jigsaw package, along with a key naming the current app variant.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.UrlUtils;

public final class StoreRedirectHelper implements JigsawInstallDialog.InstallListener {
  public final FragmentActivity activity;

  public StoreRedirectHelper(FragmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onInstallClicked() {
    // The flags are checked in order and the first true one picks the key. When none is set, the
    // key is null.
    String marketKey;
    if (FeatureFlags.isPaintColorApp()) {
      marketKey = "paintcolor";
    } else if (FeatureFlags.isColoringGamesApp()) {
      marketKey = "coloringgames";
    } else if (FeatureFlags.isFunColorApp()) {
      marketKey = "funcolor";
    } else if (FeatureFlags.isColorArtApp()) {
      marketKey = "colorart";
    } else {
      marketKey = null;
    }
    UrlUtils.openMarketListing(activity, "com.free.puzzle.games.jigsaw.puzzles", marketKey);
  }
}
