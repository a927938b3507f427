/*
 * Implements n8 by returning a j8 array picked by kind: kind 0 takes ii.c(), and any other value
 * takes j0.c().
 */
package com.ixvonix.lib;

import com.applovin.impl.ii;
import com.applovin.impl.j0;
import com.applovin.impl.j8;
import com.applovin.impl.n8;

public final class AdFormatProvider implements n8 {
  public final int kind;

  public AdFormatProvider(int i) {
    this.kind = i;
  }

  @Override
  public final j8[] a() {
    switch (this.kind) {
      case 0:
        return ii.c();
      default:
        return j0.c();
    }
  }
}
