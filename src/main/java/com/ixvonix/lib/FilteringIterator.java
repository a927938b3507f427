/*
 * Filters a source iterator lazily. Each `computeNext` pulls elements until the predicate accepts
 * one and returns it. When the source runs out, it sets the done state.
 */
package com.ixvonix.lib;

import com.google.common.base.Predicate;

import java.util.Iterator;

public final class FilteringIterator extends AbstractFilterIterator<Object>
{
   public final Iterator   source;
   public final Predicate predicate;

   public FilteringIterator(Iterator unfiltered, Predicate retainIfTrue) {
      this.source = unfiltered;
      this.predicate = retainIfTrue;
   }

   @Override
   public final Object computeNext() {
      while (source.hasNext()) {
         Object element = source.next();
         // The predicate runs once for each source element, in source order. Rejected elements are
         // consumed and never returned.
         if (predicate.apply(element))
            return element;
      }
      // 3 marks the iteration as done
      state = 3;
      return null;
   }
}
