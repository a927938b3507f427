package com.ixvonix.lib;

/**
 * Supplies a new DiamondStore for the lazy holder in DiamondRewards.
 */
public final class DiamondStoreFactory extends ComposeLambdaBase implements Callback2 {
  public static final DiamondStoreFactory INSTANCE = new DiamondStoreFactory();

  public DiamondStoreFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new DiamondStore();
  }
}
