/*
 * A base iterator that produces string pieces lazily. `hasNext` computes the next piece once and
 * caches it, and `next` hands it out and resets the state so the following `hasNext` computes
 * again. The computation casts `this` to `Splitter.SplittingIterator` and `SplitterStateImpl`, so
 * subclasses must be both. The finder, trimmer, `omitEmpty` and `limit` settings decide where
 * pieces split, how they are trimmed, whether empty pieces are skipped and how many are made.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplitIterator<T> implements Iterator<T>
{
   // 1 = ready, 2 = not ready, 3 = done, 4 = failed
   public int        state     = 2;

   public String     nextValue;

   @Override
   public final boolean hasNext() {
      int state = this.state;
      boolean result = true;
      // State 4 stays only if an earlier computation threw, because 4 is set before computing and
      // replaced afterwards.
      if (state == 4)
         throw new IllegalStateException();
      // Index 0 returns true without recomputing and index 2 returns false. Any other index runs
      // the computation below.
      int index = ArrayUtils.getIndex(state);
      if (index != 0) {
         if (index != 2) {
            this.state = 4;
            Splitter.SplittingIterator splitter = (Splitter.SplittingIterator) this;
            int start = splitter.offset;
            String next;
            while (true) {
               int offset = splitter.offset;
               // An offset of -1 means the input is used up.
               if (offset == -1) {
                  splitter.state = 3;
                  next = null;
                  break;
               }
               SplitterStateImpl impl = (SplitterStateImpl) splitter;
               // With no further separator, the piece runs to the end. Otherwise, scanning resumes
               // one character after the match. For example, with "a,b" this gives "a" (next
               // offset 2), then "b" (offset -1), then done.
               int end = impl.strategy.finder.indexOf(impl.input, offset);
               if (end == -1) {
                  end = splitter.input.length();
                  splitter.offset = -1;
               } else {
                  splitter.offset = end + 1;
               }
               int nextOffset = splitter.offset;
               if (nextOffset == start) {
                  // Empty separator match: step forward one character
                  nextOffset++;
                  splitter.offset = nextOffset;
                  if (nextOffset > splitter.input.length()) {
                     splitter.offset = -1;
                  }
                  continue;
               }
               // Trims matching characters from both ends of the piece.
               while (start < end && splitter.trimmer.matches(splitter.input.charAt(start))) {
                  start++;
               }
               while (end > start && splitter.trimmer.matches(splitter.input.charAt(end - 1))) {
                  end--;
               }
               // An empty piece is skipped by moving `start` to the new offset and scanning again.
               if (splitter.omitEmpty && start == end) {
                  start = splitter.offset;
                  continue;
               }
               int limit = splitter.limit;
               if (limit == 1) {
                  // Last allowed piece takes the rest of the input
                  end = splitter.input.length();
                  splitter.offset = -1;
                  while (end > start && splitter.trimmer.matches(splitter.input.charAt(end - 1))) {
                     end--;
                  }
               } else {
                  // The limit counts down by one for each piece. For example, with limit 2 on
                  // "a,b,c", the first piece is "a" and the second takes the rest, "b,c".
                  splitter.limit = limit - 1;
               }
               next = splitter.input.subSequence(start, end).toString();
               break;
            }
            nextValue = next;
            // State 3 is set only when the loop reached offset -1. Otherwise the cached piece is
            // ready.
            if (this.state != 3) {
               this.state = 1;
               return result;
            }
         }
         result = false;
      }
      return result;
   }

   @Override
   public final T next() {
      if (!hasNext())
         throw new NoSuchElementException();
      // Resetting to 2 and clearing the cache means the following `hasNext` computes a fresh
      // piece.
      state = 2;
      String result = nextValue;
      nextValue = null;
      return (T) result;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
