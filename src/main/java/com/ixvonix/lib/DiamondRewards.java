package com.ixvonix.lib;

import kotlin.LazyKt;
import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public final class DiamondRewards {

  static {
    DebugFlags.isEnabled();
  }

  /**
   * Every reward amount is zero unless debug flags are enabled.
   */
  public static final int rewardA = DebugFlags.isEnabled() ? 50 : 0;
  public static final int rewardB = DebugFlags.isEnabled() ? 80 : 0;
  public static final int rewardC = DebugFlags.isEnabled() ? 20 : 0;
  public static final int rewardD = DebugFlags.isEnabled() ? 50 : 0;
  public static final int rewardE = DebugFlags.isEnabled() ? 5 : 0;
  /** Diamonds of the one-time feedback reward. */
  public static final int amount = DebugFlags.isEnabled() ? 20 : 0;
  /**
   * Diamonds one picture unlock costs, shown on the unlock dialog's diamond button.
   */
  public static final int unlockCost = 20;
  /** The diamonds a picture unlock spends, under the names the unlock paths use. */
  public static final int DEFAULT = unlockCost;
  public static final int UNLOCK = unlockCost;
  public static final int UNLOCK_TASK = unlockCost;
  @NotNull
  public static final Lazy factory;

  static {
    factory = LazyKt.lazy(DiamondStoreFactory.INSTANCE);
  }

  /**
   * Zero or negative amounts are ignored; the stored total and the live count are updated
   * together.
   */
  public static void add(int number) {
    if (number <= 0) {
      return;
    }
    DiamondStore store = (DiamondStore) factory.getValue();
    if (number > 0) {
      // Sums in int with no bound, so a very large total wraps negative.
      int total = PrefUtils.getPreferences().getInt("prefDiamondCount", 0) + number;
      PrefUtils.putInt(total, "prefDiamondCount");
      store.diamondCount.update(total);
    }
  }
}
