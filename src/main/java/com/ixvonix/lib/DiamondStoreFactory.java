/*
 * Supplies a new DiamondStore on each invoke. The shared INSTANCE is a no-argument Function0, so
 * arity 0 is passed to the base.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

public final class DiamondStoreFactory extends ComposeLambdaBase implements Function0 {
  public static final DiamondStoreFactory INSTANCE = new DiamondStoreFactory();

  public DiamondStoreFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new DiamondStore();
  }
}
