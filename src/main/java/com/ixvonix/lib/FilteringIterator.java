package com.ixvonix.lib;

import java.util.Iterator;

/**
 * Yields only the source elements the predicate accepts, pulling from the source lazily. Rejected
 * elements are consumed from the source.
 */
public final class FilteringIterator extends AbstractFilterIterator<Object>
{
   public final Iterator   source;
   public final Predicate2 predicate;

   public FilteringIterator(Iterator unfiltered, Predicate2 retainIfTrue) {
      this.source = unfiltered;
      this.predicate = retainIfTrue;
   }

   @Override
   public final Object computeNext() {
      while (source.hasNext()) {
         Object element = source.next();
         if (predicate.apply(element))
            return element;
      }
      // 3 marks the iteration as done
      state = 3;
      return null;
   }
}
