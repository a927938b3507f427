/*
 * Wraps a byte array as a growable buffer for ArrayBuilder. count starts at the wrapped array's
 * length, ensureCapacity grows the storage, and build returns a copy trimmed to count.
 */
package com.ixvonix.lib;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ByteArrayList extends ArrayBuilder<byte[]> {

  @NotNull
  public byte[] data;
  public int count;

  public ByteArrayList(@NotNull byte[] bufferWithData) {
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
    byte[] copyOf = this.data;
    if (copyOf.length < requiredCapacity) {
      // Growth takes the larger of double the length and the request. Length 4 with a request of
      // 10 gives 10, and with a request of 6 gives 8.
      int size = copyOf.length * 2;
      int size2 = requiredCapacity < size ? size : requiredCapacity;
      byte[] copyOf2 = Arrays.copyOf(copyOf, size2);
      this.data = copyOf2;
    }
  }

  @Override
  public final Object build() {
    byte[] copyOf = this.data;
    int i = this.count;
    byte[] copyOf2 = Arrays.copyOf(copyOf, i);
    return copyOf2;
  }
}
