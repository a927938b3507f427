/*
 * Holds one boolean resource id, set once in the static initializer.
 */
package com.ixvonix.lib;

public final class BoolResIds {
  public static final int isTablet;

  static {
    isTablet = 2131034120;
  }
}
