/*
 * Wraps a long array as a growable buffer for ArrayBuilder. count starts at the wrapped length,
 * and ensureCapacity grows the storage. build trims a copy to count and wraps it with
 * UnsignedArrays.ofLongs.
 */
package com.ixvonix.lib;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class LongList extends ArrayBuilder {

  @NotNull
  public long[] data;
  public int count;

  public LongList(long[] bufferWithData) {
    this.data = bufferWithData;
    this.count = bufferWithData.length;
    ensureCapacity(10);
  }

  @Override
  public final int getPosition() {
    return this.count;
  }

  @Override
  public final void ensureCapacity(int requiredCapacity) {
    long[] copyOf = this.data;
    if (copyOf.length < requiredCapacity) {
      // An empty starting array doubles to 0, so the request alone sets the size. The
      // constructor's call then gives 10 slots while count stays 0.
      int size = copyOf.length * 2;
      int size2 = requiredCapacity < size ? size : requiredCapacity;
      long[] copyOf2 = Arrays.copyOf(copyOf, size2);
      this.data = copyOf2;
    }
  }

  @Override
  public final Object build() {
    long[] copyOf = this.data;
    int i = this.count;
    long[] copyOf2 = Arrays.copyOf(copyOf, i);
    return UnsignedArrays.ofLongs(copyOf2);
  }
}
